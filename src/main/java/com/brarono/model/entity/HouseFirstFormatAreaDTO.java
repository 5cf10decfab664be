/*
 * Pairs an industry category id with an area category id in a Serializable holder, built empty and
 * then filled by setters, or filled in one step by the two-argument constructor.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HouseFirstFormatAreaDTO implements Serializable {

	/**
	 * industryCategoryId is a long here but an int in HouseIndustryEntity, so passing it there
	 * needs a narrowing cast.
	 */
	private long industryCategoryId;
	private int areaCategoryId;

	public HouseFirstFormatAreaDTO() {
		super();
	}

	public HouseFirstFormatAreaDTO(long industryCategoryId, int areaCategoryId) {
		super();
		this.industryCategoryId = industryCategoryId;
		this.areaCategoryId = areaCategoryId;
	}

	public long getIndustryCategoryId() {
		return industryCategoryId;
	}

	public void setIndustryCategoryId(long industryCategoryId) {
		this.industryCategoryId = industryCategoryId;
	}

	public int getAreaCategoryId() {
		return areaCategoryId;
	}

	public void setAreaCategoryId(int areaCategoryId) {
		this.areaCategoryId = areaCategoryId;
	}

}
