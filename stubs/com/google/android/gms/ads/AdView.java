package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import p1.e_2;
import p1.f;

/** Stand-in for the Mobile Ads SDK's AdView (not served by any registry): a grey placeholder that loads no ad. */
public final class AdView extends View {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The size is ignored here; the SDK's AdView applies it.
     */
    public void setAdSize(f size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // loads no ad: the placeholder stays
    public void a(e_2 request) {
    }
}
