/*
 * Builds and posts the media-style playback notification for a service. It creates a
 * high-importance channel on API 26 and later, fills the notification from the item's description,
 * and adds previous, play-or-pause and next actions that send media-button intents. On first use
 * it promotes the service to the foreground; afterwards it updates the same notification. The
 * static foregroundStarted flag carries that first-call state between calls, and decodeString
 * supplies the channel, service-name and label strings.
 */
package com.app.music.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.media.session.MediaButtonReceiver;

import com.valdeno.top.application.Application;

public final class PlaybackNotification {

    // Hex-decodes the input and undoes a chained XOR with a fixed key.
    public static String decodeString(String hex) {
        try {
            // Same hex-and-chained-XOR scheme as MediaLoadTask's decoder, but with seed 0x11 and
            // '2' as the mixing byte, so strings made for one decoder do not decode with the
            // other.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            String digits = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                data[i] = (byte) ((digits.indexOf(chars[i * 2]) << 4) | digits.indexOf(chars[i * 2 + 1]));
            }
            byte seed = (byte) 0x11;
            byte prev = (byte) (data[0] ^ seed);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (data[i] ^ prev ^ '2');
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Set once startForeground has run; later calls post with notify under the same id, replacing
     * the shown notification instead of starting the foreground again.
     */
    public static boolean foregroundStarted = false;

    /**
     * Created lazily by getInstance.
     */
    public static PlaybackNotification instance;

    /** The music screen's controller of MediaService's session, set when its browser connects. */
    public MediaControllerCompat controller;

    static {
        decodeString("5c2a3428382e2333292f3d3d3830272f343323243f");
        decodeString("f8441e656f1b44460d794018");
    }

    public static void showNotification(final Service service, final MediaItem item, final int i) {
        Notification notification;
        final MediaDescriptionCompat description = item.getDescription();
        final Application app = Application.instance;
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) service.getSystemService(decodeString("7f33292f3d3d3830272f3433"))).createNotificationChannel(new NotificationChannel(decodeString("5c2a3428382e2333292f3d3d3830272f343323243f"), decodeString("f8441e656f1b44460d794018"), NotificationManager.IMPORTANCE_HIGH));
        }
        // The delete intent sends the stop action (1L) and the first button sends skip-to-previous
        // (16L); visibility 1 is public and priority 1 is high, which matter on devices without
        // channels.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(app, decodeString("5c2a3428382e2333292f3d3d3830272f343323243f")).setContentTitle(description.getTitle()).setContentText(description.getSubtitle()).setLargeIcon(description.getIconBitmap()).setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(app, 1L)).setVisibility(1).setOnlyAlertOnce(true).setCategory(decodeString("622425362d3834")).setPriority(1).addAction(new NotificationCompat.Action.Builder(2131165411, decodeString("f56e005c6e0a5b7d02"), MediaButtonReceiver.buildMediaButtonPendingIntent(app, 16L)).build());
        // While playing (state 3) offer pause, otherwise play.
        builder.addAction((i == 3
                ? new NotificationCompat.Action.Builder(2131165403, decodeString("f74e2a55562f"), MediaButtonReceiver.buildMediaButtonPendingIntent(app, 2L))
                : new NotificationCompat.Action.Builder(2131165404, decodeString("f7460d794018"), MediaButtonReceiver.buildMediaButtonPendingIntent(app, 4L))).build());
        // 32L is skip-to-next; compact-view indices 0, 1 and 2 are the three actions in the order
        // added: previous, play or pause, then next.
        builder.addAction(new NotificationCompat.Action.Builder(2131165410, decodeString("f56e015d6e0a5b7d02"), MediaButtonReceiver.buildMediaButtonPendingIntent(app, 32L)).build()).setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2).setShowCancelButton(true));
        // The app icon stands in when the item has no artwork.
        builder.setSmallIcon(2131623936);
        if (description.getIconBitmap() != null) {
            // When artwork exists, the item's bitmap replaces the default small icon.
            builder.setSmallIcon(IconCompat.createWithBitmap(description.getIconBitmap()));
        }
        // No-clear and foreground-service flags.
        (notification = builder.build()).flags |= 96;
        if (foregroundStarted) {
            final NotificationManager systemService = (NotificationManager) service.getSystemService(decodeString("7f33292f3d3d3830272f3433"));
            systemService.notify(1602965165, notification);
        }
        else {
            // API 29 and later accept the media-playback foreground service type; older versions
            // use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 29) {
                service.startForeground(1602965165, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            }
            else {
                service.startForeground(1602965165, notification);
            }
            // The flag flips only after startForeground returns, so a throwing call leaves it
            // false and the next call tries the foreground start again.
            foregroundStarted = true;
        }
    }

    public static PlaybackNotification getInstance() {
        // The lock ensures only one instance is created across threads; the read after the block
        // returns the instance set inside it.
        synchronized (PlaybackNotification.class) {
            if (PlaybackNotification.instance == null) {
                PlaybackNotification.instance = new PlaybackNotification();
            }
        }
        return PlaybackNotification.instance;
    }
}
