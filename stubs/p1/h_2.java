package p1;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mobile Ads SDK's banner view (obfuscated, served by no registry): a grey placeholder that loads no ad. */
public class h_2 extends View {

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(f size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // loads no ad: the placeholder stays
    public void a(e_2 request) {
    }
}
