/*
 * Handles marker taps on the house map in two states. In state 1, markers are counties: the map
 * zooms to the county at level 15, is cleared, and nearby houses are loaded for that point.
 * Otherwise markers are houses, and HouseInfoActivity opens with the marker's HouseEntity. The
 * "key" extra comes from the activity's mode or, for other modes, the house's category.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseMapCountiesDTO;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final HouseMapActivity activity;

    MapMarkerClickListener(HouseMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (activity.state == 1) {
            Bundle bundle = marker.getExtraInfo();
            HouseMapCountiesDTO dto = (HouseMapCountiesDTO) bundle
                    .getSerializable("mapdto");
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(new LatLng(dto.getLat(), dto
                            .getLng()), 15f);
            // Clearing after starting the animation removes the county markers before nearby
            // houses are loaded.
            activity.mapView.getMap().animateMapStatus(
                    mapStatusUpdate);
            activity.mapView.getMap().clear();
            activity.loadNearbyHouses(dto.getLat(), dto.getLng(),activity.regionName);
        } else {
            Intent intent = new Intent(activity
                    .getBaseContext(), HouseInfoActivity.class);
            Bundle bundle = marker.getExtraInfo();
            HouseEntity dto = (HouseEntity) bundle
                    .getSerializable("houseentity");
            intent.putExtra("houseentity", dto);
            // Mode 1 sends no key, and modes 2 and 3 send their own number. For example, mode 2
            // gives key 2 whatever the house's category.
            switch (activity.mode) {
                case 1:
                    break;
                case 2:
                    intent.putExtra("key", 2);
                    break;
                case 3:
                    intent.putExtra("key", 3);
                    break;
                default:
                    if (dto != null) {
                        // For any other mode, the category id is parsed as an integer: 2 or 3 give
                        // that key, and other values give none.
                        switch (Integer.valueOf(dto.getActivityCategoryId())) {
                            case 2:
                                intent.putExtra("key", 2);
                                break;
                            case 3:
                                intent.putExtra("key", 3);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Without a HouseEntity in the marker's extras, the tap opens nothing.
                        return false;
                    }
                    break;
            }
            activity.startActivity(intent);
        }
        return false;
    }
}
