package com.brarono.control.activity;

/**
 * 各页面的基类：加载对话框（showLoadingDialog、showSloadingDialog）由 BaseLoadingActivity 提供。
 */
public abstract class BaseActivity extends BaseLoadingActivity {
}
