// Stand-in for the support-v7 app library's obfuscated activity base (ActionBarActivity): a
// FragmentActivity whose a() gives the action bar, handing on to the framework's getActionBar().
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class a_2 extends FragmentActivity {

    public ActionBar a() {
        return new ActionBar();
    }

    /** The action bar of this activity; b() hides it. */
    public class ActionBar {
        public void b() {
            android.app.ActionBar bar = getActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }
}
