/*
 * Post category item that also implements DoubleListUseEntity by mapping the interface's id and
 * content onto its own fields.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class PostTypeEntity implements DoubleListUseEntity, Serializable {


	/**
	 * postCategoryId : 业态分类id
	 * categoryName : 分类名称
	 */

	private int postCategoryId;
	private String categoryName;
	private int sort;

	public int getPostCategoryId() {
		return postCategoryId;
	}

	public void setPostCategoryId(int postCategoryId) {
		this.postCategoryId = postCategoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	@Override
	public boolean isSelect() {
		return false;
	}

	@Override
	public void setSelect(boolean isSelect) {

	}

	/**
	 * getId and setId read and write postCategoryId, so the interface id and the category id are
	 * one value, and changing either changes both.
	 */
	@Override
	public int getId() {
		return postCategoryId;
	}

	@Override
	public void setId(int id) {
		this.postCategoryId = id;
	}

	/**
	 * The content accessors likewise alias categoryName.
	 */
	@Override
	public String getContent() {
		return categoryName;
	}

	@Override
	public void setContent(String content) {
		this.categoryName = content;
	}
}
