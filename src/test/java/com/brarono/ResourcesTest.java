/*
 * Inflates every layout id that aapt generated in R.layout, each into a fresh FrameLayout through
 * one shared inflater whose factory turns fragment tags into plain views. The loop keeps going
 * past a failing layout so that a single assertion can report every failure.
 */
package com.brarono;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The resources that aapt built from src/main/res: every layout inflates with the views it names.
 * A fragment tag stands as a plain view here: its fragment runs in its own screen's tests.
 */
@RunWith(AppTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The factory is set on a clone of the activity's inflater. An inflater takes only one
        // factory, and a clone starts without one.
        LayoutInflater inflater = LayoutInflater.from(host).cloneInContext(host);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return onCreateView(name, context, attrs);
            }

            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // Returning null for any other tag hands it back to the inflater's usual view
                // creation.
                return name.equals("fragment") ? new View(context, attrs) : null;
            }
        });
        List<String> failed = new ArrayList<String>();
        // Each public field of R.layout is a static int layout id, so getInt(null) reads it with
        // no instance.
        for (Field layout : R.layout.class.getFields()) {
            try {
                // Inflating into a parent and attaching to it resolves the root's layout
                // attributes the way a real screen would.
                inflater.inflate(layout.getInt(null), new FrameLayout(host), true);
            } catch (RuntimeException e) {
                // InflateException is a RuntimeException, so a layout that fails records its field
                // name and error, and the loop moves on.
                failed.add(layout.getName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
