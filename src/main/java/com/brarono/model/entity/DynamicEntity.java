package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A news item of a house; the list of them is passed on as an extra. addTime is in seconds.
 */
public class DynamicEntity implements Serializable {
	private String title;
	private String description;
	private long addTime;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public long getAddTime() {
		return addTime;
	}
}
