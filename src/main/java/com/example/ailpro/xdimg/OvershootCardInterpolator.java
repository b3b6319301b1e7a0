/*
 * Overshoot curve with tension 1.6: f(0) = 0 and f(1) = 1, but it rises above 1 first, e.g. f(0.8)
 * ≈ 1.043.
 */
package com.example.ailpro.xdimg;

import android.view.animation.Interpolator;

final class OvershootCardInterpolator implements Interpolator {
    private float tension = 1.6f;

    @Override
    public final float getInterpolation(float input) {
        float tmp = input - 1;
        return tmp * tmp * ((tension + 1) * tmp + tension) + 1;
    }
}
