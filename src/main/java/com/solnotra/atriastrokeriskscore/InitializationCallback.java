/*
 * Implements b_2 with an a() that does nothing when called.
 */
package com.solnotra.atriastrokeriskscore;

import t1.b_2;

public final class InitializationCallback implements b_2 {
    @Override
    public final void a() {
    }
}
