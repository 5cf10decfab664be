/*
 * Final step of choosing a house: it reads the order JSON and model name from the intent, shows
 * the order, and lets the user pick a payment method and submit. createOrder sends orderType,
 * payType and orderId as task kind 2. onAdded hides the dialog and hands the finished task to a
 * parse runnable on the UI thread. startPayTask runs the pay runnable on a new thread, and
 * payHandler is the Handler built with this activity. orderId is filled by fillOrderInfo and read
 * by createOrder.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第四页，选择好房源，确认信息，选择支付方式
 * */
public class ChoseHouseActivity4 extends BaseActivity implements View.OnClickListener, ItemListener{

	private TextView priceText, houseNameText, typeText, orderNumText;
	ImageView alipayImage, wechatImage;
	private String orderJson;
	String text;
	
	/**
	 * Starts at "1" and is sent unchanged as orderType by createOrder.
	 */
	private String orderType = "1";
	String payType = "1"; 						// 支付类型
	private String orderId = "";					// 订单 id 	
	
	private String modelName = "";
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_chosehouse5);
		
		modelName = getIntent().getStringExtra("modelName");
		
		// The "String" extra carries a whole JSON response whose "data" object holds the order
		// fields that fillOrderInfo reads.
		orderJson = getIntent().getStringExtra("String");
		
		// If the extra is missing, the screen shows a toast and finishes, so no listener or view
		// is wired and fillOrderInfo never runs.
		if(orderJson == null){
			// 参数错误
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
		}else{
			findViewById(R.id.main_back).setOnClickListener(new ChoseHouseBackListener(this));
			findViewById(R.id.activity_chosehouse5_cancle).setOnClickListener(new ChoseHouseCloseListener(this));
			findViewById(R.id.activity_chosehouse5_sure).setOnClickListener(new ChoseHouseSubmitListener(this));
			findViewById(R.id.activity_chosehouse5_zhifubao_layout).setOnClickListener(new ChoseHouseTabOneListener(this));
			findViewById(R.id.activity_chosehouse5_wangying_layout).setOnClickListener(new ChoseHouseTabTwoListener(this));
			
			houseNameText = (TextView) findViewById(R.id.activity_chosehouse5_house_name);
			typeText = (TextView) findViewById(R.id.activity_chosehouse5_type);
			priceText = (TextView) findViewById(R.id.activity_chosehouse5_price);
			orderNumText = (TextView) findViewById(R.id.activity_chosehouse5_rent_order_num);
			
			alipayImage = (ImageView) findViewById(R.id.activity_chosehouse5_zhifubao_image);
			wechatImage = (ImageView) findViewById(R.id.activity_chosehouse5_wangying_image);
			fillOrderInfo();
		}
	}
	
	/**
	 * This field is created when the activity object is constructed, which is before onCreate.
	 */
	Handler payHandler = new ChoseHousePayHandler(this);
	
	/**
	 * The text views must already be looked up, which onCreate does first. getString throws
	 * JSONException for any missing key, so an incomplete order gives the same toast and finish as
	 * a missing extra.
	 */
	private void fillOrderInfo(){
		try {
			JSONObject json = new JSONObject(orderJson).getJSONObject("data");
			
			String orderNum = json.getString("orderNumber");	// 订单号
			String houseName = json.getString("houseName");		// 楼盘名称
			String price = json.getString("totalPrice");		// 意向金
			orderId = json.getString("orderId");				// 订单 id 
			
			houseNameText.setText("楼盘： "+houseName);
			priceText.setText("意向金￥ "+price+"元");
			typeText.setText("户型:"+modelName);
			orderNumText.setText("订单号:"+orderNum);
		} catch (JSONException e) {
			e.printStackTrace();
			// 参数错误
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	/**
	 * Sends the payment request for the order read in fillOrderInfo, then shows the loading
	 * dialog, which onAdded hides.
	 */
	final void createOrder(){
			
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("orderType",orderType);		    // 订单类型
		map.put("payType", payType);			// 支付方式
		map.put("orderId", orderId);			// 订单 id
		
		Log.d("ChoseHouseActivity2","map==="+map);
		MapRequest request = new MapRequest("http://www.housing.example/user_mobile/pay/order.do", map);
		
		request.setListener(this);
		TaskEvent event = new TaskEvent(2,request);
		TaskQueue.getInstance().enqueue(event);
		showLoadingDialog(true);
	}

	@Override
	public void onClick(View v) {
		// Clicks on this screen go to the dedicated listeners set in onCreate; this method only
		// reads the view id.
		v.getId();
	}

	@Override
	public void onAdded(Task task) {
		showLoadingDialog(false);
		runOnUiThread(new ChoseHouseDataParseRunnable(this, task));
	}

	@Override
	public void onRemoved(Task task) {
		
	}
	
	/**
	 * Each call starts a new Thread, so the pay runnable runs off the main thread.
	 */
	final void startPayTask(){
		ChoseHousePayRunnable runnable = new ChoseHousePayRunnable(this);
		Thread thread = new Thread(runnable);
		thread.start();
	}
}
