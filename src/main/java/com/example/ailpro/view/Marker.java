/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.example.ailpro.view;

public abstract interface Marker
{
}
