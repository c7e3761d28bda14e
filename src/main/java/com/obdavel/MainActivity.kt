/*
 * Hosts the main screen: it sets up language, credentials, the encrypted database, in-app updates,
 * location permission, a location service and a repeating background alarm, then shows the
 * vehicle's current invoice. getGeneralData asks the server whether the app is blocked and how
 * often to track, and stores the answer in SharedPref (BLOCK, TRACT_FLAG, TrackIntervalInSeconds)
 * and in flag_disable. onResume reads flag_disable and either loads the invoice from the server
 * through getInvoices, rebuilds it from the local database when offline, or shows the blocked
 * message. Both network calls are asynchronous Volley requests, so their listeners update the
 * views later and may finish in either order. call_hourly_background reads the stored interval, so
 * its alarm period follows the latest general-data response. The sync icon appears only while
 * local location rows wait for upload, and tapping it leads to ActivitySync.
 */
package com.obdavel

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyLog
import com.android.volley.toolbox.StringRequest
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.obdavel.adapter.MyAdapter
import com.obdavel.database.DBHelper
import com.obdavel.syncdata.ActivitySync
import com.obdavel.utility.ApplicationConstants
import com.obdavel.utility.BackgroundReciver
import com.obdavel.utility.LocationService
import com.obdavel.utility.SecurePreferences
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util
import com.obdavel.vehicle_model.DeviceVehicleDetails
import com.obdavel.vehicle_model.ModelLocation
import com.obdavel.volly.VolleySingleton

import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

import net.sqlcipher.database.SQLiteDatabase

import org.json.JSONObject

