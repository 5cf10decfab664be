/*
 * Refreshes the code button from countdownSeconds. While seconds remain, it shows the number in
 * parentheses before a fixed label. At zero or below, it sets another fixed label and enables the
 * button again.
 */
package com.brarono.control.activity;

    class LoginCountdownUiRunnable implements Runnable{
        public LoginCountdownUiRunnable(LoginCountdownRunnable wrapper){
            this.wrapper =wrapper;
        }
        final LoginCountdownRunnable wrapper;
        @Override
        public void run() {
            if (wrapper.activity.countdownSeconds > 0) {
                wrapper.activity.forgetCodeButton.setText("(" + wrapper.activity.countdownSeconds + ")重新发送");
            } else {
                wrapper.activity.forgetCodeButton.setText("获取验证码");
                wrapper.activity.forgetCodeButton.setEnabled(true);
            }
        }
    }
