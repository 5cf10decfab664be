/*
 * Click handler that asks AppUtil.confirmCall to dial a fixed hotline number, passing the
 * adapter's fragment field as the host.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.tools.AppUtil;

class FooterHotlineClickListener implements View.OnClickListener {
    final MyHouseReleaseF.ProjectReleaseAdapter adapter;

    FooterHotlineClickListener(MyHouseReleaseF.ProjectReleaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppUtil.confirmCall("400-1234567", "", this.adapter.fragment);
    }
}
