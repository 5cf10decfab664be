package com.brarono.model.entity;

/**
 * A discount the user took as a customer of a house. addTime is in seconds.
 */
public class MyOrderCustomerEntity {
	private long houseId;
	private String houseName;
	private String address;
	private String perferentialContent;
	private long addTime;

	public long getHouseId() {
		return houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public String getAddress() {
		return address;
	}

	public String getPerferentialContent() {
		return perferentialContent;
	}

	public long getAddTime() {
		return addTime;
	}
}
