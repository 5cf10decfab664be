/*
 * Runs a start screen. It asks for the latest ad as a kind-12 request, shows a cached image
 * address at once if there is one, and starts a one-shot timer task 2000 ms later. It also starts
 * NetDataInitializer with the application context. The reply's "data" array is passed to
 * GuidePageAdvertRunnable on the UI thread. onDestroy cancels the timer, and onRemoved reports a
 * network error.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.NetDataInitializer;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.tools.PrivateFileUtils;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.impl.DefaultImageLoadHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import jofly.sdd.personal.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuidePageActivity extends Activity implements ItemListener {
    ImageLoader imageLoader;
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);

        imageLoader = ImageLoaderFactory.create(this);
        imageLoader.setImageLoadHandler(new DefaultImageLoadHandler(this));
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", 1);
        MapRequest request = new MapRequest(
                "http://www.estate-app.example/user_mobile/appAd/getLast.do", map);
        request.setListener(this);
        TaskEvent getAdver = new TaskEvent(12, request);
        TaskQueue.getInstance().enqueue(getAdver);

        String adver = PrivateFileUtils.readFile(this, "adver.info");
        // A null or empty cache file means no image is loaded, and the layout's own image stays.
        if (adver != null && !adver.equals("")) {
            CubeImageView img = (CubeImageView) findViewById(R.id.acticity_guide_page_image);
            img.loadImage(imageLoader, adver);
        }
        timer = new Timer();
        // The task runs once, 2000 ms after onCreate, unless onDestroy cancels the timer first.
        timer.schedule(new GuidePageTimerTask(this), 2000);

        NetDataInitializer.getInstance().init(getApplicationContext());
    }
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending task from running once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    // ////////////////////////////////////////后台
    @Override
    public void onAdded(Task task) {
        // Every reply is logged before its kind is checked.
        Log.i("picinfo", task.getPayload().toString());
        switch (task.getKind()) {
        case 12:
            JSONArray pics = null;
            try {
                // A body that is not JSON, or lacks a "data" array, is printed, and no runnable is
                // posted.
                pics = new JSONObject(task.getPayload().toString())
                        .getJSONArray("data");

                runOnUiThread(new GuidePageAdvertRunnable(this,pics));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            break;

        }
    }
    @Override
    public void onRemoved(Task task) {
        // Any removed task, whatever its kind, shows the same toast.
        Toast.makeText(this, "你的网络连接出错", Toast.LENGTH_SHORT).show();
    }
}
