/*
 * Holds a latitude and longitude pair, a quantity, and a county name and id in a Serializable bean
 * with plain accessors and no validation.
 */
package com.brarono.model.entity;

import java.io.Serializable;

public class HouseMapCountiesDTO implements Serializable {

    public static final String KEY_STRING = "mapdto";
    /**
     * lat and lng are doubles that default to 0.0, so an unset instance reports a real coordinate
     * rather than a missing one. They differ from the String latitude and longitude of
     * HouseEntity, which must be parsed to fill them.
     */
    private double lat;
    private double lng;
    private int qty;
    private String countiesName;
    private int countiesId;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getCountiesName() {
        return countiesName;
    }

    public void setCountiesName(String countiesName) {
        this.countiesName = countiesName;
    }

    public int getCountiesId() {
        return countiesId;
    }

    public void setCountiesId(int countiesId) {
        this.countiesId = countiesId;
    }
}
