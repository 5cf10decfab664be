/*
 * Describes one discounted housing unit as a serializable bean. It holds the project with its
 * address and contact, the building, unit, floor and layout that locate the unit, its price and
 * deposit, the offer's end time, and the current user's collection and payment flags. All values
 * pass straight through getters and setters with no derivation or checks.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class CheapRoomEntity implements Serializable{
	private String modelName;
	private String address;           //楼盘地址
	private String houseName;
	private String tel;
	private String defaultImage;
	private String buildingName;      //楼栋
	/**
	 * Area is kept as text, so no unit or number format is enforced.
	 */
	private String area;              //面积
	private String floorName;         //楼层
    private String unitName;          //单元
    /**
     * Starts at zero rather than null, so a freshly built entity can be read without a null check.
     * The setter still accepts null and will replace it.
     */
    private BigDecimal earnestMoney=new BigDecimal("0");
	private long activityId;      
	/**
	 * An int, unlike the long ids and the long times in other entities here, so it holds at most
	 * 2147483647.
	 */
	private int endTime;              //优惠结束时间
    private long houseBuildingId;      
    private long houseFloorId;
    private long houseId;
    private long houseModelId;     //户型ID
    private BigDecimal housePrice=new BigDecimal("0");
    private long houseUnitId;
    /**
     * An int flag with no meaning defined in this class. Any integer is stored as given, and like
     * isPay below it reads 0 until set.
     */
    private int isCollection;        //是否收藏
    /**
     * A constant key string; nothing in this class reads it.
     */
    public final static String KEY_STRING="cheap";
	public int getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getHouseName() {
		return houseName;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getDefaultImage() {
		return defaultImage;
	}
	public void setDefaultImage(String defaultImage) {
		this.defaultImage = defaultImage;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	public String getFloorName() {
		return floorName;
	}
	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public long getActivityId() {
		return activityId;
	}
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}
	public BigDecimal getEarnestMoney() {
		return earnestMoney;
	}
	public void setEarnestMoney(BigDecimal earnestMoney) {
		this.earnestMoney = earnestMoney;
	}
	public int getEndTime() {
		return endTime;
	}
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}
	public long getHouseBuildingId() {
		return houseBuildingId;
	}
	public void setHouseBuildingId(long houseBuildingId) {
		this.houseBuildingId = houseBuildingId;
	}
	public long getHouseFloorId() {
		return houseFloorId;
	}
	public void setHouseFloorId(long houseFloorId) {
		this.houseFloorId = houseFloorId;
	}
	public long getHouseId() {
		return houseId;
	}
	public void setHouseId(long houseId) {
		this.houseId = houseId;
	}
	public long getHouseModelId() {
		return houseModelId;
	}
	public void setHouseModelId(long houseModelId) {
		this.houseModelId = houseModelId;
	}
	public BigDecimal getHousePrice() {
		return housePrice;
	}
	public void setHousePrice(BigDecimal housePrice) {
		this.housePrice = housePrice;
	}
	public long getHouseUnitId() {
		return houseUnitId;
	}
	public void setHouseUnitId(long houseUnitId) {
		this.houseUnitId = houseUnitId;
	}
	public int getIsPay() {
		return isPay;
	}
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	/**
	 * Declared after its accessors, which does not affect the getter or setter; it defaults to 0.
	 */
	private int isPay;
}
