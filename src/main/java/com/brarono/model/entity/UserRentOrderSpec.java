package com.brarono.model.entity;

/**
 * One rented unit type of a rent order.
 */
public class UserRentOrderSpec {
	private String modelName;

	public String getModelName() {
		return modelName;
	}
}
