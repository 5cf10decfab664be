/*
 * Holds one paged response in public fields set through the constructor: page counters, a status
 * code, a message and a single Data record.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class ApplyResult implements Serializable {
	public int totalSize;
	public int currentSize;
	public int totalPage;
	public int currentPage;
	public Data data;
	public int status;
	public String message;
	
	/**
	 * A non-static inner class, so each Data instance needs an enclosing ApplyResult to be
	 * created.
	 */
	public class Data implements Serializable {
		public String realName;
		public int preferentialCategoryId;
		public int preferentialCategoryId1;
		public int preferentialCategoryId2;
		public int peopleQty;
		public int forumsId;
		public String code;
		public String phone;
		public int addTime;
		public String brandName;
		public int signupId;
		public int userId;
		public int status;
	}

	/**
	 * There is no no-argument constructor, so every field must be supplied here.
	 */
	public ApplyResult(int totalSize, int currentSize, int totalPage, int currentPage, Data data, int status, String message) {
		super();
		this.totalSize = totalSize;
		this.currentSize = currentSize;
		this.totalPage = totalPage;
		this.currentPage = currentPage;
		this.data = data;
		this.status = status;
		this.message = message;
	}
}
