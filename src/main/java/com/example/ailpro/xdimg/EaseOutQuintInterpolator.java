/*
 * Ease-out quintic curve f(t) = (t-1)^5 + 1, with f(0) = 0 and f(1) = 1, e.g. f(0.5) = 0.96875.
 */
package com.example.ailpro.xdimg;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        float tmp = input - 1;
        return tmp * tmp * tmp * tmp * tmp + 1;
    }
}
