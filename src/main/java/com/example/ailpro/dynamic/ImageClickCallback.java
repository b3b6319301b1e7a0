/*
 * Callback told the list index of a clicked image.
 */
package com.example.ailpro.dynamic;

public interface ImageClickCallback{
    public abstract void onImageClick(int i);
}
