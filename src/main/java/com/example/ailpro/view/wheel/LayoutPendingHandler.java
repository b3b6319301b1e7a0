/*
 * Handler that is also the task it posts, waiting on the adapter view's dataChanged flag before it
 * calls a TosAdapterView static helper.
 */
package com.example.ailpro.view.wheel;

import android.os.Handler;

final class LayoutPendingHandler extends Handler implements Runnable
{

    private LayoutPendingHandler(TosAdapterView adapterView)
    {
        this.adapterView = adapterView;
    }

    LayoutPendingHandler(TosAdapterView adapterView, byte tmp)
    {
        this(adapterView);
    }

    @Override
    public final void run()
    {
        // Retry until the pending data change has been laid out
        if(adapterView.dataChanged)
            post(this);
        else
            TosAdapterView.access$1700(adapterView);
    }

    final TosAdapterView adapterView;
}
