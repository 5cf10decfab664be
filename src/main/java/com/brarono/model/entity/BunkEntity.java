package com.brarono.model.entity;

/**
 * Pairs an integer area with a bunk label and a selection flag. The flag starts false in both
 * constructors and changes only through setSelect. Unlike most entities here, the class is not
 * Serializable.
 */
public class BunkEntity {
	private int area;
	private String bunk;
	private boolean isSelect=false;
	public BunkEntity() {
		super();
	}
	public BunkEntity(int area, String bunk) {
		super();
		this.area = area;
		this.bunk = bunk;
	}
	public int getArea() {
		return area;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public String getBunk() {
		return bunk;
	}
	public void setBunk(String bunk) {
		this.bunk = bunk;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
