package com.obdavel.utility

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit

class BootCompletedIntentReceiver : BroadcastReceiver(){
    var sv: SharedPreferences? = null
    var DBBackgroundReciver = 1027

    override fun onReceive(context: Context, intent: Intent) {

        if (intent.action == Intent.ACTION_BOOT_COMPLETED || intent.action == QUICKBOOT_POWERON || Intent.ACTION_LOCKED_BOOT_COMPLETED == intent.action) {




            try{

                SharedPref.init( context )
            }catch (e:Exception){
                e.printStackTrace()
            }

            try{


                val track_flag = SharedPref.read("TRACT_FLAG", 1)
                Log.e("11  trck type flag ", "" + track_flag)


                if (track_flag == 2){

                    Log.e("11 in complete ", "" + track_flag)

                } else {

                    var isWorking: Boolean? = null

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        isWorking = (PendingIntent.getBroadcast(context, 0,
                            intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null)
                    }else{
                        PendingIntent.getBroadcast(context, 0,
                            intent, PendingIntent.FLAG_CANCEL_CURRENT)
                    }

                    if(isWorking != true){
                        call_hourly_background(context)
                    }

                }


            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun startLocationService(context: Context){

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, Intent(context, LocationService::class.java))
            } else{
                context.startService(Intent(context, LocationService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun call_hourly_background(context: Context) {
        var scanInterval = SharedPref.read("TrackIntervalInSeconds", "")

        var service_time_in_seconds = 0

        if (scanInterval==null || scanInterval==""){
            service_time_in_seconds = 3600
        }else{
            service_time_in_seconds = scanInterval!!.toInt()
        }


        try {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context.applicationContext, BackgroundReciver::class.java)
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext, DBBackgroundReciver,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            var time_millis: Long = 3600000 //1 hr
            try {
                time_millis = TimeUnit.SECONDS.toMillis(service_time_in_seconds.toLong())

            } catch (e: Exception) {
                e.printStackTrace()
                time_millis = 3600000
            }
            am.setRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()
                        + time_millis, time_millis, pendingIntent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
        private const val QUICKBOOT_POWERON = "android.intent.action.QUICKBOOT_POWERON"
    }
}
