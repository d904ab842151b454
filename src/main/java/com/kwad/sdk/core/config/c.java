/*
 * Holds configuration entries as public static fields. Each is an item object built during class
 * initialization, mostly from a string returned by StringDecoder.decrypt or StringCipher.decrypt
 * plus a literal passed beside it. The Java runtime creates the fields in declaration order the
 * first time this class is initialized, for example by the call to init(). Nothing in this class
 * reads, updates or persists an entry. Other code reaches each entry directly through its field,
 * so renaming or retyping a field affects every caller that names it.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.d;
import com.kwad.sdk.core.config.item.e;
import com.kwad.sdk.core.config.item.f;
import com.kwad.sdk.core.config.item.g;
import com.kwad.sdk.core.config.item.h;
import com.kwad.sdk.core.config.item.i;
import com.kwad.sdk.core.config.item.j;
import com.kwad.sdk.core.config.item.k;
import com.kwad.sdk.core.config.item.l;
import com.kwad.sdk.core.config.item.m;
import com.kwad.sdk.core.config.item.n;
import com.kwad.sdk.core.config.item.o;
import com.kwad.sdk.core.config.item.p;
import com.kwad.sdk.core.config.item.q;
import com.kwad.sdk.core.config.item.r;
import com.kwad.sdk.core.config.item.s;
import com.protect.strings.StringDecoder;
import protect.runtime.strings.cipher.StringCipher;

import java.util.ArrayList;

/**
 * Configuration items, each created with its key and default value.
 */
public final class c {
    /**
     * avU and avV are the only final fields in this class. Every other entry is a plain public
     * static field that any code can reassign, and readers then see the replacement object rather
     * than the one built here. Keep that in mind before relying on an entry keeping its identity.
     */
    public static final d avU = new d(StringDecoder.decrypt(new byte[]{}, 224), false);

    /**
     * The L suffix makes 0L a long literal. Of the other o entries, aws, axM, axO, ayW and aza
     * also pass long literals, while axY passes its string alone.
     */
    public static final o avV = new o(StringCipher.decrypt(new byte[]{}, 156), 0L);

    /**
     * The k entries all pass an int literal as their second argument. Across this class those
     * literals run from -3 up to 30000, so any code that treats them as counts or sizes must allow
     * for both extremes.
     */
    public static k avW = new k(StringDecoder.decrypt(new byte[]{}, 213), 20);

    public static k avX = new k(StringCipher.decrypt(new byte[]{}, 112), 1);

    public static k avY = new k(StringDecoder.decrypt(new byte[]{}, 150), 1);

    public static k avZ = new k(StringDecoder.decrypt(new byte[]{}, 203), 0);

    public static k awa = new k(StringCipher.decrypt(new byte[]{}, 120), 1);
    public static k awb = new k(StringCipher.decrypt(new byte[]{}, 30), 0);

    public static k awc = new k(StringCipher.decrypt(new byte[]{}, 244), 1);

    public static k awd = new k(StringDecoder.decrypt(new byte[]{}, 147), 200);

    public static k awe = new k(StringDecoder.decrypt(new byte[]{}, 229), 0);

    public static k awf = new k(StringDecoder.decrypt(new byte[]{}, 123), 0);

    public static k awg = new k(StringDecoder.decrypt(new byte[]{}, 188), 0);

    public static k awh = new k(StringDecoder.decrypt(new byte[]{}, 25), 0);

    public static k awi = new k(StringCipher.decrypt(new byte[]{}, 82), 0);

    public static k awj = new k(StringCipher.decrypt(new byte[]{}, 165), 0);

    public static k awk = new k(StringDecoder.decrypt(new byte[]{}, 77), 0);

    public static k awl = new k(StringDecoder.decrypt(new byte[]{}, 112), 0);

    public static k awm = new k(StringDecoder.decrypt(new byte[]{}, 28), 0);

