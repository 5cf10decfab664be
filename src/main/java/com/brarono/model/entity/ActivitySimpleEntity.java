package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A list row for a forum or an activity. type 1 is a house showing, 2 an activity; time is in
 * seconds.
 */
public class ActivitySimpleEntity implements Serializable {
	private long id;
	private int type;
	private String title;
	private String address;
	private String defaultImage;
	private long time;
	private String custom;
	private String guests;

	public long getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getAddress() {
		return address;
	}

	public String getDefaultImage() {
		return defaultImage;
	}

	public long getTime() {
		return time;
	}

	public String getCustom() {
		return custom;
	}

	public String getGuests() {
		return guests;
	}
}
