/*
 * Serves as both the server's user profile and the signup form. Setters let each step add phone,
 * code, password, name, brand, email, icon, gender and industry. userId alone has no setter, so a
 * form built with setters keeps it at 0.
 */
package com.brarono.model.entity;

/**
 * The logged-in user as the server returns it, and the registration form that is filled step by
 * step. isBrandUser and isHouseUser: 1 certified, 2 under review.
 */
public class UserEntity {
	private long userId;
	private String phone;
	private String code;
	private String password;
	private String realName;
	private String brand;
	private String email;
	private String icon;
	private int gender;
	/**
	 * industryCategoryId and industryName are set separately and nothing here derives one from the
	 * other, so keep the id and the name in step when changing either.
	 */
	private int industryCategoryId;
	private String industryName;
	/**
	 * An unset value is 0, which is neither certified (1) nor under review (2), so test for 1 to
	 * mean certified rather than for nonzero.
	 */
	private int isBrandUser;
	/**
	 * Independent of isBrandUser, so one user can hold both states at once, e.g. 1 here and 2
	 * there.
	 */
	private int isHouseUser;

	public long getUserId() {
		return userId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getIndustryCategoryId() {
		return industryCategoryId;
	}

	public void setIndustryCategoryId(int industryCategoryId) {
		this.industryCategoryId = industryCategoryId;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public int getIsBrandUser() {
		return isBrandUser;
	}

	public void setIsBrandUser(int isBrandUser) {
		this.isBrandUser = isBrandUser;
	}

	public int getIsHouseUser() {
		return isHouseUser;
	}

	public void setIsHouseUser(int isHouseUser) {
		this.isHouseUser = isHouseUser;
	}
}
