package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The valuation of a house from the quick search, passed on as an extra, with similar houses.
 * Prices are in yuan; foreMonth and foreYear are percent changes. buildingStartTime is in seconds.
 */
public class QuickSearchResult implements Serializable {
	private String houseName;
	private String address;
	private long totalPrice;
	private long firstPay;
	private int avgPrice;
	private int monthPay;
	private double foreMonth;
	private double foreYear;
	private long buildingStartTime;
	private List<HouseEntity> similarsList;

	public String getHouseName() {
		return houseName;
	}

	public String getAddress() {
		return address;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public long getFirstPay() {
		return firstPay;
	}

	public int getAvgPrice() {
		return avgPrice;
	}

	public int getMonthPay() {
		return monthPay;
	}

	public double getForeMonth() {
		return foreMonth;
	}

	public double getForeYear() {
		return foreYear;
	}

	public long getBuildingStartTime() {
		return buildingStartTime;
	}

	public List<HouseEntity> getSimilarsList() {
		return similarsList;
	}
}
