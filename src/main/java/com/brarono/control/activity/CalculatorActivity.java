/*
 * Hosts two calculators, mortgage and tax, plus a shared option picker, as three fragments
 * declared in the layout that are switched by show/hide transactions rather than replaced.
 * currentMode records which view is up and changes only through updateLabels, which also rewrites
 * the two title labels. The back key and the right label both branch on currentMode. An option
 * picked in the selector comes back through onElementSelected and is handed to the mortgage
 * fragment.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brarono.control.fragment.CalculatorSelectElement;
import com.brarono.control.fragment.LoanCalculation;
import com.brarono.control.fragment.MortgageCalculation;
import com.brarono.model.entity.CalculatorElementEntity;

import jofly.sdd.personal.R;

public class CalculatorActivity extends BaseActivity implements View.OnClickListener, CalculatorSelectElement.ReturnSelectElement{
	
//	触摸计算器中的某个可选项界面时进入选项选择界面的接口
	public static final int SELECT_MODE_FIRSTPAY = 257;
	public static final int SELECT_MODE_INTRRESTRATE = 258;
	public static final int SELECT_MODE_YEARS = 259;
//	点击左上或右上selectMode
	public static final int SELECT_MODE_MORTGAGE_LOAN_CALCULATOR= 513;
	public static final int SELECT_MODE_DUTY_AMOUNT_CALCULATOR= 514;
//	左上、右上view
	TextView leftText;
	TextView rightText;
	
	FragmentManager fragmentManager;

	MortgageCalculation mortgageFragment;

	CalculatorSelectElement selectElementFragment;

	LoanCalculation loanFragment;
	/**
	 * Starts in the mortgage state, matching the fragments shown in onCreate. The picker states
	 * 257 to 259 are the ones the back key treats as a return to the mortgage calculator.
	 */
	private int currentMode = SELECT_MODE_MORTGAGE_LOAN_CALCULATOR;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator);

		fragmentManager = getSupportFragmentManager();

		mortgageFragment = (MortgageCalculation) fragmentManager
				.findFragmentById(R.id.activity_calculator_calculator);

		selectElementFragment = (CalculatorSelectElement) fragmentManager
				.findFragmentById(R.id.activity_calculator_selectelement);
		loanFragment = (LoanCalculation) fragmentManager
				.findFragmentById(R.id.activity_calculator_loan);
		// All three fragments come from the layout, so the loan and picker fragments are hidden
		// here to start with only the mortgage calculator.
		fragmentManager.beginTransaction().hide(loanFragment)
				.hide(selectElementFragment).show(mortgageFragment).commit();
		leftText = (TextView) findViewById(R.id.activity_calculator_left);
		rightText = (TextView) findViewById(R.id.activity_calculator_right);
		
		// Only the right label gets a click listener here; leftText is display only.
		rightText.setOnClickListener(this);
		
		findViewById(R.id.main_back).setOnClickListener(
				new CalculatorBackClickListener(this));
		// A "key" extra equal to the tax mode opens the tax calculator directly. Any other value,
		// or none (-1), keeps the mortgage calculator.
		int key = getIntent().getIntExtra("key", -1);
		if(key == SELECT_MODE_DUTY_AMOUNT_CALCULATOR){
			fragmentManager.beginTransaction().show(loanFragment).hide(mortgageFragment).commit();
			updateLabels(SELECT_MODE_DUTY_AMOUNT_CALCULATOR);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_calculator_loan_firstPay:
			// The picker is told which option set to list before it is shown, and the mortgage
			// fragment is hidden while the picker is up.
			selectElementFragment.select(2323);

			fragmentManager
					.beginTransaction()
					.hide(mortgageFragment)
					.show(selectElementFragment).commit();
			updateLabels(SELECT_MODE_FIRSTPAY);
			break;
		case R.id.item_calculator_loan_years:
			selectElementFragment.select(2324);
			fragmentManager
					.beginTransaction()
					.hide(mortgageFragment)
					.show(selectElementFragment).commit();
			updateLabels(SELECT_MODE_YEARS);
			break;
		case R.id.item_calculator_loan_interestrate:
			selectElementFragment.select(2322);
			fragmentManager
					.beginTransaction()
					.hide(mortgageFragment)
					.show(selectElementFragment).commit();
			updateLabels(SELECT_MODE_INTRRESTRATE);
			break;
		case R.id.activity_calculator_right:
			// The right label always names the other calculator, so a tap flips between the two.
			// For example, from mortgage the tap shows the tax fragment, and updateLabels then
			// puts tax on the left and mortgage on the right.
			if (currentMode == SELECT_MODE_MORTGAGE_LOAN_CALCULATOR) {
				fragmentManager.beginTransaction().show(loanFragment).hide(mortgageFragment).commit();
				updateLabels(SELECT_MODE_DUTY_AMOUNT_CALCULATOR);
			} else {
				fragmentManager.beginTransaction().show(mortgageFragment).hide(loanFragment).commit();
				updateLabels(SELECT_MODE_MORTGAGE_LOAN_CALCULATOR);
			}
			break;
		}
	}

	/**
	 * Records the mode and sets the title labels. Calculator modes show both labels, with the
	 * current calculator on the left and the other on the right. Picker modes show the option name
	 * on the left and hide the right label, so it cannot trigger a switch. An unknown mode still
	 * changes currentMode but leaves the labels as they were.
	 */
	private void updateLabels(int mode) {
		currentMode = mode;
		switch (mode) {
		case SELECT_MODE_MORTGAGE_LOAN_CALCULATOR:
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.VISIBLE);
			leftText.setText("房贷计算");
			rightText.setText("税费计算");
			break;
		case SELECT_MODE_DUTY_AMOUNT_CALCULATOR:
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.VISIBLE);
			rightText.setText("房贷计算");
			leftText.setText("税费计算");
			break;
		case SELECT_MODE_FIRSTPAY:
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			leftText.setText("首付");
			rightText.setText("");
			break;
		case SELECT_MODE_INTRRESTRATE:
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			leftText.setText("利率");
			rightText.setText("");
			break;
		case SELECT_MODE_YEARS:
			leftText.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			leftText.setText("按揭年数");
			rightText.setText("");
			break;
		}
	}

	@Override
	public void onElementSelected(CalculatorElementEntity selectedElement) {
		// A null selection leaves the picker on screen. Otherwise the value goes to the mortgage
		// fragment and the view returns to the mortgage calculator.
		if (selectedElement != null) {
			mortgageFragment.onElementSelected(selectedElement);
			fragmentManager.beginTransaction().hide(selectElementFragment)
					.show(mortgageFragment).commit();
			updateLabels(SELECT_MODE_MORTGAGE_LOAN_CALCULATOR);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. In a calculator mode it runs the normal back action; in a
		// picker mode it closes the picker and returns to the mortgage calculator, also hiding the
		// loan fragment. Other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (currentMode) {
			case SELECT_MODE_MORTGAGE_LOAN_CALCULATOR:
			case SELECT_MODE_DUTY_AMOUNT_CALCULATOR:
				onBackPressed();
				break;
			case SELECT_MODE_FIRSTPAY:
			case SELECT_MODE_INTRRESTRATE:
			case SELECT_MODE_YEARS:
				fragmentManager
				.beginTransaction()
				.hide(loanFragment)
				.hide(selectElementFragment)
				.show(mortgageFragment).commit();
				updateLabels(SELECT_MODE_MORTGAGE_LOAN_CALCULATOR);
				break;
			default:
				break;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
