package com.kwad.sdk.blocklist;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;

public final class WrappedThemeContext extends ContextWrapper implements DelegateContext {
    private int themeResId = -1;

    private final Context base;

    private LayoutInflater mInflater;

    private Resources.Theme theme;

    public WrappedThemeContext(Context base) {
        super(base);
        this.base = base;
        themeResId = ThemeUtils.getThemeResId(base);
    }

    @Override
    @NonNull
    public Context getDelegatedContext() {
        return base;
    }

    @Override
    public Context getApplicationContext() {
        Context applicationContext = base.getApplicationContext();
        return ContextUtils.wrapContextIfNeed(applicationContext);
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public ClassLoader getClassLoader() {
        ClassLoader classLoader = super.getClassLoader();
        return ContextUtils.replaceExternalClassLoader(classLoader);
    }

    @Override
    public Resources getResources() {
        return ResourceManager.getInstance().getResources();
    }

    @Override
    public Object getSystemService(String name) {
        if (StringDecoder.decode(new byte[]{}, 136).equals(name)) {

            if (mInflater == null) {
                mInflater = ThemeUtils.createInflater(this.base, this);
            }
            return mInflater;
        }
        return base.getSystemService(name);
    }

    /**
     * 获取当前主题
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = null;
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.theme == null || this.theme == theme) {
            this.theme = ContextUtils.replaceTheme(theme, this.theme, this.themeResId);
        }
        return this.theme;
    }

    @Override
    public void setTheme(int resId) {
        this.themeResId = resId;
        super.setTheme(resId);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks cb) {
        base.registerComponentCallbacks(cb);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks cb) {
        base.unregisterComponentCallbacks(cb);
    }
}
