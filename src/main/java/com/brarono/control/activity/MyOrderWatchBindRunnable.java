/*
 * Fills the showing-details screen from activity.showings. It sets the title, the sign-up count
 * with a formatted end time, the offer text, the house name and the price. It then loads a static
 * map image centred on the showing's coordinates and attaches the contact and jump click
 * listeners. showings and its house are read without null checks, so both must be loaded before
 * this runs.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

import com.brarono.tools.AppUtil;

/**
 * A runnable intended to bind the showings-entity to widgets shown on form.
 * 
 */
class MyOrderWatchBindRunnable implements Runnable {

    final MyOrderWatchActivity activity;

    MyOrderWatchBindRunnable(MyOrderWatchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // 看房团基本信息
        ((TextView) activity.findViewById(R.id.amw_title))
                .setText(activity.showings.getShowingsTitle());
        ((TextView) activity.findViewById(R.id.amw_description)).setText("已有"
                + activity.showings.getApplyPeopleQty() + "人报名，报名截至："
                + AppUtil.formatDate(activity.showings.getShowingsEndtime()));
        ((TextView) activity.findViewById(R.id.amw_per))
                .setText(activity.showings.getPerferentialContent());
        // 楼盘信息
        ((TextView) activity.findViewById(R.id.amw_housename))
                .setText(activity.showings.getHouse().getHouseName());
        // The price is shown as whole units per square metre only when its int value is above
        // zero. A price of 0 or below shows the placeholder text instead.
        if (activity.showings.getPrice().intValue() > 0) {
            ((TextView) activity.findViewById(R.id.amw_price))
                    .setText(activity.showings.getPrice().intValue() + "元/㎡");
        } else {
            ((TextView) activity.findViewById(R.id.amw_price)).setText("暂无");
        }
        // 地图封面
        String uri = "http://api.map.baidu.com/staticimage?center="
                + AppUtil.parseRating(activity.showings.getLongitude()) + "," + AppUtil.parseRating(activity.showings.getLatitude())
                + "&width=300&height=200&zoom=15";
        ((CubeImageView) activity.findViewById(R.id.amw_pic)).loadImage(
                SddApplication.getImageLoader(), uri);

        // Bind events.
        activity.findViewById(R.id.amw_contact)
                .setOnClickListener(new MyOrderWatchContactClickListener(this));
        // Both listeners receive this runnable rather than the activity. They reach the activity
        // and its showings through its activity field.
        activity.findViewById(R.id.amw_jump).setOnClickListener(new MyOrderWatchJumpClickListener(this));
    }
}
