package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;

/** Stand-in for the ARouter class of the same name (its route registry is generated at build time by a plugin that isn't run here): only the members the tree calls. A path that names a class resolves to it. */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() { return INSTANCE; }

    public Postcard build(String path) { return new Postcard(path); }
}
