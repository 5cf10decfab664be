/*
 * Carries one building's id, its house id, name, image, area and format name in a Serializable
 * bean whose setters store values without checks.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HouseMBuilding implements Serializable{
    private int buildingId; //楼宇ID
    /**
     * houseId is an int here, while HouseEntity and HouseComment hold it as a long, so copying
     * from them requires a narrowing cast that drops the high bits of larger ids.
     */
    private int houseId;    //楼盘ID
    private String buildingName;    //楼宇名字
    private String buildingImage;   //楼宇图片
    /**
     * An int holds whole numbers only, unlike the BigDecimal buildingArea of HouseEntity. Copying
     * that value here needs a conversion such as intValue, which drops any fraction.
     */
    private int buildingArea;   //楼宇面积
    private String formatName;  //楼宇格式名字

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingImage() {
        return buildingImage;
    }

    public void setBuildingImage(String buildingImage) {
        this.buildingImage = buildingImage;
    }

    public int getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(int buildingArea) {
        this.buildingArea = buildingArea;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }
}