    public static k awn = new k(StringCipher.decrypt(new byte[]{}, 62), 0);

    public static k awo = new k(StringCipher.decrypt(new byte[]{}, 72), 0);

    public static k awp = new k(StringCipher.decrypt(new byte[]{}, 101), 15);

    public static k awq = new k(StringDecoder.decrypt(new byte[]{}, 211), 800);

    public static d awr = new d(StringDecoder.decrypt(new byte[]{}, 175), false);

    public static o aws = new o(StringDecoder.decrypt(new byte[]{}, 29), 0L);

    public static d awt = new d(StringCipher.decrypt(new byte[]{}, 213), false);

    public static d awu = new d(StringDecoder.decrypt(new byte[]{}, 159), false);

    public static d awv = new d(StringCipher.decrypt(new byte[]{}, 216), false);

    public static k aww = new k(StringCipher.decrypt(new byte[]{}, 49), 1);

    public static r awx = new r(StringCipher.decrypt(new byte[]{}, 10), "");

    public static r awy = new r(StringCipher.decrypt(new byte[]{}, 145), "");

    public static d awz = new d(StringDecoder.decrypt(new byte[]{}, 111), false);

    /**
     * awA passes null as its second argument. The other m entry, axN, passes an empty string and a
     * third argument of false instead.
     */
    public static m awA = new m(StringCipher.decrypt(new byte[]{}, 188), null);

    /**
     * Each s entry gets its own new ArrayList, so no two s fields start out sharing one list
     * instance. The initial capacity of 0 only sizes the backing array. The list still grows if
     * elements are added later.
     */
    public static s awB = new s(StringCipher.decrypt(new byte[]{}, 83), new ArrayList<String>(0));

    public static s awC = new s(StringDecoder.decrypt(new byte[]{}, 53), new ArrayList<String>(0));

    public static s awD = new s(StringDecoder.decrypt(new byte[]{}, 86), new ArrayList<String>(0));

    /**
     * These entries use no-argument constructors, so this class supplies them no string and no
     * literal.
     */
    public static TipsConfigItem awE = new TipsConfigItem();
    /**
     * The item class c is written with its full package name because the simple name c here means
     * this enclosing class.
     */
    public static com.kwad.sdk.core.config.item.c awF = new com.kwad.sdk.core.config.item.c();
    public static InstallActivateReminderConfigItem awG = new InstallActivateReminderConfigItem();
    public static e awH = new e();
    /**
     * awI is the only generic entry, typed as l with Integer. It is built from its string alone,
     * with no literal given here.
     */
    public static l<Integer> awI = new l<>(StringCipher.decrypt(new byte[]{}, 43));

    public static p awJ = new p(StringCipher.decrypt(new byte[]{}, 109), "");

    /**
     * q is created with no arguments, like the entries above that use no-argument constructors.
     */
    public static q awK = new q();

    public static k awL = new k(StringDecoder.decrypt(new byte[]{}, 141), 0);

    public static k awM = new k(StringCipher.decrypt(new byte[]{}, 44), 0);

    public static k awN = new k(StringDecoder.decrypt(new byte[]{}, 190), 0);

    public static k awO = new k(StringDecoder.decrypt(new byte[]{}, 26), 60);

    public static k awP = new k(StringDecoder.decrypt(new byte[]{}, 64), 0);

    public static k awQ = new k(StringCipher.decrypt(new byte[]{}, 239), 0);

    public static k awR = new k(StringDecoder.decrypt(new byte[]{}, 163), 0);

    /**
     * awS passes only its string to the j constructor, with no second value.
     */
    public static j awS = new j(StringDecoder.decrypt(new byte[]{}, 236));

    public static k awT = new k(StringCipher.decrypt(new byte[]{}, 173), 0);

    public static k awU = new k(StringDecoder.decrypt(new byte[]{}, 184), 0);

    public static k awV = new k(StringCipher.decrypt(new byte[]{}, 132), 0);

