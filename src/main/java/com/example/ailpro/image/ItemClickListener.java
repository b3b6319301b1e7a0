/*
 * Type of the swipe view's item click listener field; it declares no methods.
 */
package com.example.ailpro.image;

public interface ItemClickListener {
}
