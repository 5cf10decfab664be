package com.brarono.model.entity;

import java.util.List;

/**
 * A rent order of the user. isPay: 0 awaiting payment, below 0 refunded, above 0 paid;
 * isCommented 0 means not yet reviewed.
 */
public class UserRentOrder {
	private long houseId;
	private String houseName;
	private List<UserRentOrderSpec> specs;
	private double totalPrice;
	private int isPay;
	private int isCommented;

	public long getHouseId() {
		return houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public List<UserRentOrderSpec> getSpecs() {
		return specs;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public int getIsPay() {
		return isPay;
	}

	public int getIsCommented() {
		return isCommented;
	}
}
