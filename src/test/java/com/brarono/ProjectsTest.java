/*
 * Walks the project side of the app as a user would: releasing a project through three steps,
 * refused input, dates and formats, applying for an event, browsing, developer certification,
 * developer search and the user's own lists. Static helpers find views by their shown text, type,
 * click, answer date pickers and gallery requests, and read the requests StandIn has logged. Each
 * test logs a user in with login(), opens HomeActivity on a tab, and follows each started intent
 * with open(). Most tests end by checking the body of the last matching request with sentTo().
 */
package com.brarono;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.brarono.control.activity.*;
import com.brarono.model.entity.UserEntity;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import jofly.sdd.personal.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

/** Projects: apply, r through the steps, browse, developer certificates and search, own lists. */
@RunWith(AppTestRunner.class)
public class ProjectsTest {
	/**
	 * Each image field of a saved request is expected to carry this address once picture() has
	 * uploaded a picture.
	 */
	static final String IMG = "http://www.house-images.example/upload/2015/0612/a1.jpg";

	@BeforeClass
	public static void server() throws Exception {
		StandIn.server();
		// The class's own set of server replies, cleared after the class so later test classes do
		// not get them.
		StandIn.replies("projbrands");
	}

	@AfterClass
	public static void sharedReplies() throws Exception {
		StandIn.clearReplies();
	}

	// ---- a person's eyes and hands, shared with BrandsTest ----

	static void login(int houseUser, int brandUser) {
		// Gson reads this unquoted, single-quoted JSON leniently. The two flags decide what the
		// user may do: login(1, 0) lets stepOne reach the release screen, while login(0, 0) makes
		// the project button ask for developer certification.
		SddApplication.setCurrentUser(new Gson().fromJson("{userId:7,realName:'王先生',phone:'13800138000',isHouseUser:"
				+ houseUser + ",isBrandUser:" + brandUser + "}", UserEntity.class));
	}

	static HomeActivity home(int tab) {
		// Resetting toasts keeps one from an earlier test from satisfying a later check.
		ShadowToast.reset();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(tab).performClick();
		// Clearing what the home screen started while loading leaves only intents from later
		// clicks for open() to read.
		shadowOf(home).clearNextStartedActivities();
		return home;
	}

