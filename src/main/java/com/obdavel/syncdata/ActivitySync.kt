/*
 * Uploads location rows saved in the local database to a server, one request at a time, and
 * reports the outcome with toasts. On open, and again when the upload button is tapped,
 * get_location_list loads the pending rows and hands the first to upload_Location. Each successful
 * response deletes its row and queues the next, so the list, the flag_location index and the
 * progress dialog are shared across the whole chain. initComponent must run before any upload,
 * because it sets db, and showProgressDialog must run before upload_Location, whose callbacks
 * dismiss the dialog.
 */
package com.obdavel.syncdata

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.obdavel.MainActivity
import com.obdavel.R
import com.obdavel.database.DBHelper
import com.obdavel.utility.ApplicationConstants
import com.obdavel.utility.ProgressDialogs
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util
import com.obdavel.vehicle_model.ModelLocation
import com.obdavel.volly.VolleySingleton
import net.sqlcipher.database.SQLiteDatabase
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class ActivitySync : AppCompatActivity(), View.OnClickListener {
    var db: DBHelper? = null
    var list_location_for_upload: ArrayList<ModelLocation> =
        ArrayList<ModelLocation>()

    var btn_upload_animal: Button? = null

    var btn_download: Button? = null


    var mRequestQueue: RequestQueue? = null
    var upload_requestQueue: RequestQueue? = null
    var bull_requestQueue: RequestQueue? = null

    /**
     * Set only by showProgressDialog, so reading it earlier would throw. It stays open until the
     * chain ends, either by success, by a failed reply or when there is nothing to send.
     */
    lateinit var progressDialog: Dialog
    /**
     * Index in list_location_for_upload of the row whose request is in flight. get_location_list
     * resets it to 0 for each new run.
     */
    var flag_location = 0
    var flag_bull = 0

    private var mStringRequest: StringRequest? = null

    var toolbar: Toolbar? = null

    var txt_progress: TextView? = null
    var alertDialogs: AlertDialog? = null
    var alertDialogBuilders: AlertDialog.Builder? = null

    private fun initComponent() {
        SharedPref.init(this)
        // When encryption is enabled, the SQLCipher native libraries must be loaded before
        // DBHelper opens the database.
        if (DBHelper.enableSQLCypher) {
            SQLiteDatabase.loadLibs(this)
        }
        db = DBHelper.getInstance(this, stringDB())
        btn_upload_animal = findViewById<Button>(R.id.btn_upload_animal)

        btn_download = findViewById<Button>(R.id.btn_download)
        txt_progress = findViewById<TextView>(R.id.txtProgress)
        btn_upload_animal!!.setOnClickListener(this)

        btn_download!!.setOnClickListener(this)
    }

    /**
     * Has no Kotlin body, so its value comes from native code. The result is passed to
     * DBHelper.getInstance when the database is opened.
     */
    external fun stringDB(): String

    private fun setUpToolbar() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.apply {
            this.setDisplayShowTitleEnabled(false)
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Tapping the toolbar's up arrow simply closes this screen.
        toolbar!!.setNavigationOnClickListener { finish() }
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialogs.progressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.show()
    }


    private fun upload_Location(modelLocation: ModelLocation, flag: Int) {

        val mobile = SharedPref.read("MOBILE", "").toString()
        var BaseUrl = ApplicationConstants.base_Url + ApplicationConstants.insertLocationHistory
        // This account posts to the alternate server
        if (mobile == "5550000000") {
            BaseUrl = ApplicationConstants.base_Url11 + ApplicationConstants.insertLocationHistory
        }
        mStringRequest = object : StringRequest(
            Method.POST,
            BaseUrl,
            Response.Listener { response ->
                try {
                    val obj = JSONObject(response)
                    try {
                        // getString throws JSONException if the reply has no "id". The inner catch
                        // rethrows it so the outer catch ends the chain.
                        obj.getString("id")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        throw e
                    }
                    // The row is deleted only once the response carries the "id" of the stored
                    // point; any other reply ends the chain in the catch below.
                    db!!.delete_location_Entry(
                        modelLocation.id!!,
                        modelLocation.userId!!
                    )
                    // With 3 rows, the indexes are 0, 1 and 2. After index 2 succeeds, 2 < 2 is
                    // false, so the chain finishes here instead of asking for a fourth row.
                    if (flag_location <
                        list_location_for_upload.size - 1
                    ) {
                        flag_location++
                        upload_Location(
                            list_location_for_upload[flag_location],
                            flag_location
                        )
                    } else {
                        progressDialog.dismiss()
                        Toast.makeText(
                            MainActivity.c,
                            R.string.str_sync_completed_successfully,
                            Toast.LENGTH_SHORT
                        ).show()

                        // After every row has gone up, the sync icon on MainActivity is hidden.
                        MainActivity.img_sync!!.visibility = View.GONE
                    }

                } catch (e: Exception) {
                    // A failed reply stops the chain. Rows that were not yet deleted stay in the
                    // database.
                    progressDialog.dismiss()
                    e.printStackTrace()
                    Toast.makeText(
                        MainActivity.c,
                        MainActivity.c!!.resources.getString(R.string.str_something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                }
            },
            Response.ErrorListener { error ->
                progressDialog.dismiss()
                Toast.makeText(
                    MainActivity.c,
                    MainActivity.c!!.resources.getString(R.string.str_something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
        ) {
            // Every field read with !! must be non-null. The date is reformatted by
            // Util.show_date_from_yy before it is sent.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["VehicleId"] = modelLocation.userId!!
                params["Latitude"] = modelLocation.latitude!!
                params["Longitude"] = modelLocation.longitude!!
                params["AppId"] = modelLocation.organizationId!!
                params["AppDateTime"] =
                    Util.show_date_from_yy(modelLocation.locationDate)
                return params
            }
        }
        // This gives a 10 s first timeout and one retry. Volley adds timeout × 1.0 on the retry,
        // so the second attempt waits 20 s.
        mStringRequest!!.setRetryPolicy(DefaultRetryPolicy(10000, 1, 1.0f))
        mStringRequest!!.setShouldCache(false)
        // The app's one queue is taken once and reused for every row in the chain.
        if (upload_requestQueue == null) {
            upload_requestQueue = VolleySingleton.getInstance(this).requestQueue
        }
        val baseUrl = ApplicationConstants.base_Url + ApplicationConstants.insertLocationHistory
        // The queue's response cache is cleared before each add, so no stored reply is reused for
        // a row.
        upload_requestQueue!!.cache.remove(baseUrl)
        upload_requestQueue!!.cache.clear()
        upload_requestQueue!!.add(mStringRequest)
    }




    /**
     * Every branch either dismisses the dialog itself or passes it to upload_Location, which
     * dismisses it when the chain ends.
     */
    fun get_location_list() {
        showProgressDialog()
        if (ApplicationConstants.isNet(MainActivity.c!!)) {

            list_location_for_upload = ArrayList<ModelLocation>()
            list_location_for_upload.clear()
            SQLiteDatabase.loadLibs(this)
            list_location_for_upload = db!!.get_location_list_for_upload()
            flag_location = 0

            // An empty list sends nothing, closes the dialog and shows no toast.
            if (list_location_for_upload.size > 0) {
                upload_Location(list_location_for_upload[0], 0)
            } else {
                progressDialog.dismiss()
            }
        } else {
            progressDialog.dismiss()
            // With no connection, no rows are read and nothing is sent.
            ApplicationConstants.showInternetToast(MainActivity.c as Activity)
        }


    }



    /**
     * Only the upload button's id starts work here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_upload_animal -> get_location_list()
        }
    }

    /**
     * initComponent sets db before get_location_list reads from it. The upload then starts as soon
     * as the screen opens, without a tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync)
        initComponent()
        setUpToolbar()
        get_location_list()

    }
}
