/*
 * The countdown runs on the AsyncTask worker thread and stops once elapsed reaches the indicator's
 * fadeOutDelay. While it runs, reset() lets the indicator restart the count, which postpones the
 * fade. onPostExecute then runs on the UI thread, installs a fresh fade_out animation on the
 * indicator with the indicator's listener, and starts it.
 */
package com.example.ailpro.view;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

/**
 * Counts milliseconds in the background and fades the indicator out
 * once the delay has passed.
 */
final class FadeOutTask extends AsyncTask {
    final CircleFlowIndicator indicator;
    private int elapsed = 0;
    boolean running = true;

    private FadeOutTask(CircleFlowIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * The byte argument is ignored, and this is the package-visible way to build the task.
     */
    FadeOutTask(CircleFlowIndicator indicator, byte param) {
        this(indicator);
    }

    private Void countDown() {
        while (running) {
            try {
                // Each pass sleeps at least 1 ms, so elapsed counts passes and the real delay is
                // at least fadeOutDelay ms; with a delay of 300 the loop stops after the 300th
                // pass.
                Thread.sleep(1);
                elapsed++;
                if (elapsed == indicator.fadeOutDelay)
                    running = false;
            } catch (InterruptedException e) {
                // An interrupt does not end the loop: the trace is printed and counting goes on.
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void reset() {
        elapsed = 0;
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        return countDown();
    }

    @Override
    protected final void onPostExecute(Object result) {
        indicator.fadeAnimation = AnimationUtils.loadAnimation
                (indicator.getContext(), android.R.anim.fade_out);
        indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
        indicator.startAnimation(indicator.fadeAnimation);
    }
}
