package com.brarono.model.entity;

/**
 * A home or news banner: the image shown in the pager.
 */
public class Hbanner {
	private String bannerImage;

	public String getBannerImage() {
		return bannerImage;
	}
}
