package com.kwad.sdk.blocklist;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import protect.strings.crypt.decode.impl.StringDecrypter;

public final class ResourceThemeContext extends ContextThemeWrapper implements DelegateContext {
    private final ContextThemeWrapper base;
    private LayoutInflater mInflater;
    private Resources.Theme theme;
    private int themeResId;

    public ResourceThemeContext(ContextThemeWrapper base) {
        super(base, 0);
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
    public AssetManager getAssets() {
        return ResourceManager.getInstance().getResources().getAssets();
    }

    @Override
    public Object getSystemService(String name) {
        if (StringDecrypter.decrypt(new byte[]{}, 60).equals(name)) {
            if (mInflater == null) {
                mInflater = ThemeUtils.createInflater(this.base, this);
            }
            return mInflater;
        }
        return base.getSystemService(name);
    }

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
