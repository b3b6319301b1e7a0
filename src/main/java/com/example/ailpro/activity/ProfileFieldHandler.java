/*
 * Applies picker results to Info_WczlActivity's personal-detail fields. msg.what selects the field
 * and msg.obj carries the chosen text. After each field is set, personalFilledCount runs so the
 * filled count follows every change. Code 3 carries a hyphen-joined area string whose parts are
 * split between a shown text and two stored inputs. Unknown codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

final class ProfileFieldHandler extends Handler {
    final Info_WczlActivity info_WczlActivity;

    ProfileFieldHandler(Info_WczlActivity info_WczlActivity) {
        this.info_WczlActivity = info_WczlActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // The area string needs at least four hyphen-separated parts. Parts 0 and 2 are
                // shown and parts 1 and 3 are stored, so "A-11-B-22" shows "A-B" and stores 11 and
                // 22. Fewer parts throw ArrayIndexOutOfBoundsException, which nothing here
                // catches.
                String area = msg.obj.toString();
                // Logs the activity's liveLocation field, not the incoming area.
                Logger.log(BaseActivity.testTag, "area:--" + this.info_WczlActivity.liveLocation);
                // The result goes to schoolView, a different field from the schoolText that case 6
                // sets.
                this.info_WczlActivity.schoolView.setText(String.valueOf(area.split("-")[0]) + "-" + area.split("-")[2]);
                // These inputs are separate from the nativeProvince and nativeCity fields that
                // ProfileMessageHandler fills.
                this.info_WczlActivity.nativeProvinceInput = area.split("-")[1];
                this.info_WczlActivity.nativeCityInput = area.split("-")[3];
                // Recounting right after each field keeps the count current. Every handled case
                // returns immediately after.
                this.info_WczlActivity.personalFilledCount();
                return;
            case 6:
                // Cases 6 to 16 each copy msg.obj's text into one view, the code being the
                // AttributeWheelDialog type. A null obj throws on toString.
                this.info_WczlActivity.schoolText.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 7:
                this.info_WczlActivity.jobView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 8:
                this.info_WczlActivity.incomeView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 9:
                this.info_WczlActivity.charmView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            // Codes 10 to 12 set different fields here than in ProfileMessageHandler, so a sender
            // must target the right handler.
            case 10:
                this.info_WczlActivity.marriageView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 11:
                this.info_WczlActivity.houseView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 12:
                this.info_WczlActivity.yidiView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 13:
                this.info_WczlActivity.lovesTypeView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 14:
                this.info_WczlActivity.closeView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 15:
                this.info_WczlActivity.liveParentView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            case 16:
                this.info_WczlActivity.kidView.setText(msg.obj.toString());
                this.info_WczlActivity.personalFilledCount();
                return;
            // Any other code is dropped without effect.
            default:
                return;
        }
    }
}
