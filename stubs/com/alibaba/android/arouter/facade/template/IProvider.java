package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** Stand-in for the ARouter class of the same name (its route registry is generated at build time by a plugin that isn't run here): only the members the tree calls. A path that names a class resolves to it. */
public interface IProvider {
    default void init(Context context) {}
}
