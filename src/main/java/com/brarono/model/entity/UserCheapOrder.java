package com.brarono.model.entity;

/**
 * A discounted-room purchase order of the user. housePrice is in yuan; isPay and isCommented read
 * as in UserRentOrder.
 */
public class UserCheapOrder {
	private long houseId;
	private String houseName;
	private String modelName;
	private double housePrice;
	private int isPay;
	private int isCommented;

	public long getHouseId() {
		return houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public String getModelName() {
		return modelName;
	}

	public double getHousePrice() {
		return housePrice;
	}

	public int getIsPay() {
		return isPay;
	}

	public int getIsCommented() {
		return isCommented;
	}
}
