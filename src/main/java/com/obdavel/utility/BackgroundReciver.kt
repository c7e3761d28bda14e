package com.obdavel.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.media.MediaPlayer
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.obdavel.R
import com.obdavel.database.DBHelper
import com.obdavel.volly.VolleySingleton
import im.delight.android.location.SimpleLocation
import java.io.Serializable
import java.util.Locale
import net.sqlcipher.database.SQLiteDatabase
import org.json.JSONObject

class BackgroundReciver :
    BroadcastReceiver(), Serializable {

    external fun stringDB(): String

    private var mStringRequest: StringRequest? = null
    var requestQueue: RequestQueue? = null
    var db: DBHelper? = null
    var vehicle_id = "0"
    var app_id = "0"
    var BackgroundReciver_hourly = 1027
    var latitude = 0.0
    var longitude = 0.0
    var flag_disable = "0"
    var mp: MediaPlayer? = null
    private var location: SimpleLocation? = null

    var str_valuefield: String = ""
    var str_validity: String = ""

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val pref = SecurePreferences(context, "mypreferences", true)
            str_valuefield = pref.getString("Information")!!
            str_validity = pref.getString("Token")!!
            Log.e("11 route Supervisor bg", "Location Recieve " + System.currentTimeMillis())
            try {
                mp = MediaPlayer.create(context, R.raw.no_sound)
                mp?.setVolume(0F, 0F)
                mp?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                SharedPref.init(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            app_id = SharedPref.read("APPID", "")!!
            vehicle_id = SharedPref.read("Vehicle_Id", "0")!!
            flag_disable = SharedPref.read("BLOCK", "0")!!
            if (DBHelper.enableSQLCypher) {
                SQLiteDatabase.loadLibs(context)
            }

            db = DBHelper.getInstance(context, stringDB())

            report_location(context)

            mp!!.stop()
            mp!!.release()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun report_location(context: Context) {
        try {
            latitude = Util.LAST_LATITUDE
            longitude = Util.LAST_LONGITUDE

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            if (latitude <= 0 || longitude <= 0) {
                val gpsTracker = GPSTracker(context)
                latitude = gpsTracker.latitude1
                longitude = gpsTracker.longitude1
                Log.e("Loc1 ", "bg $latitude$longitude")
            }
            if (latitude <= 0 && longitude <= 0) {
                val location = SimpleLocation(context)

                location.beginUpdates()

                latitude = location.latitude
                longitude = location.longitude
                location.endUpdates()

                Log.e("Loc unit  ", "bg $latitude$longitude")

            }


            val address = getStartLocation(latitude, longitude, context)

            val track_flag = SharedPref.read("TRACT_FLAG", 1)
            Log.e("11  trck type flag ", "" + track_flag)


            if (track_flag == 2) {

                Log.e("11 in complete ", "" + track_flag)

            } else {

                val isonline = ApplicationConstants.isNet(context)

                if (flag_disable == "0") {
                    if (latitude > 0 && longitude > 0) {
                        if (isonline) {
                            Log.e("location upload", "" + Util.dateTimeLocation)

                            upload_Location(
                                "" + latitude, "" + longitude, vehicle_id, address, app_id,
                                context, "" + Util.dateTimeLocation
                            )

                        } else {
                            Log.e("location save", "" + Util.dateTimeLocation)

                            db!!.save_location(
                                "0", vehicle_id, "" + latitude, "" + longitude, address, "1",
                                "" + Util.dateTimeLocation, "", "0", "0", app_id, "0", "0"
                            )
                        }
                    }
                } else {
                    db!!.delete_etp()
                }


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getStartLocation(LAT: Double, LNG: Double, context: Context): String {
        var centreName = ""
        try {
            val gcd = Geocoder(context, Locale.getDefault())
            val addresses: List<Address> = gcd.getFromLocation(LAT, LNG, 1)!!
            var loc = ""


            try {
                loc = addresses[0].getAddressLine(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            centreName = loc + "," + addresses[0].locality
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return centreName
    }

    private fun upload_Location(
        lat: String, lng: String, mMachineID: String, startAddress: String, mAppId: String,
        context: Context,
        mDate: String
    ) {
        val mobile = SharedPref.read("MOBILE", "").toString()
        var strURI = ApplicationConstants.base_Url + ApplicationConstants.insertLocationHistory

        if (mobile == "5550100199") {
            strURI = ApplicationConstants.base_Url11 + ApplicationConstants.insertLocationHistory
        }
        mStringRequest =
            object : StringRequest(Request.Method.POST, strURI,
                Response.Listener { response ->
                    try {
                        val jsonObject = JSONObject(response)
                        jsonObject.getString("id")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("except", "" + e)
                    }
                }, Response.ErrorListener { error ->
                    try {
                        error.printStackTrace()
                        db!!.save_location(
                            "0", mMachineID, lat, lng, startAddress, "1", mDate, "", "0", "0", mAppId, "0", "0"
                        )

                        if (error.networkResponse.statusCode == 401) {
                            //Open Login Page
                            Util.sessionExit(context)
                        }

                        Log.e("sup except", "" + error)
                        Log.e("11", "sup Error :" + error)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }) {

                override fun getHeaders(): HashMap<String, String> {

                    val valuefield = try {
                        val util = Util()
                        Util.Encrypt(str_valuefield, util.UtilEncryption()!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val authorization = "Basic " + valuefield
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = authorization
                    headers["Token"] = "" + str_validity
                    
                    return headers
                }

                override fun getParams(): Map<String, String> {
                    val map: MutableMap<String, String> = HashMap()


                    map["VehicleId"] = mMachineID
                    map["Latitude"] = lat
                    map["Longitude"] = lng
                    map["AppId"] = mAppId
                    map["AppDateTime"] =
                        Util.show_date_from_yy(mDate)

                    return map

                }
            }

        mStringRequest!!.retryPolicy = DefaultRetryPolicy(
            0,
            1, 1.0f
        )
        VolleySingleton.getInstance(context)!!.addToRequestQueue(mStringRequest!!)
    }
}
