/*
 * Holds, in one process-wide instance, a two-level brand-type catalogue: seven parent entries with
 * ids 1 to 7, each mapped to its list of child entries with ids 8 to 68. getBrandMap builds the
 * map on its first call and returns that same map afterwards, so every caller shares one
 * structure, and a change any caller makes to the map or its lists is seen by the rest. A separate
 * enabled flag, true by default, sits on the same instance and is reached only through its getter
 * and setter.
 */
package com.brarono.model.data;

import com.brarono.model.entity.BrandTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandTypeHolder {

    /**
     * Created eagerly when the class is loaded; the private constructor leaves getInstance as the
     * only way to reach it.
     */
    private static BrandTypeHolder instance = new BrandTypeHolder();

    private BrandTypeHolder() {
    }

    public static BrandTypeHolder getInstance() {
        return instance;
    }

    /**
     * Starts true and lives as long as the singleton, so a value set by one caller is what every
     * later caller reads.
     */
    private boolean enabled = true;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Public, so code outside this class can replace or clear it; getBrandMap returns whatever
     * non-null value is here and builds the catalogue below only when it is null.
     */
    public Map<BrandTypeEntity, List<BrandTypeEntity>> brandMap;

    /**
     * Lazily builds the catalogue: each parent entry is put with its own list of children, and
     * child ids continue from the previous group (the first group holds 8 to 12, the next 13 to
     * 24, and so on up to 68). Because the map is a HashMap, iterating its keys does not follow
     * the order of the put calls. Lookup by key relies on BrandTypeEntity's own equals and
     * hashCode, so a caller looking up a parent must pass an entity that matches under those
     * rules.
     */
    public Map<BrandTypeEntity, List<BrandTypeEntity>> getBrandMap() {
        // A null field means the map was never built or was set to null through the public field;
        // either way a fresh map is built below.
        if (brandMap != null) {
            return brandMap;
        }

        // Assigned to the field before filling, so the field already refers to this map while the
        // groups are added.
        brandMap = new HashMap<>();

        List<BrandTypeEntity> home = new ArrayList<>();
        home.add(new BrandTypeEntity(8,"家具"));
        home.add(new BrandTypeEntity(9,"家装"));
        home.add(new BrandTypeEntity(10,"家纺"));
        home.add(new BrandTypeEntity(11,"家饰"));
        home.add(new BrandTypeEntity(12,"建材"));
        brandMap.put(new BrandTypeEntity(1, "家居建材"), home);

        List<BrandTypeEntity> special = new ArrayList<>();
        special.add(new BrandTypeEntity(13,"家电"));
        special.add(new BrandTypeEntity(14,"IT/通讯"));
        special.add(new BrandTypeEntity(15,"日化"));
        special.add(new BrandTypeEntity(16,"运动户外用品店"));
        special.add(new BrandTypeEntity(17,"办公用品店"));
        special.add(new BrandTypeEntity(18,"药店"));
        special.add(new BrandTypeEntity(19,"鲜花礼品店"));
        special.add(new BrandTypeEntity(20,"宠物用品店"));
        special.add(new BrandTypeEntity(21,"图书音像店"));
        special.add(new BrandTypeEntity(22,"副食店"));
        special.add(new BrandTypeEntity(23,"眼镜店"));
        special.add(new BrandTypeEntity(24,"其他"));
        brandMap.put(new BrandTypeEntity(2, "专业店"), special);

        List<BrandTypeEntity> hotel = new ArrayList<>();
        hotel.add(new BrandTypeEntity(25,"超星级酒店"));
        hotel.add(new BrandTypeEntity(26,"商务型酒店"));
        hotel.add(new BrandTypeEntity(27,"经济型酒店"));
        hotel.add(new BrandTypeEntity(28,"会议/会展酒店"));
        hotel.add(new BrandTypeEntity(29,"度假型酒店"));
        hotel.add(new BrandTypeEntity(30,"产权式酒店"));
        hotel.add(new BrandTypeEntity(31,"农家乐或其他"));
        brandMap.put(new BrandTypeEntity(3, "酒店"), hotel);

        List<BrandTypeEntity> market = new ArrayList<>();
        market.add(new BrandTypeEntity(32,"家居卖场"));
        market.add(new BrandTypeEntity(33,"建材卖场"));
        market.add(new BrandTypeEntity(34,"小商品卖场"));
        market.add(new BrandTypeEntity(35,"灯饰卖场"));
        market.add(new BrandTypeEntity(36,"汽车汽配卖场"));
        market.add(new BrandTypeEntity(37,"小商品卖场"));
        market.add(new BrandTypeEntity(38,"数码城"));
        market.add(new BrandTypeEntity(39,"超市"));
        market.add(new BrandTypeEntity(40,"百货"));
        market.add(new BrandTypeEntity(41,"饰品/化妆品"));
        market.add(new BrandTypeEntity(42,"鞋/皮具/箱包"));
        market.add(new BrandTypeEntity(43,"服饰卖场"));
        market.add(new BrandTypeEntity(44,"日用品大卖场"));
        market.add(new BrandTypeEntity(45,"手机数码大卖场"));
        brandMap.put(new BrandTypeEntity(4, "卖场"), market);

        List<BrandTypeEntity> food = new ArrayList<>();
        food.add(new BrandTypeEntity(46,"中餐"));
        food.add(new BrandTypeEntity(47,"西餐"));
        food.add(new BrandTypeEntity(48,"快餐"));
        food.add(new BrandTypeEntity(49,"特色餐饮"));
        food.add(new BrandTypeEntity(50,"咖啡茶艺"));
        food.add(new BrandTypeEntity(51,"私人会所"));
        food.add(new BrandTypeEntity(52,"酒吧"));
        food.add(new BrandTypeEntity(53,"其他"));
        brandMap.put(new BrandTypeEntity(5, "餐饮"), food);

        List<BrandTypeEntity> leisure = new ArrayList<>();
        leisure.add(new BrandTypeEntity(54,"影院"));
        leisure.add(new BrandTypeEntity(55,"健身中心"));
        leisure.add(new BrandTypeEntity(56,"KTV娱乐城"));
        leisure.add(new BrandTypeEntity(57,"洗浴中心"));
        leisure.add(new BrandTypeEntity(58,"足疗按摩室"));
        leisure.add(new BrandTypeEntity(59,"美容美发"));
        leisure.add(new BrandTypeEntity(60,"SPA"));
        leisure.add(new BrandTypeEntity(61,"电玩城"));
        leisure.add(new BrandTypeEntity(62,"其他"));
        brandMap.put(new BrandTypeEntity(6, "休闲娱乐"), leisure);

        List<BrandTypeEntity> special_service = new ArrayList<>();
        special_service.add(new BrandTypeEntity(63,"银行/金融服务"));
        special_service.add(new BrandTypeEntity(64,"房屋中介"));
        special_service.add(new BrandTypeEntity(65,"汽配及汽车美容店"));
        special_service.add(new BrandTypeEntity(66,"婚纱摄影店"));
        special_service.add(new BrandTypeEntity(67,"干洗连锁店"));
        special_service.add(new BrandTypeEntity(68,"其他"));
        brandMap.put(new BrandTypeEntity(7, "专业服务"), special_service);

        return brandMap;
    }
}
