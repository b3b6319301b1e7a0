/*
 * An empty interface with no methods, used only as a type.
 */
package com.example.ailpro.view;

public abstract interface PickerListener {
}
