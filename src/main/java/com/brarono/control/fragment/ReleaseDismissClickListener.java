/*
 * Click handler that hides the release fragment's dialog layout; it behaves the same as
 * ReleaseHideClickListener.
 */
package com.brarono.control.fragment;

import android.view.View;

class ReleaseDismissClickListener implements View.OnClickListener {

    private final HomeReleaseF releaseFragment;

    ReleaseDismissClickListener(HomeReleaseF f) {
        releaseFragment = f;
    }

    @Override
    public void onClick(View view) {
        releaseFragment.dialogLayout.setVisibility(View.GONE);
    }

}
