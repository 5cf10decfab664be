/*
 * Runs the second registration step, collecting brand, real name and email, with an industry
 * picker loaded from the server on first use. Tapping the industry row either shows the picker
 * already built inside the activity's dialog_layout overlay or, while none exists, enqueues a
 * request for the industry list. onAdded turns the reply into a two-level DoubleListLinearLayout,
 * prepending a "不限" child with id 0 to each category, and posts IndustryViewAddTask to the UI
 * thread. The next button validates the fields, stores them in the host's UserEntity and calls
 * onProgress(3).
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.model.entity.HouseTwoTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.UserEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PhoneValidator;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 注册第2步,填写公司信息
 */
public class RegisterTwo extends Fragment implements OnClickListener, ItemListener {

	View rootView;
	/**
	 * Host activity, set in onAttach; it supplies the UserEntity shared by the steps.
	 */
	ResultCallback registrationHost;
	// 行业选择

	DoubleListLinearLayout industryPicker;
	// 注册下一步按钮
	TextView nextButton;

	EditText nameEdit;
	EditText emailEdit;
	/**
	 * Lives in the activity's view hierarchy, not in rootView; onClick and hideIndustryPicker
	 * toggle it together with the picker.
	 */
	RelativeLayout dialogLayout;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement ResultCallback fails here at attach time with a
			// ClassCastException.
			registrationHost = (ResultCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implements ProjectReleaseInterface");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.register_2, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
	}

	private void bindViews() {

		// Looked up through getActivity() because the overlay belongs to the activity layout,
		// which exists by onActivityCreated.
		dialogLayout = (RelativeLayout) getActivity().findViewById(R.id.dialog_layout);

		rootView.findViewById(R.id.register_2_net_step_btn).setOnClickListener(this);

		rootView.findViewById(R.id.register_2_inductry).setOnClickListener(this);

		brandEdit = (EditText) rootView.findViewById(R.id.register_2_brand);

		nameEdit = (EditText) rootView.findViewById(R.id.register_2_name);

		emailEdit = (EditText) rootView.findViewById(R.id.register_2_emil);

		nextButton = (TextView) rootView.findViewById(R.id.register_2_net_step_btn);

		// Both watchers receive this fragment and are notified of each text change.
		emailEdit.addTextChangedListener(new EmailTextWatcher(this));
		nameEdit.addTextChangedListener(new NameTextWatcher(this));

	}

	/**
	 * Hides the picker only if it has been built, but always hides the overlay; dialogLayout must
	 * already be bound by bindViews.
	 */
	public void hideIndustryPicker() {
		if (industryPicker != null) {
			industryPicker.setVisibility(View.GONE);
		}

		dialogLayout.setVisibility(View.GONE);
	}

	private EditText brandEdit;

	private void hideKeyboard() {

		try {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	/**
	 * The request carries no parameters and is tagged 100; onClick calls this only while
	 * industryPicker is still null.
	 */
	private void loadIndustries() {

		Map<String, Object> queryParams = new HashMap<String, Object>();

		MapRequest request = new MapRequest("http://www.server.example/user_mobile/house/industryAllList.do", queryParams);

		request.setListener(this);

		TaskEvent event = new TaskEvent(100, request);

		TaskQueue.getInstance().enqueue(event);

		((BaseActivity) getActivity()).showSloadingDialog(true);
	}

	/**
	 * 下一步
	 */
	private void submitCompanyInfo() {

		// Brand is optional and is stored even when empty.
		String brand = brandEdit.getText().toString().trim();

		((UserEntity) registrationHost.initTitleBar()).setBrand(brand);

		String name = nameEdit.getText().toString().trim();

		// Name must be non-empty after trimming; each field is stored as soon as it passes, so
		// earlier ones stay stored if a later check fails.
		if ("".equals(name)) {
			Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
			return;
		}

		((UserEntity) registrationHost.initTitleBar()).setRealName(name);

		String email = emailEdit.getText().toString().trim();

		if (!PhoneValidator.isValidEmail(email)) {

			Toast.makeText(getActivity(), "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
			return;
		}

		((UserEntity) registrationHost.initTitleBar()).setEmail(email);

		// Reached only when both name and email pass.
		registrationHost.onProgress(3);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.register_2_inductry:

			hideKeyboard();

			// Once onAdded has built the picker, taps reuse it instead of reloading the list.
			if (industryPicker != null) {
				dialogLayout.setVisibility(View.VISIBLE);
				industryPicker.setVisibility(View.VISIBLE);
			} else {
				loadIndustries();
			}

			break;
		case R.id.register_2_net_step_btn:

			hideKeyboard();

			submitCompanyInfo();

			break;

		}

	}

	@Override
	public void onAdded(Task task) {

		Activity activity = getActivity();

		// If the fragment has been detached, getActivity() is null and the reply is dropped.
		if (activity == null) {
			return;
		}

		((BaseActivity) activity).showSloadingDialog(false);

		// The payload string is parsed into a list of top-level categories, each carrying its own
		// children list.
		TypeToken<Response<List<HouseTwoTypeEntity>>> tt = new TypeToken<Response<List<HouseTwoTypeEntity>>>() {
		};
		Response<List<HouseTwoTypeEntity>> response = new Gson().fromJson(task.getPayload().toString(), tt.getType());
		if (response.data != null) {
			final List<HouseTwoTypeEntity> requirements = response.data;

			Map<HouseTwoTypeEntity, List<HouseTwoTypeEntity>> categoryMap = new HashMap<HouseTwoTypeEntity, List<HouseTwoTypeEntity>>();

			HouseTwoTypeEntity entityc = null;
			// Each category gets a new entry with id 0 and content "不限" at index 0 of its
			// children, so children [A, B] become ["不限", A, B]; the map links each category to
			// that same extended list.
			for (int i = 0; i < requirements.size(); i++) {

				entityc = new HouseTwoTypeEntity();

				entityc.setId(0);
				entityc.setContent("不限");

				requirements.get(i).getChildren().add(0, entityc);

				categoryMap.put(requirements.get(i), requirements.get(i).getChildren());

			}

			// Setting industryPicker here, with an IndustryPickListener bound to this fragment and
			// the two item layout ids, makes later taps show it rather than reload.
			industryPicker = new DoubleListLinearLayout(activity, requirements, categoryMap, new IndustryPickListener(this),
					R.layout.item_selectelemnt3, R.id.item_selectelement_des);

			// Adding the picker to the screen is posted to the UI thread through
			// IndustryViewAddTask.
			activity.runOnUiThread(new IndustryViewAddTask(this));

		}
	}

	@Override
	public void onRemoved(Task task) {

	}
}
