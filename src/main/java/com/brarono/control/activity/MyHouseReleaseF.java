/*
 * Shows the user's published items in two tabbed lists, project releases and brand releases, each
 * filled from its own server request through the shared TaskQueue. onCreate builds both lists with
 * their adapters, then initTitleBar enqueues the kind-101 project request and loadBrands(0) the
 * kind-102 brand request. onAdded routes each reply by kind to a parse runnable posted on the UI
 * thread, passing it the raw JSON. The tab clicks call switchTab, which highlights one tab and
 * shows either its list or the shared no-data layout, depending on whether the backing list is
 * empty.
 */
package com.brarono.control.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyHouseReleaseF extends BaseActivity implements View.OnClickListener,
		ItemListener {
	/**
	 * Shared by both tabs: switchTab shows it whenever the selected tab's list is empty.
	 */
	LinearLayout noDataLayout;

	private ListView brandListView;
	BrandReleaseAdapter brandAdapter;

    ListView projectListView;
	ProjectReleaseAdapter projectAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_myrelease);
		findViewById(R.id.main_back).setOnClickListener(this);
		projectTab = (TextView) findViewById(R.id.main_tab_project);
		brandTab = (TextView) findViewById(R.id.main_tab_brand);
		projectTab.setOnClickListener(this);
		brandTab.setOnClickListener(this);

		noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        projectListView = (ListView) findViewById(R.id.amr_list);
		projectAdapter = new ProjectReleaseAdapter();
		projectListView.setAdapter(projectAdapter);

		brandListView = (ListView) findViewById(R.id.amr_list_brand);
		brandAdapter = new BrandReleaseAdapter();
		brandListView.setAdapter(brandAdapter);
		initTitleBar();
		// Brand releases are requested with type 0, after the project request has already been
		// enqueued.
		loadBrands(0);
	}

	private void initTitleBar() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The project request sends an empty body.
        MapRequest mapReq = new MapRequest("http://www.property.example/user_mobile/userHouseFirst/myPublish.do", map);
        mapReq.setListener(this);
        TaskEvent task = new TaskEvent(101, mapReq);
        TaskQueue.getInstance().enqueue(task);
        // Only the project request shows the loading dialog, and only a kind-101 reply hides it in
        // onAdded; the brand request and its reply leave the dialog alone.
        this.showLoadingDialog(true);
	}
	
	private void loadBrands(int type) {
		// Wraps type as {"params": {"type": type}} before enqueueing it as kind 102.
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("type", type);
		params.put("params", param);
		MapRequest mapReq = new MapRequest(
				"http://www.property.example/user_mobile/brandUser/myPublish.do", params);
		mapReq.setListener(this);
		TaskEvent task = new TaskEvent(102, mapReq);
		TaskQueue.getInstance().enqueue(task);
	}

    /**
     * Parsing and list updates happen inside the posted runnable on the UI thread; the JSON string
     * is passed unchanged.
     */
    private void showProjects(String json) {
        runOnUiThread(new MyHouseReleaseProjectParseRunnable(this, json));
    }

    private void showBrands(String json) {
		runOnUiThread(new MyHouseReleaseJoinParseRunnable(this, json));
	}

	@Override
	public void onAdded(Task task) {
		String obj = task.getPayload().toString();
		Log.d("MyReleaseActivity", "cm===" + obj);
		// Kinds other than 101 and 102 are logged and otherwise ignored.
		switch (task.getKind()) {
		case 101:
            this.showLoadingDialog(false);
			showProjects(obj);
			break;
		case 102:
			showBrands(obj);
			break;
		}
	}

    /**
     * Both lists start empty, so switchTab shows the no-data layout for a tab until its list has
     * entries.
     */
    List<ProjectReleaseEntity> projectReleases = new ArrayList<ProjectReleaseEntity>();
    List<MyJoinEntity> brandReleases = new ArrayList<MyJoinEntity>();

	private TextView projectTab;
	private TextView brandTab;

	@Override
	public void onRemoved(Task task) {
	}

	/**
	 * 1 selects the project tab and any other value the brand tab. The selected tab gets blue text
	 * and the underline background, the other the secondary text colour on white, and the other
	 * tab's list is hidden. Example: switchTab(2) with an empty brandReleases hides both lists and
	 * shows noDataLayout.
	 */
	private void switchTab(int which) {
		if (which == 1) {
			projectTab.setTextColor(getResources().getColor(
					R.color.main_color_blue));
			projectTab.setBackgroundResource(R.drawable.line_blue_9);
			brandTab.setTextColor(getResources().getColor(
					R.color.main_textcolor_secondely));
			brandTab.setBackgroundColor(Color.WHITE);
			brandListView.setVisibility(View.GONE);
			if (projectReleases.size() < 1) {
                projectListView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
                projectListView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			}
		} else {
			brandTab.setTextColor(getResources().getColor(
					R.color.main_color_blue));
			brandTab.setBackgroundResource(R.drawable.line_blue_9);
			projectTab.setTextColor(getResources().getColor(
					R.color.main_textcolor_secondely));
			projectTab.setBackgroundColor(Color.WHITE);
            projectListView.setVisibility(View.GONE);
			if (brandReleases.size() < 1) {
				brandListView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				brandListView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			this.finish();
			break;
		case R.id.main_tab_project:
			switchTab(1);
			break;
		case R.id.main_tab_brand:
			switchTab(2);
			break;
		}
	}

	/**
	 * Rows come from brandReleases at call time; getItem returns the position, not the entity.
	 */
	class BrandReleaseAdapter extends BaseAdapter {
		final MyHouseReleaseF fragment = MyHouseReleaseF.this;

		@Override
		public int getCount() {
			return brandReleases.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Status and content text are set only for types 1 to 3; any other type leaves
			// whatever a recycled row showed.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_myrelease, null);
			}

            final MyJoinEntity mapInfo = brandReleases.get(position);
            TextView tvTitle = (TextView)convertView.findViewById(R.id.imr_title_name);
            TextView tvStatus = (TextView)convertView.findViewById(R.id.imr_title_status);
            TextView tvContent = (TextView)convertView.findViewById(R.id.imr_content);
            TextView tvTime = (TextView)convertView.findViewById(R.id.imr_title_time);
            CubeImageView civImage = (CubeImageView) convertView.findViewById(R.id.imr_img);
            ImageView imrPhoneBtn = (ImageView)convertView.findViewById(R.id.imr_phone_btn);

            civImage.loadImage(SddApplication.getImageLoader(),
                    ImageUrls.toSmallImageUrl(mapInfo.getDefaultImage()));
            tvTime.setText("发布时间：" + AppUtil.formatChineseDate(mapInfo.getAddTime()));

            // Listeners are created anew on every bind, so a recycled row always gets one tied to
            // its current entry.
            imrPhoneBtn.setOnClickListener(new HeaderHotlineClickListener(this));

            convertView.setOnClickListener(new JoinItemShopClickListener(this, mapInfo));

            tvTitle.setText(mapInfo.getBrandName());
            // 状态：1预览  2发布  3未通过
            switch (mapInfo.getType()) {
                // Type 1 shows "预览" (preview), type 2 "查看" (view) and type 3 "继续编辑" (continue
                // editing); the hotline button is visible in all three.
                case 1:
                    tvStatus.setText("预览");
                    tvContent.setText("您的项目正在审核中，如有疑问请致电客服热线");
                    imrPhoneBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvStatus.setText("查看");
                    tvContent.setText("发布成功！敬请留意，如有疑问请致电客服热线");
                    imrPhoneBtn.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvStatus.setText("继续编辑");
                    tvContent.setText("发布失败！如有疑问请致电客服热线");
                    imrPhoneBtn.setVisibility(View.VISIBLE);
                    break;
            }
			return convertView;
		}

	}

	/**
	 * Same row layout as BrandReleaseAdapter, filled from projectReleases and keyed on status
	 * rather than type.
	 */
	class ProjectReleaseAdapter extends BaseAdapter {
		final MyHouseReleaseF fragment = MyHouseReleaseF.this;

		@Override
		public int getCount() {
            return projectReleases.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Status and content text are set only for statuses -2, 0, 1 and 3; any other value,
			// such as 2, leaves a recycled row's text and button visibility unchanged.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_myrelease, null);
			}

            final ProjectReleaseEntity mapInfo = projectReleases.get(position);

            TextView tvTitle = (TextView)convertView.findViewById(R.id.imr_title_name);
            TextView tvStatus = (TextView)convertView.findViewById(R.id.imr_title_status);
            TextView tvContent = (TextView)convertView.findViewById(R.id.imr_content);
            TextView tvTime = (TextView)convertView.findViewById(R.id.imr_title_time);
            CubeImageView civImage = (CubeImageView) convertView.findViewById(R.id.imr_img);
            ImageView imrPhoneBtn = (ImageView)convertView.findViewById(R.id.imr_phone_btn);

            civImage.loadImage(SddApplication.getImageLoader(),
                    ImageUrls.toSmallImageUrl(mapInfo.getDefaultImage()));
            tvTime.setText("发布时间：" + AppUtil.formatChineseDate(mapInfo.getAddTime()));

            imrPhoneBtn.setOnClickListener(new FooterHotlineClickListener(this));

            // A new listener per bind carries this row's entity.
            convertView.setOnClickListener(new ProjectReleaseActionClickListener(this, mapInfo));

            tvTitle.setText(mapInfo.getHouseName());
            // 状态：-2未发布，0预览，1发布，3未通过
            switch (mapInfo.getStatus()) {
                // -2, the unpublished state, is the only case that hides the hotline button; 0, 1
                // and 3 show it.
                case -2:
                    tvStatus.setText("继续编辑");
                    tvContent.setText("保存成功！您的项目未发布，请尽快完善资料并发布");
                    imrPhoneBtn.setVisibility(View.GONE);
                    break;
                case 0:
                    tvStatus.setText("预览");
                    tvContent.setText("您的项目正在审核中，如有疑问请致电客服热线");
                    imrPhoneBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvStatus.setText("查看");
                    tvContent.setText("发布成功！敬请留意，如有疑问请致电客服热线");
                    imrPhoneBtn.setVisibility(View.VISIBLE);
                    break;
                // Status 3 shares the "继续编辑" label with -2 but shows the failure message and keeps
                // the hotline button.
                case 3:
                    tvStatus.setText("继续编辑");
                    tvContent.setText("发布失败！如有疑问请致电客服热线");
                    imrPhoneBtn.setVisibility(View.VISIBLE);
                    break;
            }
			return convertView;
		}

	}
}
