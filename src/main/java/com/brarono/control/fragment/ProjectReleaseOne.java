package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.control.activity.DevelopersSearchActivity;
import com.brarono.model.data.ListOptionHolder;
import com.brarono.model.request.callback.ReleaseCallback;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 增加项目页面1: project name, developer, address, description and cooperation type. The values go
 * into the object returned by host.initTitleBar(), then the host is asked for step 2.
 */
public class ProjectReleaseOne extends Fragment implements View.OnClickListener {
	/** 选择发展商 */
	private static final int REQUEST_CODE_DEVELOPER = 101;

	ReleaseCallback host;
	View rootView;
	/** 是否同意发布协议 */
	boolean agreed = false;
	/** 选择框容器，与第二页共用 */
	ViewGroup spinnerView;
	/** 合作方式列表 */
	private DoubleListLinearLayout cooperationList;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			host = (ReleaseCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implements ProjectReleaseInterface");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.project_release_1, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rootView.findViewById(R.id.pr1_developers_chose).setOnClickListener(this);
		rootView.findViewById(R.id.pr1_cooperation_chose).setOnClickListener(this);
		rootView.findViewById(R.id.pr1_next).setOnClickListener(this);
		((CheckBox) rootView.findViewById(R.id.pr1_agree))
				.setOnCheckedChangeListener(new ProjectReleaseOneCheckListener(this));

		spinnerView = (ViewGroup) getActivity().findViewById(R.id.apr_spinnerview);
		cooperationList = new DoubleListLinearLayout(getActivity(), ListOptionHolder
				.getInstance().getCooperationItems(), new ProjectReleaseOneCategoryListener(this),
				R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		spinnerView.addView(cooperationList);
	}

	@Override
	public void onClick(View v) {
		// 关闭键盘
		try {
			((InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					getActivity().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

		switch (v.getId()) {
		case R.id.pr1_developers_chose: // 发展商
			startActivityForResult(new Intent(getActivity(), DevelopersSearchActivity.class),
					REQUEST_CODE_DEVELOPER);
			break;

		case R.id.pr1_cooperation_chose: // 合作方式
			// 关闭其他的选择框
			for (int i = 0; i < spinnerView.getChildCount(); i++) {
				if (spinnerView.getChildAt(i) != cooperationList) {
					spinnerView.getChildAt(i).setVisibility(View.GONE);
				}
			}
			cooperationList.setVisibility(View.VISIBLE);
			spinnerView.setVisibility(View.VISIBLE);
			break;

		case R.id.pr1_next: // 下一步
			next();
			break;
		}
	}

	/**
	 * Checks run in screen order and stop at the first failure with a toast. The host object is
	 * written only once every check has passed.
	 */
	private void next() {
		String name = ((TextView) rootView.findViewById(R.id.pr1_projectname)).getText().toString().trim();
		String address = ((TextView) rootView.findViewById(R.id.pr1_projectaddress)).getText().toString().trim();
		String des = ((TextView) rootView.findViewById(R.id.pr1_projectdes)).getText().toString().trim();

		if ("".equals(name)) {
			Toast.makeText(getActivity(), "项目名称不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		String developer = host.initTitleBar().getDevelopersName();
		if (developer == null || "".equals(developer.trim())) {
			Toast.makeText(getActivity(), "请选择发展商", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("".equals(address)) {
			Toast.makeText(getActivity(), "项目地址不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if ("".equals(des)) {
			Toast.makeText(getActivity(), "项目简介不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set by ProjectReleaseOneCategoryListener, or by the loaded project when editing.
		if (host.initTitleBar().getActivityCategoryId() == null) {
			Toast.makeText(getActivity(), "请选择合作方式", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!agreed) {
			Toast.makeText(getActivity(), "请阅读并同意发布协议", Toast.LENGTH_SHORT).show();
			return;
		}

		host.initTitleBar().setHouseName(name);
		host.initTitleBar().setAddress(address);
		host.initTitleBar().setHouseDescription(des);
		// The submit sends the list, so the single chosen id is kept there as well.
		try {
			host.initTitleBar().getActivityCategoryIds().clear();
			host.initTitleBar().getActivityCategoryIds().add(
					Integer.valueOf(host.initTitleBar().getActivityCategoryId()));
		} catch (Exception e) {
		}

		// 显示下一步
		host.onProgress(2);
	}

	/**
	 * DevelopersSearchActivity returns the picked name, and its id when it is a listed developer.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_DEVELOPER && resultCode == Activity.RESULT_OK && data != null) {
			String name = data.getStringExtra("developersName");
			((TextView) rootView.findViewById(R.id.pr1_developers_text)).setText(name);
			host.initTitleBar().setDevelopersName(name);
			host.initTitleBar().setDevelopersId(data.getIntExtra("developersId", 0));
		}
	}
}
