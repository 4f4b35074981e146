package v1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import t1.b_2;
import u2.g00;

/**
 * Stand-in for the Mobile Ads SDK's initialisation manager (obfuscated, served by no registry).
 * It serves no ads: initialising only marks it done and calls the queued callbacks.
 */
public final class l2_2 {

    private static final l2_2 instance = new l2_2();

    public final Object a = new Object();
    public final List<b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public final Object g = new Object();

    public static l2_2 b() {
        return instance;
    }

    // whether initialisation is done
    public boolean a() {
        return d;
    }

    public void e(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    public void d(Context context) {
        synchronized (a) {
            d = true;
            c = false;
            for (b_2 callback : b) {
                callback.a();
            }
            b.clear();
        }
    }

    /** Stand-in for the settings manager; with no ad server it has nothing to do with what it is handed. */
    public static final class SettingManager {
        public void I1(k2_2 listener) throws RemoteException {
        }

        public void m2(g00 adapterCreator) throws RemoteException {
        }
    }
}
