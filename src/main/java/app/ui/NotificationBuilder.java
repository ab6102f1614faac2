package app.ui;

import android.content.Context;

import e.i.b.h_2;

import org.lanrorel.connkeeper.R;

public final class NotificationBuilder {
    public Context context;
    public h_2 builder;

    public NotificationBuilder(Context context) {
        this.context = context;
        // The string is the notification channel id. The texts are read from this context when the
        // object is built, so a later change to the resources is not picked up.
        h_2 notificationBuilder = new h_2(context, "org.lanrorel.connkeeper.notifications");
        notificationBuilder.g = -1;
        notificationBuilder.l.icon = R.drawable.ic_notifications;
        notificationBuilder.d = h_2.b(this.context.getString(R.string.app_name));
        notificationBuilder.e = h_2.b(this.context.getString(R.string.notification_background_text));
        this.builder = notificationBuilder;
    }
}
