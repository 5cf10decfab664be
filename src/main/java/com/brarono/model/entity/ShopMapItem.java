package com.brarono.model.entity;

import java.io.Serializable;

/**
 * A map marker for shops: either a region with its brand count or a single store. It rides on its
 * marker as a serializable extra.
 */
public class ShopMapItem implements Serializable {
	private int regionId;
	private String regionName;
	private int brandQty;
	private String storesName;
	private String address;
	private String latitude;
	private String longitude;

	public int getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public int getBrandQty() {
		return brandQty;
	}

	public String getStoresName() {
		return storesName;
	}

	public String getAddress() {
		return address;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
