/*
 * Header counterpart of the footer hotline handler: a click asks AppUtil.confirmCall to dial the
 * same fixed number, hosted by the adapter's fragment field.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.AppUtil;

class HeaderHotlineClickListener implements View.OnClickListener {
    final MyHouseReleaseF.BrandReleaseAdapter adapter;

    HeaderHotlineClickListener(MyHouseReleaseF.BrandReleaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppUtil.confirmCall("400-1234567", "", this.adapter.fragment);
    }
}
