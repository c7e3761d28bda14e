package com.obdavel.utility

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Keeps the values the server's Authorization and Token headers carry in the preference file
 * `name`, encrypted at rest with the same schemes as SharedPref (keys with AES256_SIV, values with
 * AES256_GCM). A missing key reads as null.
 */
class SecurePreferences(context: Context, name: String, encryptKeys: Boolean) {

    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        name,
        MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
