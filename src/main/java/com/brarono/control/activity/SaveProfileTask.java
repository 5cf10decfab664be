/*
 * Applies the reply to a profile change on the personal information screen. The message is always
 * shown. On status 1 the change is copied into the current user and its label on screen is
 * updated.
 */
package com.brarono.control.activity;

import android.widget.TextView;
import android.widget.Toast;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

class SaveProfileTask implements Runnable
{
    private final PersonalInformationActivity activity;
    private final String json;

    SaveProfileTask(PersonalInformationActivity activity,String json)
    {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {

        try {

            JSONObject res = new JSONObject(json);
            String msg = res.getString("message");
            int status = res.getInt("status");
            Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();

            if (status == 1) {

                //更改成功
                if(activity.gender==-1)
                {
                    // This branch runs when gender is -1, which marks an industry change rather
                    // than a gender change. The stored industry id and name go into the user, and
                    // the field then shows the name alone.
                    SddApplication.getCurrentUser().setIndustryCategoryId(activity.industryCategoryId);
                    SddApplication.getCurrentUser().setIndustryName(activity.industryName);
                    TextView industryText = (TextView) activity.findViewById(R.id.activity_personal_information_industry);
                    industryText.setText(activity.industryName);
                }
                else
                {
                    SddApplication.getCurrentUser().setGender(activity.gender);
                    // Gender 1 shows the male label; any other value, such as 0 or 2, shows the
                    // female label.
                    if(1==activity.gender)
                    {
                        activity.sexText.setText("男");
                    }
                    else
                    {

                        activity.sexText.setText("女");
                    }
                }

            }

        } catch (JSONException e) {
            // A reply lacking message or status ends here with only a stack trace.
            e.printStackTrace();
        }

    }
}
