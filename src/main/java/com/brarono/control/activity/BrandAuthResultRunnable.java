/*
 * Applies a finished brand-authentication request to its activity, choosing the handling by the
 * task's kind. Kind 99 hands the raw body to loadIndustryCategories. Kind 100 parses a submission
 * reply: status 1 opens the success dialog and sets the current user's brand state to 2, and any
 * other status toasts the server's message. For any other kind, only the final reset of the busy
 * flag runs.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.net.request.Task;
import com.brarono.view.custom.JoinSuccessDialog;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

class BrandAuthResultRunnable implements Runnable {

    final BrandAuthenticationActivity activity;
    final Task response;
    final String body;

    BrandAuthResultRunnable(BrandAuthenticationActivity activity,Task response,String body) {
        this.activity = activity;
        this.response=response;
        this.body=body;
    }

    @Override
    public void run() {
        switch(response.getKind()){
        case 99:
         activity.loadIndustryCategories(body);
         break;
        case 100:
         try {
                JSONObject o = new JSONObject(body);
                int result = o.getInt("status");
                if (1 == result) {
                    new JoinSuccessDialog(
                            activity,
                            R.style.MyDialog,
                            "认证结果将会以电话或者短信方式的新式通知相关后续操作，请耐心等待。如有疑问，欢迎拨打客户电话：",
                            "400-000-0000", 0).show();
                    SddApplication.getCurrentUser().setIsBrandUser(2);
                } else {
                    Toast.makeText(activity.getApplication(), o.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity.getApplication(), "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // Cleared after the switch, including when the body fails to parse, so the activity can
        // accept another request.
        activity.requesting=false;
    }

}
