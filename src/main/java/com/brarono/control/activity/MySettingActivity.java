/*
 * Settings screen whose rows act in place, open a help page, or show a toast. Most rows route to
 * onClick by view id; the version-check row has its own listener object. Network replies come back
 * through onAdded, which hides the loading dialog and passes the payload text to one of two
 * UI-thread tasks chosen by the task kind.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import com.brarono.model.request.callback.ItemListener;
import com.brarono.net.request.Task;

import jofly.sdd.personal.R;

/**
 * 设置页面
 *
 */
public class MySettingActivity extends BaseActivity implements
        View.OnClickListener, ItemListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);

        findViewById(R.id.main_back).setOnClickListener(this);
        findViewById(R.id.activity_my_setting_clean_catch).setOnClickListener(
                this);
        findViewById(R.id.activity_my_setting_use_help)
                .setOnClickListener(this);
        findViewById(R.id.activity_my_setting_user_tickling)
                .setOnClickListener(this);
        findViewById(R.id.activity_my_setting_state).setOnClickListener(this);
        findViewById(R.id.activity_my_setting_about).setOnClickListener(this);
        findViewById(R.id.activity_my_setting_join_us).setOnClickListener(this);
        findViewById(R.id.activity_my_setting_join_sdd).setOnClickListener(
                this);
        findViewById(R.id.activity_my_setting_like).setOnClickListener(this);
        // Version checking is handled by a separate listener that receives this activity, not by
        // onClick.
        findViewById(R.id.activity_my_setting_check_new).setOnClickListener(new UpdateClickListener(MySettingActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showMessage(String message) {
        // The message is wrapped in a task and run on the UI thread, since onAdded may be called
        // from another thread.
        runOnUiThread(new CheckAppUpdateTask(this, message));
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries;
     * listFiles gives null for a plain file, so only the file itself is deleted. Child failures
     * are ignored and the result reports only the top file.
     */
    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    @Override
    public void onAdded(Task task) {
        String message = task.getPayload().toString();
        showSloadingDialog(false);
        // Kind 532 shows the payload as an update message; every other kind hands it to
        // LogoutTask.
        if (task.getKind() == 532) {
            showMessage(message);
        } else {
            runOnUiThread(new LogoutTask(MySettingActivity.this, message));
        }
    }

    @Override
    public void onRemoved(Task task) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                this.finish();
                break;
            case R.id.activity_my_setting_clean_catch:
                // The image loader's file cache is flushed before the cache directory is deleted.
                SddApplication.getImageLoader().getImageProvider().flushFileCache();
                // The cache directory itself is also deleted; the boolean result is ignored and
                // the success toast shows either way.
                deleteRecursively(MySettingActivity.this.getCacheDir());
                Toast.makeText(MySettingActivity.this, "清理成功", Toast.LENGTH_SHORT)
                        .show();
                break;
            case R.id.activity_my_setting_use_help:
                // The four help rows open the same activity and differ only in the integer "key"
                // extra.
                Intent intentHelp = new Intent(MySettingActivity.this,
                        ToolsChildActivity.class);
                intentHelp.putExtra("key", 340);
                startActivity(intentHelp);
                break;
            case R.id.activity_my_setting_user_tickling:
                Intent intentTick = new Intent(MySettingActivity.this,
                        ToolsChildActivity.class);
                intentTick.putExtra("key", 339);
                startActivity(intentTick);
                break;
            case R.id.activity_my_setting_state:
                Intent intentState = new Intent(MySettingActivity.this,
                        ToolsChildActivity.class);
                intentState.putExtra("key", 337);
                startActivity(intentState);
                break;
            case R.id.activity_my_setting_about:
                Intent intentAbount = new Intent(MySettingActivity.this,
                        ToolsChildActivity.class);
                intentAbount.putExtra("key", 338);
                startActivity(intentAbount);
                break;
            case R.id.activity_my_setting_join_us:
                Toast.makeText(MySettingActivity.this, "加入我们", Toast.LENGTH_SHORT)
                        .show();
                break;
            case R.id.activity_my_setting_join_sdd:
                Toast.makeText(MySettingActivity.this, "加盟示例品牌", Toast.LENGTH_SHORT)
                        .show();
                break;
            case R.id.activity_my_setting_like:
                // Opens the guide-picture screen again from settings.
                Intent guide = new Intent(MySettingActivity.this, LeadPicActivity.class);
                startActivity(guide);
                break;
            default:
                break;
        }
    }
}
