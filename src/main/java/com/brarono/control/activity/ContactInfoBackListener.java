/*
 * Back button on the contact information screen: a click finishes the activity and returns to the
 * previous screen.
 */
package com.brarono.control.activity;

import android.view.View;

class ContactInfoBackListener implements View.OnClickListener
{
	final ContactInformationActivity activity;
	ContactInfoBackListener(ContactInformationActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
