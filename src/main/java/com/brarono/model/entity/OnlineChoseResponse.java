/*
 * Carries a response payload of three text values and three typed lists, each reached through a
 * plain getter and setter with no checking or copying.
 */
package com.brarono.model.entity;

import java.util.List;

public class OnlineChoseResponse {

	private String brandPresenceNotice;
    private String rentPreferentialEndtimeStr;
    private String rentRule;
	/**
	 * These three lists have package-private access, unlike the private strings above, so classes
	 * in this package can read or replace them without the accessors. All three start null until
	 * set.
	 */
	List<HouseIndustryEntity> houseIndustryCategorys;
	List<HouseTypeCategoryEntity> houseTypeCategorys;

    List<HouseMBuilding> houseBuildings;

	/**
	 * Returns the stored list itself, so edits made by the caller change this response.
	 */
	public List<HouseIndustryEntity> getHouseIndustryCategorys() {
		return houseIndustryCategorys;
	}

	public void setHouseIndustryCategorys(List<HouseIndustryEntity> houseIndustryCategorys) {
		this.houseIndustryCategorys = houseIndustryCategorys;
	}

	public List<HouseTypeCategoryEntity> getHouseTypeCategorys() {
		return houseTypeCategorys;
	}

	public void setHouseTypeCategorys(List<HouseTypeCategoryEntity> houseTypeCategorys) {
		this.houseTypeCategorys = houseTypeCategorys;
	}

	public List<HouseMBuilding> getHouseBuildings() {
		return houseBuildings;
	}

	public void setHouseBuildings(List<HouseMBuilding> houseBuildings) {
		this.houseBuildings = houseBuildings;
	}

	public String getBrandPresenceNotice() {
		return brandPresenceNotice;
	}

	public void setBrandPresenceNotice(String brandPresenceNotice) {
		this.brandPresenceNotice = brandPresenceNotice;
	}

	public String getRentPreferentialEndtimeStr() {
		return rentPreferentialEndtimeStr;
	}

	public void setRentPreferentialEndtimeStr(String rentPreferentialEndtimeStr) {
		this.rentPreferentialEndtimeStr = rentPreferentialEndtimeStr;
	}

	public String getRentRule() {
		return rentRule;
	}

	public void setRentRule(String rentRule) {
		this.rentRule = rentRule;
	}
}
