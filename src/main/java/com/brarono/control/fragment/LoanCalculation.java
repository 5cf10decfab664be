/*
 * Implements a two-mode property fee calculator screen: the user enters area and price, presses
 * submit, and sees each fee as text and as a slice of a pie chart. initViews finds the views
 * through the host activity, registers this fragment as the click listener, and builds two option
 * dialogs backed by OptionListAdapter. onClick routes every button press: the mode buttons call
 * switchMode, which stores the mode and swaps which input panel and result area are visible. On
 * submit, the stored mode picks the branch: mode 2578 calls FeeCalculator.calculateFeeDetails and
 * the second chart, and any other mode calls calculateFees and the first chart.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.brarono.tools.FeeCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;

import jofly.sdd.personal.R;

/**
 * Holds the calculator's current inputs as fields, so every submit reads the latest mode and
 * option values.
 */
public class LoanCalculation extends Fragment implements View.OnClickListener {

	private View firstLayout, secondLayout, firstButton, secondButton;
	private AlertDialog propertyTypeDialog, classTypeDialog;
	BaseAdapter propertyTypeAdapter, classTypeAdapter;
	private PieChart pieChart;
	private PieChart secondPieChart;
	/**
	 * loanTerm and repaymentMode are read only by the mode 2578 submit path, where they go to
	 * FeeCalculator.calculateFeeDetails; within this class they keep their default 0.
	 */
	int loanTerm;
	int repaymentMode;
	/**
	 * 2577:第一种计算模式，2578:第二种计算模式
	 */
	private int mode = 2577;
	/**
	 * These three flags start true and are passed unchanged, in this order, to calculateFeeDetails
	 * on a mode 2578 submit.
	 */
	boolean isFirstHome = true;
	boolean isSecondHome = true;
	boolean isCommercial = true;

	public LoanCalculation() {
		super();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_calculator_loan, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews looks views up through getActivity(), so it runs here, once the inflated
		// layout is part of the activity's hierarchy, rather than in onCreateView.
		initViews();
	}

