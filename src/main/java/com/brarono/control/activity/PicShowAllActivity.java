/*
 * Shows every picture of one house in a grid, with 14 tabs that filter the grid to one picture
 * category. Creating the screen reads the house from the intent, wires the grid and the tabs, then
 * queues a request carrying the house id and shows a loading dialog. The response comes back
 * through onAdded and is handed to PicShowAllRefreshTask on the UI thread, while parseImages turns
 * a JSON body into one flat list of picture URLs plus a per-category count. allImages,
 * categoryCounts and selectedCategory are shared state: the tabs slice allImages by summing the
 * counts before the chosen category, and the adapter only reads visibleImages, so every change to
 * that list must be followed by notifyDataSetChanged.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicShowAllActivity extends BaseActivity implements
		View.OnClickListener, ItemListener {
	/**
	 * categoryTab0 is the "all" tab; tab n, for n from 1 to 13, shows the pictures counted in
	 * categoryCounts[n-1].
	 */
	private TextView categoryTab0;
	private TextView categoryTab1;
	private TextView categoryTab2;
	private TextView categoryTab3;
	private TextView categoryTab4;
	private TextView categoryTab5;
	private TextView categoryTab6;
	private TextView categoryTab7;
	private TextView categoryTab8;
	private TextView categoryTab9;
	private TextView categoryTab10;
	private TextView categoryTab11;
	private TextView categoryTab12;
	private TextView categoryTab13;

	private GridView gridView;
	/**
	 * Holds every picture URL, grouped category by category in the fixed order parseImages appends
	 * them. showCategory finds a category's slice by position alone, so that order must match the
	 * categoryCounts indices.
	 */
	private List<String> allImages = new ArrayList<String>();
	/**
	 * The list the grid actually renders: either a copy of allImages or one category's slice of
	 * it.
	 */
	private List<String> visibleImages;
	/** 分类名称 */
	private List<String> categoryNames = new ArrayList<String>();

	/** 分类数量 */
	int[] categoryCounts = new int[13];// 分类数量

	private ImageAdapter adapter;
	/**
	 * An int field starts at 0, so the "all" tab counts as selected from the start, and clicking
	 * it first does nothing.
	 */
	int selectedCategory;// 0:全部 n>0：categoryCounts[n-1]对应的分类

	/**
	 * Running total of every picture appended across all categories. parseImages uses it to decide
	 * between closing the screen and filling the grid.
	 */
	private int imageCount;
	/**
	 * Video links are kept apart from allImages, so they add nothing to the grid, the tabs or
	 * imageCount.
	 */
	private String[] videoUrls;
	private int mode;
	HouseEntity house;
	String responseBody;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_show_all);
		gridView = (GridView) findViewById(R.id.activity_pic_show_all_gridView);
		findViewById(R.id.activity_pic_show_all_gridView_image).setVisibility(
				View.VISIBLE);
		// The house must be present, because initDialogs reads its id to build the request.
		house = (HouseEntity) this.getIntent().getSerializableExtra("houseentity");
		mode = this.getIntent().getIntExtra("mode", 1);
		// Calls run in a chain: initTitleBar wires the views and then calls initDialogs, which
		// sends the request.
		initTitleBar();

	}

	/**
	 * 初始化图片列表和分类标签
	 */
	private void initTitleBar() {
		// Created before the adapter is attached, because getCount reads this list as soon as the
		// grid asks for its size.
		visibleImages = new ArrayList<String>();
		adapter = new ImageAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PicShowAllItemClickListener(this));

		categoryTab0 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_0);
		categoryTab1 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_1);
		categoryTab2 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_2);
		categoryTab3 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_3);
		categoryTab4 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_4);
		categoryTab5 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_5);
		categoryTab6 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_6);
		categoryTab7 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_7);
		categoryTab8 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_8);
		categoryTab9 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_9);
		categoryTab10 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_10);
		categoryTab11 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_11);
		categoryTab12 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_12);
		categoryTab13 = (TextView) findViewById(R.id.activity_pic_show_all_gridView_image_13);

		// Every tab and the back button share the single onClick below, which tells them apart by
		// view id.
		categoryTab0.setOnClickListener(this);
		categoryTab1.setOnClickListener(this);
		categoryTab2.setOnClickListener(this);
		categoryTab3.setOnClickListener(this);
		categoryTab4.setOnClickListener(this);
		categoryTab5.setOnClickListener(this);
		categoryTab6.setOnClickListener(this);
		categoryTab7.setOnClickListener(this);
		categoryTab8.setOnClickListener(this);
		categoryTab9.setOnClickListener(this);
		categoryTab10.setOnClickListener(this);
		categoryTab11.setOnClickListener(this);
		categoryTab12.setOnClickListener(this);
		categoryTab13.setOnClickListener(this);

		findViewById(R.id.activity_pic_show_all_back_btn).setOnClickListener(
				this);
		// The request goes out last, so the adapter, the list and the tabs already exist before
		// any response can reach them.
		initDialogs();
	}

	private void initDialogs() {
		// The request body carries only the house id.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("houseId", house.getHouseId());
		MapRequest request = new MapRequest(
				"http://www.house-images.example/user_mobile/house/images.do", params);
		// This activity gets the outcome of the request: onAdded on success, onRemoved on failure.
		request.setListener(PicShowAllActivity.this);
		// The event goes onto the shared TaskQueue singleton. The loading dialog shown next stays
		// up until one of the two callbacks hides it.
		TaskEvent event = new TaskEvent(146,
				request);
		TaskQueue.getInstance().enqueue(event);
		showSloadingDialog(true);
	}

	/**
	 * Reads visibleImages live on every call, so the grid only reflects a change to that list
	 * after notifyDataSetChanged.
	 */
	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return visibleImages.size();
		}

		@Override
		public Object getItem(int pos) {
			return visibleImages.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			// Reuses a recycled row view when the grid offers one and inflates a new row only when
			// there is none.
			if (convertView == null) {
				convertView = LayoutInflater.from(PicShowAllActivity.this)
						.inflate(R.layout.item_activity_pic_show_all, null);
			}

			CubeImageView imgView = (CubeImageView) convertView
					.findViewById(R.id.item_activity_pic_show_all);

			// Asks ImageUrls for a 200 by 140 scaled version of the URL and loads it through the
			// application-wide image loader.
			imgView.loadImage(SddApplication.getImageLoader(),
					ImageUrls.toScaledImageUrl(visibleImages.get(pos), 200, 140));
			return convertView;
		}

	}

	@Override
	public void onAdded(Task task) {
		showSloadingDialog(false);
		// The task payload's string form is treated as the raw JSON response body.
		String cm = task.getPayload().toString();
		android.util.Log.d("PicShowAllActivity", "cm====" + task.getPayload().toString());
		
		responseBody = cm;
		// The body is stored in a field and handed to PicShowAllRefreshTask, posted to run on the
		// UI thread.
		runOnUiThread(new PicShowAllRefreshTask(this,responseBody));
	}


	@Override
	public void onRemoved(Task task) {
		// On failure the dialog is hidden and a network-timeout toast is shown on the UI thread.
		// No retry is made here.
		showSloadingDialog(false);
		runOnUiThread(() -> Toast.makeText(this, "网络连接超时，请重试", Toast.LENGTH_SHORT).show());
	}

	/**
	 * Fills allImages and categoryCounts from the response body, then shows every picture or
	 * closes the screen when there are none. The lists and imageCount are only ever appended to
	 * here.
	 */
	void parseImages(String html) {
		if(html == null) {
			finish();
		}
		try {
			JSONObject json = new JSONObject(html);
			JSONObject data = json.getJSONObject("data");
			
			// Each of the 13 categories follows the same steps: read its URL array, add its length
			// to imageCount, append its URLs to allImages, and, if it has any, record its name and
			// set its fixed categoryCounts slot. For example, 2 video cover images and 3 panoramas
			// give allImages [v0, v1, p0, p1, p2] and counts [2, 3, 0, ...].
			JSONArray jsa_videoDefaultImages = PicShowNewActivity.optUrlArray(data, "videoDefaultImages");
			int len_videoDefaultImages = jsa_videoDefaultImages.length();
			imageCount += len_videoDefaultImages;
			for(int i=0;i<len_videoDefaultImages;i++) {
				allImages.add(jsa_videoDefaultImages.getString(i));
			}
			if(len_videoDefaultImages>0) {
				// categoryNames receives only the categories that are present, so its index does
				// not line up with the categoryCounts slots.
				categoryNames.add("视频");
				categoryCounts[0]=len_videoDefaultImages;
			}
			// Video links go only into videoUrls, with no category slot. This keeps the allImages
			// offsets made of picture categories alone.
			JSONArray jsa_videoUrls = PicShowNewActivity.optUrlArray(data, "videoUrls");
			int len_videoUrls = jsa_videoUrls.length();
			videoUrls = new String[len_videoUrls];
			for(int i=0;i<len_videoUrls;i++) {
				videoUrls[i]=jsa_videoUrls.getString(i);
			}

			
			JSONArray jsa_panorama360Urls = PicShowNewActivity.optUrlArray(data, "panorama360Urls");
			int len_panorama360Urls = jsa_panorama360Urls.length();
			imageCount += len_panorama360Urls;
			for(int i=0;i<len_panorama360Urls;i++) {
				allImages.add(jsa_panorama360Urls.getString(i));
			}
			if(len_panorama360Urls>0) {
				categoryNames.add("360全景");
				categoryCounts[1]=len_panorama360Urls;
			}
			
			JSONArray jsa_trafficMapUrls = PicShowNewActivity.optUrlArray(data, "trafficMapUrls");
			int len_trafficMapUrls = jsa_trafficMapUrls.length();
			imageCount += len_trafficMapUrls;
			for(int i=0;i<len_trafficMapUrls;i++) {
				allImages.add(jsa_trafficMapUrls.getString(i));
			}
			if(len_trafficMapUrls>0) {
				categoryNames.add("商圈图");
				categoryCounts[2]=len_trafficMapUrls;
			}
			
			JSONArray jsa_formatFigureUrls = PicShowNewActivity.optUrlArray(data, "formatFigureUrls");
			int len_formatFigureUrls = jsa_formatFigureUrls.length();
			imageCount += len_formatFigureUrls;
			for(int i=0;i<len_formatFigureUrls;i++) {
				allImages.add(jsa_formatFigureUrls.getString(i));
			}
			if(len_formatFigureUrls>0) {
				categoryNames.add("业态图");
				categoryCounts[3]=len_formatFigureUrls;
			}
			
			JSONArray jsa_floorPlanUrls = PicShowNewActivity.optUrlArray(data, "floorPlanUrls");
			int len_floorPlanUrls = jsa_floorPlanUrls.length();
			imageCount += len_floorPlanUrls;
			for(int i=0;i<len_floorPlanUrls;i++) {
				allImages.add(jsa_floorPlanUrls.getString(i));
			}
			if(len_floorPlanUrls>0) {
				categoryNames.add("平面图");
				categoryCounts[4]=len_floorPlanUrls;
			}

			JSONArray jsa_modelMapUrls = PicShowNewActivity.optUrlArray(data, "modelMapUrls");
			int len_modelMapUrls = jsa_modelMapUrls.length();
			imageCount += len_modelMapUrls;
			for(int i=0;i<len_modelMapUrls;i++) {
				allImages.add(jsa_modelMapUrls.getString(i));
			}
			if(len_modelMapUrls>0) {
				categoryNames.add("户型图");
				categoryCounts[5]=len_modelMapUrls;
			}

			JSONArray jsa_realMapUrls = PicShowNewActivity.optUrlArray(data, "realMapUrls");
			int len_realMapUrls = jsa_realMapUrls.length();
			imageCount += len_realMapUrls;
			for(int i=0;i<len_realMapUrls;i++) {
				allImages.add(jsa_realMapUrls.getString(i));
			}
			if(len_realMapUrls>0) {
				categoryNames.add("实景图");
				categoryCounts[6]=len_realMapUrls;
			}
			
			JSONArray jsa_renderingUrls = PicShowNewActivity.optUrlArray(data, "renderingUrls");
			int len_renderingUrls = jsa_renderingUrls.length();
			imageCount += len_renderingUrls;
			for(int i=0;i<len_renderingUrls;i++) {
				allImages.add(jsa_renderingUrls.getString(i));
			}
			if(len_renderingUrls>0) {
				categoryNames.add("效果图");
				categoryCounts[7]=len_renderingUrls;
			}
			
			JSONArray jsa_openHousesUrls = PicShowNewActivity.optUrlArray(data, "openHousesUrls");
			int len_openHousesUrls = jsa_openHousesUrls.length();
			imageCount += len_openHousesUrls;
			for(int i=0;i<len_openHousesUrls;i++) {
				allImages.add(jsa_openHousesUrls.getString(i));
			}
			if(len_openHousesUrls>0) {
				categoryNames.add("样板房");
				categoryCounts[8]=len_openHousesUrls;
			}
			
			JSONArray jsa_projectSiteUrls = PicShowNewActivity.optUrlArray(data, "projectSiteUrls");
			int len_projectSiteUrls = jsa_projectSiteUrls.length();
			imageCount += len_projectSiteUrls;
			for(int i=0;i<len_projectSiteUrls;i++) {
				allImages.add(jsa_projectSiteUrls.getString(i));
			}
			if(len_projectSiteUrls>0) {
				categoryNames.add("现场项目");
				categoryCounts[9]=len_projectSiteUrls;
			}
			
			JSONArray jsa_supportingMapUrls = PicShowNewActivity.optUrlArray(data, "supportingMapUrls");
			int len_supportingMapUrls = jsa_supportingMapUrls.length();
			imageCount += len_supportingMapUrls;
			for(int i=0;i<len_supportingMapUrls;i++) {
				allImages.add(jsa_supportingMapUrls.getString(i));
			}
			if(len_supportingMapUrls>0) {
				categoryNames.add("配套图");
				categoryCounts[10]=len_supportingMapUrls;
			}

			JSONArray jsa_promotionalMaterialsUrls = PicShowNewActivity.optUrlArray(data, "promotionalMaterialsUrls");
			int len_promotionalMaterialsUrls = jsa_promotionalMaterialsUrls.length();
			imageCount += len_promotionalMaterialsUrls;
			for(int i=0;i<len_promotionalMaterialsUrls;i++) {
				allImages.add(jsa_promotionalMaterialsUrls.getString(i));
			}
			if(len_promotionalMaterialsUrls>0) {
				categoryNames.add("推广物料");
				categoryCounts[11]=len_promotionalMaterialsUrls;
			}
			
			JSONArray jsa_activityDiagramUrls = PicShowNewActivity.optUrlArray(data, "activityDiagramUrls");
			int len_activityDiagramUrls = jsa_activityDiagramUrls.length();
			imageCount += len_activityDiagramUrls;
			for(int i=0;i<len_activityDiagramUrls;i++) {
				allImages.add(jsa_activityDiagramUrls.getString(i));
			}
			if(len_activityDiagramUrls>0) {
				categoryNames.add("活动相册");
				categoryCounts[12]=len_activityDiagramUrls;
			}
		
		} catch (JSONException e) {
			// A malformed body stops parsing at the failing category. Whatever was appended before
			// that point is kept and still goes through the count check below.
			e.printStackTrace();
		}
		
		// When the total is zero the screen shows a "no pictures" toast and closes, instead of
		// leaving an empty grid.
		if(imageCount < 1) {
			Toast.makeText(PicShowAllActivity.this, "暂无图片", Toast.LENGTH_SHORT)
			.show();
			finish();
		} else {
			// 默认全显示
			visibleImages.addAll(allImages);
			// Without this the grid keeps its old empty count, even though the list now has
			// entries.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * setBackgroundColor replaces the tab's background drawable with a plain colour, which removes
	 * any line_blue_9 highlight. The caller then highlights only the chosen tab.
	 */
	private void resetCategoryTabs() {
		categoryTab0.setBackgroundColor(-1);
		categoryTab1.setBackgroundColor(-1);
		categoryTab2.setBackgroundColor(-1);
		categoryTab3.setBackgroundColor(-1);
		categoryTab4.setBackgroundColor(-1);
		categoryTab5.setBackgroundColor(-1);
		categoryTab6.setBackgroundColor(-1);
		categoryTab7.setBackgroundColor(-1);
		categoryTab8.setBackgroundColor(-1);
		categoryTab9.setBackgroundColor(-1);
		categoryTab10.setBackgroundColor(-1);
		categoryTab11.setBackgroundColor(-1);
		categoryTab12.setBackgroundColor(-1);
		categoryTab13.setBackgroundColor(-1);
	}

	// 按前面各分类的数量算出偏移，只显示所选分类的图片
	private void showCategory() {
		// Requires selectedCategory from 1 to 13. The value 0 would read categoryCounts[-1], so
		// the "all" tab rebuilds the list itself instead of calling this.
		visibleImages.clear();
		int start = 0;
		// Example: counts [2, 0, 3, ...] with tab 3 selected gives start = 2 + 0 = 2 and end = 2 +
		// counts[2] = 5, so allImages[2] to allImages[4] are shown.
		for (int i=0;i<selectedCategory-1;i++) {
			start+= categoryCounts[i];
		}
		// A category with no pictures gives end equal to start, so the grid becomes empty rather
		// than failing.
		int end = start + categoryCounts[selectedCategory-1];
		for (int i=start;i<end;i++) {
			visibleImages.add(allImages.get(i));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		// Each tab case does the same things: skip if it is already selected, record it, clear all
		// highlights, highlight itself, then rebuild the visible list.
		switch (view.getId()) {
		case R.id.activity_pic_show_all_back_btn:
			finish();
			break;
		case R.id.activity_pic_show_all_gridView_image_0:
			// Clicking the tab that is already selected does nothing, which avoids rebuilding the
			// list and redrawing the grid for no change.
			if (selectedCategory != 0) {
				selectedCategory = 0;
				resetCategoryTabs();
				categoryTab0
						.setBackgroundResource(R.drawable.line_blue_9);
								
				// Restores the full list directly, because showCategory only handles categories 1
				// to 13.
				visibleImages.clear();
				visibleImages.addAll(allImages);
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.activity_pic_show_all_gridView_image_1:
			if (selectedCategory != 1) {
				selectedCategory = 1;
				resetCategoryTabs();
				categoryTab1
						.setBackgroundResource(R.drawable.line_blue_9);
								
				// Tabs 1 to 13 map to categoryCounts[selectedCategory - 1] inside showCategory, so
				// the tab number and the slot index differ by one.
				showCategory();
			}
			break;
		case R.id.activity_pic_show_all_gridView_image_2:
			if (selectedCategory != 2) {
				selectedCategory = 2;
				resetCategoryTabs();
				categoryTab2
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_3:
			if (selectedCategory != 3) {
				selectedCategory = 3;
				resetCategoryTabs();
				categoryTab3
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_4:
			if (selectedCategory != 4) {
				selectedCategory = 4;
				resetCategoryTabs();
				categoryTab4
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_5:
			if (selectedCategory != 5) {
				selectedCategory = 5;
				resetCategoryTabs();
				categoryTab5
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_6:
			if (selectedCategory != 6) {
				selectedCategory = 6;
				resetCategoryTabs();
				categoryTab6
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_7:
			if (selectedCategory != 7) {
				selectedCategory = 7;
				resetCategoryTabs();
				categoryTab7
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_8:
			if (selectedCategory != 8) {
				selectedCategory = 8;
				resetCategoryTabs();
				categoryTab8
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_9:
			if (selectedCategory != 9) {
				selectedCategory = 9;
				resetCategoryTabs();
				categoryTab9
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_10:
			if (selectedCategory != 10) {
				selectedCategory = 10;
				resetCategoryTabs();
				categoryTab10
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_11:
			if (selectedCategory != 11) {
				selectedCategory = 11;
				resetCategoryTabs();
				categoryTab11
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_12:
			if (selectedCategory != 12) {
				selectedCategory = 12;
				resetCategoryTabs();
				categoryTab12
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		case R.id.activity_pic_show_all_gridView_image_13:
			if (selectedCategory != 13) {
				selectedCategory = 13;
				resetCategoryTabs();
				categoryTab13
						.setBackgroundResource(R.drawable.line_blue_9);
								
				showCategory();
			}

			break;
		}

	}

}