	static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
		Intent next = StandIn.nextStarted(from);
		// The latest toast goes into the failure message, since a refused form usually explains
		// itself there instead of opening the screen.
		assertEquals("toast " + ShadowToast.getTextOfLatestToast(), cls.getName(), next.getComponent().getClassName());
		T to = Robolectric.buildActivity(cls, next).setup().get();
		StandIn.show(to);
		return to;
	}

	static void back(Activity from, Activity child) {
		// The child's own intent serves as the request, so the parent receives the child's result
		// code and data as on a real return.
		shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static void type(Activity a, Object... idText) {
		// Arguments come in pairs, id then text; an odd count fails on the missing text.
		for (int i = 0; i < idText.length; i += 2) {
			TextView field = (TextView) a.findViewById((Integer) idText[i]);
			field.requestFocus();
			shadowOf(a).setCurrentFocus(field); // as the window reports it; Robolectric's shadow keeps its own
			field.setText((String) idText[i + 1]);
		}
	}

	static int id(Activity a, String name) {
		// getIdentifier returns 0 for an unknown name, so findViewById then finds nothing and the
		// next use fails.
		return a.getResources().getIdentifier(name, "id", "jofly.sdd.personal");
	}

	/** Types into the fields named prefix + name: name, text, name, text... */
	static void type(Activity a, String prefix, String... nameText) {
		for (int i = 0; i < nameText.length; i += 2) {
			// For example, prefix "activity_developer_certificate2_" with "name" types into the
			// view whose id has that combined name.
			type(a, id(a, prefix + nameText[i]), nameText[i + 1]);
		}
	}

	static void click(Activity a, int... ids) {
		for (int id : ids) {
			a.findViewById(id).performClick();
		}
	}

	static void tap(Activity a, String... texts) throws Exception {
		for (String text : texts) {
			tapIn(a, a.getWindow().getDecorView(), text);
		}
	}

	static void tapIn(Activity a, View in, String text) throws Exception {
		View[] v = {null};
		try {
			// The text may only arrive with a later reply, so the search is repeated; a timeout
			// becomes a failure that prints the whole screen.
			StandIn.until(() -> (v[0] = find(in, text)) != null);
		} catch (AssertionError e) {
			fail("no [" + text + "] on " + StandIn.show(a));
		}
		// Walks up from the text view to the first ancestor with a click listener; a list row with
		// none of its own is clicked as an item of its AdapterView at its position.
		for (View t = v[0]; ; t = (View) t.getParent()) {
			if (t.hasOnClickListeners()) {
				t.performClick();
				return;
			}
			if (t.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) t.getParent();
				list.performItemClick(t, list.getPositionForView(t), 0);
				return;
			}
		}
	}

	static View find(View v, String text) {
		// Texts are trimmed, so a label padded with spaces still matches.
		return find(v, x -> x instanceof TextView && ((TextView) x).getText().toString().trim().equals(text));
	}

	static View find(View v, Predicate<View> wanted) {
		// A view that is not shown is never returned, and neither is anything under it. The search
		// is depth first in child order, so the first match in layout order wins.
		if (!v.isShown() || wanted.test(v)) {
			return v.isShown() ? v : null;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), wanted);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void pick(Activity a, int chooser, String... entries) throws Exception {
		// Entries are tapped in the given order after the chooser opens, such as a category and
		// then its subcategory.
		click(a, chooser);
		tap(a, entries);
	}

	/** Waits until the screen shows all the texts; returns the screen. */
	static String has(Activity a, String... texts) throws Exception {
		// The screen is read again on each poll, so text that comes with a later reply is still
		// waited for.
		StandIn.until(() -> Arrays.stream(texts).allMatch(StandIn.show(a)::contains));
		return StandIn.show(a);
	}

	static void expect(Activity a, int button, String toast) {
		// After the reset, the checked toast can only come from this click; it must appear during
		// the click, as nothing is waited for.
		ShadowToast.reset();
		click(a, button);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	static void toast(String text) throws Exception {
		StandIn.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String sent() {
		try {
			return StandIn.requests();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	static int count(String part) {
		// Pattern.quote keeps the dots of paths such as "/houseFirst/save.do" literal; the limit
		// -1 keeps a final empty piece so a match at the end still counts.
		return sent().split(Pattern.quote(part), -1).length - 1;
	}

	static void sentTo(String path, String... keyValues) {
		// Only the text from the last occurrence of the path onward is searched, so the latest
		// request to that path is checked, along with anything logged after it.
		String body = sent().substring(sent().lastIndexOf(path));
		for (String kv : keyValues) {
			// Split at the first '=' only, so a value may itself hold '='; "developersId=11"
			// matches the key followed by either 11 or "11" in quotes.
			String[] p = kv.split("=", 2);
			String key = "\"" + p[0] + "\":";
			assertTrue(kv + " in " + body, body.contains(key + p[1]) || body.contains(key + "\"" + p[1] + "\""));
		}
	}

	static void picture(Activity a, int imageId) throws Exception {
		ShadowToast.reset();
		click(a, imageId);
		tap(a, "从相册选择");
		// The first started activity, the gallery pick, gets a content URI; the second gets a 252
		// by 155 bitmap under "data"; -1 is Activity.RESULT_OK. The upload finishes
		// asynchronously, hence the wait for its success toast.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), -1, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), -1,
				new Intent().putExtra("data", Bitmap.createBitmap(252, 155, Bitmap.Config.ARGB_8888)));
		toast("上传成功");
	}

	static void date(Activity a, int chooser, int year, int month, int day) throws Exception {
		click(a, chooser);
		// Takes the first shown DatePicker in the window; months are zero-based as in Calendar, so
		// (2016, 0, 1) shows as 2016-1-1.
		DatePicker picker = (DatePicker) find(a.getWindow().getDecorView(), x -> x instanceof DatePicker);
		picker.updateDate(year, month, day);
		// The confirm button is searched for only beside the picker, so a button with the same
		// text elsewhere is not hit.
		tapIn(a, (View) picker.getParent(), "确定");
	}

	// ---- the r steps ----

	static ProjectReleaseActivity stepOne() throws Exception {
		login(1, 0);
		// Tab 2 holds the project release button.
		HomeActivity home = home(2);
		click(home, R.id.ahl_project);
		return open(home, ProjectReleaseActivity.class);
	}

	static void developer(ProjectReleaseActivity r, String name) throws Exception {
		click(r, R.id.pr1_developers_chose);
		DevelopersSearchActivity search = open(r, DevelopersSearchActivity.class);
		tap(search, name);
		// The chosen developer reaches the release screen as the search screen's result.
		back(r, search);
	}

	static ProjectReleaseActivity stepTwo() throws Exception {
		ProjectReleaseActivity r = stepOne();
		type(r, R.id.pr1_projectname, "滨江商业广场", R.id.pr1_projectaddress, "滨江大道1号", R.id.pr1_projectdes, "临江商业综合体");
		developer(r, "万达商业地产");
		pick(r, R.id.pr1_cooperation_chose, "新项目发布合作");
		// Ticking the agreement is the last check of step one before next.
		click(r, R.id.pr1_agree, R.id.pr1_next);
		return r;
	}

	static void stepTwoFields(ProjectReleaseActivity r) throws Exception {
		type(r, R.id.pr2_price, "18000", R.id.pr2_rentprice, "120", R.id.pr2_planarea, "12", R.id.pr2_buildingarea, "8");
		pick(r, R.id.pr2_merchants_chose, "意向登记项目");
		pick(r, R.id.pr2_format_chose, "商业步行街");
		pick(r, R.id.pr2_type_chose, "主力店");
	}

	static void showing(Activity a, int id) {
		StandIn.show(a);
		// The failure message carries the latest toast, which says why a step did not show.
		assertTrue("toast " + ShadowToast.getTextOfLatestToast(), a.findViewById(id).isShown());
	}

	static ProjectBrowse preview(ProjectReleaseActivity r) throws Exception {
		click(r, R.id.apr_browse);
		return open(r, ProjectBrowse.class);
	}

	static long midnight(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes every time field, so this is local midnight; the saved request holds
		// seconds, hence the division by 1000.
		c.clear();
		c.set(year, month, day);
		return c.getTimeInMillis() / 1000;
	}

	// ---- jobs ----

	@Test
	public void releaseProjectThroughItsSteps() throws Exception {
		ProjectReleaseActivity r = stepTwo();
		stepTwoFields(r);
		date(r, R.id.pr2_opening_chose, 2016, 0, 1);
		// Month 6 is July, shown as 2015-7-1 in the preview.
		date(r, R.id.pr2_opened_chose, 2015, 6, 1);
		click(r, R.id.pr2_next);
		showing(r, R.id.apr_release_3);
		picture(r, R.id.project_release_3_iamage_scztxg);
		picture(r, R.id.project_release_3_iamage_scyxzx);
		type(r, R.id.project_release_3_name, "李经理", R.id.project_release_3_department, "招商部",
				R.id.project_release_3_phone, "13800138000");
		pick(r, R.id.project_release_3_job, "经理");
		click(r, R.id.project_release_3_code_btn);
		toast("验证码已发送");
		type(r, R.id.project_release_3_code, "1234");
		click(r, R.id.project_release_3_more);
		ProjectReleaseMore more = open(r, ProjectReleaseMore.class);
		pick(more, R.id.apm_property_chose, "区域品牌");
		date(more, R.id.apm_starttime_chose, 2015, 0, 1);
		type(more, R.id.apm_property_year_edit, "2016", R.id.apm_wuye_shuliang_edit, "3");
		click(more, R.id.apm_ok);
		back(r, more);
		has(preview(r), "滨江商业广场]", "万达商业地产]", "2016-1-1]", "2015-7-1]", "主力店]", "区域品牌]", "2015-01-01 00:00]");
		click(r, R.id.project_release_3_commit_btn);
		ProjectReleaseResult result = open(r, ProjectReleaseResult.class);
		// Committing finishes the release screen as it opens the result screen.
		assertTrue(r.isFinishing());
		tap(result, "查看我的发布");
		has(open(result, MyHouseReleaseF.class), "滨江商业广场", "继续编辑");
		// The choices made on the form appear in the request as ids, such as developer 11, while
		// the dates go out as midnight seconds.
		sentTo("/houseFirst/save.do", "houseName=滨江商业广场", "developersId=11", "activityCategoryIds=[3]", "planFormat=商业步行街",
				"typeCategoryId=2", "openingTime=" + midnight(2016, 0, 1), "postCategoryId=4", "defaultImage=" + IMG,
				"realMapImage=" + IMG, "projectNatureCategoryId=2", "buildingStartTime=" + midnight(2015, 0, 1));
	}

	@Test
	public void releaseStepsStopAtTheFirstMissingField() throws Exception {
		ProjectReleaseActivity r = stepOne();
		// Each press of next reports only the first missing field, so filling them one at a time
		// walks through the toasts in form order.
		expect(r, R.id.pr1_next, "项目名称不能为空");
		type(r, R.id.pr1_projectname, "滨江商业广场");
		expect(r, R.id.pr1_next, "请选择发展商");
		developer(r, "保利置业");
		expect(r, R.id.pr1_next, "项目地址不能为空");
		type(r, R.id.pr1_projectaddress, "滨江大道1号", R.id.pr1_projectdes, "临江商业综合体");
		expect(r, R.id.pr1_next, "请选择合作方式");
		pick(r, R.id.pr1_cooperation_chose, "新项目团租合作");
		// Two clicks leave the agreement unticked, so its toast comes next.
		click(r, R.id.pr1_agree, R.id.pr1_agree);
		expect(r, R.id.pr1_next, "请阅读并同意发布协议");
		click(r, R.id.pr1_agree, R.id.pr1_next);
		expect(r, R.id.pr2_next, "参考均价不能为空");
		type(r, R.id.pr2_price, "18000", R.id.pr2_rentprice, "120");
		expect(r, R.id.pr2_next, "请选择招商节点");
		pick(r, R.id.pr2_merchants_chose, "意向登记项目");
		expect(r, R.id.pr2_next, "规划面积不能为空");
		type(r, R.id.pr2_planarea, "12", R.id.pr2_buildingarea, "8");
		expect(r, R.id.pr2_next, "请选择规划业态");
		pick(r, R.id.pr2_format_chose, "商业步行街");
		expect(r, R.id.pr2_next, "请选择项目类型");
		pick(r, R.id.pr2_type_chose, "主力店");
		// A lone "." is refused as not a number once every choice is made.
		type(r, R.id.pr2_planarea, ".");
		expect(r, R.id.pr2_next, "请输入正确的数字");
		type(r, R.id.pr2_planarea, "12");
		// After step two, the process tabs jump between steps; tab 1 brings step one back.
		click(r, R.id.pr2_next, R.id.release_process_1, R.id.release_process_3);
		showing(r, R.id.apr_release_1);
		// Next twice, back once and next again lands on step three, so back returns a single step.
		click(r, R.id.pr1_next, R.id.pr2_next, R.id.main_back, R.id.pr2_next);
		showing(r, R.id.apr_release_3);
		// Nothing on step three may save the project before commit: the picture check refuses
		// commit, and asking for a code sends only the phone.
		int saves = count("/houseFirst/save");
		expect(r, R.id.project_release_3_commit_btn, "请上传整体效果图");
		type(r, R.id.project_release_3_phone, "12345");
		// A five-digit phone number is refused before any code is requested.
		expect(r, R.id.project_release_3_code_btn, "请填写正确电话号码");
		type(r, R.id.project_release_3_phone, "13800138000");
		click(r, R.id.project_release_3_code_btn);
		toast("验证码已发送");
		sentTo("/saveHouseCode.do", "phone=13800138000");
		assertEquals(saves, count("/houseFirst/save"));
	}

	@Test
	public void releaseDateAndFormatChoices() throws Exception {
		ProjectReleaseActivity r = stepTwo();
		stepTwoFields(r);
		has(r, "商业步行街 ");
		click(r, R.id.pr2_next);
		String shown = has(preview(r), "商业步行街]");
		// An unset date would appear as the epoch, 1969 or 1970 depending on the time zone, so
		// neither year may show.
		assertFalse(shown, shown.contains("1969") || shown.contains("1970"));
		click(r, R.id.main_back);
		// Month 11 is December and month 1 February; 29 February 2016 is a leap day.
		date(r, R.id.pr2_opening_chose, 2015, 11, 31);
		date(r, R.id.pr2_opened_chose, 2016, 1, 29);
		pick(r, R.id.pr2_format_chose, "专业市场");
		has(r, "2015-12-31 ", "2016-2-29 ", "专业市场 ");
		click(r, R.id.pr2_format_area_chose);
		has(r, "意向登记期", "零售");
		click(r, R.id.apr_spinnerview, R.id.pr2_next);
		has(preview(r), "2015-12-31]", "2016-2-29]", "专业市场]");
	}

	@Test
	public void applyForProjectOnceWithAFieldLeftEmpty() throws Exception {
		login(1, 0);
		HomeActivity home = home(3);
		tap(home, "我的租赁");
		MyRentActivity rent = open(home, MyRentActivity.class);
		click(rent, R.id.amrent_activity_jump);
		tap(rent, "新项目招商推介会");
		BBSInfoActivity info = open(rent, BBSInfoActivity.class);
		has(info, "滨江商业广场招商推介");
		tap(info, "立即报名");
		ProjectApplyActivity apply = open(info, ProjectApplyActivity.class);
		int signups = count("/activity/signup.do");
		// A count of a single space counts as not entered.
		type(apply, R.id.pro_apply_name, "王先生", R.id.pro_apply_num, " ", R.id.pro_apply_phonenum, "13800138000");
		tap(apply, "立即报名");
		assertEquals("请输入报名人数", ShadowToast.getTextOfLatestToast());
		type(apply, R.id.pro_apply_num, "3");
		click(apply, R.id.pro_apply_typechose);
		// The kind chooser is a dialog with its own window, so the entry is searched for there
		// instead of in the activity.
		tapIn(apply, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "餐饮美食");
		tap(apply, "获取验证码");
		toast("验证码已发送");
		type(apply, R.id.pro_apply_verification_code, "1234");
		tap(apply, "立即报名");
		has(open(apply, ProjectApplySuccessActivity.class), "新项目招商推介会", "王先生", "餐饮美食");
		// Exactly one signup request, though the form was sent twice: the first attempt was
		// refused before any request.
		assertEquals(signups + 1, count("/activity/signup.do"));
		sentTo("/activity/signup.do", "activityId=41", "peopleQty=3", "preferentialCategoryId2=2", "code=1234");
	}

	@Test
	public void browseProject() throws Exception {
		login(1, 0);
		HomeActivity home = home(3);
		tap(home, "我的发布");
		MyHouseReleaseF mine = open(home, MyHouseReleaseF.class);
		tap(mine, "江湾购物公园");
		has(open(mine, ProjectBrowse.class), "社区型购物中心", "江湾路88号", "新项目发布合作", "区域品牌");
		// The project page loads its detail by the id of the tapped release.
		sentTo("/houseFirst/detail.do", "houseFirstId=302");
	}

	@Test
	public void uploadDeveloperCertificates() throws Exception {
		login(0, 0);
		HomeActivity home = home(2);
		click(home, R.id.ahl_project);
		// A user without the developer flag gets the certification prompt instead of the release
		// screen.
		has(home, "您当前未认证发展商，认证后才能发布哦！");
		tap(home, "去认证");
		DeveloperCertificateActivity first = open(home, DeveloperCertificateActivity.class);
		String p = "activity_developer_certificate_";
		type(first, p, "commpany_name", "滨江置业有限公司", "project_name", "滨江商业广场", "project_address", "滨江大道1号",
				"commpany_address", "滨江大道8号", "company_profiles", "商业地产开发");
		pick(first, id(first, p + "category"), "餐饮美食", "火锅");
		pick(first, id(first, p + "project_nature"), "区域性项目");
		pick(first, id(first, p + "project_category"), "城市综合体");
		// Each picture call waits for its own upload toast before the next one starts.
		picture(first, id(first, p + "iamage_yyzz"));
		picture(first, id(first, p + "iamage_gsxx"));
		click(first, id(first, p + "next_step_btn"));
		DeveloperCertificateActivity2 second = open(first, DeveloperCertificateActivity2.class);
		p = "activity_developer_certificate2_";
		type(second, p, "name", "李经理", "department", "招商部", "phone", "13800138000");
		pick(second, id(second, p + "job"), "经理");
		click(second, id(second, p + "code_btn"));
		toast("验证码已发送");
		type(second, p, "code", "1234");
		picture(second, id(second, p + "iamage_scsfz"));
		picture(second, id(second, p + "iamage_scmp"));
		click(second, R.id.activity_developer_certificate2_commit_btn);
		// The commit's outcome is shown in a layout of this screen, not in a new screen.
		StandIn.until(() -> second.findViewById(R.id.activity_my_brand_authentication_commite_layout).isShown());
		// After a successful commit the current user's house flag reads 2.
		assertEquals(2, SddApplication.getCurrentUser().getIsHouseUser());
		sentTo("/houseApprove/user/save.do", "industryCategoryId=12", "projectNatureCategoryId=2", "typeCategoryId=1",
				"postCategoryId=4", "companyName=滨江置业有限公司", "businessLicense=" + IMG, "idCardImage=" + IMG);
		click(second, R.id.sure);
		// Handing the second step's result back finishes the first step as well.
		back(first, second);
		assertTrue(first.isFinishing());
	}

	@Test
	public void searchDevelopersAndOpenOne() throws Exception {
		ProjectReleaseActivity r = stepOne();
		click(r, R.id.pr1_developers_chose);
		DevelopersSearchActivity search = open(r, DevelopersSearchActivity.class);
		has(search, "万达商业地产", "保利置业");
		type(search, R.id.ads_edittext, "保利");
		// Typing starts a server search; the exact body shows the typed text went out as
		// developersName.
		StandIn.until(() -> sent().contains("{\"params\":{\"developersName\":\"保利\"}}"));
		has(search, "保利置业");
		tap(search, "保利置业");
		back(r, search);
		has(r, "保利置业");
		// Choosing a developer closes the search screen.
		assertTrue(search.isFinishing());
	}

	@Test
	public void listOwnProjectsReviewsAndReleases() throws Exception {
		login(1, 0);
		HomeActivity home = home(3);
		tap(home, "我的新项目");
		// Each own project is listed with its state after two spaces.
		has(open(home, MyNewProjectActivity.class), "滨江商业广场  未发布", "江湾购物公园  审核中", "星河广场  已发布");
		tap(home, "我的点评");
		MyRRActivity reviews = open(home, MyRRActivity.class);
		has(reviews, "阳光花园", "天河路100号", "9000元/㎡");
		click(reviews, R.id.amrr_review_brand_jump);
		has(reviews, "味千拉面", "无可挑剔");
		tap(home, "我的发布");
		MyHouseReleaseF releases = open(home, MyHouseReleaseF.class);
		has(releases, "星河广场", "继续编辑", "预览", "查看");
		click(releases, R.id.main_tab_brand);
		// The brand tab lists brand releases only, so the project shown on the other tab must be
		// gone.
		String brands = has(releases, "小肥羊");
		assertFalse(brands, brands.contains("[星河广场]"));
	}
}
