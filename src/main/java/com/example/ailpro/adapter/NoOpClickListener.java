/*
 * Empty click handler. getView installs it on plain talk text to replace any listener a recycled
 * row still carries.
 */
package com.example.ailpro.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final TalkAdapter2 adapter;

    NoOpClickListener(TalkAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
    }
}
