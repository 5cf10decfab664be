/*
 * Maps the repayment radio group onto applyInfo. radioButton1 sets repay mode 1, and any other
 * checked id, including -1 from a cleared group, sets mode 2.
 */
package com.brarono.control.fragment;

import android.widget.RadioGroup;

import jofly.sdd.personal.R;

class MortgageRepayModeListener implements RadioGroup.OnCheckedChangeListener {

    final MortgageCalculation calculation;

    MortgageRepayModeListener(MortgageCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.radioButton1) {
            calculation.applyInfo.setRepaymode(1);
        }
        else {
            calculation.applyInfo.setRepaymode(2);
        }
    }
}