/**
 * Main activity. It also acts as the click listener for the menu and sync icons and as the
 * navigation drawer's item listener, so onClick and onNavigationItemSelected receive events from
 * views bound in initview.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,NavigationView.OnNavigationItemSelectedListener  {
    var toolbar: Toolbar? = null
    var navigationView: NavigationView? = null
    var drawer: DrawerLayout? = null
    private var navHeader: View? = null
    var img_close: ImageView? = null
    var rv_list: RecyclerView? = null
    var db: DBHelper? = null
    var img_menu: ImageView? = null
    var txt_info: TextView? = null
    var txt_vehicle: TextView? = null
    var mAdapter: MyAdapter? = null
    /**
     * Replaced by a fresh list in getGeneralData, getInvoices and the offline branch of onResume.
     * The server path adds at most one entry; the offline path adds one entry per stored row.
     */
    var vehicle_invoice_details: ArrayList<DeviceVehicleDetails>? = null
    var alertDialogs: AlertDialog? = null
    var alertDialogBuilders: AlertDialog.Builder? = null
    /**
     * Request code of the broadcast PendingIntent that call_hourly_background creates with
     * FLAG_CANCEL_CURRENT and hands to AlarmManager.
     */
    var DBBackgroundReciver = 1027
    /**
     * Request code under which onCreate looks up an existing BackgroundReciver broadcast to decide
     * whether to call call_hourly_background.
     */
    var BackgroundReciver_hourly = 1024

    /**
     * Permissions checked by hasPermissions and requested with request code PERMISSION_ALL when
     * the user accepts the location dialog.
     */
    var LOC_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    var PERMISSION_ALL = 1
    /**
     * Read from SecurePreferences key "Information" and passed through Util.Encrypt to build the
     * Authorization header of getGeneralData.
     */
    var str_valuefield: String? = ""
    /**
     * Read from SecurePreferences key "Token" and sent unchanged as the Token header. getHeaders
     * uses !!, so it must not be null when the request runs.
     */
    var str_validity: String? = ""
    /**
     * Both ids default to "0" when SharedPref has no value; getGeneralData sends them as form
     * fields and getInvoices encrypts them into the JSON body.
     */
    var str_vehicle_id: String? = "0"
    var str_app_id: String? = "0"
    var str_vehicle: String? = ""
    /**
     * Parsed from SharedPref "Loc_setting"; 0 means the location-setting dialog has not been shown
     * yet, and a parse failure also falls back to 0.
     */
    var flag_loc_setting = 0
    /**
     * Refilled on each onResume; only its size is used, to show or hide the sync icon.
     */
    var list_location_for_upload = ArrayList<ModelLocation>()
    /**
     * Shown only by getInvoices and dismissed by the listeners of both network requests.
     * Dismissing a dialog that is not showing has no effect.
     */
    var bar: ProgressDialog? = null
    /**
     * "0" means not blocked. The value is copied from BLOCK in onCreate, and follows it whenever
     * getGeneralData writes BLOCK.
     */
    var flag_disable: String? = "0"
    /**
     * Set by getGeneralData. Both request methods add their requests to a queue fetched again from
     * VolleySingleton with the application context.
     */
    private var mRequestQueue: RequestQueue? = null
    /**
     * Read from SharedPref "MOBILE". When it equals the fixed number compared in getGeneralData
     * and getInvoices, the requests go to the alternative base URLs base_Url11 and base_Url12.
     */
    var str_mob = ""

    //Update inapp
    private val updateAvailable = MutableLiveData<Boolean>().apply { setValue(false) }
    /**
     * lateinit: assigned in onCreate inside a try. checkForUpdate, startForInAppUpdate and the
     * snackbar action read it, so they must run only after that assignment succeeds.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Holds the AppUpdateInfo that checkForUpdate found, so startForInAppUpdate can receive it.
     */
    private var updateInfo: AppUpdateInfo? = null

    companion object {
        /**
         * Static reference to the running activity, set in onCreate. onClick builds the upload
         * dialog and the sync intent from it, so it has to point at a live activity when the sync
         * icon is tapped.
         */
        @SuppressLint("StaticFieldLeak")
        var c: Context? = null

        /**
         * Static reference to the sync icon, bound in initview. onResume shows it only while there
         * are location rows to upload.
         */
        @SuppressLint("StaticFieldLeak")
        var img_sync: ImageView? = null

        // ---------------------- Auto Launch ------------------
        @TargetApi(Build.VERSION_CODES.M)
        private fun autoLaunchVivo(context: Context) {
            // Tries three settings screens one after another, each only when starting the previous
            // one throws, for example ActivityNotFoundException when the component does not exist.
            // A failure of all three is caught, so the caller never sees an exception.
            try {
                val intent2 = Intent()
                intent2.component =
                    ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                    )
                context.startActivity(intent2)
            } catch (e: java.lang.Exception) {
                try {
                    val intent2 = Intent()
                    intent2.component =
                        ComponentName(
                            "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                        )
                    context.startActivity(intent2)
                } catch (e1: java.lang.Exception) {
                    try {
                        val intent3 = Intent()
                        intent3.setClassName(
                            "com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
                        )
                        context.startActivity(intent3)
                    } catch (e2: java.lang.Exception) {
                        e1.printStackTrace()
                    }
                }
            }
        }

    }

    @SuppressLint("SourceLockedOrientationActivity", "BatteryLife")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SharedPref has to be initialised before any read below, because the language, ids and
        // flags all come from it.
        SharedPref.init(this)
        var str_lang = SharedPref.read("LANGUAGE", "en")
        // The language is applied before setContentView, so the inflated layout and every
        // getString call below use the stored locale; the default is "en".
        Util.set_language(this, str_lang)
        setContentView(R.layout.activity_main)
        // Stores the activity in the companion field so onClick can use it later.
        c = this
        // When SQLCipher is enabled, its native libraries must be loaded before DBHelper opens the
        // database; stringDB supplies the second argument of getInstance.
        if (DBHelper.enableSQLCypher) {
            SQLiteDatabase.loadLibs(this)
        }
        db = DBHelper.getInstance(this, stringDB())
        bar = ProgressDialog(this)
        bar!!.setMessage(getString(R.string.str_please_wait))
        bar!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // Credentials for the Authorization and Token headers of getGeneralData come from
        // encrypted preferences, not from SharedPref.
        var sharedPref = SecurePreferences(this, "mypreferences", true)
        str_valuefield = sharedPref.getString("Information")
        str_validity = sharedPref.getString("Token")

        // Inapp Update
        try {
            // Any failure while creating the update manager, registering the listener or checking
            // for an update is swallowed, so the screen still starts without update support.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.registerListener(updateListener)
            checkForUpdate()
        } catch (e: Exception) {
        }

        str_mob = SharedPref.read("MOBILE", "").toString()
        // Views have to be bound before txt_vehicle is used a few lines below and before either
        // network listener touches them.
        initview()
        SharedPref.write("STATUS", "main")
        str_vehicle_id = SharedPref.read("Vehicle_Id", "0")
        str_app_id = SharedPref.read("APPID", "0")
        // Starts from the stored BLOCK value so that onResume, which runs right after onCreate,
        // can show the blocked state before getGeneralData answers.
        flag_disable = SharedPref.read("BLOCK", "0")
        str_vehicle = SharedPref.read("VehicleNo", "")
        // Shows the stored vehicle number. getInvoices hides this text once an invoice is
        // displayed.
        txt_vehicle!!.text =
            getString(R.string.str_vehicle_number) + " : " + str_vehicle

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            // hasPermissions also calls check_all_permission for each granted permission, so the
            // battery-optimisation request and the one-time dialog only start from here once
            // location is already granted.
            if (!hasPermissions(this, *LOC_PERMISSIONS)) {
                var builder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle(getString(R.string.str_alert))
                builder.setMessage(getString(R.string.str_location_msg))
                builder.setCancelable(false)
                // When VerifyOwner.flag_loc equals 1 the user is sent to app settings through
                // showSettingsAlert instead of the runtime prompt. Both branches only start a
                // prompt; this code does not wait for the result.
                builder.setPositiveButton(getString(R.string.str_accept)) { dialog, which ->
                    if (VerifyOwner.flag_loc == 1) {
                        showSettingsAlert()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            LOC_PERMISSIONS,
                            PERMISSION_ALL
                        )
                    }
                }
                // Rejecting only closes the dialog; the location service below is started either
                // way.
                builder.setNegativeButton(getString(R.string.str_reject)) { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }

        // Runs on every creation, whether or not location permission has been granted.
        startLocationService()

        val reciv = Intent(applicationContext, BackgroundReciver::class.java)
        var isWorking: Boolean? = null
        // From Android 12 (S) every PendingIntent must state FLAG_IMMUTABLE or FLAG_MUTABLE. The
        // pre-S branch passes FLAG_NO_CREATE alone, which only looks up an existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent
            // when no matching one exists, so a null result means no broadcast is registered under
            // this request code.
            isWorking = PendingIntent.getBroadcast(this, BackgroundReciver_hourly, reciv, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null
        } else {
            isWorking = PendingIntent.getBroadcast(this, BackgroundReciver_hourly, reciv, PendingIntent.FLAG_NO_CREATE) != null
        }
        // Schedules the repeating alarm only when the lookup found nothing; otherwise the existing
        // schedule is kept.
        if (isWorking == false) {
            call_hourly_background(this)
        }
        // getGeneralData runs only with a network connection; offline, BLOCK and flag_disable keep
        // their stored values.
        if (ApplicationConstants.isNet(this)) {
            getGeneralData()
        } else {
            ApplicationConstants.showInternetToast(this)
        }
    }

    private fun checkForUpdate() {
        // The update check is asynchronous and only a success listener is attached, so a failed
        // check leaves updateAvailable unchanged.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // Checks that the platform will allow the specified type of update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                updateInfo = appUpdateInfo
                updateAvailable.setValue(true)
                // Starts the flexible update flow at once, which first asks the user to accept the
                // download.
                startForInAppUpdate(updateInfo)
            } else {
                updateAvailable.setValue(false)
            }
        }
    }

    /**
     * Registered in onCreate; once a flexible update has finished downloading, the snackbar asks
     * the user to restart.
     */
    private val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the message on screen until the action is tapped. The action calls
     * completeUpdate, which installs the downloaded update and restarts the app. Failures while
     * building the snackbar are swallowed.
     */
    private fun showUpdateSnackbar() {
        try {
            val snackbar = Snackbar.make(
                findViewById<View>(android.R.id.content), "An update downloaded, Please click restart",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setBackgroundTint(Color.parseColor("#000000"))
            snackbar.setTextColor(Color.parseColor("#ffffff"))
            snackbar.setActionTextColor(Color.parseColor("#ffffff"))
            snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
            snackbar.show()   // show snackbar
        } catch (e: Exception) {
        }
    }

    private fun startForInAppUpdate(appUpdateInfo: AppUpdateInfo?) {
        // Start an update.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo!!,
            AppUpdateType.FLEXIBLE,
            this,
            1102)
    }

    /**
     * Asks to ignore battery optimisation when the app is not yet exempt, with request code 1000,
     * and then shows the location-setting dialog once per install on API 24 and above.
     */
    private fun check_all_permission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent()
                val packageName = packageName
                val pm = getSystemService(POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                    // Opens the system dialog for this package only; no result handling for code
                    // 1000 exists in onActivityResult.
                    startActivityForResult(intent, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            try {
                // Missing or non-numeric values give 0, which shows the dialog again.
                flag_loc_setting = Integer.parseInt(SharedPref.read("Loc_setting", "0")!!)
            } catch (e: Exception) {
                e.printStackTrace()
                flag_loc_setting = 0
            }
            // "1" is written right after the dialog is shown, so later calls skip it even if the
            // user never taps the button.
            if (flag_loc_setting == 0) {
                ViewLocationSetting().showDialog(this)
                SharedPref.write("Loc_setting", "1")
            }
        }
    }


    /**
     * Inner class so the button handler can call the activity's private autostart.
     */
    inner class ViewLocationSetting {
        fun showDialog(activity: Activity?) {
            // The !! throws on a null activity; the only caller passes the activity itself.
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so the button is the only way to close it, and tapping it always
            // runs autostart first.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.aled)
            val bt_dilog = dialog.findViewById<Button>(R.id.btn_dialog)
            bt_dilog.setOnClickListener {
                autostart()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Posts VehicleId and appid as form fields with the Authorization and Token headers. The
     * reply's data1[0].IsSuccess decides whether the app is blocked, and
     * data2[0].TrackIntervalInSeconds is stored for call_hourly_background. Whichever branch runs,
     * flag_disable and SharedPref BLOCK are written together, so they stay equal.
     */
    private fun getGeneralData() {
        mRequestQueue = VolleySingleton.getInstance(this).requestQueue
        vehicle_invoice_details = ArrayList()
        var url = ApplicationConstants.base_Url + ApplicationConstants.generalData
        // The fixed mobile number selects base_Url11 instead of base_Url; the path stays
        // generalData.
        if (str_mob.equals("9000000000")) {
            url = ApplicationConstants.base_Url11 + ApplicationConstants.generalData
        }
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url, Response.Listener { res ->
            bar!!.dismiss()
            try {
                Log.e("11 res", res.toString())
                val obj = JSONObject(res)
                // Any missing key or empty array throws JSONException, which the catch turns into
                // a generic error toast without changing the block state.
                val jsonData1 = obj.getJSONArray("data1")
                val rootObject = jsonData1.getJSONObject(0)
                val is_success = rootObject.getString("IsSuccess")

                val jsonData2 = obj.getJSONArray("data2")
                val rootObject2 = jsonData2.getJSONObject(0)
                // Stored before IsSuccess is checked, so a blocked reply still updates the
                // tracking interval.
                var TrackIntervalInSeconds = rootObject2.getString("TrackIntervalInSeconds")
                SharedPref.write("TrackIntervalInSeconds", TrackIntervalInSeconds)
                // Only the exact string "true" unblocks; "True", "1" or anything else takes the
                // blocked branch.
                if (is_success == "true") {
                    img_menu!!.isClickable = true
                    rv_list!!.isEnabled = true
                    rv_list!!.isClickable = true
                    SharedPref.write("BLOCK", "0")
                    flag_disable = "0"
                    // TRACT_FLAG is written as an int: 1 when tracking should run and 2 when it
                    // should not. The invoice paths write the same two values.
                    SharedPref.write("TRACT_FLAG", 1)
                    txt_info!!.visibility = View.GONE
                    rv_list!!.visibility = View.VISIBLE
                } else {
                    rootObject.getString("Msg")
                    txt_info!!.visibility = View.VISIBLE
                    txt_vehicle!!.visibility = View.VISIBLE
                    txt_info!!.setText(R.string.str_app_blocked)
                    img_menu!!.isClickable = false
                    rv_list!!.visibility = View.GONE
                    // In the blocked branch the locally stored invoice data is cleared through
                    // delete_etp, the same call onResume makes when it finds the app blocked.
                    db!!.delete_etp()
                    SharedPref.write("BLOCK", "1")
                    flag_disable = "1"
                    SharedPref.write("TRACT_FLAG", 2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, R.string.str_something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }, Response.ErrorListener { error ->
            try {
                // For timeouts and connection failures Volley leaves networkResponse null; the
                // resulting exception is caught, so only a 401 reply ends the session.
                val response = error.networkResponse
                if (response.statusCode == 401) {
                    Util.sessionExit(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) {
            // If encryption throws, the exception is printed and the request still goes out with
            // whatever encrypted holds.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                var encrypted = ""
                try {
                    encrypted = Util.Encrypt(str_valuefield!!, Util().UtilEncryption()!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val requestId = "Basic $encrypted"
                headers["Authorization"] = requestId
                headers["Token"] = str_validity!!
                return headers
            }
            // No getBody is overridden, so Volley encodes these params as a form body. The "" +
            // prefix turns a null vehicle id into the text "null" instead of throwing.
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["VehicleId"] = "" + str_vehicle_id
                params["appid"] = str_app_id!!
                Log.e("11 url ", "data $params")
                return params
            }
        }
        // 30 s timeout with Volley's default of one retry and backoff multiplier 1, so a second
        // attempt waits 30000 + 30000 × 1 = 60000 ms.
        val socketTimeout = 30000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        stringRequest.setRetryPolicy(policy)
        val requestQueue: RequestQueue = VolleySingleton.getInstance(applicationContext).requestQueue
        requestQueue.add(stringRequest)
    }

    /**
     * Loads the vehicle's invoice. It posts a JSON body of encrypted ids, takes the first entry of
     * responseData.responseData1 and the first entry of responseData.responseData2 for quantities,
     * then stores the invoice locally and shows it. Success, empty and parse-error outcomes each
     * end by writing TRACT_FLAG, while a network error only dismisses the progress dialog.
     */
    private fun getInvoices() {
        bar!!.show()
        vehicle_invoice_details = ArrayList()
        var url: String = ApplicationConstants.base_Url1 + ApplicationConstants.getInvoiceList
        if (str_mob.equals("9000000000")) {
            // Same fixed-number switch as getGeneralData, here selecting base_Url12.
            url = ApplicationConstants.base_Url12 + ApplicationConstants.getInvoiceList
        }
        // toString on a null id yields "null", which is what gets encrypted in that case.
        var a: String = ApplicationConstants.encryption(str_vehicle_id.toString())
        var b: String = ApplicationConstants.encryption(str_app_id.toString())
        val jsonBody = JSONObject()
        try {
            jsonBody.put("a", a)
            jsonBody.put("b", b)
            // "c" is always sent as an empty value.
            jsonBody.put("c", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        Log.e("params is", "" + jsonBody)
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url, Response.Listener { res ->
            bar!!.dismiss()
            Log.e("response is", "" + res)
            try {
                val obj = JSONObject(res)
                val jsonData1 = obj.getJSONObject("responseData")
                val jsonData = jsonData1.getJSONArray("responseData1")

                // An empty responseData1 takes the else branch further down: no invoice is stored
                // or shown and TRACT_FLAG becomes 2.
                if (jsonData.length() > 0) {
                    // Only the first invoice is shown and stored
                    val jobj = jsonData.getJSONObject(0)

                    // getString throws when a key is absent, so every field listed here has to be
                    // present in the reply; otherwise the catch shows the info text.
                    val invoiceno = jobj.getString("invoiceNo")
                    val validfromdatetime = jobj.getString("validfromdate")
                    val validuptodatetime = jobj.getString("validtodate")
                    val plot_Type = jobj.getString("plotType")
                    val quantity = jobj.getString("quantity")
                    val distance = jobj.getString("distance")
                    val destination = jobj.getString("destination")
                    val driver_name = jobj.getString("drivername")
                    val driver_mobileno = jobj.getString("drivermobileno")
                    val owner_name = jobj.getString("name")
                    val owner_mobileno = jobj.getString("ownermobileno")
                    val str_barcode = jobj.getString("barcode")
                    val str_materialtype = jobj.getString("materialType")
                    val str_plotname = jobj.getString("plotName")
                    val str_district = jobj.getString("district")
                    val str_taluka = jobj.getString("taluka")
                    val str_district_entry = jobj.getString("entryPointDistrict")
                    val str_deliever_no = jobj.getString("deliveryChallanNo")
                    val str_miniral_unit = jobj.getString("mineralUnit")
                    val str_schemeType = jobj.getString("schemeType")
                    val str_startlat = jobj.getString("startLatitude")
                    val str_startlong = jobj.getString("startLongitude")
                    val str_endlat = jobj.getString("endLatitude")
                    val str_endlong = jobj.getString("endLongitude")
                    val consumerName = jobj.getString("consumerName")
                    val consumerAddress = jobj.getString("consumerAddress")
                    val str_govSchemeTypeId = jobj.getString("govSchemeTypeId")
                    val orderValidity = jobj.getString("orderValidity")
                    val orderDate = jobj.getString("orderDate")
                    val auctionOrderNo = jobj.getString("auctionOrderNo")
                    val plotOwnerName = jobj.getString("name")
                    val plotOwnerAddress = jobj.getString("address")
                    val vehTypeName = jobj.getString("vehTypeName")
                    val projectName = jobj.getString("projectName")
                    val parentInvoiceDestination = jobj.getString("parentInvoiceDestination")
                    val parentInvoiceNo = jobj.getString("parentInvoiceNo")
                    val parentInvoiceEndDatetime = jobj.getString("parentInvoiceEndDatetime")
                    val parentInvoiceQty = jobj.getString("parentInvoiceQty")
                    val parentInvoiceValidity = jobj.getString("parentInvoiceValidity")
                    val eTPDistrict = jobj.getString("eTPDistrict")
                    // The three quantities stay "0" when responseData2 is empty.
                    var str_totalLifting = "0"
                    var str_inwardQuantity = "0"
                    var str_balenceQuanity = "0"
                    val plot_data = jsonData1.getJSONArray("responseData2")
                    if (plot_data.length() > 0) {
                        val jobj_plot_Material = plot_data.getJSONObject(0)

                        // Plot types "8" and "12" read totalLifting, inwardQty and balanceQty; any
                        // other type, for example "3", reads totalOrderQuantity, liftingQuantity
                        // and remainingQty into the same three locals.
                        if (plot_Type.equals("8") || plot_Type.equals("12")) {
                            str_totalLifting = jobj_plot_Material.getString("totalLifting")
                            str_inwardQuantity = jobj_plot_Material.getString("inwardQty")
                            str_balenceQuanity =
                                jobj_plot_Material.getString("balanceQty")
                        } else {
                            str_totalLifting =
                                jobj_plot_Material.getString("totalOrderQuantity")
                            str_inwardQuantity =
                                jobj_plot_Material.getString("liftingQuantity")
                            str_balenceQuanity =
                                jobj_plot_Material.getString("remainingQty")
                        }
                    }
                    val md = DeviceVehicleDetails()

                    md.destination = destination
                    md.distance = distance
                    md.driverMobileNo = driver_mobileno
                    md.driverName = driver_name
                    md.invoiceNo = invoiceno
                    md.quantity = quantity
                    md.vehicle = str_vehicle
                    md.validityFrom = validfromdatetime
                    md.validityUpto = validuptodatetime
                    md.userMobileNo = owner_mobileno
                    md.userName = owner_name
                    md.barcode = str_barcode
                    md.plotName = str_plotname
                    md.taluka = str_taluka
                    md.district = str_district
                    md.material = str_materialtype
                    md.mineralUnit = str_miniral_unit
                    md.entryPointDistrict = str_district_entry
                    md.deliveryChallanNo = str_deliever_no
                    md.govSchemeTypeId = str_govSchemeTypeId
                    md.schemeType = str_schemeType
                    md.startLatitude = str_startlat
                    md.startLongitude = str_startlong
                    md.endLatitude = str_endlat
                    md.endLongitude = str_endlong
                    md.consumerName = consumerName
                    md.consumerAddress = consumerAddress
                    md.driverName = driver_name
                    md.driverMobileNo = driver_mobileno
                    md.auctionOrderNo = auctionOrderNo
                    md.orderDate = orderDate
                    md.orderValidity = orderValidity
                    md.plotOwnerName = plotOwnerName
                    md.plotOwnerAddress = plotOwnerAddress
                    // The same three values go to different field sets of the model depending on
                    // plot type, but SAVE_INVOICE below stores them in one fixed argument order
                    // whatever the type.
                    if (plot_Type.equals("8") || plot_Type.equals("12")) {
                        md.totalLifting = str_totalLifting
                        md.inwardQty = str_inwardQuantity
                        md.balanceQty = str_balenceQuanity
                    } else {
                        md.totalOrderQuantity = str_totalLifting
                        md.liftingQuantity = str_inwardQuantity
                        md.remainingQty = str_balenceQuanity
                    }
                    md.plotType = plot_Type
                    md.vehTypeName = vehTypeName
                    md.projectName = projectName
                    md.parentInvoiceNo = parentInvoiceNo
                    md.parentInvoiceQty = parentInvoiceQty
                    md.parentInvoiceValidity = parentInvoiceValidity
                    md.parentInvoiceEndDatetime = parentInvoiceEndDatetime
                    md.parentInvoiceDestination = parentInvoiceDestination
                    md.etpDistrict = eTPDistrict
                    // delete_etp runs before SAVE_INVOICE, so whatever it clears is gone before
                    // this invoice is written.
                    db!!.delete_etp()

                    vehicle_invoice_details!!.add(md)
                    db!!.SAVE_INVOICE(
                        invoiceno,
                        validfromdatetime,
                        validuptodatetime,
                        plot_Type,
                        quantity,
                        distance,
                        destination,
                        driver_name,
                        driver_mobileno,
                        owner_name,
                        owner_mobileno,
                        str_vehicle,
                        str_barcode,
                        str_materialtype,
                        str_plotname,
                        str_district,
                        str_taluka,
                        str_district_entry,
                        str_deliever_no,
                        str_miniral_unit,
                        str_schemeType,
                        str_govSchemeTypeId,
                        str_startlat,
                        str_startlong,
                        str_endlat,
                        str_endlong,
                        consumerName,
                        plotOwnerName,
                        plotOwnerAddress,
                        auctionOrderNo,
                        orderDate,
                        vehTypeName,
                        str_totalLifting,
                        str_inwardQuantity,
                        str_balenceQuanity,
                        orderValidity,
                        consumerAddress,
                        projectName,
                        parentInvoiceDestination,
                        parentInvoiceNo,
                        parentInvoiceEndDatetime,
                        parentInvoiceQty,
                        parentInvoiceValidity,
                        eTPDistrict
                    )
                    // A new adapter and layout manager are attached on every successful load, so
                    // the list shows only this response's single invoice.
                    mAdapter = MyAdapter(vehicle_invoice_details!!, applicationContext)
                    rv_list!!.setHasFixedSize(true)
                    rv_list!!.layoutManager = LinearLayoutManager(this)
                    rv_list!!.adapter = mAdapter
                    txt_vehicle!!.visibility = View.GONE
                    mAdapter!!.notifyDataSetChanged()
                    // flag_disable follows BLOCK, so a block that getGeneralData wrote before this
                    // response arrived already counts here.
                    if (flag_disable == "0") {
                        if (vehicle_invoice_details!!.size > 0) {
                            // Each successful load calls call_hourly_background again;
                            // FLAG_CANCEL_CURRENT there replaces the earlier PendingIntent, so the
                            // alarm restarts with the current stored interval.
                            call_hourly_background(this)
                            txt_info!!.visibility = View.GONE
                            rv_list!!.visibility = View.VISIBLE
                            SharedPref.write("TRACT_FLAG", 1)
                        } else {
                            txt_vehicle!!.visibility = View.VISIBLE
                            txt_info!!.visibility = View.VISIBLE
                            rv_list!!.visibility = View.GONE
                            SharedPref.write("TRACT_FLAG", 2)
                        }
                    } else {
                        // Even with an invoice in hand, a blocked state hides the list and sets
                        // TRACT_FLAG 2.
                        rv_list!!.visibility = View.GONE
                        txt_info!!.visibility = View.VISIBLE
                        txt_vehicle!!.visibility = View.VISIBLE
                        SharedPref.write("TRACT_FLAG", 2)
                    }
                } else {
                    txt_info!!.visibility = View.VISIBLE
                    txt_vehicle!!.visibility = View.VISIBLE
                    rv_list!!.visibility = View.GONE
                    SharedPref.write("TRACT_FLAG", 2)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // A parse error is treated like "no invoice": list hidden, info shown, tracking
                // flag 2, and the stored invoice is left as it was.
                txt_info!!.visibility = View.VISIBLE
                txt_vehicle!!.visibility = View.VISIBLE
                rv_list!!.visibility = View.GONE
                SharedPref.write("TRACT_FLAG", 2)
            }
        }, Response.ErrorListener { error ->
            bar!!.dismiss()
            error.printStackTrace()
        }) {
            // Sends the JSON object as UTF-8 bytes; the null check never matches because
            // JSONObject.toString returns a string here.
            override fun getBody(): ByteArray? {
                try {
                    return if (jsonBody.toString() == null) null else jsonBody.toString()
                        .toByteArray(charset("utf-8"))
                } catch (uee: UnsupportedEncodingException) {
                    VolleyLog.wtf(
                        "Unsupported Encoding while trying to get the bytes of %s using %s",
                        jsonBody.toString(),
                        "utf-8"
                    )
                    return null
                }
            }
            override fun getBodyContentType(): String? {
                // Declares the body as JSON so the server does not read it as form data.
                return String.format("application/json; charset=utf-8")
            }
        }
        val socketTimeout = 30000
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        stringRequest.setRetryPolicy(policy)
        val requestQueue: RequestQueue = VolleySingleton.getInstance(applicationContext).requestQueue
        requestQueue.add(stringRequest)
    }

    /**
     * Binds all views and listeners. It must run before any other method here reads a view field,
     * since they all use !!.
     */
    fun initview() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        navigationView = findViewById<NavigationView>(R.id.nav_view)
        navHeader = navigationView!!.getHeaderView(0)
        img_close = navHeader!!.findViewById(R.id.img_close)
        rv_list = findViewById<RecyclerView>(R.id.rv_list)
        navigationView!!.bringToFront()
        navigationView!!.setNavigationItemSelectedListener(this)
        img_menu = findViewById<ImageView>(R.id.img_menu)
        img_sync = findViewById<ImageView>(R.id.img_sync)
        txt_info = findViewById<TextView>(R.id.txt_info)
        txt_vehicle = findViewById<TextView>(R.id.txt_vehicle)
        img_menu!!.setOnClickListener(this)
        img_sync!!.setOnClickListener(this)
        // The close icon sits in the drawer header, so it is looked up on navHeader instead of the
        // activity layout.
        img_close!!.setOnClickListener({
            var drawer: DrawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            drawer.closeDrawer(GravityCompat.START)
        })
    }

    /**
     * The menu icon toggles the drawer. The sync icon asks for confirmation and opens ActivitySync
     * only when a network is present, otherwise it shows the no-internet toast.
     */
    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.img_menu) {
            if (drawer!!.isDrawerOpen(GravityCompat.START)) {
                drawer!!.closeDrawer(GravityCompat.START)
            } else {
                drawer!!.openDrawer(GravityCompat.START)
            }
        } else if (id == R.id.img_sync) {
            // Built from the static activity reference c, which onCreate sets to this activity.
            alertDialogBuilders = AlertDialog.Builder(c)
            alertDialogBuilders!!.setTitle(c!!.resources.getString(R.string.upload))
            alertDialogBuilders!!.setCancelable(true)
            alertDialogBuilders!!.setMessage(
                c!!.resources.getString(R.string.upload_msg))
                .setCancelable(true).setPositiveButton(
                    c!!.resources.getString(R.string.str_ok)
                ) { dialog, which ->
                    dialog.dismiss()
                    if (ApplicationConstants.isNet(c!!)) {
                        startActivity(Intent(c, ActivitySync::class.java))
                    } else {
                        ApplicationConstants.showInternetToast(this)
                    }
                }
            alertDialogBuilders!!.setNegativeButton(resources.getString(R.string.str_cancle))
            { dialog, which ->
                dialog.dismiss()
            }
            alertDialogs = alertDialogBuilders!!.create()
            alertDialogs!!.show()
        }
    }

    /**
     * Returning true marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        displaySelectedScreen(item.itemId)
        return true
    }

    /**
     * Profile and settings each open their own activity with an enter/leave animation; any id
     * closes the drawer afterwards.
     */
    fun displaySelectedScreen(itemId: Int) {
        if (itemId == R.id.nav_profile) {
            val intent = Intent(applicationContext, ProfileActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
        } else if (itemId == R.id.nav_setting) {
            val intent = Intent(applicationContext, SettingsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
        }
        // Looks the drawer up again instead of using the drawer field; both refer to
        // R.id.drawer_layout.
        var drawer: DrawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * Runs after onCreate and on every return to the screen. Online it defers to getInvoices,
     * whose result arrives later; offline it rebuilds the list from the stored invoice rows;
     * blocked it shows the blocked message and clears stored invoices. The sync icon is recomputed
     * in all three cases.
     */
    override fun onResume() {
        if (flag_disable == "0") {
            if (ApplicationConstants.isNet(this)) {
                getInvoices()
            } else {
                // The cursor is closed after the loop and the no-rows branch, and the no-internet
                // toast is shown in both cases.
                var cursor = db!!.fetch_invoice()
                if (cursor.getCount() > 0) {
                    vehicle_invoice_details = ArrayList()
                    while (cursor.moveToNext()) {
                        val inv_no = cursor.getString(cursor.getColumnIndex("InvoiceNo"))
                        // Dates are stored in a database format and converted by
                        // Util.show_date_from_db before display.
                        val validfrom =
                            Util.show_date_from_db(cursor.getString(cursor.getColumnIndex("validfromdate")))
                        val validupto =
                            Util.show_date_from_db(cursor.getString(cursor.getColumnIndex("validuotodate")))
                        // The plot type is read from the column named CheckFlag, which fills
                        // md.plotType below.
                        val plotType = cursor.getString(cursor.getColumnIndex("CheckFlag"))
                        val quantity = cursor.getString(cursor.getColumnIndex("Quantity"))
                        val distance = cursor.getString(cursor.getColumnIndex("Distance"))
                        val destination = cursor.getString(cursor.getColumnIndex("Destination"))
                        val driver_name = cursor.getString(cursor.getColumnIndex("drivername"))
                        val driver_mobile = cursor.getString(cursor.getColumnIndex("drivermobileno"))
                        val owner_name = cursor.getString(cursor.getColumnIndex("ownername"))
                        val owner_mobile = cursor.getString(cursor.getColumnIndex("ownermobileno"))
                        val vehicle_no = cursor.getString(cursor.getColumnIndex("vehical"))
                        val barcode = cursor.getString(cursor.getColumnIndex("barcode"))
                        val str_materialtype = cursor.getString(cursor.getColumnIndex("MaterialType"))
                        val str_plotname = cursor.getString(cursor.getColumnIndex("PlotName"))
                        val str_district = cursor.getString(cursor.getColumnIndex("District"))
                        val str_taluka = cursor.getString(cursor.getColumnIndex("Taluka"))
                        val str_district_entry = cursor.getString(cursor.getColumnIndex("DistrictEntry"))
                        val str_deliver_no = cursor.getString(cursor.getColumnIndex("DeleveryNumber"))
                        val str_miniral_unit = cursor.getString(cursor.getColumnIndex("MaterialUnit"))
                        val str_startlat = cursor.getString(cursor.getColumnIndex("StartLat"))
                        val str_startlong = cursor.getString(cursor.getColumnIndex("StartLong"))
                        val str_endlat = cursor.getString(cursor.getColumnIndex("EndLat"))
                        val str_endlong = cursor.getString(cursor.getColumnIndex("EndLong"))
                        val str_totalLifting = cursor.getString(cursor.getColumnIndex("totalLifting"))
                        val str_inwardQTY = cursor.getString(cursor.getColumnIndex("inwardQty"))
                        val str_balenceQuantity = cursor.getString(cursor.getColumnIndex("balanceQty"))
                        val str_schemeType = cursor.getString(cursor.getColumnIndex("schemeType"))
                        val plotOwnerName = cursor.getString(cursor.getColumnIndex("plotOwnerName"))
                        val plotOwnerAddress = cursor.getString(cursor.getColumnIndex("plotOwnerAddress"))
                        val auctionOrderNumber =
                            cursor.getString(cursor.getColumnIndex("auctionOrderNo"))
                        val orderValidity = cursor.getString(cursor.getColumnIndex("orderValidity"))
                        val orderDate = cursor.getString(cursor.getColumnIndex("orderDate"))
                        val vehTypeName = cursor.getString(cursor.getColumnIndex("vehTypeName"))
                        val projectName = cursor.getString(cursor.getColumnIndex("projectName"))
                        val parentInvoiceDestination =
                            cursor.getString(cursor.getColumnIndex("parentInvoiceDestination"))
                        val parentInvoiceNo = cursor.getString(cursor.getColumnIndex("parentInvoiceNo"))
                        val parentInvoiceEndDatetime =
                            cursor.getString(cursor.getColumnIndex("parentInvoiceEndDatetime"))
                        val parentInvoiceQty = cursor.getString(cursor.getColumnIndex("parentInvoiceQty"))
                        val parentInvoiceValidity =
                            cursor.getString(cursor.getColumnIndex("parentInvoiceValidity"))
                        val eTPDistrict = cursor.getString(cursor.getColumnIndex("eTPDistrict"))
                        val md = DeviceVehicleDetails()

                        md.destination = destination
                        md.distance = distance
                        md.driverMobileNo = driver_mobile
                        md.driverName = driver_name
                        md.invoiceNo = inv_no
                        md.quantity = quantity
                        md.vehicle = vehicle_no
                        md.validityFrom = validfrom
                        md.validityUpto = validupto
                        md.userMobileNo = owner_mobile
                        md.userName = owner_name
                        md.barcode = barcode
                        md.plotName = str_plotname
                        md.taluka = str_taluka
                        md.district = str_district
                        md.material = str_materialtype
                        md.entryPointDistrict = str_district_entry
                        md.deliveryChallanNo = str_deliver_no
                        md.mineralUnit = str_miniral_unit
                        md.startLatitude = str_startlat
                        md.startLongitude = str_startlong
                        md.endLatitude = str_endlat
                        md.endLongitude = str_endlong
                        // Stored rows keep one set of quantity columns, so both the plot-type-8/12
                        // fields and the other fields get the same values; the adapter finds them
                        // whichever set it reads.
                        md.totalLifting = str_totalLifting
                        md.inwardQty = str_inwardQTY
                        md.balanceQty = str_balenceQuantity
                        md.totalOrderQuantity = str_totalLifting
                        md.liftingQuantity = str_inwardQTY
                        md.remainingQty = str_balenceQuantity
                        md.schemeType = str_schemeType
                        md.plotOwnerName = plotOwnerName
                        md.plotOwnerAddress = plotOwnerAddress
                        md.auctionOrderNo = auctionOrderNumber
                        md.orderValidity = orderValidity
                        md.orderDate = orderDate
                        md.projectName = projectName
                        md.vehTypeName = vehTypeName
                        md.parentInvoiceDestination = parentInvoiceDestination
                        md.parentInvoiceQty = parentInvoiceQty
                        md.parentInvoiceNo = parentInvoiceNo
                        md.parentInvoiceEndDatetime = parentInvoiceEndDatetime
                        md.parentInvoiceValidity = parentInvoiceValidity
                        md.etpDistrict = eTPDistrict
                        md.plotType = plotType
                        vehicle_invoice_details!!.add(md)
                        // The adapter is rebuilt inside the loop, so after the last row it holds
                        // every row read.
                        mAdapter = MyAdapter(vehicle_invoice_details!!, applicationContext)
                        rv_list!!.setHasFixedSize(true)
                        rv_list!!.layoutManager = LinearLayoutManager(this)
                        rv_list!!.adapter = mAdapter
                        mAdapter!!.notifyDataSetChanged()
                        // Written once per row; any stored row gives TRACT_FLAG 1.
                        SharedPref.write("TRACT_FLAG", 1)
                    }
                } else {
                    SharedPref.write("TRACT_FLAG", 2)
                    rv_list!!.visibility = View.GONE
                    txt_info!!.visibility = View.VISIBLE
                    txt_vehicle!!.visibility = View.VISIBLE
                    // No stored rows while offline: tracking flag 2, info shown, and delete_etp is
                    // called.
                    db!!.delete_etp()
                }
                cursor.close()
                ApplicationConstants.showInternetToast(this)
            }
        } else {
            // Blocked state, from the stored BLOCK value or a blocked getGeneralData reply; the
            // menu icon stops responding to taps.
            SharedPref.write("TRACT_FLAG", 2)
            txt_info!!.visibility = View.VISIBLE
            txt_vehicle!!.visibility = View.VISIBLE
            txt_info!!.setText(R.string.str_app_blocked)
            img_menu!!.isClickable = false
            rv_list!!.visibility = View.GONE
            db!!.delete_etp()
        }
        // Recomputed on every resume, so the sync icon reflects rows stored while the screen was
        // away.
        list_location_for_upload = db!!.get_location_list_for_upload()
        if (list_location_for_upload.size > 0) {
            img_sync!!.visibility = View.VISIBLE
        } else {
            img_sync!!.visibility = View.GONE
        }
        // super.onResume runs last, after all the view updates above.
        super.onResume()
    }

    /**
     * Native method; its result is the second argument of DBHelper.getInstance in onCreate.
     */
    external fun stringDB(): String?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1101: a RESULT_OK closes the activity, while a cancel or any other result
        // runs checkForUpdate again.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1101) {
            when(resultCode){
                RESULT_OK->{
                    finish()
                }
                RESULT_CANCELED -> {
                    checkForUpdate()
                }
                else -> {
                    checkForUpdate()
                }
            }
        }
    }

    /**
     * Returns false at the first permission not granted. Each granted permission calls
     * check_all_permission, so with one granted location permission it runs once and the result is
     * true. Below API 23 or with a null context it calls check_all_permission once and returns
     * true without checking.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e("perm", "Reject")
                    return false
                } else {
                    Log.e("perm", "accept")
                    check_all_permission()
                }
            }
        } else {
            check_all_permission()
        }
        return true
    }

    /**
     * Not cancelable and has only a Settings button, which opens this app's details page in system
     * settings so the user can enable location there.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        alertDialog.setTitle("App settings")
        alertDialog.setCancelable(false)
        alertDialog.setMessage("Please go to <<Permissions>> & turn on <<Location>> Permissions")
        alertDialog.setPositiveButton("Settings") { dialog, which ->
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        alertDialog.show()
    }

    /**
     * From API 26 the service is started as a foreground service, which must then call
     * startForeground promptly. Any exception while starting, for example a start blocked by
     * background limits, is printed and ignored.
     */
    private fun startLocationService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
            } else{
                startService(Intent(this, LocationService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules BackgroundReciver broadcasts with a period taken from TrackIntervalInSeconds, or
     * 3600 s when none is stored. A stored "300" gives 300000 ms: the first broadcast comes 300000
     * ms after now on the elapsed-time clock and repeats every 300000 ms.
     */
    fun call_hourly_background(context: Context) {
        var trackinveral =
            SharedPref.read("TrackIntervalInSeconds", "")
        var service_time_in_seconds = 3600
        if (trackinveral != null && trackinveral != "") {
            service_time_in_seconds = trackinveral.toInt()
        }

        try {
            val service =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val i = Intent(
                context.applicationContext,
                BackgroundReciver::class.java
            )
            // Lets the broadcast reach the app even while it is in the stopped state.
            i.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            var pIntent: PendingIntent? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code and
                // intent, so calling this again replaces the schedule instead of adding a second
                // one.
                pIntent = PendingIntent.getBroadcast(
                    context,
                    DBBackgroundReciver,
                    i,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pIntent =
                    PendingIntent.getBroadcast(
                        context,
                        DBBackgroundReciver,
                        i,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
            }
            // Starts at one hour (3600000 ms). The conversion below replaces it with the stored
            // interval in milliseconds, or the same hour when none is stored.
            var time_millis: Long = 3600000
            try {
                time_millis =
                    TimeUnit.SECONDS.toMillis(service_time_in_seconds.toLong())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // ELAPSED_REALTIME does not wake the device; a broadcast due during sleep is delivered
            // when the device next wakes. From API 19 repeating alarms are inexact, so the actual
            // spacing may drift.
            service.setRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + time_millis,
                time_millis,
                pIntent
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a brand-specific autostart or battery settings screen, matching Build.BRAND without
     * regard to case. Brands not listed do nothing, and any exception such as a missing activity
     * is printed instead of crashing. It is called from the location-setting dialog's button.
     */
    private fun autostart() {
        val brand = Build.BRAND
        try {
            if (brand.equals("samsung", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.samsung.android.lool",
                        "com.samsung.android.sm.ui.battery.BatteryActivity"
                    )
            } else if (brand.equals("xiaomi", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                startActivity(intent)
            } else if (brand.equals("Letv", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"
                    )
                startActivity(intent)
            } else if (brand.equals("Honor", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )
                startActivity(intent)
            } else if (brand.equals("OPPO", true)) {
                // One brand has several possible screens, tried in order by initOPPO.
                initOPPO()
            } else if (brand.equals("vivo", true)) {
                // Uses the companion function, which does its own fallback attempts.
                autoLaunchVivo(this)
            } else if (brand.equals("asus", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.asus.mobilemanager",
                        "com.asus.mobilemanager.powersaver.PowerSaverSettings"
                    )
                startActivity(intent)
            } else if (brand.equals("nokia", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.evenwell.powersaving.g3",
                        "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"
                    )
                startActivity(intent)
            } else if (brand.equals("huawei", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )
                startActivity(intent)
            } else if (brand.equals("oneplus", true)) {
                val intent = Intent()
                intent.component =
                    ComponentName(
                        "com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
                    )
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tries three screens in turn, each with its own intent action and component, moving on only
     * when starting the previous one throws. Every failure is printed, and nothing propagates to
     * autostart.
     */
    private fun initOPPO() {
        try {
            val intent3 = Intent("android.intent.action.MAIN")
            intent3.component = ComponentName(
                "com.oppo.safe",
                "com.oppo.safe.permission.floatwindow.FloatWindowListActivity"
            )
            startActivity(intent3)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            try {
                val intent3 = Intent("action.coloros.safecenter.FloatWindowListActivity")
                intent3.component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"
                )
                startActivity(intent3)
            } catch (e1: java.lang.Exception) {
                e1.printStackTrace()

                try {
                    val intent3 = Intent("com.coloros.safecenter")
                    intent3.component = ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"
                    )
                    startActivity(intent3)
                } catch (e2: java.lang.Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }
}
