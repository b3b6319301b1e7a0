/*
 * Context-menu info carrying the target view, its adapter position and row id in public fields set
 * by the constructor.
 */
package com.example.ailpro.view.wheel;

import android.view.ContextMenu;
import android.view.View;

public final class WheelContextMenuInfo
    implements ContextMenu.ContextMenuInfo
{

    public WheelContextMenuInfo(View targetView1, int position1, long id1)
    {
        targetView = targetView1;
        position = position1;
        id = id1;
    }

    public View targetView;
    public int position;
    public long id;
}
