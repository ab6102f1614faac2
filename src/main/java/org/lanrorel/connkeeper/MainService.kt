/*
 * Runs a foreground service that, once started, turns each settings value from
 * ServerStore.pingRelay into ping work and routes the outcomes to result and error handlers.
 * onCreate publishes the STARTED state, clears the ping history and shows the foreground
 * notification with open and stop actions. ACTION_START builds the reactive chain and ACTION_STOP
 * ends the service. onDestroy disposes the chain and publishes STOPPED, so the store's state
 * follows the service's lifetime.
 */
package org.lanrorel.connkeeper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import app.main.DelayedRequestMapper
import app.main.ErrorLogger
import app.main.PingCommand
import app.main.RequestResultHandler
import app.main.ResultConsumer
import app.main.net.CountingSocketFactory
import app.main.net.DnsResolver
import app.servers.MainPreferences
import app.servers.PingStats
import app.servers.RequestResult
import app.servers.VpnState
import app.servers2.ServerStore
import app.ui.NotificationBuilder

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import timber.log.Timber

class MainService : Service() {

    /**
     * Holds the running ping chain; it is disposed before each new subscription and on destroy, so
     * this service keeps at most one chain alive.
     */
    var subscription: Disposable? = null

    val alphanumericChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    @JvmField val socketFactory = CountingSocketFactory()

    /**
     * Every connection uses socketFactory, and callTimeout caps the whole call at 1000 ms.
     */
    var httpClient: OkHttpClient = OkHttpClient.Builder()
            .socketFactory(socketFactory)
            .dns(DnsResolver())
            .apply { callTimeout(1000, TimeUnit.MILLISECONDS) }
            .build()

    @JvmField val requestResults = mutableListOf<RequestResult>()

    lateinit var notificationsManager: NotificationBuilder

    override fun onCreate() {
        super.onCreate()
        notificationsManager = NotificationBuilder(this)

        AppWidgetManager.getInstance(this)

        // Runs on each creation, so a restarted service starts with empty history.
        ServerStore.stateRelay.accept(VpnState.STARTED)
        ServerStore.historyRelay.accept(PingStats(ArrayList()))

        // Notification channels exist only from API 26, and the notification must be posted on
        // this channel there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name = getString(R.string.notification_channel_name)
            val description = getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel("org.lanrorel.connkeeper.notifications", name, importance)

            channel.description = description

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }

        // The notification's stop action sends ACTION_STOP back to this service
        val stopIntent = Intent(notificationsManager.context, MainService::class.java)
        stopIntent.action = "org.lanrorel.connkeeper.ACTION_STOP"
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras.
        val stopPendingIntent = PendingIntent.getService(notificationsManager.context, 775, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Tapping the notification opens the main screen
        val activityIntent = Intent(notificationsManager.context, MainActivity::class.java)
        val activityPendingIntent = PendingIntent.getActivity(notificationsManager.context, 774, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = notificationsManager.builder
                .setContentIntent(activityPendingIntent)
                .addAction(R.drawable.ic_close_black_24dp, notificationsManager.context.getString(R.string.notification_action_stop), stopPendingIntent)
                .build()

        // Calling this in onCreate puts the service in the foreground before any command is
        // handled.
        startForeground(3422, notification)

    }

    override fun onDestroy() {

        subscription?.dispose()

        stopForeground(true)

        ServerStore.stateRelay.accept(VpnState.STOPPED)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.action?.let {
            Timber.d("Action %s", it)
        }

        when (intent?.action) {

            "org.lanrorel.connkeeper.ACTION_START" -> {
                // Without this, a repeated ACTION_START would stack a second chain.
                subscription?.dispose()
                // switchMap drops the previous inner stream when new preferences arrive; each
                // emitted value goes through PingCommand with this service. Successes go to
                // RequestResultHandler and errors to ErrorLogger, and an error ends the chain.
                subscription = ServerStore.pingRelay
                        .switchMap(DelayedRequestMapper.INSTANCE as Function<MainPreferences, Observable<MainPreferences>>)
                        .map(PingCommand(this))
                        .subscribe(ResultConsumer(RequestResultHandler(this)), ResultConsumer(ErrorLogger.INSTANCE))
            }

            "org.lanrorel.connkeeper.ACTION_STOP" -> {
                // Leads to onDestroy, which disposes the chain and publishes STOPPED.
                stopSelf()
            }
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so ACTION_START subscribes again.
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
