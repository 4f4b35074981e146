package u2;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's flags (obfuscated, served by no registry): each holds its value. */
public final class rq {

    // initialise on a background thread
    public static final rq S7 = new rq(false);

    public final Object a;

    rq(Object a) {
        this.a = a;
    }

    // the flags keep their defaults: there is no server to load others from
    public static void c(Context context) {
    }
}
