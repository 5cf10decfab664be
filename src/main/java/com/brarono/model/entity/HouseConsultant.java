/*
 * Carries a consultant's or brand contact's profile for display and for opening a chat: names,
 * icon, phone and extension, ratings, and brand details such as store count and investment range.
 * Setters let a contact be built by hand, but houseId, telExtra, avgScore and totalCommentQty have
 * only getters, and address has only a setter.
 */
package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A house's investment consultant, also used for a brand's contact in chat. userId is the chat
 * user id; it stays -1 in a consultant built without one, which marks it as not existing.
 * avgScore and totalCommentQty come as text.
 */
public class HouseConsultant implements Serializable {
	/**
	 * The -1 comes from the field initializer, so it holds for any object made with the
	 * constructor until setUserId or a parsed value replaces it. A real id must therefore never be
	 * -1.
	 */
	private long userId = -1;
	private long houseId;
	private long brandId;
	private String realName;
	private String chatName;
	private String icon;
	private String phone;
	private String telExtra;
	/**
	 * This is text, not a number, so parse it before comparing or averaging, and handle a null or
	 * empty value, on which Float.parseFloat throws.
	 */
	private String avgScore;
	private String totalCommentQty;
	private String brandName;
	private String address;
	private String defaultImage;
	/**
	 * Defaults to 0 when it is never set, so a count of 0 cannot be told apart from a missing
	 * value.
	 */
	private int storeAmount;
	private String investmentAmountCategoryName;
	private String industryCategoryName;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getHouseId() {
		return houseId;
	}

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTelExtra() {
		return telExtra;
	}

	public String getAvgScore() {
		return avgScore;
	}

	public String getTotalCommentQty() {
		return totalCommentQty;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * No getter exists for address, so nothing in this class returns it once it is set.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public String getDefaultImage() {
		return defaultImage;
	}

	public void setDefaultImage(String defaultImage) {
		this.defaultImage = defaultImage;
	}

	public int getStoreAmount() {
		return storeAmount;
	}

	public void setStoreAmount(int storeAmount) {
		this.storeAmount = storeAmount;
	}

	public String getInvestmentAmountCategoryName() {
		return investmentAmountCategoryName;
	}

	public void setInvestmentAmountCategoryName(String investmentAmountCategoryName) {
		this.investmentAmountCategoryName = investmentAmountCategoryName;
	}

	public String getIndustryCategoryName() {
		return industryCategoryName;
	}

	public void setIndustryCategoryName(String industryCategoryName) {
		this.industryCategoryName = industryCategoryName;
	}
}
