package com.brarono.model.entity;

import java.io.Serializable;

/**
 * The company half of a developer certificate, filled on the first screen and passed as an extra
 * to the second, which posts it under the same key names. Category ids stay 0 until picked.
 */
public class DeveloperCertificateEntity implements Serializable {
	private String companyName;
	private String companyAddress;
	private String companyDescription;
	private String companyImage;
	private String businessLicense;
	private String houseName;
	private String houseAddress;
	private int industryCategoryId;
	private int projectNatureCategoryId;
	private int typeCategoryId;
	private int postCategoryId;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyDescription() {
		return companyDescription;
	}

	public void setCompanyDescription(String companyDescription) {
		this.companyDescription = companyDescription;
	}

	public String getCompanyImage() {
		return companyImage;
	}

	public void setCompanyImage(String companyImage) {
		this.companyImage = companyImage;
	}

	public String getBusinessLicense() {
		return businessLicense;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public int getIndustryCategoryId() {
		return industryCategoryId;
	}

	public void setIndustryCategoryId(int industryCategoryId) {
		this.industryCategoryId = industryCategoryId;
	}

	public int getProjectNatureCategoryId() {
		return projectNatureCategoryId;
	}

	public void setProjectNatureCategoryId(int projectNatureCategoryId) {
		this.projectNatureCategoryId = projectNatureCategoryId;
	}

	public int getTypeCategoryId() {
		return typeCategoryId;
	}

	public void setTypeCategoryId(int typeCategoryId) {
		this.typeCategoryId = typeCategoryId;
	}

	public int getPostCategoryId() {
		return postCategoryId;
	}

	public void setPostCategoryId(int postCategoryId) {
		this.postCategoryId = postCategoryId;
	}
}
