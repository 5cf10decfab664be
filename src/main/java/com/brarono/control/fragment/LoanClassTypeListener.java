/*
 * Dialog click handler that stores the chosen index as LoanCalculation.repaymentMode and copies
 * that item's text into the fcl_clatypea view.
 */
package com.brarono.control.fragment;

import android.content.DialogInterface;
import android.widget.TextView;

import jofly.sdd.personal.R;

class LoanClassTypeListener implements android.content.DialogInterface.OnClickListener {

    final LoanCalculation calculation;

    LoanClassTypeListener(LoanCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void onClick(DialogInterface dialog, int which) {
        calculation.repaymentMode = which;
        // The dialog index is used directly as the adapter position, so the dialog items must be
        // in the same order as classTypeAdapter.
        String text = calculation.classTypeAdapter.getItem(which).toString();
        ((TextView) calculation.getActivity().findViewById(R.id.fcl_clatypea)).setText(text);
    }
}
