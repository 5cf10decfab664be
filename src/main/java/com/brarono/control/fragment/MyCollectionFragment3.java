/*
 * Fragment that lists collected news items. Once the host activity exists, it wires its list and
 * queues one request with no parameters. As that request's listener, it receives the reply on
 * whatever thread delivers it. The reply is parsed with Gson, the new list replaces houseAds, and
 * a task posted to the UI thread refreshes the adapter. The inner adapter reads houseAds on every
 * call, so swapping the list is enough for the new rows to show.
 */
package com.brarono.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.Response;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.view.custom.HouseItemViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

/**
 * Lists the news items (dynamics) that the user collected. The request is sent once when the
 * activity is created, and its result arrives in onAdded as task kind 120.
 */
public class MyCollectionFragment3 extends Fragment implements ItemListener {

    ListView listView;
    /**
     * Starts empty, so the adapter reports zero rows until a reply arrives. The list is replaced
     * whole and is never appended to.
     */
    List<HouseAd> houseAds = new ArrayList<HouseAd>();
    BaseAdapter adapter = new AdAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mycollection_3, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Found through the activity's view tree, which already holds the fragment's inflated view
        // at this point.
        listView = (ListView) getActivity().findViewById(R.id.fragment_mycollection_3_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyCollectionFragment3ItemClickListener(this));
        // The map stays empty, so the request sends no paging or filter values.
        Map<String, Object> params = new HashMap<String, Object>();
        MapRequest request = new MapRequest(
                "http://www.app.example/user_mobile/userCollection/dynamicCollection.do", params);
        request.setListener(this);
        // Queued each time the activity is created, so a recreated screen loads the list again.
        TaskQueue.getInstance().enqueue(new TaskEvent(120, request));
    }

    @Override
    public void onAdded(Task task) {
        Log.d("co3", task.getPayload().toString());
        // Tasks of any other kind fall through with nothing done.
        if (task.getKind() == 120) {
            Response<List<HouseAd>> response = new Gson().fromJson(task.getPayload().toString(),
                    new MyCollectionFragment3TypeToken(this).getType());
            // A reply without data (for example when not logged in) leaves the list as it is.
            if (response != null && response.data != null && getActivity() != null) {
                houseAds = response.data;
                // The adapter is told of the change on the UI thread, as list views require.
                // getActivity was checked just before, so a detached fragment skips this.
                getActivity().runOnUiThread(new MyCollectionFragment3NotifyTask(this));
            }
        }
    }

    @Override
    public void onRemoved(Task task) {
    }

    /**
     * Adapter over the enclosing houseAds field, which it reads afresh on each call instead of
     * holding its own copy.
     */
    class AdAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return houseAds.size();
        }

        @Override
        public Object getItem(int position) {
            return houseAds.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views come from the shared HouseItemViews binder, with the app-wide image
            // loader; convertView is handed to it unchanged.
            return HouseItemViews.bindAdItem(convertView, houseAds.get(position), getActivity(),
                    SddApplication.getImageLoader());
        }
    }
}
