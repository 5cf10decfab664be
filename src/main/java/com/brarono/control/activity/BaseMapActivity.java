package com.brarono.control.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the plain screens (map, big image, message menu) that need none of BaseActivity's
 * loading dialogs or title bar. back is bound from layouts with android:onClick.
 */
public class BaseMapActivity extends FragmentActivity {

	public void back(View view) {
		finish();
	}
}