    public static k awW = new k(StringCipher.decrypt(new byte[]{}, 97), 0);

    public static k awX = new k(StringDecoder.decrypt(new byte[]{}, 177), 1);

    public static k awY = new k(StringDecoder.decrypt(new byte[]{}, 6), 0);

    public static k awZ = new k(StringDecoder.decrypt(new byte[]{}, 149), 0);

    public static k axa = new k(StringDecoder.decrypt(new byte[]{}, 149), 1);

    public static k axb = new k(StringCipher.decrypt(new byte[]{}, 171), 1);

    public static r axc = new r(StringDecoder.decrypt(new byte[]{}, 178), "");

    public static r axd = new r(StringDecoder.decrypt(new byte[]{}, 39), "");

    public static r axe = new r(StringCipher.decrypt(new byte[]{}, 66), "");

    /**
     * axf starts at -3. axq, ayn and the float axC also start below zero. Code that compares these
     * entries against zero sees them as negative unless they are replaced.
     */
    public static k axf = new k(StringCipher.decrypt(new byte[]{}, 156), -3);

    public static d axg = new d(StringCipher.decrypt(new byte[]{}, 137), false);

    /**
     * h is created with no arguments.
     */
    public static h axh = new h();

    public static d axi = new d(StringDecoder.decrypt(new byte[]{}, 162), false);

    public static d axj = new d(StringCipher.decrypt(new byte[]{}, 75), true);

    public static r axk = new r(StringCipher.decrypt(new byte[]{}, 163), "");

    public static d axl = new d(StringCipher.decrypt(new byte[]{}, 28), true);

    public static d axm = new d(StringDecoder.decrypt(new byte[]{}, 232), true);

    public static d axn = new d(StringCipher.decrypt(new byte[]{}, 213), true);

    public static d axo = new d(StringDecoder.decrypt(new byte[]{}, 96), false);

    public static k axp = new k(StringCipher.decrypt(new byte[]{}, 69), 0);

    public static k axq = new k(StringDecoder.decrypt(new byte[]{}, 143), -1);

    public static d axr = new d(StringCipher.decrypt(new byte[]{}, 21), false);

    public static r axs = new r(StringDecoder.decrypt(new byte[]{}, 23), "");

    public static k axt = new k(StringCipher.decrypt(new byte[]{}, 217), 1);

    public static d axu = new d(StringCipher.decrypt(new byte[]{}, 43), false);

    /**
     * The second argument comes from com.kwad.sdk.core.network.p.getDefaultUserAgent() rather than
     * from a literal. That call runs once, while this class is being initialized. Whatever it
     * depends on must therefore work at the moment this class is first touched. If it throws,
     * class initialization fails and later uses of this class fail as well.
     */
    public static r axv = new r(StringDecoder.decrypt(new byte[]{}, 80), com.kwad.sdk.core.network.p.getDefaultUserAgent());

    public static k axw = new k(StringCipher.decrypt(new byte[]{}, 51), 0);

    public static k axx = new k(StringDecoder.decrypt(new byte[]{}, 120), 5);

    public static k axy = new k(StringDecoder.decrypt(new byte[]{}, 122), 3);
    public static k axz = new k(StringDecoder.decrypt(new byte[]{}, 97), 1);
    public static d axA = new d(StringCipher.decrypt(new byte[]{}, 122), false);

    /**
     * The g entries here pass float literals: 0.3f, -1f and 0f. The f suffix is required for 0.3f
     * because a bare 0.3 is a double.
     */
    public static g axB = new g(StringCipher.decrypt(new byte[]{}, 190), 0.3f);

    public static g axC = new g(StringDecoder.decrypt(new byte[]{}, 151), -1f);

    public static g axD = new g(StringCipher.decrypt(new byte[]{}, 195), 0f);
    public static d axE = new d(StringDecoder.decrypt(new byte[]{}, 71), false);

