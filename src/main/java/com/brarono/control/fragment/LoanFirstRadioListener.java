/*
 * Keeps LoanCalculation.isFirstHome in step with a radio group. The flag is true while
 * radioButton1 is checked and false for any other id, including -1 when the group is cleared.
 */
package com.brarono.control.fragment;

import android.widget.RadioGroup;

import jofly.sdd.personal.R;

class LoanFirstRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final LoanCalculation calculation;

    LoanFirstRadioListener(LoanCalculation calculation) {super();
        this.calculation = calculation;
    }
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.radioButton1) {
            calculation.isFirstHome = true;
            return;
        }

        calculation.isFirstHome = false;
    }
}
