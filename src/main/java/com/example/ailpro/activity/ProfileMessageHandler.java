/*
 * Applies basic-info picker results to Info_WczlActivity. Code 2 hands a birthday string to
 * applyBirthday, code 4 a hyphen-joined location, and codes 10 to 12 height, weight and blood
 * type. Every case except 2 ends with countBasicFilled. Unknown codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

final class ProfileMessageHandler extends Handler {
    final Info_WczlActivity info_WczlActivity;

    ProfileMessageHandler(Info_WczlActivity info_WczlActivity) {
        this.info_WczlActivity = info_WczlActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                Info_WczlActivity.applyBirthday(this.info_WczlActivity, msg.obj.toString());
                return;
            case 4:
                // val needs at least six hyphen-separated parts. Odd indices become province, city
                // and county, and even ones are shown, so "A-1-B-2-C-3" stores 1, 2 and 3 and
                // shows "A-B-C". Fewer parts throw ArrayIndexOutOfBoundsException, which is not
                // caught here.
                String val = msg.obj.toString();
                Logger.log(BaseActivity.logTag, "--val--" + val);
                this.info_WczlActivity.nativeProvince = val.split("-")[1];
                this.info_WczlActivity.nativeCity = val.split("-")[3];
                this.info_WczlActivity.nativeCounty = val.split("-")[5];
                this.info_WczlActivity.liveLocationView.setText(String.valueOf(val.split("-")[0]) + "-" + val.split("-")[2] + "-" + val.split("-")[4]);
                this.info_WczlActivity.countBasicFilled();
                return;
            case 10:
                this.info_WczlActivity.heightView.setText(msg.obj.toString());
                this.info_WczlActivity.countBasicFilled();
                return;
            case 11:
                this.info_WczlActivity.weightView.setText(msg.obj.toString());
                this.info_WczlActivity.countBasicFilled();
                return;
            case 12:
                // Appends the blood-type suffix "型", so "A" is shown as "A型".
                this.info_WczlActivity.bloodTypeView.setText(String.valueOf(msg.obj.toString()) + "型");
                this.info_WczlActivity.countBasicFilled();
                return;
            default:
                return;
        }
    }
}
