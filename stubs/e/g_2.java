package e;

import android.app.Activity;

/** Stand-in for the obfuscated AppCompat activity that MainActivity extends; plain Activity does all it calls. */
public class g_2 extends Activity {
}
