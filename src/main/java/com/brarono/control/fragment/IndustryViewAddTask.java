/*
 * Puts RegisterTwo's industry picker into the dialog layout and shows it; addView throws if the
 * picker already has a parent.
 */
package com.brarono.control.fragment;

import android.view.View;

class IndustryViewAddTask implements Runnable {
    private final RegisterTwo owner;

    IndustryViewAddTask(RegisterTwo owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        owner.dialogLayout.addView(owner.industryPicker);
        owner.dialogLayout.setVisibility(View.VISIBLE);
    }
}
