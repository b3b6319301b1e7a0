/*
 * Type of the adapter field held by the swipe fling view; it declares no methods.
 */
package com.example.ailpro.image;

public interface FlingAdapter {
}
