package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import p1.h_2;

/** Stand-in for the Mobile Ads SDK's AdView (not served by any registry): the placeholder banner of h_2. */
public final class AdView extends h_2 {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
