/*
 * Click handler for banner views that casts the clicked view's tag to Hbanner, so each banner view
 * must carry an Hbanner as its tag.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.model.entity.Hbanner;

class BannerClickListener implements View.OnClickListener {
    private final HomeFragment fragment;

    BannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Hbanner banner = (Hbanner) view.getTag();
    }

}
