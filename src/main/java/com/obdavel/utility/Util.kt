/*
 * Collects app-wide helpers, mostly in the companion object: a network check, styled toasts,
 * date-string conversions, AES encryption of strings, locale switching and session teardown. The
 * companion's init loads a native library, which supplies stringDB() and the instance method
 * UtilEncryption(). log_out clears the preference stores and database tables, then relaunches
 * Splashactivity in a fresh task; sessionExit reaches it through a dialog that cannot be
 * cancelled. Most date helpers parse with one SimpleDateFormat and format with another, and return
 * an empty string on a ParseException. The companion vars are process-wide mutable state shared by
 * every caller.
 */
package com.obdavel.utility

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.preference.PreferenceManager
import android.util.Base64
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.obdavel.R
import com.obdavel.Splashactivity
import com.obdavel.database.DBHelper

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import net.sqlcipher.database.SQLiteDatabase

class Util {

    /**
     * Its body is in native code, so it binds only after the companion's init has loaded the
     * library. Creating a Util instance initialises the class and its companion first, which runs
     * that init.
     */
    external fun UtilEncryption(): String

    companion object {
        /**
         * Both coordinates start at 0.0 and stay there until some caller assigns them. They are
         * plain vars with no synchronisation, so every thread sees the same shared values.
         */
        var LAST_LATITUDE = 0.0
        var LAST_LONGITUDE = 0.0
        /**
         * These are mutable vars used as action and extra keys, so a sender and its receiver must
         * read the same value at runtime.
         */
        var LOACTION_ACTION = "com.mahamining.LOCATION_ACTION"
        var LOCATION_MESSAGE = "com.mahamining.LOCATION_DATA"

        /**
         * Runs once, when the companion is first initialised. If the library cannot be found, the
         * class fails to initialise and no member of Util can be used.
         */
        init {
            System.loadLibrary("native-lib")
        }

        /**
         * On API 23 and later, any default network with one of the four listed transports counts
         * as online, because only the transport type is checked. Wi-Fi with no working internet
         * still returns true. Older releases fall back to NetworkInfo.isConnected. The cm!! throws
         * if the connectivity service is unavailable.
         */
        @JvmStatic
        fun isOnline(mContext: Context): Boolean {
            val cm =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm!!.activeNetwork ?: return false //  no active network
                val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false //  no capabilities known for the network
                return (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                //  below Marshmallow version
                val activeNetwork = cm!!.activeNetworkInfo
                return activeNetwork != null && activeNetwork.isConnected
            }
        }

        //  To clear user data and restart from the splash screen
        @JvmStatic
        fun log_out(cntx: Context) {
            // All clearing steps share one try, so a failure in any of them skips the remaining
            // steps but still falls through to the relaunch below.
            try {
                SharedPref.clear()
                val secureSharedPref =
                    SecurePreferences(cntx, "mypreferences", true)
                secureSharedPref.clear()
                // The encrypted database's native libraries must be loaded before DBHelper opens
                // the database. That only matters when the flag is set.
                if (DBHelper.enableSQLCypher) SQLiteDatabase.loadLibs(cntx)
                // stringDB() comes from native code and is passed as DBHelper's database argument.
                // If getInstance returns null, the !! throws, and the catch below absorbs it.
                val databaseHandler = DBHelper.getInstance(cntx, stringDB())!!
                databaseHandler.delete_all_tables()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back cannot
            // return to a screen from the ended session.
            val intent = Intent(cntx, Splashactivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The cast on the next line needs an Activity. With any other Context, the splash
            // screen has already started before a ClassCastException is thrown.
            cntx.startActivity(intent)
            (cntx as Activity).finish()
        }

        /**
         * Converts the shape produced by dateTimeLocation into the shape produced by dateTime. For
         * example, the time part 14:05:09 becomes 02:05:09 PM. Only ParseException is caught; any
         * other exception reaches the caller.
         */
        fun show_date_from_yy(value: String?): String {
            try {
                val inFormat = SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss", Locale.ENGLISH
                )
                val outFormat = SimpleDateFormat(
                    "dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH
                )
                val date: Date? = inFormat.parse(value)
                return outFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * The toast is centred on every API level. Styling is applied only below API 30, because
         * from then on a text toast exposes no view to restyle. The guard is what keeps view!!
         * from running there.
         */
        @JvmStatic
        fun ShortToast(context: Context, msg: String?) {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                // Applies a resolved colour value as a solid background. The ShowToast and
                // ErrorToast variants instead pass the resource id to setBackgroundResource.
                view!!.setBackgroundColor(context.resources.getColor(R.color.colorAccent))
                val text = view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(context.resources.getColor(R.color.white))
                text.setPadding(20, 10, 20, 10)
                view.setPadding(10, 10, 10, 10)
            }
            toast.show()
        }

        fun ShowToast(context: Context, msg: String?) {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                view!!.setBackgroundResource(R.color.colorAccent)
                val text = view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(context.resources.getColor(R.color.white))
                text.setPadding(20, 10, 20, 10)
                view.setPadding(10, 10, 10, 10)
            }
            toast.show()
        }

        @JvmStatic
        fun ErrorToast(context: Context, msg: String) {
            // Pads the message with a space on each side, so the text does not touch the edges of
            // the coloured background.
            val toast = Toast.makeText(context, " $msg ", Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                view!!.setBackgroundResource(R.color.colorAccent)
                val text = view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(context.resources.getColor(R.color.white))
                text.setPadding(20, 10, 20, 10)
                view.setPadding(10, 10, 10, 10)
            }
            toast.show()
        }

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * The AES key is the first 16 UTF-8 bytes of secret, which makes this AES-128. A 5-byte
         * secret leaves bytes 5 to 15 as zero, and a 20-byte secret is truncated to 16 bytes.
         * PKCS5 padding rounds the ciphertext up to the next multiple of 16: 10 data bytes give 16
         * bytes, which is 24 Base64 characters, and 16 data bytes give 32 bytes, which is 44
         * characters.
         */
        fun Encrypt(Data: String, secret: String): String {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = ByteArray(16)
            val replace = secret.toByteArray(charset("UTF-8"))
            val length =
                replace.size // length of the key provided

            // Clamps the copy length to the key size, so arraycopy never writes past the 16-byte
            // array.
            var length2 = length
            if (length > key.size) {
                length2 = key.size
            }

            System.arraycopy(replace, 0, key, 0, length2)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key, "AES"),
                IvParameterSpec(key)
            )
            // NO_WRAP keeps the Base64 text on a single line, with no newline characters.
            return Base64.encodeToString(
                cipher.doFinal(
                    Data.toByteArray(
                        charset("UTF-8")
                    )
                ), Base64.NO_WRAP
            )
        }

