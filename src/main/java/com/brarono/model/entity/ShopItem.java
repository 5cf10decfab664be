/*
 * Holds one record as plain fields, each with a get/set pair and no logic beyond storing values:
 * contact strings, category names, BigDecimal money figures, int counters and flags, a long user
 * id, and four lists holding comments, recommended ShopItem objects, regions and dynamics. Most
 * strings start as empty text, while every category-name string and both tel400 fields start null;
 * all four BigDecimal fields start at zero and each list starts as an empty ArrayList. Setters
 * store the given reference directly and getters return it, so a list fetched from an item is that
 * item's own list. Serializing an item also writes the contents of its four lists.
 */
package com.brarono.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺实体类
 * @see ShopTypeEntity 商铺类型选择的实体类
 */
public class ShopItem implements Serializable {
    /**
     * Public static final String initialised with a literal is a compile-time constant, so the
     * Java compiler copies its value into the classes that read it; changing the text here only
     * reaches those callers after they are recompiled.
     */
    public static final String KEY_STRING="item";
    /**
     * Both category ids are plain ints that default to 0, so an item whose setters were never
     * called reports 0 and gives no sign that nothing was set.
     */
    private int industryCategoryId1;
    private int industryCategoryId2;

    /**
     * Returned as an int rather than a boolean; the setter below stores any int unchecked, so
     * callers decide which values count as set.
     */
    public int getIsCollectioned() {
        return isCollectioned;
    }

    public void setIsCollectioned(int isCollectioned) {
        this.isCollectioned = isCollectioned;
    }

    public int getStoreQty() {
        return storeQty;
    }

    public void setStoreQty(int storeQty) {
        this.storeQty = storeQty;
    }

    /**
     * Placing these fields after their accessors changes nothing at runtime, and default Java
     * serialization orders fields by type and name rather than by source position.
     */
    private int isCollectioned;
    private int storeQty;

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this item
     * directly.
     */
    public List<JoinConmentEntity> getCommentList() {
        return commentList;
    }

    /**
     * The argument is kept as given, so passing null replaces the empty default and later
     * getCommentList calls return null.
     */
    public void setCommentList(List<JoinConmentEntity> commentList) {
        this.commentList = commentList;
    }

    /**
     * Starts as an empty ArrayList so a newly built item can be iterated without a null check.
     */
    private List<JoinConmentEntity>commentList = new ArrayList<>();

