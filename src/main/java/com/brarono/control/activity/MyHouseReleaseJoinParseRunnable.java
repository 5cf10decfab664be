/*
 * Parses a JSON reply into a Response of MyJoinEntity rows, appends any rows to the fragment's
 * brandReleases list, and refreshes brandAdapter.
 */
package com.brarono.control.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.Response;

import java.util.Collection;
import java.util.List;

class MyHouseReleaseJoinParseRunnable implements Runnable {
    private final String json;
    final MyHouseReleaseF fragment;

    MyHouseReleaseJoinParseRunnable(MyHouseReleaseF fragment, String resultStr) {
        this.fragment = fragment;
        this.json = resultStr;
    }

    @Override
    public void run() {
        TypeToken<Response<List<MyJoinEntity>>> typeToken = new MyHouseReleaseJoinTypeToken(this);
        Gson gson = new Gson();
        // Gson builds the parameterized Response type from the token. Parsed rows are appended, so
        // rows from earlier runs stay in the list.
        Response<List<MyJoinEntity>> response = (Response) gson.fromJson(this.json, typeToken.getType());
        // When data is null nothing changes, and the adapter is not notified.
        if (response.data != null) {
            this.fragment.brandReleases.addAll((Collection) response.data);
            this.fragment.brandAdapter.notifyDataSetChanged();
        }
    }
}
