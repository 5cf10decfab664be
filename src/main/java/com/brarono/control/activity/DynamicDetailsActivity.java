/*
 * Shows one dynamic item: onCreate takes a HouseAd from the "ad" extra, and bindViews requests its
 * details as kind 33. A reply with status 1 replaces the ad and shows its title, web page and like
 * icon. The like button toggles collection through one save endpoint as kind 34 to add or 35 to
 * remove. The icon changes only after the server answers with status 1. onAdded posts each
 * finished task with its payload string to DynamicDetailsResultDispatcher on the UI thread.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.ShareDialog;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 动态详情界面
 */
public class DynamicDetailsActivity extends BaseActivity implements View.OnClickListener, ItemListener 
{
	private WebView webView;
	private ImageView likeImage;
	private TextView titleText;
	
	/**
	 * Starts as the intent's copy and is replaced by the parsed server copy in parseDetail; its
	 * isCollection value picks both the like icon and the request a tap sends.
	 */
	private HouseAd ad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_details);
		
		ad = (HouseAd) getIntent().getSerializableExtra("ad");
		
		bindViews();
	}
	
	private void bindViews()
	{
		webView = (WebView) this.findViewById(R.id.activity_dynamic_details_web);
		likeImage = (ImageView) this.findViewById(R.id.titlebar_like);
		titleText = (TextView) this.findViewById(R.id.titlebar_text);
		
		findViewById(R.id.titlebar_share).setOnClickListener(this);
		findViewById(R.id.main_back).setOnClickListener(this);
		likeImage.setOnClickListener(this);
		
		// The detail request is sent as soon as views are bound; title and page stay empty until
		// parseDetail reaches showDetails.
		requestDetail();
	}
	
	void showDetails()
	{
		titleText.setText(ad.getTitle());
		loadWebPage();
		updateLikeIcon();
	}
	
	private void updateLikeIcon()
	{
		// Only 1 shows the pressed icon; any other value shows the plain one.
		if (ad.getIsCollection() == 1)
		{
			likeImage.setImageResource(R.drawable.houseinfo_btn_colletion_press);
		}
		else
		{
			likeImage.setImageResource(R.drawable.houseinfo_btn_colletion);
		}
	}
	
	private void loadWebPage()
	{
		String url = "http://www.app.example/user_mobile/dynamic/dynamicDetail.do?dynamicId="+ad.getDynamicId();
		Log.d("DynamicDetailsActivity", "dyn url==="+url);
        webView.getSettings().setJavaScriptEnabled(true);
        // From API 17 on, page script can call only methods marked @JavascriptInterface; the
        // bridge is attached only on those versions, under the name "back".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
        	webView.addJavascriptInterface(new JsBridge(this), "back");
        }
		webView.loadUrl(url);
		webView.setWebViewClient(new DynamicDetailsWebViewClient(this));
	}
	
	private void requestDetail()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dynamicId", ad.getDynamicId());
		Log.d("DynamicDetailsActivity", "dyn map==="+map);
		
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/dynamic/detail.do", map);
		r.setListener(this);
		TaskEvent te = new TaskEvent(33, r);
		TaskQueue.getInstance().enqueue(te);
		showLoadingDialog(true);
	}
	
	/**
	 * Uses the same endpoint as removeCollection and differs only in isCollection 1 and task kind
	 * 34, which tells the two replies apart.
	 */
	private void addCollection()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dynamicId", ad.getDynamicId());
		map.put("isCollection", 1);
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/dynamicCollection/save.do", map);
		r.setListener(this);
		TaskEvent te = new TaskEvent(34, r);
		TaskQueue.getInstance().enqueue(te);
		showLoadingDialog(true);
	}
	
	/**
	 * Sends isCollection 0 under kind 35.
	 */
	private void removeCollection()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dynamicId", ad.getDynamicId());
		map.put("isCollection", 0);
		
		MapRequest r = new MapRequest("http://www.app.example/user_mobile/dynamicCollection/save.do", map);
		r.setListener(this);
		TaskEvent te = new TaskEvent(35, r);
		TaskQueue.getInstance().enqueue(te);
		showLoadingDialog(true);
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
        case R.id.main_back:
        	finish();
			break;
        	
		case R.id.titlebar_like:
			// The current value picks the request; the icon is left alone here and updated when
			// the reply arrives.
			if (ad.getIsCollection() == 1)
			{
				removeCollection();
			}
			else
			{
				addCollection();
			}
			break;

		case R.id.titlebar_share:
			ShareDialog dia = new ShareDialog(this, 
					R.style.MyDialog, ad.getTitle(), ad.getIcon()+"", ad.getSummary(), ad.getDynamicId(), 2);
			dia.show();
			break;
		}
	}
	
	/**
	 * Object exposed to page script; back ignores its argument and only shows a short toast.
	 */
	public class JsBridge 
	{
		private Context context;

	    public JsBridge(Context context)
	    {
	    	this.context = context;
	    }
 
	    @JavascriptInterface
	    public void back(String str)
	    {  
	    	Toast.makeText(this.context, "back", Toast.LENGTH_SHORT).show();
	    }
	}

	/**
	 * Status -2 opens LoginActivity; status 1 marks the ad collected, refreshes the icon and shows
	 * the server message in a centred custom toast; any other status does nothing. Bad JSON or a
	 * missing key is caught and only printed.
	 */
	void showAddCollectionResult(String cm)
	{
		JSONObject json;
		try 
		{
			json = new JSONObject(cm);
			String message = json.getString("message");
			int status = json.getInt("status");
			if (status == -2)
			{
				Intent intent = new Intent(DynamicDetailsActivity.this, LoginActivity.class);
			    startActivity(intent);
			}
			else if (status == 1)
			{
				ad.setIsCollection(1);
				updateLikeIcon();
				
				TextView v = new TextView(this);
				v.setBackgroundResource(R.drawable.home_bg_collection_ok);
				v.setGravity(Gravity.CENTER);
				v.setText(message);
				v.setTextColor(Color.WHITE);
				Toast t = new Toast(this); 
				t.setGravity(Gravity.CENTER, 0, 0);
				t.setView(v);
				t.show();
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirrors showAddCollectionResult, but status 1 sets isCollection to 0.
	 */
	void showRemoveCollectionResult(String cm)
	{
		JSONObject json;
		try 
		{
			json = new JSONObject(cm);
			String message = json.getString("message");
			int status = json.getInt("status");
			if (status == -2)
			{
				Intent intent = new Intent(DynamicDetailsActivity.this, LoginActivity.class);
			    startActivity(intent);
			}
			else if (status == 1)
			{
				ad.setIsCollection(0);
				updateLikeIcon();
				
				TextView v = new TextView(this);
				v.setBackgroundResource(R.drawable.home_bg_collection_ok);
				v.setGravity(Gravity.CENTER);
				v.setText(message);
				v.setTextColor(Color.WHITE);
				Toast t = new Toast(this); 
				t.setGravity(Gravity.CENTER, 0, 0);
				t.setView(v);
				t.show();
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Only status 1 replaces ad and refreshes the screen; any other status leaves the screen as it
	 * is.
	 */
	final void parseDetail(String cm)
	{
		try
		{
			TypeToken<Response<HouseAd>> t = new HouseAdResponseToken(this);
			Gson gson = new Gson();
			Response<HouseAd> response = gson.fromJson(cm, t.getType());
			if (response.status == 1)
			{
				ad = response.data;
				showDetails();
			}
		}
		catch (Exception e)
		{
			// malformed responses are reported to the user
			Log.e("DynamicDetailsActivity", "parse detail failed", e);
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onAdded(Task task) 
	{
		// The payload is turned into a string here, and the loading dialog is hidden for every
		// kind before the task is passed on.
		String cm = task.getPayload().toString();
		Log.d("DynamicDetailsActivity", "json==="+cm);
		showLoadingDialog(false);
		runOnUiThread(new DynamicDetailsResultDispatcher(this, task, cm));
	}

	@Override
	public void onRemoved(Task task) 
	{
		
	}
}
