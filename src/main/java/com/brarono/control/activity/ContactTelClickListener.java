/*
 * Calls the tel number of one contact row. The contact is fetched by position at click time, so it
 * reflects the list as it is then. A null or empty tel is ignored; otherwise the number goes to
 * the call-confirmation helper with an empty extension.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.ContactInformationEntity;
import com.brarono.tools.AppUtil;

class ContactTelClickListener implements View.OnClickListener
{
	final ContactInformationActivity.ContactAdapter adapter;
    final int position;
    ContactTelClickListener(ContactInformationActivity.ContactAdapter a_,int i)
    {
    	adapter=a_;
    	position=i;
    }
	@Override
	public void onClick(View v)
	{
		if (((ContactInformationEntity) adapter.activity.contacts.get(position)).getTel() == null
				|| "".equals(((ContactInformationEntity) adapter.activity.contacts.get(position)).getTel()))
			return;
		AppUtil.confirmCall(((ContactInformationEntity) adapter.activity.contacts.get(position)).getTel(), "", adapter.activity);
	}
}
