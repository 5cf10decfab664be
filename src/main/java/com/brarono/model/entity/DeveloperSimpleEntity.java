/*
 * Carries a developer's id, name and description as a serializable bean. Each getter returns what
 * the matching setter last stored, and a new instance reads 0 for the id and null for both
 * strings.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class DeveloperSimpleEntity implements Serializable{
	private String developersDescription;
	private int developersId;
	private String developersName;
	public int getDevelopersId() {
		return developersId;
	}
	public void setDevelopersId(int developersId) {
		this.developersId = developersId;
	}
	public String getDevelopersDescription() {
		return developersDescription;
	}
	public void setDevelopersDescription(String developersDescription) {
		this.developersDescription = developersDescription;
	}
	public String getDevelopersName() {
		return developersName;
	}
	public void setDevelopersName(String developersName) {
		this.developersName = developersName;
	}
}
