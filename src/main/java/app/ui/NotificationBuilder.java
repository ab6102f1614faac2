/*
 * Prepares a low-priority NotificationCompat builder that carries the notification icon, the app
 * name as its title and a fixed background text, ready for a caller to adjust or build.
 */
package app.ui;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import org.lanrorel.connkeeper.R;

public final class NotificationBuilder {
    public Context context;
    public NotificationCompat.Builder builder;

    public NotificationBuilder(Context context) {
        this.context = context;
        // On Android 8.0 and later this channel id has to match a channel registered with the
        // NotificationManager, or the notification is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "org.lanrorel.connkeeper.notifications");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        notificationBuilder.setSmallIcon(R.drawable.ic_notifications);
        notificationBuilder.setContentTitle(this.context.getString(R.string.app_name));
        notificationBuilder.setContentText(this.context.getString(R.string.notification_background_text));
        this.builder = notificationBuilder;
    }
}
