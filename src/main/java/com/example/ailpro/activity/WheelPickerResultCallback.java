/*
 * Writes the text returned by the NicknameDialog into nicknameView, or "未选择" when the text is
 * empty, then recounts the filled basic fields.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.AppUtils;

final class WheelPickerResultCallback implements TextResultCallback {
    final WheelPickerClickListener wheelPickerClickListener;

    WheelPickerResultCallback(WheelPickerClickListener wheelPickerClickListener) {
        this.wheelPickerClickListener = wheelPickerClickListener;
    }

    @Override
    public void onResult(String string) {
        // Emptiness is decided by AppUtils.isEmpty, so what falls back to the placeholder depends
        // on that helper.
        if (AppUtils.isEmpty(string)) {
            this.wheelPickerClickListener.info_WczlActivity.nicknameView.setText("未选择");
        } else {
            this.wheelPickerClickListener.info_WczlActivity.nicknameView.setText(string);
        }
        // Runs on both branches, so the count updates even when the placeholder is shown.
        this.wheelPickerClickListener.info_WczlActivity.countBasicFilled();
    }
}
