/*
 * Shows a brand passed in as a ShopItem. It first draws the fields the item already carries, then
 * replaces them with the server's detail. onCreate draws the item, queues a detail request keyed
 * by its brand id and shows the loading dialog. The queue calls back onAdded, which hides the
 * dialog and passes the payload to showDetail on the UI thread. The two buttons forward whatever
 * shopItem holds at that moment.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * 品牌页：楼盘页的意向品牌（extra "shopitem"）。先显示带来的名称与图片，再按 brandId 取详情；
 * 可进入最新动态（NewDynamicActivity）与投资分析（InvestmentAnalysisActivity）。
 */
public class BrandInfoActivity extends BaseActivity implements View.OnClickListener, ItemListener {

	ShopItem shopItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_info);
		findViewById(R.id.main_back).setOnClickListener(this);
		shopItem = (ShopItem) getIntent().getSerializableExtra("shopitem");
		// Without the item there is nothing to draw or request. The return stops the rest of
		// onCreate from running on a null item.
		if (shopItem == null) {
			Toast.makeText(this, "参数有误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		findViewById(R.id.activity_brand_info_dynamic).setOnClickListener(this);
		findViewById(R.id.activity_brand_info_analysis).setOnClickListener(this);
		showBrand();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("brandId", shopItem.getBrandId());
		MapRequest request = new MapRequest("http://www.brandshop.example/user_mobile/brand/detail.do", params);
		request.setListener(this);
		// The request goes through the shared task queue. This activity, set as its listener,
		// receives the reply in onAdded.
		TaskQueue.getInstance().enqueue(new TaskEvent(33, request));
		showLoadingDialog(true);
	}

	/**
	 * Reads every field from the current shopItem, so calling it again after shopItem is replaced
	 * redraws the whole page.
	 */
	final void showBrand() {
		((TextView) findViewById(R.id.titlebar_text)).setText(shopItem.getBrandName());
		((CubeImageView) findViewById(R.id.activity_brand_info_img))
				.loadImage(SddApplication.getImageLoader(), shopItem.getDefaultImage());
		((TextView) findViewById(R.id.activity_brand_info_industry))
				.setText("业态：" + shopItem.getIndustryCategoryName());
		((TextView) findViewById(R.id.activity_brand_info_investment))
				.setText("投资金额：" + shopItem.getInvestmentAmountCategoryName());
		((TextView) findViewById(R.id.activity_brand_info_description))
				.setText(shopItem.getBrandDescription());
	}

	/**
	 * 详情返回：成功时换成完整的品牌数据并刷新，否则提示服务器的消息，保留已显示的内容。
	 */
	final void showDetail(String json) {
		Response<ShopItem> response = new Gson().fromJson(json,
				new TypeToken<Response<ShopItem>>() {
				}.getType());
		// Success means status 1 with data present. Otherwise the page keeps what was drawn from
		// the passed item.
		if (response.status == 1 && response.data != null) {
			shopItem = response.data;
			showBrand();
		} else {
			Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.main_back:
			finish();
			break;
		case R.id.activity_brand_info_dynamic:// 最新动态
			intent = new Intent(this, NewDynamicActivity.class);
			// After a successful detail reply this is the server's version of the brand, not the
			// item that was passed in.
			intent.putExtra("item", shopItem);
			startActivity(intent);
			break;
		case R.id.activity_brand_info_analysis:// 投资分析
			intent = new Intent(this, InvestmentAnalysisActivity.class);
			intent.putExtra("item", shopItem);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onAdded(final Task task) {
		showLoadingDialog(false);
		// showDetail touches views and may show a Toast, so the payload is parsed on the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDetail(task.getPayload().toString());
			}
		});
	}

	@Override
	public void onRemoved(Task task) {
	}
}
