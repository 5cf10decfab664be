/*
 * Drives the app's map screens end to end under Robolectric, with every screen loading its data
 * from StandIn's server. Static helpers reach into a Baidu MapView: markers() reads its overlays
 * as markers, and tap() hands one of them to the map's marker listener as a real tap would.
 * count() measures how often a fragment appears in the logged requests. Each test starts on the
 * home screen and builds each next activity from the intent its predecessor started. It waits with
 * StandIn.until for asynchronous replies before asserting.
 */
package com.brarono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.brarono.control.activity.*;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.HouseMapCountiesDTO;
import com.brarono.model.entity.ShopItem;
import com.brarono.model.entity.ShopMapItem;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.PathUtil;
import com.google.gson.Gson;

import jofly.sdd.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Maps: houses and shops on the map, a house's surroundings, the way there, a picture full size. */
@RunWith(AppTestRunner.class)
public class MapsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once before any test builds an activity, since each screen here asks the server
        // for its lists.
        StandIn.server();
    }

    static HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen fills its lists asynchronously; waiting until the first house name shows
        // means later clicks find filled lists.
        StandIn.until(() -> StandIn.show(home).contains("[阳光花园]"));
        return home;
    }

    static HomeActivity myTab() throws Exception {
        HomeActivity home = home();
        ((TabWidget) home.findViewById(R.id.activity_main_tab)).getChildAt(3).performClick();
        return home;
    }

    /** Builds the screen that the given one started last, checking its class. */
    static <T extends Activity> T open(Class<T> cls, Activity from) throws Exception {
        Intent next = StandIn.nextStarted(from);
        // Fails here, before anything is built, when a click started a different screen than the
        // one expected.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static BaiduMap map(Activity activity, int id) {
        return ((MapView) activity.findViewById(id)).getMap();
    }

    @SuppressWarnings("unchecked")
    static List<Marker> markers(Activity activity, int id) {
        // The overlay list is viewed through List<?> so it can be recast as a marker list; the
        // cast is unchecked, so a non-marker overlay would fail only when read as a Marker.
        return (List<Marker>) (List<?>) map(activity, id).getOverlays();
    }

    /** A tap on a marker, as the map reports it. */
    static void tap(Activity activity, int id, int marker) {
        // The listener is called directly with the overlay at the given index, so the tests rely
        // on overlay order: index 0 is the first county, house or city placed.
        map(activity, id).getOnMarkerClickListener().onMarkerClick(markers(activity, id).get(marker));
    }

    static int count(String text) {
        try {
            // The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
            // "a X b X" split on "X" gives three pieces, hence 2. The text is read as a regular
            // expression, and the JSON fragments passed here hold no special characters.
            return StandIn.requests().split(text, -1).length - 1;
        } catch (java.io.IOException e) {
            // -1 marks a log that could not be read, so no comparison with a real count can
            // succeed.
            return -1;
        }
    }

    static HouseMapActivity houseMap() throws Exception {
        HomeActivity home = home();
        click(home, R.id.iht_map);
        HouseMapActivity map = open(HouseMapActivity.class, home);
        // the geocoding service (the stand-in finds nothing) places a county that the server counted
        GeoCodeResult tianhe = new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, "天河区", new LatLng(23.12, 113.36));
        // The county marker can only appear once the server's counts have arrived, so the same
        // geocode result is fed again on each poll until a marker is placed.
        StandIn.until(() -> {
            map.onGetGeoCodeResult(tianhe);
            return !markers(map, R.id.ahm_map).isEmpty();
        });
        return map;
    }

    @Test
    public void housesOfTheCityOnTheMap() throws Exception {
        HouseMapActivity map = houseMap();
        Marker county = markers(map, R.id.ahm_map).get(0);
        assertEquals("天河区", county.getTitle());
        // The marker's extra bundle carries the server's county record under "mapdto"; 12 is the
        // number of houses reported for this county.
        assertEquals(12, ((HouseMapCountiesDTO) county.getExtraInfo().getSerializable("mapdto")).getQty());
        tap(map, R.id.ahm_map, 0);
        // Tapping a county replaces the county markers with its houses; two markers mean the
        // county's houses arrived.
        StandIn.until(() -> markers(map, R.id.ahm_map).size() == 2);
        assertEquals("阳光花园", markers(map, R.id.ahm_map).get(0).getTitle());
        tap(map, R.id.ahm_map, 0);
        // A house marker starts the house page directly, so its intent is checked instead of
        // building the page.
        Intent house = StandIn.nextStarted(map);
        assertEquals(HouseInfoActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(1, ((HouseEntity) house.getSerializableExtra("houseentity")).getHouseId());
        assertEquals(2, house.getIntExtra("key", 0));
    }

    @Test
    public void countiesOnlyWhereCountedAndZoomReloads() throws Exception {
        HouseMapActivity map = houseMap();
        // A county the server did not count gets no marker, and a failed geocode with no name or
        // position is ignored, so the single county marker remains.
        map.onGetGeoCodeResult(new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, "番禺区", new LatLng(22.9, 113.3)));
        map.onGetGeoCodeResult(new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null));
        assertEquals(1, markers(map, R.id.ahm_map).size());
        // Baselines of county requests (type 1) and nearby-house requests (type 2), so the later
        // checks count only the requests these map moves cause.
        int counties = count("\"type\":1"), near = count("\"type\":2");
        // zoomed in: the houses around each new centre
        map(map, R.id.ahm_map).setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(23.1, 113.4), 16));
        // One more nearby request, carrying the new centre's latitude 23.1 as checked next.
        StandIn.until(() -> count("\"type\":2") == near + 1);
        assertTrue(StandIn.requests().contains("\"latitude\":23.1"));
        // zoomed out: the counties again, once
        map(map, R.id.ahm_map).setMapStatus(MapStatusUpdateFactory.zoomTo(12));
        // Zooming out to 12 and then to 11 must bring exactly one more county request, while
        // moving back in to level 15 at a new centre asks for nearby houses once more.
        map(map, R.id.ahm_map).setMapStatus(MapStatusUpdateFactory.zoomTo(11));
        map(map, R.id.ahm_map).setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(23.2, 113.5), 15));
        StandIn.until(() -> count("\"type\":2") == near + 2);
        // counties + 1 shows the two zoom-outs together requested the counties only once.
        assertEquals(counties + 1, count("\"type\":1"));
    }

    static String store(Activity map) {
        // Store name from the first marker's "shopmap" record; the tests read null as the map
        // showing cities rather than stores.
        return ((ShopMapItem) markers(map, R.id.asm_map).get(0).getExtraInfo().getSerializable("shopmap")).getStoresName();
    }

    @Test
    public void shopsOnTheMap() throws Exception {
        HomeActivity home = home();
        click(home, R.id.fhome_hotbrand);
        ListView brands = (ListView) home.findViewById(R.id.fhome_list_brand);
        // The brand list comes from the server; waiting for a non-empty adapter avoids clicking an
        // empty list.
        StandIn.until(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        shadowOf(brands).performItemClick(0);
        ShopinfoActivity shop = open(ShopinfoActivity.class, home);
        // The shop page must have loaded its regions before its expanding button leads anywhere.
        StandIn.until(() -> StandIn.show(shop).contains("[华东]"));
        click(shop, R.id.si1_expanding);
        ShopMapActivity map = open(ShopMapActivity.class, shop);
        ListView provinces = (ListView) map.findViewById(R.id.asm_list);
        StandIn.until(() -> provinces.getAdapter() != null);
        // Each province is listed with its store count in brackets, in the order the first item
        // click relies on.
        assertTrue(StandIn.show(map).contains("[广东省(3)] [湖南省(1)]"));
        shadowOf(provinces).performItemClick(0);
        // The first province's cities become markers, two for this brand.
        StandIn.until(() -> markers(map, R.id.asm_map).size() == 2);
        assertEquals("广州市", markers(map, R.id.asm_map).get(0).getTitle());
        tap(map, R.id.asm_map, 0);
        // Tapping a city replaces its marker with the city's stores; the first store's name
        // identifies the reply.
        StandIn.until(() -> "快乐餐饮天河店".equals(store(map)));
    }

    @Test
    public void shopMapStepsBackALevelAtATime() throws Exception {
        // Built with no intent extras, the screen finishes at once and toasts that its parameters
        // are incomplete.
        assertTrue(Robolectric.buildActivity(ShopMapActivity.class).setup().get().isFinishing());
        assertEquals("参数不完整", ShadowToast.getTextOfLatestToast());
        // Only the brand id is given; Gson leaves the item's other fields at their defaults.
        Intent brand = new Intent().putExtra("item", new Gson().fromJson("{\"brandId\":1}", ShopItem.class));
        ShopMapActivity map = Robolectric.buildActivity(ShopMapActivity.class, brand).setup().get();
        ListView provinces = (ListView) map.findViewById(R.id.asm_list);
        StandIn.until(() -> provinces.getAdapter() != null);
        shadowOf(provinces).performItemClick(0);
        StandIn.until(() -> markers(map, R.id.asm_map).size() == 2);
        tap(map, R.id.asm_map, 0);
        StandIn.until(() -> store(map) != null);
        // zooming out of the stores shows the cities again
        map(map, R.id.asm_map).setMapStatus(MapStatusUpdateFactory.zoomTo(8));
        // Zooming out to level 8 takes the map from stores back to cities, so the first marker no
        // longer carries a store name.
        StandIn.until(() -> store(map) == null);
        // The first back press leaves the map for the province list instead of closing; only the
        // second one finishes the screen.
        click(map, R.id.main_back);
        assertEquals(View.VISIBLE, provinces.getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.asm_map).getVisibility());
        click(map, R.id.main_back);
        assertTrue(map.isFinishing());
    }

    /** The first house of the home page, its page loaded. */
    static HouseInfoActivity housePage() throws Exception {
        HomeActivity home = home();
        shadowOf((ListView) home.findViewById(R.id.fhome_list_rent)).performItemClick(0);
        HouseInfoActivity house = open(HouseInfoActivity.class, home);
        // The street address appears only once the house detail has arrived from the server.
        StandIn.until(() -> StandIn.show(house).contains("[人民路1号]"));
        return house;
    }

    @Test
    public void aHousesSurroundingsByKind() throws Exception {
        HouseInfoActivity house = housePage();
        // The more button reveals the section that holds the surroundings entry.
        click(house, R.id.fh12_more_jump);
        click(house, R.id.fh21_surroundC);
        HouseInfoChild surroundings = open(HouseInfoChild.class, house);
        click(surroundings, R.id.ihs_mapjump);
        MapActivity map = open(MapActivity.class, surroundings);
        // The map searches the house's surroundings at once, and the search finds nothing, so the
        // first kind ends in the not-found toast.
        StandIn.until(() -> "没有找到对应结果".equals(ShadowToast.getTextOfLatestToast()));
        int shown = ShadowToast.shownToastCount();
        click(map, R.id.activity_map_bott3);
        // The second kind ends in the same text, so the count of shown toasts, not the latest
        // text, proves a new search finished.
        StandIn.until(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("没有找到对应结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRouteToAHouse() throws Exception {
        HouseInfoActivity house = housePage();
        // the address: the house on the map
        click(house, R.id.fh12_address);
        BaiduMapActivity where = open(BaiduMapActivity.class, house);
        // Opened from the address, the map only shows the house: the send button is hidden and one
        // marker is placed.
        assertEquals(View.GONE, where.findViewById(R.id.btn_location_send).getVisibility());
        assertEquals(1, markers(where, R.id.bmapView).size());

        click(house, R.id.fh12_more_jump);
        click(house, R.id.fh21_address);
        // This second way asks the map screen for a location and waits for its result.
        ShadowActivity.IntentForResult locate = shadowOf(house).getNextStartedActivityForResult();
        BDLocation here = new BDLocation();
        here.setLatitude(23.10);
        here.setLongitude(113.30);
        // The fixed location places the user at 23.10, 113.30; it is static, so the finally block
        // clears it for later tests.
        LocationClient.setTestLocation(here);
        try {
            BaiduMapActivity me = Robolectric.buildActivity(BaiduMapActivity.class, locate.intent).setup().get();
            StandIn.until(() -> !markers(me, R.id.bmapView).isEmpty());
            click(me, R.id.btn_location_send);
            // The map's result is handed to the house page as Android would on returning from it.
            shadowOf(house).receiveResult(locate.intent, shadowOf(me).getResultCode(), shadowOf(me).getResultIntent());
        } finally {
            LocationClient.setTestLocation(null);
        }
        Intent route = StandIn.nextStarted(house);
        assertEquals(BaiduNaviActivity.class.getName(), route.getComponent().getClassName());
        // "se" holds start then end: the fixed location's latitude and longitude, then the
        // house's; 1e-3 absorbs rounding.
        assertArrayEquals(new double[] {23.10, 113.30, 23.135, 113.327}, route.getDoubleArrayExtra("se"), 1e-3);
        Robolectric.buildActivity(BaiduNaviActivity.class, route).setup();
        // Given this route, the navigation screen reports that no result was found.
        StandIn.until(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChatPictureFullSizeAndSaved() throws Exception {
        // the chat service delivers a picture from the house's consultant
        EMMessage picture = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        // The thumbnail path does not exist; the full picture is fetched from the remote address,
        // whose last segment names the saved file checked below.
        ImageMessageBody body = new ImageMessageBody(new File("/nonexistent/shopfront_thumb.png"));
        body.setRemoteUrl("http://www.house-app.example/chatfiles/shopfront.png");
        picture.addBody(body);
        picture.setFrom("9");
        // The conversation lives in the chat library's shared manager, so the finally block
        // deletes it to keep other tests from seeing it.
        EMChatManager.getInstance().getConversation("9").addMessage(picture);
        try {
            HomeActivity home = myTab();
            click(home, R.id.fragment_my_messages);
            MessagesActivity messages = open(MessagesActivity.class, home);
            ListView conversations = (ListView) messages.findViewById(R.id.list);
            StandIn.until(() -> conversations.getAdapter() != null && conversations.getAdapter().getCount() > 0);
            shadowOf(conversations).performItemClick(0);
            ChatActivity chat = open(ChatActivity.class, messages);
            ListView rows = (ListView) chat.findViewById(R.id.chat_list);
            // Rows exist only once the list has laid them out.
            StandIn.until(() -> rows.getChildCount() > 0);
            rows.getChildAt(0).findViewById(R.id.chat_row_image).performClick();
            ShowBigImage big = open(ShowBigImage.class, chat);
            // The full-size picture is in place once it has been downloaded and decoded into a
            // bitmap.
            StandIn.until(() -> ((ImageView) big.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
            assertTrue(new File(PathUtil.getInstance().getImagePath(), "shopfront.png").length() > 0);
            click(big, R.id.image);
            // Tapping the picture closes the viewer with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(big).getResultCode());
        } finally {
            EMChatManager.getInstance().deleteConversation("9");
        }
    }
}
