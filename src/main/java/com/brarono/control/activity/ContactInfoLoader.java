/*
 * Shows the result of the contact information request. On status 1 it builds one contact from the
 * activity's shop item and shows it in the list. On any other status, or on unparsable JSON, it
 * swaps the list for the empty view.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.Toast;

import com.brarono.model.entity.ContactInformationEntity;

import org.json.JSONException;
import org.json.JSONObject;

class ContactInfoLoader implements Runnable
{
	final ContactInformationActivity activity;
	final String json;
	ContactInfoLoader(ContactInformationActivity a_,String s)
	{
		activity=a_;
		json=s;
	}
	@Override
	public void run()
	{
		try
		{
			// The dialog is hidden before parsing, so it goes away even when the JSON cannot be
			// read.
			activity.showLoadingDialog(false);
			JSONObject jo = new JSONObject(json);
			int status = jo.getInt("status");
			if (status == 1)
			{
				// The reply is read only for its status. The contact's name, job title, area, tel,
				// phone, email and address all come from shopItem.
				activity.contacts.add(new ContactInformationEntity(activity.shopItem
						.getBrandContacts(), activity.shopItem.getJobTitle(),
						activity.shopItem.getPrecinct(), activity.shopItem.getTel(),
						activity.shopItem.getPhone(), activity.shopItem.getEmail(),
						activity.shopItem.getAddress()));
				activity.listView.setAdapter(activity.new ContactAdapter());
			} else
			{
				// 显示一个view
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
				// A duration of 0 equals Toast.LENGTH_SHORT.
				Toast.makeText(activity.getApplication(),
						jo.getString("message"), 0).show();
			}
		}
		catch (JSONException e)
		{
			// On a parse error, the empty view is shown in place of the list.
			e.printStackTrace();
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}
}
