/*
 * Shows a read-only detail page for a project. A "pre_id" long extra makes it fetch the detail
 * from the server; the reply goes through onAdded to a ProjectBrowseParseRunnable on the UI
 * thread. Otherwise it draws a ProjectReleaseEntity from the "pre" extra, or an empty one, at once
 * through initTitleBar. initTitleBar reads only the release field, so that field must be set
 * before it runs. Fields that are null, zero or unmatched leave the layout's own text in place.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseTypeEntity;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

public class ProjectBrowse extends BaseActivity implements ItemListener {
	ProjectReleaseEntity release;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_browse);
		findViewById(R.id.main_back).setOnClickListener(new ProjectBrowseBackListener(this));
		// An absent extra gives the default -1, which picks the local-entity path below.
		Long id = getIntent().getLongExtra("pre_id", -1);
		Log.d("ProjectReleaseActivity", "id===" + id);
		if (id != -1) {
			// 请求服务器
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("houseFirstId", id);

			MapRequest request = new MapRequest("https://www.server.example/user_mobile/houseFirst/detail.do", params);
			request.setListener(this);
			// Task id 1 tags the detail request for this listener.
			TaskEvent task = new TaskEvent(1, request);
			TaskQueue.getInstance().enqueue(task);
			showSloadingDialog(true);
		} else {
			release = (ProjectReleaseEntity) getIntent().getSerializableExtra("pre");
			if (release == null) {
				// An empty entity keeps initTitleBar from failing on a null release; most views
				// then keep their layout text.
				release = new ProjectReleaseEntity();
			}
			initTitleBar();

		}

	}

	final void initTitleBar() {
		if (release.getHouseName() != null) {
			((TextView) findViewById(R.id.titlebar_text)).setText(release.getHouseName());
		}
		((CubeImageView) findViewById(R.id.apb_img)).loadImage(SddApplication.getImageLoader(),
				release.getDefaultImage());

		if (release.getHouseName() != null) {
			((TextView) findViewById(R.id.apr_browse_projiect_name)).setText(release
					.getHouseName());
		}
		if (release.getDevelopersName() != null) {
			((TextView) findViewById(R.id.apr_browse_developer_name)).setText(release
					.getDevelopersName());
		}
		if (release.getAddress() != null) {
			((TextView) findViewById(R.id.xiang_mu_dizhi)).setText(release.getAddress());
		}
		if (release.getHouseDescription() != null) {
			((TextView) findViewById(R.id.xiangmujianjie)).setText(release.getHouseDescription());
		}
		try {
			// Ids 1, 2 and 3 map to the group-buy, group-rent and release labels; other values
			// leave the label unset. Any exception while converting the id, such as a missing
			// value, is caught just below and only logged.
			switch (Integer.valueOf(release.getActivityCategoryId())) {
			case 1:
				((TextView) findViewById(R.id.hezuofangshi)).setText("新项目团购合作");
				break;
			case 2:
				((TextView) findViewById(R.id.hezuofangshi)).setText("新项目团租合作");
				break;
			case 3:
				((TextView) findViewById(R.id.hezuofangshi)).setText("新项目发布合作");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("ERROR", "ID为空");
		}

		// The value is followed by two spaces and the unit, so a price of 8000 shows "8000  元/㎡".
		if (release.getPrice() != null) {
			((TextView) findViewById(R.id.cankaojia)).setText(release.getPrice() + "  元/㎡");
		}
		if (release.getRentPrice() != null) {
			((TextView) findViewById(R.id.cankaozujing)).setText(release.getRentPrice() + "  元/㎡");
		}
		if (release.getMerchantsState() != null) {
			((TextView) findViewById(R.id.zhao_shang_zhuang_tai_jie_dian)).setText(release
					.getMerchantsState());
		}
		// A time of 0 or below (step two keeps -1 for a date not picked) means unset, so that
		// date is not shown.
		if (release.getOpenedTime() > 0) {
			((TextView) findViewById(R.id.pr2_opened_text)).setText(AppUtil.formatDate(release
					.getOpenedTime()));
		}
		if (release.getOpeningTime() > 0) {
			((TextView) findViewById(R.id.pr2_opening_text)).setText(AppUtil.formatDate(release
					.getOpeningTime()));
		}
		// intValue drops the fraction, so a fractional plan area of 12.7 shows "12  万㎡".
		if (release.getPlanArea() != null) {
			((TextView) findViewById(R.id.pr2_planarea)).setText(release.getPlanArea().intValue() + "  万㎡");
		}
		if (release.getBuildingArea() != null) {
			((TextView) findViewById(R.id.pr2_buildingarea))
					.setText(release.getBuildingArea().intValue() + "  万㎡");
		}
		if (release.getPlanFormat() != null) {
			((TextView) findViewById(R.id.pr2_format_text)).setText(release.getPlanFormat());
		}
		// The project type whose id equals typeCategoryId (the step-two type list) supplies the
		// label; with no match the label is left unchanged.
		for (int i = 0; i < HouseDataHolder.getProjectCategories().size(); i++) {
			if (((HouseTypeEntity) HouseDataHolder.getProjectCategories().get(i)).getId() == release
					.getTypeCategoryId()) {
				((TextView) findViewById(R.id.pr2_type_text)).setText(((HouseTypeEntity) HouseDataHolder.getProjectCategories().get(i)).getContent());
				break;
			}
		}
		// Nature ids 1 to 3 map to national, regional and local brand; any other id leaves the
		// text unchanged.
		if (release.getProjectNatureCategoryId() == 1) {
			((TextView) findViewById(R.id.apm_propertytext)).setText("全国品牌");
		} else if (release.getProjectNatureCategoryId() == 2) {
			((TextView) findViewById(R.id.apm_propertytext)).setText("区域品牌");
		} else if (release.getProjectNatureCategoryId() == 3) {
			((TextView) findViewById(R.id.apm_propertytext)).setText("地方品牌");
		}
		// Here only exactly 0 counts as unset, unlike the opened and opening times, where any
		// value of 0 or below is hidden.
		if (release.getBuildingStartTime() != 0) {
			((TextView) findViewById(R.id.apm_starttime_text)).setText(AppUtil
					.formatDateTime(release.getBuildingStartTime()));
		}
		if (release.getPropertyAge() != null) {
			((TextView) findViewById(R.id.apm_property_year_edit))
					.setText(release.getPropertyAge());
		}
		if (release.getPublicRoundRate() != null) {
			((TextView) findViewById(R.id.apm_gongtan_mianji_edit)).setText(release
					.getPublicRoundRate());
		}
		if (release.getGreeningRate() != null) {
			((TextView) findViewById(R.id.apm_lv_hua_lv_edit)).setText(release.getGreeningRate());
		}
		if (release.getVolumeRate() != null) {
			((TextView) findViewById(R.id.apm_rongji_lv_edit)).setText(release.getVolumeRate());
		}
		// Prefixing "" turns the count into a CharSequence; passing a number straight to
		// setText(int) would treat it as a string resource id.
		if (release.getProperties() != 0) {
			((TextView) findViewById(R.id.apm_wuye_shuliang_edit)).setText(""
					+ release.getProperties());
		}
		if (release.getGroundParkingSpaces() != null) {
			((TextView) findViewById(R.id.apm_dishang_tingchewei_edit)).setText(release
					.getGroundParkingSpaces());
		}
		if (release.getUndergroundParkingSpaces() != null) {
			((TextView) findViewById(R.id.apm_dixia_tingchewei_edit)).setText(release
					.getUndergroundParkingSpaces());
		}
		if (release.getSurroundingCompetingProducts() != null) {
			((TextView) findViewById(R.id.apm_zhoubian_jingping_ziliao_edit)).setText(release
					.getSurroundingCompetingProducts());
		}
		if (release.getBusinessComment() != null) {
			((TextView) findViewById(R.id.apm_shanghu_pingjia_edit)).setText(release
					.getBusinessComment());
		}

	}

	/**
	 * Parsing and drawing of the server reply happen on the UI thread through the runnable.
	 */
	private void showDetailJson(String json) {
		runOnUiThread(new ProjectBrowseParseRunnable(this, json));
	}

	@Override
	public void onAdded(Task task) {
		// The loading dialog shown when the request was enqueued is hidden before the reply is
		// handed off.
		String json = task.getPayload().toString();
		Log.d("ProjectReleaseActivity", "json===" + json);
		showSloadingDialog(false);
		showDetailJson(json);
	}

	@Override
	public void onRemoved(Task task) {

	}

}
