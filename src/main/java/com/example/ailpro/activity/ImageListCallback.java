/*
 * Turns the user-details reply into Info_DetailsActivity state. It replaces userInfo with a
 * UserInfo built from the raw response, shows the favourite image and closes the loading dialog.
 * It then parses the imgs array into Image objects appended to imageList, and finally sends
 * message 0 to the activity's handler.
 */
package com.example.ailpro.activity;

import android.view.View;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class ImageListCallback implements ResponseCallback {
    final Info_DetailsActivity info_DetailsActivity;

    ImageListCallback(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onResponse(String response) {
        this.info_DetailsActivity.userInfo = new UserInfo(response);
        this.info_DetailsActivity.favoriteImage.setVisibility(View.VISIBLE);
        LoadingDialogHelper.dismissLoading();
        // extraList and photoList start empty again, but imageList is not reset. Images are
        // appended to whatever it already holds.
        this.info_DetailsActivity.extraList = new ArrayList();
        this.info_DetailsActivity.photoList = new ArrayList();
        try {
            JSONObject json = new JSONObject(response);
            // imgs is read as a string and reparsed as an array, and each element is reparsed the
            // same way. Any missing key or parse error ends the loop and skips message 0, leaving
            // the images added so far in imageList.
            JSONArray arr = new JSONArray(json.getString("imgs"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject json_i = new JSONObject(arr.getString(i));
                Image image = new Image();
                image.setId(json_i.getString("id"));
                image.setIshead(json_i.getString("ishead"));
                image.setIscheck(json_i.getString("ischeck"));
                image.setFilename(json_i.getString("filename"));
                this.info_DetailsActivity.imageList.add(image);
            }
            // Sent only after the loop finishes, so the handler sees every parsed image.
            this.info_DetailsActivity.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
