/*
 * Wraps one process-wide EncryptedSharedPreferences instance in typed read and write helpers, and
 * also holds the string constants used as its keys. init must run first with a non-null Context:
 * it builds an AES256-GCM master key under the default alias, then opens the "secret_shared_prefs"
 * file with AES256-SIV key encryption and AES256-GCM value encryption. The opened store is kept in
 * mSharedPref. Every read, write and clear goes through that field with !!, so calling any of them
 * before a successful init throws. Writes use apply, so they are queued to disk without waiting
 * for completion.
 */
package com.obdavel.utility

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.io.IOException
import java.security.GeneralSecurityException

object SharedPref {
    const val STATUS_LOGIN = "STATUS_LOGIN"
    const val USERID = "USERID"
    const val FCMID = "FCMID"
    const val TRACT_FLAG ="TRACT_FLAG"
    const val APPID = "APPID"
    /**
     * Null until init succeeds, and shared by every helper below.
     */
    private var mSharedPref: SharedPreferences? = null

    /**
     * Context is required in order to access shared preferences
     *
     * @param context
     */
    fun init(context: Context?) {
        // The master key is built in its own step because create below needs it as an argument.
        var masterKey: MasterKey? = null
        try {
            masterKey = MasterKey.Builder(context!!, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        } catch (exception: GeneralSecurityException) {
            exception.printStackTrace()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        try {
            // If create throws GeneralSecurityException or IOException, the trace is printed and
            // mSharedPref keeps its previous value, which is null on the first call.
            mSharedPref = EncryptedSharedPreferences.create(
                context!!,
                "secret_shared_prefs",
                masterKey!!,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (exception: GeneralSecurityException) {
            exception.printStackTrace()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    /**
     * @param strKey
     * @param defaultValue
     * @return value for strKey if exists OR defaultValue.
     */
    fun read(strKey: String?, defaultValue: String?): String? {
        // Returns defaultValue when strKey has never been written. A key stored under another type
        // makes getString throw ClassCastException.
        return mSharedPref!!.getString(strKey, defaultValue)
    }

    /**
     * Persist values at the given key.
     *
     * @param strKey
     * @param strValue
     */
    fun write(strKey: String?, strValue: String?) {
        // Only this String overload catches exceptions. A failure such as calling it before init
        // is printed, and the value is not stored.
        try {
            val editor = mSharedPref!!.edit()
            editor.putString(strKey, strValue)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * @param strKey
     * @param defaultValue
     * @return value for strKey if exists OR defaultValue.
     */
    fun read(strKey: String?, defaultValue: Boolean): Boolean {
        // Kotlin picks this overload from the type of defaultValue. For example,
        // read(STATUS_LOGIN, false) yields false until a Boolean has been written under that key.
        return mSharedPref!!.getBoolean(strKey, defaultValue)
    }

    /**
     * Int counterpart of the readers above. It returns defaultValue when the key is absent.
     */
    fun read(strKey: String?, defaultValue: Int): Int {
        return mSharedPref!!.getInt(strKey, defaultValue)
    }

    /**
     * Persist values at the given key.
     *
     * @param strKey
     * @param strValue
     */
    fun write(strKey: String?, strValue: Boolean) {
        val editor = mSharedPref!!.edit()
        editor.putBoolean(strKey, strValue)
        editor.apply()
    }

    /**
     * Persist values at the given key.
     *
     * @param strKey
     * @param strValue
     */
    @JvmStatic
    fun write(strKey: String?, strValue: Int?) {
        val editor = mSharedPref!!.edit()
        // strValue!! throws on null before anything is put. putInt and apply are chained on the
        // same editor.
        editor.putInt(strKey, strValue!!).apply()
    }

    /**
     * Clear the whole Shared Preferences
     */
    @JvmStatic
    fun clear() {
        // Removes every stored key in one applied edit, including login status, user data and all
        // sync dates.
        val editor = mSharedPref!!.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Each constant's value equals its own name, so the stored key string matches the identifier.
     */
    const val FTP = "FTP"
    const val FTPUSERNAME = "FTPUSERNAME"
    const val FTPPWD = "FTPPWD"

    const val Loc_setting="Loc_setting"

    const val TAL = "TAL"
    const val CITY = "CITY"
    const val DIST = "DIST"
    const val STATE = "STATE"
    const val LANGUAGE = "LANGUAGE"
    const val DOB = "DOB"
    const val ADDRESS = "ADDRESS"
    const val PROFILEIMG = "PROFILEIMG"
    const val GENDER = "GENDER"
    const val MOBILE = "MOBILE"
    const val STATUS = "STATUS"
    /**
     * These keys share the Syncdate_ prefix followed by a suffix, and each holds its own separate
     * value.
     */
    const val Syncdate_tblratechartgroup = "Syncdate_tblratechartgroup"
    const val Syncdate_tblassignrategroup = "Syncdate_tblassignrategroup"
    const val Syncdate_tbldefaultratecard = "Syncdate_tbldefaultratecard"
    const val Syncdate_catfatrate = "Syncdate_catfatrate"
    const val Syncdate_tblratecard = "Syncdate_tblratecard"
    const val Syncdate_tblcustomerratecardcategory = "Syncdate_tblcustomerratecardcategory"
    const val Syncdate_tblaccount = "Syncdate_tblaccount"
    const val Syncdate_tblcustomer = "Syncdate_tblcustomer"
    const val Syncdate_tblroute = "Syncdate_tblroute"
    const val Syncdate_tblunit = "Syncdate_tblunit"
    const val UnitName = "UnitName"
    const val Vehicle_Id = "Vehicle_Id"
    const val VehicleNo = "VehicleNo"
    const val RECORDDAYS = "RECORDDAYS"
    const val SHIFT_ID = "SHIFT_ID"
    const val OWNER_NAME = "OWNER_NAME"
    const val DRIVER_NAME = "DRIVER_NAME"
    const val OWNER_MOBILE = "OWNER_MOBILE"
    const val DRIVER_MOBILE = "DRIVER_MOBILE"
    const val UnitId = "UnitId"
    const val BLOCKMSG = "BLOCKMSG"
    const val BLOCK = "BLOCK"

    const val DutyId = "DutyId"
    const val Hours = "Hours"
    const val TrackIntervalInSeconds = "TrackIntervalInSeconds"
    const val StartTime = "StartTime"
    const val EndTime = "EndTime"
    const val Route = "Route"
    const val Show_StartTime = "Show_StartTime"
    const val Collection_Type_FLAG="Collection_Type_FLAG"

    const val Last_Vehicle="Last_Vehicle"
}
