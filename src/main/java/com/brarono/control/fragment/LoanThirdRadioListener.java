/*
 * Keeps LoanCalculation.isSecondHome in step with a radio group. The flag is true while
 * radioButton3 is checked and false for any other checked id, including -1 when the group is
 * cleared.
 */
package com.brarono.control.fragment;

import android.widget.RadioGroup;

import jofly.sdd.personal.R;

class LoanThirdRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final LoanCalculation calculation;

    LoanThirdRadioListener(LoanCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.radioButton3) {
            calculation.isSecondHome = true;
            return;
        }

        calculation.isSecondHome = false;
    }
}
