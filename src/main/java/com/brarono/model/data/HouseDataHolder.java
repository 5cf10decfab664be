/*
 * Keeps app-wide house listing state, and the option lists used to filter it, on one eagerly
 * created instance. Three accumulating lists hold loaded, pending and closed houses; each is
 * created on first access and only grows through its add method. Public paging counters and static
 * loaded and changed flags sit alongside them, and callers set those themselves. Filter choices
 * come in three forms: a lazily built map from filter headers to their sub-options, city and stage
 * lists that are filled once and then reused, and location, shop and category lists built fresh on
 * each call. Most option lists begin with an id 0 entry, but the WithoutAny and ExcludingAny
 * location lists and the project categories leave it out.
 */
package com.brarono.model.data;

import android.content.Context;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDataHolder {

    private static HouseDataHolder instance = new HouseDataHolder();

    private HouseDataHolder() {
    }

    public static HouseDataHolder getInstance() {
        return instance;
    }

    /**
     * Shared header constants, all with id 9; being static final, they are the same objects for
     * every caller and are distinct objects from the keys of getSubTypeMap, which use ids 13, 11
     * and 12.
     */
    public static final HouseTypeEntity industryType = new HouseTypeEntity("行业", 9);

    public static final HouseTypeEntity categoryType = new HouseTypeEntity("类型", 9);

    public static final HouseTypeEntity statusType = new HouseTypeEntity("状态", 9);

    /**
     * Static and public, so they belong to the class rather than the instance and keep whatever a
     * caller last wrote for the life of the process; no method in this class changes them.
     */
    public static boolean loaded = false;
    public static boolean changed = false;

    private List<HouseTypeEntity> cities = new ArrayList<>();

    private List<HouseTypeEntity> stages = new ArrayList<>();

    /**
     * Paging counters start at 0 and are changed only by callers; no method here reads them or
     * updates them when houses are added.
     */
    public int pageNo = 0;
    public int pageSize = 0;
    public int pageCount = 0;

    private List<HouseEntity> houses;

    /**
     * Returns the live list rather than a copy, so removing or clearing through it changes what
     * later callers see; the result is never null. The pending and closed lists below follow the
     * same pattern.
     */
    public List<HouseEntity> getHouses() {
        if (houses == null){
            houses = new ArrayList<>();
        }
        return houses;
    }

    /**
     * Appends after whatever is already held, so loading the next page adds to the earlier pages;
     * duplicates are kept, and a null argument makes addAll throw a NullPointerException. To start
     * over, a caller has to clear the list returned by getHouses.
     */
    public void addHouses(List<HouseEntity> houses) {
        if (this.houses == null){
            this.houses = new ArrayList<>();
        }
        this.houses.addAll(houses);
    }

    private List<HouseEntity> pendingHouses;

    public List<HouseEntity> getPendingHouses() {
        if (pendingHouses == null){
            pendingHouses = new ArrayList<>();
        }
        return pendingHouses;
    }

    /**
     * Accumulates like addHouses: items are appended to the shared pending list and never
     * replaced.
     */
    public void addPendingHouses(List<HouseEntity> pendingHouses) {
        if (this.pendingHouses == null){
            this.pendingHouses = new ArrayList<>();
        }
        this.pendingHouses.addAll(pendingHouses);
    }

    private List<HouseEntity> closedHouses;

    public List<HouseEntity> getClosedHouses() {
        if (closedHouses == null){
            closedHouses = new ArrayList<>();
        }
        return closedHouses;
    }

    /**
     * Accumulates like addHouses, appending to the shared closed list.
     */
    public void addClosedHouses(List<HouseEntity> closedHouses) {
        if (this.closedHouses == null){
            this.closedHouses = new ArrayList<>();
        }
        this.closedHouses.addAll(closedHouses);
    }

    private Map<HouseTypeEntity, List<HouseTypeEntity>> subTypeMap;

    /**
     * Built once on the first call and then shared; the keys are the three header entries, and
     * each value is that header's option list starting with its id 0 entry.
     */
    public Map<HouseTypeEntity, List<HouseTypeEntity>> getSubTypeMap() {
        if (subTypeMap == null) {
            subTypeMap = new HashMap<>();
            fillSubTypeMap(subTypeMap);
        }
        return subTypeMap;
    }

    /**
     * Each header's options are numbered from 0 within their own list, so one id means different
     * things under different headers; for example, id 2 is one entry under the id 13 header and
     * another under the id 11 header.
     */
    private void fillSubTypeMap(Map<HouseTypeEntity, List<HouseTypeEntity>> subTypeMap) {
        List<HouseTypeEntity> shop_industry = new ArrayList<>();
        shop_industry.add(new HouseTypeEntity("不限", 0));
        shop_industry.add(new HouseTypeEntity("主力店", 1));
        shop_industry.add(new HouseTypeEntity("餐饮美食", 2));
        shop_industry.add(new HouseTypeEntity("家居", 3));
        shop_industry.add(new HouseTypeEntity("建材", 4));
        shop_industry.add(new HouseTypeEntity("品牌集合店", 5));
        shop_industry.add(new HouseTypeEntity("时尚精品", 6));
        shop_industry.add(new HouseTypeEntity("美容护理", 7));
        shop_industry.add(new HouseTypeEntity("休闲娱乐", 8));
        subTypeMap.put(new HouseTypeEntity("行业类别", 13), shop_industry);

        List<HouseTypeEntity> category = new ArrayList<>();
        category.add(new HouseTypeEntity("不限", 0));
        category.add(new HouseTypeEntity("全国性品牌", 1));
        category.add(new HouseTypeEntity("区域性品牌", 2));
        category.add(new HouseTypeEntity("地方品牌", 3));
        subTypeMap.put(new HouseTypeEntity("项目性质", 11), category);

        List<HouseTypeEntity> status = new ArrayList<>();
        status.add(new HouseTypeEntity("不限", 0));
        status.add(new HouseTypeEntity("人气最高", 1));
        status.add(new HouseTypeEntity("好评优先", 2));
        subTypeMap.put(new HouseTypeEntity("智能排序", 12), status);
    }

    public List<HouseTypeEntity> getCities(Context context) {
        // Fills only when empty, so a caller that clears the returned list gets the three default
        // entries back on the next call, while a caller that adds to it keeps its additions and
        // prevents the refill.
        if (cities == null || cities.size() <= 0) {
            cities.add(new HouseTypeEntity("不限", 0));
            cities.add(new HouseTypeEntity("广州", 1));
            cities.add(new HouseTypeEntity("成都", 2));
        }
        return cities;
    }

    public List<HouseTypeEntity> getStages(Context context) {
        // Follows the same fill-once rule as getCities: four entries with ids 0 to 3 are appended
        // to the shared list only while it is empty.
        if (stages == null || stages.size() <= 0) {
            stages.add(new HouseTypeEntity("不限", 0));
            stages.add(new HouseTypeEntity("意向登记期", 1));
            stages.add(new HouseTypeEntity("意向金收取期", 2));
            stages.add(new HouseTypeEntity("转定签约期", 3));
        }
        return stages;
    }

    /**
     * Builds a new list on each call, so a caller may sort or trim it without affecting anyone
     * else; ids run from 0 to 8.
     */
    public List<HouseTypeEntity> getLocationTypes() {
        List<HouseTypeEntity> locs = new ArrayList<>();
        locs.add(new HouseTypeEntity("不限", 0));
        locs.add(new HouseTypeEntity("城市综合体", 1));
        locs.add(new HouseTypeEntity("专业市场", 2));
        locs.add(new HouseTypeEntity("商业步行街", 3));
        locs.add(new HouseTypeEntity("文化旅游", 4));
        locs.add(new HouseTypeEntity("机场商圈", 5));
        locs.add(new HouseTypeEntity("高铁商圈", 6));
        locs.add(new HouseTypeEntity("火车站商圈", 7));
        locs.add(new HouseTypeEntity("社区商圈", 8));
        return locs;
    }

    /**
     * Holds the same entries as getLocationTypes without the id 0 entry, leaving ids 1 to 8, and
     * is also a new list on each call.
     */
    public List<HouseTypeEntity> getLocationTypesWithoutAny() {
        List<HouseTypeEntity> locs = new ArrayList<>();
        locs.add(new HouseTypeEntity("城市综合体", 1));
        locs.add(new HouseTypeEntity("专业市场", 2));
        locs.add(new HouseTypeEntity("商业步行街", 3));
        locs.add(new HouseTypeEntity("文化旅游", 4));
        locs.add(new HouseTypeEntity("机场商圈", 5));
        locs.add(new HouseTypeEntity("高铁商圈", 6));
        locs.add(new HouseTypeEntity("火车站商圈", 7));
        locs.add(new HouseTypeEntity("社区商圈", 8));
        return locs;
    }

    /**
     * Holds the same nine entries, ids 0 to 8, as getLocationTypes.
     */
    public List<HouseTypeEntity> getLocationTypesWithAny() {
        List<HouseTypeEntity> locs = new ArrayList<>();
        locs.add(new HouseTypeEntity("不限", 0));
        locs.add(new HouseTypeEntity("城市综合体", 1));
        locs.add(new HouseTypeEntity("专业市场", 2));
        locs.add(new HouseTypeEntity("商业步行街", 3));
        locs.add(new HouseTypeEntity("文化旅游", 4));
        locs.add(new HouseTypeEntity("机场商圈", 5));
        locs.add(new HouseTypeEntity("高铁商圈", 6));
        locs.add(new HouseTypeEntity("火车站商圈", 7));
        locs.add(new HouseTypeEntity("社区商圈", 8));
        return locs;
    }

    /**
     * Holds the same eight entries, ids 1 to 8, as getLocationTypesWithoutAny.
     */
    public List<HouseTypeEntity> getLocationTypesExcludingAny() {
        List<HouseTypeEntity> locs = new ArrayList<>();
        locs.add(new HouseTypeEntity("城市综合体", 1));
        locs.add(new HouseTypeEntity("专业市场", 2));
        locs.add(new HouseTypeEntity("商业步行街", 3));
        locs.add(new HouseTypeEntity("文化旅游", 4));
        locs.add(new HouseTypeEntity("机场商圈", 5));
        locs.add(new HouseTypeEntity("高铁商圈", 6));
        locs.add(new HouseTypeEntity("火车站商圈", 7));
        locs.add(new HouseTypeEntity("社区商圈", 8));
        return locs;
    }

    /**
     * Has the same labels and ids 0 to 8 as the id 13 header's list in getSubTypeMap, but as new
     * objects on every call rather than the shared ones in that map.
     */
    public List<HouseTypeEntity> getShopTypes() {
        List<HouseTypeEntity> locs = new ArrayList<>();
        locs.add(new HouseTypeEntity("不限", 0));
        locs.add(new HouseTypeEntity("主力店", 1));
        locs.add(new HouseTypeEntity("餐饮美食", 2));
        locs.add(new HouseTypeEntity("家居", 3));
        locs.add(new HouseTypeEntity("建材", 4));
        locs.add(new HouseTypeEntity("品牌集合店", 5));
        locs.add(new HouseTypeEntity("时尚精品", 6));
        locs.add(new HouseTypeEntity("美容护理", 7));
        locs.add(new HouseTypeEntity("休闲娱乐", 8));
        return locs;
    }

    /**
     * Static, so it can be called without the instance; ids run from 1 to 15 with no id 0 entry,
     * and each call returns a new list.
     */
    public static List<HouseTypeEntity> getProjectCategories() {
        List<HouseTypeEntity> categories = new ArrayList<>();
        categories.add(new HouseTypeEntity("家居建材", 1));
        categories.add(new HouseTypeEntity("主力店", 2));
        categories.add(new HouseTypeEntity("连锁酒店", 3));
        categories.add(new HouseTypeEntity("品牌集合店", 4));
        categories.add(new HouseTypeEntity("餐饮美食", 5));
        categories.add(new HouseTypeEntity("品牌服饰", 6));
        categories.add(new HouseTypeEntity("汽车用品", 7));
        categories.add(new HouseTypeEntity("时尚精品", 8));
        categories.add(new HouseTypeEntity("美容护理", 9));
        categories.add(new HouseTypeEntity("休闲娱乐", 10));
        categories.add(new HouseTypeEntity("儿童主题", 11));
        categories.add(new HouseTypeEntity("文教艺术", 12));
        categories.add(new HouseTypeEntity("互联网", 13));
        categories.add(new HouseTypeEntity("教育", 14));
        categories.add(new HouseTypeEntity("生活配套", 15));
        return categories;
    }
}
