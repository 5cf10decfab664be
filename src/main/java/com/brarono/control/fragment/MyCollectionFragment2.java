/*
 * Shows the user's saved houses for activity category 3 in a list. onActivityCreated binds the
 * list view, then queues a TaskEvent of kind 120. The event wraps a MapRequest whose body is a
 * "params" map holding activityCategoryId, with this fragment as the listener. The queue's
 * callback onAdded runs a MyCollectionFragment2LoadTask on the UI thread, and list clicks go to
 * MyCollectionFragment2ItemClickListener.
 */
package com.brarono.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.brarono.net.MapRequest;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

public class MyCollectionFragment2 extends Fragment implements ItemListener {

    ListView listView;
    /**
     * Created empty by initListView before the request is sent.
     */
    List<HouseEntity> houses;
    BaseAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mycollection_2, container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is bound first, so the list view and houses already exist when onAdded can
        // first run.
        initListView();
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> querryMap = new HashMap<String, Object>();
        querryMap.put("activityCategoryId", 3);

        params.put("params", querryMap);
        MapRequest request = new MapRequest(
                "http://www.app.example/user_mobile/userCollection/houseCollection.do",params);
        request.setListener(this);
        TaskEvent task = new TaskEvent(120, request);
        // The kind 120 given here is the only kind that onAdded acts on.
        TaskQueue.getInstance().enqueue(task);
    }
    /**
     * 初始化ListView，绑定监听事件
     */
    private void initListView(){
        listView = (ListView)getActivity().findViewById(R.id.fragment_mycollection_2_listview);
        houses = new ArrayList<>();
        listView.setOnItemClickListener(new MyCollectionFragment2ItemClickListener(this));

    }
    @Override
    public void onAdded(Task task) {
        Log.d("co2", task.getPayload().toString());
        switch (task.getKind()) {
            case 120:
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    break;
                }
                activity.runOnUiThread(new MyCollectionFragment2LoadTask(this, task));

                break;
        }
    }

    @Override
    public void onRemoved(Task task) {
        
    }

}
