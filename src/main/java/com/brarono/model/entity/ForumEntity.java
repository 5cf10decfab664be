/*
 * Describes one forum event as a serializable bean. It holds the title, summary and detail text,
 * the host, organizers and supporting units with their images, guest descriptions plus a
 * structured guest list, attendance limits and counts, two address-and-time pairs, and whether the
 * current user has signed up. Values pass straight through getters and setters, and nothing
 * derives or validates them.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.util.List;

public class ForumEntity implements Serializable  {
	private String realName;
	private String supportUnits;
    /**
     * activityAddress/activityTime and forumsAddress/forumsTime are separate pairs set
     * independently. No method here copies one into the other or checks that they agree.
     */
    private String activityAddress;
    private long activityTime;
    private String detail;
    private String host;
    private String icon;
    /**
     * Guests appear both as free text here and as GuestsEntity objects in guestsList, and this
     * class does not keep the two in sync.
     */
    private String inviteGuests;
    private String mainGuests;
    private String organizers;
    /**
     * peopleQty and signupAmount are separate counts; nothing here stops signupAmount from
     * exceeding peopleQty.
     */
    private int peopleQty;
    private int forumsId;
    private String summary;
    private String summaryImage;
    private String title;
    private String unitsImage;
    private long addTime;
    private List<GuestsEntity> guestsList;
    private int signupAmount;
    private String forumsAddress;
    private long forumsTime;
    /**
     * Set to 0 explicitly, though an int field defaults to 0 anyway; any integer is stored as
     * given.
     */
    private int isSignuped=0;
    /**
     * A constant key string; nothing in this class reads it.
     */
    public final static String KEY_STRING="forum";

	public String getForumsAddress() {
		return forumsAddress;
	}
	public void setForumsAddress(String forumsAddress) {
		this.forumsAddress = forumsAddress;
	}
	public int getSignupAmount() {
		return signupAmount;
	}
	public void setSignupAmount(int signupAmount) {
		this.signupAmount = signupAmount;
	}
	public long getForumsTime() {
		return forumsTime;
	}
	public void setForumsTime(long forumsTime) {
		this.forumsTime = forumsTime;
	}
	public List<GuestsEntity> getGuestsList() {
		return guestsList;
	}
	public int getIsSignuped() {
		return isSignuped;
	}
	public void setIsSignuped(int isSignuped) {
		this.isSignuped = isSignuped;
	}
	/**
	 * Stores the caller's list reference, not a copy. Later changes to that list, or to the list
	 * returned by getGuestsList, show up in this entity.
	 */
	public void setGuestsList(List<GuestsEntity> guestsList) {
		this.guestsList = guestsList;
	}
	public int getForumsId() {
		return forumsId;
	}
	public void setForumsId(int forumsId) {
		this.forumsId = forumsId;
	}
	public String getActivityAddress() {
		return activityAddress;
	}
	public void setActivityAddress(String activityAddress) {
		this.activityAddress = activityAddress;
	}
	public long getActivityTime() {
		return activityTime;
	}
	public void setActivityTime(long activityTime) {
		this.activityTime = activityTime;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getInviteGuests() {
		return inviteGuests;
	}
	public void setInviteGuests(String inviteGuests) {
		this.inviteGuests = inviteGuests;
	}
	public String getMainGuests() {
		return mainGuests;
	}
	public void setMainGuests(String mainGuests) {
		this.mainGuests = mainGuests;
	}
	public String getOrganizers() {
		return organizers;
	}
	public void setOrganizers(String organizers) {
		this.organizers = organizers;
	}
	public int getPeopleQty() {
		return peopleQty;
	}
	public void setPeopleQty(int peopleQty) {
		this.peopleQty = peopleQty;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getSummaryImage() {
		return summaryImage;
	}
	public void setSummaryImage(String summaryImage) {
		this.summaryImage = summaryImage;
	}
	public String getSupportUnits() {
		return supportUnits;
	}
	public void setSupportUnits(String supportUnits) {
		this.supportUnits = supportUnits;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUnitsImage() {
		return unitsImage;
	}
	public void setUnitsImage(String unitsImage) {
		this.unitsImage = unitsImage;
	}
	
	public long getAddTime() {
		return addTime;
	}
	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
}
