/*
 * Runs the main tabbed screen. Four fragments declared in the layout are found by id, and clicks
 * on the four TabWidget children show one of them and hide the rest. onCreate stores the screen
 * width and starts the update checks. It shows the home fragment, opens LeadPicActivity on first
 * launch, and asks for user details as kind 533. Replies of kinds 532 and 533 go to runnables on
 * the UI thread. The back key has to be pressed twice to exit. onDestroy stops the shared
 * TaskQueue.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.Toast;

import com.brarono.control.fragment.AppointmentFragment;
import com.brarono.control.fragment.HomeReleaseF;
import com.brarono.control.fragment.MyFragment;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.request.TaskQueue;
import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.MapRequest;
import com.brarono.net.request.Task;
import com.brarono.net.request.TaskEvent;
import com.brarono.tools.AppUpdater;
import com.brarono.tools.HttpUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import jofly.sdd.personal.R;

/**
 * 首页Activity
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, ItemListener {

    Fragment homeFragment;
    HomeReleaseF releaseFragment;
    MyFragment myFragment;
    AppointmentFragment appointmentFragment;
    TabWidget tabWidget;
    private int selectedTab = 0;

	/**
	 * Holds the activity itself, set in each onCreate; getAppContext returns null before the first
	 * onCreate.
	 */
	static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
		appContext =this;

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screen width in pixels, stored in a static field of ImageUrls where other code can read
        // it.
        ImageUrls.screenWidth = metrics.widthPixels;
        UmengUpdateAgent.update(this);

        //设置是否只在wifi 环境下更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UpdateConfig.setDebug(false);


        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        homeFragment = manager.findFragmentById(R.id.activity_main_home);
        releaseFragment = (HomeReleaseF) manager.findFragmentById(R.id.activity_main_release);
        myFragment = (MyFragment) manager
                .findFragmentById(R.id.activity_main_my);
        appointmentFragment = (AppointmentFragment) manager.findFragmentById(R.id.activity_main_appointment);

        tabWidget = (TabWidget) findViewById(R.id.activity_main_tab);
        // At start only the home fragment is visible and tab 0 is selected.
        transaction.hide(myFragment).hide(releaseFragment).hide(appointmentFragment).show(homeFragment).commit();
        tabWidget.setCurrentTab(0);
        // Each of the four tab children gets this activity as its listener; onClick tells them
        // apart by comparing the view with getChildAt.
        tabWidget.getChildAt(0).setOnClickListener(this);
        tabWidget.getChildAt(1).setOnClickListener(this);
        tabWidget.getChildAt(2).setOnClickListener(this);
        tabWidget.getChildAt(3).setOnClickListener(this);

        // A separate listener is set on the widget itself as well as on its children.
        tabWidget.setOnClickListener(new HomeLogClickListener(this));

        if (isFirstLaunch()) {
            startActivity(new Intent(HomeActivity.this, LeadPicActivity.class));
        }
        loadUserDetail();
        AppUpdater.checkLatestVersion(this);
    }

    /**加载user信息
     */
    private void loadUserDetail(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        MapRequest request = new MapRequest(
                "http://www.estate-app.example/user_mobile/user/detail.do",
                params);
        request.setListener(this);
        TaskEvent task = new TaskEvent(533, request);
        TaskQueue.getInstance().enqueue(task);
    }

    /**
     * If first.log can be read, this is not a first launch and it returns false. Any exception,
     * such as a missing file, makes it create an empty first.log and return true. If that creation
     * fails too, the next launch also counts as first.
     */
    private boolean isFirstLaunch() {
        boolean notNormalLuanch = false;
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    openFileInput("first.log")));
            br.readLine();
            br.close();
        } catch (Exception e) {

            FileOutputStream outputStream;
            try {
                outputStream = openFileOutput("first.log", Context.MODE_PRIVATE);
                outputStream.close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            return true;
        }
        return notNormalLuanch;
    }

    @Override
    public void onClick(View v) {
        if (v == tabWidget.getChildAt(0)) {
            tabWidget.setCurrentTab(0);
            getSupportFragmentManager().beginTransaction().hide(myFragment).hide(releaseFragment).hide(appointmentFragment).show(homeFragment).commit();
            selectedTab = 529;
        } else if (v == tabWidget.getChildAt(1)) {
            // Without a network, tab 1 is selected but all four fragments are hidden, so no
            // content shows. With a network, the appointment fragment is shown and refreshed.
            if (!HttpUtil.isNetworkAvailable(getApplicationContext())){
                Toast.makeText(getApplicationContext(),"请联网后重试",Toast.LENGTH_SHORT).show();
                tabWidget.setCurrentTab(1);
                getSupportFragmentManager().beginTransaction().hide(myFragment).hide(releaseFragment).hide(homeFragment).hide(appointmentFragment).commit();
            }else {
                tabWidget.setCurrentTab(1);
                getSupportFragmentManager().beginTransaction().hide(myFragment).hide(releaseFragment).hide(homeFragment).show(appointmentFragment).commit();
                appointmentFragment.refresh();
            }
            selectedTab = 530;
        } else if (v == tabWidget.getChildAt(2)) {
            tabWidget.setCurrentTab(2);
            getSupportFragmentManager().beginTransaction().hide(myFragment).show(releaseFragment).hide(appointmentFragment).hide(homeFragment).commit();
            selectedTab = 532;
        }else if (v == tabWidget.getChildAt(3)) {
            tabWidget.setCurrentTab(3);
            getSupportFragmentManager().beginTransaction().hide(homeFragment).hide(releaseFragment).hide(appointmentFragment).show(myFragment).commit();
            selectedTab = 531;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from logging in or out, the my tab shows who is logged in now.
        myFragment.refresh();
    }

    boolean backPending = false;

    /**
     * The first back press sets backPending, starts ExitResetRunnable on a new thread, shows a
     * hint and consumes the key. A press while backPending is still true goes on to onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPending) {
                backPending = true;
                new Thread(new ExitResetRunnable(this)).start();
                Toast.makeText(getBaseContext(), "再按一次退出程序...", Toast.LENGTH_SHORT).show();
                result = true;
            } else {
                onBackPressed();
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    // ////////////////////////////////////////后台
    @Override
    public void onAdded(Task task) {
        // A null task is ignored, as are kinds other than 532 and 533. Kind 533 comes from
        // loadUserDetail; nothing in this class enqueues kind 532.
        if (task != null) {
            if (task.getKind() == 532) {
                String entiretyString = task.getPayload().toString();
                showHouseData(entiretyString);
            }else if (task.getKind() == 533){
                String result = task.getPayload().toString();
                handleUserDetail(result);
            }
        }
    }

    @Override
    public void onRemoved(Task task) {
    }

    @Override
    protected void onDestroy() {
        // Stops the TaskQueue singleton, the same queue the other screens here use.
        TaskQueue.getInstance().stop();
        super.onDestroy();
    }

    /**处理user详情
     * @param result*/
    private void handleUserDetail(String result){
        // The raw reply is handed to a runnable run on the UI thread.
        runOnUiThread(new HomeRegisterPushRunnable(this,result));
    }

    private void showHouseData(String entiretyString) {
        runOnUiThread(new HomeVersionCheckRunnable(this,entiretyString));
    }

	public static Context getAppContext(){
		return appContext;
	}
}
