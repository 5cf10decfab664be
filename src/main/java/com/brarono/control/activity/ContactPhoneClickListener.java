/*
 * Calls the phone number of one contact row. The position is fixed when the listener is built, and
 * the contact is looked up in the activity's contacts list on each click. A null or empty phone
 * makes the click do nothing; otherwise the number goes to the call helper with an empty
 * extension.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.ContactInformationEntity;
import com.brarono.tools.AppUtil;

class ContactPhoneClickListener implements View.OnClickListener
{
	final ContactInformationActivity.ContactAdapter adapter;
    final int position;
    ContactPhoneClickListener(ContactInformationActivity.ContactAdapter a_,int i)
    {
    	adapter=a_;
    	position=i;
    }
	@Override
	public void onClick(View v)
	{
		if (((ContactInformationEntity) adapter.activity.contacts.get(position)).getPhone() == null
				|| "".equals(((ContactInformationEntity) adapter.activity.contacts.get(position)).getPhone()))
			return;
		AppUtil.confirmCall(((ContactInformationEntity) adapter.activity.contacts.get(position)).getPhone(), "", adapter.activity);
	}
}
