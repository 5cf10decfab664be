/*
 * Holds an industry category id together with its name in a Serializable bean whose setters do no
 * checks; the two fields read as 0 and null until set.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HouseIndustryEntity implements Serializable {

	private int industryCategoryId;
	private String categoryName;

	public int getIndustryCategoryId() {
		return industryCategoryId;
	}

	public void setIndustryCategoryId(int industryCategoryId) {
		this.industryCategoryId = industryCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

}
