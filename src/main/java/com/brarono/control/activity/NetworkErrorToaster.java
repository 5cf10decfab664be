/*
 * Tells the user on the city screen that a request failed, choosing the text by the task's code.
 * Code -4 gets a timeout message asking the user to retry; any other code gets a general
 * connection error message.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;

class NetworkErrorToaster implements Runnable
{
	final CityChose cityChose;
    final Task response;
    NetworkErrorToaster(CityChose cf,Task b_)
    {
    	cityChose=cf;
    	response=b_;
    }
	@Override
	public void run() 
	{
		switch(response.getCode())
		{
		   case -4:
			   Toast.makeText(cityChose.getApplicationContext(), "网络连接超时，请重试", Toast.LENGTH_SHORT).show();
			break;
		   default:
			   Toast.makeText(cityChose.getApplicationContext(), "网络连接出错，请检查你的网络连接或稍后重试", Toast.LENGTH_SHORT).show();
			break;	
		}
	}
}
