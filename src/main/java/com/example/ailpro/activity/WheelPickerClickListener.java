/*
 * Routes taps on Info_WczlActivity's basic-info rows to a picker chosen by view id. The typeLayout
 * row opens a NicknameDialog that reports through WheelPickerResultCallback. The other rows open
 * birthday, option-wheel or address pickers that are handed the activity's basicUpdateHandler. Ids
 * without a case are ignored.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.NicknameDialog;
import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.BirthdayPickerDialog;
import com.example.ailpro.view.wheel.OptionWheelDialog;

final class WheelPickerClickListener implements View.OnClickListener {
    final Info_WczlActivity info_WczlActivity;

    WheelPickerClickListener(Info_WczlActivity info_WczlActivity) {
        this.info_WczlActivity = info_WczlActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_wczl_typeLayout /*R.id.info_wczl_typeLayout*/:
                // The dialog is constructed with no show() call. Its text comes back through
                // WheelPickerResultCallback rather than the handler.
                new NicknameDialog(this.info_WczlActivity, new WheelPickerResultCallback(this));
                break;
            case R.id.info_wczl_birthLayout /*R.id.info_wczl_birthLayout*/:
                new BirthdayPickerDialog(this.info_WczlActivity, this.info_WczlActivity.basicUpdateHandler).show();
                break;
            case R.id.info_wczl_livePLayout /*R.id.info_wczl_livePLayout*/:
                // The three live rows use the same OptionWheelDialog and differ only in the
                // PROVINCE_TAB, CITY_TAB or COUNTY_TAB constant passed.
                new OptionWheelDialog(this.info_WczlActivity, this.info_WczlActivity.basicUpdateHandler, Info_WczlActivity.PROVINCE_TAB).show();
                break;
            case R.id.info_wczl_liveCLayout:
                new OptionWheelDialog(this.info_WczlActivity, this.info_WczlActivity.basicUpdateHandler, Info_WczlActivity.CITY_TAB).show();
                break;
            case R.id.info_wczl_liveDLayout /*R.id.info_wczl_liveDLayout*/:
                new OptionWheelDialog(this.info_WczlActivity, this.info_WczlActivity.basicUpdateHandler, Info_WczlActivity.COUNTY_TAB).show();
                break;
            case R.id.info_wczl_nativeybtn /*R.id.info_wczl_nativeybtn*/:
                // Unlike the other pickers, this one is started with loadData(4) instead of
                // show().
                new AddressPicker(this.info_WczlActivity, this.info_WczlActivity.basicUpdateHandler).loadData(4);
                break;
        }
    }
}
