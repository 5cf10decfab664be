package com.brarono.model.entity;

/**
 * A past activity in the tools list; url is the page opened for it. activityTime is in seconds.
 */
public class RecordActivityEntity {
	private String title;
	private String summary;
	private long activityTime;
	private String activityAddress;
	private String icon;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public long getActivityTime() {
		return activityTime;
	}

	public String getActivityAddress() {
		return activityAddress;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}
}
