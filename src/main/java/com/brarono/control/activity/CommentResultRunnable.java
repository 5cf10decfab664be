/*
 * Handles the server's reply to a posted consultant comment. It parses the JSON and toasts its
 * message, then closes the comment screen on status 1 or opens the login screen on status -2.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class CommentResultRunnable implements Runnable
{
	final ConsultantCommentActivity activity;
	final String json;	
	CommentResultRunnable(ConsultantCommentActivity a_,String s)
	{
		activity=a_;
		json=s;
	}
	@Override
	public void run()
	{
		// Any other status leaves the screen open. A reply that lacks message or status, or is not
		// JSON at all, goes to the catch block, which toasts the parser's error text instead.
		try
		{
			JSONObject jo=new JSONObject(json);
			String msg=jo.getString("message");
			int status=jo.getInt("status");
			Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
			if(1==status)
			{
				activity.finish();
			}
			else if(status==-2)//未登录
			{
				Intent intent=new Intent(activity.getApplicationContext(),LoginActivity.class);
				activity.startActivity(intent);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
			Toast.makeText(activity.getBaseContext(), e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
