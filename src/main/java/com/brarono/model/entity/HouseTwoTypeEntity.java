/*
 * Represents a discount category node that can hold child categories, forming a tree through
 * children and parentId. It also acts as a DoubleListUseEntity: preferentialCategoryId serves as
 * the id, categoryName as the content, and a local flag as the selection. Both sets of accessors
 * read and write the same fields.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

public class HouseTwoTypeEntity implements DoubleListUseEntity,Serializable{

	private int preferentialCategoryId;

	private int parentId;
	
	private int sort;
	
	private String categoryName;
	
	private boolean selected;
	
	/**
	 * Null until set, so a leaf may have no list at all.
	 */
	private List<HouseTwoTypeEntity> children;

	public int getPreferentialCategoryId() {
		return preferentialCategoryId;
	}

	public void setPreferentialCategoryId(int preferentialCategoryId) {
		this.preferentialCategoryId = preferentialCategoryId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public List<HouseTwoTypeEntity> getChildren() {
		return children;
	}

	public void setChildren(List<HouseTwoTypeEntity> children) {
		this.children = children;
	}

	@Override
	public boolean isSelect() {
		return selected;
	}

	@Override
	public void setSelect(boolean select) {
		selected = select;
	}

	@Override
	public int getId() {
		return preferentialCategoryId;
	}

	/**
	 * Writes preferentialCategoryId, so after setId(3), getPreferentialCategoryId() also returns
	 * 3.
	 */
	@Override
	public void setId(int id) {
		preferentialCategoryId = id;
	}

	@Override
	public String getContent() {
		return categoryName;
	}

	@Override
	public void setContent(String content) {
		categoryName = content;
	}

}
