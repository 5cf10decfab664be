/*
 * Handles the two buttons of the notice dialog in the house info fragment. Cancel hides the soft
 * keyboard and the dialog; OK validates the typed phone number, queues a notice request carrying
 * phone, house id and the constructor's type, then hides keyboard and dialog. The type field lets
 * one class serve several notice kinds.
 */
package com.brarono.control.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import jofly.sdd.personal.R;

import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;
import com.brarono.tools.PhoneValidator;

class NoticeDialogClick implements View.OnClickListener {

	NoticeDialogClick(HouseInfoFragment fragment, int type) {
		this.fragment = fragment;
		this.type = type;
	}

	final int type;
	final HouseInfoFragment fragment;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dhn_cancel:
			// 取消
			InputMethodManager imm = (InputMethodManager) fragment
					.getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// Uses the phone field's window token to close the keyboard before the dialog is
			// hidden.
			imm.hideSoftInputFromWindow(fragment.noticeDialogView.findViewById(
					R.id.dhn_phone).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			fragment.noticeDialog.hide();
			break;
		case R.id.dhn_ok:
			// 确认
			Map<String, Object> params = new HashMap<String, Object>();
			String phone = ((TextView) fragment.noticeDialogView
					.findViewById(R.id.dhn_phone)).getText().toString();
			// On an invalid number only a toast is shown and the dialog stays open for correction.
			if (PhoneValidator.isValidPhone(phone)) {
				params.put("phone", phone);
				params.put("houseId", fragment.house.getHouseId());
				params.put("type", type);
				MapRequest request = new MapRequest(
						"http://api.housing.example/user_mobile/house/noticeMe.do",
						params);
				// The fragment is registered to receive the reply to this request.
				request.setListener(fragment);
				// 20: notice request kind
				TaskEvent event = new TaskEvent(20, request);
				TaskQueue.getInstance().enqueue(event);
				InputMethodManager imm2 = (InputMethodManager) fragment
						.getActivity().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(fragment.noticeDialogView
						.findViewById(R.id.dhn_phone).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				fragment.noticeDialog.hide();
			} else {
				Toast.makeText(fragment.getActivity(), "请输入正确的手机号码",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}

}
