/*
 * Pairs an investment-amount category id with its display name in a serializable bean. The two
 * fields are independent, so nothing checks that a name matches its id.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class FormatAreaEntity  implements Serializable{
	private int investmentAmountCategoryId;

	private String categoryName;

	public int getInvestmentAmountCategoryId() {
		return investmentAmountCategoryId;
	}

	public void setInvestmentAmountCategoryId(int investmentAmountCategoryId) {
		this.investmentAmountCategoryId = investmentAmountCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
