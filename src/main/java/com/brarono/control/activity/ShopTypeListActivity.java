/*
 * Shop category screen that builds, in code, a two-page pager of category tags and requests the
 * first three entries of a brand list when created. Each tag view carries an integer category id
 * as its view tag and uses one shared click listener. The reply arrives in onAdded as kind 20. It
 * is parsed with Gson on the calling thread and passed to ShopListDisplayTask on the UI thread.
 * onClick routes the back, find-brand, my-brand and publish buttons. Publishing depends on whether
 * a user is logged in and on their brand status.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class ShopTypeListActivity extends BaseLoadingActivity implements
		View.OnClickListener, ItemListener {
	ViewPager pager;
	ImageView dot1, dot2;
	/**
	 * Filled with the two pages by initTitleBar before the pager adapter is set.
	 */
	List<View> pageViews = new ArrayList<View>();
	ListView infoList;
	/**
	 * Created at construction, before onCreate, and shared by all sixteen tag views made in
	 * createTagView.
	 */
	private View.OnClickListener tagClickListener = new ShopTypeClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoplist_chose);
		pager = (ViewPager) findViewById(R.id.asc_typelist);
		infoList = (ListView) findViewById(R.id.asc_infolist);
		// Must follow setContentView and the pager lookup, because it fills pageViews, finds the
		// dots and sets the pager adapter.
		initTitleBar();
		findViewById(R.id.asc_loadmore).setOnClickListener(new ShopListOpenClickListener(this));

		findViewById(R.id.asc_find_brand).setOnClickListener(this);
		findViewById(R.id.asc_my_brand).setOnClickListener(this);
		findViewById(R.id.asc_release_jump).setOnClickListener(this);

		findViewById(R.id.main_back).setOnClickListener(this);

		// Page 1 with 3 entries. The 20 given to TaskEvent is the kind that onAdded switches on.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageSize", 3);
		params.put("pageNumber", 1);
		MapRequest mapRequest = new MapRequest(
				"http://www.mall.example/user_mobile/brand/list.do", params);
		mapRequest.setListener(this);
		TaskEvent taskEvent = new TaskEvent(20, mapRequest);
		TaskQueue.getInstance().enqueue(taskEvent);
	}

	private void initTitleBar() {
		LinearLayout horizontalApplayout = new LinearLayout(this);
		LinearLayout horizon2 = new LinearLayout(this);
		LinearLayout horizon3 = new LinearLayout(this);
		LinearLayout horizon4 = new LinearLayout(this);
		// One LayoutParams object serves all four rows: full width, wrap height, weight 1, so the
		// rows on a page share extra height equally.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;
		horizontalApplayout.setLayoutParams(layoutParams);
		horizon2.setLayoutParams(layoutParams);
		horizon3.setLayoutParams(layoutParams);
		horizon4.setLayoutParams(layoutParams);
		horizontalApplayout.setGravity(Gravity.CENTER);
		horizon2.setGravity(Gravity.CENTER);
		horizon3.setGravity(Gravity.CENTER);
		horizon4.setGravity(Gravity.CENTER);

		LinearLayout page1 = new LinearLayout(this);
		LinearLayout page2 = new LinearLayout(this);
		page1.setOrientation(LinearLayout.VERTICAL);
		page2.setOrientation(LinearLayout.VERTICAL);

		// Rows one and two go on page one, rows three and four on page two, with four tags each.
		// The third argument is the id stored as the view tag.
		horizontalApplayout.addView(createTagView(" 主力店 ", R.drawable.icon_main, 1));
		horizontalApplayout.addView(createTagView("餐饮美食", R.drawable.icon_cate, 2));
		horizontalApplayout.addView(createTagView("连锁酒店", R.drawable.icon_hotels, 4));
		horizontalApplayout.addView(createTagView("儿童主题", R.drawable.icon_children, 123));

		horizon2.addView(createTagView("  服装  ", R.drawable.dress, 98));
		horizon2.addView(createTagView("时尚精品", R.drawable.icon_fashion, 108));
		horizon2.addView(createTagView("休闲娱乐",R.drawable.icon_entertainment, 7));
		horizon2.addView(createTagView("  家居  ", R.drawable.furnishing, 3));

		horizon3.addView(createTagView("生活配套", R.drawable.life, 8));
		horizon3.addView(createTagView("汽车用品",R.drawable.car, 137));
		horizon3.addView(createTagView("美容护理",R.drawable.icon_care, 119));
		horizon3.addView(createTagView(" 互联网 ", R.drawable.icon_it, 133));
		
		horizon4.addView(createTagView("   建材   ", R.drawable.materials, 3));
		horizon4.addView(createTagView("品牌集合店",R.drawable.brand, 85));
		horizon4.addView(createTagView(" 文教艺术 ", R.drawable.art, 128));
		horizon4.addView(createTagView("   教育   ", R.drawable.education, 134));
		
		page1.addView(horizontalApplayout);
		page1.addView(horizon2);
		page2.addView(horizon3);
		page2.addView(horizon4);
		
		pageViews.add(page1);
		pageViews.add(page2);

		dot1 = (ImageView) findViewById(R.id.asc_dot1);
		dot2 = (ImageView) findViewById(R.id.asc_dot2);
		// The first dot starts selected to match the pager opening on page 0.
		dot1.setSelected(true);

		// Both the adapter and the page-change listener are built with this activity, so pageViews
		// and the dots must already be set.
		ShopTypePagerAdapter adapter = new ShopTypePagerAdapter(this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ShopTypePageChangeListener(this));
	}

	// The view's tag holds the shop type id used by the click listener
	private View createTagView(String text, int drawableRes, int tagRes) {
		TextView tags = new TextView(this);
		tags.setText(text);
		tags.setCompoundDrawablePadding(5);
		tags.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(drawableRes), null, null);
		tags.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;
		tags.setLayoutParams(layoutParams);
		// The int is stored boxed as an Integer.
		tags.setTag(tagRes);
		tags.setOnClickListener(tagClickListener);
		return tags;
	}

	@Override
	public void onAdded(Task task) {
		switch (task.getKind()) {
		case 20:
			TypeToken<Response<List<ShopItem>>> listItemType = new ShopTypeItemToken(
					this);
			// Parsing happens on the calling thread; only the display step is posted to the UI
			// thread.
			Response<List<ShopItem>> result = new Gson().fromJson(task
					.getPayload().toString(), listItemType.getType());
			runOnUiThread(new ShopListDisplayTask(this, result));
			break;

		default:
			break;
		}
	}

	@Override
	public void onRemoved(Task task) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.asc_find_brand:
			startActivity(new Intent(this, FindBrandActivity.class));
			break;
		case R.id.asc_my_brand:
			Toast.makeText(this, R.string.developing, Toast.LENGTH_SHORT)
					.show();
			break;
		case R.id.asc_release_jump:
			// With no current user, login opens. A user whose isBrandUser is anything but 1, for
			// example 0, goes to brand authentication. Only a value of 1 opens the release screen.
			if (SddApplication.getCurrentUser()==null) {
				startActivity(new Intent(this,LoginActivity.class));
			} else if(SddApplication.getCurrentUser().getIsBrandUser()!=1){
				startActivity(new Intent(this,BrandAuthenticationActivity.class));
			} else {
				startActivity(new Intent(this,ShopReleaseActivity.class));
			}
			break;
		default:
			break;
		}
	}
}
