/*
 * Runs a background service that polls a server for push data and shows each push as a
 * notification. Polling is driven in one of two ways: by a repeating alarm that restarts the
 * service with extra "flags" set to "3", or, once a bound client sends message 1, by a thread that
 * calls fetchPush every interval. fetchPush hands the response to PushCallback, which posts it to
 * resultHandler. That handler saves user info, forwards the raw reply to the client, fills
 * pushModel and calls loadImage, whose Glide target posts the notification. The helper classes
 * read and write this service's fields directly, so pushModel, replyMessenger and userInfo are
 * shared mutable state.
 */
package com.example.ailpro.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.model.PushModel;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;

/**
 * 消息通道
 *
 */
public class BindService extends Service {

    /**
     * Bound client's Messenger, set by message 1; while it is non-null, every poll response is
     * forwarded to it as message 1.
     */
    Messenger replyMessenger = null;
    Messenger messenger  = null;
    /**
     * 15 seconds, used both as the alarm's repeat interval and as the polling thread's sleep
     * between fetches.
     */
    static int pollIntervalMillis = 15 * 1000;
    public NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    /**
     * A fixed id, so each new push notification replaces the previous one instead of stacking.
     */
    int notificationId = 101;

    boolean loading = false;

    /**
     * Static and shared; fetchPush does nothing while it is null, and PushMessageHandler reloads
     * it if it finds it null.
     */
    static UserInfo userInfo;

    /**
     * Handler behind the Messenger returned from onBind; it receives the client's commands.
     */
    private Handler incomingHandler = new ServiceMessageHandler(this);

    /**
     * Last messages value seen; only a change from this value sends the "newmsg.broadcast"
     * broadcast.
     */
    String lastMessages = "";

    /**
     * 轮询定时器
     */
    public static void scheduleAlarm(Context context) {
        try {
            Intent it = new Intent(context, BindService.class);
            // onStartCommand runs fetchPush only when this extra equals "3".
            it.putExtra("flags", "3");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling this
            // again replaces the alarm rather than adding a second one.
            PendingIntent pi = PendingIntent.getService(context, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            // The first trigger is the current time, so one fetch runs at once, then one roughly
            // every 15 seconds.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    pollIntervalMillis, pi);
        } catch (Exception e) {
        }
    }

    /**
     * Latest parsed push; PushMessageHandler must set it before loadImage, because loadImage,
     * buildContentIntent and PushNotificationTarget all read it.
     */
    PushModel pushModel;
    public final void loadImage() {
        // Loads the push image as a bitmap, with the launcher icon as the error drawable;
        // PushNotificationTarget builds the notification once the bitmap is ready.
        Glide.with(getApplicationContext())
                .load(pushModel.getImg())
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .into(new PushNotificationTarget(this));
    }


    /**
     * Chooses what a tap opens. An image value of "1" opens MsgActivity for the push's uid and
     * clears the saved "to_uid" pref. Otherwise, an empty Intent is used if this app's package is
     * the top task, and the app's launch intent if it is not.
     */
    public final PendingIntent buildContentIntent() {
        //构建启动目标界面的intent
        PendingIntent pendingIntent = null;
        if (pushModel.getImg().equals("1")) {
            Intent it = new Intent(BindService.this, MsgActivity.class);
            it.putExtra("toUid", pushModel.getUid());
            PrefsHelper.putStringPref(BindService.this, "to_uid", "");
            //用pendingIntent 包装一下 intent
            pendingIntent = PendingIntent.getActivity(BindService.this, 1, it, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // An empty task list is treated as this app not being on top.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            String topPkgName = tasks.isEmpty() ? "" : tasks.get(0).topActivity.getPackageName();
            if(topPkgName.equals(AppUtils.getAppPackageName(BindService.this))) {
                pendingIntent =  PendingIntent.getActivity(BindService.this, 1, new Intent(), 16);
            } else {
                Intent it = BindService.this.getPackageManager().getLaunchIntentForPackage(BindService.this.getPackageName());
                //用pendingIntent 包装一下 intent
                pendingIntent = PendingIntent.getActivity(BindService.this, 1, it, 16);
            }
        }
        return pendingIntent;
    }

    /**
     * 刷新
     */
    public final void fetchPush() {
        // No session exists yet, so there is nothing to poll.
        if(userInfo == null) return;
        HttpTask httpTask = new HttpTask(new PushCallback(this), this);
        // The session string is appended directly after the query text.
        httpTask.request("https://api.example/index.php?c=Index&a=GetPush" + userInfo.getSession());
    }

    /**
     * Receives each poll result from PushCallback as message 11.
     */
    Handler resultHandler = new PushMessageHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("BindService", "BindService++++++++onBind");
        // Each bind wraps the same incomingHandler in a new Messenger.
        return new Messenger(incomingHandler).getBinder();
    }


    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // onCreate runs before the first onStartCommand, so an alarm-triggered fetchPush sees this
        // value.
        userInfo = UserInfo.getInstance(this);
        super.onCreate();
    }

    /**
     * Set by message 1 when it starts the polling thread; cleared by onDestroy or by message 11.
     * The polling loop checks it only between sleeps, so it stops up to one interval later.
     */
    boolean serviceRunning = false;
    @Override
    public void onDestroy() {
        // Lets the polling thread leave its loop after its current sleep.
        serviceRunning = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent or a missing extra throws here; the catch below swallows it, so no
            // fetch happens.
            String commondStr = intent.getStringExtra("flags");
            if(commondStr.equals("3")){
                fetchPush();
            }
        } catch (Exception e) {
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
