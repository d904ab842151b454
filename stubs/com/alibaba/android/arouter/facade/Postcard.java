// Stand-in for ARouter's Postcard (com.alibaba:arouter-api): no generated route registry, so no path resolves to a target.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

public final class Postcard {
    private final String path;
    private Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) extras = bundle;
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Object navigation(android.content.Context context) {
        return null;
    }

    public Object navigation() {
        return null;
    }
}
