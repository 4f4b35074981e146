package u2;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's logger (obfuscated, served by no registry). */
public final class n80 {

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
