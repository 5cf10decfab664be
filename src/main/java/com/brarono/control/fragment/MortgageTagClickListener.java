/*
 * Switches the loan type to the clicked view's tag. The tag must be set, and its text must parse
 * as an integer.
 */
package com.brarono.control.fragment;

import android.view.View;

class MortgageTagClickListener implements View.OnClickListener {

    final MortgageCalculation calculation;

    MortgageTagClickListener(MortgageCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void onClick(View view) {
        calculation.switchLoanType(Integer.valueOf(view.getTag().toString()));
    }
}
