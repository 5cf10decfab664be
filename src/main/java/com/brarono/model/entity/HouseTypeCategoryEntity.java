/*
 * Holds a house type category's integer id and name with plain accessors; unlike its neighbours,
 * it is neither Serializable nor overrides equality.
 */
package com.brarono.model.entity;

public class HouseTypeCategoryEntity {

	private int typeCategoryId;
	
	private String categoryName;

	public int getTypeCategoryId() {
		return typeCategoryId;
	}

	public void setTypeCategoryId(int typeCategoryId) {
		this.typeCategoryId = typeCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	
}
