/*
 * Handles taps on the empty-state image: it sets Counter.count to 0, starts TestMainActivity in a
 * new task and finishes the current activity. It reaches the fragment through the WhiteListHandler
 * that created it.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.options.Counter;

final class RetryClickListener implements View.OnClickListener {
    final WhiteListHandler handler;

    RetryClickListener(WhiteListHandler whiteListHandler) {
        handler = whiteListHandler;
    }

    @Override
    public void onClick(View v) {

        Counter.count = 0;

        Intent intent = new Intent(
                handler.fragment.getActivity(),
                TestMainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK exists only from API 11. Below that only NEW_TASK is set, so
        // existing task entries are not cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        handler.fragment.startActivity(intent);
        handler.fragment.getActivity().finish();
    }
}
