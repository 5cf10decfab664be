/*
 * Holds one shop visit appointment for display: the house and floor it concerns, the visitor's
 * name, phone, company, brand and industry, and the rent offer attached. Fields are private and
 * read through getters, and only the visit time has a setter, so it is the one value that can
 * change after the object is filled.
 */
package com.brarono.model.entity;

/**
 * A shop visit appointment as the server returns it. appointmentVisitTime is in seconds and 0
 * while no time is set.
 */
public class HouseAppointmentEntity {
	/**
	 * An int, unlike houseId, which is a long, so ids above Integer.MAX_VALUE cannot be held here.
	 */
	private int houseAppointmentVisitId;
	private long houseId;
	private String houseName;
	private String floorName;
	private String appointmentAreaName;
	private String area;
	private String appointmentNumber;
	/**
	 * Seconds, so multiply by 1000 before passing it to java.util.Date, e.g. 1500000000 becomes
	 * 1500000000000 ms. Check for 0 first, or it formats as the start of the epoch.
	 */
	private long appointmentVisitTime;
	private String rentPreferentialContent;
	private String realName;
	private String phone;
	private String userIndustryCategoryName;
	private String brandName;
	private String company;
	private String deptName;
	private String postCategoryName;
	private String industryCategoryName;

	public int getHouseAppointmentVisitId() {
		return houseAppointmentVisitId;
	}

	public long getHouseId() {
		return houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public String getFloorName() {
		return floorName;
	}

	public String getAppointmentAreaName() {
		return appointmentAreaName;
	}

	public String getArea() {
		return area;
	}

	public String getAppointmentNumber() {
		return appointmentNumber;
	}

	public long getAppointmentVisitTime() {
		return appointmentVisitTime;
	}

	public void setAppointmentVisitTime(long appointmentVisitTime) {
		this.appointmentVisitTime = appointmentVisitTime;
	}

	public String getRentPreferentialContent() {
		return rentPreferentialContent;
	}

	public String getRealName() {
		return realName;
	}

	public String getPhone() {
		return phone;
	}

	public String getUserIndustryCategoryName() {
		return userIndustryCategoryName;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getCompany() {
		return company;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getPostCategoryName() {
		return postCategoryName;
	}

	public String getIndustryCategoryName() {
		return industryCategoryName;
	}
}
