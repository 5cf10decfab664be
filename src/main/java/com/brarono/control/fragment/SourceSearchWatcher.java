/*
 * Starts a house search from the source list's search field after each edit, queuing a request of
 * kind 1368, the kind HouseListLoadTask treats as a fresh search, with the source list as
 * listener. A request goes out only when the field is empty or its last character has a code above
 * 127: typing "ab" sends nothing, clearing the field searches with the empty text, and ending on a
 * CJK character sends one.
 */
package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Map;

import com.brarono.net.request.TaskEvent;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.MapRequest;

class SourceSearchWatcher implements TextWatcher {
	SourceSearchWatcher(HouseSourceList sourceList){
		this.sourceList = sourceList;
	}
	
	final HouseSourceList sourceList;
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString();
		if (s.toString().length() < 1) {
			Map<String, Object> searchParams = sourceList.buildSearchParams(3,
					1, keyword, 10);
			MapRequest request = new MapRequest(
					"http://api.housing.example/user_mobile/house/search.do",
					searchParams);
			request.setListener(sourceList);
			// 1368: search request kind
			TaskEvent e = new TaskEvent(1368, request);
			TaskQueue.getInstance().enqueue(e);
        } else if (s.charAt(s.length() - 1) > 127) {
        	// search again once the last typed character is non-ASCII
        	Map<String, Object> searchParams = sourceList.buildSearchParams(3,
					1, keyword, 10);
			MapRequest request = new MapRequest(
					"http://api.housing.example/user_mobile/house/search.do",
					searchParams);
			request.setListener(sourceList);
			TaskEvent e = new TaskEvent(1368, request);
			TaskQueue.getInstance().enqueue(e);
        }
		
	}

}
