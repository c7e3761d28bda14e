/*
 * Shows a settings screen whose three cards open the language screen, open the privacy policy
 * screen, or ask to log out. onCreate applies the stored language before inflating the layout. It
 * then loads the credential values from SecurePreferences and the app and vehicle ids from
 * SharedPref into fields. A confirmed logout with a connection shows the progress dialog and calls
 * logout, which posts those fields through the shared Volley queue. Only a JSON reply whose id is
 * "1" cancels the background alarm and hands off to Util.log_out; every reply or failure dismisses
 * the dialog first.
 */
package com.obdavel

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.obdavel.database.DBHelper
import com.obdavel.utility.ApplicationConstants
import com.obdavel.utility.BackgroundReciver
import com.obdavel.utility.SecurePreferences
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util
import com.obdavel.volly.VolleySingleton
import org.json.JSONObject
import java.util.HashMap

/**
 * The public get/set pairs expose each private field; setting one before the logout request is
 * sent changes what that request carries.
 */
class SettingsActivity : AppCompatActivity() {

    private var lnr_logout: CardView? = null
    private var lnr_language: CardView? = null
    private var lnrPrivacyPolicy: CardView? = null
    private var db: DBHelper? = null
    private var str_valuefield: String? = ""
    private var str_validity: String? = ""
    private var bar: ProgressDialog? = null
    private  var str_vehicle_id:String?="0"
    private  var str_app_id:String?="0"
    private var mRequestQueue: RequestQueue? = null
    /**
     * Request code of the BackgroundReciver broadcast; logout rebuilds its PendingIntent with this
     * code to cancel the alarm, so it has to equal the code the alarm was scheduled with.
     */
    private var DBBackgroundReciver = 1027