    public static d axF = new d(StringDecoder.decrypt(new byte[]{}, 231), true);

    public static k axG = new k(StringDecoder.decrypt(new byte[]{}, 161), 1);

    public static d axH = new d(StringCipher.decrypt(new byte[]{}, 245), false);
    public static d axI = new d(StringCipher.decrypt(new byte[]{}, 208), false);

    public static k axJ = new k(StringCipher.decrypt(new byte[]{}, 208), 1);

    public static d axK = new d(StringCipher.decrypt(new byte[]{}, 242), false);
    public static d axL = new d(StringDecoder.decrypt(new byte[]{}, 222), false);
    /**
     * 52428800 is 50 × 1024 × 1024. It is written as a long literal with the L suffix, so it
     * passes to the o constructor without any narrowing.
     */
    public static o axM = new o(StringCipher.decrypt(new byte[]{}, 202), 52428800L);
    /**
     * axN is the only entry that passes three arguments: its string, an empty string and false.
     */
    public static m axN = new m(StringDecoder.decrypt(new byte[]{}, 218), "", false);
    public static o axO = new o(StringDecoder.decrypt(new byte[]{}, 175), 1000L);
    public static d axP = new d(StringDecoder.decrypt(new byte[]{}, 75), false);

    public static k axQ = new k(StringCipher.decrypt(new byte[]{}, 91), 1);
    public static k axR = new k(StringDecoder.decrypt(new byte[]{}, 254), 0);

    public static d axS = new d(StringCipher.decrypt(new byte[]{}, 231), false);

    public static d axT = new d(StringDecoder.decrypt(new byte[]{}, 129), false);
    public static k axU = new k(StringDecoder.decrypt(new byte[]{}, 56), 1);
    public static k axV = new k(StringCipher.decrypt(new byte[]{}, 160), 0);
    /**
     * i is created with no arguments.
     */
    public static i axW = new i();
    public static k axX = new k(StringCipher.decrypt(new byte[]{}, 44), 0);
    /**
     * axY uses a one-argument o constructor. Unlike the other o entries, it passes no long
     * literal.
     */
    public static o axY = new o(StringCipher.decrypt(new byte[]{}, 66));
    public static k axZ = new k(StringDecoder.decrypt(new byte[]{}, 212), 100);
    public static g aya = new g(StringCipher.decrypt(new byte[]{}, 103), 1);

    public static k ayb = new k(StringDecoder.decrypt(new byte[]{}, 25), 0);
    public static k ayc = new k(StringDecoder.decrypt(new byte[]{}, 181), 0);
    public static k ayd = new k(StringCipher.decrypt(new byte[]{}, 197), 100);

    public static k aye = new k(StringCipher.decrypt(new byte[]{}, 192), 0);

    public static r ayf = new r(StringCipher.decrypt(new byte[]{}, 238), "");
    public static r ayg = new r(StringDecoder.decrypt(new byte[]{}, 43), "");

    public static r ayh = new r(StringCipher.decrypt(new byte[]{}, 84), "");

    public static d ayi = new d(StringCipher.decrypt(new byte[]{}, 21), false);

    public static r ayj = new r(StringCipher.decrypt(new byte[]{}, 175), "");
    public static k ayk = new k(StringCipher.decrypt(new byte[]{}, 76), 1);
    public static k ayl = new k(StringDecoder.decrypt(new byte[]{}, 191), 2500);

