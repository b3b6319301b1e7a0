package com.example.ailpro.view.wheel;

/**
 * Empty interface; implementing it requires no methods.
 */
public interface WheelStateListener
{
}
