/*
 * While seconds remain, the code button shows them, for example "(42)重新发送". At zero or below it
 * gets its original label back and is enabled again.
 */
package com.brarono.control.fragment;

class CodeCountdownUiTask implements Runnable {
    private final CodeCountdownTask task;

    CodeCountdownUiTask(CodeCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (task.owner.countdownSeconds > 0) {
            task.owner.codeButton.setText("(" + task.owner.countdownSeconds + ")重新发送");
        } else {
            task.owner.codeButton.setText("获取验证码");
            task.owner.codeButton.setEnabled(true);
        }
    }
}
