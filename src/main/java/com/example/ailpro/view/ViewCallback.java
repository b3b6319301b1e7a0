/*
 * Empty interface with no methods, usable only as a type.
 */
package com.example.ailpro.view;

public interface ViewCallback {
}
