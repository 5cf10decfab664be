/*
 * Shows one house-viewing group and lets the user apply for it or view its route. onCreate reads
 * the intent extras and binds views in initTitleBar, then initDialogs sends a request for the
 * group by its id. onAdded receives the reply and posts WatchHouseGroupRefreshRunnable to the UI
 * thread with the JSON. showDetail fills the screen from a reply string, replaces showings with
 * the full record, copies the reply's coordinates into house and records applyStatus. onClick then
 * uses these for the apply, route, rules and disclaimer buttons.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUtil;
import com.brarono.view.custom.HouseItemViews;

import in.srain.cube.image.CubeImageView;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 看房团
 *
 */
public class WatchHouseGroupActivity extends BaseActivity implements View.OnClickListener,ItemListener {

	/**
	 * Set in onCreate and cleared in onDestroy; it holds the most recently created instance.
	 */
	public static Activity currentActivity;
	/**
	 * Starts as the intent's showing, of which initDialogs uses only the id. showDetail swaps it
	 * for the parsed full record, and the apply button passes that record on.
	 */
	HouseShowings showings;
	/**
	 * 标题
	 */
	private TextView titleView;

	/**
	 * 路线介绍
	 */
	private TextView introduceView;
	/**
	 * 最大优惠
	 */
	private TextView favorableView;
    /**
     * 价格
     */
	private TextView priceView;
	/**
     * 面积
     */
	private TextView areaView;
	/**
	 * 电话
	 */
	private TextView telephoneView;

	/**
	 * 楼盘信息-报名截止时间
	 */
	private TextView applyEndTimeView;
	/**
	 * 楼盘信息-已报名人数
	 */
	private TextView applyNumberView;
    private String latitude;
    private String longitude;
    /**
     * Taken from the reply's isApply; the value 1 makes onClick refuse the apply button. It stays
     * 0 until a reply is parsed.
     */
    private int applyStatus;
    /**
     * Overwritten in initTitleBar by the intent's mode extra, which defaults to 2 when absent.
     */
    private int mode=1;
    /**
     * Target of the route button; showDetail overwrites its coordinates before the route button
     * reads them.
     */
    HouseEntity house;
    
    
	private CubeImageView imageView;
	/**
	 * 楼盘信息-楼盘名称
	 */
	private TextView houseNameView;
	
	/**
	 * 楼盘信息-业态
	 */
	private TextView investmentTypeView;
	