        /**
         * A general-purpose converter. Unlike the fixed-pattern helpers, it lets a ParseException
         * propagate to the caller, so callers must handle bad input themselves.
         */
        @Throws(ParseException::class)
        fun formatDate(date: String?, fromFormat: String?, toFormat: String?): String {
            val sdff = SimpleDateFormat(
                fromFormat, Locale.ENGLISH
            )
            val d = sdff.parse(date)
            val sdf = SimpleDateFormat(
                toFormat, Locale.ENGLISH
            )
            return sdf.format(d)
        }

        //compare start date with today's date
        fun date_cmp_for_duty(startDate: String?, todayDate: String?): Int {
            // Returns 1 when today is after the start date, -1 when it is before, and 0 when they
            // are equal. Both patterns carry no time, so only whole days are compared. If either
            // string fails to parse, the helper returns null, the !! throws, and the catch leaves
            // the result at 0. Unparseable input therefore looks the same as equal dates.
            var returnComparision = 0
            try {
                val date1: Date = getDateFromStringDD_slash(startDate)!!
                val date2: Date = getDateFromStringDD_slash(todayDate)!!
                if (date1.compareTo(date2) == 0) {
                    println("start date and  todays date are same")
                } else if (date2.after(date1)) {
                    println("start date comes after todays date")
                    returnComparision = 1
                }
                // This is a separate if, not an else branch. Because after and before are mutually
                // exclusive, at most one assignment still happens.
                if (date2.before(date1)) {
                    println("start comes before today")
                    returnComparision = -1
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return returnComparision
        }

        /**
         * Turns a 12-hour slash date into the database shape, keeping the trailing space in the
         * output pattern. For example, the time 07:30PM becomes "19:30 ". show_date_from_db reads
         * back exactly this shape, trailing space included.
         */
        fun date_dash_form_slash(value: String?): String {
            try {
                val inFormat = SimpleDateFormat(
                    "dd/MM/yyyy hh:mma", Locale.ENGLISH
                )
                val outFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm ", Locale.ENGLISH
                )
                return outFormat.format(inFormat.parse(value))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        fun getDateFromStringDD_slash(dateString: String?): Date? {
            // No Locale is given, so the device default is used. The pattern is purely numeric,
            // and no time part is parsed.
            val input = SimpleDateFormat("dd/MM/yyyy")
            var predate: Date? = null
            try {
                predate = input.parse(dateString)
                println(predate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return predate
        }

        /**
         * Shows a single-button dialog. The button opens the system location settings through
         * their action string and then dismisses the dialog. No negative button is set, so the
         * default cancel behaviour still applies.
         */
        fun displayPromptForEnablingGPS(activity: Context) {
            val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
            builder.setMessage("कृपया तुमचे लोकेशन चालू ठेवा .")
                .setPositiveButton(
                    " सेटिंग ",
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                        activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                        dialogInterface.dismiss()
                    })
            builder.create().show()
        }

        /**
         * Recomputed from the current time on every read; nothing is cached.
         */
        val date_Dash: String
            get() {
                val c = Calendar.getInstance()
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.ENGLISH
                )
                return sdf.format(c.time)
            }

        /**
         * Unlike the other toasts, this one keeps the default on-screen position and does not pad
         * the outer view.
         */
        fun ErrorToast_Down(inContext: Context, msg: String?) {
            val toast = Toast.makeText(inContext, msg, Toast.LENGTH_LONG)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                view!!.setBackgroundResource(R.color.colorAccent)
                val text = view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(inContext.resources.getColor(R.color.white))
                text.setPadding(20, 10, 20, 10)
            }
            toast.show()
        }

        var app_notification_flag = 0

        /**
         * Uses the same pattern as show_date_from_yy's output. dateTimeLocation below uses that
         * method's input pattern, so passing dateTimeLocation through show_date_from_yy yields a
         * string shaped like dateTime.
         */
        val dateTime: String
            get() {
                val c = Calendar.getInstance()
                val sdf = SimpleDateFormat(
                    "dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH
                )
                return sdf.format(c.time)
            }

        val dateTimeLocation: String
            get() {
                val c = Calendar.getInstance()
                val sdf = SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss", Locale.ENGLISH
                )
                return sdf.format(c.time)
            }

        /**
         * Reads the stored language code from the "SETTINGS" file. It updates both this context's
         * resources and the application's resources, so strings resolved through either one switch
         * language. resetApp clears this same file.
         */
        fun set_language(context: Context) {
            val sharedPref = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
            val language = sharedPref.getString("LANGUAGE", "")
            val resources = context.resources
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.setLocale(Locale(language, "in"))
            resources.updateConfiguration(conf, dm)
            context.applicationContext.resources.updateConfiguration(
                conf,
                context.resources.displayMetrics
            )
        }

        /**
         * Takes the language code directly instead of reading it from preferences, and does not
         * store it. A later call to the one-argument overload reverts to the saved value.
         */
        @JvmStatic
        fun set_language(context: Context, Language: String?) {
            val resources = context.resources
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.setLocale(Locale(Language, "in"))
            resources.updateConfiguration(conf, dm)
            context.applicationContext.resources.updateConfiguration(
                conf,
                context.resources.displayMetrics
            )
        }

        /**
         * Implemented natively. log_out passes its result to DBHelper.getInstance.
         */
        external fun stringDB(): String?

        @JvmStatic
        fun sessionExit(activity: Context) {
            // setCancelable(false) stops Back and outside taps from dismissing the dialog, so OK,
            // which triggers log_out, is the only way out. log_out in turn needs this context to
            // be an Activity.
            try {
                val builder = AlertDialog.Builder(
                    activity, R.style.AlertDialogTheme
                )
                builder.setTitle(activity.resources.getString(R.string.str_blocked))
                builder.setMessage(activity.resources.getString(R.string.str_application_blocked))
                builder.setCancelable(false)
                builder.setPositiveButton(
                    activity.resources.getString(R.string.str_ok)
                ) { _, _ -> log_out(activity) }
                builder.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The inverse of date_dash_form_slash, with the same trailing space in its input pattern.
         * "19:30 " becomes 07:30PM.
         */
        @JvmStatic
        fun show_date_from_db(value: String?): String {
            try {
                val inFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm ", Locale.ENGLISH
                )
                val outFormat = SimpleDateFormat(
                    "dd/MM/yyyy hh:mma", Locale.ENGLISH
                )
                val date: Date? = inFormat.parse(value)
                return outFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Int overloads take a string resource id, which Toast.makeText resolves. This variant
         * leaves the outer view unpadded.
         */
        fun ShowToast(context: Context, msg: Int) {
            val toast = Toast.makeText(
                context, msg,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                view!!.setBackgroundResource(R.color.colorAccent)
                val text =
                    view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(
                    context.resources
                        .getColor(R.color.white)
                )
                text.setPadding(20, 10, 20, 10)
            }
            toast.show()
        }

        /**
         * Resource-id twin of ShortToast. It sets the background by resource id and, like the Int
         * ShowToast, adds no outer padding.
         */
        fun ShortToast(inContext: Context, msg: Int) {
            val toast = Toast.makeText(
                inContext, msg, Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                view!!.setBackgroundResource(R.color.colorAccent)
                val text =
                    view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(
                    inContext.resources
                        .getColor(R.color.white)
                )
                text.setPadding(20, 10, 20, 10)
            }
            toast.show()
        }

        /**
         * Resource-id twin of ErrorToast. It adds no surrounding spaces, but does pad both the
         * text and the outer view.
         */
        fun ErrorToast(context: Context, msg: Int) {
            val toast = Toast.makeText(
                context, msg,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val view = toast.view
                view!!.setBackgroundResource(R.color.colorAccent)
                val text =
                    view.findViewById<TextView>(android.R.id.message)
                text.setTextColor(
                    context.resources
                        .getColor(R.color.white)
                )
                text.setPadding(20, 10, 20, 10)
                view.setPadding(10, 10, 10, 10)
            }
            toast.show()
        }
    }

    /**
     * An instance method, so a Util object is needed to call it. apply() writes asynchronously, so
     * deleteDatabase on the next lines may run before the cleared preferences reach disk.
     */
    fun deletePreference(cntx: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(cntx)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
        cntx.deleteDatabase("DB11.db")
    }

    /**
     * Uses dashes and a 12-hour clock, a different shape from dateTime and date_Dash.
     */
    fun getDate(): String {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat(
            "dd-MM-yyyy hh:mm a", Locale.ENGLISH
        )
        return sdf.format(c.time)
    }

    /**
     * Clears each named preference file with apply(), which is asynchronous. It does not touch
     * SharedPref, SecurePreferences or the database tables that log_out clears. Afterwards it
     * starts the launcher activity without finishing the caller.
     */
    fun resetApp(cntx: Context) {
        val settings = cntx.getSharedPreferences("STORAGE", Context.MODE_PRIVATE)
        settings.edit().clear().apply()

        val appInfo = cntx.getSharedPreferences("Appid", Context.MODE_PRIVATE)
        appInfo.edit().clear().apply()

        val userId = cntx.getSharedPreferences("USER_ID", Context.MODE_PRIVATE)
        userId.edit().clear().apply()

        val mob = cntx.getSharedPreferences("MOBILE", Context.MODE_PRIVATE)
        mob.edit().clear().apply()

        val owner = cntx.getSharedPreferences("OWNER", Context.MODE_PRIVATE)
        owner.edit().clear().apply()

        val session = cntx.getSharedPreferences("SESSION", Context.MODE_PRIVATE)
        session.edit().clear().apply()

        val userType = cntx.getSharedPreferences("USER_TYPE", Context.MODE_PRIVATE)
        userType.edit().clear().apply()

        val tahsil = cntx.getSharedPreferences("Tal", Context.MODE_PRIVATE)
        tahsil.edit().clear().apply()

        val enableFlag = cntx.getSharedPreferences("EnableFlag", Context.MODE_PRIVATE)
        enableFlag.edit().clear().apply()

        val appId = cntx.getSharedPreferences("Appid", Context.MODE_PRIVATE)
        appId.edit().clear().apply()

        val usermobile = cntx.getSharedPreferences("user", Context.MODE_PRIVATE)
        usermobile.edit().clear().apply()

        val userName = cntx.getSharedPreferences("Usernm", Context.MODE_PRIVATE)
        userName.edit().clear().apply()

        val paper = cntx.getSharedPreferences("PAPER", Context.MODE_PRIVATE)
        paper.edit().clear().apply()

        val BrassFlag = cntx.getSharedPreferences("BrassFlag", Context.MODE_PRIVATE)
        BrassFlag.edit().clear().apply()

        val plotType = cntx.getSharedPreferences("PLOT_TYPE", Context.MODE_PRIVATE)
        plotType.edit().clear().apply()

        val processing = cntx.getSharedPreferences("PROCESSING_TYPE", Context.MODE_PRIVATE)
        processing.edit().clear().apply()

        val Category = cntx.getSharedPreferences("CATEGORY_TYPE", Context.MODE_PRIVATE)
        Category.edit().clear().apply()

        val Language = cntx.getSharedPreferences("lang", Context.MODE_PRIVATE)
        Language.edit().clear().apply()

        val baloss = cntx.getSharedPreferences("INCREMENTAL", Context.MODE_PRIVATE)
        baloss.edit().clear().apply()

        val settingInfo = cntx.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
        settingInfo.edit().clear().apply()

        val material = cntx.getSharedPreferences("Material", Context.MODE_PRIVATE)
        material.edit().clear().apply()

        val CALL_ID = cntx.getSharedPreferences("call_version", Context.MODE_PRIVATE)
        CALL_ID.edit().clear().apply()

        val vehicle_update = cntx.getSharedPreferences("vehicle_update", Context.MODE_PRIVATE)
        vehicle_update.edit().clear().apply()

        val app = cntx.getSharedPreferences("APP", Context.MODE_PRIVATE)
        app.edit().clear().apply()

        val Choice = cntx.getSharedPreferences("Choice", Context.MODE_PRIVATE)
        Choice.edit().clear().apply()

        val sender = cntx.getSharedPreferences("sender", Context.MODE_PRIVATE)
        sender.edit().clear().apply()

        val RID = cntx.getSharedPreferences("PLOT_TYPE", Context.MODE_PRIVATE)
        RID.edit().clear().apply()

        val Dwn = cntx.getSharedPreferences("Dwn", Context.MODE_PRIVATE)
        Dwn.edit().clear().apply()

        val LATE = cntx.getSharedPreferences("call_version", Context.MODE_PRIVATE)
        LATE.edit().clear().apply()

        val LONG = cntx.getSharedPreferences("call_version", Context.MODE_PRIVATE)
        LONG.edit().clear().apply()

        val CIDL = cntx.getSharedPreferences("call_version", Context.MODE_PRIVATE)
        CIDL.edit().clear().apply()

        // getLaunchIntentForPackage returns null when the package has no launcher activity, in
        // which case the !! below throws.
        val intent = cntx.packageManager.getLaunchIntentForPackage(
            cntx.packageName
        )
        // CLEAR_TOP removes the activities above an existing instance of the launcher activity, if
        // that activity is already in the task.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        cntx.startActivity(intent)
    }
}
