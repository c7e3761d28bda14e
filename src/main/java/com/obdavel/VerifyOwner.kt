/*
 * Signs a vehicle owner in with a mobile number and a five-digit one-time key. The get-key button
 * posts the number through Volley, saves the vehicle id the reply returns and reveals five
 * one-character fields whose watchers move focus along; the sign-in button joins them and Login
 * posts id, key, registration id and app version. A successful login saves owner details in
 * SharedPref and a key-derived value and token in SecurePreferences, then opens MainActivity.
 * Requests read str_mob, str_uid and str_key in getParams, so these fields must be set before
 * queuing. A first run without a saved language shows consent, permission and language dialogs.
 */
package com.obdavel

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.obdavel.utility.ApplicationConstants
import com.obdavel.utility.SecurePreferences
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util
import com.obdavel.volly.VolleySingleton
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class VerifyOwner : AppCompatActivity() {
    /**
     * Request code passed to requestPermissions by runtimeAskPermission;
     * onRequestPermissionsResult matches 124 to judge the three permissions it asks for.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124
    /**
     * Shared spinner: built in onCreate, shown by get_key and Login and dismissed by their
     * listeners. The first showDialog call for an id reaches onCreateDialog, which assigns a new
     * dialog here, so after a resend this field refers to the resend spinner.
     */
    var bar: ProgressDialog? = null
    /**
     * Mobile number, loaded from SharedPref "MOBILE" in onCreate and overwritten, trimmed, by the
     * get-key and sign-in clicks. It picks the endpoint and is the only form field of the key
     * requests.
     */
    var str_mob: String? = null
    var edt_mob: EditText? = null
    /**
     * First of the five key fields; their texts are joined in order, etnum1 to etnum5, to form
     * str_key.
     */
    var etnum1: EditText? = null
    var etnum2: EditText? = null
    var etnum3: EditText? = null
    var etnum4: EditText? = null
    var etnum5: EditText? = null
    var token_no = ""

    /**
     * Outcome code set while a response is parsed and read at the end of the same listener. Its
     * meaning depends on the listener: in Login 1 is success and 2 a wrong key; in resend 1 is a
     * sent key; 0 leads to the generic error toast in both.
     */
    var problem: Int = 0
    /**
     * Set to 1 whenever the key-entry section is shown or a resend succeeds.
     */
    var flag_login: Int = 0
    var btn_otp: Button? = null
    /**
     * Counts taps on the resend link, incremented before the network check, so taps made offline
     * count too.
     */
    var resend_flag: Int = 0
    /**
     * Counts successful resends only. Once it passes 3 the link is hidden with GONE and
     * ResendTimer.onFinish no longer shows it again.
     */
    var callresend: Int = 0
    /**
     * App versionName, read in onCreate and again in Login; LoginRequest applies !! to it, so it
     * must be non-null when Volley builds the body.
     */
    var version: String? = null
    /**
     * The joined key from the five fields; sent as Token and also appended after a colon to
     * stringStart() for the stored Information value.
     */
    var str_key: String? = null
    /**
     * Holds either a vehicle id or a server status text, both taken from the "id" field of a key
     * reply; onCreate restores it from SharedPref "Vehicle_Id".
     */
    var str_uid: String? = ""
    var txt_resend: TextView? = null
    var img_logo: ImageView? = null
    var lnr_password: LinearLayout? = null
    var lnr_lgoin: LinearLayout? = null
    /**
     * Loaded from SecurePreferences "Information" in onCreate, the same entry Login writes after a
     * successful sign-in.
     */
    var str_valuefield: String? = ""
    /**
     * Registration id; starts as an empty string, so the first sign-in tap calls CallGCM to load
     * it from the "REG" preferences before Login.
     */
    var RegID: String? = ""
    private var mRequestQueue: RequestQueue? = null

    /**
     * Digits of the five fields joined in order, rebuilt on each sign-in tap.
     */
    var concatOtp = ""
    /**
     * Text taken from the clipboard by the paste menu item.
     */
    var str_pasted_otp = ""
    /**
     * Set false while the resend click clears the fields so the watchers of etnum2 to etnum5 skip
     * their focus moves; etnum1's watcher does not read it but acts only on non-empty text.
     */
    var changevalue = true

    var language: String? = ""
    var _loginButton: Button? = null

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    external fun stringStart(): String

    /**
     * POST whose only form field is Mobileno; Volley calls getParams when it builds the body, so
     * the value sent is str_mob at that moment, not when the request was created.
     */
    inner class GetKeyRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) :
        StringRequest(Request.Method.POST, url, listener, errorListener) {
        @Throws(AuthFailureError::class)
        override fun getParams(): Map<String, String> {

            val params = HashMap<String, String>()
            // Kotlin's toString on a null String? returns the text "null", so a missing number is
            // sent as that word rather than failing.
            params.put("Mobileno", str_mob.toString())
            return params
        }
    }

    /**
     * Error path of get_key: hides the spinner and shows a generic toast; the try keeps a failure
     * here from escaping into Volley's delivery.
     */
    inner class GetKeyErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            try {

                bar!!.dismiss()
                Util.ShortToast(this@VerifyOwner, getString(R.string.str_something_went_wrong))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Error path of Login, same handling as the get-key error listener.
     */
    inner class LoginErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            try {
                bar!!.dismiss()
                Util.ShortToast(this@VerifyOwner, getString(R.string.str_something_went_wrong))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Sign-in POST; Capacity and Vehicletypeid are always sent as "0", the other fields come from
     * activity state.
     */
    inner class LoginRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) :
        StringRequest(Request.Method.POST, url, listener, errorListener) {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): Map<String, String> {
            // Returns an empty map, so no extra headers are added to the request.
            val params = HashMap<String, String>()
            return params
        }

        @Throws(AuthFailureError::class)
        override fun getParams(): Map<String, String> {

            val params = HashMap<String, String>()
            // Each !! requires its field to be non-null when Volley builds the body: str_uid comes
            // from the key reply or SharedPref, str_key from the sign-in tap, RegID from CallGCM
            // or its initial empty string.
            params.put("Vehicleid", str_uid!!)
            params.put("Token", str_key!!)
            params.put("Capacity", "0")
            params.put("Registrationid", RegID!!)
            params.put("Host", ApplicationConstants.hostname)
            params.put("Version", version!!)
            params.put("Vehicletypeid", "0")
            return params
        }
    }

    // Adds the permission to the list when it is not granted; false when no rationale should be shown
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        // Returns true when the permission is granted or the system says a rationale should be
        // shown; false only when it is missing and no rationale applies, which also holds before
        // the first request and after "never ask again".
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission))
                return false
        }
        return true
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun runtimeAskPermission() {
        // Fills permissionsList with every missing permission and permissionsNeeded with the label
        // of each one that gets false from addPermission. Example: location missing without
        // rationale, the other two granted, gives ["ACCESS_FINE_LOCATION"] and ["GPS"]. When
        // nothing is missing neither branch runs and no request is made, so
        // onRequestPermissionsResult is not reached from here.
        var permissionsNeeded = ArrayList<String>()
        val permissionsList = ArrayList<String>()


        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("GPS")
        if (!addPermission(permissionsList, Manifest.permission.INTERNET))
            permissionsNeeded.add("Internet")
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE))
            permissionsNeeded.add("Wifi")

        if (permissionsList.size > 0) {
            if (permissionsNeeded.size > 0) {
                // Need Rationale
                var message = "You need to grant access to " + permissionsNeeded[0]
                // Joins the labels after the first with ", " and a trailing space; ["GPS", "Wifi"]
                // gives "You need to grant access to GPS, Wifi ".
                for (i in 1 until permissionsNeeded.size)
                    message = message + ", " + permissionsNeeded[i] + " "
                // The dialog has only an OK button and cannot be cancelled, so the request is made
                // only after the user taps OK.
                showMessageOKCancel(message,
                    DialogInterface.OnClickListener { dialog, which ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissionsList.toTypedArray(), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
                        }
                    })
                return
            }
            // Reached when every missing permission has a rationale to show; the request is then
            // made at once without the message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionsList.toTypedArray(), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
            }
            return
        }
    }

    /**
     * Non-cancellable platform dialog with a single positive button that runs the given listener.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        android.app.AlertDialog.Builder(this).setCancelable(false).setMessage(message).setPositiveButton(resources.getString(R.string.str_ok), okListener)
            .create()
            .show()
    }

    /**
     * Loads "regId" from the private "REG" preferences into RegID; with no stored value the
     * getString default keeps it as an empty string, and the final !! requires the result to be
     * non-null.
     */
    fun CallGCM() {
        val prefs = applicationContext.getSharedPreferences("REG", Context.MODE_PRIVATE)
        RegID = prefs.getString("regId", "")
        // A stored registration id is required here
        RegID!!
    }

    /**
     * Used by the locked-app dialog in get_key: opens the home screen in a new task, leaving this
     * activity behind it.
     */
    inner class GetKeyDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        }
    }

    /**
     * Posts the sign-in request; the reply must be an object whose "data1" array holds at least
     * one object with "Column1". Column1 "1" means a wrong key, "2" locks the form, "3" and "401"
     * are handled in place, and any other value leads to reading the vehicle and owner details.
     */
    private fun Login() {
        var Url = ApplicationConstants.base_Url + ApplicationConstants.loginA
        // That one fixed mobile number is sent to base_Url11 instead of base_Url; get_key and
        // resend make the same choice.
        if (str_mob == "9999900000") {
            Url = ApplicationConstants.base_Url11 + ApplicationConstants.loginA
        }
        mRequestQueue = VolleySingleton.getInstance(this@VerifyOwner).requestQueue
        try {
            // Read again here so the Version field carries the current versionName even if
            // onCreate's lookup failed; a failure is only logged.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Shown before queuing; the success and error listeners both dismiss it.
        bar!!.show()
        val stringRequest2 = LoginRequest(Url, Response.Listener { response ->
            bar!!.dismiss()
            // Reset so a value left by an earlier reply cannot decide this one's outcome.
            problem = 0
            try {
                val jobj = JSONObject(response)
                // getJSONArray, getJSONObject and getString throw JSONException for a missing key
                // or empty array; the catch below then sets problem to 0 and the generic toast
                // appears.
                var jsonArry = jobj.getJSONArray("data1")
                var obj = jsonArry.getJSONObject(0)
                val LoginStatus = obj.getString("Column1")
                if (LoginStatus == "1") {
                    problem = 2
                } else if (LoginStatus == "2") {
                    // Status "2": clears the mobile number, disables sign-in and all key fields,
                    // and shows a dialog whose OK sends the user to the home screen; the fields
                    // stay disabled until the activity is created again.
                    edt_mob!!.setText("")
                    _loginButton!!.setEnabled(false)
                    etnum1!!.setEnabled(false)
                    etnum2!!.setEnabled(false)
                    etnum3!!.setEnabled(false)
                    etnum4!!.setEnabled(false)
                    etnum5!!.setEnabled(false)
                    val s = SpannableString("OK")
                    s.setSpan(ForegroundColorSpan(resources.getColor(R.color.black)), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // set color
                    val dialogBuilder = AlertDialog.Builder(this@VerifyOwner, R.style.AppCompatAlertDialogStyle)
                    dialogBuilder.setMessage(getString(R.string.str_3_times_wrong_key))
                    dialogBuilder.setPositiveButton(s, DialogInterface.OnClickListener { dialog, whichButton ->
                        val startMain = Intent(Intent.ACTION_MAIN)
                        startMain.addCategory(Intent.CATEGORY_HOME)
                        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(startMain)
                    })
                    val b = dialogBuilder.create()
                    b.show()
                } else if (LoginStatus == "3") {
                    // Status 3 needs no action here
                } else if (LoginStatus == "401") {
                    Util.ErrorToast(this@VerifyOwner, getString(R.string.str_service_excepion))
                } else {
                    // Reached for any other Column1 value; the same object must carry VehicleId
                    // and LoginStatus, or getString throws and the catch sets problem to 0.
                    val vid = obj.getString("VehicleId")

                    val loginStatus = obj.getString("LoginStatus")

                    // A LoginStatus of "false" leaves problem at 0, so the user sees the generic
                    // error toast.
                    if (loginStatus != "false") {

                        // Each getString throws when its key is missing, so the reply must hold
                        // every key read here, including those not written below.
                        val vno = obj.getString("VehicleNo")
                        val capacity = obj.getString("Capacity")
                        val vtyvid = obj.getString("VehicleTypeId")

                        val OnwerName = obj.getString("OwnerName")
                        val OwnerMobile = obj.getString("OwnerMobileNo")
                        val ADDRESS = obj.getString("Address")
                        val DriverName = obj.getString("DriverName")
                        val DriverMob = obj.getString("DriverMobileNo")
                        val LicNo = obj.getString("licenseNo")
                        val PermitNo = obj.getString("permitNo")
                        val Version = obj.getString("Version")
                        val RegistrationId = obj.getString("RegistrationId")
                        val AuthToken = obj.getString("AuthToken")
                        val AppId = obj.getString("AppId")

                        // Stores the details under fixed keys that other screens read through
                        // SharedPref; Vehicle_Id overwrites the value saved by get_key.
                        SharedPref.write("Vehicle_Id", vid)
                        SharedPref.write("OWNER_NAME", OnwerName)
                        SharedPref.write("OWNER_MOBILE", OwnerMobile)
                        SharedPref.write("APPID", AppId)
                        SharedPref.write("DRIVER_MOBILE", DriverMob)
                        SharedPref.write("DRIVER_NAME", DriverName)
                        SharedPref.write("ADDRESS", ADDRESS)
                        SharedPref.write("VehicleNo", vno)
                        SharedPref.write("ADDRESS", ADDRESS)
                        // Same preference file name that onCreate reads "Information" from.
                        val preferences = SecurePreferences(this@VerifyOwner, "mypreferences", true)

                        // The stored value is the native library's string, a colon, then the key
                        // just entered.
                        val data = stringStart() + ":" + str_key
                        preferences.put("Information", data)
                        preferences.put("Token", AuthToken)
                        // Set only after every write above has run; an exception in any of them
                        // lands in the catch with problem 0.
                        problem = 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                problem = 0
            }
            // Status codes "2", "3" and "401" and a LoginStatus of "false" all leave problem at 0,
            // so each of them also ends in the generic error toast.
            if (problem == 1) {
                // finish removes the sign-in screen so back from MainActivity does not return to
                // it.
                val i = Intent(this@VerifyOwner, MainActivity::class.java)
                startActivity(i)
                finish()
            } else if (problem == 2) {
                Toast.makeText(this@VerifyOwner, R.string.str_invalid_otp, Toast.LENGTH_LONG).show()
            } else if (problem == 3) {
                Util.ShortToast(this@VerifyOwner, getString(R.string.str_otp_expired))
            } else if (problem != 4) {

                Toast.makeText(this@VerifyOwner, R.string.str_something_went_wrong, Toast.LENGTH_LONG).show()
            }
        }, LoginErrorListener())

        // 30 s timeout, one retry, backoff 1.0: Volley grows the timeout by timeout times
        // multiplier, so the retry waits 60 s and a dead server takes about 90 s before the error
        // listener runs.
        stringRequest2.retryPolicy = DefaultRetryPolicy(
            30000, // 30 seconds
            1,
            1.0f
        )

        // The request goes on the singleton queue built from the application context.
        val queue = VolleySingleton.getInstance(applicationContext).requestQueue

        // Add the request to the RequestQueue.
        queue.add(stringRequest2)

    }

    private fun fuction_autofill_disable() {
        // setImportantForAutofill exists only from API 26, hence the version check; on older
        // versions the fields keep their default.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            etnum5!!.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            etnum4!!.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            etnum3!!.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            etnum2!!.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            etnum1!!.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)

        }
    }

    /**
     * Inflates R.menu.menu for a long press on any of the five key fields registered in onCreate;
     * the chosen item is handled in onContextItemSelected.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.menu, menu)


        val info = menuInfo as? AdapterView.AdapterContextMenuInfo
    }

    /**
     * Spreads the first five characters of the clipboard's first item over the key fields, one
     * character each. A shorter text fills only as many fields as it has: "482" sets etnum1 to
     * etnum3, and the index errors for the fourth and fifth are caught, so those keep their text.
     * Characters after the fifth are ignored, and each setText fires that field's watcher.
     */
    private fun function_otp_past() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboard.primaryClip
        if (clipData != null) {
            val pasteData = clipData.getItemAt(0)
            if (pasteData != null) {
                val text = pasteData.text
                if (text != null) {
                    str_pasted_otp = text.toString()
                    // Empty clipboard text leaves every field unchanged.
                    if (str_pasted_otp.length == 0) {
                        return
                    }
                    try {
                        val one = str_pasted_otp[0].toString()
                        etnum1!!.setText(one)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val two = str_pasted_otp[1].toString()
                        etnum2!!.setText(two)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val thre = str_pasted_otp[2].toString()
                        etnum3!!.setText(thre)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val four = str_pasted_otp[3].toString()
                        etnum4!!.setText(four)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val fin = str_pasted_otp[4].toString()
                        etnum5!!.setText(fin)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The paste item fills the fields; true is returned for every item, so none falls through to
     * the default handling.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val info = item.menuInfo as? AdapterView.AdapterContextMenuInfo
        when (item.itemId) {
            R.id.paste -> function_otp_past()
        }
        return true
    }

    /**
     * Posted with View.post so the focus change runs after the current text-change callback has
     * finished.
     */
    private inner class MoveFocusToEtnum1 : Runnable {

        override fun run() {
            etnum1!!.requestFocus()
        }
    }

    private inner class MoveFocusToEtnum2 : Runnable {

        override fun run() {
            etnum2!!.requestFocus()
        }
    }

    /**
     * Posted when etnum3 becomes empty: selects etnum2's text, then requests focus on etnum2 and
     * then etnum1, so the last request decides where focus ends.
     */
    private inner class MoveFocusToEtnum2Back : Runnable {

        override fun run() {
            etnum2!!.selectAll()
            etnum2!!.requestFocus()
            etnum1!!.requestFocus()
        }
    }

    private inner class MoveFocusToEtnum3 : Runnable {

        override fun run() {
            etnum3!!.requestFocus()
        }
    }

    /**
     * Posted when etnum4 becomes empty: selects etnum3's text, then requests focus on etnum3 and
     * then etnum2.
     */
    private inner class MoveFocusToEtnum3Back : Runnable {

        override fun run() {
            etnum3!!.selectAll()
            etnum3!!.requestFocus()
            etnum2!!.requestFocus()
        }
    }

    private inner class MoveFocusToEtnum4 : Runnable {

        override fun run() {
            etnum4!!.requestFocus()
        }
    }

    /**
     * Posted when etnum5 becomes empty: selects etnum4's text, then requests focus on etnum4 and
     * then etnum3.
     */
    private inner class MoveFocusToEtnum4Back : Runnable {

        override fun run() {
            etnum4!!.selectAll()
            etnum4!!.requestFocus()
            etnum3!!.requestFocus()
        }
    }

    private inner class MoveFocusToEtnum5 : Runnable {

        override fun run() {
            etnum5!!.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // SharedPref must be initialised before any read or write in this activity; STATUS is set
        // to "login" on every creation.
        SharedPref.init(this)
        SharedPref.write("STATUS", "login")
        language = SharedPref.read("LANGUAGE", "")

        // The saved language is applied before the layout is inflated so its strings resolve in
        // that language.
        Util.set_language(this, language)

        setContentView(R.layout.activity_login)

        // Built once and reused by get_key and Login until onCreateDialog replaces it.
        bar = ProgressDialog(this)
        bar!!.setMessage(getString(R.string.str_signing_in))
        bar!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        bar!!.setCancelable(false)

        // Set up the login form.
        _loginButton = findViewById<Button>(R.id.sign_in)
        btn_otp = findViewById<Button>(R.id.get_key)
        edt_mob = findViewById<EditText>(R.id.mobile)
        etnum1 = findViewById<EditText>(R.id.num1)
        etnum2 = findViewById<EditText>(R.id.num2)
        etnum3 = findViewById<EditText>(R.id.num3)
        etnum4 = findViewById<EditText>(R.id.num4)
        etnum5 = findViewById<EditText>(R.id.num5)
        txt_resend = findViewById<TextView>(R.id.txt_otp)
        lnr_password = findViewById<LinearLayout>(R.id.lnr_password)
        lnr_lgoin = findViewById<LinearLayout>(R.id.lnr_lgoin)
        img_logo = findViewById<ImageView>(R.id.img_logo)

        fuction_autofill_disable()

        // Registering the five fields lets a long press on any of them open the paste menu.
        try {
            registerForContextMenu(etnum1)
            registerForContextMenu(etnum2)
            registerForContextMenu(etnum3)
            registerForContextMenu(etnum4)
            registerForContextMenu(etnum5)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // get_key and resend write "otp" here after a key is sent, so a returning user sees the
        // key section with the saved number at once.
        var Status_login = SharedPref.read("STATUS_LOGIN", "")
        str_mob = SharedPref.read("MOBILE", "")
        if (Status_login == "otp") {
            edt_mob!!.setText(str_mob)
            edt_mob!!.setFocusable(false)
            lnr_password!!.setVisibility(View.VISIBLE)
            txt_resend!!.setVisibility(View.VISIBLE)
            lnr_lgoin!!.setVisibility(View.VISIBLE)
            flag_login = 1
            edt_mob!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vtr_close, 0)
        }

        val preferences = SecurePreferences(this, "mypreferences", true)
        str_valuefield = preferences.getString("Information")

        // Replaces this thread's StrictMode policy with one that permits every operation.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // An empty saved language marks a first run. Accept with a connection requests permissions
        // on API 23 and later, whose result then opens the language picker, or opens the picker
        // directly on older versions; without a connection only a toast appears. Reject opens the
        // picker directly.
        if (language == "") {
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setTitle(getString(R.string.str_alert))
            builder.setMessage(getString(R.string.str_location_msg))

            builder.setCancelable(false)

            builder.setPositiveButton("Accept") { dialog, which ->
                if (ApplicationConstants.isNet(this@VerifyOwner)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //if there is no permission then do REQUEST_ASK_PERMISSIONS
                        runtimeAskPermission()
                    } else {
                        if (language == "") {
                            call_language()
                        }
                    }
                } else {
                    ApplicationConstants.showInternetToast(this@VerifyOwner)
                }
            }

            builder.setNegativeButton(
                "Reject",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    if (language == "") {
                        call_language()
                    }
                })
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }

        // Restores the vehicle id and number saved by an earlier get-key reply; both are empty
        // strings when nothing was saved.
        str_uid = SharedPref.read("Vehicle_Id", "")
        str_mob = SharedPref.read("MOBILE", "")
        try {
            val pInfo = getApplicationContext().packageManager.getPackageInfo(applicationContext.packageName, 0)
            version = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        edt_mob!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                try {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // touch on the right (clear) drawable
                        if (event.rawX >= edt_mob!!.right - edt_mob!!.compoundDrawables[2].bounds.width()) {

                            this@VerifyOwner.getSharedPreferences(this@VerifyOwner.getPackageName(), Context.MODE_PRIVATE).edit().clear().apply()
                            this@VerifyOwner.getSharedPreferences("MOBILE", Context.MODE_PRIVATE).edit().clear().apply()
                            this@VerifyOwner.getSharedPreferences("OWNER", Context.MODE_PRIVATE).edit().clear().apply()

                            val i = Intent(this@VerifyOwner, VerifyOwner::class.java)
                            startActivity(i)
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return false
            }
        })
        // With a saved number the field is locked with a clear icon, the get-key button fades out
        // over 100 ms and is then removed with GONE, and the key section is shown.
        if (str_mob != "") {
            edt_mob!!.setText(str_mob)
            edt_mob!!.setFocusable(false)
            edt_mob!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vtr_close, 0)
            btn_otp!!.animate()
                .translationY(0f)
                .alpha(0.0f)
                .setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        btn_otp!!.setVisibility(View.GONE)
                    }
                })
            lnr_password!!.setVisibility(View.VISIBLE)
            txt_resend!!.setVisibility(View.VISIBLE)
            lnr_lgoin!!.setVisibility(View.VISIBLE)
            flag_login = 1
        }

        // Any text in etnum1 moves focus to etnum2; an empty etnum1 leaves focus where it is,
        // having no field before it.
        etnum1!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                if (etnum1!!.getText().toString().length > 0) {

                    etnum2!!.post(MoveFocusToEtnum2())
                }
            }
        })

        etnum2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // When changevalue is true, text moves focus to etnum3 and emptying the field sends
            // focus back through MoveFocusToEtnum1.
            override fun afterTextChanged(s: Editable) {
                if (!changevalue) {
                } else
                    if (etnum2!!.getText().toString().length > 0) {
                        etnum3!!.post(MoveFocusToEtnum3())
                    } else if (etnum2!!.getText().toString().length == 0) {
                        etnum1!!.post(MoveFocusToEtnum1())
                    }
            }
        })

        etnum3!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Same rule one field later: text moves focus to etnum4, emptying posts
            // MoveFocusToEtnum2Back.
            override fun afterTextChanged(s: Editable) {
                if (!changevalue) {
                } else

                    if (etnum3!!.getText().toString().length > 0) {

                        etnum4!!.post(MoveFocusToEtnum4())
                    } else if (etnum3!!.getText().toString().length == 0) {
                        etnum2!!.post(MoveFocusToEtnum2Back())
                    }
            }
        })
        etnum4!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Text moves focus to etnum5, emptying posts MoveFocusToEtnum3Back.
            override fun afterTextChanged(s: Editable) {
                if (!changevalue) {
                } else

                    if (etnum4!!.getText().toString().length > 0) {

                        etnum5!!.post(MoveFocusToEtnum5())
                    } else if (etnum4!!.getText().toString().length == 0) {
                        etnum3!!.post(MoveFocusToEtnum3Back())
                    }
            }
        })

        etnum5!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Last field: text keeps the cursor at the end and focus here; emptying posts
            // MoveFocusToEtnum4Back.
            override fun afterTextChanged(s: Editable) {
                if (!changevalue) {
                } else

                    if (etnum5!!.getText().toString().length > 0) {
                        etnum5!!.setSelection(etnum5!!.getText().length)
                        etnum5!!.requestFocus()
                    } else if (etnum5!!.getText().toString().length == 0) {
                        etnum4!!.post(MoveFocusToEtnum4Back())
                    }
            }
        })

        // A tap released within the right-hand drawable's width of the field's right edge clears
        // every SharedPref entry and restarts this activity. Example: right edge 1000 and icon
        // width 60, so a raw x of 940 or more triggers. Without a right drawable
        // compoundDrawables[2] is null and the exception is caught. Returning false lets normal
        // touch handling go on.
        edt_mob!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                try {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // touch on the right (clear) drawable
                        if (event.rawX >= edt_mob!!.right - edt_mob!!.compoundDrawables[2].bounds.width()) {

                            SharedPref.clear()
                            edt_mob!!.setText("")

                            val i = Intent(this@VerifyOwner, VerifyOwner::class.java)
                            startActivity(i)
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return false
            }
        })

        // Sign-in tap: all five fields must be non-empty, then the joined key, the trimmed number
        // and a connection are checked before Login.
        _loginButton!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                // Example: fields "1", "2", "3", "4", "5" give "12345".
                concatOtp = "" + etnum1!!.getText() + etnum2!!.getText() + etnum3!!.getText() + etnum4!!.getText() + etnum5!!.getText()

                if (etnum1!!.getText().toString() != "" && etnum2!!.getText().toString() != "" && etnum3!!.getText().toString() != "" && etnum4!!.getText().toString() != "" && etnum5!!.getText().toString() != "") {
                    str_key = concatOtp
                    // trim with the predicate it <= ' ' strips spaces and control characters at
                    // both ends.
                    str_mob = edt_mob!!.getText().toString().trim { it <= ' ' }
                    // Five non-empty fields already give at least five characters, so this check
                    // fails only if the joined key were shorter.
                    if (!str_key.equals("", ignoreCase = true) && str_key!!.length >= 5) {

                        // An empty RegID makes CallGCM load the stored registration id first; both
                        // branches need a connection before Login runs.
                        if (RegID=="")
                        {
                            val isInternetPresent = Util.isOnline(applicationContext)
                            if (isInternetPresent) {
                                CallGCM()
                                Login()} else {
                                Util.ErrorToast(
                                    this@VerifyOwner, resources.getString(R.string.str_internet_connection)
                                )
                            }
                        }
                        else
                        {
                            val isInternetPresent = Util.isOnline(applicationContext)
                            if (isInternetPresent)
                                Login()
                            else
                            {
                                Util.ErrorToast(
                                    this@VerifyOwner, resources.getString(R.string.str_internet_connection))
                            }
                        }

                    } else {
                        Util.ShortToast(applicationContext, getString(R.string.str_plz_enter_valid_key))
                    }

                } else {
                    Toast.makeText(this@VerifyOwner, getString(R.string.str_plz_eneter_otp), Toast.LENGTH_SHORT).show()
                }

            }
        })
        // Get-key tap: an empty number or fewer than 10 characters sets an error on the field;
        // only length is checked, so "98765" gets the invalid-number error and any text of 10 or
        // more characters is accepted.
        btn_otp!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                var mob = edt_mob!!.getText().toString()
                str_mob = mob.trim { it <= ' ' }
                if (str_mob!!.length == 0) {
                    edt_mob!!.setError(getString(R.string.str_plz_enter_mobile_number))
                    edt_mob!!.requestFocus()
                } else if (str_mob!!.length < 10) {
                    edt_mob!!.setError(getString(R.string.str_plz_enter_valid_mobile))
                    edt_mob!!.requestFocus()
                } else {
                    val isInternetPresent = Util.isOnline(this@VerifyOwner)
                    if (isInternetPresent)
                        get_key()
                    else {
                        ApplicationConstants.showInternetToast(this@VerifyOwner)
                    }
                }
            }
        })

        txt_resend!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // The link is hidden immediately, and the timer started below shows it again after
                // 25 s whether or not the request was sent, unless the fourth successful resend hid
                // it for good.
                txt_resend!!.setClickable(false)
                txt_resend!!.setVisibility(View.INVISIBLE)
                // Incremented before the connection check, so offline taps count as well.
                resend_flag += 1
                ApplicationConstants.hideSoftKeyboard(this@VerifyOwner)
                if (ApplicationConstants.isNet(this@VerifyOwner)) {
                    resend()
                } else {
                    ApplicationConstants.showInternetToast(this@VerifyOwner)
                }
                // Started whether or not the request was sent, so the link returns after 25 s in
                // both cases.
                ResendTimer().start()
                // Cleared while the flag is false so the watchers do not bounce focus between
                // fields; focus is then put on etnum1 before the flag is set back.
                changevalue = false

                etnum1!!.setText("")
                etnum2!!.setText("")
                etnum3!!.setText("")
                etnum4!!.setText("")
                etnum5!!.setText("")

                etnum1!!.requestFocus()
                changevalue = true
            }
        })

    }

    /**
     * The tick interval is one millisecond short of the 25000 ms total, so onTick fires at most
     * once, at the start. onFinish runs after 25 s and brings the resend link back, unless more
     * than three resends have succeeded.
     */
    inner class ResendTimer : CountDownTimer(25000, 25000 - 1) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            if (callresend > 3) return
            txt_resend!!.setClickable(true)
            txt_resend!!.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Managed dialogs for showDialog: each known id builds a new non-cancellable spinner with its
     * own message, stores it in bar, shows it and returns it; any other id returns null. Of these
     * ids only DIALOG_DOWNLOAD_PROGRESS2 is passed to showDialog in this activity, by resend.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        when (id) {
            DIALOG_DOWNLOAD_PROGRESS -> {
                bar = ProgressDialog(this)
                bar!!.setMessage(getString(R.string.str_signing_in))
                bar!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                bar!!.setCancelable(false)
                bar!!.show()
                return bar
            }

            DIALOG_DOWNLOAD_PROGRESS1 -> {
                bar = ProgressDialog(this)
                bar!!.setMessage(getString(R.string.str_fetching_data_take_few_minits))
                bar!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                bar!!.setCancelable(false)
                bar!!.show()
                return bar
            }

            DIALOG_DOWNLOAD_PROGRESS2 -> {
                bar = ProgressDialog(this)
                bar!!.setMessage(getString(R.string.str_please_wait))
                bar!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                bar!!.setCancelable(false)
                bar!!.show()
                return bar
            }
        }
        return null
    }

    /**
     * Requests a key for str_mob. The reply's "id" field is either a status text matched in order
     * below or, when nothing matches, the vehicle id; every status case shows its message and
     * returns without changing saved state.
     */
    private fun get_key() {
        mRequestQueue = VolleySingleton.getInstance(this@VerifyOwner).requestQueue
        var Url = ApplicationConstants.base_Url + ApplicationConstants.get_otp
        if (str_mob == "9999900000") {
            Url = ApplicationConstants.base_Url11 + ApplicationConstants.get_otp
        }
        bar!!.show()
        val stringRequest1 = GetKeyRequest(Url, Response.Listener { response ->
            bar!!.dismiss()
            try {
                val jsonObjectReq = JSONObject(response)
                str_uid = jsonObjectReq.getString("id")

                if (str_uid == "user is not valid") {

                    Util.ErrorToast(this@VerifyOwner, getString(R.string.str_mobile_nuber_is_not_valid))
                    return@Listener
                } else if (str_uid == "error") {
                    Util.ErrorToast(this@VerifyOwner, getString(R.string.str_service_excepion))
                    return@Listener
                } else if (str_uid!!.contains("OTP sending limit exceeded")) {
                    Util.ErrorToast(this@VerifyOwner, str_uid!!)
                    return@Listener
                } else if (str_uid == "Your app is locked.") {

                    // Locked app: clears the number, disables sign-in and the key fields, and
                    // shows a dialog whose OK sends the user home through
                    // GetKeyDialogClickListener.
                    edt_mob!!.setText("")
                    _loginButton!!.setEnabled(false)
                    etnum1!!.setEnabled(false)
                    etnum2!!.setEnabled(false)
                    etnum3!!.setEnabled(false)
                    etnum4!!.setEnabled(false)
                    etnum5!!.setEnabled(false)

                    val dialogBuilder = AlertDialog.Builder(this@VerifyOwner, R.style.AppCompatAlertDialogStyle)
                    val s = SpannableString("OK")
                    s.setSpan(ForegroundColorSpan(resources.getColor(R.color.black)), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // set color

                    dialogBuilder.setMessage(getString(R.string.str_3_times_wrong_key))
                    dialogBuilder.setPositiveButton(s, GetKeyDialogClickListener())
                    val b = dialogBuilder.create()
                    b.show()
                    return@Listener
                } else if (str_uid == "401") {
                    Util.ErrorToast(this@VerifyOwner, getString(R.string.str_service_excepion))
                    return@Listener
                } else if (str_uid == getString(R.string.str_your_app_is_locked)) {
                    Util.ErrorToast(this@VerifyOwner, getString(R.string.str_your_app_is_locked_wait_for_10_minits))
                    return@Listener
                } else if (str_uid == "Vehicle is not valid") {
                    problem = 1
                    Toast.makeText(this@VerifyOwner, R.string.str_mob_no_nt_reg, Toast.LENGTH_LONG).show()
                    return@Listener
                } else {
                    // Any other id is taken as the vehicle id: it is saved with the number and
                    // STATUS_LOGIN "otp", so the key section comes back on the next start, and the
                    // field is locked.
                    SharedPref.write("Vehicle_Id", str_uid)
                    SharedPref.write("MOBILE", str_mob)
                    SharedPref.write("STATUS_LOGIN", "otp")
                    Toast.makeText(this@VerifyOwner, getString(R.string.str_otp_sent_successfully), Toast.LENGTH_LONG).show()
                    problem = 2
                    lnr_password!!.setVisibility(View.VISIBLE)
                    txt_resend!!.setVisibility(View.VISIBLE)
                    lnr_lgoin!!.setVisibility(View.VISIBLE)
                    edt_mob!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vtr_close, 0)
                    edt_mob!!.setFocusable(false)
                    flag_login = 1
                }

            } catch (e: Exception) {
                e.printStackTrace()
                problem = 0
                Toast.makeText(this@VerifyOwner, getString(R.string.str_something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }, GetKeyErrorListener())

        stringRequest1.retryPolicy = DefaultRetryPolicy(
            30000, // 30 seconds
            1,
            1.0f
        )

        val queue = VolleySingleton.getInstance(applicationContext).requestQueue

        // Add the request to the RequestQueue.
        queue.add(stringRequest1)


    }

    /**
     * Asks the server to send the key again for str_mob, using the same endpoint choice and form
     * field as get_key, with a managed spinner instead of bar.
     */
    private fun resend() {
        val Url: String
        if (str_mob == "9999900000") {
            Url = ApplicationConstants.base_Url11 + ApplicationConstants.get_otp
        } else {
            Url = ApplicationConstants.base_Url + ApplicationConstants.get_otp
        }
        // The first showDialog for id 13 calls onCreateDialog, which builds the spinner and
        // assigns it to bar.
        showDialog(DIALOG_DOWNLOAD_PROGRESS2)
        val listener = Response.Listener<String> { response ->
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS2)
            problem = 0
            try {
                val id = JSONObject(response).getString("id")
                str_uid = id
                // Each status case shows its message and leaves problem at 0, so the generic error
                // toast follows it below; only the limit-exceeded text returns early and avoids
                // the second toast.
                when (id) {
                    "user is not valid" -> Util.ShortToast(this@VerifyOwner, R.string.str_mobile_nuber_is_not_valid)
                    "401", "error" -> Util.ErrorToast(this@VerifyOwner, getString(R.string.str_service_excepion))
                    "Your app is locked." -> {
                        edt_mob?.setText("")
                        _loginButton?.setEnabled(false)
                        etnum1?.setEnabled(false)
                        etnum2?.setEnabled(false)
                        etnum3?.setEnabled(false)
                        etnum4?.setEnabled(false)
                        etnum5?.setEnabled(false)
                        AlertDialog.Builder(this@VerifyOwner, R.style.AppCompatAlertDialogStyle)
                            .setMessage(getString(R.string.str_3_times_wrong_key))
                            .setPositiveButton(getString(R.string.str_ok)) { dialog, which ->
                                val startMain = Intent(Intent.ACTION_MAIN)
                                startMain.addCategory(Intent.CATEGORY_HOME)
                                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(startMain)
                            }
                            .show()
                    }
                    "Vehicle is not valid" -> {
                        problem = 0
                        Toast.makeText(this@VerifyOwner, R.string.str_mob_no_nt_reg, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        if (id.contains("OTP sending limit exceeded")) {
                            Util.ErrorToast(this@VerifyOwner, id)
                            return@Listener
                        }
                        // Success saves the number and STATUS_LOGIN "otp" but not the id; str_uid
                        // above already holds it for the next Login.
                        SharedPref.write("MOBILE", str_mob ?: "")
                        SharedPref.write("STATUS_LOGIN", "otp")
                        problem = 1
                        flag_login = 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                problem = 0
            }
            if (problem == 1) {
                // Pre-increment counts this success first: the fourth success makes callresend 4,
                // which is above 3, so the link is removed for good.
                if (++callresend > 3) {
                    txt_resend?.setVisibility(View.GONE)
                }
                Toast.makeText(this@VerifyOwner, getString(R.string.str_otp_sent_successfully), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this@VerifyOwner, getString(R.string.str_something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
        // Only hides the spinner and logs; no toast is shown, and the resend link still returns
        // when ResendTimer ends.
        val errorListener = Response.ErrorListener { error ->
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS2)
            Log.e("VolleyError", "Error: " + error)
        }
        // Same body as GetKeyRequest: one Mobileno field read from str_mob when Volley builds it.
        val stringRequest = object : StringRequest(Request.Method.POST, Url, listener, errorListener) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params.put("Mobileno", str_mob.toString())
                return params
            }
        }

        // Same timing as the other requests: 30 s, one retry at 60 s.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            30000, // 30 seconds
            1,
            1.0f
        )

        VolleySingleton.getInstance(applicationContext).requestQueue.add(stringRequest)
    }

    /**
     * Hides the soft keyboard for the focused view; with nothing focused it does nothing.
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS -> {
                // Starts all three as granted and overwrites only those in the result, so one that
                // was already granted and not requested still counts as granted. Example: only
                // location requested and denied gives a denied entry and the toast. Both branches
                // then open the language picker while no language is saved.
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.INTERNET] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.ACCESS_NETWORK_STATE] = PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                for (i in permissions.indices)
                    perms[permissions[i]] = grantResults[i]
                // Check that all three permissions are granted
                if (perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.INTERNET] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.ACCESS_NETWORK_STATE] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (language == "") {
                        call_language()
                    }
                } else {
                    Toast.makeText(this, getString(R.string.str_some_permission_denied), Toast.LENGTH_SHORT).show()

                    if (language == "") {
                        call_language()
                    }
                }
            }

            // For request code 1, a denied location permission with no rationale left, which is
            // how "never ask again" shows, sets the shared flag_loc to 1.
            1 -> {
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // user rejected the permission
                        val showRationale = shouldShowRequestPermissionRationale(permission)
                        if (!showRationale) {
                            // user also CHECKED "never ask again"
                            if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {
                                flag_loc = 1
                            }
                        } else if (Manifest.permission.WRITE_CONTACTS == permission) {
                        }
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Shows a non-cancellable language picker. Checking a radio button applies and saves that
     * language at once; Next applies the checked one again, then restarts this activity with
     * NEW_TASK and CLEAR_TOP and finishes this instance, and the saved language makes the new
     * instance skip the first-run dialog.
     */
    fun call_language() {
        val dialog = Dialog(this@VerifyOwner)
        dialog.setContentView(R.layout.dialog_language)
        dialog.setCancelable(false)

        val btn_next = dialog.findViewById<ImageView>(R.id.btn_next)
        val rdo_grp = dialog.findViewById<RadioGroup>(R.id.radio_group)
        val rdo_english = dialog.findViewById<RadioButton>(R.id.rdo_english)
        val rdo_marathi = dialog.findViewById<RadioButton>(R.id.rdo_marathi)
        val rdo_hindi = dialog.findViewById<RadioButton>(R.id.rdo_hindi)
        val rdo_guj = dialog.findViewById<RadioButton>(R.id.rdo_guj)
        val rdo_kn = dialog.findViewById<RadioButton>(R.id.rdo_kn)
        val rdo_tel = dialog.findViewById<RadioButton>(R.id.rdo_tel)

        // English is checked before the listener is attached, so this default is not saved until
        // the user changes the choice or taps Next.
        rdo_english.isChecked = true

        rdo_grp.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(rdo_grp: RadioGroup, i: Int) {
                if (i == R.id.rdo_english) {
                    Util.set_language(this@VerifyOwner, "en")
                    SharedPref.write("LANGUAGE", "en")
                } else if (i == R.id.rdo_hindi) {
                    Util.set_language(this@VerifyOwner, "hi")
                    SharedPref.write("LANGUAGE", "hi")
                } else if (i == R.id.rdo_marathi) {
                    Util.set_language(this@VerifyOwner, "mr")
                    SharedPref.write("LANGUAGE", "mr")
                } else if (i == R.id.rdo_guj) {
                    Util.set_language(this@VerifyOwner, "gu")
                    SharedPref.write("LANGUAGE", "gu")
                } else if (i == R.id.rdo_kn) {
                    Util.set_language(this@VerifyOwner, "kn")
                    SharedPref.write("LANGUAGE", "kn")
                } else if (i == R.id.rdo_tel) {
                    Util.set_language(this@VerifyOwner, "te")
                    SharedPref.write("LANGUAGE", "te")
                }
            }
        })

        if (!dialog.isShowing) {
            dialog.show()
        }

        btn_next.setOnClickListener {
            dialog.dismiss()
            var language = ""
            if (rdo_english.isChecked) {
                language = "en"
                Util.set_language(this@VerifyOwner, language)
                SharedPref.write("LANGUAGE", language)
            } else if (rdo_hindi.isChecked) {
                language = "hi"
                Util.set_language(this@VerifyOwner, language)
                SharedPref.write("LANGUAGE", language)
            } else if (rdo_marathi.isChecked) {
                language = "mr"
                Util.set_language(this@VerifyOwner, language)
                SharedPref.write("LANGUAGE", language)
            } else if (rdo_guj.isChecked) {
                language = "gu"
                Util.set_language(this@VerifyOwner, language)
                SharedPref.write("LANGUAGE", language)
            } else if (rdo_kn.isChecked) {
                language = "kn"
                Util.set_language(this@VerifyOwner, language)
                SharedPref.write("LANGUAGE", language)
            } else if (rdo_tel.isChecked) {
                language = "te"
                Util.set_language(this@VerifyOwner, language)
                SharedPref.write("LANGUAGE", language)
            }
            // The restart builds the layout again with the newly applied language.
            val i = Intent(this@VerifyOwner, VerifyOwner::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            overridePendingTransition(R.anim.animation_right_in, R.anim.animation_right_out)
            finish()
        }
    }

    /**
     * Shared across instances: the managed dialog ids, flag_loc, and the native library load that
     * stringStart needs.
     */
    companion object {
        /**
         * Dialog ids for showDialog and onCreateDialog; each id gets its own spinner message.
         */
        val DIALOG_DOWNLOAD_PROGRESS = 10
        val DIALOG_DOWNLOAD_PROGRESS1 = 20
        val DIALOG_DOWNLOAD_PROGRESS2 = 13
        /**
         * Set to 1 when location was denied with "never ask again"; kept in the companion so it
         * survives a restart of the activity within the process.
         */
        var flag_loc = 0

        init {
            // Runs when the companion is initialised with the class, before any instance can call
            // stringStart; if the library cannot be loaded an UnsatisfiedLinkError is thrown at
            // that point.
            System.loadLibrary("native-lib")
        }
    }
}
