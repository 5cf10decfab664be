package com.brarono.model.entity;

/**
 * One contact row of a shop: built from the shop's own contact fields.
 */
public class ContactInformationEntity {
	private String name;
	private String job;
	private String area;
	private String tel;
	private String phone;
	private String email;
	private String address;

	public ContactInformationEntity(String name, String job, String area, String tel,
			String phone, String email, String address) {
		this.name = name;
		this.job = job;
		this.area = area;
		this.tel = tel;
		this.phone = phone;
		this.email = email;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public String getJob() {
		return job;
	}

	public String getArea() {
		return area;
	}

	public String getTel() {
		return tel;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}
}
