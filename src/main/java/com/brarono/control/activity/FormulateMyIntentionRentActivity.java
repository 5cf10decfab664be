/*
 * Builds a screen where the user picks four values from pop-up lists and saves them to the server.
 * onCreate needs a nonzero "type" extra, enqueues a request of kind 69, then builds four
 * DoubleListLinearLayout lists that all live inside one shared overlay layout. Tapping a label
 * shows the overlay with only its own list. The sure button sends the four id fields and the type
 * as a kind-121 request. onAdded posts that reply to the UI thread, where handleSaveResult reads
 * it.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.data.ListOptionHolder;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要制定个人意向
 */

public class FormulateMyIntentionRentActivity extends BaseActivity implements
		View.OnClickListener, ItemListener {

	/**
	 * Its text is set from type in initTitleBar.
	 */
	private TextView titleText;
	/**
	 * These four labels open the overlay, each with its matching list.
	 */
	private TextView industryText;
	private TextView categoryText;
	private TextView statusText;
	private TextView projectNatureText;

	private TextView sureButton;

	/**
	 * The overlay that holds all four lists; tapping it directly hides it. It is looked up in
	 * initTitleBar, which must run before any list is added to it.
	 */
	RelativeLayout dialogLayout;

	private DoubleListLinearLayout industryList;
	private DoubleListLinearLayout categoryList;
	private DoubleListLinearLayout statusList;
	private DoubleListLinearLayout projectNatureList;

	/**
	 * These four values are what submit sends. They are package-private, so the listener classes
	 * built with this activity can set them; any value never set goes out as 0.
	 */
	int houseStatus;
	int industryCategoryId;
	int houseTypeCategoryId;
	int projectNatureCategoryId;

	// 1、新项目团购，2、全部项目，3、全国项目
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_formulate_my_intention_rent);
		type = this.getIntent().getIntExtra("type", 0);
		// A missing extra reads as 0, so the screen closes with a toast and returns before any
		// view is bound or any list is built.
		if (type == 0) {
			this.finish();
			Toast.makeText(this, "参数不对", Toast.LENGTH_SHORT).show();
			return;
		}
		// The request goes out with an empty parameter map as kind 69; onAdded only hides the
		// loading dialog for that kind.
		Map<String, Object> map = new HashMap<String, Object>();
		MapRequest request = new MapRequest(
				"http://www.estate-app.example/user_mobile/houseCategory/industryCategorys.do", map);
		request.setListener(this);
		TaskEvent task = new TaskEvent(69, request);
		TaskQueue.getInstance().enqueue(task);

		// initTitleBar goes first because it finds dialogLayout, and the list builders add their
		// views to it.
		initTitleBar();
		initDialogs();
		initCategoryList();
		initStatusList();
		initProjectNatureList();

	}

	/**
	 * Binds the views and routes all their clicks to onClick; types 1 to 3 each pick a title
	 * string, and any other nonzero type keeps the layout's title.
	 */
	void initTitleBar() {
		titleText = (TextView) findViewById(R.id.titlebar_text);
		industryText = (TextView) findViewById(R.id.afmir_hang_ye_text);
		categoryText = (TextView) findViewById(R.id.afmir_lei_bie_text);
		statusText = (TextView) findViewById(R.id.afmir_zhuang_tai_text);
		projectNatureText = (TextView) findViewById(R.id.afmir_xiangmu_xinzhi_text);
		sureButton = (TextView) findViewById(R.id.afmir_sure);

		findViewById(R.id.main_back).setOnClickListener(this);
		industryText.setOnClickListener(this);
		categoryText.setOnClickListener(this);
		statusText.setOnClickListener(this);
		projectNatureText.setOnClickListener(this);
		sureButton.setOnClickListener(this);

		dialogLayout = (RelativeLayout) findViewById(R.id.afmir_dialog_layout);
		dialogLayout.setOnClickListener(this);

		if (type == 1) {
			titleText.setText("新项目团购");
		} else if (type == 2) {
			titleText.setText("全部项目");
		} else if (type == 3) {
			titleText.setText("全国项目");
		}
	}

	/**
	 * The industry list shows HouseDataHolder's shop types.
	 */
	private void initDialogs() {
		List<HouseTypeEntity> houseTypes = HouseDataHolder.getInstance()
				.getShopTypes();
		FormulateMyIntentionRentHangYeListener iListener = new FormulateMyIntentionRentHangYeListener(
				this);
		this.industryList = new DoubleListLinearLayout(this, houseTypes,
				iListener, R.layout.item_selectelemnt3,
				R.id.item_selectelement_des);
		dialogLayout.addView(this.industryList);
	}

	/**
	 * The category list shows HouseDataHolder's location types.
	 */
	private void initCategoryList() {
		List<HouseTypeEntity> houseTypes = HouseDataHolder.getInstance()
				.getLocationTypes();
		FormulateMyIntentionRentCategoryListener iListener = new FormulateMyIntentionRentCategoryListener(
				this);
		this.categoryList = new DoubleListLinearLayout(this, houseTypes,
				iListener, R.layout.item_selectelemnt3,
				R.id.item_selectelement_des);
		dialogLayout.addView(this.categoryList);
	}

	/**
	 * Type 2 builds the status list from ListOptionHolder status items with the first status
	 * listener; every other type uses location types with the second listener. Either branch
	 * assigns statusList, which onClick needs.
	 */
	private void initStatusList() {
		if (type == 2) {
			List<? extends DoubleListUseEntity> houseTypes = ListOptionHolder.getInstance()
					.getStatusItems();
			FormulateMyIntentionRentStatusListener iListener = new FormulateMyIntentionRentStatusListener(
					this);
			this.statusList = new DoubleListLinearLayout(this, houseTypes,
					iListener, R.layout.item_selectelemnt3,
					R.id.item_selectelement_des);
			dialogLayout.addView(this.statusList);
		} else {
			List<HouseTypeEntity> houseTypes = HouseDataHolder.getInstance()
					.getLocationTypes();
			FormulateMyIntentionRentStatusSecondListener iListener = new FormulateMyIntentionRentStatusSecondListener(
					this);
			this.statusList = new DoubleListLinearLayout(this, houseTypes,
					iListener, R.layout.item_selectelemnt3,
					R.id.item_selectelement_des);
			dialogLayout.addView(this.statusList);
		}
	}

	/**
	 * Four fixed options with ids 0 to 3 are built in place rather than fetched. The first option
	 * has id 0, the same value the field holds before any pick.
	 */
	private void initProjectNatureList() {
		List<HouseTypeEntity> houseTypes = new ArrayList<HouseTypeEntity>();
		houseTypes.add(new HouseTypeEntity("不限", 0));
		houseTypes.add(new HouseTypeEntity("全国性品牌", 1));
		houseTypes.add(new HouseTypeEntity("区域性品牌", 2));
		houseTypes.add(new HouseTypeEntity("地方品牌", 3));

		FormulateMyIntentionRentProjectListener iListener = new FormulateMyIntentionRentProjectListener(
				this);
		this.projectNatureList = new DoubleListLinearLayout(this, houseTypes,
				iListener, R.layout.item_selectelemnt3,
				R.id.item_selectelement_des);
		dialogLayout.addView(this.projectNatureList);
	}

	/**
	 * Each label shows the overlay and exactly one of the four lists. Tapping the overlay hides
	 * only the overlay, so the next label tap resets which list shows.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.afmir_hang_ye_text:
			dialogLayout.setVisibility(View.VISIBLE);
			this.industryList.setVisibility(View.VISIBLE);
			this.categoryList.setVisibility(View.GONE);
			this.statusList.setVisibility(View.GONE);
			this.projectNatureList.setVisibility(View.GONE);
			break;
		case R.id.afmir_lei_bie_text:
			dialogLayout.setVisibility(View.VISIBLE);
			this.industryList.setVisibility(View.GONE);
			this.categoryList.setVisibility(View.VISIBLE);
			this.statusList.setVisibility(View.GONE);
			this.projectNatureList.setVisibility(View.GONE);
			break;
		case R.id.afmir_zhuang_tai_text:
			dialogLayout.setVisibility(View.VISIBLE);
			this.industryList.setVisibility(View.GONE);
			this.categoryList.setVisibility(View.GONE);
			this.statusList.setVisibility(View.VISIBLE);
			this.projectNatureList.setVisibility(View.GONE);
			break;
		case R.id.afmir_xiangmu_xinzhi_text:
			dialogLayout.setVisibility(View.VISIBLE);
			this.industryList.setVisibility(View.GONE);
			this.categoryList.setVisibility(View.GONE);
			this.projectNatureList.setVisibility(View.VISIBLE);
			this.statusList.setVisibility(View.GONE);
			break;
		case R.id.afmir_sure:
			submit();
			break;
		case R.id.afmir_dialog_layout:
			dialogLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the five values as kind 121 and shows the loading dialog; onAdded hides it when a
	 * reply arrives.
	 */
	private void submit() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("houseIndustryCategoryId", industryCategoryId);
		map.put("houseProjectNatureCategoryId", projectNatureCategoryId);
		map.put("houseStatus", houseStatus);
		map.put("houseTypeCategoryId", houseTypeCategoryId);
		map.put("type", type);

		MapRequest request = new MapRequest(
				"http://www.estate-app.example/user_mobile/userCustomize/save.do", map);
		request.setListener(this);
		TaskEvent task = new TaskEvent(121, request);
		TaskQueue.getInstance().enqueue(task);
		this.showSloadingDialog(true);
	}

	// 保存结果
	void handleSaveResult(String entiretyString) {
		// The server message is always shown, and only status 1 sets result code 100 and closes
		// the screen. A body that is not JSON, or lacks "message" or "status", is printed and a
		// failure toast is shown.
		try {
			JSONObject response = new JSONObject(entiretyString);
			Toast.makeText(this, response.getString("message"),
					Toast.LENGTH_SHORT).show();
			int status = response.getInt("status");
			if (status == 1) {
				setResult(100, new Intent());
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	// ////////////////////////////////////////后台
	@Override
	public void onAdded(Task task) {
		// The loading dialog is hidden for every kind of reply, including kind 69.
		this.showSloadingDialog(false);
		switch (task.getKind()) {
		case 69:

			break;
		// Kind 121 and any kind not listed fall through to default. The payload text is passed to
		// a runnable run on the UI thread, which hands it on for reading.
		case 121:
		default:
			String entiretyString = task.getPayload().toString();
			runOnUiThread(new FormulateMyIntentionRentRefreshRunnable(this,entiretyString));
			break;

		}
	}

	@Override
	public void onRemoved(Task task) {

	}

}
