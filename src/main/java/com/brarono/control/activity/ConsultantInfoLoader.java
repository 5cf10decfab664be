/*
 * Carries a server reply to the consultant detail screen; when run, it hands the stored text to
 * the activity's showConsultant.
 */
package com.brarono.control.activity;

class ConsultantInfoLoader implements Runnable
{
	final ConsultantInfoActivity activity;
    final String message;
    ConsultantInfoLoader(ConsultantInfoActivity a_,String s)
    {
    	activity=a_;
    	message=s;
    }
	@Override
	public void run()
	{
		activity.showConsultant(message);
	}
}
