/*
 * Loads an IOfflineCompo implementation, either from this class's own class loader or through the
 * solder plugin loader, and hands the new instance to the subclass's abstract a(Context, boolean,
 * T). init stamps a start time in Ht when isEnabled() is true, and every later stage passes pX()
 * plus getDuration() to the n.c helpers. The listener passed to the solder a_2.a call sets the
 * shared PK string in its e and c methods. Every listener method passes PK along, and the success
 * method also uses it to compute fromPlugin. Subclasses supply all names and ids through the
 * abstract String getters.
 */
package com.kwad.components.core.n.b;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.solder.lib.api.e;
import com.kwad.library.solder.lib.plugin.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.i;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.runtime.StringDecoder;

import obfuscator.strings.runtime.cipher.StringCipher;

public abstract class a_2<T extends IOfflineCompo<?>> {

    /**
     * Set only in init's enabled branch, so getDuration counts from zero (device boot) if it is
     * called before that.
     */
    private long Ht;
    /**
     * Starts empty, so calls made before the listener's e or c method runs pass an empty PK.
     */
    private String PK = "";

    /**
     * No Throwable escapes: those from the enabled branch go to reportSdkCaughtException, and
     * those from the disabled branch are dropped.
     */
    public final void init(Context context) {
        try {
            if (isEnabled()) {
                // Taken first so that every duration passed along afterwards is measured from this
                // point.
                this.Ht = SystemClock.elapsedRealtime();
                com.kwad.components.core.n.c.a_2.c(pX(), getDuration());
                com.kwad.sdk.core.d.c.d(getTag(), StringCipher.decode(new byte[]{}, 15));
                ap(context);
            } else {
                try {
                    com.kwad.sdk.core.d.c.d(getTag(), StringDecoder.decode(new byte[]{}, 221));
                    // Receives the same pY() value that pU stores in config.apa.
                    com.kwad.library.solder.a.a_2.k(context, pY());
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public final void pW() {
        com.kwad.sdk.core.d.c.d(getTag(), StringDecoder.decode(new byte[]{}, 253) + getDuration());
        // The version code comes from the i.zf().yZ().zA() chain and is passed as an extra
        // argument.
        int versionCode = i.zf().yZ().zA();
        com.kwad.components.core.n.c.a_2.c(pX(), getDuration(), versionCode);
    }

    /**
     * Runs at the start of each class-loading attempt, on both the plugin path and the own-loader
     * path.
     */
    private void pV() {
        com.kwad.sdk.core.d.c.d(getTag(), StringDecoder.decode(new byte[]{}, 75) + getDuration());
        com.kwad.components.core.n.c.a_2.d(pX(), getDuration());
    }

    /**
     * Uses the fixed code 5001 and appends the caller's code to a decoded prefix.
     */
    public final void aw(int code) {
        com.kwad.sdk.core.d.c.d(getTag(), StringDecoder.decode(new byte[]{}, 39) + getDuration());
        com.kwad.components.core.n.c.a_2.a(pX(), getDuration(), 5001, StringDecoder.decode(new byte[]{}, 225) + code, this.PK);
    }

    public abstract void a(Context context, boolean fromPlugin, T compo);

    public abstract String getTag();

    public abstract boolean isEnabled();

    public abstract String pX();

    public abstract String pY();

    public abstract String pZ();

    public abstract String qa();

    public abstract String qb();

    public abstract String qc();

    public abstract String qd();

    /**
     * Example: if Ht is 1000 and the clock reads 1350, the result is 350 ms.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.Ht;
    }

    private b pU() {
        b config = new b();
        config.apa = pY();
        config.Mk = true;
        config.ape = false;
        config.apb = com.kwad.sdk.core.network.idc.a_2.GA().ef(qa());
        config.version = pZ();
        config.apd = qb();
        // aoD and aoE are set only while the LF flag is on; otherwise they keep their defaults.
        if (com.kwad.components.core.a_2.LF) {
            config.aoD = qc();
            config.aoE = true;
        }
        if (TextUtils.isEmpty(qb()) || TextUtils.isEmpty(pY()) || TextUtils.isEmpty(pZ()) || TextUtils.isEmpty(qa())) {
            com.kwad.components.core.n.c.a_2.a(pX(), getDuration(), 6001, StringCipher.decode(new byte[]{}, 99), this.PK);
        }
        return config;
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor. Any failure, including one
     * thrown by the subclass's a, is caught here, gives a 4005 call and a log entry, and is not
     * rethrown.
     */
    private void a(Context context, boolean fromPlugin, ClassLoader classLoader) {
        pV();
        String className = qd();
        try {
            IOfflineCompo<?> compo = (IOfflineCompo<?>) classLoader.loadClass(className).newInstance();
            com.kwad.sdk.core.d.c.d(getTag(), StringDecoder.decode(new byte[]{}, 29) + compo.getClass().getName() + StringDecoder.decode(new byte[]{}, 216) + fromPlugin + StringCipher.decode(new byte[]{}, 102) + classLoader);
            a(context, fromPlugin, (T) compo);
        } catch (Throwable throwable) {
            com.kwad.components.core.n.c.a_2.a(pX(), getDuration(), 4005, StringDecoder.decode(new byte[]{}, 87), this.PK);
            com.kwad.sdk.core.d.c.e(getTag(), StringDecoder.decode(new byte[]{}, 28) + className, throwable);
        }
    }

    private void ap(final Context context) {
        // With the LC flag on, no plugin config is built and fromPlugin is always false.
        if (com.kwad.components.core.a_2.LC) {
            // use this class's own class loader instead of loading a plugin
            com.kwad.sdk.core.d.c.d(getTag(), StringCipher.decode(new byte[]{}, 40));
            a(context, false, getClass().getClassLoader());
            return;
        }
        b config = pU();
        com.kwad.sdk.core.d.c.d(getTag(), StringCipher.decode(new byte[]{}, 12) + config);
        // The loader calls back into this anonymous subclass; each method first runs the super
        // implementation.
        com.kwad.library.solder.a.a_2.a(context, config, new com.kwad.library.solder.lib.ext.b.a_2() {
            // elapsed-realtime mark taken in e(), measured against in d()
            public long PL;

            @Override
            public final void a(e request) {
                super.a(request);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringCipher.decode(new byte[]{}, 1));
                com.kwad.components.core.n.c.a_2.c(a_2.this.pX(), a_2.this.getDuration(), a_2.this.PK);
            }

            @Override
            public final void a(e request, com.kwad.library.solder.lib.a.a_2 plugin) {
                super.a(request, plugin);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringDecoder.decode(new byte[]{}, 77));
                com.kwad.components.core.n.c.a_2.a(a_2.this.pX(), a_2.this.getDuration(), a_2.this.PK);
                // fromPlugin is true unless PK equals one decoded value. The plugin is cast to
                // com.kwad.library.b.a_2, and its yV() supplies the class loader.
                a_2.this.a(context, !StringDecoder.decode(new byte[]{}, 240).equals(a_2.this.PK), ((com.kwad.library.b.a_2) plugin).yV());
            }

            @Override
            public final void b(e request) {
                super.b(request);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringCipher.decode(new byte[]{}, 46));
                com.kwad.components.core.n.c.a_2.b(a_2.this.pX(), a_2.this.getDuration(), a_2.this.PK);
            }

            @Override
            public final void c(e request) {
                super.c(request);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringDecoder.decode(new byte[]{}, 71));
                // Overwrites whatever value e stored in PK.
                a_2.this.PK = StringDecoder.decode(new byte[]{}, 86);
                com.kwad.components.core.n.c.a_2.b(a_2.this.pX(), a_2.this.getDuration(), ((com.kwad.library.solder.lib.b.a_2) request).zm().yZ().zA());
            }

            @Override
            public final void d(e request) {
                super.d(request);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringCipher.decode(new byte[]{}, 47));
                // If e has not run yet, PL is still zero, so elapsed becomes the time since device
                // boot.
                long elapsed = SystemClock.elapsedRealtime() - this.PL;
                com.kwad.components.core.n.c.c.a(a_2.this.pX(), a_2.this.getDuration(), elapsed, a_2.this.PK);
            }

            @Override
            public final void e(e request) {
                super.e(request);
                this.PL = SystemClock.elapsedRealtime();
                a_2.this.PK = ((com.kwad.library.solder.lib.b.a_2) request).zv() ? StringDecoder.decode(new byte[]{}, 158) : StringCipher.decode(new byte[]{}, 171);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringDecoder.decode(new byte[]{}, 172));
                com.kwad.components.core.n.c.c.d(a_2.this.pX(), a_2.this.getDuration(), a_2.this.PK);
            }

            @Override
            public final void a(e request, PluginError pluginError) {
                super.a(request, pluginError);
                // The extra n.c.c call is made only when the request state is 1; the a_2.a call
                // below runs for every error.
                if (((com.kwad.library.solder.lib.b.a_2) request).getState() == 1) {
                    com.kwad.components.core.n.c.c.b(a_2.this.pX(), a_2.this.getDuration(), pluginError.getCode(), a_2.this.PK, pluginError.getMessage());
                }
                com.kwad.components.core.n.c.a_2.a(a_2.this.pX(), a_2.this.getDuration(), pluginError.getCode(), StringCipher.decode(new byte[]{}, 241) + pluginError.getMessage(), a_2.this.PK);
                com.kwad.sdk.core.d.c.d(a_2.this.getTag(), StringDecoder.decode(new byte[]{}, 91) + pluginError);
            }
        });
    }
}