	/**
	 * 初始化控件
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		firstLayout = getActivity()
				.findViewById(R.id.fclbuffer_newlayout);
		secondLayout = getActivity().findViewById(
				R.id.fclbuffer_secondelayout);
		firstButton = getActivity().findViewById(
				R.id.fragment_calculator_loan_newbutton);
		secondButton = getActivity().findViewById(
				R.id.fragment_calculator_loan_secondbutton);
		pieChart = (PieChart) getActivity().findViewById(
				R.id.fragment_calculator_loan_bar);
		pieChart.d(true);
		pieChart.a(true);
		pieChart.b(0.0F);
		pieChart.e(false);
		pieChart.a("");
		pieChart.c(false);
		pieChart.b(false);
		pieChart.I().a(false);
		// The second chart gets the same setup calls except this last one, which it receives only
		// after its data is set.
		pieChart.a(1000, 1000);

		secondPieChart = (PieChart) getActivity().findViewById(R.id.fcl2_pie);
		secondPieChart.d(true);
		secondPieChart.a(true);
		secondPieChart.b(0.0F);
		secondPieChart.e(false);
		secondPieChart.a("");
		secondPieChart.c(false);
		secondPieChart.b(false);
		secondPieChart.I().a(false);

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		getActivity().findViewById(R.id.fcl_submit).setOnClickListener(this);
		getActivity().findViewById(R.id.fcl_propertytype)
				.setOnClickListener(this);
		getActivity().findViewById(R.id.fcl_clatypea)
				.setOnClickListener(this);

		// The listeners receive this fragment, so a choice made in either dialog can act on the
		// fragment.
		LoanPropertyTypeListener propertyTypeListener = new LoanPropertyTypeListener(
				this);
		LoanClassTypeListener classTypeListener = new LoanClassTypeListener(this);
		// Option type 1 lists the three property types, and type 2 lists the two calculation
		// modes.
		propertyTypeAdapter = new OptionListAdapter(1);
		classTypeAdapter = new OptionListAdapter(2);
		// Each dialog is built once here and reused by every later click that shows it.
		propertyTypeDialog = new AlertDialog.Builder(getActivity())
				.setAdapter(propertyTypeAdapter, propertyTypeListener).create();
		classTypeDialog = new AlertDialog.Builder(getActivity())
				.setAdapter(classTypeAdapter, classTypeListener).create();

		((RadioGroup) getActivity().findViewById(R.id.radioGroup1))
				.setOnCheckedChangeListener(new LoanFirstRadioListener(this));

		((RadioGroup) getActivity().findViewById(R.id.radioGroup2))
				.setOnCheckedChangeListener(new LoanThirdRadioListener(this));

		((RadioGroup) getActivity().findViewById(R.id.radioGroup3))
				.setOnCheckedChangeListener(new LoanFifthRadioListener(this));

		// Called last because switchMode needs firstLayout and firstButton to be set; it makes the
		// first mode the starting state.
		switchMode(2577);
	}

	/**
	 * 展示饼状图
	 * 
	 * @param feeDetails
	 */
	private void showPieChart(double[] feeDetails) {
		// Labels, entries and colors line up by index, so feeDetails[0] is the first slice, shown
		// in the first color, and so on for five values.
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("契税");
		xVals.add("印花税");
		xVals.add("公证费");
		xVals.add("委托办理产权手续费");
		xVals.add("房屋买卖手续费");
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < feeDetails.length; i++) {
			// Each fee becomes an Entry whose index is its position in the array, which links it
			// to the label at that position.
			yVals.add(new Entry((float) feeDetails[i], i));
		}
		PieDataSet dataSet = new PieDataSet(yVals, "Election Results");
		dataSet.b(0.0F);
		dataSet.a(new int[] { getResources().getColor(R.color.loan_pie_deed),
				getResources().getColor(R.color.loan_pie_stamp),
				getResources().getColor(R.color.loan_pie_notaryfees),
				getResources().getColor(R.color.loan_pie_fee1),
				getResources().getColor(R.color.loan_pie_fee2) });
		dataSet.e(0);
		PieData data = new PieData(xVals, dataSet);
		pieChart.a(data);
		pieChart.a(1000, 1000);
	}

	/**
	 * 第二种计算模式，展示饼状图
	 * 
	 * @param feeDetails
	 */
	private void showSecondPieChart(double[] feeDetails) {
		// Takes six labels and six colors, matching the six values the mode 2578 submit path
		// displays.
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("契税");
		xVals.add("印花税");
		xVals.add("公证费");
		xVals.add("委托办理产权手续费");
		xVals.add("房屋买卖手续费");
		xVals.add("房屋买卖手续费");
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < feeDetails.length; i++) {
			yVals.add(new Entry((float) feeDetails[i], i));
		}
		PieDataSet dataSet = new PieDataSet(yVals, "Election Results");
		dataSet.b(0.0F);
		dataSet.a(new int[] { getResources().getColor(R.color.loan_pie_deed),
				getResources().getColor(R.color.loan_pie_stamp),
				getResources().getColor(R.color.loan_pie_notaryfees),
				getResources().getColor(R.color.loan_pie_fee1),
				getResources().getColor(R.color.loan_pie_fee2),
				getResources().getColor(R.color.loan_pie_six) });
		dataSet.e(0);
		PieData data = new PieData(xVals, dataSet);
		((PieChart) getActivity().findViewById(R.id.fcl2_pie)).a(data);
		((PieChart) getActivity().findViewById(R.id.fcl2_pie)).a(1000, 1000);
	}

	@SuppressWarnings("deprecation")
	private void switchMode(int mode) {
		// The mode is stored before the switch, so an unknown value is still kept while visibility
		// stays as it was.
		this.mode = mode;
		switch (mode) {
		case 2577:
			// Each case toggles both panels, both buttons and both result areas, so only one
			// mode's views are ever showing.
			firstLayout.setVisibility(View.VISIBLE);
			secondLayout.setVisibility(View.GONE);
			firstButton.setSelected(true);
			secondButton.setSelected(false);
			getActivity().findViewById(R.id.fcl_allview).setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.fcl2_allview).setVisibility(View.GONE);
			break;
		case 2578:
			firstLayout.setVisibility(View.GONE);
			secondLayout.setVisibility(View.VISIBLE);
			firstButton.setSelected(false);
			secondButton.setSelected(true);
			getActivity().findViewById(R.id.fcl_allview).setVisibility(View.GONE);
			getActivity().findViewById(R.id.fcl2_allview).setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * Backs both option dialogs: optionType chooses which fixed string array supplies the rows.
	 */
	class OptionListAdapter extends BaseAdapter {

		private String[] propertyTypes = { "普通住宅", "非普通住宅", "经济适用房" };
		private String[] calcModes = { "按总价计算", "按差价计算" };
		private int optionType = 1;

		public OptionListAdapter(int optionType) {
			super();
			this.optionType = optionType;
		}

		@Override
		public int getCount() {
			// Any type other than 1 uses the two-item array, so getCount and getItem always index
			// the same array.
			return optionType == 1 ? 3 : 2;
		}

		@Override
		public Object getItem(int position) {
			return optionType == 1 ? propertyTypes[position] : calcModes[position];
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the adapter supplies row text only.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = null;
			// The padding, text size and color are set only on a new TextView; a recycled view
			// already has them and just gets new text.
			if (convertView == null) {
				textView = new TextView(getActivity());
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimensionPixelSize(
								R.dimen.main_textsize_secondly));
				textView.setTextColor(getResources().getColor(
						R.color.main_textcolor_big));
			} else
				textView = (TextView) convertView;
			textView.setText(getItem(position).toString());
			return textView;
		}

	}

	/**
	 * 切换计算模式、弹出选项框，或点击计算
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_calculator_loan_newbutton:
			switchMode(2577);
			break;
		case R.id.fragment_calculator_loan_secondbutton:
			switchMode(2578);
			break;
		case R.id.fcl_propertytype:
			propertyTypeDialog.show();
			break;
		case R.id.fcl_clatypea:
			classTypeDialog.show();
			break;
		case R.id.fcl_submit:
			// Only 2578 selects the second path; 2577 or any other value falls through to the
			// first.
			if (mode == 2578) {
				int area = 0;
				if (!((TextView) getActivity().findViewById(R.id.fcl_area_two))
						.getText().toString().trim().equals("")) {
					// An empty field leaves 0, and so does text that is not a number, such as a
					// lone ".". intValue drops any fraction, so "85.7" gives 85.
					try {
						area = new BigDecimal(((TextView) getActivity().findViewById(R.id.fcl_area_two))
										.getText().toString().trim()).intValue();
					} catch (NumberFormatException e) {
					}
				}
				int price = 0;
				if (!((TextView) getActivity().findViewById(R.id.fcl_price_two))
						.getText().toString().trim().equals("")) {
					// price 单位为万
					try {
						price = new BigDecimal(((TextView) getActivity().findViewById(R.id.fcl_price_two))
										.getText().toString().trim()).intValue();
					} catch (NumberFormatException e) {
					}
				}
				// The price field is in units of ten thousand, so an input of 120 passes 1,200,000
				// to the calculator.
				double[] feeDetails = FeeCalculator.calculateFeeDetails(
						area, price * 10000,
						loanTerm, repaymentMode,
						isFirstHome, isSecondHome, isCommercial);
				// The chart is filled before the text fields, using the same array the fields
				// read.
				showSecondPieChart(feeDetails);
				// 商业贷款
				((TextView) getActivity().findViewById(R.id.fcl2_bussiness))
						.setText(feeDetails[0] + "元");
				// 契税
				((TextView) getActivity().findViewById(R.id.fcl2_deed))
						.setText(feeDetails[1] + "元");
				// 印花税
				((TextView) getActivity().findViewById(R.id.fcl2_stampduty))
						.setText(feeDetails[2] + "元");
				// 个人所得税
				((TextView) getActivity().findViewById(R.id.fcl2_iit))
						.setText(feeDetails[3] + "元");
				// 印花费
				((TextView) getActivity().findViewById(R.id.fcl2_stampduty2))
						.setText(feeDetails[4] + "元");
				// 地产税
				((TextView) getActivity().findViewById(R.id.fcl2_landtax))
						.setText(feeDetails[5] + "元");
				// 费用总计
				((TextView) getActivity().findViewById(R.id.fcl2_loansum))
						.setText(feeDetails[0]
								+ feeDetails[1] + feeDetails[2]
								+ feeDetails[3] + feeDetails[4]
								+ feeDetails[5] + "元");
				// 房屋总价
				((TextView) getActivity().findViewById(R.id.fcl2_allprice))
						.setText(price + "万元");

			} else {
				// Parses area and price the same way as the other mode, but from this mode's
				// fields, and price is used as entered.
				int area = 0;
				if (!((TextView) getActivity().findViewById(R.id.fcl_area))
						.getText().toString().trim().equals("")) {
					try {
						area = new BigDecimal(((TextView) getActivity().findViewById(R.id.fcl_area))
										.getText().toString().trim()).intValue();
					} catch (NumberFormatException e) {
					}
				}
				int price = 0;
				if (!((TextView) getActivity().findViewById(R.id.fcl_price))
						.getText().toString().trim().equals("")) {
					try {
						price = new BigDecimal(((TextView) getActivity().findViewById(R.id.fcl_price))
										.getText().toString().trim()).intValue();
					} catch (NumberFormatException e) {
					}
				}

				// Entries 0 to 4 of the result are shown below and as the five pie slices.
				double[] feeDetails = FeeCalculator.calculateFees(area,
						price);
				// 总价
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_housesum))
						.setText(area * price + "元");
				// 契税
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_deed)).setText(feeDetails[0]
						+ "元");
				// 印花税
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_stamp)).setText(feeDetails[1]
						+ "元");
				// 公证费
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_notaryfees)).setText(feeDetails[2]
						+ "元");
				// 委托办理产权手续费
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_fee1)).setText(feeDetails[3]
						+ "元");
				// 房屋买卖手续费
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_fee2)).setText(feeDetails[4]
						+ "元");
				// 费用总计
				((TextView) getActivity().findViewById(
						R.id.fragment_calculator_loan_feesum)).setText(Math.round((feeDetails[0]
						+ feeDetails[1] + feeDetails[2]
						+ feeDetails[3] + feeDetails[4]) * 100.0) / 100.0 + "元");
				showPieChart(feeDetails);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats this call on the first chart only, each time the fragment resumes.
		pieChart.a(1000, 1000);
	}
}
