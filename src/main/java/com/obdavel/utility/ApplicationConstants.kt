package com.obdavel.utility

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.obdavel.R
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ApplicationConstants {

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        if (activity.currentFocus != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    @JvmStatic
    fun isNet(context: Context): Boolean {
        var result = false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork ?: return false
            val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            result = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            result = cm.activeNetworkInfo?.isConnected == true
        }
        return result
    }


    @JvmStatic
    fun showInternetToast(activity: Activity) {
        val toast = Toast.makeText( activity, activity.resources.getString(R.string.str_internet_connection), Toast.LENGTH_SHORT )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val toastView = toast.view
            toastView!!.setBackgroundResource(R.color.colorAccent)
            val text = toastView.findViewById<TextView>(android.R.id.message)
            text.setTextColor(activity.resources.getColor(R.color.white))
            text.setPadding(20, 10, 20, 10)
            toastView.setPadding(10, 10, 10, 10)
        }
        toast.show()
    }

    fun encryptStringToBytes(plainText: String, key: ByteArray, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKey = SecretKeySpec(key, "AES")

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val finalMessage = plainText.toByteArray(StandardCharsets.UTF_8)
        return cipher.doFinal(finalMessage)
    }

    fun encryption(plainText: String): String {
        val EncryptionKey = "YOUR_AES_KEY_16B".toByteArray(StandardCharsets.UTF_8)
        val IV = "YOUR_AES_IV_16BY".toByteArray(StandardCharsets.UTF_8)
        val encrypted = encryptStringToBytes(plainText, EncryptionKey, IV)

        // converting byte array to string
        return Base64.encodeToString(encrypted, Base64.DEFAULT)
    }

    var base_Url = "https://gov-portal.example/mineservice/service.asmx/"
    var base_Url1 ="https://gov-portal.example/"
    var base_Url11 ="http://tracking-api.example/service.asmx/"
    var base_Url12 ="https://data-api.example/"
    var hostname = "gov-portal.example"


    var get_otp="getKey_Transporter_1_0"
    var loginA="Login_Transporter_1_0"
    var generalData="getGeneralData_Transporter"

    var getInvoiceList="mineral-mapping/reports/get-secondary-tp-details-report"

    var insertLocationHistory="SaveTransporterGPRSData"

    var logout = "Logout_Transporter"

}
