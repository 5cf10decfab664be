/*
 * Keeps LoanCalculation.isCommercial in step with a radio group. The flag is true while
 * radioButton5 is checked and false for any other checked id, including -1 when the group is
 * cleared.
 */
package com.brarono.control.fragment;

import android.widget.RadioGroup;

import jofly.sdd.personal.R;

class LoanFifthRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final LoanCalculation calculation;

    LoanFifthRadioListener(LoanCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.radioButton5) {
            calculation.isCommercial = true;
            return;
        }

        calculation.isCommercial = false;
    }
}
