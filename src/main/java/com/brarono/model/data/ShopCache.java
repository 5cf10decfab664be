package com.brarono.model.data;

import com.brarono.control.UserSession;
import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.tools.PrivateFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared brand data: the industry types with their children, the regional location types, and the
 * shop list loaded so far with the server's total.
 */
public class ShopCache {
    private static ShopCache instance = new ShopCache();

    /**
     * Set once a coupon has been claimed; the shop page marks its offer as applied and clears it.
     */
    public static boolean loaded = false;

    private List<ShopTypeEntity> shopTypes;
    private Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> typeChildren;
    private List<ShopTypeEntity> allTypes;
    private List<ShopItem> shopItems;
    private int selectedIndex;

    private ShopCache() {
    }

    public static ShopCache getInstance() {
        return instance;
    }

    /**
     * The region list (provinces, with cities where the reply has them) that the shop list or the
     * brand intention saved last in the private file region.file; null before it was ever saved.
     */
    public static String getRegionListJson() {
        return PrivateFileUtils.readFile(UserSession.getInstance(), "region.file");
    }

    public void setShopTypes(List<ShopTypeEntity> shopTypes) {
        this.shopTypes = shopTypes;
    }

    public List<ShopTypeEntity> getShopTypes() {
        if (shopTypes == null) {
            shopTypes = new ArrayList<ShopTypeEntity>();
        }
        return shopTypes;
    }

    /**
     * Maps each type to its children with a "不限" child (id -1) put first. The types themselves
     * are left unchanged.
     */
    public void addUnlimitedChildTypes(List<ShopTypeEntity> types) {
        typeChildren = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();
        if (types == null) {
            return;
        }
        for (ShopTypeEntity type : types) {
            ShopTypeEntity unlimited = new ShopTypeEntity();
            unlimited.setId(-1);
            unlimited.setContent("不限");
            List<ShopTypeEntity> children = new ArrayList<ShopTypeEntity>();
            children.add(unlimited);
            if (type.getChildren() != null) {
                children.addAll(type.getChildren());
            }
            typeChildren.put(type, children);
        }
    }

    public Map<ShopTypeEntity, List<? extends DoubleListUseEntity>> getTypeChildren() {
        if (typeChildren == null) {
            typeChildren = new HashMap<ShopTypeEntity, List<? extends DoubleListUseEntity>>();
        }
        return typeChildren;
    }

    public void setAllTypes(List<ShopTypeEntity> allTypes) {
        this.allTypes = allTypes;
    }

    public List<ShopTypeEntity> getAllTypes() {
        if (allTypes == null) {
            allTypes = new ArrayList<ShopTypeEntity>();
        }
        return allTypes;
    }

    public void setShopItems(List<ShopItem> shopItems) {
        this.shopItems = shopItems;
    }

    /**
     * Appends a further page. A null page adds nothing.
     */
    public void addShopItems(List<ShopItem> items) {
        if (items != null) {
            getShopItems().addAll(items);
        }
    }

    public List<ShopItem> getShopItems() {
        if (shopItems == null) {
            shopItems = new ArrayList<ShopItem>();
        }
        return shopItems;
    }

    /**
     * Holds the total number of shops the server reported for the first page.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
