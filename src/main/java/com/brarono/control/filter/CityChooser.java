/*
 * Drives a region picker panel. startLocating shows the container, queues the province list (kind
 * 549) and hot city (551) requests, and starts a Baidu LocationClient. Each reply reaches onAdded,
 * which posts updater Runnables to the UI thread; a province tap queues its cities (550), and a
 * tap on a city, a hot city or the GPS label queues a save request (552). A 552 reply is mapped to
 * a Region, handed to the subclass through onCitySelected, and then stopLocating stops the client
 * and hides the container. Failed tasks go to onRemoved, which shows a toast.
 */
package com.brarono.control.filter;

import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.brarono.control.activity.BaseActivity;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.data.RegionCache;
import com.brarono.model.entity.Region;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.TextRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CityChooser implements BDLocationListener,ItemListener{
   LocationClient locationClient;
   BaseActivity activity;
   /**
    * Set by ProvinceClickListener when a province is tapped, and read by CityItemClickListener
    * when the no-limit row is chosen.
    */
   String selectedProvince="";
   /**
    * True from startLocating until stopLocating; read only through isLocating.
    */
   boolean locating=false;
   /**
    * Its visibility acts as the open flag: startLocating does nothing while it is VISIBLE, and
    * HideProgressTask sets it GONE.
    */
   View container;
   ListView provinceList;
   ListView cityList;
   GridView hotCityGrid;
   /**
    * Labels for the hot city grid, rebuilt by HotCityUpdater; HotCityAdapter reads this field
    * directly, so it must be filled before that adapter is attached.
    */
   List<String> regionNames;
   
public CityChooser(BaseActivity activity,View container){
    this.activity=activity;
    this.container=container;
    // The views are looked up through the activity, not the container, so the activity's current
    // layout must hold these ids.
    bindViews();
}

private void bindViews(){
    provinceList=(ListView) activity.findViewById(R.id.home_province);
    cityList=(ListView) activity.findViewById(R.id.home_city);
    hotCityGrid = (GridView)activity.findViewById(R.id.home_hotcitys);
    // The grid listener is attached once here, while the province listener is attached again after
    // each reply in onAdded.
    hotCityGrid.setOnItemClickListener(new HotCityClickListener(this));
}

// requests the province list and the hot city list
private void loadRegions(){
    Map<String, Object> params = new HashMap<String, Object>();
    // Same endpoint ProvinceClickListener uses for cities; the fixed parentId 1 gives the list
    // that the 549 case stores as provinces.
    params.put("parentId", 1);
    MapRequest request = new MapRequest("http://www.realty.example/user_mobile/houseRegion/list.do",params);
    request.setListener(this);
    // The kind number is what onAdded switches on, so 549 and 551 here must match the cases there.
    TaskEvent event = new TaskEvent(549,request);
    TaskQueue.getInstance().enqueue(event);
    TextRequest hot = new TextRequest("http://www.realty.example/user_mobile/houseRegion/hotList.do");
    hot.setListener(this);
    TaskEvent hotevt = new TaskEvent(551,hot);
    TaskQueue.getInstance().enqueue(hotevt);
    // Both replies call showSloadingDialog(false) in onAdded, so the dialog closes on whichever
    // reply arrives first.
    activity.showSloadingDialog(true);
}

@Override
public void onAdded(Task response) {
	activity.showSloadingDialog(false);
	Log.i("cc-end", response.getPayload().toString());
    switch (response.getKind()) {
        case 549: // provinces
        	// The provinces are stored in RegionCache before the post, because ProvinceListUpdater
        	// reads the cache rather than the response.
        	RegionCache.getInstance().loadRegions(response.getPayload().toString());
        	activity.runOnUiThread(new ProvinceListUpdater(this));
            break;
        case 550: // cities of the selected province
        	activity.runOnUiThread(new CityListUpdater(this, response));
            break;
        case 551: // hot cities
        	activity.runOnUiThread(new HotCityUpdater(this, response));
            break;
        case 552: // saved city
        	try {
				// The saved region is read from the reply's data object and mapped by Gson; a
				// JSONException is only printed, so the panel stays open and the client keeps
				// running.
				JSONObject json = new JSONObject(response.getPayload().toString()).getJSONObject("data");
				Region cache = new Gson().fromJson(json.toString(), Region.class);
				onCitySelected(cache);
				stopLocating();
			} catch (JSONException e) {
				e.printStackTrace();
			}
        	break;
    default:
        break;
    }
    // A new ProvinceClickListener replaces the previous one after every successful reply of any
    // kind.
    provinceList.setOnItemClickListener(new ProvinceClickListener(this));
    SddApplication.getImageLoader().getImageProvider().clearMemoryCache();
}


/**
 * Called on the thread that ran onAdded; it is not posted to the UI thread.
 */
protected abstract void onCitySelected(Region cache);

@Override
public void onRemoved(Task response) {
	activity.runOnUiThread(new ErrorToaster(this, response));
}

@Override
public void onReceiveLocation(BDLocation location) {
	// A fix without a city name is ignored, so the GPS label keeps its earlier text and listener.
	if(location == null || location.getCity() == null) return;
	TextView tv = (TextView)activity.findViewById(R.id.citychose_gps_city);
	tv.setText(location.getCity()+" GPS");
	// The tag holds the bare city name, so GpsCityClickListener sends it without the suffix shown
	// in the text.
	tv.setTag(location.getCity());
	tv.setOnClickListener(new GpsCityClickListener(this));
}

@Override
public void onReceivePoi(BDLocation location) {
}

public void startLocating(){
	if(container.getVisibility()== View.VISIBLE)return;
	loadRegions();
    // A new client is built on each open; stopLocating stops the one currently referenced.
    locationClient=new LocationClient(activity);
    locationClient.registerLocationListener(this);
    LocationClientOption option=new LocationClientOption();
    // Address type all is requested so that the fix carries the city name read in
    // onReceiveLocation.
    option.setAddrType("all");
    locationClient.setLocOption(option);
    locationClient.start();
    container.setVisibility(View.VISIBLE);
    locating=true;
}

public void stopLocating(){
	locating=false;
	// Hiding is posted to the UI thread because stopLocating is also reached from onAdded.
	activity.runOnUiThread(new HideProgressTask(this));
    // Covers a call made before startLocating has built a client.
    if(locationClient == null)
        return;
    locationClient.stop();
}
public boolean isLocating(){
	  return locating;
}

/**
 * Inner class, so it reads the outer regionNames at call time; HotCityUpdater creates it through
 * owner.new.
 */
class HotCityAdapter extends BaseAdapter{

	@Override
	public int getCount() {
		return regionNames.size();
	}

	@Override
	public Object getItem(int position) {
		return regionNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0; HotCityClickListener works from the position instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are recycled: styling is applied only when a TextView is first created, and only
		// the text is reset on reuse.
		if(convertView == null){
			// The cell is neither clickable nor focusable, so touches reach the GridView's item
			// click listener.
			convertView = new TextView(activity.getBaseContext());
			((TextView)convertView).setClickable(false);
			((TextView)convertView).setFocusable(false);
			convertView.setPadding(8, 8, 8, 8);
			((TextView)convertView).setGravity(Gravity.CENTER);
			// getDimension already returns pixels, so the text size is set with COMPLEX_UNIT_PX to
			// avoid scaling it twice.
			convertView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
			((TextView)convertView).setTextColor(activity.getResources().getColor(R.color.main_textcolor_big));
			((TextView)convertView).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.main_textsize_small));
		}
		((TextView)convertView).setText(regionNames.get(position));
		return convertView;
	}
	
}
}