    /**
     * The elements are ShopItem objects, so serializing one item also writes each recommended item
     * and their own lists in turn; ObjectOutputStream writes an object it has already written as a
     * back reference, so an item that appears in its own list is stored once.
     */
    public List<ShopItem> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ShopItem> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Same live-reference behaviour as getCommentList: the caller receives the item's own list.
     */
    public List<Region> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<Region> regionList) {
        this.regionList = regionList;
    }

    /**
     * Both lists start empty rather than null, which holds only until a setter stores null.
     */
    private List<ShopItem>recommendList = new ArrayList<>();
    private List<Region>regionList = new ArrayList<>();

    public List<ShopDynamic> getDynamicList() {
        return dynamicList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up in this item.
     */
    public void setDynamicList(List<ShopDynamic> dynamicList) {
        this.dynamicList = dynamicList;
    }

    private List<ShopDynamic>dynamicList = new ArrayList<>();
    /**
     * Unlike most strings here, this field has no initialiser and therefore starts null, so string
     * operations on getTel400Extra() need a null check.
     */
    private String tel400Extra;

    public String getTel400Extra() {
        return tel400Extra;
    }

    public void setTel400Extra(String tel400Extra) {
        this.tel400Extra = tel400Extra;
    }

    /**
     * Also null until set, because tel400 has no initialiser.
     */
    public String getTel400() {
        return tel400;
    }

    public void setTel400(String tel400) {
        this.tel400 = tel400;
    }

    private String tel400;
    private int brandId;
    /**
     * The empty-string defaults mean these getters return "" rather than null on a fresh item, for
     * example address.length() is 0.
     */
    private String address = "";
    /**
     * Every field ending in CategoryName has no initialiser and starts null, unlike the
     * neighbouring strings that start as "".
     */
    private String areaCategoryName;
    /**
     * new BigDecimal(0) has scale 0, and BigDecimal.equals compares scale as well as value, so
     * this default equals new BigDecimal("0.00") is false while compareTo returns 0; compare money
     * with compareTo.
     */
    private BigDecimal averageConsumption = new BigDecimal(0);
    private String brandContacts = "";
    private String brandDescription = "";
    private String brandLogo = "";
    private String brandName = "";
    private String brandPositioningCategoryName;
    private BigDecimal businessArea = new BigDecimal(0);
    private String characterCategoryName;
    /**
     * Counters like this one are plain ints with no range check, so a negative value passed to the
     * setter is stored as given.
     */
    private int collectionQty;
    private String companyName = "";
    private String cooperationPeriodCategoryName;
    private String defaultImage = "";
    private String email = "";
    private String expandingRegion = "";
    /**
     * Like isDelete, status and type, this is an int flag whose values this class never checks or
     * restricts.
     */
    private int ifShow;
    private String industryCategoryName;
    private String investmentAmountCategoryName;
    private int isDelete;
    private String jobTitle = "";
    private String joinAdvantage = "";
    private int joinedQty;
    private int operatingCycle;
    private String phone = "";
    private String precinct = "";
    private int profitCycle;
    private String propertyDescription = "";
    private String propertyTypeCategoryName;
    private String propertyUsageCategoryName;
    /**
     * Starts at zero with scale 0, the same as the other BigDecimal defaults.
     */
    private BigDecimal quarterRevenues = new BigDecimal(0);
    private String regionalLocationCategoryName;
    private String shopModelCategoryName;
    private int status;
    private int storeAmount;
    private String storeName = "";
    private int sort;
    private String tel = "";
    private BigDecimal totalInvestmentAmount = new BigDecimal(0);
    private int traffic;
    private int type;
    /**
     * The only long id in the class; brandId and the category ids are int and so cannot hold
     * values above 2147483647.
     */
    private long userId;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCategoryName() {
        return areaCategoryName;
    }

    public void setAreaCategoryName(String areaCategoryName) {
        this.areaCategoryName = areaCategoryName;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference lets no caller change the
     * amount in place; only the setter can replace it.
     */
    public BigDecimal getAverageConsumption() {
        return averageConsumption;
    }

    /**
     * A null argument replaces the zero default, after which arithmetic on getAverageConsumption()
     * throws NullPointerException.
     */
    public void setAverageConsumption(BigDecimal averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    public String getBrandContacts() {
        return brandContacts;
    }

    public void setBrandContacts(String brandContacts) {
        this.brandContacts = brandContacts;
    }

    public String getBrandDescription() {
        return brandDescription;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPositioningCategoryName() {
        return brandPositioningCategoryName;
    }

    public void setBrandPositioningCategoryName(String brandPositioningCategoryName) {
        this.brandPositioningCategoryName = brandPositioningCategoryName;
    }

    public BigDecimal getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(BigDecimal businessArea) {
        this.businessArea = businessArea;
    }

    public String getCharacterCategoryName() {
        return characterCategoryName;
    }

    public void setCharacterCategoryName(String characterCategoryName) {
        this.characterCategoryName = characterCategoryName;
    }

    public int getCollectionQty() {
        return collectionQty;
    }

    /**
     * No bounds check: any int, including a negative one, is stored.
     */
    public void setCollectionQty(int collectionQty) {
        this.collectionQty = collectionQty;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCooperationPeriodCategoryName() {
        return cooperationPeriodCategoryName;
    }

    public void setCooperationPeriodCategoryName(String cooperationPeriodCategoryName) {
        this.cooperationPeriodCategoryName = cooperationPeriodCategoryName;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpandingRegion() {
        return expandingRegion;
    }

    public void setExpandingRegion(String expandingRegion) {
        this.expandingRegion = expandingRegion;
    }

    public int getIfShow() {
        return ifShow;
    }

    public void setIfShow(int ifShow) {
        this.ifShow = ifShow;
    }

    public String getIndustryCategoryName() {
        return industryCategoryName;
    }

    public void setIndustryCategoryName(String industryCategoryName) {
        this.industryCategoryName = industryCategoryName;
    }

    public int getIndustryCategoryId1() {
        return industryCategoryId1;
    }

    public void setIndustryCategoryId1(int industryCategoryId1) {
        this.industryCategoryId1 = industryCategoryId1;
    }

    /**
     * Independent of getIndustryCategoryId1; setting one id does not change the other or
     * industryCategoryName.
     */
    public int getIndustryCategoryId2() {
        return industryCategoryId2;
    }

    public void setIndustryCategoryId2(int industryCategoryId2) {
        this.industryCategoryId2 = industryCategoryId2;
    }

    public String getInvestmentAmountCategoryName() {
        return investmentAmountCategoryName;
    }

    public void setInvestmentAmountCategoryName(String investmentAmountCategoryName) {
        this.investmentAmountCategoryName = investmentAmountCategoryName;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Stores the int as given; nothing in this class reacts to the value.
     */
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJoinAdvantage() {
        return joinAdvantage;
    }

    public void setJoinAdvantage(String joinAdvantage) {
        this.joinAdvantage = joinAdvantage;
    }

    public int getJoinedQty() {
        return joinedQty;
    }

    /**
     * Plain int; incrementing it through get and set is not atomic if several threads share one
     * item.
     */
    public void setJoinedQty(int joinedQty) {
        this.joinedQty = joinedQty;
    }

    public int getOperatingCycle() {
        return operatingCycle;
    }

    public void setOperatingCycle(int operatingCycle) {
        this.operatingCycle = operatingCycle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrecinct() {
        return precinct;
    }

    public void setPrecinct(String precinct) {
        this.precinct = precinct;
    }

    public int getProfitCycle() {
        return profitCycle;
    }

    public void setProfitCycle(int profitCycle) {
        this.profitCycle = profitCycle;
    }

    public String getPropertyDescription() {
        return propertyDescription;
    }

    public void setPropertyDescription(String propertyDescription) {
        this.propertyDescription = propertyDescription;
    }

    public String getPropertyTypeCategoryName() {
        return propertyTypeCategoryName;
    }

    public void setPropertyTypeCategoryName(String propertyTypeCategoryName) {
        this.propertyTypeCategoryName = propertyTypeCategoryName;
    }

    public String getPropertyUsageCategoryName() {
        return propertyUsageCategoryName;
    }

    public void setPropertyUsageCategoryName(String propertyUsageCategoryName) {
        this.propertyUsageCategoryName = propertyUsageCategoryName;
    }

    public BigDecimal getQuarterRevenues() {
        return quarterRevenues;
    }

    /**
     * Accepts null, which replaces the zero default; later arithmetic on the getter's result would
     * then throw.
     */
    public void setQuarterRevenues(BigDecimal quarterRevenues) {
        this.quarterRevenues = quarterRevenues;
    }

    public String getRegionalLocationCategoryName() {
        return regionalLocationCategoryName;
    }

    public void setRegionalLocationCategoryName(String regionalLocationCategoryName) {
        this.regionalLocationCategoryName = regionalLocationCategoryName;
    }

    public String getShopModelCategoryName() {
        return shopModelCategoryName;
    }

    public void setShopModelCategoryName(String shopModelCategoryName) {
        this.shopModelCategoryName = shopModelCategoryName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreAmount() {
        return storeAmount;
    }

    public void setStoreAmount(int storeAmount) {
        this.storeAmount = storeAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Stored as given; nothing in this class orders items by this value.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public BigDecimal getTotalInvestmentAmount() {
        return totalInvestmentAmount;
    }

    /**
     * Same rules as the other money setters: the reference is kept, and null replaces the zero
     * default.
     */
    public void setTotalInvestmentAmount(BigDecimal totalInvestmentAmount) {
        this.totalInvestmentAmount = totalInvestmentAmount;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted and no other field changes with it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Takes a long, so the full 64-bit range of ids is kept without narrowing.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Starts as "" like the other non-category strings, so a fresh item returns empty text here
     * rather than null.
     */
    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
