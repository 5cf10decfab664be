/*
 * Callback pair that TaskQueue's worker calls in order, onSelected and then onCancelled, both with
 * the task's type.
 */
package com.brarono.model.request.callback;

public interface PositionListener {
   public void onSelected(int pos);
   public void onCancelled(int pos);
}
