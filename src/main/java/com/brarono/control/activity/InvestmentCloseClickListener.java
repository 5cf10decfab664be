/*
 * Close-button handler that only finishes the investment analysis screen, doing nothing else.
 */
package com.brarono.control.activity;

import android.view.View;

class InvestmentCloseClickListener implements View.OnClickListener {

    final InvestmentAnalysisActivity activity;

    InvestmentCloseClickListener(InvestmentAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