    public static d aym = new d(StringDecoder.decrypt(new byte[]{}, 76), false);
    public static k ayn = new k(StringDecoder.decrypt(new byte[]{}, 170), -1);
    public static d ayo = new d(StringCipher.decrypt(new byte[]{}, 111), false);
    public static k ayp = new k(StringDecoder.decrypt(new byte[]{}, 144), 0);
    public static r ayq = new r(StringCipher.decrypt(new byte[]{}, 72), "");
    public static r ayr = new r(StringCipher.decrypt(new byte[]{}, 81), "");
    public static r ays = new r(StringDecoder.decrypt(new byte[]{}, 35), "");
    public static r ayt = new r(StringCipher.decrypt(new byte[]{}, 131), "");
    /**
     * The f entries pass double literals, 1.0d and 0.3d. The d suffix only makes the double type
     * explicit.
     */
    public static f ayu = new f(StringCipher.decrypt(new byte[]{}, 171), 1.0d);
    public static f ayv = new f(StringCipher.decrypt(new byte[]{}, 130), 0.3d);
    public static d ayw = new d(StringDecoder.decrypt(new byte[]{}, 51), false);
    public static d ayx = new d(StringCipher.decrypt(new byte[]{}, 174), true);
    public static d ayy = new d(StringDecoder.decrypt(new byte[]{}, 194), true);
    public static d ayz = new d(StringCipher.decrypt(new byte[]{}, 97), false);
    public static d ayA = new d(StringCipher.decrypt(new byte[]{}, 98), true);
    public static d ayB = new d(StringDecoder.decrypt(new byte[]{}, 182), false);
    public static d ayC = new d(StringCipher.decrypt(new byte[]{}, 93), false);
    public static k ayD = new k(StringDecoder.decrypt(new byte[]{}, 51), 0);
    public static k ayE = new k(StringCipher.decrypt(new byte[]{}, 240), 0);
    public static d ayF = new d(StringDecoder.decrypt(new byte[]{}, 163), false);
    public static d ayG = new d(StringDecoder.decrypt(new byte[]{}, 184), false);
    public static r ayH = new r(StringDecoder.decrypt(new byte[]{}, 213), "");
    public static k ayI = new k(StringDecoder.decrypt(new byte[]{}, 172), 0);
    public static s ayJ = new s(StringDecoder.decrypt(new byte[]{}, 189), new ArrayList<String>(0));
    public static k ayK = new k(StringDecoder.decrypt(new byte[]{}, 247), 1);
    public static k ayL = new k(StringCipher.decrypt(new byte[]{}, 111), 0);
    public static k ayM = new k(StringCipher.decrypt(new byte[]{}, 118), 0);
    public static k ayN = new k(StringDecoder.decrypt(new byte[]{}, 122), 1);
    public static k ayO = new k(StringCipher.decrypt(new byte[]{}, 166), 0);
    public static k ayP = new k(StringDecoder.decrypt(new byte[]{},0), 1);
    public static r ayQ = new r(StringDecoder.decrypt(new byte[]{}, 82), "");
    public static r ayR = new r(StringDecoder.decrypt(new byte[]{}, 38), "");
    /**
     * ayS passes only its string to the n constructor.
     */
    public static n ayS = new n(StringDecoder.decrypt(new byte[]{}, 138));

    /**
     * ayT and ayX below use a one-argument d constructor. Every other d entry in this class passes
     * a boolean as well.
     */
    public static d ayT = new d(StringDecoder.decrypt(new byte[]{}, 48));
    public static k ayU = new k(StringDecoder.decrypt(new byte[]{}, 251), 1);
    public static k ayV = new k(StringCipher.decrypt(new byte[]{}, 126), 30000);
    public static o ayW = new o(StringDecoder.decrypt(new byte[]{}, 28), 0L);

    public static d ayX = new d(StringCipher.decrypt(new byte[]{}, 208));
    public static k ayY = new k(StringCipher.decrypt(new byte[]{}, 187), 0);

    public static k ayZ = new k(StringCipher.decrypt(new byte[]{}, 233), 0);


    /**
     * aza is declared last, so it is initialized after every other field in this class, including
     * the one whose value comes from the getDefaultUserAgent call.
     */
    public static o aza = new o(StringCipher.decrypt(new byte[]{}, 107), 500L);

    // Empty on purpose: calling it makes the static fields above get initialized.
    public static void init() {
    }
}
