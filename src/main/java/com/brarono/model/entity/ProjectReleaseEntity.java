/*
 * Holds the fields of one project release as a serializable mutable bean: ids, category ids, text
 * descriptions, BigDecimal areas and prices, int time values, a status code, and collections of
 * category ids and format areas. Each field is reached through a plain getter and setter that
 * store and return references as they are, without checks or copies. The class also publishes two
 * string key constants and the status codes described for the status field. Nothing here moves a
 * record from one status to another, so callers set status directly.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProjectReleaseEntity implements Serializable {


    /**
     * Public string constants for callers; no method of this class reads them.
     */
    public static final String KEY_STRING = "pre";
    public static final String ID_KEY_STRING = "pre_id";

    /**
     * 状态，0 = 待用户提交 1 = 资料是否齐全和他的项目是否真实性 2 = 提交修改资料后还在审核 -1=项目评估-黑名单 -2=暂存项目 3=匹配项目-评估未通过
     */

    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_SUBMIT_MODIFIED = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_BLACK_LIST = -1;
    public static final int STATUS_SAVE = -2;

    private long houseFirstId;
    private long houseId;
    private String activityCategoryId;
    /**
     * Time-like values in this class are ints, not longs. Their units are not fixed here, and each
     * starts at 0.
     */
    private int addTime;
    private String address;
    /**
     * Areas and prices use BigDecimal for exact decimal values. Unlike the int fields, they start
     * null, so callers must check for null before doing arithmetic.
     */
    private BigDecimal buildingArea;
    private int buildingStartTime;
    private String businessComment;
    private String contacts;
    private String defaultImage;
    private String department;
    private int developersId;
    private String developersName;
    /**
     * Rates and parking counts are stored as free text, so no numeric format is enforced.
     */
    private String greeningRate;
    private String groundParkingSpaces;
    private String houseDescription;
    private String houseName;
    private String investmentPolicy;
    /**
     * Set only through its setter; nothing here refreshes it when other fields change.
     */
    private int lastUpdate;
    private int mainStoreCategoryId;
    private String merchantsState;
    /**
     * An int code kept beside the text merchantsState above; neither is derived from the other.
     */
    private int merchantsStatus;
    private int openedTime;
    private int openingTime;
    private String phone;
    private BigDecimal planArea;
    private String planFormat;
    /**
     * Category ids such as this one are plain ints that start at 0, so 0 also reads as a category
     * that was never set.
     */
    private int postCategoryId;
    private BigDecimal price;
    private int projectCircleCategoryId;
    private int projectNatureCategoryId;
    private int properties;
    private String propertyAge;
    private String publicRoundRate;
    private BigDecimal rentPrice;
    /**
     * Holds one of the STATUS_ codes only by convention.
     */
    private int status;
    private String surroundingCompetingProducts;
    private String teamDescription;
    private int typeCategoryId;
    private String undergroundParkingSpaces;
    private long userId;
    private String volumeRate;
    private String code;
    private String realMapImage;
    private String industryCategoryId;
    /**
     * Both id lists start as empty ArrayLists, so their getters return a non-null list until a
     * setter replaces it, possibly with null. The element types differ: Integer here, Long for the
     * industry ids.
     */
    private List<Integer> activityCategoryIds = new ArrayList<>();
    private List<Long> industryCategoryIds = new ArrayList<>();

    /**
     * Unlike the two lists, this set starts null. How duplicates are judged depends on the Set
     * implementation passed in and on the element type's equals and hashCode.
     */
    private Set<HouseFirstFormatAreaDTO> formatAreas;

    /**
     * Returns the stored set itself, so additions made by the caller change this entity.
     */
    public Set<HouseFirstFormatAreaDTO> getFormatAreas() {
        return formatAreas;
    }

    public void setFormatAreas(Set<HouseFirstFormatAreaDTO> formatAreas) {
        this.formatAreas = formatAreas;
    }

    public long getHouseFirstId() {
        return houseFirstId;
    }

    public void setHouseFirstId(long houseFirstId) {
        this.houseFirstId = houseFirstId;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(String activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(BigDecimal buildingArea) {
        this.buildingArea = buildingArea;
    }

    public int getBuildingStartTime() {
        return buildingStartTime;
    }

    public void setBuildingStartTime(int buildingStartTime) {
        this.buildingStartTime = buildingStartTime;
    }

    public String getBusinessComment() {
        return businessComment;
    }

    public void setBusinessComment(String businessComment) {
        this.businessComment = businessComment;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getDevelopersId() {
        return developersId;
    }

    public void setDevelopersId(int developersId) {
        this.developersId = developersId;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public String getGroundParkingSpaces() {
        return groundParkingSpaces;
    }

    public void setGroundParkingSpaces(String groundParkingSpaces) {
        this.groundParkingSpaces = groundParkingSpaces;
    }

    public String getHouseDescription() {
        return houseDescription;
    }

    public void setHouseDescription(String houseDescription) {
        this.houseDescription = houseDescription;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getInvestmentPolicy() {
        return investmentPolicy;
    }

    public void setInvestmentPolicy(String investmentPolicy) {
        this.investmentPolicy = investmentPolicy;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getMainStoreCategoryId() {
        return mainStoreCategoryId;
    }

    public void setMainStoreCategoryId(int mainStoreCategoryId) {
        this.mainStoreCategoryId = mainStoreCategoryId;
    }

    public String getMerchantsState() {
        return merchantsState;
    }

    public void setMerchantsState(String merchantsState) {
        this.merchantsState = merchantsState;
    }

    public int getMerchantsStatus() {
        return merchantsStatus;
    }

    public void setMerchantsStatus(int merchantsStatus) {
        this.merchantsStatus = merchantsStatus;
    }

    public int getOpenedTime() {
        return openedTime;
    }

    public void setOpenedTime(int openedTime) {
        this.openedTime = openedTime;
    }

    public int getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(int openingTime) {
        this.openingTime = openingTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public BigDecimal getPlanArea() {
        return planArea;
    }

    public void setPlanArea(BigDecimal planArea) {
        this.planArea = planArea;
    }

    public String getPlanFormat() {
        return planFormat;
    }

    public void setPlanFormat(String planFormat) {
        this.planFormat = planFormat;
    }

    public int getPostCategoryId() {
        return postCategoryId;
    }

    public void setPostCategoryId(int postCategoryId) {
        this.postCategoryId = postCategoryId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getProjectCircleCategoryId() {
        return projectCircleCategoryId;
    }

    public void setProjectCircleCategoryId(int projectCircleCategoryId) {
        this.projectCircleCategoryId = projectCircleCategoryId;
    }

    public int getProjectNatureCategoryId() {
        return projectNatureCategoryId;
    }

    public void setProjectNatureCategoryId(int projectNatureCategoryId) {
        this.projectNatureCategoryId = projectNatureCategoryId;
    }

    public int getProperties() {
        return properties;
    }

    public void setProperties(int properties) {
        this.properties = properties;
    }

    public String getPropertyAge() {
        return propertyAge;
    }

    public void setPropertyAge(String propertyAge) {
        this.propertyAge = propertyAge;
    }

    public String getPublicRoundRate() {
        return publicRoundRate;
    }

    public void setPublicRoundRate(String publicRoundRate) {
        this.publicRoundRate = publicRoundRate;
    }

    public BigDecimal getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(BigDecimal rentPrice) {
        this.rentPrice = rentPrice;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the code as given, with no range check; compare it against the STATUS_ constants to
     * interpret it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getSurroundingCompetingProducts() {
        return surroundingCompetingProducts;
    }

    public void setSurroundingCompetingProducts(String surroundingCompetingProducts) {
        this.surroundingCompetingProducts = surroundingCompetingProducts;
    }

    public String getTeamDescription() {
        return teamDescription;
    }

    public void setTeamDescription(String teamDescription) {
        this.teamDescription = teamDescription;
    }

    public int getTypeCategoryId() {
        return typeCategoryId;
    }

    public void setTypeCategoryId(int typeCategoryId) {
        this.typeCategoryId = typeCategoryId;
    }

    public String getUndergroundParkingSpaces() {
        return undergroundParkingSpaces;
    }

    public void setUndergroundParkingSpaces(String undergroundParkingSpaces) {
        this.undergroundParkingSpaces = undergroundParkingSpaces;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getVolumeRate() {
        return volumeRate;
    }

    public void setVolumeRate(String volumeRate) {
        this.volumeRate = volumeRate;
    }


    public String getDevelopersName() {
        return developersName;
    }

    public void setDevelopersName(String developersName) {
        this.developersName = developersName;
    }


    /**
     * Returns the live list. With the default empty list, adding to the result fills this entity
     * without calling the setter.
     */
    public List<Integer> getActivityCategoryIds() {
        return activityCategoryIds;
    }

    /**
     * Keeps the caller's reference rather than a copy, and accepts null, after which
     * getActivityCategoryIds returns null.
     */
    public void setActivityCategoryIds(List<Integer> activityCategoryIds) {
        this.activityCategoryIds = activityCategoryIds;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRealMapImage() {
        return realMapImage;
    }

    public void setRealMapImage(String realMapImage) {
        this.realMapImage = realMapImage;
    }

    /**
     * Returns the live list of Long ids. The related String field industryCategoryId is not kept
     * in step with it.
     */
    public List<Long> getIndustryCategoryIds() {
        return industryCategoryIds;
    }

    /**
     * Keeps the caller's reference and accepts null, like the activity id setter.
     */
    public void setIndustryCategoryIds(List<Long> industryCategoryIds) {
        this.industryCategoryIds = industryCategoryIds;
    }

    /**
     * Text form of the industry category, held apart from industryCategoryIds; neither accessor
     * updates the other.
     */
    public String getIndustryCategoryId() {
        return industryCategoryId;
    }

    /**
     * Replaces the text form only; industryCategoryIds keeps whatever it held.
     */
    public void setIndustryCategoryId(String industryCategoryId) {
        this.industryCategoryId = industryCategoryId;
    }
}
