/*
 * Feeds FCMService hand-built RemoteMessages and reads back the notification it posts under id 2,
 * checking its title, channel, tap intent and alert grouping. The message helper builds a
 * notification-style payload from raw gcm.n data keys, and each test adds data keys such as link,
 * channel_name or no_sound.
 */
package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.aldaren.photocollagemaker.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FCMServiceTest {

    private static RemoteMessage.Builder message(String title, String body) {
        // gcm.n.* keys are how a notification payload arrives; getData() leaves them out.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", body);
    }

    /**
     * Each call sets up a new service instance; the lookup by id 2 returns null when nothing was
     * posted, which the blank-body test relies on.
     */
    private static Notification receive(RemoteMessage remoteMessage) {
        Robolectric.setupService(FCMService.class).onMessageReceived(remoteMessage);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(2);
    }

    @Test
    public void messageWithLinkPostsNotificationThatOpensTheLink() {
        Notification n = receive(message("Title", "Body")
                .addData("link", "https://example.com/page").addData("channel_name", "Offers").build());
        assertNotNull(n);
        assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The channel id is the app's default one, while channel_name only sets that channel's
        // visible name, as the next check shows.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id),
                n.getChannelId());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Offers", nm.getNotificationChannel(n.getChannelId()).getName().toString());
        // getSavedIntent returns the intent the PendingIntent wraps, so the tap action can be
        // checked without sending it.
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/page", opened.getDataString());
    }

    @Test
    public void messageWithoutLinkOpensSplashActivity() {
        Notification n = receive(message("Title", "Body").build());
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.aldaren.photocollagemaker.activity.SplashActivity",
                opened.getComponent().getClassName());
    }

    @Test
    public void messageWithNoSoundIsKeptFromAlertingThroughTheChannel() {
        Notification n = receive(message("Title", "Body").addData("no_sound", "true").build());
        // the channel's own sound plays unless only a (never posted) group summary may alert
        assertNotNull(n.getGroup());
        assertEquals(Notification.GROUP_ALERT_SUMMARY, n.getGroupAlertBehavior());
    }

    @Test
    public void messageWithoutBodyPostsNothing() {
        // A body that is only a space is expected to post nothing, so a blank body counts as
        // missing, not just an empty one.
        assertNull(receive(message("Title", " ").build()));
    }
}
