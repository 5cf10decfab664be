/*
 * Dialog click handler that stores the chosen index in LoanCalculation.loanTerm and shows that
 * item's text from propertyTypeAdapter in the fcl_propertytype view.
 */
package com.brarono.control.fragment;

import android.content.DialogInterface;
import android.widget.TextView;

import jofly.sdd.personal.R;

class LoanPropertyTypeListener implements android.content.DialogInterface.OnClickListener {

    final LoanCalculation calculation;

    LoanPropertyTypeListener(LoanCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void onClick(DialogInterface dialog, int which) {
        calculation.loanTerm = which;
        // The same index feeds both the field and the adapter lookup, so the dialog items and
        // propertyTypeAdapter must share one order.
        String text = calculation.propertyTypeAdapter.getItem(which).toString();
        ((TextView) calculation.getActivity().findViewById(R.id.fcl_propertytype)).setText(text);
    }
}
