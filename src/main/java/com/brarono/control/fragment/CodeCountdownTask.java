/*
 * Counts RegisterOne.countdownSeconds down once a second and posts a CodeCountdownUiTask to the UI
 * thread after each tick. It stops early if the fragment has no activity.
 */
package com.brarono.control.fragment;

class CodeCountdownTask implements Runnable {
    final RegisterOne owner;

    CodeCountdownTask(RegisterOne owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        while (owner.countdownSeconds > 0) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt zeroes the count; the decrement below then leaves -1, which ends
                // the loop.
                owner.countdownSeconds = 0;    // Reset
            }
            owner.countdownSeconds--;

            if (owner.getActivity() == null) {
                return;
            }
            owner.getActivity().runOnUiThread(new CodeCountdownUiTask(this));
        }
    }
}
