/*
 * The "更新" button of the update dialog: it creates the owner's spinner progress dialog, then
 * starts the download.
 */
package com.brarono.tools;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener
{
    final AppUpdater owner;
    final String url;

    UpdateConfirmListener(AppUpdater p1, String p2)
    {
        owner = p1;
        url = p2;
    }

    public void onClick(DialogInterface p1, int p2)
    {
        // 创建ProgressDialog对象
        owner.progressDialog = new ProgressDialog(owner.context);

        // 设置ProgressDialog 标题
        owner.progressDialog.setTitle("正在下载");

        // 设置ProgressDialog 提示信息
        owner.progressDialog.setMessage("请稍后。。。");

        // 设置ProgressDialog 的进度条风格，风格为圆形，旋转的
        owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // 下载url中的文件
        owner.downloadApk(url);
            
    }
}
