/*
 * Counts countdownSeconds down by one per second while it is above zero. It sleeps between steps,
 * so it must not run on the UI thread. After each step it posts LoginCountdownUiRunnable to the UI
 * thread to refresh the button.
 */
package com.brarono.control.activity;

    class LoginCountdownRunnable implements Runnable {
     public LoginCountdownRunnable(LoginActivity activity){
         this.activity=activity;
     }

        final LoginActivity activity;
        @Override
        public void run() {
            while (activity.countdownSeconds > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt sets the count to 0, and the decrement that follows ends the
                    // loop after one last UI update.
                    activity.countdownSeconds = 0;
                }
                activity.countdownSeconds--;
                activity.runOnUiThread(new LoginCountdownUiRunnable(this));
            }
        }
    }
