/*
 * Fills the floor screen from the activity's floors list. It sets the project title, loads the
 * first floor's plan image and wires a photo loader whose callback toggles the detail panel. It
 * then adds one text label per floor to the floor list. The first label starts selected and its
 * floor is stored as selectedFloor, so a floor is selected before any tap. With an empty list
 * nothing changes.
 */
package com.brarono.control.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.model.entity.HouseFloors;
import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

class FloorListPopulateRunnable implements Runnable {
    final HouseFloorActivity activity;

    FloorListPopulateRunnable(HouseFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.floors.size() > 0) {
            // 为控件填充数据
            TextView tvProjectName = (TextView) activity
                    .findViewById(R.id.tvProjectName);
            tvProjectName.setText(activity.title);
            // 载入户型图
            CubeImageView afImg = (CubeImageView) activity
                    .findViewById(R.id.af_img);
            afImg.loadImage(SddApplication.getImageLoader(), ((HouseFloors) activity.floors
                    .get(0)).getFloorImage());
            PhotoImageLoader loader = new PhotoImageLoader(
                    (CubeImageView) activity.findViewById(R.id.af_img));
            loader.setCallback(new FloorImageCallback(this));
            // 载入楼层列表
            LinearLayout af_floorlist = (LinearLayout) activity
                    .findViewById(R.id.af_floorlist);
            TextView tv;
            for (int i = 0; i < activity.floors.size(); i++) {
                // Inflating with a null parent leaves attaching to the addView call below.
                tv = (TextView) activity.getLayoutInflater().inflate(
                        R.layout.item_floor_text, null);
                tv.setText(((HouseFloors) activity.floors.get(i)).getFloorName());
                // The tag carries the floor item that FloorClickListener reads back when the label
                // is tapped.
                tv.setTag(activity.floors.get(i));
                tv.setOnClickListener(activity.floorClickListener);
                // For example, with three floors only the label at index 0 is marked selected.
                if (i == 0) {
                    tv.setSelected(true);
                    activity.selectedFloor = (HouseFloors) activity.floors.get(i);
                }
                af_floorlist.addView(tv);
            }
        }
    }
}
