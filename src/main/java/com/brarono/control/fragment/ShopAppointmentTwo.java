/*
 * Collects a second group of appointment details: industry categories, a job title and brand,
 * company and department text. Once the activity exists, it parses two fixed JSON catalogs with
 * Gson into Response lists and builds a two-level industry picker and a one-level job picker. Both
 * pickers are hidden children of a dialog overlay in the activity. Clicks on the industry and job
 * fields show the overlay. The next-step button writes the chosen ids and trimmed text into the
 * AppointmentEntity returned by the host's initTitleBar() and then calls the host's onProgress.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.AppointmentEntity;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.PostTypeEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.callback.ResultCallback;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * Fragment that acts as its own click listener for the industry field, job field and next-step
 * button; the reset button inside the industry popup uses a separate listener that is given this
 * fragment.
 */
public class ShopAppointmentTwo extends Fragment implements View.OnClickListener {

	View rootView;

	/**
	 * Hosting activity, set in onAttach; submitAppointment reaches the shared AppointmentEntity
	 * and reports progress through it.
	 */
	ResultCallback host;
	/**
	 * Industry ids copied into the appointment on submit; submitAppointment copies whatever the
	 * list holds at that moment.
	 */
	List<Integer> userIndustryCategoryIds = new ArrayList<Integer>();
	/**
	 * Overlay container found in the activity's layout, not in rootView; both pickers are added to
	 * it and it is shown or hidden as a whole.
	 */
	RelativeLayout dialogLayout;
	DoubleListLinearLayout industryLayout;
	DoubleListLinearLayout jobLayout;
	private LinearLayout customerTypeFirstLayout;
	private EditText brandEditText;
	private EditText companyEditText;
	private EditText departmentEditText;
	/**
	 * Inflated popup that wraps industryLayout in customerTypeFirstLayout and also holds the reset
	 * and OK buttons; it is created in initViews even if the industry data never loads.
	 */
	View industryPopupView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails when the activity does not implement ResultCallback, so a wrong host
			// stops at attach time rather than at the first submit.
			host = (ResultCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implements ProjectReleaseInterface");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.shop_appointemtment_2, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();

		// Fixed job catalog in the Response format: five entries with postCategoryId 1 to 5, each
		// with sort 0, plus status and message fields.
		String postTypes = "{\"totalSize\":5,\"currentSize\":5,\"totalPage\":1,\"currentPage\":1,\"data\":[{\"postCategoryId\":1,\"categoryName\":\"总裁\",\"sort\":0},{\"postCategoryId\":2,\"categoryName\":\"总经理\",\"sort\":0},{\"postCategoryId\":3,\"categoryName\":\"总监\",\"sort\":0},{\"postCategoryId\":4,\"categoryName\":\"经理\",\"sort\":0},{\"postCategoryId\":5,\"categoryName\":\"其他\",\"sort\":0}],\"status\":1,\"message\":\"返回用户职位类别列表！\"}";
		loadPostTypes(postTypes);

		// Fixed two-level industry catalog: eight parents with parentId 0, each holding a children
		// array whose entries give their parent's id as parentId.
		String industry = "{\"totalSize\":8,\"currentSize\":8,\"totalPage\":1,\"currentPage\":1,\"data\":[{\"industryCategoryId\":1,\"categoryName\":\"主力店\",\"parentId\":0,\"sort\":1,\"children\":[{\"industryCategoryId\":9,\"categoryName\":\"家居主力店\",\"parentId\":1,\"sort\":9},{\"industryCategoryId\":10,\"categoryName\":\"建材主力店\",\"parentId\":1,\"sort\":10},{\"industryCategoryId\":11,\"categoryName\":\"小商品主力店\",\"parentId\":1,\"sort\":11},{\"industryCategoryId\":12,\"categoryName\":\"灯饰主力店\",\"parentId\":1,\"sort\":12},{\"industryCategoryId\":13,\"categoryName\":\"餐饮主力店\",\"parentId\":1,\"sort\":13}]},{\"industryCategoryId\":2,\"categoryName\":\"餐饮\",\"parentId\":0,\"sort\":2,\"children\":[{\"industryCategoryId\":14,\"categoryName\":\"中餐\",\"parentId\":2,\"sort\":14},{\"industryCategoryId\":15,\"categoryName\":\"西餐\",\"parentId\":2,\"sort\":15},{\"industryCategoryId\":16,\"categoryName\":\"快餐\",\"parentId\":2,\"sort\":16},{\"industryCategoryId\":17,\"categoryName\":\"特色餐饮\",\"parentId\":2,\"sort\":17},{\"industryCategoryId\":18,\"categoryName\":\"咖啡茶艺\",\"parentId\":2,\"sort\":18},{\"industryCategoryId\":19,\"categoryName\":\"私人会所\",\"parentId\":2,\"sort\":19},{\"industryCategoryId\":20,\"categoryName\":\"酒吧\",\"parentId\":2,\"sort\":20},{\"industryCategoryId\":21,\"categoryName\":\"其他\",\"parentId\":2,\"sort\":21}]},{\"industryCategoryId\":3,\"categoryName\":\"家居建材\",\"parentId\":0,\"sort\":3,\"children\":[{\"industryCategoryId\":22,\"categoryName\":\"家具\",\"parentId\":3,\"sort\":22},{\"industryCategoryId\":23,\"categoryName\":\"家装\",\"parentId\":3,\"sort\":23},{\"industryCategoryId\":24,\"categoryName\":\"家纺\",\"parentId\":3,\"sort\":24},{\"industryCategoryId\":25,\"categoryName\":\"家饰\",\"parentId\":3,\"sort\":25},{\"industryCategoryId\":26,\"categoryName\":\"建材\",\"parentId\":3,\"sort\":26}]},{\"industryCategoryId\":4,\"categoryName\":\"酒店\",\"parentId\":0,\"sort\":4,\"children\":[{\"industryCategoryId\":27,\"categoryName\":\"超星级酒店\",\"parentId\":4,\"sort\":27},{\"industryCategoryId\":28,\"categoryName\":\"商务型酒店\",\"parentId\":4,\"sort\":28},{\"industryCategoryId\":29,\"categoryName\":\"经济型酒店\",\"parentId\":4,\"sort\":29},{\"industryCategoryId\":30,\"categoryName\":\"会议/会展酒店\",\"parentId\":4,\"sort\":30},{\"industryCategoryId\":31,\"categoryName\":\"度假型酒店\",\"parentId\":4,\"sort\":31},{\"industryCategoryId\":32,\"categoryName\":\"产权式酒店\",\"parentId\":4,\"sort\":32},{\"industryCategoryId\":33,\"categoryName\":\"农家乐或其他\",\"parentId\":4,\"sort\":33}]},{\"industryCategoryId\":5,\"categoryName\":\"专业店\",\"parentId\":0,\"sort\":5,\"children\":[{\"industryCategoryId\":34,\"categoryName\":\"家电\",\"parentId\":5,\"sort\":34},{\"industryCategoryId\":35,\"categoryName\":\"IT/通讯\",\"parentId\":5,\"sort\":35},{\"industryCategoryId\":36,\"categoryName\":\"日化\",\"parentId\":5,\"sort\":36},{\"industryCategoryId\":37,\"categoryName\":\"运动户外用品店\",\"parentId\":5,\"sort\":37},{\"industryCategoryId\":38,\"categoryName\":\"办公用品店\",\"parentId\":5,\"sort\":38},{\"industryCategoryId\":39,\"categoryName\":\"药店\",\"parentId\":5,\"sort\":39},{\"industryCategoryId\":40,\"categoryName\":\"鲜花礼品店\",\"parentId\":5,\"sort\":40},{\"industryCategoryId\":41,\"categoryName\":\"宠物用品店\",\"parentId\":5,\"sort\":41},{\"industryCategoryId\":42,\"categoryName\":\"图书音像店\",\"parentId\":5,\"sort\":42},{\"industryCategoryId\":43,\"categoryName\":\"副食店\",\"parentId\":5,\"sort\":43},{\"industryCategoryId\":44,\"categoryName\":\"眼镜店\",\"parentId\":5,\"sort\":44},{\"industryCategoryId\":46,\"categoryName\":\"其他\",\"parentId\":5,\"sort\":46}]},{\"industryCategoryId\":6,\"categoryName\":\"卖场\",\"parentId\":0,\"sort\":6,\"children\":[{\"industryCategoryId\":47,\"categoryName\":\"家居卖场\",\"parentId\":6,\"sort\":47},{\"industryCategoryId\":48,\"categoryName\":\"建材卖场\",\"parentId\":6,\"sort\":48},{\"industryCategoryId\":49,\"categoryName\":\"小商品卖场\",\"parentId\":6,\"sort\":49},{\"industryCategoryId\":50,\"categoryName\":\"灯饰卖场\",\"parentId\":6,\"sort\":50},{\"industryCategoryId\":51,\"categoryName\":\"汽车汽配卖场\",\"parentId\":6,\"sort\":51},{\"industryCategoryId\":52,\"categoryName\":\"数码城\",\"parentId\":6,\"sort\":52},{\"industryCategoryId\":53,\"categoryName\":\"超市\",\"parentId\":6,\"sort\":53},{\"industryCategoryId\":54,\"categoryName\":\"百货\",\"parentId\":6,\"sort\":54},{\"industryCategoryId\":55,\"categoryName\":\"饰品/化妆品\",\"parentId\":6,\"sort\":55},{\"industryCategoryId\":56,\"categoryName\":\"鞋/皮具/箱包\",\"parentId\":6,\"sort\":56},{\"industryCategoryId\":57,\"categoryName\":\"服装卖场\",\"parentId\":6,\"sort\":57},{\"industryCategoryId\":58,\"categoryName\":\"日用品大卖场\",\"parentId\":6,\"sort\":58}]},{\"industryCategoryId\":7,\"categoryName\":\"休闲娱乐\",\"parentId\":0,\"sort\":7,\"children\":[{\"industryCategoryId\":59,\"categoryName\":\"影院\",\"parentId\":7,\"sort\":59},{\"industryCategoryId\":60,\"categoryName\":\"健身中心\",\"parentId\":7,\"sort\":60},{\"industryCategoryId\":61,\"categoryName\":\"KTV娱乐城\",\"parentId\":7,\"sort\":61},{\"industryCategoryId\":62,\"categoryName\":\"洗浴中心\",\"parentId\":7,\"sort\":62},{\"industryCategoryId\":63,\"categoryName\":\"足疗按摩室\",\"parentId\":7,\"sort\":63},{\"industryCategoryId\":64,\"categoryName\":\"美容美发\",\"parentId\":7,\"sort\":64},{\"industryCategoryId\":65,\"categoryName\":\"SPA\",\"parentId\":7,\"sort\":65},{\"industryCategoryId\":66,\"categoryName\":\"电玩城\",\"parentId\":7,\"sort\":66},{\"industryCategoryId\":67,\"categoryName\":\"其他\",\"parentId\":7,\"sort\":67}]},{\"industryCategoryId\":8,\"categoryName\":\"专业服务\",\"parentId\":0,\"sort\":8,\"children\":[{\"industryCategoryId\":68,\"categoryName\":\"银行/金融服务\",\"parentId\":8,\"sort\":68},{\"industryCategoryId\":69,\"categoryName\":\"房屋中介\",\"parentId\":8,\"sort\":69},{\"industryCategoryId\":70,\"categoryName\":\"汽配及汽车美容店\",\"parentId\":8,\"sort\":70},{\"industryCategoryId\":71,\"categoryName\":\"婚纱摄影店\",\"parentId\":8,\"sort\":71},{\"industryCategoryId\":72,\"categoryName\":\"干洗连锁店\",\"parentId\":8,\"sort\":72},{\"industryCategoryId\":73,\"categoryName\":\"其他\",\"parentId\":8,\"sort\":73}]}],\"status\":1,\"message\":\"返回全部行业类别列表！\"}\n";
		Log.d("ShopAppointmentTwo", "industry===" + industry);
		// Any exception from parsing or building is caught and ignored; industryLayout then stays
		// null and the popup is never added to dialogLayout.
		try {
			loadIndustryList(industry);
		} catch (Exception e) {
		}

	}

