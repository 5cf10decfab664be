/*
 * Confirmation dialog that shows a message and a phone number. Its confirm button is wired to
 * DialogDismissClickListener, which reads the package-private activity and closeOnDismiss fields
 * directly. The two-argument constructor supplies a built-in message and number and leaves
 * closeOnDismiss at 0.
 */
package com.brarono.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jofly.sdd.personal.R;

public class JoinSuccessDialog extends Dialog {
    Activity activity;
    /**
     * 0 makes the confirm button finish activity after dismissing; any other value only dismisses.
     */
    int closeOnDismiss = 0;
    private String message;
    private String phone;

    public JoinSuccessDialog(Activity activity2, int theme) {
        super(activity2, theme);
        activity = activity2;
        message = "数据提交成功，我们将在24小时内为您审核，审核结果将会以电话或者短信方式的新式通知相关后续操作，请耐心等待。如有疑问，欢迎拨打客户电话：";
        phone = "000-00000000";
    }

    public JoinSuccessDialog(Activity ctx, int theme, String msg, String phone, int closeOnDismiss) {
        super(ctx, theme);
        activity = ctx;
        message = msg;
        this.phone = phone;
        this.closeOnDismiss = closeOnDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, which would find nothing
        // otherwise.
        setContentView(R.layout.dialog_join_layout);

        TextView tvPhone = (TextView) findViewById(R.id.dialog_join_layout_phone);
        TextView tvContent = (TextView) findViewById(R.id.dialog_join_layout_content);
        tvPhone.setText(phone);
        tvContent.setText(message);

        View btnSure = findViewById(R.id.dialog_join_layout_sure);
        btnSure.setOnClickListener(new DialogDismissClickListener(this));
    }

}
