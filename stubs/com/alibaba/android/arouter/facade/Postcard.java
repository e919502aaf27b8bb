// Stand-in for ARouter 1.5.2's Postcard (the served library cannot run under Robolectric, see README).
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A trip to one route with its extras.
 */
public final class Postcard {
    private final Context context;
    private final Class<?> target;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, Class<?> target) {
        this.context = context;
        this.target = target;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * Starts an Activity route with the extras and returns null; returns a new Fragment with the
     * extras as its arguments; an unknown path gives null.
     */
    public Object navigation() {
        if (target == null) {
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            context.startActivity(new Intent(context, target).putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return null;
        }
        if (Fragment.class.isAssignableFrom(target)) {
            try {
                Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(extras);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