	private void initViews() {
		// Found through getActivity(), so this id must be in the activity layout; a null result
		// would make the later addView and setVisibility calls throw.
		dialogLayout = (RelativeLayout) getActivity().findViewById(R.id.dialog_layout);
		industryPopupView = getActivity().getLayoutInflater().inflate(R.layout.item_customerstype3, null);
		customerTypeFirstLayout = (LinearLayout) industryPopupView.findViewById(R.id.item_customertype_first);
		rootView.findViewById(R.id.shop_appointment_2_net_step_btn).setOnClickListener(this);
		rootView.findViewById(R.id.shop_appointment_2_inductry).setOnClickListener(this);
		rootView.findViewById(R.id.shop_appointment_2_job).setOnClickListener(this);
		brandEditText = (EditText) rootView.findViewById(R.id.shop_appointment_2_brand);
		companyEditText = (EditText) rootView.findViewById(R.id.shop_appointment_2_commpany);
		departmentEditText = (EditText) rootView.findViewById(R.id.shop_appointment_2_department);
		// The OK button of the same popup is not wired here; it is passed to the
		// DoubleListLinearLayout built in loadIndustryList.
		industryPopupView.findViewById(R.id.item_customertype_reset).setOnClickListener(new ShopAppointmentTwoClickListener(this));
	}

