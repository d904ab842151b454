package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.template.IProvider;

/** Stand-in for the ARouter class of the same name (its route registry is generated at build time by a plugin that isn't run here): only the members the tree calls. A path that names a class resolves to it. */
public class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private static Context appContext;

    public Postcard(String path) { this.path = path; }

    public String getPath() { return path; }
    public Bundle getExtras() { return extras; }

    public Postcard with(Bundle bundle) { if (bundle != null) extras.putAll(bundle); return this; }
    public Postcard withString(String key, String value) { extras.putString(key, value); return this; }

    public Object navigation() { return navigation(appContext); }

    public Object navigation(Context context) {
        if (context != null) appContext = context.getApplicationContext();
        Class<?> target;
        try {
            target = Class.forName(path);
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
        try {
            if (Activity.class.isAssignableFrom(target)) {
                if (context == null) return null;
                Intent intent = new Intent(context, target).putExtras(extras);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return null;
            }
            Object o = target.getDeclaredConstructor().newInstance();
            if (o instanceof Fragment) ((Fragment) o).setArguments(extras);
            if (o instanceof IProvider) ((IProvider) o).init(context);
            return o;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
