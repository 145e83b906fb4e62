/*
 * Starts LocationService on any broadcast, ignoring its action, such as the one LocationService
 * sends from onDestroy. From API 26 it uses startForegroundService, which the service answers by
 * calling startForeground in onCreate.
 */
package com.dp.zerlojistik.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class RestartBackgroundService : BroadcastReceiver()
{
    override fun onReceive(context: Context?, intent: Intent?)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        { context!!.startForegroundService(Intent(context, LocationService::class.java)) }
        else
        { context!!.startService(Intent(context, LocationService::class.java)) }
    }
}