	/**
	 * Hides both pickers and the overlay; the null checks let it run before the pickers have been
	 * built, but dialogLayout must already be set by initViews.
	 */
	public void hidePopups() {
		if (industryLayout != null) {
			industryPopupView.setVisibility(View.GONE);
		}
		if (jobLayout != null) {
			jobLayout.setVisibility(View.GONE);
		}
		dialogLayout.setVisibility(View.GONE);
	}

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		try {
			// If no view has focus, getCurrentFocus() returns null and the call throws; the empty
			// catch turns that into a no-op.
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	private void loadIndustryList(String industry) {
		// An anonymous TypeToken subclass keeps the nested generic type, so Gson fills data with
		// ShopTypeEntity objects instead of untyped maps.
		TypeToken<Response<List<ShopTypeEntity>>> token = new ShopTypeListToken(this);
		Response<List<ShopTypeEntity>> shopTypeData = new Gson().fromJson(industry, token.getType());
		// Maps each top-level category to its children so the second list can show the children of
		// the parent picked in the first.
		Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> shopTypeChildrenMap = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();

		if (shopTypeData.data == null) {
			Toast.makeText(getActivity(), "没有业态数据", Toast.LENGTH_SHORT).show();
		} else {
			// Each parent is a key holding its own children: the entry with industryCategoryId 1
			// maps to its five children, ids 9 to 13.
			for (int i = 0; i < shopTypeData.data.size(); i++) {
				shopTypeChildrenMap.put(shopTypeData.data.get(i), shopTypeData.data.get(i).getChildren());
			}

			// Two-level picker built from the parents, the child map, a selection listener, the
			// row layout and its text view, and the popup's OK button.
			industryLayout = new DoubleListLinearLayout(getActivity(), shopTypeData.data, shopTypeChildrenMap, new ShopAppointmentTwoIndustryListener(this),
					R.layout.item_selectelemnt3, R.id.item_selectelement_des, industryPopupView.findViewById(R.id.item_customertype_ok));
			// The popup starts hidden and is added to the overlay only on this path, so the
			// industry click shows it only after a successful load.
			industryPopupView.setVisibility(View.GONE);
			customerTypeFirstLayout.addView(industryLayout);
			dialogLayout.addView(industryPopupView);
		}
	}

	private void loadPostTypes(String jobs) {
		TypeToken<Response<List<PostTypeEntity>>> token = new PostTypeListToken(this);
		// Unlike the industry loader, there is no null check on data.data before it is passed on.
		Response<List<PostTypeEntity>> data = new Gson().fromJson(jobs, token.getType());

		// One-level picker with no child map; unlike the industry picker it goes straight into
		// dialogLayout with no wrapping popup view.
		jobLayout = new DoubleListLinearLayout(getActivity(), data.data, new ShopAppointmentTwoJobListener(this), R.layout.item_selectelemnt3, R.id.item_selectelement_des);
		jobLayout.setVisibility(View.GONE);
		dialogLayout.addView(jobLayout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_appointment_2_inductry:
			hideKeyboard();
			// industryPopupView is set in initViews whether or not the industry data loaded, so
			// this branch opens the overlay even when the picker was never added.
			if (industryPopupView != null) {
				industryPopupView.setVisibility(View.VISIBLE);
				dialogLayout.setVisibility(View.VISIBLE);
			} else {
				Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.shop_appointment_2_job:
			hideKeyboard();
			// The overlay is shown before the null check, so it appears even when there is no job
			// picker to show in it.
			dialogLayout.setVisibility(View.VISIBLE);
			if (jobLayout != null) {
				jobLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.shop_appointment_2_net_step_btn:
			// The keyboard is closed before each action so it does not cover the overlay.
			hideKeyboard();
			//下一步
			submitAppointment();
			break;
		}
	}

	/**
	 * Every write goes through a fresh host.initTitleBar() call cast to AppointmentEntity; the
	 * cast throws if the host returns another type.
	 */
	private void submitAppointment() {
		((AppointmentEntity) host.initTitleBar()).getUserIndustryCategoryIdList().clear();
		((AppointmentEntity) host.initTitleBar()).setUserIndustryCategoryIdList(new ArrayList<Integer>(userIndustryCategoryIds));

		// Leading and trailing spaces are dropped, so "  abc " is stored as "abc" and a field of
		// only spaces is stored as an empty string.
		String brandName = brandEditText.getText().toString().trim();
		((AppointmentEntity) host.initTitleBar()).setBrandName(brandName);
		String company = companyEditText.getText().toString().trim();
		((AppointmentEntity) host.initTitleBar()).setCompany(company);
		String deptName = departmentEditText.getText().toString().trim();
		((AppointmentEntity) host.initTitleBar()).setDeptName(deptName);

		// Called only after every field has been written, so the host sees the complete entity
		// when it handles progress value 3.
		host.onProgress(3);
	}

}
