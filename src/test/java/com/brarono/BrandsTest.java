/*
 * Drives the brand screens end to end with helpers statically imported from ProjectsTest. Each
 * test reaches a screen by tapping labels or clicking views, fills and picks form values, then
 * checks the screen text and the parameters that sentTo expects for a request path. StandIn.server
 * runs once per class, and the "projbrands" replies are loaded before any test and cleared after
 * all of them. findForm is shared by the two find-brand tests: it fills price, contact and phone
 * but leaves the three pickers unset, so each test makes its own choices.
 */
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

	/**
	 * Runs once for the class, so every test below shares one server and the "projbrands" replies.
	 */
	@BeforeClass
	public static void server() throws Exception {
		StandIn.server();
		StandIn.replies("projbrands");
	}

	/**
	 * Clears the replies loaded in server() once all tests have run.
	 */
	@AfterClass
	public static void sharedReplies() throws Exception {
		StandIn.clearReplies();
	}

	/**
	 * Reaches the form through home, then the shop-type list, then the same "找品牌" label a second
	 * time. The phone has 11 digits and the price is non-zero, so the form's own checks pass and
	 * only the pickers remain open.
	 */
	static FindBrandActivity findForm() throws Exception {
		HomeActivity home = home(0);
		tap(home, "找品牌");
		ShopTypeListActivity types = open(home, ShopTypeListActivity.class);
		tap(types, "找品牌");
		FindBrandActivity f = open(types, FindBrandActivity.class);
		type(f, R.id.asrelease_price, "80", R.id.asrelease_contacts, "王先生", R.id.asrelease_phone, "13800138000");
		return f;
	}

	@Test
	public void findBrandsByIndustryInvestmentAndAreaAndOpenOne() throws Exception {
		FindBrandActivity f = findForm();
		pick(f, R.id.asrelease_typechose, "餐饮美食", "火锅");
		pick(f, R.id.asrelease_regionchose, "广东省", "广州市");
		pick(f, R.id.asrelease_address_chose, "社区商业");
		click(f, R.id.titlebar_submit);
		FindBrandResultActivity result = open(f, FindBrandResultActivity.class);
		has(result, "广州市", "餐饮美食-火锅", "社区商业", "味千拉面", "投资额度：50-100万");
		// The picks map to ids: 餐饮美食 is category 1 and 火锅 is 12, 广州市 is region 440100, and 社区商业 is
		// location 2. The price typed in findForm arrives as investmentAmount=80.
		sentTo("/brandFind/add.do", "industryCategoryId1=1", "industryCategoryId2=12", "expandingRegion=440100",
				"regionalLocationCategoryId=2", "investmentAmount=80", "phone=13800138000");
		tap(result, "味千拉面");
		// The tapped result row passes its ShopItem in the "item" extra, and its brandId must be
		// that row's 501.
		assertEquals(501, ((com.brarono.model.entity.ShopItem) open(result, ShopinfoActivity.class).getIntent()
				.getSerializableExtra("item")).getBrandId());
	}

	@Test
	public void findBrandFormChecksAndUnlimitedChoices() throws Exception {
		FindBrandActivity f = findForm();
		// Taken before any submit so the assertion further down proves the failed submits sent
		// nothing and only the final one reached the path.
		int finds = count("/brandFind/add.do");
		type(f, R.id.asrelease_contacts, "");
		// Each submit stops at the first failing check, in this order: name, price, phone, region,
		// industry, location. Each step fixes one field and expects the next message.
		expect(f, R.id.titlebar_submit, "姓名不能为空");
		type(f, R.id.asrelease_contacts, "王先生", R.id.asrelease_price, "0");
		expect(f, R.id.titlebar_submit, "投资额度不能为空或者0");
		// "1380013800" has only 10 digits, so the phone check fails even though it is otherwise
		// numeric.
		type(f, R.id.asrelease_price, "80", R.id.asrelease_phone, "1380013800");
		expect(f, R.id.titlebar_submit, "请输入正确电话号码");
		type(f, R.id.asrelease_phone, "13800138000");
		expect(f, R.id.titlebar_submit, "请选择拓展区域");
		pick(f, R.id.asrelease_regionchose, "四川省", "不限");
		expect(f, R.id.titlebar_submit, "请选择行业类别");
		pick(f, R.id.asrelease_typechose, "餐饮美食", "不限");
		expect(f, R.id.titlebar_submit, "请选择区域位置");
		pick(f, R.id.asrelease_address_chose, "不限");
		click(f, R.id.titlebar_submit);
		// With a "不限" choice, only the parent level is shown, as in "餐饮美食-不限", or the province
		// alone.
		has(open(f, FindBrandResultActivity.class), "四川省", "餐饮美食-不限", "不限");
		assertEquals(finds + 1, count("/brandFind/add.do"));
		sentTo("/brandFind/add.do", "industryCategoryId1=1", "expandingRegion=510000", "phone=13800138000");
		// Keeps only the text after the last request to this path, so fields from earlier requests
		// cannot satisfy or break the check.
		String body = sent().substring(sent().lastIndexOf("/brandFind/add.do"));
		// Choosing "不限" for the sub-category and for the location must omit those parameters
		// entirely, not send an empty or zero value.
		assertFalse(body, body.contains("industryCategoryId2") || body.contains("regionalLocationCategoryId"));
	}

	@Test
	public void stateWhatBrandYouLookFor() throws Exception {
		login(1, 0);
		HomeActivity home = home(0);
		// Waits for both cached lists the intention screens read, so the pickers below have data
		// to show.
		StandIn.until(() -> PrivateFileUtils.readFile(home, "character.file") != null && PrivateFileUtils.readFile(home, "area.file") != null);
		tap(home, "定制我的意向");
		FormulateMyIntentionActivity intention = open(home, FormulateMyIntentionActivity.class);
		tap(intention, "加盟");
		// a fresh install: no list has saved the provinces before; the shops' provinces come with their cities
		java.nio.file.Path provinces = new java.io.File(StandIn.OWN, "user_mobile/houseRegion/list.do.json").toPath();
		java.nio.file.Files.createDirectories(provinces.getParent());
		java.nio.file.Files.copy(java.nio.file.Paths.get("src/test/data/shops/user_mobile/houseRegion/list.do.json"), provinces);
		FormulateBrandActivity f;
		try {
			// region.file must not exist before the activity opens, so the test proves
			// FormulateBrandActivity fetches and writes the province list itself.
			assertNull(PrivateFileUtils.readFile(home, "region.file"));
			f = open(intention, FormulateBrandActivity.class);
			StandIn.until(() -> PrivateFileUtils.readFile(f, "region.file") != null);
		} finally {
			// Deleted in finally so the copied province list cannot leak into other tests, even
			// when an assertion above fails.
			java.nio.file.Files.delete(provinces);
		}
		pick(f, R.id.afmib_region, "江苏", "苏州");
		pick(f, R.id.afmib_type, "零售", "服饰");
		pick(f, R.id.afmib_address, "社区商业");
		pick(f, R.id.afmib_more, "投资金额", "100万以上", "品牌性质", "直营");
		click(f, R.id.item_customertype_ok);
		// The "more" picker combines its two picks into one label, "100万以上 直营".
		has(f, "苏州", "服饰", "社区商业", "100万以上 直营");
		click(f, R.id.afmib_submit);
		toast("Succeed:保存成功");
		assertTrue(f.isFinishing());
		// The picks map to brandProvinceId=2, brandCityId=22, sub-category 21, location 2,
		// investment 4 and character 1.
		sentTo("/userCustomize/save.do", "brandProvinceId=2", "brandCityId=22", "brandIndustryCategoryId2=21", "brandRegionalLocationCategoryId=2",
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
		// StandIn.show wraps each text in brackets, so "快乐餐饮] [味千拉面" asserts that the two names
		// sit next to each other in the list.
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
		// The coupon jump view appears only after the shop page has loaded, so clicking it earlier
		// would find no view.
		StandIn.until(() -> shop.findViewById(R.id.si12_prefer_jump) != null);
		click(shop, R.id.si12_prefer_jump);
		BrandGetCouponsActivity c = open(shop, BrandGetCouponsActivity.class);
		String p = "activity_brand_get_coupons_";
		// This form of type builds each view id from the prefix p plus the given suffix, followed
		// by the value to enter.
		type(c, p, "edit_name", "王先生", "edit_phone", "13800138000");
		click(c, id(c, p + "code_btn"));
		toast("验证码已发送");
		type(c, p, "code", "1234", "commpany_name", "王氏餐饮", "brand", "王记面馆", "edit_ground", "无", "edit_background", "餐饮五年");
		pick(c, id(c, p + "post"), "经理");
		pick(c, id(c, p + "industry"), "餐饮美食", "火锅");
		pick(c, id(c, p + "invest_ability"), "50-100万");
		click(c, R.id.activity_brand_get_coupons_commite);
		has(open(c, BrandGetCouponsResultActivity.class), "YH20150612001");
		sentTo("/brandUserDiscountCoupons/add.do", "discountId=61", "brandInvestmentAmountCategoryId=3", "postCategoryId=4",
				"brandIndustryCategoryId2=12", "realName=王先生");
	}

	@Test
	public void authenticateBrandWithPicturesAfterItsChecks() throws Exception {
		login(1, 0);
		HomeActivity home = home(2);
		// Counts image uploads made before this test, so the later check measures only the four
		// pictures added here.
		int uploads = count("name=\"images\"");
		click(home, R.id.ahl_brand);
		BrandAuthenticationActivity f = open(home, BrandAuthenticationActivity.class);
		String p = "activity_my_brand_authentication_";
		int commit = id(f, p + "commit_btn");
		type(f, p, "brand_name", "王记面馆", "business_name", "王氏餐饮有限公司", "brand_person", "王先生", "job", "总经理",
				"phone", "020-83345678", "store_num", "12", "date", "5", "brand_text", new String(new char[301]).replace('\0', '面'));
		// The checks run in this order: mobile number (a landline such as "020-83345678" fails),
		// industry, description length, ID-card photo.
		expect(f, commit, "请输入正确手机号码");
		type(f, p, "phone", "13800138000");
		expect(f, commit, "请选择行业类别");
		pick(f, id(f, p + "industry_category"), "餐饮美食", "中式快餐");
		expect(f, commit, "亲~简介不能超过300字哦!");
		type(f, p, "brand_text", " 手工面连锁 ");
		expect(f, commit, "身份证照片未上传成功");
		for (int i = 1; i <= 4; i++) {
			picture(f, id(f, p + "image_" + i));
		}
		// Each picture slot uploads its image as soon as it is chosen, before the commit, so four
		// slots add exactly four uploads.
		assertEquals(uploads + 4, count("name=\"images\""));
		click(f, commit);
		StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof JoinSuccessDialog);
		// After a successful commit, the current user's isBrandUser becomes 2.
		assertEquals(2, SddApplication.getCurrentUser().getIsBrandUser());
		// The description typed with surrounding spaces is sent trimmed, and both the logo and the
		// ID-card fields carry the uploaded IMG value.
		sentTo("/brandApprove/addApprove.do", "industryCategoryId1=1", "industryCategoryId2=11", "brandDescription=手工面连锁",
				"brandLogoImage=" + IMG, "idCardImage=" + IMG);
	}

	@Test
	public void seeOwnBrandsAndDeleteOne() throws Exception {
		login(1, 1);
		HomeActivity home = home(3);
		tap(home, "我的品牌");
		MyPublishActivity mine = open(home, MyPublishActivity.class);
		has(mine, "味千拉面", "已通过", "小肥羊", "未通过", "一点点", "待审核", "投资额度: 50-100万");
		tap(mine, "未通过");
		// The 未通过 tab shows only rejected brands, so the approved 味千拉面 must be gone.
		assertFalse(StandIn.show(mine).contains("[味千拉面]"));
		tap(mine, "已通过"); // the rejected brand's row, shown again, has no delete button
		assertFalse(has(mine, "味千拉面").contains("[删除]"));
		tap(mine, "未通过");
		tap(mine, "删除");
		toast("删除成功");
		// Deleting the rejected 小肥羊 sends its brandId, 502.
		sentTo("/brandUser/deleteBrand.do", "brandId=502");
		has(mine, "暂无数据");
		tap(mine, "全部");
		// In the 全部 tab the deleted 小肥羊 no longer follows 味千拉面.
		assertFalse(has(mine, "味千拉面").contains("[小肥羊]"));
	}
}