	/**
	 * 楼盘信息-状态
	 */
	private TextView investmentStatusView;
	/**
	 * 楼盘信息-优惠政策
	 */
	private TextView preferentialView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_watch_house_group);
		currentActivity=this;

		initTitleBar();
		// Must follow initTitleBar, which reads showings from the intent before initDialogs uses
		// its id.
		initDialogs();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initTitleBar() {
		showings = (HouseShowings)getIntent().getSerializableExtra("house");
		house=(HouseEntity)getIntent().getSerializableExtra("houseentity");
		mode=getIntent().getIntExtra("mode",2);
		titleView = (TextView) findViewById(R.id.activity_watch_house_group_title);


		//通过路线介绍-路线介绍
		introduceView = (TextView) findViewById(R.id.activity_watch_house_group_introduce_1);
		
		//通过路线介绍-最大优惠
		favorableView = (TextView) findViewById(R.id.activity_watch_house_group_favorable);
	
		//楼盘信息-面积
		areaView = (TextView) findViewById(R.id.activity_watch_house_group_arear);
		

		//通过路线介绍-电话
		telephoneView = (TextView) findViewById(R.id.activity_watch_house_group_telephone);
		
		//楼盘信息-价格
		priceView = (TextView) findViewById(R.id.activity_watch_house_group_price_1);

		//楼盘信息-报名截止日期
		applyEndTimeView=(TextView) findViewById(R.id.activity_watch_house_group_apply_end_time);
		
		//楼盘信息-已报名人数
		applyNumberView  = (TextView) findViewById(R.id.activity_watch_house_group_apply_number);
		
		
		//图片
		imageView = (CubeImageView) findViewById(R.id.item_houselist_sinfo_img);
		
		//楼盘信息-楼盘名称
		houseNameView= (TextView) findViewById(R.id.item_houselist_sinfo_title);
		
		//楼盘信息-业态
		investmentTypeView  = (TextView) findViewById(R.id.item_houselist_sinfo_zsdx);
		
		//楼盘信息-状态
		investmentStatusView = (TextView) findViewById(R.id.item_houselist_sinfo_zszt);
	
	
		//楼盘信息-优惠政策
		preferentialView  = (TextView) findViewById(R.id.item_houselist_sinfo_preferential);
		
		
		// All five buttons share this activity's onClick, which switches on the view id.
		findViewById(R.id.activity_watch_house_group_apply_btn).setOnClickListener(this);
		findViewById(R.id.activity_watch_house_group_activity_process).setOnClickListener(this);
		findViewById(R.id.activity_watch_house_group_disclaimer).setOnClickListener(this);
		findViewById(R.id.activity_watch_house_group_back_btn).setOnClickListener(this);
		findViewById(R.id.activity_watch_house_group_route_btn).setOnClickListener(this);
	
	}

	void showDetail(String result) {
		// Set true only after the last field is read; a missing key throws JSONException partway,
		// leaving the views set before that point filled.
		boolean loaded=false;
		try {
			JSONObject allObject =new JSONObject(result);
			// Any status other than 1 toasts the server message and closes the screen.
			if(allObject.getInt("status")==1){
				
			JSONObject dataObject =  allObject.getJSONObject("data");
			// 报名页显示的是这里的看房团，用返回的完整数据替换只带 id 的那个
			showings = new Gson().fromJson(dataObject.toString(), HouseShowings.class);
			
			introduceView.setText(dataObject.getString("showingsLineIntroduction"));
			
			
			titleView.setText(dataObject.getJSONObject("house").getString("houseName")+"考察团");
			
			favorableView.setText(dataObject.getString("showingsMaxPreferential"));
			
			areaView.setText(dataObject.getString("showingsErea"));

			String price=dataObject.getString("price");
			
			
			// Counts as priced only when the text parses as a float above zero: "5800" is shown
			// with the unit suffix, while "0", "-1" or "abc" fall back to the placeholder text.
			boolean priced=false;
			try {
				priced=price!=null && Float.valueOf(price)>0;
			} catch (NumberFormatException e) {
				Log.d("WatchHouseGroupActivity","price==="+price);
			}
			if(priced){
				priceView.setText(price+"元/平方米");
			}else{
				priceView.setText("待定");
			}
			

			String tel=dataObject.getString("tel");
			if(tel!=null){
				telephoneView.setText(tel);
			}else{
				telephoneView.setText("");
			}
			
			long endTime=dataObject.getLong("showingsEndtime");
			applyEndTimeView.setText(AppUtil.formatDate(endTime));

			applyNumberView.setText(dataObject.getInt("applyPeopleQty")+"人");
			 latitude=dataObject.getString("latitude");
			 longitude=dataObject.getString("longitude");
			 // 路线按回复里的坐标：从论坛列表进入时传来的 house 没有坐标
			 house.setLatitude(latitude);
			 house.setLongitude(longitude);
			applyStatus=dataObject.getInt("isApply");

			JSONObject houseObj=dataObject.getJSONObject("house");
			
			imageView.loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(houseObj.getString("defaultImage"),210,160));
			
			houseObj.getString("price");
			
			long time=houseObj.getLong("preferentialEndtime");
			
            time=(time-(System.currentTimeMillis()/1000))/86400;
            
			houseNameView.setText(houseObj.getString("houseName"));
		
			investmentTypeView.setText("业态："+houseObj.getString("planFormat"));
		
			// The numeric merchantsStatus is turned into display text by
			// HouseItemViews.getMerchantStatusText.
			investmentStatusView.setText("状态："+HouseItemViews.getMerchantStatusText(houseObj.getInt("merchantsStatus")));
		
			preferentialView.setText(houseObj.getString("perferentialContent"));
			loaded=true;
			
		
			}else{
				Toast.makeText(this, allObject.getString("message"), Toast.LENGTH_SHORT).show();	
				finish();
			}
		} catch (JSONException e) {
			// A parse failure only logs; the screen stays open with whatever was already set, and
			// loaded stays false.
			e.printStackTrace();
			Log.d("WatchHouseGroupActivity","error==="+e.getMessage());
		}
		
		// Any "jumpmode" extra other than -1 presses the apply button automatically once the reply
		// is handled. This runs only when the reply was parsed in full.
		if(loaded && getIntent().getIntExtra("jumpmode", -1)!=-1){
			onClick(findViewById(R.id.activity_watch_house_group_apply_btn));
		}

	}

	@Override
	public void onClick(View view) {
		// Handles the five buttons bound in initTitleBar; showDetail also calls it directly for
		// the apply button.
		switch (view.getId()) {
		
		case R.id.activity_watch_house_group_back_btn:  //返回
			finish();
			break;
		case R.id.activity_watch_house_group_apply_btn:   //报名
			// Apply checks run in order: with no logged-in user it opens login, with applyStatus 1
			// it toasts, and otherwise it opens the sign-up screen with showings, which is the
			// full record only after showDetail has run.
			if(SddApplication.getCurrentUser()==null){
				Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();	
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}else{
				if(applyStatus==1){
					Toast.makeText(this, "已经报名", Toast.LENGTH_SHORT).show();	
					return;
				}
			}
			Intent it = new Intent(getApplicationContext(),WatchSignUpActivity.class);
		 	it.putExtra("house", showings);
		 	startActivity(it);
			break;
		case R.id.activity_watch_house_group_route_btn:   //路线
			Intent mit = new Intent(this, MapActivity2.class);
			mit.putExtra("mode", 2);
			// Coordinates come from the intent's HouseEntity, which showDetail sets from the
			// reply. house must be non-null and both values must parse as floats.
			mit.putExtra("xy", new float[]{Float.valueOf(house.getLatitude()),Float.valueOf(house.getLongitude())});
			mit.putExtra("houseentity", house);
			startActivity(mit);
			
			break;
	 	case R.id.activity_watch_house_group_activity_process:  //活动流程规定
 		  // The rules and disclaimer buttons open the same activity, told apart by the type extra:
 		  // 0 for the process rules, 1 for the disclaimer.
 		  Intent i1 = new Intent(getApplicationContext(),ActivityProcessAndDisclaimerActivity.class);
 		  i1.putExtra("type", 0);
 		  startActivity(i1);
 		  break;
 	 	case R.id.activity_watch_house_group_disclaimer:  //免责申明
 		  Intent i2 = new Intent(getApplicationContext(),ActivityProcessAndDisclaimerActivity.class);
 		  i2.putExtra("type", 1);
 		  startActivity(i2);
 		  break;
		default:
			break;
		}
	}
	
	private void initDialogs(){
		
		Map<String, Object> map=new HashMap<String, Object>();
		// Only the showing id is sent; if the house extra was missing, showings is null and this
		// line throws.
		map.put("houseShowingsId", showings.getHouseShowingsId());
		
		Log.d("LoginActivity","map==="+map);
		MapRequest request =new MapRequest("http://www.realty.example/user_mobile/house/showings.do", map);
		request.setListener(this);
		// Task kind 1 identifies this request, and the reply comes back through onAdded because
		// this activity is the listener.
		TaskEvent e=new TaskEvent(1, request);
		TaskQueue.getInstance().enqueue(e);
		// The loading dialog stays up until onAdded hides it.
		showLoadingDialog(true);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		currentActivity=null;
	}
	@Override
	public void onAdded(Task response) {
		showLoadingDialog(false);
		// A null task closes the screen; otherwise the payload's string form is handed to
		// WatchHouseGroupRefreshRunnable on the UI thread.
		if(response==null){
			finish();
		}else{
		String json=response.getPayload().toString();
		Log.d("LoginActivity","json==="+json);
		
		 this.runOnUiThread(new WatchHouseGroupRefreshRunnable(this,json));
		 }
		
	}

	@Override
	public void onRemoved(Task response) {
		
	}
	
   
}
