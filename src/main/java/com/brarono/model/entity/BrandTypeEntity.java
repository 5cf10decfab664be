package com.brarono.model.entity;

/**
 * One brand type of the fixed taxonomy in BrandTypeHolder: an id and its label. toString gives the
 * label, which the login screen shows for the chosen type.
 */
public class BrandTypeEntity {
	private int typeid;
	private String typeS;

	public BrandTypeEntity(int typeid, String typeS) {
		this.typeid = typeid;
		this.typeS = typeS;
	}

	public int getTypeid() {
		return typeid;
	}

	public String getTypeS() {
		return typeS;
	}

	@Override
	public String toString() {
		return typeS;
	}
}
