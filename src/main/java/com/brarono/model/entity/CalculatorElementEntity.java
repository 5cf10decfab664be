/*
 * Holds one calculator element with a description, id, type and double value. The constructor
 * leaves valueDouble at 0.0, so callers assign it directly.
 */
package com.brarono.model.entity;

public class CalculatorElementEntity {
	public double valueDouble;
	public String description;
	public int id;
	public int type;
	public CalculatorElementEntity(String description, int id, int type) {
		super();
		this.description = description;
		this.type = type;
		this.id = id;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
