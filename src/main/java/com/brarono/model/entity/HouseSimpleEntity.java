package com.brarono.model.entity;

import java.io.Serializable;

/**
 * The house a showing belongs to, as nested in HouseShowings; only its image and name are read.
 */
public class HouseSimpleEntity implements Serializable {
	private String defaultImage;
	private String houseName;

	public String getHouseName() {
		return houseName;
	}

	public String getDefaultImage() {
		return defaultImage;
	}
}
