/*
 * Carries a server reply to the developer certificate screen; when run, it passes the text to that
 * activity's showProjectTypes.
 */
package com.brarono.control.activity;

class DeveloperCertificateSaver implements Runnable
{
	final DeveloperCertificateActivity activity;
    final String message;
    DeveloperCertificateSaver(DeveloperCertificateActivity a_,String s)
    {
    	activity=a_;
    	message=s;
    }
	@Override
	public void run()
	{
		activity.showProjectTypes(message);
	}
}
