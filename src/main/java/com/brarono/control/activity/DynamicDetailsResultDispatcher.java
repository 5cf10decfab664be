/*
 * Runnable that routes a finished request's JSON to DynamicDetailsActivity by the task's kind: 33
 * parses the detail, 34 shows the add-collection result and 35 the remove-collection result. Any
 * other kind does nothing.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

class DynamicDetailsResultDispatcher implements Runnable {
    final DynamicDetailsActivity activity;
    final Task result;
    final String json;

    DynamicDetailsResultDispatcher(DynamicDetailsActivity activity, Task result, String json) {
        this.activity = activity;
        this.result = result;
        this.json = json;
    }

    @Override
    public void run() {
        switch (result.getKind()) {
            case 33:
                activity.parseDetail(json);
                break;
            case 34:
                activity.showAddCollectionResult(json);
                break;
            case 35:
                activity.showRemoveCollectionResult(json);
                break;
        }
    }
}
