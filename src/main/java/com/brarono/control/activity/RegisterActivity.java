/*
 * Runs a three-step registration flow in which three fragments from the layout share one screen
 * and only one is visible at a time. onProgress is the single switch between steps: it records the
 * step, highlights the matching step indicator and commits a transaction that shows one fragment
 * and hides the other two. Clicks on the indicators can only go back to an earlier step, never
 * forward. initTitleBar hands every caller the same lazily created user object, so data entered
 * across the steps lands in one instance.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.brarono.control.fragment.RegisterOne;
import com.brarono.control.fragment.RegisterThree;
import com.brarono.control.fragment.RegisterTwo;
import com.brarono.model.entity.UserEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.net.request.Task;

import jofly.sdd.personal.R;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener,ResultCallback,ItemListener {
	FragmentManager fragmentManager = getSupportFragmentManager();
	/**
	 * Stays 0 until onProgress(1) runs during setup; after that it holds the step currently on
	 * screen.
	 */
	int currentStep = 0;
	private RegisterOne stepOne;
	RegisterTwo stepTwo;
	private RegisterThree stepThree;

	/**
	 * Created on the first call to initTitleBar and reused on every later call.
	 */
	UserEntity user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initDialogs();
		findViewById(R.id.main_back).setOnClickListener(
				new RegisterBackClickListener(this));
	}

	private void initDialogs() {
		fragmentManager.beginTransaction();
		// The fragments are looked up before onProgress(1) because the show and hide calls need
		// them to be non-null.
		stepOne = (RegisterOne) fragmentManager
				.findFragmentById(R.id.apr_release_1);
		stepTwo = (RegisterTwo) fragmentManager
				.findFragmentById(R.id.apr_release_2);
		stepThree = (RegisterThree) fragmentManager
				.findFragmentById(R.id.apr_release_3);
		onProgress(1);
		findViewById(R.id.release_process_1).setOnClickListener(this);
		findViewById(R.id.release_process_2).setOnClickListener(this);
		findViewById(R.id.release_process_3).setOnClickListener(this);
		// A tap on the dialog layout is handled by a separate submit listener that holds this
		// activity.
		findViewById(R.id.dialog_layout).setOnClickListener(
				new RegisterSubmitListener(this));
	}

	@Override
	public void onProgress(int step) {
		currentStep = step;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (step) {
		case 1:
			findViewById(R.id.release_process_1).setSelected(true);
			findViewById(R.id.release_process_2).setSelected(false);
			findViewById(R.id.release_process_3).setSelected(false);
			transaction.show(stepOne).hide(stepThree).hide(stepTwo).commit();
			break;
		case 2:
			findViewById(R.id.release_process_1).setSelected(false);
			findViewById(R.id.release_process_2).setSelected(true);
			findViewById(R.id.release_process_3).setSelected(false);
			transaction.hide(stepOne).hide(stepThree).show(stepTwo).commit();
			break;
		case 3:
			findViewById(R.id.release_process_1).setSelected(false);
			findViewById(R.id.release_process_2).setSelected(false);
			findViewById(R.id.release_process_3).setSelected(true);
			transaction.hide(stepOne).hide(stepTwo).show(stepThree).commit();
			break;
		}
	}

	@Override
	public Object initTitleBar() {
		if(user==null)
			user = new UserEntity();
		return user;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.release_process_1:
			if (currentStep > 1)
				onProgress(1);
			break;
		case R.id.release_process_2:
			if (currentStep > 2)
				onProgress(2);
			break;
		}
	}

	@Override
	public void onAdded(Task task) {
		// The result is only logged here; nothing is parsed or shown.
		Log.d("ProjectReleaseActivity", "json===" + task.getPayload().toString());
	}

	@Override
	public void onRemoved(Task task) {
		
	}
}
