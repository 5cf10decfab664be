/*
 * Lists discounted houses one page at a time. onCreate queues a request for page 1 with task kind
 * 33 and clears the shared CheapRoomCache. Replies arrive in onAdded, which parses the JSON with
 * Gson and posts a runnable to the UI thread: a notify runnable for the first page, or a refresh
 * runnable for a later page (kind 34). The adapter reads every row straight from CheapRoomCache,
 * so that cache is the state shared by the callbacks, the runnables and the list. onLoadMore
 * checks the cache size to decide whether to request another page.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.data.CheapRoomCache;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class CheapRoomActivity extends BaseActivity implements ItemListener, LoadMoreHandler{
	
	ListView listView;
	/**
	 * This adapter keeps no list of its own; every method reads CheapRoomCache at call time.
	 */
	CheapRoomAdapter adapter = new CheapRoomAdapter();

	/**
	 * One listener serves every row's buy button. getView stores the row's entity in the button's
	 * tag, so the listener can tell which row was tapped.
	 */
	private View.OnClickListener buyClickListener = new CheapRoomTagClickListener(this);

	/**
	 * The page size that onLoadMore uses for its page arithmetic; a full page holds this many
	 * items.
	 */
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_houselist);
		initViews();

		// Page numbers start at 1, so the first request asks for page 1 with 10 items.
		Map<String, Object> params = createParams(1, 10);
		MapRequest request = new MapRequest("http://www.housing.example/user_mobile/house/houseActivityList.do", params);
		request.setListener(CheapRoomActivity.this);
		// Kind 33 marks the first-page request, and onAdded routes it to the notify runnable.
		TaskEvent event = new TaskEvent(33, request);
		TaskQueue.getInstance().enqueue(event);
		
		showSloadingDialog(true);
		
		// init data 
		CheapRoomCache.getInstance().getCheapRooms().clear();
	}
	
	private void initViews(){
		((TextView)findViewById(R.id.activity_houselist_titletext)).setText("特价铺抢购");
		listView = (ListView) findViewById(R.id.activity_houselist_list);
		
		
		// The container wraps the list and calls onLoadMore when the user reaches its end.
		LoadMoreListViewContainer loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.activity_houselist_listly);
		loadMoreListViewContainer.useDefaultHeader();
		loadMoreListViewContainer.setLoadMoreHandler(this);
		
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new CheapRoomItemClickListener(this));
		
		findViewById(R.id.main_back).setOnClickListener(new CheapRoomFinishListener(this));
	}
	
	private Map<String, Object> createParams(int i, int pageSize) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pageNumber", i);
		map.put("pageSize", pageSize);
		return map;
	}
	
	/**
	 * Hides the loading dialog, then parses the payload into Response<List<CheapRoomEntity>> using
	 * the token's type. If Gson returns null, nothing is posted. View updates go through
	 * runOnUiThread so they run on the main thread no matter which thread calls here; kind 34
	 * passes only response.data.
	 */
	@Override
	public void onAdded(Task task) {
		showSloadingDialog(false);
		TypeToken<Response<List<CheapRoomEntity>>> token = new CheapRoomListToken(this);
		Response<List<CheapRoomEntity>> response = new Gson().fromJson(task.getPayload().toString(), token.getType());
		Log.i("endofwork", task.getPayload().toString());
		if(response != null){
			switch (task.getKind()) {
			case 33:
				runOnUiThread(new CheapRoomNotifyRunnable(this, response));
				break;
			case 34:
				runOnUiThread(new CheapRoomRefreshRunnable(this, response.data));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onRemoved(Task task) {
		// A failed page adds nothing, but the end of the list may ask for it again.
		runOnUiThread(new CheapRoomRefreshRunnable(this, new ArrayList<CheapRoomEntity>()));
	}


	/**
	 * Asks for the next page only if the cache holds fewer items than CheapRoomCache.page and its
	 * size is an exact multiple of pageSize. Example: 20 cached and page 35 gives 20 < 35 and 20 %
	 * 10 == 0, so page 20/10+1 = 3 is requested. With 25 cached, 25 % 10 = 5, so the else branch
	 * marks loading finished with no more items.
	 */
	@Override
	public void onLoadMore(LoadMoreContainer handler) {
		if ((CheapRoomCache.getInstance().getCheapRooms().size() < CheapRoomCache.getInstance().page)
				&& (CheapRoomCache.getInstance().getCheapRooms().size() % pageSize == 0)) {
			int i = CheapRoomCache.getInstance().getCheapRooms().size()
					/ pageSize + 1;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pageNumber", i);
			params.put("pageSize", pageSize);
			MapRequest request = new MapRequest("http://www.housing.example/user_mobile/house/houseActivityList.do", params);
			request.setListener(this);
			// Kind 34 marks a follow-up page, and onAdded hands its data to the refresh runnable.
			TaskEvent event = new TaskEvent(34, request);
			TaskQueue.getInstance().enqueue(event);
		} else {
			LoadMoreListViewContainer loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.activity_houselist_listly);
			loadMoreListViewContainer.loadMoreFinish(true, false);
		}
	}

	class CheapRoomAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return CheapRoomCache.getInstance().getCheapRooms().size();
		}

		@Override
		public Object getItem(int pos) {
			return CheapRoomCache.getInstance().getCheapRooms().get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			if(view == null){
				view = getLayoutInflater().inflate(R.layout.item_houselist_sinfo3, null);
			}
			((TextView)view.findViewById(R.id.item_houselist_sinfo_title)).setText(CheapRoomCache.getInstance().getCheapRooms().get(pos).getHouseName());
			((TextView)view.findViewById(R.id.item_houselist_sinfo_apart)).setText("户型："+CheapRoomCache.getInstance().getCheapRooms().get(pos).getBuildingName());
			((TextView)view.findViewById(R.id.item_houselist_sinfo_area)).setText("楼盘地址："+CheapRoomCache.getInstance().getCheapRooms().get(pos).getAddress());
			((TextView)view.findViewById(R.id.item_houselist_sinfo_phone)).setText("电话："+CheapRoomCache.getInstance().getCheapRooms().get(pos).getTel());
			// longValue drops any fraction. A price of 10000 or more is shown in units of 万 using
			// integer division, so 1,250,000 shows as 125万; a price of 9,999 is shown as is.
			long money = CheapRoomCache.getInstance().getCheapRooms().get(pos).getHousePrice().longValue();
			if (money/10000 > 0L) {
				((TextView)view.findViewById(R.id.item_houselist_sinfo_price)).setText("一口价："+money/10000+"万");
			} else {
				((TextView)view.findViewById(R.id.item_houselist_sinfo_price)).setText("一口价："+money);
			}
			// The end time is treated as seconds, since it is compared with
			// currentTimeMillis/1000. Dividing by 86400 seconds per day truncates toward zero:
			// 200,000 seconds left gives 2 days, and an end time already passed gives 0 or a
			// negative count.
			long days = (CheapRoomCache.getInstance()
					.getCheapRooms().get(pos).getEndTime() - System.currentTimeMillis()/1000L)/86400L;
			((TextView)view.findViewById(R.id.item_houselist_sinfo_days)).setText("还剩"+ days +"天");
			
			((CubeImageView)view.findViewById(R.id.item_houselist_sinfo_img)).loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(CheapRoomCache.getInstance().getCheapRooms().get(pos).getDefaultImage(),210, 160));
			
			// Stores the row's entity in the buy button's tag for the shared buyClickListener.
			view.findViewById(R.id.ihc_buy).setTag(CheapRoomCache.getInstance().getCheapRooms().get(pos));
			view.findViewById(R.id.ihc_buy).setOnClickListener(buyClickListener );
			return view;
		}
		
	}

}
