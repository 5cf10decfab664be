/*
 * Holds one rent activity for display: title, image, time, detail text and object. Each field is
 * read through a getter, and none has a setter.
 */
package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A rent activity in the activity list. activityTime is in seconds.
 */
public class RentActivityEntity implements Serializable {
	private String title;
	private String activityImage;
	private long activityTime;
	private String activityDetail;
	private String activityObject;

	public String getTitle() {
		return title;
	}

	public String getActivityImage() {
		return activityImage;
	}

	public long getActivityTime() {
		return activityTime;
	}

	public String getActivityDetail() {
		return activityDetail;
	}

	public String getActivityObject() {
		return activityObject;
	}
}
