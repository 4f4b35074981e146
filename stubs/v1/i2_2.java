package v1;

import android.content.Context;

import t1.b_2;

/** Stand-in for the Mobile Ads SDK's second background initialisation task (obfuscated, served by no registry). */
public final class i2_2 extends h2_2 {
    public i2_2(l2_2 manager, Context context, b_2 callback) {
        super(manager, context, callback);
    }
}
