/*
 * Listener pair that is notified with a Task when one is added or removed.
 */
package com.brarono.model.request.callback;

import com.brarono.net.request.Task;

public interface ItemListener {
   public void onAdded(Task event);
   public void onRemoved(Task event);
}
