/*
 * Template for screens: onCreate sets the layout, binds ButterKnife views, optionally registers on
 * the default EventBus and then calls initialize; onDestroy undoes both before the superclass
 * runs.
 */
package com.valtatec.clipboardmanager.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

public abstract class ButterActivity extends BaseActivity {

    protected abstract String getScreenName();

    public abstract int getLayoutResId();

    public abstract void initialize();

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initialize();
    }

    @Override
    protected void onDestroy() {
        // useEventBus should answer the same here as in onCreate, so that registering and
        // unregistering pair up.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
