package com.brarono.model.entity;

/**
 * A main or new brand of a house, as in the house detail's brand lists: logo and name.
 */
public class MainBrandEntity {
	private String objectLogo;
	private String objectName;

	public String getObjectLogo() {
		return objectLogo;
	}

	public String getObjectName() {
		return objectName;
	}
}
