/*
 * Checks the helpers the screens share. The first test covers the phone, landline and email checks
 * on typed input. The second drives ZrcListView's refresh and load-more listeners by calling its
 * methods directly. The third puts three requests on TaskQueue and waits for ItemListener to
 * report each one: two answered from StandIn's server and one to a host that can't resolve. The
 * listener's onAdded receives successful tasks with their payload, and onRemoved receives the
 * failed one with its kind and code.
 */
package com.brarono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.TextRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.PhoneValidator;
import com.brarono.tools.ValidateUtil;
import com.brarono.view.custom.zrclistview.ZrcColorFooter;
import com.brarono.view.custom.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The shared parts that the screens rest on: the checks of what users type, the list, the request queue. */
@RunWith(AppTestRunner.class)
public class SharedTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts StandIn's server before any test, because the queue test sends requests to it.
        StandIn.server();
    }

    @Test
    public void phoneAndContactChecks() {
        // Surrounding spaces are accepted, so the check trims before matching the digits.
        assertTrue(PhoneValidator.isValidPhone(" 13800138000 "));
        // A landline with an area code is not a mobile number, yet it passes isValidTelephone.
        assertFalse(PhoneValidator.isValidPhone("020-87654321"));
        assertTrue(PhoneValidator.isValidTelephone("020-87654321"));
        // Ten digits fail; the mobile check wants eleven.
        assertFalse(PhoneValidator.isValidPhone("1380013800"));
        // Eleven digits with the prefix 12 are still rejected, so the leading digits matter as
        // well as the length.
        assertFalse(PhoneValidator.isMobileNumber("12800138000"));
        // Null gives false rather than an exception.
        assertFalse(PhoneValidator.isValidPhone(null));
        // isValid checks an email address, and an address with nothing after the @ fails.
        assertTrue(PhoneValidator.isValid("user@mail.example"));
        assertFalse(PhoneValidator.isValid("user@"));
        assertTrue(ValidateUtil.isPhoneNumber("13800138000"));
    }

    @Test
    public void listRefreshAndLoadMoreReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZrcListView list = new ZrcListView(activity, null);
        List<String> calls = new ArrayList<String>();
        list.setOnRefreshListener(() -> calls.add("refresh"));
        list.setOnLoadMoreStartListener(() -> calls.add("more"));
        list.setFooter(new ZrcColorFooter(activity));
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(30, "row")));
        // A second refresh while the first is still running doesn't call the listener again, so
        // the list holds one entry.
        list.refresh();
        list.refresh();
        assertEquals(List.of("refresh"), calls);
        // Ending the refresh lets load-more run.
        list.setRefreshSuccess("");
        list.startLoadMore();
        // The arguments mean first visible row, visible count and total, so count minus 10 with 10
        // visible puts the last row on screen. The second identical scroll adds nothing while
        // loading is underway.
        list.onScroll(list, list.getCount() - 10, 10, list.getCount());
        list.onScroll(list, list.getCount() - 10, 10, list.getCount());
        assertEquals(List.of("refresh", "more"), calls);
        // After stopLoadMore, scrolling to the end no longer calls the load-more listener.
        list.stopLoadMore();
        list.onScroll(list, list.getCount() - 10, 10, list.getCount());
        assertEquals(2, calls.size());
    }

    @Test
    public void requestsAnswerTheirListenerThroughTheQueue() throws Exception {
        // The lists are synchronized because the queue may answer on another thread while
        // StandIn.until polls them from the test thread.
        List<Task> added = Collections.synchronizedList(new ArrayList<Task>());
        List<Task> removed = Collections.synchronizedList(new ArrayList<Task>());
        ItemListener listener = new ItemListener() {
            public void onAdded(Task task) {
                added.add(task);
            }

            public void onRemoved(Task task) {
                removed.add(task);
            }
        };
        MapRequest served = new MapRequest("http://www.app.example/user_mobile/region/saveCity.do", new HashMap<String, Object>());
        served.setListener(listener);
        TextRequest banners = new TextRequest("https://www.server.example/user_mobile/banner/homeBanners.do");
        banners.setListener(listener);
        // A host under .invalid never resolves, so this request can only end in onRemoved.
        MapRequest unreachable = new MapRequest("http://no-such-host.invalid/x.do", new HashMap<String, Object>());
        unreachable.setListener(listener);
        // Each event's number comes back as the task's kind, which the assertions use to tell the
        // failed task apart.
        TaskQueue.getInstance().enqueue(new TaskEvent(1, served));
        TaskQueue.getInstance().enqueue(new TaskEvent(2, banners));
        TaskQueue.getInstance().enqueue(new TaskEvent(3, unreachable));
        // Waits for two successes and one failure. The indexed checks below expect the successes
        // in the order they were enqueued.
        StandIn.until(() -> added.size() == 2 && removed.size() == 1);
        // The map request's payload is the JSON reply, which begins with status 1 and message ok.
        assertTrue(added.get(0).getPayload().toString().startsWith("{\"status\":1,\"message\":\"ok\""));
        assertTrue(added.get(1).getPayload().toString().contains("bannerImage"));
        assertEquals(3, removed.get(0).getKind());
        // The failed task reports kind 3 and code -4.
        assertEquals(-4, removed.get(0).getCode());
    }
}
