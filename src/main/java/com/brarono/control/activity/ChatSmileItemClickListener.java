/*
 * Item click handler for the emoji grid: a normal item's name is looked up as a static String
 * field on SmileUtils and the converted text is appended to messageEdit, while the delete item
 * removes either a whole emoji tag or one character before the cursor.
 */
package com.brarono.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.tools.SmileUtils;
import com.brarono.view.custom.adapter.ExpressionAdapter;

import java.lang.reflect.Field;

/**
 * 给表情添加的item的click监听事件
 */
class ChatSmileItemClickListener implements AdapterView.OnItemClickListener {
	final ChatActivity activity;
	final ExpressionAdapter adapter;

	ChatSmileItemClickListener(ChatActivity activity, ExpressionAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String filename = adapter.getItem(position);
		try {
			// smilePanel不可见时，才处理表情输入
			if (activity.smilePanel.getVisibility() != View.VISIBLE) {

				if (filename != "delete_expression") { // 不是删除键，显示表情
					// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
					Class clz = Class.forName("com.brarono.tools.SmileUtils");
					// The item name must match a public static field of SmileUtils, since
					// field.get(null) reads a static value; any lookup failure is caught below and
					// ignored.
					Field field = clz.getField(filename);
					activity.messageEdit.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
				} else { // 删除文字或者表情
					if (!TextUtils.isEmpty(activity.messageEdit.getText())) {

						int selectionStart = activity.messageEdit.getSelectionStart();// 获取光标的位置
						// A cursor at 0 has nothing before it, so nothing is deleted.
						if (selectionStart > 0) {
							String body = activity.messageEdit.getText().toString().substring(0, selectionStart);
							// Example: text "ab[xyz]" with cursor 7 finds "[" at 2, so tempStr is
							// "[xyz]"; if SmileUtils has that key, 2 to 7 is cut, leaving "ab",
							// else only index 6 goes.
							int lastIndexOfStart = body.lastIndexOf("[");
							if (lastIndexOfStart != -1) {
								String tempStr = body.substring(lastIndexOfStart, selectionStart).toString();

								if (SmileUtils.containsKey(tempStr))
									// 删除心情标示
									activity.messageEdit.getEditableText().delete(lastIndexOfStart, selectionStart);
								else
									// 删除文字
									activity.messageEdit.getEditableText().delete(selectionStart - 1, selectionStart);
							} else {
								// 删除文字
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
