/*
 * Shows a mortgage calculator: it reads loan settings from the host activity's views into one
 * shared ApplyInfo, computes the monthly payment and total interest through RepaymentCalculator,
 * and writes the figures, rate labels and a two-slice pie chart back to the screen. loanType picks
 * the path: types 0 and 1 run calculateSingle on the shared ApplyInfo with rate kind 1 or 2 from
 * LoanCalculator.lookupRate, while type 2 splits the loan into two typed-in amounts and runs
 * calculateCombined. Input arrives through the radio groups, the tab clicks, the total-price
 * watcher, onElementSelected and the start-row click. Each of these reads and writes rateElement,
 * loanType and applyInfo, so a change to one handler must keep those three in step. initViews
 * depends on onAttach having stored the activity's click listener first.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.data.p;
import com.github.mikephil.charting.data.q;
import com.brarono.model.data.LoanCalculator;
import com.brarono.model.entity.ApplyInfo;
import com.brarono.model.entity.CalculatorElementEntity;
import com.brarono.tools.RepaymentCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;

import jofly.sdd.personal.R;

public class MortgageCalculation extends Fragment implements View.OnClickListener {
    /**
     * Kept in step with loanType: switchLoanType sets its current tab to the chosen type.
     */
    TabWidget loanTypeTabs;
    PieChart pieChart;
    View calculatorView;
    /**
     * 0 and 1 select a single loan using rate kind 1 or 2, and 2 selects the combined loan; every
     * calculation path branches on this value.
     */
    private int loanType = 0;
    /**
     * Shared state for all single-loan calculations. initViews fills its defaults, and each
     * handler overwrites only the fields it changes before recomputing.
     */
    ApplyInfo applyInfo = new ApplyInfo();
    /**
     * Current rate choice. Its id is passed to lookupRate together with the term and the rate kind
     * whenever a rate is refreshed, and onElementSelected replaces it when a rate element arrives.
     */
    private CalculatorElementEntity rateElement = new CalculatorElementEntity("2015年3月1日利率上限（1.1倍）", 16, 1);
    /**
     * Mirrors the description of the last first-pay element received.
     */
    String firstPayLabel = "五成";
    /**
     * The host activity, cast in onAttach; it handles clicks on the rate, first-pay and years
     * rows.
     */
    View.OnClickListener clickListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so the fragment's layout is already in the activity's
        // hierarchy and initViews can find its views through getActivity().
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Wires every control and performs the first calculation. The defaults are stored and shown
     * before any listener exists, so that first result does not pass through a handler. The
     * closing setText pushes the current total through the watcher so that icl_loans is filled.
     */
    private void initViews() {
        // reference views
        loanTypeTabs = (TabWidget) getActivity().findViewById(R.id.fragment_calculator_mortgage_loantype);
        loanTypeTabs.setSaveEnabled(true);
        loanTypeTabs.setCurrentTab(0);
        calculatorView = getActivity().findViewById(R.id.fragment_calculator_mortgage_calculator);
        pieChart = (PieChart) getActivity().findViewById(R.id.fragment_calculator_mortgage_pie);

        // init views
        pieChart.d(true);
        pieChart.a(true);
        pieChart.b(0.0F);
        pieChart.e(false);
        pieChart.a("");
        pieChart.c(false);
        pieChart.b(false);
        pieChart.I().a(false);
        pieChart.a(1000, 1000);

        // Defaults are repay mode 1, a total of 100, a loan of 50 at a 50 percent first pay, and a
        // 36-month term. The rate is stored as a percent, so the table value is multiplied by 100.
        applyInfo.setRepaymode(1);
        applyInfo.setAll(new BigDecimal(100));
        applyInfo.setApplyAmount(new BigDecimal(50));
        applyInfo.setFirstPayProportion(new BigDecimal(50));
        applyInfo.setApplyTerm(36);
        applyInfo.setStrikeRate(new BigDecimal(LoanCalculator.rateTable[16][1][3] * 100));

        // loanType is still 0 here, so the rate label shows the fund wording.
        calculateSingle(applyInfo);

        //set radio group
        RadioGroup selector = (RadioGroup) getActivity().findViewById(R.id.icl_typechose);
        // Each known button id selects a loan type through switchLoanType; any other id leaves
        // everything unchanged.
        selector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.icl_mortgage: {
                        switchLoanType(1);
                    }
                    break;
                    case R.id.icl_fundloans: {
                        switchLoanType(0);
                    }
                    break;
                    case R.id.icl_commercialloans: {
                        switchLoanType(2);
                    }
                    break;
                }
            }
        });

        // init clicktab
        View.OnClickListener tagListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the Integer tag set just below as the loan type.
                switchLoanType(Integer.parseInt(v.getTag().toString()));
            }
        };
        View tab = getActivity().findViewById(R.id.fcml_fundloans);
        tab.setOnClickListener(tagListener);
        tab.setTag(0);
        tab = getActivity().findViewById(R.id.fcml_commercialloans);
        tab.setOnClickListener(tagListener);
        tab.setTag(1);
        tab = getActivity().findViewById(R.id.fcml_portfolioloans);
        tab.setOnClickListener(tagListener);
        tab.setTag(2);

        ((RadioGroup) getActivity().findViewById(R.id.icl_repaymode))
                .setOnCheckedChangeListener(new MortgageRepayModeListener(this));

        //set editText
        EditText editText = (EditText) getActivity().findViewById(R.id.icl_rates);
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and are
        // left empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // recompute the loan amount from the total price and the first pay proportion
                String text = s.toString().trim();
                // An empty or unparsable total leaves both applyInfo and icl_loans untouched.
                if (text.equals(""))
                    return;
                BigDecimal all;
                try {
                    all = new BigDecimal(text);
                } catch (NumberFormatException e) {
                    return;
                }
                applyInfo.setAll(all);
                // The loan is total × (100 − first-pay percent) / 100, kept at 2 places with
                // rounding mode 4 (ROUND_HALF_UP). For example, a total of 120 with a 30 percent
                // first pay gives 120 × 70 / 100 = 84.00.
                BigDecimal loan = all.multiply(new BigDecimal(100).subtract(applyInfo.getFirstPayProportion()))
                        .divide(new BigDecimal(100), 2, 4);
                ((TextView) getActivity().findViewById(R.id.icl_loans)).setText(loan.toString());
            }
        });
        //set clicklisten
        View cltext = getActivity().findViewById(R.id.item_calculator_loan_interestrate);
        // These three rows are handled by the host activity; the start row below is handled by
        // this fragment's onClick.
        cltext.setOnClickListener(clickListener);
        cltext = getActivity().findViewById(R.id.item_calculator_loan_firstPay);
        cltext.setOnClickListener(clickListener);
        cltext = getActivity().findViewById(R.id.item_calculator_loan_years);
        cltext.setOnClickListener(clickListener);
        cltext = getActivity().findViewById(R.id.item_calculator_loan_start);
        cltext.setOnClickListener(this);
        EditText temp = (EditText) getActivity().findViewById(R.id.icl_rates);
        // Setting the text to itself fires afterTextChanged, so icl_loans is filled from the
        // current total before the first start click.
        temp.setText(temp.getText());
    }

    /**
     * Applies a choice made outside this fragment, chosen by element.type. Rate and years changes
     * refresh strikeRate and recompute at once through the path that loanType selects. A first-pay
     * change only recomputes icl_loans through the watcher; new payment figures come from the next
     * start click.
     */
    public void onElementSelected(CalculatorElementEntity element) {
        switch (element.type) {
            case 2322: {
                // element is loan rate changed
                ((TextView) getActivity().findViewById(R.id.iclibuffer_interestratetext)).setText(element.description);
                rateElement = element;
                // Rate kind 2 is used only for loanType 1, so types 0 and 2 both store kind 1
                // here. calculateCombined looks up both kinds itself.
                double temp = LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), loanType == 1 ? 2 : 1) * 100;
                applyInfo.setStrikeRate(new BigDecimal(temp));
                if (loanType == 2) {
                    String fund = ((TextView) getActivity().findViewById(R.id.icl_commercial_loans)).getText().toString().trim();
                    String com = ((TextView) getActivity().findViewById(R.id.icl_fund)).getText().toString().trim();
                    BigDecimal fundin = new BigDecimal("0"), comin = new BigDecimal("0");
                    // A blank field counts as 0. Non-numeric text, such as a lone ".", calculates
                    // nothing.
                    try {
                        if (!fund.equals(""))
                            fundin = new BigDecimal(fund);
                        if (!com.equals(""))
                            comin = new BigDecimal(com);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    calculateCombined(applyInfo, comin, fundin);
                } else {
                    calculateSingle(applyInfo);
                }
            }
            break;
            case 2323: {
                // set first pay proportion
                ((TextView) getActivity().findViewById(R.id.iclibuffer_firstpaytext)).setText(element.description);
                firstPayLabel = element.description;
                // The element id is taken as the first-pay percent; for example, 30 makes the
                // watcher compute a loan of 70 percent of the total.
                applyInfo.setFirstPayProportion(new BigDecimal(element.id));

                EditText temp = (EditText) getActivity().findViewById(R.id.icl_rates);
                EditText temp2 = (EditText) getActivity().findViewById(R.id.icl_rates);
                // Both lookups return the same view. Rewriting its text fires the watcher, which
                // recomputes icl_loans with the new proportion.
                temp2.setText(temp.getText());
            }
            break;
            case 2324: {
                // set info year
                ((TextView) getActivity().findViewById(R.id.iclibuffer_yearstext)).setText(element.description);
                // The element id is in years and the term is stored in months, so 20 becomes 240.
                applyInfo.setApplyTerm(new Integer(element.id * 12));
                // The rate is looked up again because the lookup depends on the term that was just
                // changed.
                double temp = LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), loanType == 1 ? 2 : 1) * 100;
                applyInfo.setStrikeRate(new BigDecimal(temp));
                if (loanType == 2) {
                    String fund = ((TextView) getActivity().findViewById(R.id.icl_commercial_loans)).getText().toString().trim();
                    String com = ((TextView) getActivity().findViewById(R.id.icl_fund)).getText().toString().trim();
                    BigDecimal fundin = new BigDecimal("0"), comin = new BigDecimal("0");
                    try {
                        if (!fund.equals(""))
                            fundin = new BigDecimal(fund);
                        if (!com.equals(""))
                            comin = new BigDecimal(com);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    calculateCombined(applyInfo, comin, fundin);
                } else {
                    calculateSingle(applyInfo);
                }
            }
            break;
        }
    }

    /**
     * Shows the inputs for the chosen loan type. Types 0 and 1 show the single-loan block, store
     * the rate of kind 1 or 2, and run calculateSingle. Type 2 shows the two amount blocks and
     * both rate fields and sets the combined rate text; it leaves the payment figures for the next
     * calculation. Any other value only moves the tab.
     */
    void switchLoanType(int type) {
        switch (type) {
            case 0: {
                loanType = 0;
                calculatorView.findViewById(R.id.iclbuffer_mortgage).setVisibility(View.VISIBLE);
                calculatorView.findViewById(R.id.iclbuffer_fundloans).setVisibility(View.GONE);
                calculatorView.findViewById(R.id.iclbuffer_commercialloans).setVisibility(View.GONE);
                getActivity().findViewById(R.id.fcm_gjjlv).setVisibility(View.GONE);
                getActivity().findViewById(R.id.textView3).setVisibility(View.GONE);
                getActivity().findViewById(R.id.textView5).setVisibility(View.GONE);
                getActivity().findViewById(R.id.fcm_sylv).setVisibility(View.GONE);
                // new BigDecimal(double) keeps the full binary expansion of the product. The
                // display code trims it with divide(1, 2, 4), so a product near 4.9 shows as 4.90.
                double temp = LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), 1) * 100;
                applyInfo.setStrikeRate(new BigDecimal(temp));
                calculateSingle(applyInfo);
            }
            break;
            case 1: {
                loanType = 1;
                calculatorView.findViewById(R.id.iclbuffer_mortgage).setVisibility(View.VISIBLE);
                calculatorView.findViewById(R.id.iclbuffer_fundloans).setVisibility(View.GONE);
                calculatorView.findViewById(R.id.iclbuffer_commercialloans).setVisibility(View.GONE);
                getActivity().findViewById(R.id.fcm_gjjlv).setVisibility(View.GONE);
                getActivity().findViewById(R.id.textView3).setVisibility(View.GONE);
                getActivity().findViewById(R.id.textView5).setVisibility(View.GONE);
                getActivity().findViewById(R.id.fcm_sylv).setVisibility(View.GONE);
                double temp = LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), 2) * 100;
                applyInfo.setStrikeRate(new BigDecimal(temp));
                calculateSingle(applyInfo);
            }
            break;
            case 2: {
                loanType = 2;
                calculatorView.findViewById(R.id.iclbuffer_mortgage).setVisibility(View.GONE);
                calculatorView.findViewById(R.id.iclbuffer_fundloans).setVisibility(View.VISIBLE);
                calculatorView.findViewById(R.id.iclbuffer_commercialloans).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.fcm_gjjlv).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.textView3).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.textView5).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.fcm_sylv).setVisibility(View.VISIBLE);
                // The label shows rate kind 1 followed by rate kind 2, each rounded half-up to two
                // places.
                TextView temp = (TextView) calculatorView.findViewById(R.id.iclbuffer_interestrate);
                ((TextView) getActivity().findViewById(R.id.iclbuffer_interestrate)).setText("公积金贷款利率" + new BigDecimal(LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), 1) * 100).divide(new BigDecimal(1), 2, 4) + "%" +
                        "商业贷款利率" + new BigDecimal(LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), 2) * 100).divide(new BigDecimal(1), 2, 4) + "%");
            }
            break;
        }
        // This runs for every type so that the tab widget follows the selection.
        loanTypeTabs.setCurrentTab(type);
    }

    /**
     * Splits the loan into a fund part at rate kind 1 and a commercial part at kind 2, both using
     * the shared term and repay mode. It adds up their monthly payments and their principals, then
     * fills the same result views as calculateSingle plus the two per-part rate fields. Amounts
     * are in 万 and are truncated by intValue wherever they are summed or shown.
     */
    private void calculateCombined(ApplyInfo apply, BigDecimal commercial, BigDecimal fund) {
        ApplyInfo fundApply = new ApplyInfo();
        fundApply.setApplyTerm(apply.getApplyTerm());
        fundApply.setRepaymode(apply.getRepaymode());
        // The rates use the term of the field applyInfo; every shown caller passes that same
        // object as apply.
        fundApply.setStrikeRate(new BigDecimal(LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), 1) * 100));
        fundApply.setApplyAmount(fund);
        ApplyInfo commercialApply = new ApplyInfo();
        commercialApply.setApplyTerm(apply.getApplyTerm());
        commercialApply.setRepaymode(apply.getRepaymode());
        commercialApply.setStrikeRate(new BigDecimal(LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), 2) * 100));
        commercialApply.setApplyAmount(commercial);

        // intValue drops the fraction of each monthly payment before the two are added; for
        // example, 2999.8 and 2000.6 give 4999.
        int fundpay = RepaymentCalculator.calculateRepayment(fundApply).intValue();
        int commercialpay = RepaymentCalculator.calculateRepayment(commercialApply).intValue();
        ((TextView) getActivity().findViewById(R.id.fcm_yuegong)).setText((fundpay + commercialpay) + "元/月");
        ((TextView) getActivity().findViewById(R.id.icl_loans_sum)).setText("贷款总额" + (fund.intValue() + commercial.intValue()) + "万");
        // refresh main scroll view
        ScrollView main = (ScrollView) getActivity().findViewById(R.id.buffer_mainscroll);
        main.smoothScrollBy(0, 0);
        ((TextView) getActivity().findViewById(R.id.iclbuffer_interestrate)).setText("公积金贷款利率"
                + fundApply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%" +
                "商业贷款利率" + commercialApply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%");
        ((TextView) getActivity().findViewById(R.id.fragment_calculator_mortagage_loanall)).setText((fund.intValue() + commercial.intValue() + "万元"));
        // Under 等额本息, interest is everything paid minus the principal, in yuan. For example, 360 × (3000 +
        // 2000) − 100 × 10000 gives 800,000, shown as 80.0万. The principal uses the whole-万 part
        // of each amount.
        int interest = (fundApply.getApplyTerm() * fundpay) + (commercialApply.getApplyTerm() * commercialpay) - ((fund.intValue() + commercial.intValue()) * 10000);
        // 等额本金 (mode 2) pays each month's interest on what is still owed: P·r·(n+1)/2 for each part.
        if (apply.getRepaymode() == 2)
            interest = (int) (RepaymentCalculator.calculateEqualPrincipalInterest(fundApply)
                    + RepaymentCalculator.calculateEqualPrincipalInterest(commercialApply));
        ((TextView) getActivity().findViewById(R.id.fragment_calculator_mortagage_payinterest)).setText((interest) / 10000.0 + "万元");
        ((TextView) getActivity().findViewById(R.id.fcm_sylv)).setText(commercialApply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%");
        ((TextView) getActivity().findViewById(R.id.fcm_gjjlv)).setText(fundApply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%");
        // Both slices are in 万. interest / 10000 is integer division, so the interest slice loses
        // its fraction.
        showPieChart(fund.intValue() + commercial.intValue(), interest / 10000);
    }

    /**
     * The single-loan result. The rate label says fund when loanType is 0 and commercial
     * otherwise.
     */
    private void calculateSingle(ApplyInfo apply) {
        // The monthly payment is truncated to whole yuan before it is displayed and before it
        // feeds the interest formula below.
        int pay = RepaymentCalculator.calculateRepayment(apply).intValue();
        ((TextView) getActivity().findViewById(R.id.fcm_yuegong)).setText(pay + "元/月");
        ((TextView) getActivity().findViewById(R.id.icl_loans_sum)).setText("贷款总额" + applyInfo.getApplyAmount() + "万");
        // refresh main scroll view
        ScrollView main = (ScrollView) getActivity().findViewById(R.id.buffer_mainscroll);
        main.smoothScrollBy(0, 0);
        if (loanType == 0)
            ((TextView) getActivity().findViewById(R.id.iclbuffer_interestrate)).setText("公积金贷款利率"
                    + apply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%");
        else
            ((TextView) getActivity().findViewById(R.id.iclbuffer_interestrate)).setText("商业贷款利率"
                    + apply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%");
        ((TextView) getActivity().findViewById(R.id.fragment_calculator_mortagage_loanall)).setText((apply.getApplyAmount().intValue() + "万元"));
        // Under 等额本息, interest is term × monthly payment minus principal. For example, 36 × 15,000
        // − 50 × 10000 gives 40,000, shown as 4.0万, while the chart receives 4.
        int interest = (apply.getApplyTerm() * pay) - (apply.getApplyAmount().intValue() * 10000);
        // pay is only the first month's under 等额本金 (mode 2), whose interest is P·r·(n+1)/2.
        if (apply.getRepaymode() == 2)
            interest = (int) RepaymentCalculator.calculateEqualPrincipalInterest(apply);
        ((TextView) getActivity().findViewById(R.id.fragment_calculator_mortagage_payinterest)).setText((interest) / 10000.0 + "万元");
        ((TextView) getActivity().findViewById(R.id.fragment_calculator_mortagage_interestrate)).setText(apply.getStrikeRate().divide(new BigDecimal(1), 2, 4) + "%");
        // The principal slice keeps the decimal amount, while the interest slice is cut to whole
        // 万.
        showPieChart(apply.getApplyAmount().doubleValue(), interest / 10000);
    }

    /**
     * Builds two entries, alljie at index 0 and payjie at index 1, each cast to float. It hands
     * them to the chart together with the two label strings below. Callers pass the principal and
     * the interest, both in 万.
     */
    public void showPieChart(double alljie, double payjie) {
        ArrayList<l> yVals = new ArrayList<l>();
        yVals.add(new l((float) alljie, 0));
        yVals.add(new l((float) payjie, 1));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("商业贷款");
        xVals.add("公积金");

        q dataSet = new q(yVals, "Election Results");
        dataSet.b(0f);
        // 设置饼状Item颜色
        dataSet.a(new int[]{getResources().getColor(R.color.mortgage_pie_sum), getResources().getColor(R.color.mortgage_pie_interest)});
        dataSet.e(0);
        p pieData = new p(xVals, dataSet);
        ((PieChart) getActivity().findViewById(R.id.fragment_calculator_mortgage_pie)).a(pieData);
        ((PieChart) getActivity().findViewById(R.id.fragment_calculator_mortgage_pie)).a(1000, 1000);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            clickListener = (View.OnClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calculator_mortgage, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_calculator_loan_start: {

                // icl_loans is filled by the total watcher. Empty or non-numeric text calculates
                // nothing.
                try {
                    applyInfo.setApplyAmount(new BigDecimal(((TextView) getActivity().findViewById(R.id.icl_loans)).getText().toString()));
                } catch (NumberFormatException e) {
                    return;
                }
                if (rateElement != null) {
                    double temp = LoanCalculator.lookupRate(rateElement.id, applyInfo.getApplyTerm(), loanType == 1 ? 2 : 1) * 100;
                    applyInfo.setStrikeRate(new BigDecimal(temp));
                }
                // For the combined type, the two amount fields are parsed and passed to
                // calculateCombined. That path reads only the term and repay mode from applyInfo,
                // so the applyAmount set above does not affect it.
                if (loanType == 2) {
                    String fund = ((TextView) getActivity().findViewById(R.id.icl_commercial_loans)).getText().toString().trim();
                    String com = ((TextView) getActivity().findViewById(R.id.icl_fund)).getText().toString().trim();
                    BigDecimal fundin = new BigDecimal("0"), comin = new BigDecimal("0");
                    try {
                        if (!fund.equals(""))
                            fundin = new BigDecimal(fund);
                        if (!com.equals(""))
                            comin = new BigDecimal(com);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    calculateCombined(applyInfo, comin, fundin);
                } else {
                    calculateSingle(applyInfo);
                }
            }
            break;
        }
    }
}
