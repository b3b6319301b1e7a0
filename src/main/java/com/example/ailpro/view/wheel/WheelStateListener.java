package com.example.ailpro.view.wheel;

/**
 * Hears from a gallery's FlingRunnable when the scroll state changes.
 */
public interface WheelStateListener
{
    void onScrollStateChanged();
}
