/*
 * Click handler for the host activity's main_back view that finishes the activity hosting
 * HouseTypeSelectFragment.
 */
package com.brarono.control.fragment;

import android.view.View;

class HouseTypeBackListener implements View.OnClickListener {
    final HouseTypeSelectFragment fragment;

    HouseTypeBackListener(HouseTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
