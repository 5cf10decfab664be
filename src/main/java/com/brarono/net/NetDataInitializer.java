/*
 * Refreshes a set of category lists from the server when the last fetch is older than 48 hours,
 * storing each reply in a private file and feeding two of them into ShopCache. init reads the
 * timestamp in data.time to decide whether to fetch; fetchNetData starts one thread per request
 * through runRequest and RequestTask, each running a MapRequest that calls back into this
 * singleton. onAdded routes each reply by its task kind to its file, and onRemoved writes 0 to
 * data.time so the next init fetches again. The context given to init is kept for the callbacks,
 * so init must get a non-null context before any reply arrives.
 */
package com.brarono.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.data.ShopCache;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PrivateFileUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetDataInitializer implements ItemListener {

	/**
	 * Eagerly created singleton; every request started in fetchNetData reports back to this one
	 * instance.
	 */
	private static final NetDataInitializer instance = new NetDataInitializer();

	private NetDataInitializer() {

	}

	public static NetDataInitializer getInstance() {
		return instance;
	}

	private Context context;
	/**
	 * 48*60*60*1000 = 172 800 000 ms, which fits in an int, so the int product does not overflow
	 * before it is widened to long.
	 */
	private long cacheTimeMillis = 48 * 60 * 60 * 1000;

	public void init(Context context) {

		// A null context makes init do nothing and leaves any stored context unchanged.
		if (context != null) {
			this.context = context;
			// When readFile yields null no fetch has been recorded, so the lists are fetched now.
			if (PrivateFileUtils.readFile(this.context, "data.time") == null) {
				// The timestamp is written before the requests start, so another init during the
				// fetch does not start them again; a failed request later resets it through
				// onRemoved.
				PrivateFileUtils.writeFile(this.context, "data.time", ""
						+ System.currentTimeMillis());
				fetchNetData(context);
			} else {
				try {
					Long lastGetTime = Long.valueOf(PrivateFileUtils.readFile(
							this.context, "data.time"));
					// Example: a stamp of 1 000 and a current time of 172 801 001 differ by 172
					// 800 001, more than cacheTimeMillis, so the data is refreshed; at exactly 48
					// hours it is not.
					if (System.currentTimeMillis() - lastGetTime > cacheTimeMillis) {
						// 超过两天就驱动更新数据
						PrivateFileUtils.writeFile(this.context, "data.time", ""
								+ System.currentTimeMillis());
						fetchNetData(context);
					}
				} catch (Exception e) {
					// Stamp text that is not a number is treated like a missing stamp: write a new
					// one and fetch.
					PrivateFileUtils.writeFile(this.context, "data.time", ""
							+ System.currentTimeMillis());
					fetchNetData(context);
				}
			}
		}
	}

	private void fetchNetData(Context context) {
		Log.i("initNetData", "has been initNetData!!!");

		String brandIndustryTypeUrl = "http://www.listing-service.example/user_mobile/brandCategory/industryAllList.do";
		// Each request posts an empty HashMap, which MapRequest sends through postJson, where Gson
		// turns it into the body {}.
		Map<String, Object> brandIndustryTypeData = new HashMap<String, Object>();
		MapRequest brandIndustryTypeRequest = new MapRequest(
				brandIndustryTypeUrl, brandIndustryTypeData);
		brandIndustryTypeRequest.setListener(this);
		// The number given to TaskEvent returns as the task kind in onAdded and chooses the file
		// the reply goes to, so the two must be kept in step when a request is added.
		TaskEvent taskEvent = new TaskEvent(86, brandIndustryTypeRequest);
		// Each request runs on its own thread, so the ten replies can arrive in any order and
		// onAdded can run on several threads at once.
		runRequest(taskEvent);

		String brandAllTypeUrl = "http://www.listing-service.example/user_mobile/brandCategory/regionalLocationList.do";
		Map<String, Object> brandAllTypeData = new HashMap<String, Object>();
		MapRequest brandAllTypeRequest = new MapRequest(brandAllTypeUrl,
				brandAllTypeData);
		brandAllTypeRequest.setListener(this);
		TaskEvent taskEvent_1 = new TaskEvent(87, brandAllTypeRequest);
		runRequest(taskEvent_1);

		String brandMoneyUrl = "http://www.listing-service.example/user_mobile/brandCategory/investmentAmountCategoryList.do";
		Map<String, Object> brandMoneyData = new HashMap<String, Object>();
		MapRequest brandMoneyRequest = new MapRequest(brandMoneyUrl,
				brandMoneyData);
		brandMoneyRequest.setListener(this);
		TaskEvent taskEvent_2 = new TaskEvent(88, brandMoneyRequest);
		runRequest(taskEvent_2);

		String brandPropertyTypeUrl = "http://www.listing-service.example/user_mobile/brandCategory/propertyTypeCategoryList.do";
		Map<String, Object> brandPropertyTypeData = new HashMap<String, Object>();
		MapRequest brandPropertyTypeCategoryList = new MapRequest(
				brandPropertyTypeUrl, brandPropertyTypeData);
		brandPropertyTypeCategoryList.setListener(this);
		TaskEvent taskEvent_3 = new TaskEvent(89, brandPropertyTypeCategoryList);
		runRequest(taskEvent_3);

		String brandCharacterUrl = "http://www.listing-service.example/user_mobile/brandCategory/characterCategoryList.do";
		Map<String, Object> brandCharacterData = new HashMap<String, Object>();
		MapRequest brandCharacterList = new MapRequest(brandCharacterUrl,
				brandCharacterData);
		brandCharacterList.setListener(this);
		TaskEvent taskEvent_4 = new TaskEvent(96, brandCharacterList);
		runRequest(taskEvent_4);
		// ---------------------------------住宅找家------------------------------------
		String tradeAreaUrl = "http://www.listing-service.example/user_mobile/houseFirstCategory/areaCategorys.do";
		Map<String, Object> tradeAreaData = new HashMap<String, Object>();
		MapRequest tradeAreaRequest = new MapRequest(tradeAreaUrl,
				tradeAreaData);
		tradeAreaRequest.setListener(this);
		TaskEvent taskEvent_5 = new TaskEvent(97, tradeAreaRequest);
		runRequest(taskEvent_5);

		String tradeIndustryUrl = "http://www.listing-service.example/user_mobile/houseCategory/industryCategorys.do";
		Map<String, Object> tradeIndustryData = new HashMap<String, Object>();
		MapRequest tradeIndustryRequest = new MapRequest(tradeIndustryUrl,
				tradeIndustryData);
		tradeIndustryRequest.setListener(this);
		TaskEvent taskEvent_6 = new TaskEvent(98, tradeIndustryRequest);
		runRequest(taskEvent_6);

		String tradeTypeUrl = "http://www.listing-service.example/user_mobile/houseCategory/typeCategorys.do";
		Map<String, Object> tradeTypeData = new HashMap<String, Object>();
		MapRequest tradeTypeRequest = new MapRequest(tradeTypeUrl,
				tradeTypeData);
		tradeTypeRequest.setListener(this);
		TaskEvent taskEvent_7 = new TaskEvent(99, tradeTypeRequest);
		runRequest(taskEvent_7);

		String tradeLocationUrl = "http://www.listing-service.example/user_mobile/houseCategory/locationCategorys.do";
		Map<String, Object> tradeLocationData = new HashMap<String, Object>();
		MapRequest tradeLocationRequest = new MapRequest(tradeLocationUrl,
				tradeLocationData);
		tradeLocationRequest.setListener(this);
		TaskEvent taskEvent_8 = new TaskEvent(100, tradeLocationRequest);
		runRequest(taskEvent_8);

		String tradeNatureUrl = "http://www.listing-service.example/user_mobile/houseCategory/natureCategorys.do";
		Map<String, Object> tradeNaturData = new HashMap<String, Object>();
		MapRequest tradeNatureRequest = new MapRequest(tradeNatureUrl,
				tradeNaturData);
		tradeNatureRequest.setListener(this);
		TaskEvent taskEvent_9 = new TaskEvent(101, tradeNatureRequest);
		runRequest(taskEvent_9);

	}

	private void runRequest(TaskEvent taskEvent) {
		// A new thread per request that nothing joins or tracks.
		Thread task = new Thread(new RequestTask(this, taskEvent));
		task.start();
	}

	@Override
	public void onAdded(Task task) {
		Log.i("listinfo", task.getPayload().toString());
		try {
			// A reply without a data field throws JSONException; that case and empty or "null"
			// data all stamp data.time with the current time and store nothing, which puts off the
			// next fetch by a full 48 hours.
			JSONObject json = new JSONObject(task.getPayload().toString());
			String data = json.getString("data");
			if (data == null || data.equals("") || data.equals("null")) {
				
				PrivateFileUtils.writeFile(context, "data.time", ""
						+ System.currentTimeMillis());
				return;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			PrivateFileUtils.writeFile(context, "data.time", ""
					+ System.currentTimeMillis());
			return;
		}
		// The kind is the number given to TaskEvent in fetchNetData; a kind not listed here is
		// ignored.
		switch (task.getKind()) {
		case 86:
			// Kind 86 is parsed into shop types for ShopCache, including the unlimited child
			// types, and the raw reply is also written to type.file.
			TypeToken<Response<List<ShopTypeEntity>>> ttl = new IndustryTypeToken(
					this);
			Response<List<ShopTypeEntity>> response = new Gson().fromJson(task
					.getPayload().toString(), ttl.getType());
			ShopCache.getInstance().setShopTypes(response.data);
			ShopCache.getInstance().addUnlimitedChildTypes(response.data);
			PrivateFileUtils.writeFile(context, "type.file", task.getPayload()
					.toString());
			break;
		case 87:
			TypeToken<Response<List<ShopTypeEntity>>> ttt = new AreaTypeToken(
					this);
			Response<List<ShopTypeEntity>> resp = new Gson().fromJson(task
					.getPayload().toString(), ttt.getType());
			ShopCache.getInstance().setAllTypes(resp.data);
			PrivateFileUtils.writeFile(context, "area.file", task.getPayload()
					.toString());
			break;
		case 88:

			// From here on each kind only writes the raw reply text to its own file; nothing is
			// parsed.
			PrivateFileUtils.writeFile(context, "money.file", task.getPayload()
					.toString());
			break;

		case 89:
			PrivateFileUtils.writeFile(context, "property.file", task
					.getPayload().toString());
			break;

		case 96:
			PrivateFileUtils.writeFile(context, "character.file", task
					.getPayload().toString());
			break;
		case 97:
			PrivateFileUtils.writeFile(context, "developer.file", task
					.getPayload().toString());
			break;
		case 98:
			PrivateFileUtils.writeFile(context, "house_industry.file", task
					.getPayload().toString());
			break;
		case 99:
			PrivateFileUtils.writeFile(context, "house_type.file", task
					.getPayload().toString());
			break;
		case 100:
			PrivateFileUtils.writeFile(context, "house_location.file", task
					.getPayload().toString());
			break;
		case 101:
			PrivateFileUtils.writeFile(context, "house_nature.file", task
					.getPayload().toString());
			break;
		default:
			break;

		}
	}

	@Override
	public void onRemoved(Task task) {
		// Writing 0 makes the next init see an elapsed time far above 48 hours and fetch every
		// list again, not only the one that failed.
		PrivateFileUtils.writeFile(context, "data.time", "0");

	}

}
