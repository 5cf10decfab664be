package com.brarono.control.activity;

import android.view.View;

class FloorConfirmListener implements View.OnClickListener {
    final HouseFloorActivity activity;

    FloorConfirmListener(HouseFloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The caller tells confirmation apart from closing by this result code.
        activity.setResult(153);
        activity.finish();
    }
}
