/*
 * Keeps one process-wide on/off flag, false until a caller sets it, on an eagerly created instance
 * reached through getInstance.
 */
package com.brarono.model.data;

public class ToggleHolder {

    private static ToggleHolder instance = new ToggleHolder();

    private ToggleHolder() {
    }

    public static ToggleHolder getInstance() {
        return instance;
    }

    private boolean enabled = false;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
