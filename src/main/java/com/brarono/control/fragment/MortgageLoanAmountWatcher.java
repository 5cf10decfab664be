/*
 * Recomputes the loan amount and the first-payment label each time the total-price field changes.
 * It uses the first-pay percentage held in MortgageCalculation.applyInfo, and only
 * afterTextChanged does any work.
 */
package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import jofly.sdd.personal.R;

class MortgageLoanAmountWatcher implements TextWatcher {

    final MortgageCalculation calculation;

    MortgageLoanAmountWatcher(MortgageCalculation calculation) {
        super();
        this.calculation = calculation;
    }

    public void afterTextChanged(Editable editable) {
        // Empty text returns early, so clearing the field leaves the last computed values on
        // screen.
        if (editable.toString().length() < 1) {
            return;
        }

        // The text must parse as an int. The loan is price × (1 − proportion/100), so a price of
        // 100 with a proportion of 30 shows 70.0.
        int totalPrice = Integer.valueOf(editable.toString()).intValue();
        ((EditText) calculation.getActivity().findViewById(R.id.icl_loans)).setText(
                String.format("%.1f",
                        totalPrice * (1 - calculation.applyInfo.getFirstPayProportion().doubleValue() / 100)));
        // The label appends the first-payment share, price × proportion/100, to firstPayLabel with
        // one decimal: 100 with 30 gives 30.0.
        String firstPayText = calculation.firstPayLabel + "("
                + String.format("%.1f", totalPrice * calculation.applyInfo.getFirstPayProportion().doubleValue() / 100)
                + "\u4E07)";
        ((TextView) calculation.getActivity().findViewById(R.id.iclibuffer_firstpaytext)).setText(firstPayText);
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
