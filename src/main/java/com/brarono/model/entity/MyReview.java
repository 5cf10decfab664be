package com.brarono.model.entity;

import java.math.BigDecimal;

/**
 * A house the user has reviewed, with its average score and price per square meter.
 */
public class MyReview {
	private long houseId;
	private String houseName;
	private String address;
	private String defaultImage;
	private BigDecimal avgScore;
	private BigDecimal price;

	public long getHouseId() {
		return houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public String getAddress() {
		return address;
	}

	public String getDefaultImage() {
		return defaultImage;
	}

	public BigDecimal getAvgScore() {
		return avgScore;
	}

	public BigDecimal getPrice() {
		return price;
	}
}
