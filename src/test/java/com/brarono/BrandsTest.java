package com.brarono;

import static com.brarono.ProjectsTest.*;
import static org.junit.Assert.*;

import com.brarono.control.activity.*;
import com.brarono.tools.PrivateFileUtils;
import com.brarono.view.custom.JoinSuccessDialog;

import jofly.sdd.personal.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Brands: find, state what you look for, a house's brands, coupons, authentication, own brands. */
@RunWith(AppTestRunner.class)
public class BrandsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    static FindBrandActivity findForm() throws Exception {
        HomeActivity home = home(0);
        tap(home, "找品牌");
        ShopTypeListActivity types = open(home, ShopTypeListActivity.class);
        tap(types, "找品牌");
        FindBrandActivity form = open(types, FindBrandActivity.class);
        type(form, R.id.asrelease_price, "80", R.id.asrelease_contacts, "王先生", R.id.asrelease_phone, "13800138000");
        return form;
    }

    @Test
    public void findBrandsByIndustryInvestmentAndAreaAndOpenOne() throws Exception {
        FindBrandActivity form = findForm();
        pick(form, R.id.asrelease_typechose, "餐饮美食", "火锅");
        pick(form, R.id.asrelease_regionchose, "广东省", "广州市");
        pick(form, R.id.asrelease_address_chose, "社区商业");
        click(form, R.id.titlebar_submit);
        FindBrandResultActivity result = open(form, FindBrandResultActivity.class);
        has(result, "广州市", "餐饮美食-火锅", "社区商业", "味千拉面", "投资额度：50-100万");
        sentTo("/brandFind/add.do", "industryCategoryId1=1", "industryCategoryId2=12", "expandingRegion=440100",
                "regionalLocationCategoryId=2", "investmentAmount=80", "phone=13800138000");
        tap(result, "味千拉面");
        assertEquals(501, ((com.brarono.model.entity.ShopItem) open(result, ShopinfoActivity.class).getIntent()
                .getSerializableExtra("item")).getBrandId());
    }

    @Test
    public void findBrandFormChecksSendNothing() throws Exception {
        FindBrandActivity form = findForm();
        int finds = count("/brandFind/add.do");
        type(form, R.id.asrelease_contacts, "");
        expect(form, R.id.titlebar_submit, "姓名不能为空");
        type(form, R.id.asrelease_contacts, "王先生", R.id.asrelease_price, "0");
        expect(form, R.id.titlebar_submit, "投资额度不能为空或者0");
        type(form, R.id.asrelease_price, "80", R.id.asrelease_phone, "1380013800");
        expect(form, R.id.titlebar_submit, "请输入正确电话号码");
        type(form, R.id.asrelease_phone, "020-83345678");
        expect(form, R.id.titlebar_submit, "请选择拓展区域");
        pick(form, R.id.asrelease_regionchose, "全国");
        expect(form, R.id.titlebar_submit, "请选择行业类别");
        pick(form, R.id.asrelease_typechose, "零售", "服饰");
        expect(form, R.id.titlebar_submit, "请选择区域位置");
        pick(form, R.id.asrelease_address_chose, "不限");
        assertEquals(finds, count("/brandFind/add.do"));
    }

    @Test
    public void findBrandUnlimitedChoices() throws Exception {
        FindBrandActivity form = findForm();
        pick(form, R.id.asrelease_typechose, "餐饮美食", "不限");
        pick(form, R.id.asrelease_regionchose, "四川省", "不限");
        pick(form, R.id.asrelease_address_chose, "不限");
        has(form, "餐饮美食-不限", "四川省");
        click(form, R.id.titlebar_submit);
        has(open(form, FindBrandResultActivity.class), "四川省", "餐饮美食-不限", "不限");
        sentTo("/brandFind/add.do", "industryCategoryId1=1", "expandingRegion=510000");
        String body = sent().substring(sent().lastIndexOf("/brandFind/add.do"));
        assertFalse(body, body.contains("industryCategoryId2") || body.contains("regionalLocationCategoryId"));
    }

    @Test
    public void stateWhatBrandYouLookFor() throws Exception {
        login(1, 0);
        HomeActivity home = home(0);
        StandIn.until(() -> PrivateFileUtils.readFile(home, "character.file") != null && PrivateFileUtils.readFile(home, "area.file") != null);
        tap(home, "定制我的意向");
        FormulateMyIntentionActivity intention = open(home, FormulateMyIntentionActivity.class);
        tap(intention, "加盟");
        FormulateBrandActivity form = open(intention, FormulateBrandActivity.class);
        pick(form, R.id.afmib_type, "零售", "服饰");
        pick(form, R.id.afmib_address, "社区商业");
        pick(form, R.id.afmib_more, "投资金额", "100万以上", "品牌性质", "直营");
        click(form, R.id.item_customertype_ok);
        has(form, "服饰", "社区商业", "100万以上 直营");
        click(form, R.id.afmib_submit);
        toast("Succeed:保存成功");
        assertTrue(form.isFinishing());
        sentTo("/userCustomize/save.do", "brandIndustryCategoryId2=21", "brandRegionalLocationCategoryId=2",
                "brandInvestmentAmountCategoryId=4", "brandCharacterCategoryId=1", "type=5");
    }

    @Test
    public void listHouseBrandsByTabAndOpenOne() throws Exception {
        HomeActivity home = home(0);
        tap(home, "阳光花园");
        HouseInfoActivity house = open(home, HouseInfoActivity.class);
        has(house, "味千拉面");
        click(house, R.id.fh12_mainbrand_jump);
        AllMainBrandActivity brands = open(house, AllMainBrandActivity.class);
        has(brands, "快乐餐饮] [味千拉面");
        click(brands, R.id.activity_pic_show_all_gridView_tabs_main);
        assertFalse(StandIn.show(brands).contains("[味千拉面]"));
        click(brands, R.id.activity_pic_show_all_gridView_tabs_brand);
        has(brands, "味千拉面");
        click(house, R.id.fh12_more_jump);
        tap(house, "快乐餐饮");
        has(open(house, BrandInfoActivity.class), "连锁快餐品牌", "投资金额：50-100万");
    }

    @Test
    public void getBrandCoupons() throws Exception {
        login(1, 0);
        HomeActivity home = home(0);
        click(home, R.id.fhome_hotbrand);
        tap(home, "快乐餐饮");
        ShopinfoActivity shop = open(home, ShopinfoActivity.class);
        StandIn.until(() -> shop.findViewById(R.id.si12_prefer_jump) != null);
        click(shop, R.id.si12_prefer_jump);
        BrandGetCouponsActivity coupon = open(shop, BrandGetCouponsActivity.class);
        type(coupon, R.id.activity_brand_get_coupons_edit_name, "王先生", R.id.activity_brand_get_coupons_edit_phone, "13800138000");
        click(coupon, R.id.activity_brand_get_coupons_code_btn);
        toast("验证码已发送");
        type(coupon, R.id.activity_brand_get_coupons_code, "1234", R.id.activity_brand_get_coupons_commpany_name, "王氏餐饮",
                R.id.activity_brand_get_coupons_brand, "王记面馆", R.id.activity_brand_get_coupons_edit_ground, "无",
                R.id.activity_brand_get_coupons_edit_background, "餐饮五年");
        pick(coupon, R.id.activity_brand_get_coupons_post, "经理");
        pick(coupon, R.id.activity_brand_get_coupons_industry, "餐饮美食", "火锅");
        pick(coupon, R.id.activity_brand_get_coupons_invest_ability, "50-100万");
        click(coupon, R.id.activity_brand_get_coupons_commite);
        has(open(coupon, BrandGetCouponsResultActivity.class), "YH20150612001");
        sentTo("/brandUserDiscountCoupons/add.do", "discountId=61", "brandInvestmentAmountCategoryId=3", "postCategoryId=4",
                "brandIndustryCategoryId2=12", "realName=王先生");
    }

    @Test
    public void authenticateBrandWithPictures() throws Exception {
        login(1, 0);
        HomeActivity home = home(2);
        int uploads = count("name=\"images\"");
        click(home, R.id.ahl_brand);
        BrandAuthenticationActivity form = open(home, BrandAuthenticationActivity.class);
        type(form, R.id.activity_my_brand_authentication_brand_name, "王记面馆",
                R.id.activity_my_brand_authentication_business_name, "王氏餐饮有限公司",
                R.id.activity_my_brand_authentication_brand_person, "王先生", R.id.activity_my_brand_authentication_job, "总经理",
                R.id.activity_my_brand_authentication_phone, "13800138000", R.id.activity_my_brand_authentication_store_num, "12",
                R.id.activity_my_brand_authentication_date, "5", R.id.activity_my_brand_authentication_brand_text, "手工面连锁");
        pick(form, R.id.activity_my_brand_authentication_industry_category, "餐饮美食", "中式快餐");
        picture(form, R.id.activity_my_brand_authentication_image_1);
        picture(form, R.id.activity_my_brand_authentication_image_2);
        picture(form, R.id.activity_my_brand_authentication_image_3);
        picture(form, R.id.activity_my_brand_authentication_image_4);
        assertEquals(uploads + 4, count("name=\"images\""));
        click(form, R.id.activity_my_brand_authentication_commit_btn);
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof JoinSuccessDialog);
        assertEquals(2, SddApplication.getCurrentUser().getIsBrandUser());
        sentTo("/brandApprove/addApprove.do", "industryCategoryId1=1", "industryCategoryId2=11", "brandLogoImage=" + IMG, "idCardImage=" + IMG);
    }

    @Test
    public void brandAuthenticationChecks() throws Exception {
        login(1, 0);
        HomeActivity home = home(2);
        click(home, R.id.ahl_brand);
        BrandAuthenticationActivity form = open(home, BrandAuthenticationActivity.class);
        type(form, R.id.activity_my_brand_authentication_brand_name, "王记面馆",
                R.id.activity_my_brand_authentication_business_name, "王氏餐饮有限公司",
                R.id.activity_my_brand_authentication_brand_person, "王先生", R.id.activity_my_brand_authentication_job, "总经理",
                R.id.activity_my_brand_authentication_phone, "020-83345678");
        expect(form, R.id.activity_my_brand_authentication_commit_btn, "请输入正确手机号码");
        type(form, R.id.activity_my_brand_authentication_phone, "13800138000");
        expect(form, R.id.activity_my_brand_authentication_commit_btn, "请选择行业类别");
        pick(form, R.id.activity_my_brand_authentication_industry_category, "零售", "服饰");
        type(form, R.id.activity_my_brand_authentication_store_num, "12", R.id.activity_my_brand_authentication_date, "5",
                R.id.activity_my_brand_authentication_brand_text, new String(new char[301]).replace('\0', '面'));
        expect(form, R.id.activity_my_brand_authentication_commit_btn, "亲~简介不能超过300字哦!");
        type(form, R.id.activity_my_brand_authentication_brand_text, "  手工面连锁  ");
        expect(form, R.id.activity_my_brand_authentication_commit_btn, "身份证照片未上传成功");
    }

    @Test
    public void seeOwnBrandsAndDeleteOne() throws Exception {
        login(1, 1);
        HomeActivity home = home(3);
        tap(home, "我的品牌");
        MyPublishActivity mine = open(home, MyPublishActivity.class);
        has(mine, "味千拉面", "已通过", "小肥羊", "未通过", "一点点", "待审核", "投资额度: 50-100万");
        tap(mine, "未通过");
        assertFalse(StandIn.show(mine).contains("[味千拉面]"));
        tap(mine, "删除");
        toast("删除成功");
        sentTo("/brandUser/deleteBrand.do", "brandId=502");
        has(mine, "暂无数据");
        tap(mine, "全部");
        assertFalse(has(mine, "味千拉面").contains("[小肥羊]"));
    }
}
