/*
 * Handler that turns payment messages into toasts: what 1 carries the raw pay result, which is
 * parsed for its status, and what 2 carries a check result that is shown as is.
 */
package com.brarono.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarono.tools.PayResultParser;

/**
 * 通过Handler接受数据逻辑层的数据结果
 */
class ChoseHousePayHandler extends Handler {
	
	final ChoseHouseActivity4 activity;
	
	ChoseHousePayHandler(ChoseHouseActivity4 activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			
			PayResultParser resultInfo = new PayResultParser((String) msg.obj);
			String resultStatus = resultInfo.resultStatus;

			// resultStatus 为“9000”表示支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
						.show();
			} else {
				// "8000"表示支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中",
							Toast.LENGTH_SHORT).show();

				} else {
					// 其他值为支付失败
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
							.show();

				}
			}
			break;
		}
		case 2: {
			Toast.makeText(activity, "检查结果为：" + msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
		// Any other what value is ignored.
		default:
			break;
		}
	}

}
