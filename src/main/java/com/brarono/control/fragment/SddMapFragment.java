/*
 * Shows a map centred on the house passed in the intent extra "houseentity" and searches for "公交"
 * (public transit) places in a box around it. onCreateView builds the MapView. onActivityCreated
 * then parses the coordinates, centres the map, creates the POI search with this fragment as its
 * listener and starts the search. Results arrive in onGetPoiResult, which draws them as markers
 * through PoiMarkerOverlay; tapping a marker starts a detail search for that place.
 */
package com.brarono.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.brarono.model.entity.HouseEntity;
import com.brarono.tools.MapViewHelper;

import java.util.List;

public class SddMapFragment extends Fragment implements
        OnGetPoiSearchResultListener {

    LocationClient locationClient;
    MapView mapView;//定义mapView
    /**
     * Set in onActivityCreated; searchNearby reads it, so it must not run before then.
     */
    LatLng center ;

    private PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent must carry the house; without it getLongitude throws.
        HouseEntity house = (HouseEntity) getActivity().getIntent()
                .getSerializableExtra("houseentity");
        float houseX = parseCoordinate(house.getLongitude());
        float houseY = parseCoordinate(house.getLatitude());
        Log.i("map", houseX+"");
        Log.i("map2", houseY+"");
        // LatLng takes latitude first, so the parsed latitude (houseY) goes first.
        center = new LatLng(houseY, houseX);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(center);
        mapView.getMap().setMapStatus(u);


        /**
         * 创建POI检索实例
         */
        poiSearch = PoiSearch.newInstance();
        /**
         * 注册该监听后即可在监听类的onGetPoiResult()方法获得poi检索结果。
         */
        poiSearch.setOnGetPoiSearchResultListener(this);


        searchNearby("公交");
    }


    /**
     * Searches for the keyword inside a square reaching 0.03 degrees from the centre on each side.
     * Example: centre (30.00, 120.00) gives corners from 29.97/119.97 to 30.03/120.03.
     */
    public void searchNearby(String query) {
        PoiBoundSearchOption option = new PoiBoundSearchOption();
        LatLng nw = new LatLng(center.latitude+0.03, center.longitude-0.03);
        LatLng ne = new LatLng(center.latitude+0.03, center.longitude+0.03);
        LatLng se = new LatLng(center.latitude-0.03, center.longitude+0.03);
        LatLng sw = new LatLng(center.latitude-0.03, center.longitude-0.03);
        option.bound(new LatLngBounds.Builder().include(nw).include(ne).include(se).include(sw).build());
        option.keyword(query);
        poiSearch.searchInBound(option);
    }

    /**
     * Parses a coordinate string, returning 2.5 for null, the literal text "null" or any text
     * Float cannot parse. Example: "121.47" gives 121.47f, "abc" gives 2.5f.
     */
    public static float parseCoordinate(String coordinate){
        if(coordinate == null || coordinate.equals("null")){
            return 2.5f;
        }else {
            float x = 2.5f;
            try{
                x = Float.valueOf(coordinate);
            }catch (Exception e){
                x = 2.5f;
            }
            return x;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The map view built here is the fragment's whole view; onActivityCreated relies on it
        // being set.
        locationClient = new LocationClient(getActivity());
        mapView = MapViewHelper.createMapView(getActivity());
        return mapView;
    }

    @Override
    public void onDestroyView() {
        // Releases the search instance before the view goes away and nulls it, so a second call
        // skips it.
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    /**
     * A null or not-found result shows a "没有找到对应结果" (no matching results) toast. A successful
     * result replaces every overlay on the map with the new markers, and any other error code is
     * ignored.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(getActivity(), "没有找到对应结果", Toast.LENGTH_SHORT).show();
            return;
        }

        else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            mapView.getMap().clear();
            PoiOverlay overlay = new PoiMarkerOverlay(mapView.getMap());
            // Registering the overlay as the marker click listener is what routes taps to
            // onPoiClick.
            mapView.getMap().setOnMarkerClickListener(overlay);
            overlay.setData(result);
            overlay.addToMap();
            List<PoiInfo> poiInfos = result.getAllPoi();
            for(PoiInfo poi : poiInfos){
                String uid = poi.uid;
                Log.i("poi",poi.address+poi.name+poi.type+poi.phoneNum);
            }

            return;
        }

    }

    private class PoiMarkerOverlay extends PoiOverlay {

        public PoiMarkerOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * Takes the index into the result given to setData and starts a detail search with that
         * place's uid. The answer goes to onGetPoiDetailResult, which does nothing.
         */
        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
			/*
			 * 获取到相关点poi信息，用其uid发起详情检索。
			 */
            poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi
                    .uid));
            return true;
        }
    }




}
