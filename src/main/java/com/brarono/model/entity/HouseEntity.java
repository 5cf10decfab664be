/*
 * Collects the details of one house listing in a single mutable Serializable bean: location and
 * contact data, prices and areas, sale and rent offers, category ids, int flags, image links and a
 * map of picture lists. Public String constants hold names for related data such as images,
 * comments and price lists, but the class itself never reads them. Each field is read and written
 * through a getter and setter pair with no validation. Most fields start at Java defaults, so
 * objects, BigDecimal amounts included, are null and numbers are zero until set. A few strings and
 * the brand list start non-null instead.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseEntity implements Serializable {
    /**
     * These compile-time constants are copied into each class that uses them, so a changed value
     * only takes effect in callers after they are recompiled. Keeping the values distinct matters
     * if callers use several of them as keys in one shared map.
     */
    public static final String KEY_STRING = "houseentity";
    public static final String IMAGES = "images";
    public static final String DYNAMICLIST = "dynamicList";
    public static final String SURROUNDINGSLIST = "surroundingsList";
    public static final String SIMILARSLIST = "similarsList";
    public static final String TAGLIST = "tagList";
    public static final String HOUSECOMMENTDTO = "houseCommentDTO";
    public static final String CONSULTANTLIST = "consultantList";
    public static final String PRICELIST = "priceList";
    public static final String HOUSEDEVELOPER = "houseDeveloper";
    public static final String HOUSESHOWINGS = "houseShowings";
    public static final String MODELLIST = "modelList";
    public static final String HOUSEPREFERENTIAL = "housePreferential";

    /**
     * activityCategoryId, address, defaultImage and regionName start as empty strings, so their
     * getters return non-null text even when the setter was never called. Passing null to a setter
     * removes that guarantee.
     */
    private String activityCategoryId = "";

    private String address = "";

    /**
     * buildingArea and the other BigDecimal amounts here (buyPrice, rentPrice, intentionMoney,
     * price) have no initializer and read as null until set, unlike the zeroed scores of
     * HouseComment. Callers doing arithmetic on them must check for null first.
     */
    private BigDecimal buildingArea;

    private String buildingType;

    /**
     * buyPreferentialEndtime, rentPreferentialEndtime, preferentialEndtime and the opening and
     * building times are ints that default to 0, which looks the same as an explicitly stored 0.
     * The class enforces no ordering between start and end values such as buildingStartTime and
     * buildingEndTime.
     */
    private int buyPreferentialEndtime;

    private BigDecimal buyPrice;

    private String defaultImage = "";

    private long developersId;

    /**
     * greeningRate, volumeRate, publicRoundRate and the two parking fields are Strings. Any text
     * is accepted, and numeric use requires parsing.
     */
    private String greeningRate;

    private String groundParkingSpaces;

    private String houseDescription;

    private int houseFirstQty;

    /**
     * houseId is a long here, as in HouseComment, while HouseMBuilding stores its house id as an
     * int. Copying from here to there needs a narrowing cast, which drops the high bits of ids
     * beyond the int range.
     */
    private long houseId;

    private String houseName;

    private int houseSalableQty;

    /**
     * ifShow is an int rather than a boolean, as are isCollectioned, isActivityHouse,
     * canAppointment and merchantsStatus further down. Their setters accept any value, and an
     * instance never set reports 0.
     */
    private int ifShow;

    /**
     * Latitude and longitude are kept as strings, so numeric use, such as filling the double
     * fields of HouseMapCountiesDTO, needs parsing. Double.parseDouble throws
     * NumberFormatException on text that is not a number and NullPointerException on null.
     */
    private String latitude;

    private String longitude;

    private int openedTime;

    private int openingTime;

    private String planFormat;

    private String planType;

    private int projectNatureCategoryId;

    private String projectCircleCategoryName;

    private String projectCircleDescription;

    private int properties;

    private String publicRoundRate;

    private int rentPreferentialEndtime;

    private BigDecimal rentPrice;

    private int specialLocationCategoryId;

    /**
     * tel, telExtra, phone, salesPhone and merchantsPhone are five independent strings with no
     * format check, and this class never chooses one over another.
     */
    private String tel;

    private int typeCategoryId;

    private String undergroundParkingSpaces;

    private String volumeRate;

    private int regionId;

    private String regionName = "";

    private BigDecimal intentionMoney;

    private String operationsManagement;

    private String propertyAge;

    private int buildingStartTime;

    private int buildingEndTime;


    /**
     * 图片集合，key/value集合
     */
    private Map<String, List<String>> picMap;

    private String picUrl;
    private String title;
    private BigDecimal price;
    private String times;
    private String phone;
    private String apartment;

    private String perferentialContent;

    private int preferentialEndtime;

    private String onlineImage;

    private int isCollectioned;

    private String planArea;

    private String telExtra;

    private String merchantsState;

    private String merchantsPhone;

    private String salesPhone;

    private int merchantsStatus;

    private int isActivityHouse;

    private String openedTimeState;

    private int canAppointment;

    /**
     * Starts as an empty ArrayList, so callers can add brands through the getter straight away
     * without calling the setter.
     */
    private List<String> rentOrderBrandList = new ArrayList<String>();

    /**
     * rentPriceMin, rentPriceMax and rentArea are ints, unlike the BigDecimal rentPrice, so they
     * cannot hold fractional amounts. Nothing checks that rentPriceMin stays at or below
     * rentPriceMax.
     */
    private int rentPriceMin;

    private int rentArea;

    private int houseAppointmentVisitId;

    private String rentPreferentialContent;

    public String getRentPreferentialContent() {
        return rentPreferentialContent;
    }

    public void setRentPreferentialContent(String rentPreferentialContent) {
        this.rentPreferentialContent = rentPreferentialContent;
    }

    public int getCanAppointment() {
        return canAppointment;
    }

    public void setCanAppointment(int canAppointment) {
        this.canAppointment = canAppointment;
    }

    public int getRentArea() {
        return rentArea;
    }

    public void setRentArea(int rentArea) {
        this.rentArea = rentArea;
    }

    public int getRentPriceMin() {
        return rentPriceMin;
    }

    public void setRentPriceMin(int rentPriceMin) {
        this.rentPriceMin = rentPriceMin;
    }

    /**
     * rentPriceMax is declared below its accessors; a method body may use a field declared later
     * in the class, so moving the declaration changes nothing.
     */
    public int getRentPriceMax() {
        return rentPriceMax;
    }

    public void setRentPriceMax(int rentPriceMax) {
        this.rentPriceMax = rentPriceMax;
    }

    private int rentPriceMax;

    public String getProjectCircleCategoryName() {
        return projectCircleCategoryName;
    }

    public void setProjectCircleCategoryName(String projectCircleCategoryName) {
        this.projectCircleCategoryName = projectCircleCategoryName;
    }

    private String houseLocation;

    public String getHouseLocation() {
        return houseLocation;
    }

    public void setHouseLocation(String houseLocation) {
        this.houseLocation = houseLocation;
    }

    public String getProjectCircleDescription() {
        return projectCircleDescription;
    }

    public void setProjectCircleDescription(String projectCircleDescription) {
        this.projectCircleDescription = projectCircleDescription;
    }

    public String getOpenedTimeState() {
        return openedTimeState;
    }

    public void setOpenedTimeState(String openedTimeState) {
        this.openedTimeState = openedTimeState;
    }

    public int getHouseAppointmentVisitId() {
        return houseAppointmentVisitId;
    }

    public void setHouseAppointmentVisitId(int houseAppointmentVisitId) {
        this.houseAppointmentVisitId = houseAppointmentVisitId;
    }

    /**
     * Hands back the live list, not a copy. Elements a caller adds or removes change this entity,
     * and two entities given the same list through the setter see each other's changes.
     */
    public List<String> getRentOrderBrandList() {
        return rentOrderBrandList;
    }

    /**
     * Stores the reference without copying it. A null argument replaces the non-null default,
     * after which getRentOrderBrandList returns null.
     */
    public void setRentOrderBrandList(List<String> rentOrderBrandList) {
        this.rentOrderBrandList = rentOrderBrandList;
    }

    public int getIsActivityHouse() {
        return isActivityHouse;
    }

    public void setIsActivityHouse(int isActivityHouse) {
        this.isActivityHouse = isActivityHouse;
    }

    public int getMerchantsStatus() {
        return merchantsStatus;
    }

    public void setMerchantsStatus(int merchantsStatus) {
        this.merchantsStatus = merchantsStatus;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public String getMerchantsPhone() {
        return merchantsPhone;
    }

    public void setMerchantsPhone(String merchantsPhone) {
        this.merchantsPhone = merchantsPhone;
    }

    public String getMerchantsState() {
        return merchantsState;
    }

    public void setMerchantsState(String merchantsState) {
        this.merchantsState = merchantsState;
    }

    public String getTelExtra() {
        return telExtra;
    }

    public void setTelExtra(String telExtra) {
        this.telExtra = telExtra;
    }

    public String getPlanArea() {
        return planArea;
    }

    public void setPlanArea(String planArea) {
        this.planArea = planArea;
    }

    public int getIsCollectioned() {
        return isCollectioned;
    }

    public void setIsCollectioned(int isCollectioned) {
        this.isCollectioned = isCollectioned;
    }

    public String getOnlineImage() {
        return onlineImage;
    }

    public void setOnlineImage(String onlineImage) {
        this.onlineImage = onlineImage;
    }

    public int getPreferentialEndtime() {
        return preferentialEndtime;
    }

    public void setPreferentialEndtime(int preferentialEndtime) {
        this.preferentialEndtime = preferentialEndtime;
    }

    public String getPerferentialContent() {
        return perferentialContent;
    }

    public void setPerferentialContent(String perferentialContent) {
        this.perferentialContent = perferentialContent;
    }

    /**
     * Nothing here checks that the id is positive or unique, and 0 is reported when it was never
     * set.
     */
    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    /**
     * activityCategoryId is a String, whereas the other category ids in this class are ints, so a
     * caller comparing or looking up across them must convert first.
     */
    public String getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(String activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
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

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public int getBuyPreferentialEndtime() {
        return buyPreferentialEndtime;
    }

    public void setBuyPreferentialEndtime(int buyPreferentialEndtime) {
        this.buyPreferentialEndtime = buyPreferentialEndtime;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(BigDecimal buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public long getDevelopersId() {
        return developersId;
    }

    public void setDevelopersId(long developersId) {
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

    public int getHouseFirstQty() {
        return houseFirstQty;
    }

    public void setHouseFirstQty(int houseFirstQty) {
        this.houseFirstQty = houseFirstQty;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getHouseSalableQty() {
        return houseSalableQty;
    }

    public void setHouseSalableQty(int houseSalableQty) {
        this.houseSalableQty = houseSalableQty;
    }

    public int getIfShow() {
        return ifShow;
    }

    public void setIfShow(int ifShow) {
        this.ifShow = ifShow;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * openedTime is an int and openedTimeState is a separate String. The class does not derive one
     * from the other, so a caller that changes one must update the other itself.
     */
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

    public String getPlanFormat() {
        return planFormat;
    }

    public void setPlanFormat(String planFormat) {
        this.planFormat = planFormat;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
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

    public String getPublicRoundRate() {
        return publicRoundRate;
    }

    public void setPublicRoundRate(String publicRoundRate) {
        this.publicRoundRate = publicRoundRate;
    }

    public int getRentPreferentialEndtime() {
        return rentPreferentialEndtime;
    }

    public void setRentPreferentialEndtime(int rentPreferentialEndtime) {
        this.rentPreferentialEndtime = rentPreferentialEndtime;
    }

    public BigDecimal getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(BigDecimal rentPrice) {
        this.rentPrice = rentPrice;
    }

    public int getSpecialLocationCategoryId() {
        return specialLocationCategoryId;
    }

    public void setSpecialLocationCategoryId(int specialLocationCategoryId) {
        this.specialLocationCategoryId = specialLocationCategoryId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getVolumeRate() {
        return volumeRate;
    }

    public void setVolumeRate(String volumeRate) {
        this.volumeRate = volumeRate;
    }

    /**
     * regionId and regionName are set independently, and nothing keeps the name matching the id.
     * The name starts non-null while the id starts at 0.
     */
    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public BigDecimal getIntentionMoney() {
        return intentionMoney;
    }

    public void setIntentionMoney(BigDecimal intentionMoney) {
        this.intentionMoney = intentionMoney;
    }

    public String getOperationsManagement() {
        return operationsManagement;
    }

    public void setOperationsManagement(String operationsManagement) {
        this.operationsManagement = operationsManagement;
    }

    public String getPropertyAge() {
        return propertyAge;
    }

    public void setPropertyAge(String propertyAge) {
        this.propertyAge = propertyAge;
    }

    public int getBuildingStartTime() {
        return buildingStartTime;
    }

    public void setBuildingStartTime(int buildingStartTime) {
        this.buildingStartTime = buildingStartTime;
    }

    public int getBuildingEndTime() {
        return buildingEndTime;
    }

    public void setBuildingEndTime(int buildingEndTime) {
        this.buildingEndTime = buildingEndTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this entity. It
     * is null until setPicMap is called, because the field has no initializer.
     */
    public Map<String, List<String>> getPicMap() {
        return picMap;
    }

    /**
     * price is separate from buyPrice and rentPrice; none of the three is derived from the others,
     * and all start null.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    /**
     * Stores the caller's map reference as given, so later changes the caller makes to that map or
     * its lists show up through getPicMap.
     */
    public void setPicMap(Map<String, List<String>> picMap) {
        this.picMap = picMap;
    }

}
