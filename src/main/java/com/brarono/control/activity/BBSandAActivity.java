/*
 * Shows three pull-to-refresh lists on one screen, one per tab, and fills each from its own paged
 * server endpoint. onCreate builds the list views first, then requests page 1 of every list, then
 * shows the first tab. Each load method sends a 10-item page request tagged with a request code.
 * TaskQueue reports the finished task through onAdded, which moves to the UI thread and hands the
 * task to showPage. showPage picks the list by that code: refresh codes replace the list,
 * load-more codes append to it, and the server's totalSize is kept for each list.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.entity.RentActivityEntity;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.adapter.ActivityListAdapter;
import com.brarono.view.custom.zrclistview.ZrcAdapterView;
import com.brarono.view.custom.zrclistview.ZrcColorFooter;
import com.brarono.view.custom.zrclistview.ZrcColorHeader;
import com.brarono.view.custom.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class BBSandAActivity extends BaseActivity implements View.OnClickListener,ItemListener{
	
	ZrcListView forumList;ZrcListView activityList;ZrcListView watchList;
	ActivityListAdapter forumAdapter;ActivityListAdapter activityAdapter;ActivityListAdapter watchAdapter;
	/**
	 * Overwritten with the server's totalSize on every forum response, whether refresh or
	 * load-more; activityTotalSize and watchTotalSize follow the same rule for their lists.
	 */
	private int forumTotalSize=0;
	int activityTotalSize=0;
	int watchTotalSize=0;
	/**
	 * Backing list passed to forumAdapter. showPage clears it on a refresh response and appends to
	 * it on a load-more response; the other two lists work the same way.
	 */
	List<ActivitySimpleEntity> forumItems=new ArrayList<ActivitySimpleEntity>();
	List<RentActivityEntity> activityItems=new ArrayList<RentActivityEntity>();
	List<HouseShowings> watchItems=new ArrayList<HouseShowings>();
	/**
	 * Each request code goes out with its TaskEvent and comes back as Task.getKind() in showPage,
	 * so all six must differ: forum 17/18, activity 19/20, watch 21/22.
	 */
	private final int forumRefreshCode=17;
	private final int forumLoadMoreCode=forumRefreshCode+1;
	
	private final int activityRefreshCode=forumRefreshCode+2;
	private final int activityLoadMoreCode=forumRefreshCode+3;
	
	private final int watchRefreshCode=forumRefreshCode+4;
	private final int watchLoadMoreCode=forumRefreshCode+5;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_activity);
		// Order matters: selectTab dereferences forumList, activityList and watchList, which stay
		// null until initDialogs has looked them up.
		initDialogs();initTitleBar();selectTab(1);
	}

	/**
	 * Requests page 1 of all three lists. Each answer arrives later through onAdded with a refresh
	 * code, so it replaces the list's contents rather than adding to them.
	 */
	private void initTitleBar() {
		loadForumPage(1);//论坛初始化
		loadActivityPage(1);//活动
		loadWatchPage(1);
	}

	/**
	 * Looks up the three list views and gives each the same blue header and footer, the same item
	 * animations, its own refresh and load-more listeners, and an adapter over its backing list.
	 * It also routes the three tab buttons and the back button to onClick.
	 */
	private void initDialogs() {
		forumList=(ZrcListView)findViewById(R.id.aba_forum);
		activityList=(ZrcListView)findViewById(R.id.aba_activity);
		watchList=(ZrcListView)findViewById(R.id.aba_watch);
		
		((ZrcAdapterView) forumList).setOnItemClickListener
			(new BBSandAItemClickListener(this));
		((ZrcAdapterView) activityList).setOnItemClickListener
			(new BBSandAItemClickListener2(this));
		((ZrcAdapterView) watchList).setOnItemClickListener
			(new BBSandAItemTapListener(this));
		
		ZrcColorHeader header=new ZrcColorHeader(this);
		header.setPrimaryColor(getResources().getColor(R.color.main_color_blue));
		header.setSecondaryColor(getResources().getColor(R.color.main_color_blue));
		forumList.setHeader(header);
		ZrcColorFooter footer=new ZrcColorFooter(this);
		footer.setColor(getResources().getColor(R.color.main_color_blue));
		forumList.setFooter(footer);
		forumList.setTopItemAnimation(R.anim.topitem_in);
		forumList.setBottomItemAnimation(R.anim.bottomitem_in);
		forumList.setOnRefreshStartListener(new BbsRefreshListener(this));
		forumList.setOnLoadMoreStartListener(new BbsLoadMoreListener(this));
		forumAdapter=new ActivityListAdapter(forumItems,getBaseContext(),3);
		forumList.setAdapter(forumAdapter);
		// Only the forum list is told to refresh during setup; the other two get their first data
		// from the page-1 requests sent by initTitleBar.
		forumList.refresh();
		
		ZrcColorHeader topHeader=new ZrcColorHeader(this);
		topHeader.setPrimaryColor(getResources().getColor(R.color.main_color_blue));
		topHeader.setSecondaryColor(getResources().getColor(R.color.main_color_blue));
		activityList.setHeader(topHeader);
		ZrcColorFooter topFooter=new ZrcColorFooter(this);
		topFooter.setColor(getResources().getColor(R.color.main_color_blue));
		activityList.setFooter(topFooter);
		activityList.setTopItemAnimation(R.anim.topitem_in);
		activityList.setBottomItemAnimation(R.anim.bottomitem_in);
		
		activityList.setOnRefreshStartListener(new BbsTopRefreshListener(this));
		activityList.setOnLoadMoreStartListener(new BbsTopLoadMoreListener(this));
		
		activityAdapter=new ActivityListAdapter(activityItems,this,1);
		activityList.setAdapter(activityAdapter);
		
		ZrcColorHeader secondHeader=new ZrcColorHeader(this);
		secondHeader.setPrimaryColor(getResources().getColor(R.color.main_color_blue));
		secondHeader.setSecondaryColor(getResources().getColor(R.color.main_color_blue));
		watchList.setHeader(secondHeader);
		ZrcColorFooter secondFooter=new ZrcColorFooter(this);
		secondFooter.setColor(getResources().getColor(R.color.main_color_blue));
		watchList.setFooter(secondFooter);
		watchList.setTopItemAnimation(R.anim.topitem_in);
		watchList.setBottomItemAnimation(R.anim.bottomitem_in);
		
		watchList.setOnRefreshStartListener(new BbsSecondRefreshListener(this));
		watchList.setOnLoadMoreStartListener(new BbsSecondLoadMoreListener(this));
		
		watchAdapter=new ActivityListAdapter(watchItems,this,2);
		watchList.setAdapter(watchAdapter);
		

		findViewById(R.id.aba_forum_jump).setOnClickListener(this);
		findViewById(R.id.aba_activity_jump).setOnClickListener(this);
		findViewById(R.id.aba_watch_jump).setOnClickListener(this);
		findViewById(R.id.main_back).setOnClickListener(this);
	}
	/**
	 * A pageNumber of 1 or less, including 0 or a negative value, always asks for page 1 with
	 * forumRefreshCode, so the answer replaces the list. A larger value asks for that page with
	 * forumLoadMoreCode, so the answer is appended. For example, loadForumPage(3) sends pageNumber
	 * 3 with code 18.
	 */
	final void loadForumPage(int pageNumber){
		if(pageNumber<=1){
			Map<String,Object> params=new HashMap<String,Object>();
			Map<String,Object> subParams=new HashMap<String,Object>();
			params.put("pageSize", 10);
			params.put("pageNumber", 1);
			// The nested "params" map carries the filter type 1, next to the top-level paging
			// fields.
			subParams.put("type", 1);params.put("params", subParams);
			MapRequest payload=new MapRequest("http://www.housing.example/user_mobile/activity/bigList.do",params);
			// The activity is the listener, so the finished request comes back in onAdded and then
			// in showPage.
			payload.setListener(this);
			TaskEvent event=new TaskEvent(forumRefreshCode,payload);
			TaskQueue.getInstance().enqueue(event);
		}else{
			Map<String,Object> params=new HashMap<String,Object>();
			Map<String,Object> subParams=new HashMap<String,Object>();
			params.put("pageSize", 10);
			params.put("pageNumber", pageNumber);
			subParams.put("type",1);params.put("params",subParams);
			
			MapRequest payload=new MapRequest("http://www.housing.example/user_mobile/activity/bigList.do",params);
			payload.setListener(this);
			TaskEvent event=new TaskEvent(forumLoadMoreCode,payload);
			TaskQueue.getInstance().enqueue(event);
		}
	}
	/**
	 * Same paging rule as loadForumPage, but against the activity list endpoint with codes 19 and
	 * 20.
	 */
	final void loadActivityPage(int pageNumber){
		if(pageNumber<=1){
			Map<String,Object> params=new HashMap<String,Object>();
			Map<String,Object> subParams=new HashMap<String,Object>();
			params.put("pageSize", 10);
			params.put("pageNumber", 1);
			subParams.put("type", 1);params.put("params", subParams);
			
			MapRequest payload=new MapRequest("http://www.housing.example/user_mobile/activity/list.do",params);
			payload.setListener(this);
			TaskEvent event=new TaskEvent(activityRefreshCode,payload);
			TaskQueue.getInstance().enqueue(event);
		}else{
			Map<String,Object> params=new HashMap<String,Object>();
			Map<String,Object> subParams=new HashMap<String,Object>();
			params.put("pageSize", 10);
			params.put("pageNumber", pageNumber);
			subParams.put("type",1);params.put("params",subParams);
			
			MapRequest payload=new MapRequest("http://www.housing.example/user_mobile/activity/list.do",params);
			payload.setListener(this);
			TaskEvent event=new TaskEvent(activityLoadMoreCode,payload);
			TaskQueue.getInstance().enqueue(event);
		}
	}
	/**
	 * Same paging rule as loadForumPage, but against the house-showings search endpoint with codes
	 * 21 and 22.
	 */
	final void loadWatchPage(int pageNumber){
		if(pageNumber<=1){
			Map<String,Object> params=new HashMap<String,Object>();
			Map<String,Object> subParams=new HashMap<String,Object>();
			params.put("pageSize", 10);
			params.put("pageNumber", 1);
			subParams.put("type", 1);params.put("params", subParams);
			
			MapRequest payload=new MapRequest
					("http://www.housing.example/user_mobile/houseShowings/search.do",params);
			payload.setListener(this);
			TaskEvent event=new TaskEvent(watchRefreshCode,payload);
			TaskQueue.getInstance().enqueue(event);
		}else{
			Map<String,Object> params=new HashMap<String,Object>();
			Map<String,Object> subParams=new HashMap<String,Object>();
			params.put("pageSize", 10);
			params.put("pageNumber", pageNumber);
			subParams.put("type",1);params.put("params",subParams);
			
			MapRequest payload=new MapRequest
					("http://www.housing.example/user_mobile/houseShowings/search.do",params);
			payload.setListener(this);
			TaskEvent event=new TaskEvent(watchLoadMoreCode,payload);
			TaskQueue.getInstance().enqueue(event);
		}
	}

	/**
	 * Marks one tab button as selected and makes only its list visible: 1 is forum, 2 is activity,
	 * 3 is watch. Any other number leaves the tabs as they were.
	 */
	private void selectTab(int tabNumber){
		switch(tabNumber){
		case 1:
			findViewById(R.id.aba_forum_jump).setSelected(true);
			findViewById(R.id.aba_activity_jump).setSelected(false);
			findViewById(R.id.aba_watch_jump).setSelected(false);
			forumList.setVisibility(View.VISIBLE);
			activityList.setVisibility(View.GONE);
			watchList.setVisibility(View.GONE);
		break;
		case 2:
			findViewById(R.id.aba_forum_jump).setSelected(false);
			findViewById(R.id.aba_activity_jump).setSelected(true);
			findViewById(R.id.aba_watch_jump).setSelected(false);
			forumList.setVisibility(View.GONE);
			activityList.setVisibility(View.VISIBLE);
			watchList.setVisibility(View.GONE);
		break;
		case 3:
			findViewById(R.id.aba_forum_jump).setSelected(false);
			findViewById(R.id.aba_activity_jump).setSelected(false);
			findViewById(R.id.aba_watch_jump).setSelected(true);
			forumList.setVisibility(View.GONE);
			activityList.setVisibility(View.GONE);
			watchList.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		// Each tab button maps to its selectTab number; the back button closes the screen.
		switch(v.getId()){
		case R.id.main_back: finish();break;
		case R.id.aba_forum_jump: selectTab(1);break;
		case R.id.aba_activity_jump:selectTab(2);break;
		case R.id.aba_watch_jump:selectTab(3);
		}
	}
	@Override
	public void onAdded(final Task task) {
		// The lists that the adapters read may change only on the UI thread.
		runOnUiThread(() -> showPage(task));
	}

	/**
	 * Parses the task's JSON text into a typed Response with Gson and the TypeToken subclass for
	 * that list. It then merges the data into the matching backing list and posts that list's
	 * runnable to the UI thread. A kind outside the six request codes matches no case and does
	 * nothing.
	 */
	final void showPage(Task task) {
		Log.i("bbs", task.getPayload().toString());
		switch(task.getKind()){
		case forumRefreshCode:case forumLoadMoreCode:
			TypeToken<Response<List<ActivitySimpleEntity>>> tokenTypeToken
			=new ActivitySimpleListTypeToken(this);
			Response<List<ActivitySimpleEntity>> response
			=new Gson().fromJson
			(task.getPayload().toString(), tokenTypeToken.getType());
			// Forum data is narrowed by filterForumEntries before it is merged. Null data skips
			// both the filter and the append, but totalSize is still taken from the response.
			if(response.data!=null){
				response.data=filterForumEntries(response.data);
			}
			forumTotalSize=response.totalSize;
			// Only a refresh clears the list first; a load-more adds its entries after the ones
			// already there.
			if(task.getKind()==forumRefreshCode){
				forumItems.clear();
			}
			if(response.data!=null){
				for(int i=0;i<response.data.size();i++){
					forumItems.add(response.data.get(i));
				}
			}
			runOnUiThread(new BbsLoadSuccessRunnable(this));
			break;
		case activityRefreshCode:case activityLoadMoreCode:
			TypeToken<Response<List<RentActivityEntity>>> tokenTypeToken2
			=new RentActivityListToken(this);
			Response<List<RentActivityEntity>> response2
			=new Gson().fromJson
			(task.getPayload().toString(), tokenTypeToken2.getType());
			activityTotalSize=response2.totalSize;
			// Index to start copying from; at 0, every returned entry is appended.
			int addingViewIndex=0;
			
			if(task.getKind()==activityRefreshCode){
				activityItems.clear();
			}
			if(response2.data!=null){
				for(int i=addingViewIndex;i<response2.data.size();i++){
					activityItems.add(response2.data.get(i));
				}
			}
			runOnUiThread(new LoadCompleteTask(this));
			break;
		case watchRefreshCode:case watchLoadMoreCode:
			TypeToken<Response<List<HouseShowings>>> tokenTypeToken3
			=new HouseShowingsListTypeToken(this);
			Response<List<HouseShowings>> response3
			=new Gson().fromJson
			(task.getPayload().toString(), tokenTypeToken3.getType());
			watchTotalSize=response3.totalSize;
			if(task.getKind()==watchRefreshCode){
				watchItems.clear();
			}
			if(response3.data!=null){
				for(int i=0;i<response3.data.size();i++){
					watchItems.add(response3.data.get(i));
				}
			}
			runOnUiThread(new BBSandARefreshRunnable(this));
		}
	}

	@Override
	public void onRemoved(Task task) {}
	
	/**
	 * Keeps only the entries whose getType() is 3. Because it walks from the end, it returns them
	 * in reverse order: an input of [a(3), b(1), c(3)] yields [c, a]. An empty input gives an
	 * empty list.
	 */
	private List<ActivitySimpleEntity> filterForumEntries(List<ActivitySimpleEntity> ientries){
		List<ActivitySimpleEntity> entries=new ArrayList<ActivitySimpleEntity>();
		
		for(int i=ientries.size()-1;i>=0;i--){
			if(ientries.get(i).getType()==3)
				entries.add(ientries.get(i));
		}
		return entries;
	}
}
