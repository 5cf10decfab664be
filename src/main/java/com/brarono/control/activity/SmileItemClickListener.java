/*
 * Handles a tap in the emoji grid. A normal item is looked up by name and appended to the message
 * input as emoji text. The delete item removes either one emoji code or one character before the
 * cursor. Any exception in either path is swallowed.
 */
package com.brarono.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.tools.SmileUtils;
import com.brarono.view.custom.adapter.ExpressionAdapter;

import java.lang.reflect.Field;

class SmileItemClickListener implements AdapterView.OnItemClickListener {

    final JoinChatActivity activity;
    final ExpressionAdapter adapter;

    SmileItemClickListener(JoinChatActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is a name that must match a public static field of SmileUtils.
        String filename = adapter.getItem(position);
        try {
            // The tap is acted on only while smileGridLayout is not visible; otherwise nothing
            // happens.
            if (activity.smileGridLayout.getVisibility() != View.VISIBLE) {
                if (filename != "delete_expression") { // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class.forName("com.brarono.tools.SmileUtils");
                    // getField finds only public fields. An unknown name throws, the catch below
                    // absorbs it, and nothing is appended.
                    Field field = clz.getField(filename);
                    // field.get(null) reads the static field's string, which getSmiledText turns
                    // into emoji text.
                    activity.messageEdit.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(activity.messageEdit.getText())) {

                        int selectionStart = activity.messageEdit.getSelectionStart();
                        // With the cursor at position 0 there is nothing before it, so nothing is
                        // deleted.
                        if (selectionStart > 0) {
                            String body = activity.messageEdit.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            // Example: text "hi[a]" with the cursor at 5. The last "[" is at 2, so
                            // cs is "[a]". If SmileUtils knows that key, all three characters go;
                            // if not, only the final "]".
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString())) {
                                    activity.messageEdit.getEditableText().delete(i, selectionStart);
                                } else {
                                    // A "[" that does not begin a known code, or no "[" at all,
                                    // leads to a single-character delete.
                                    activity.messageEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            } else {
                                activity.messageEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }

    }
}
