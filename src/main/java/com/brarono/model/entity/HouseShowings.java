/*
 * Carries one house-viewing activity: its title, route and process text, largest discount, price,
 * end time, phone, two sets of coordinates, nested house summary, discount text and people counts,
 * and the viewer's applied flag and application id. Every field is set and read through plain
 * accessors. Equality and hashing depend only on the activity type id and the house id. So in sets
 * or maps one record stands for each activity type per house.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class HouseShowings implements Serializable {

    /**
     * Fixed key string for this type; nothing in this class reads it.
     */
    public static final String KEY_STRING = "house";
    /**
     * 活动类型Id
     */
    private int activityCategoryId;

    /**
     * 活动流程
     */
    private String showingsActivityProcess = "";

    /**
     * 看房活动申请id
     */
    private long houseShowingsId;

    /**
     * 活动结束时间
     */
    private int showingsEndtime;

    /**
     * 地区
     */
    private String showingsErea = "";

    /**
     * 线路介绍
     */
    private String showingsLineIntroduction = "";

    /**
     * 最大优惠
     */
    private String showingsMaxPreferential = "";

    /**
     * 标题
     */
    private String showingsTitle = "";

    /**
     * 是否已选
     */
    private int isApply;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * tel, latitude and longitude start null, unlike the string fields above, which start empty.
     */
    private String tel;

    /**
     * Kept as text. houseLatitude and houseLongitude below hold coordinates as floats, and the two
     * pairs are set separately with nothing keeping them in step.
     */
    private String latitude;

    private String longitude;

    /**
     * Starts as a fresh HouseSimpleEntity, so getHouse returns a non-null object unless setHouse
     * is given null.
     */
    private HouseSimpleEntity house = new HouseSimpleEntity();

    /**
     * Defaults to null, so callers should check it before use.
     */
    private String perferentialContent;

    /**
     * Both counts default to 0, and nothing ties applyPeopleQty to totalPeopleQty.
     */
    private int applyPeopleQty;
    private int totalPeopleQty;

    /**
     * 房子id
     */
    private long houseId;
    
    /**
     * Both default to 0.0 when never set, so an unset coordinate can't be told apart from one that
     * really is 0.
     */
    private float houseLatitude;
    private float houseLongitude;
    

    public float getHouseLatitude() {
		return houseLatitude;
	}

	public void setHouseLatitude(float houseLatitude) {
		this.houseLatitude = houseLatitude;
	}

	public float getHouseLongitude() {
		return houseLongitude;
	}

	public void setHouseLongitude(float houseLongitude) {
		this.houseLongitude = houseLongitude;
	}

	public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public long getHouseShowingsId() {
        return houseShowingsId;
    }

    public void setHouseShowingsId(long houseShowingsId) {
        this.houseShowingsId = houseShowingsId;
    }

    public int getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(int activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getShowingsActivityProcess() {
        return showingsActivityProcess;
    }

    public void setShowingsActivityProcess(String showingsActivityProcess) {
        this.showingsActivityProcess = showingsActivityProcess;
    }

    public int getShowingsEndtime() {
        return showingsEndtime;
    }

    public void setShowingsEndtime(int showingsEndtime) {
        this.showingsEndtime = showingsEndtime;
    }

    public String getShowingsErea() {
        return showingsErea;
    }

    public void setShowingsErea(String showingsErea) {
        this.showingsErea = showingsErea;
    }

    public String getShowingsLineIntroduction() {
        return showingsLineIntroduction;
    }

    public void setShowingsLineIntroduction(String showingsLineIntroduction) {
        this.showingsLineIntroduction = showingsLineIntroduction;
    }

    public String getShowingsMaxPreferential() {
        return showingsMaxPreferential;
    }

    public void setShowingsMaxPreferential(String showingsMaxPreferential) {
        this.showingsMaxPreferential = showingsMaxPreferential;
    }

    public String getShowingsTitle() {
        return showingsTitle;
    }

    public void setShowingsTitle(String showingsTitle) {
        this.showingsTitle = showingsTitle;
    }

    /**
     * Can return null, because price has no default, unlike the BigDecimal prices in HouseModel.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public HouseSimpleEntity getHouse() {
        return house;
    }

    public void setHouse(HouseSimpleEntity house) {
        this.house = house;
    }

    public String getPerferentialContent() {
        return perferentialContent;
    }

    public void setPerferentialContent(String perferentialContent) {
        this.perferentialContent = perferentialContent;
    }

    public int getApplyPeopleQty() {
        return applyPeopleQty;
    }

    public void setApplyPeopleQty(int applyPeopleQty) {
        this.applyPeopleQty = applyPeopleQty;
    }

    public int getTotalPeopleQty() {
        return totalPeopleQty;
    }

    public void setTotalPeopleQty(int totalPeopleQty) {
        this.totalPeopleQty = totalPeopleQty;
    }
    
    /**
     * Uses only activityCategoryId and houseId, the two fields equals compares. For example,
     * category 2 and house 7 give 31*1+2 = 33, then 33*31+7 = 1030.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + activityCategoryId;
        result = prime * result + (int) (houseId ^ (houseId >>> 32));
        return result;
    }

    /**
     * Equal when the activity type and house id match; titles, prices, coordinates and the nested
     * house are ignored, and a subclass instance never equals this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        HouseShowings other = (HouseShowings) obj;
        if (activityCategoryId != other.activityCategoryId) {
            return false;
        }
        if (houseId != other.houseId) {
            return false;
        }
        return true;
    }
}
