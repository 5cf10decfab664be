/*
 * Describes one brand discount offer as a serializable bean. It holds the brand and developer, the
 * validity window, the offer and usage text, the claim count, and the current user's coupon state,
 * including its code and when it was used. Every field is read and written only through its getter
 * and setter, and no method derives one value from another.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class BrandPreferEntity implements Serializable {
	private String maxPreferentialStr; // 特惠
	/**
	 * Differs from maxPreferentialStr by a single letter and has its own getter and setter. A
	 * caller using the wrong pair reads or writes the other field without any error.
	 */
	private String maxPreperentialStr; // 返佣
	private String brandName; // 品牌名称
	private String company; // 开发商名称
	/**
	 * Times are kept as long values; nothing here fixes their unit or checks that addTime comes
	 * before endTime.
	 */
	private long addTime; // 开始时间
	private long endTime; // 结束时间
	/**
	 * Stored as free text; no parsing or validation happens in this class.
	 */
	private String discount;
	private String preferentialDescription; // 特惠活动描述
	private String usedDescription; // 使用规则
	private int userGetQty; // 已领取的份数
	private int brandId; // 品牌id
	private int discountId; // 优惠券id
	/**
	 * Stored as int flags rather than booleans, so any integer is accepted; this class gives no
	 * meaning to particular values.
	 */
	private int isApply; // 是否报名
	private int isUsed; // 使用情况
	private String discountNumber; // 优惠券唯一编码
	private long usedTime; // 使用时间
	private String brandLogo; // 品牌logo
	/**
	 * A constant key string; nothing in this class reads it.
	 */
	public final static String KEY_STRING="bpe";
	public int getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getMaxPreperentialStr() {
		return maxPreperentialStr;
	}

	public void setMaxPreperentialStr(String maxPreperentialStr) {
		this.maxPreperentialStr = maxPreperentialStr;
	}

	public long getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(long usedTime) {
		this.usedTime = usedTime;
	}

	public String getDiscountNumber() {
		return discountNumber;
	}

	public void setDiscountNumber(String discountNumber) {
		this.discountNumber = discountNumber;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public int getDiscountId() {
		return discountId;
	}

	public void setDiscountId(int discountId) {
		this.discountId = discountId;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getMaxPreferentialStr() {
		return maxPreferentialStr;
	}

	public void setMaxPreferentialStr(String maxPreferentialStr) {
		this.maxPreferentialStr = maxPreferentialStr;
	}

	public String getPreferentialDescription() {
		return preferentialDescription;
	}

	public void setPreferentialDescription(String preferentialDescription) {
		this.preferentialDescription = preferentialDescription;
	}

	public String getUsedDescription() {
		return usedDescription;
	}

	public void setUsedDescription(String usedDescription) {
		this.usedDescription = usedDescription;
	}

	public int getUserGetQty() {
		return userGetQty;
	}

	public void setUserGetQty(int userGetQty) {
		this.userGetQty = userGetQty;
	}

	public int getIsApply() {
		return isApply;
	}

	public void setIsApply(int isApply) {
		this.isApply = isApply;
	}
}
