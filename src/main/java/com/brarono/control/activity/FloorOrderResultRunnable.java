/*
 * Handles the floor order reply on the UI thread by reading its status field. Status 1 moves on to
 * payment, and any other status shows the server message.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单结果：成功时进入支付页（extra "String" 为整段订单 JSON，"modelName" 为所选楼层），
 * 并以 153 结束楼层页，楼栋页随之关闭；否则提示消息，-2 时去登录。
 */
class FloorOrderResultRunnable implements Runnable {
	final HouseFloorActivity activity;
	final String json;

	FloorOrderResultRunnable(HouseFloorActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			// A reply that is not valid JSON, or that lacks status or message, only prints a stack
			// trace, and the user sees nothing.
			JSONObject obj = new JSONObject(json);
			int status = obj.getInt("status");
			if (status == 1) {
				Intent intent = new Intent(activity, ChoseHouseActivity4.class);
				intent.putExtra("String", json);
				// Dereferences selectedFloor, so a floor must be chosen before the order is sent.
				intent.putExtra("modelName", activity.selectedFloor.getFloorName());
				activity.startActivity(intent);
				// The caller tells confirmation apart from closing by this result code.
				activity.setResult(153);
				activity.finish();
			} else {
				Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show();
				if (status == -2) {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
