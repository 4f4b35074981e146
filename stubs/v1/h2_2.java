package v1;

import android.content.Context;

import t1.b_2;

/** Stand-in for the Mobile Ads SDK's background initialisation task (obfuscated, served by no registry). */
public class h2_2 implements Runnable {

    private final l2_2 manager;
    private final Context context;

    // the callback is already queued in the manager, which calls it
    public h2_2(l2_2 manager, Context context, b_2 callback) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
