/*
 * Carries a server reply to the developer certificate screen; when run, it passes the text to that
 * activity's parseProjectNatures.
 */
package com.brarono.control.activity;

class DeveloperCertificateDataLoader implements Runnable
{
	final DeveloperCertificateActivity activity;
	final String message;
	DeveloperCertificateDataLoader(DeveloperCertificateActivity a_,String s)
	{
		activity=a_;
		message=s;
	}
	@Override
	public void run()
	{
		activity.parseProjectNatures(message);
	}
}
