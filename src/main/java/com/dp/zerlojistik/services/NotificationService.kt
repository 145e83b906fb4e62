/*
 * Turns Firebase Cloud Messaging notification payloads into local broadcasts. Each becomes an
 * INTENT_ACTION_CLOUD_MESSAGE intent carrying "title" and "message" extras, which only
 * LocalBroadcastManager receivers in this process see. Messages without a notification part are
 * dropped. New tokens are handed to sendRegistrationToServer.
 */
package com.dp.zerlojistik.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService()
{
    companion object
    {
        const val INTENT_ACTION_CLOUD_MESSAGE = "INTENT_ACTION_CLOUD_MESSAGE"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        if (remoteMessage.notification != null)
        {
            messageToActivity(remoteMessage.notification)
        }
    }

    private fun messageToActivity(notification: RemoteMessage.Notification?)
    {
        if (notification != null)
        {
            val intent = Intent()
            intent.action = INTENT_ACTION_CLOUD_MESSAGE
            // Either extra may be null when the payload has no title or body.
            intent.putExtra("title", notification.title)
            intent.putExtra("message", notification.body)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    override fun onNewToken(token: String)
    {
        sendRegistrationToServer(token)

    }

    fun sendRegistrationToServer(token: String)
    {
    }
}
