package com.brarono.model.entity;

/**
 * One floor of a house: its name and its floor plan image.
 */
public class HouseFloors {
	private String floorName;
	private String floorImage;

	public String getFloorName() {
		return floorName;
	}

	public String getFloorImage() {
		return floorImage;
	}
}
