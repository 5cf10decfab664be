/*
 * Hands the text of a finished request's payload to QandAF.showTags; toString is called on the
 * payload, so it must be non-null.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class QandAAnswerTask implements Runnable {
    final private Task result;
    private final QandAF owner;

    QandAAnswerTask(QandAF owner2, Task result2) {
        owner = owner2;
        result = result2;
    }

    @Override
    public void run() {
        owner.showTags(result.getPayload().toString());
    }
}
