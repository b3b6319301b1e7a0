/*
 * Two-value direction, LEFT or RIGHT, declared in this file as EnumPickerDirection.
 */
package com.example.ailpro.view;

enum EnumPickerDirection {
	LEFT,
	RIGHT;
}
