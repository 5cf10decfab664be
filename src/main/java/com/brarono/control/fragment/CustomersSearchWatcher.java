/*
 * Watches the customers search box and enqueues a house search of kind 1368 when the text is
 * cleared or ends in a non-ASCII character. The response goes back to the customers list.
 */
package com.brarono.control.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarono.net.MapRequest;
import com.brarono.model.request.TaskQueue;
import com.brarono.net.request.TaskEvent;

import java.util.Map;

class CustomersSearchWatcher implements TextWatcher {


		final CustomersList customersList;

		CustomersSearchWatcher(CustomersList customersList){
			this.customersList = customersList;
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void afterTextChanged(Editable price) {
			
			// Only the last character is checked. Typing "ab" sends nothing, while adding "é"
			// (code 233, above 127) sends a search with the whole text "abé".
			String s = price.toString();
			if (price.toString().length() < 1) {
				// An empty box still sends a search, using an empty keyword.
				Map<String, Object> httpParams = this.customersList.buildSearchParams(1, 1, s,10);
				MapRequest mapRequest = new MapRequest(
						"http://www.realty-app.example/user_mobile/house/search.do", httpParams);
				// The list is the request's listener, so the response returns to it. The kind 1368
				// is what CustomersListRefreshTask checks before clearing held houses.
				mapRequest.setListener(this.customersList);
				TaskEvent Event = new TaskEvent(1368,mapRequest);
				TaskQueue.getInstance().enqueue(Event);
			}else if (s.charAt(s.length()-1) > 127) {
				// search again once a non-ASCII character has been typed
				Map<String, Object> httpParams = this.customersList.buildSearchParams(1, 1, s,10);
				MapRequest mapRequest = new MapRequest(
						"http://www.realty-app.example/user_mobile/house/search.do", httpParams);
				mapRequest.setListener(this.customersList);
				TaskEvent Event = new TaskEvent(1368,mapRequest);
				TaskQueue.getInstance().enqueue(Event);
			}
		}

	}
