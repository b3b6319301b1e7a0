/*
 * A per-item record holding the bound data, a selection flag, the item's view and its parent, all
 * as public mutable fields.
 */
package com.example.ailpro.view;

import android.view.View;
import android.view.ViewGroup;

final class ViewHolder {

    public Object data;

    public boolean selected;

    public View itemView;

    public ViewGroup parent;

    private ViewHolder() {
    }

    /**
     * A package-visible constructor that delegates to the private one and ignores its byte
     * argument.
     */
    ViewHolder(byte unused) {
        this();
    }

}
