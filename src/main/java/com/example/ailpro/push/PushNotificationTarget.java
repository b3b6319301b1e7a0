/*
 * Receives the bitmap Glide loaded for the current push and turns it into a notification. It fills
 * a custom RemoteViews layout with the push title, text and image, then builds the notification
 * with the service's content intent and a ticker. It posts the notification under the service's
 * fixed id, which replaces any earlier one.
 */
package com.example.ailpro.push;

import android.app.Notification;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.ailpro.R;

final class PushNotificationTarget extends SimpleTarget {
    final BindService service;

    PushNotificationTarget(BindService service) {
        super();
        this.service = service;
    }

    @Override
    public void onResourceReady(Object obj, GlideAnimation animation) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap posts nothing.
        if(bitmap != null) {
            RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.notification_message);
            // This launcher icon is overwritten by the loaded bitmap three lines below.
            views.setImageViewResource(R.id.push_icon, R.drawable.ic_launcher);
            views.setTextViewText(R.id.push_title, service.pushModel.getTitle());
            views.setTextViewText(R.id.push_text, service.pushModel.getContent());
            views.setImageViewBitmap(R.id.push_icon, bitmap);

            service.notificationBuilder = new NotificationCompat.Builder(service);
            service.notificationBuilder.setContent(views)
                    .setContentIntent(service.buildContentIntent())
                    .setWhen(System.currentTimeMillis())
                    .setTicker(service.pushModel.getContent())// 将信息展示到状态栏
                    .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                    .setSmallIcon(R.drawable.ic_launcher);
            Notification mNotification = service.notificationBuilder.build();
            mNotification.contentView = views;
            // Sound is added to the defaults, while the flags are replaced outright so that a tap
            // dismisses the notification.
            mNotification.defaults |= Notification.DEFAULT_SOUND;
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            service.notificationManager.notify(service.notificationId, mNotification);
        }
    }
}
