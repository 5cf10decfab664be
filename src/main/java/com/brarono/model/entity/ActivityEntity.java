package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An activity's details, passed on to the sign-up screen as an extra. activityTime is in seconds;
 * isSignuped is 0 until the user has signed up.
 */
public class ActivityEntity implements Serializable {
	private long activityId;
	private String title;
	private String description;
	private String icon;
	private String activityImage;
	private long activityTime;
	private String activityAddress;
	private int peopleAmount;
	private int signupAmount;
	private int isSignuped;
	private List<GuestsEntity> guests;
	private String time;
	private String address;

	public long getActivityId() {
		return activityId;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public String getActivityImage() {
		return activityImage;
	}

	public long getActivityTime() {
		return activityTime;
	}

	public String getActivityAddress() {
		return activityAddress;
	}

	public int getPeopleAmount() {
		return peopleAmount;
	}

	public int getSignupAmount() {
		return signupAmount;
	}

	public int getIsSignuped() {
		return isSignuped;
	}

	public List<GuestsEntity> getGuests() {
		return guests;
	}

	public String getTime() {
		return time;
	}

	public String getAddress() {
		return address;
	}
}
