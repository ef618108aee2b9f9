/*
 * Turns incoming push messages into local notifications, but only messages whose notification
 * payload has a non-blank title and body. onMessageReceived reads optional data keys for the
 * channel name, a link and silence. It then passes them to showNotification, which picks the tap
 * intent, sets up sound or silent grouping, makes sure the channel exists and posts the
 * notification.
 */
package com.aldaren.photocollagemaker.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.aldaren.photocollagemaker.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.StringUtils;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The defaults apply when the data keys are missing: the channel is named "News", there is
        // no link, and sound is played.
        String title, body, channelName = "News", link = null;
        boolean noSound = false;
        try {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null) {
                return;
            }
            title = notification.getTitle();
            body = notification.getBody();
            if (StringUtils.isBlank(title) || StringUtils.isBlank(body)) {
                return;
            }
            // get extra data
            Map<String, String> data = remoteMessage.getData();
            if (data != null && !data.isEmpty()) {
                String channelNameData = data.get("channel_name");
                if (!StringUtils.isBlank(channelNameData)) {
                    channelName = channelNameData;
                }
                link = data.get("link");
                // parseBoolean is true only for "true", in any case. A missing or other value
                // gives false, so the sound plays.
                noSound = Boolean.parseBoolean(data.get("no_sound"));
            }
            showNotification(title, body, channelName, link, noSound);
        } catch (Exception e) {
            // Failures while handling a message are ignored.
        }
    }

    private void showNotification(String title, String body, String channelName, String link, boolean noSound) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        Intent intent;
        // Only market, http and https links open through ACTION_VIEW. A blank link or any other
        // scheme opens SplashActivity instead.
        if (!StringUtils.isBlank(link) && (link.startsWith("market://") || link.startsWith("http://") || link.startsWith("https://"))) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        // NEW_TASK is needed to start an activity from a service context. SINGLE_TOP reuses an
        // instance that is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String channelId = getString(R.string.default_notification_channel_id);
        // Request code 1 with FLAG_UPDATE_CURRENT means a matching earlier pending intent is
        // updated instead of a new one being made.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setOngoing(false)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        if (!noSound) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Since Oreo the channel decides the sound, so this notification joins a group whose
            // summary alone may alert, which keeps it silent.
            notificationBuilder.setGroup(channelId)
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY);
        }
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id comes from a resource and the name from the message. Creating a channel whose
            // id already exists is allowed, but the importance given here only takes effect the
            // first time.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 2 means each new message replaces any of these notifications that is still
        // shown.
        notificationManager.notify(2, notificationBuilder.build());
    }
}
