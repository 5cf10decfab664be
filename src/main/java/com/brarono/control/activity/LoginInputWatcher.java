/*
 * Restyles the login button after each text change. The button gets white text on a solid blue
 * frame only when the edited text is non-blank and loginUserName holds a phone number according to
 * PhoneValidator. Otherwise it gets blue text on an outline frame.
 */
package com.brarono.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.brarono.tools.PhoneValidator;

import jofly.sdd.personal.R;

    class LoginInputWatcher implements TextWatcher {
       public LoginInputWatcher(LoginActivity activity){
            this.activity=activity;
       }

        final LoginActivity activity;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int counter) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // s may belong to a field other than loginUserName, so both tests must pass. Blank
            // input falls through to the same outline style as a user name that is not a phone
            // number.
            if (s.toString().trim().length() > 0) {
                // Text color -1 is 0xFFFFFFFF, opaque white, used with the solid blue background.
                if (PhoneValidator.isPhoneNumber(activity.loginUserName.getText().toString().trim())) {
                    ((Button) this.activity.findViewById(R.id.acl_login_login)).setTextColor(-1);
                    this.activity.findViewById(R.id.acl_login_login).setBackgroundResource(R.drawable.shape_blue_frame_solid_10);
                    return;
                }
                ((Button) this.activity.findViewById(R.id.acl_login_login)).setTextColor(this.activity.getResources().getColor(R.color.main_color_blue));
                this.activity.findViewById(R.id.acl_login_login).setBackgroundResource(R.drawable.shape_blue_frame_10);
                return;
            }
            ((Button) this.activity.findViewById(R.id.acl_login_login)).setTextColor(this.activity.getResources().getColor(R.color.main_color_blue));
            this.activity.findViewById(R.id.acl_login_login).setBackgroundResource(R.drawable.shape_blue_frame_10);
        }

    }
