/*
 * Shows a news list under a banner, with tabs along the title and a clickable load-more footer.
 * When the activity is created it enqueues the first 10 items of category categoryId (kind 81) and
 * a banner list for the same category (kind 83). onAdded dispatches on the task kind: banners are
 * parsed on the callback thread and posted only when non-empty, while first pages (81) and further
 * pages (82) go to separate UI-thread tasks. newsItems backs NewsAdapter, and the footer switches
 * between its "load more", "loading" and "no more" states.
 */
package com.brarono.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.Hbanner;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.BannerView;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class DynamicNewsF extends Fragment implements ItemListener{
	
	private ListView newsList;
	/**
	 * The adapter is created with the fragment and reads newsItems directly, so it needs
	 * notifyDataSetChanged after that list changes.
	 */
	NewsAdapter newsAdapter=new NewsAdapter();
	List<HouseAd> newsItems=new ArrayList<HouseAd>();
	
	LinearLayout titleTabs;
	
	/**
	 * Index of the highlighted title tab. Tabs carry their index as a tag so the shared click
	 * listener can tell them apart.
	 */
	int selectedTab=0;
	private View.OnClickListener tabClickListener = new CategoryTabClickListener(this);
	private View footerView;//load-more footer of the list
	private boolean loading=false;

	BannerView bannerView;
	/**
	 * Sent both as "dynamicCategoryId" for the news list and as "type" for the banner request, so
	 * the two stay in step.
	 */
	int categoryId=1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_news, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		Map<String, Object> data=new HashMap<String, Object>();
		Map<String, Object> category=new HashMap<String, Object>();
		
		category.put("dynamicCategoryId", categoryId);
		data.put("pageSize", 10);
		data.put("pageNumber",1);
		data.put("params", category);
		MapRequest request=new MapRequest("http://www.realty.example/user_mobile/dynamic/list.do",data);	
		request.setListener(this);
		
		TaskEvent event=new TaskEvent(81,request);
		TaskQueue.getInstance().enqueue(event);
		
		//banner 
		Map<String, Object> requestParams = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", categoryId);

		requestParams.put("pageSize", 10);
		requestParams.put("pageNumber",1);
		requestParams.put("params", params);
		MapRequest request2=new MapRequest("http://www.realty.example/user_mobile/banner/list.do",requestParams);
		request2.setListener(this);
		TaskEvent event2=new TaskEvent(83,request2);
		TaskQueue.getInstance().enqueue(event2);
	}
	private void initViews() {
		bannerView = (BannerView) getActivity().findViewById(R.id.fn_banner);
		newsList = (ListView) getActivity().findViewById(R.id.fn_list);		
		titleTabs = (LinearLayout) getActivity().findViewById(R.id.fn_titlelist);
		footerView = getActivity().getLayoutInflater().inflate(R.layout.item_bottom_load_more, null);
		// The footer is added before setAdapter.
		newsList.addFooterView(footerView);
		for(int index=0;index<titleTabs.getChildCount();index++){
			titleTabs.getChildAt(index).setTag(index);
			titleTabs.getChildAt(index).setOnClickListener(tabClickListener);
			
		}
		// Only the first tab is marked selected at start, to match selectedTab = 0.
		titleTabs.getChildAt(0).setSelected(true);//default select first item
		newsList.setAdapter(newsAdapter);
		
		newsList.setOnItemClickListener(new DynamicItemClickListener(this));
		this.showLoadMoreButton();
	}
	
	/**
	 * Resting footer state: the spinner is hidden and the footer is clickable. The click listener
	 * is attached here.
	 */
	final void showLoadMoreButton() {
		footerView.findViewById(R.id.iblm_progress).setVisibility(View.GONE);
		((TextView)footerView.findViewById(R.id.iblm_text)).setText("点击加载更多");
		footerView.setClickable(true);
		footerView.setOnClickListener(new LoadMoreClickListener(this));
	}
	/**
	 * The footer stops being clickable while a page loads, so that a second request is not fired
	 * by a second tap.
	 */
	final void showLoadingFooter() {
		footerView.findViewById(R.id.iblm_progress).setVisibility(View.VISIBLE);
		((TextView)footerView.findViewById(R.id.iblm_text)).setText("正在加载");
		footerView.setClickable(false);
	}
	final void showNoMoreFooter() {
		footerView.findViewById(R.id.iblm_progress).setVisibility(View.GONE);
		((TextView)footerView.findViewById(R.id.iblm_text)).setText("没有更多数据");
		footerView.setClickable(false);
	}
	
	@Override
	public void onAdded(Task task) {
		// The cast passes a null activity through, so the null check after it still guards a
		// detached fragment.
		BaseActivity activity=(BaseActivity)getActivity();
		if(activity==null) return;
		activity.showSloadingDialog(false);
		switch(task.getKind()){
			case 83:
				TypeToken<Response<List<Hbanner>>> adType = new DynamicBannerType(this);
				Response<List<Hbanner>> adsRes = new Gson().fromJson(task.getPayload().toString(), adType.getType());
				// An empty or missing banner list leaves the banner as it is.
				if(adsRes.data!=null && adsRes.data.size()>0){
					activity.runOnUiThread(new DynamicBannerAdapterTask(this,adsRes));
				}
				break;
			case 81:
				activity.runOnUiThread(new DynamicNewsRefreshTask(this,task));
				break;
			case 82:
				activity.runOnUiThread(new DynamicNewsMoreTask(this,task));
				break;
		}
	}
	@Override
	public void onRemoved(Task task) {
		
	}
	
	class NewsAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return newsItems.size();
		}

		@Override
		public Object getItem(int position) {
			return newsItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			// Every row reports id 0, so the adapter has no stable ids.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused and fully rebound: image, title and summary are set each
			// time, and the price field is hidden.
			if(convertView==null)
				convertView = getActivity().getLayoutInflater().inflate(R.layout.item_dynamic, null);
			((CubeImageView) convertView.findViewById(R.id.item_houselist_sinfo_img)).loadImage(SddApplication.getImageLoader(),
					newsItems.get(position).getIcon());
			((TextView) convertView.findViewById(R.id.item_houselist_sinfo_title)).setText(newsItems
					.get(position).getTitle());
			((TextView) convertView.findViewById(R.id.item_houselist_sinfo_des)).setText(newsItems
					.get(position).getSummary());
			((TextView) convertView.findViewById(R.id.item_houselist_sinfo_price)).setVisibility(View.GONE);
			return convertView;
		}
		
	}
}
