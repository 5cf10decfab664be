/*
 * Shows one HouseModel passed in the intent under "model": its image, name, price, area,
 * description, up to three tags and one row per consultant. onCreate calls initTitleBar, which
 * binds every view, fills them through bindData and then calls initDialogs. initDialogs posts the
 * model id through the shared TaskQueue and shows a loading dialog. When the task completes,
 * onAdded hides the dialog and runs a HouseModelParser on the JSON payload on the UI thread. The
 * back button finishes, and the calculator button opens CalculatorActivity.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.net.MapRequest;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.entity.HouseModel;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.adapter.photo.PhotoImageLoader;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class HouseTypeActivity extends BaseLoadingActivity implements
		View.OnClickListener, ItemListener {

	/**
	 * Read from the intent in initTitleBar and dereferenced by both bindData and initDialogs, so
	 * it must be set before either runs.
	 */
	HouseModel houseModel;

	private View backButton;

	/**
	 * Each of these three listeners is created once and shared by every consultant row; each gets
	 * its consultant from the clicked view's tag, which addConsultant sets.
	 */
	private View.OnClickListener callClickListener = new CallConsultantListener(
			this);

	private View.OnClickListener consultClickListener = new ChatConsultantListener(
			this);
	private View.OnClickListener itemClickListener = new ConsultantInfoClickListener(
			this);

	private CubeImageView bigImage;

	private TextView titleTextOne;

	private TextView titleText;
	private TextView statusText;
	private TextView orientationTextOne;
	private TextView orientationTextTwo;
	private TextView orientationTextThree;
	private TextView priceText;
	private TextView describeText;
	private TextView addressText;
	private TextView fitmentText;
	private TextView areaText;
	private TextView distributionText;

	private LinearLayout addViewLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_type);
		initTitleBar();

	}

	private void initTitleBar() {
		houseModel = (HouseModel) getIntent().getSerializableExtra("model");

		backButton = findViewById(R.id.activity_house_type_back_btn);
		backButton.setOnClickListener(this);
		findViewById(R.id.activity_house_type_house_calculator)
				.setOnClickListener(this);

		bigImage = (CubeImageView) findViewById(R.id.activity_house_type_big_image);

		titleTextOne = (TextView) findViewById(R.id.activity_house_type_house_title_1);

		titleText = (TextView) findViewById(R.id.activity_house_type_house_title);
		statusText = (TextView) findViewById(R.id.activity_house_type_house_status);

		orientationTextOne = (TextView) findViewById(R.id.activity_house_type_house_orientation_1);
		orientationTextTwo = (TextView) findViewById(R.id.activity_house_type_house_orientation_2);
		orientationTextThree = (TextView) findViewById(R.id.activity_house_type_house_orientation_3);

		priceText = (TextView) findViewById(R.id.activity_house_type_house_price);
		describeText = (TextView) findViewById(R.id.activity_house_type_describe);

		addressText = (TextView) findViewById(R.id.activity_house_type_address);
		fitmentText = (TextView) findViewById(R.id.activity_house_type_fitment_status);
		areaText = (TextView) findViewById(R.id.activity_house_type_area);
		distributionText = (TextView) findViewById(R.id.activity_house_type_distribution);

		addViewLayout = (LinearLayout) findViewById(R.id.activity_house_type_add_view_layout);

		// bindData has to follow all the findViewById calls above because it writes into those
		// fields.
		bindData();
		initDialogs();

	}

	private void initDialogs() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("modelId", houseModel.getModelId());
		MapRequest request = new MapRequest("http://www.house-app.example/user_mobile/house/modelDetail.do", params);
		request.setListener(this);
		// The event carries id 1. onAdded does not check the id, so any task completed on this
		// listener is treated as the model detail reply.
		TaskEvent event = new TaskEvent(1, request);
		TaskQueue.getInstance().enqueue(event);
		showSloadingDialog(true);
	}

	final void bindData() {
		bigImage.loadImage(SddApplication.getImageLoader(),
				ImageUrls.toScaledImageUrl(houseModel.getModelImageUrl(), 640, 480));
		new PhotoImageLoader(bigImage).setScaleType(ImageView.ScaleType.FIT_CENTER);
		titleTextOne.setText(houseModel.getModelName());
		titleText.setText(houseModel.getModelName());

		// mode defaults to 1 when the extra is absent. Mode 2 shows the rent price, and mode 3 or
		// any other value shows the buy price.
		int mode = getIntent().getIntExtra("mode", 1);

		if (mode == 2) {
			// intValue truncates toward zero, so a price below 1 counts as not set and shows 待定. A
			// buy price of 8000 shows "8000元/㎡".
			if (houseModel.getRentPrice().intValue() > 0) {
				priceText.setText(houseModel.getRentPrice() + "元/㎡");
			} else {
				priceText.setText("待定");
			}
		} else if (mode == 3) {
			if (houseModel.getBuyPrice().intValue() > 0) {
				priceText.setText(houseModel.getBuyPrice() + "元/㎡");
			} else {
				priceText.setText("待定");
			}
		} else {
			if (houseModel.getBuyPrice().intValue() > 0) {
				priceText.setText(houseModel.getBuyPrice() + "元/㎡");
			} else {
				priceText.setText("待定");
			}
		}
		fitmentText.setText(houseModel.getDecoration());
		// A zero or negative area shows 待定 instead of a number; an area of 90 shows "90㎡".
		if (houseModel.getArea() > 0) {
			areaText.setText(houseModel.getArea() + "㎡");
		} else {
			areaText.setText("待定");
		}

		distributionText.setText(houseModel.getHouseUnit());
		addressText.setText(houseModel.getRegionName());
		// Both a null and an empty description fall back to 暂无.
		if (houseModel.getDescription() == null
				|| "".equals(houseModel.getDescription())) {
			describeText.setText("暂无");
		} else {
			describeText.setText(houseModel.getDescription());
		}
		// Only indices 0 to 2 match a case, so at most three tags are shown, one per orientation
		// view. Later tags are skipped, and views without a tag keep the visibility set in the
		// layout.
		for (int i = 0; i < houseModel.getTags().size(); i++) {
			switch (i) {
			case 0:
				orientationTextOne.setVisibility(View.VISIBLE);
				orientationTextOne.setText(houseModel.getTags().get(i)
						.getTagName());
				break;
			case 1:
				orientationTextTwo.setVisibility(View.VISIBLE);
				orientationTextTwo.setText(houseModel.getTags().get(i)
						.getTagName());
				break;
			case 2:
				orientationTextThree.setVisibility(View.VISIBLE);
				orientationTextThree.setText(houseModel.getTags().get(i)
						.getTagName());
				break;
			}
		}
		// Existing consultant rows are removed first, so a repeated call to bindData replaces the
		// rows instead of appending duplicates.
		addViewLayout.removeAllViews();
		for (int i = 0; i < houseModel.getConsultants().size(); i++) {
			addConsultant(houseModel.getConsultants().get(i));
		}
	}

	private void addConsultant(HouseConsultant consultant) {
		// The row is inflated without a parent and gets attached only by the addView call at the
		// end.
		View view = getLayoutInflater().inflate(
				R.layout.item_house_type_add_view, null);
		LinearLayout l1 = (LinearLayout) view
				.findViewById(R.id.activity_house_type_consult_layout);
		// The same consultant is set as the tag on the consult button, the call button and the
		// whole row, so whichever listener fires can read it.
		l1.setTag(consultant);
		l1.setOnClickListener(consultClickListener);
		LinearLayout l2 = (LinearLayout) view
				.findViewById(R.id.activity_house_type_call_layout);
		l2.setTag(consultant);
		l2.setOnClickListener(callClickListener);
		TextView nameText = (TextView) view
				.findViewById(R.id.activity_house_type_people_name);
		nameText.setText(consultant.getRealName());
		CubeImageView icon = (CubeImageView) view
				.findViewById(R.id.activity_house_type_head_icon);
		icon.loadImage(SddApplication.getImageLoader(), consultant.getIcon());
		view.setTag(consultant);
		view.setOnClickListener(itemClickListener);
		addViewLayout.addView(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_house_type_back_btn:
			finish();
			break;
		case R.id.activity_house_type_house_calculator:
			startActivity(new Intent(HouseTypeActivity.this,
					CalculatorActivity.class));
			break;

		}
	}

	@Override
	public void onAdded(Task task) {
		String json = task.getPayload().toString();
		Log.d("HouseTypeActivity", "json===" + json);
		// The dialog is hidden here, on the calling thread, before parsing is handed to the UI
		// thread.
		showSloadingDialog(false);
		// runOnUiThread runs the parser at once when already on the UI thread and otherwise posts
		// it.
		runOnUiThread(new HouseModelParser(this, json));
	}

	@Override
	public void onRemoved(Task task) {
	}
}
