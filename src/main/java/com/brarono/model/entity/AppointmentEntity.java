package com.brarono.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop appointment form, filled step by step and then posted under the same key names.
 */
public class AppointmentEntity {
	private String realName;
	private String phone;
	private String code;
	private List<Integer> userIndustryCategoryIdList = new ArrayList<Integer>();
	private String brandName;
	private String company;
	private String deptName;
	private int postCategoryId;
	private int appointmentAreaId;
	private String area;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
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

	public List<Integer> getUserIndustryCategoryIdList() {
		return userIndustryCategoryIdList;
	}

	public void setUserIndustryCategoryIdList(List<Integer> userIndustryCategoryIdList) {
		this.userIndustryCategoryIdList = userIndustryCategoryIdList;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public int getPostCategoryId() {
		return postCategoryId;
	}

	public void setPostCategoryId(int postCategoryId) {
		this.postCategoryId = postCategoryId;
	}

	public int getAppointmentAreaId() {
		return appointmentAreaId;
	}

	public void setAppointmentAreaId(int appointmentAreaId) {
		this.appointmentAreaId = appointmentAreaId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
