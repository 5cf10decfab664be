package com.brarono.model.entity;

/**
 * The home page's recommendation: type says what data holds (1 and 2 houses, 4 ads, 5 shop items).
 */
public class FormulateEntity<T> {
	private int type;
	private T data;

	public int getType() {
		return type;
	}

	public T getData() {
		return data;
	}
}