    /**
     * Implemented in native code rather than Kotlin; the library that provides it has to be loaded
     * before a call.
     */
    external fun stringDB(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPref.init(this)
        // The language is applied before setContentView so the inflated layout and later getString
        // lookups use it; "en" is the fallback when nothing is stored.
        var language= SharedPref.read("LANGUAGE", "en")
        Util.set_language(this, language)
        setContentView(R.layout.activity_settings)
        // Information and Token from these encrypted preferences become the Authorization and
        // Token headers of the logout request.
        var preferences = SecurePreferences(this, "mypreferences", true)
        str_valuefield = preferences.getString("Information")
        str_validity = preferences.getString("Token")
        bar = ProgressDialog(this)
        bar!!.setMessage(getString(R.string.str_please_wait))
        bar!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        str_app_id = SharedPref.read("APPID", "0")
        // The app id falls back to "0" but the vehicle id to an empty string; both are posted as
        // they are.
        str_vehicle_id  = SharedPref.read("Vehicle_Id", "")
        lnrPrivacyPolicy = findViewById<CardView>(R.id.lnrPrivacy)
        lnr_language=findViewById<CardView>(R.id.lnr_language)
        lnr_logout=findViewById<CardView>(R.id.lnr_logout)
        var toolbar: Toolbar =findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // navigationIcon is non-null here because setDisplayHomeAsUpEnabled(true) above installed
        // the up arrow, so this must stay after that call.
        val upArrow: Drawable = toolbar.navigationIcon!!
        // SRC_ATOP keeps the arrow's shape and paints it in the blue color.
        upArrow.colorFilter =PorterDuffColorFilter(resources.getColor(R.color.blue),  PorterDuff.Mode.SRC_ATOP)

        lnr_language!!.setOnClickListener {
            val intent = Intent(applicationContext, LanguageSetting::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
        }
        lnrPrivacyPolicy!!.setOnClickListener {
            val intent = Intent(applicationContext, PrivacyPolicy::class.java)


            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
        }
        lnr_logout!!.setOnClickListener {
            // Reapplied so the dialog's title, message and button texts resolve in the stored
            // language.
            var language= SharedPref.read("LANGUAGE", "en")
            Util.set_language(this, language)
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setTitle(resources.getString(R.string.str_logout))
            builder.setMessage(resources.getString(R.string.str_do_u_want_logout))
            builder.setPositiveButton(
                resources.getString(R.string.str_yes)
            ) { dialogInterface, i ->
                if(ApplicationConstants.isNet(this)) {
                    bar!!.show()
                    logout()
                }
                else {
                    ApplicationConstants.showInternetToast(this)
                }
            }
            // The empty listener only lets "No" close the dialog.
            builder.setNegativeButton(
                getString(R.string.str_no),
                DialogInterface.OnClickListener { dialog, which -> })
            builder.show()

        }

    }
    fun getDBBackgroundReciver(): Int {
        return DBBackgroundReciver
    }

    fun setDBBackgroundReciver(DBBackgroundReciver: Int) {
        this.DBBackgroundReciver = DBBackgroundReciver
    }

    fun getStr_app_id(): String? {
        return str_app_id
    }

    fun setStr_app_id(Str_app_id: String?) {
        this.str_app_id = Str_app_id
    }

    fun getStr_vehicle_id(): String? {
        return str_vehicle_id
    }

    fun setStr_vehicle_id(Str_vehicle_id: String?) {
        this.str_vehicle_id = Str_vehicle_id
    }


    fun getDb(): DBHelper? {
        return db
    }

    fun setDb(db: DBHelper?) {
        this.db = db
    }

    fun getStr_valuefield(): String? {
        return str_valuefield
    }
    fun setStr_valuefield(Str_valuefield: String?) {
        this.str_valuefield = Str_valuefield
    }
    fun getStr_validity(): String? {
        return str_validity
    }

    fun setStr_validity(Str_validity: String?) {
        this.str_validity = Str_validity
    }

    fun getBar(): ProgressDialog? {
        return bar
    }

    fun setBar(bar: ProgressDialog?) {
        this.bar = bar
    }

    fun getLnr_logout(): CardView? {
        return lnr_logout
    }

    fun setLnr_logout(lnr_logout: CardView?) {
        this.lnr_logout = lnr_logout
    }
    fun getLnrPrivacyPolicy(): CardView? {
        return lnrPrivacyPolicy
    }

    fun setLnrPrivacyPolicy(lnrPrivacyPolicy: CardView?) {
        this.lnrPrivacyPolicy = lnrPrivacyPolicy
    }

    fun getLnr_language(): CardView? {
        return lnr_language
    }

    fun setLnr_language(lnr_language: CardView?) {
        this.lnr_language = lnr_language
    }

    private fun logout(){
        var mSendStatusURL = ""
        // The path from ApplicationConstants.logout is appended to one of two base URLs.
        var mSendStatusURL1 = ApplicationConstants.logout
        // One designated mobile number is served by the alternate base URL
        if (SharedPref.read("MOBILE","").toString()=="5550100100"){
            mSendStatusURL = ApplicationConstants.base_Url11 + mSendStatusURL1
        }else{
            mSendStatusURL = ApplicationConstants.base_Url + mSendStatusURL1
        }

        mRequestQueue = VolleySingleton.getInstance(this).requestQueue
        // A POST, so the map from getParams is sent as a form-encoded body.
        val stringRequest: StringRequest = object : StringRequest(Method.POST, mSendStatusURL,
            Response.Listener { response ->
                bar!!.dismiss()
                try {

                    // A body that is not JSON, or one without an id key, throws here and lands in
                    // the catch, which shows the generic error toast.
                    val jobject = JSONObject(response)

                    var sta = jobject.getString("id")
                    // Any other id leaves the user logged in with no message.
                    if (sta.equals("1")) {
                        val am = getApplicationContext().getSystemService(ALARM_SERVICE) as AlarmManager
                        val intent = Intent(getApplicationContext(), BackgroundReciver::class.java)
                        // AlarmManager.cancel matches alarms by PendingIntent identity, so the
                        // same request code and BackgroundReciver intent are rebuilt; from API 31
                        // (VERSION_CODES.S) a mutability flag is required, hence FLAG_IMMUTABLE
                        // there.
                        am.cancel(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(getApplicationContext(), DBBackgroundReciver, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getBroadcast(
                                getApplicationContext(),
                                DBBackgroundReciver,
                                intent,
                                PendingIntent.FLAG_CANCEL_CURRENT
                            )
                        )
                        Util.log_out(this)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, R.string.str_something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { error ->
                bar!!.dismiss()
                // Network errors, and timeouts once the single retry is used up, end here.
                Toast.makeText(this, R.string.str_something_went_wrong, Toast.LENGTH_SHORT).show()
            }) {
            // Volley calls getHeaders and getParams when it sends the request, so they read the
            // fields at that moment. If encryption throws, the header stays "Basic " with nothing
            // after it.
            override fun getHeaders(): MutableMap<String, String> {
                var authorization:String = "Basic ";
                try {
                    var util = Util()
                    var key = util.UtilEncryption()
                    var valuefield = Util.Encrypt(str_valuefield!!,key!!)
                    authorization = authorization + valuefield
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = authorization
                params["Token"] = str_validity!!

                return params
            }

            // Sent as the form-encoded POST body.
            override fun getParams(): MutableMap<String, String> {
                val para = HashMap<String, String>()
                para["VehicleId"] = str_vehicle_id!!
                para["AppId"] = str_app_id!!

                return para
            }
        }


        // A 30000 ms first timeout, one retry and multiplier 1.0 give the retry a timeout of 30000
        // + 30000 × 1.0 = 60000 ms.
        stringRequest.retryPolicy =
            DefaultRetryPolicy(
                30000,
                1,
                1.0f
            )
        val requestQueue = VolleySingleton.getInstance(applicationContext).requestQueue
        requestQueue.add(stringRequest)
    }

    /**
     * The toolbar up arrow acts as the back button and returns to whatever screen lies below.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onNavigateUp(): Boolean {
        return super.onNavigateUp()
    }
}
