/*
 * Describes one guest of a forum event: name, post, avatar, detail text and an int type, tied to
 * an event through forumsId. It is the element type of ForumEntity's guest list and is
 * Serializable, so a ForumEntity holding these can be serialized when its list implementation is.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class GuestsEntity implements Serializable {
	private int guestsId;
	/**
	 * Only a copied id; nothing here checks that it matches the forumsId of the ForumEntity whose
	 * list holds this guest.
	 */
	private int forumsId;
	private String guestsAvatar;
	private String guestsDetail;
	private String guestsName;
	private String guestsPost;
	private int type;
	public String getGuestsPost() {
		return guestsPost;
	}
	public void setGuestsPost(String guestsPost) {
		this.guestsPost = guestsPost;
	}
	public int getGuestsId() {
		return guestsId;
	}
	public void setGuestsId(int guestsId) {
		this.guestsId = guestsId;
	}
	public int getForumsId() {
		return forumsId;
	}
	public void setForumsId(int forumsId) {
		this.forumsId = forumsId;
	}
	public String getGuestsAvatar() {
		return guestsAvatar;
	}
	public void setGuestsAvatar(String guestsAvatar) {
		this.guestsAvatar = guestsAvatar;
	}
	public String getGuestsDetail() {
		return guestsDetail;
	}
	public void setGuestsDetail(String guestsDetail) {
		this.guestsDetail = guestsDetail;
	}
	public String getGuestsName() {
		return guestsName;
	}
	public void setGuestsName(String guestsName) {
		this.guestsName = guestsName;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

}
