/*
 * One-method interface; implementers answer whether a touch should be intercepted.
 */
package com.example.ailpro.view.wheel;

public interface WheelTouchInterceptor
{

    public abstract boolean shouldIntercept();
}
