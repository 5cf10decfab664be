/*
 * Finishes the owning MyBBSandAActivity when the attached view is clicked, and does nothing more.
 */
package com.brarono.control.activity;

import android.view.View;

class MyBBSCloseListener implements View.OnClickListener {
    final MyBBSandAActivity activity;
    MyBBSCloseListener(MyBBSandAActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
