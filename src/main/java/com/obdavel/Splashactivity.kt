/*
 * Shows a full-screen splash, then, after a delay, routes by the STATUS value read from SharedPref
 * in onCreate. The SQLCipher libraries are loaded before routing. "login" leads to VerifyOwner and
 * "main" to MainActivity. Any other value, the empty default included, first stores a value built
 * from two native strings in SecurePreferences, then leads to VerifyOwner.
 */
package com.obdavel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.obdavel.utility.SecurePreferences
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util
import net.sqlcipher.database.SQLiteDatabase

/**
 * Covers deprecated calls such as the Handler constructor without a looper.
 */
@Suppress("DEPRECATION")
class Splashactivity : AppCompatActivity() {

    var img_logo: ImageView? = null
    val context: Context = this
    private val SPLASH_DISPLAY_LENGHT = 2500
    var status:String?=""
    var language:String?=""

    /**
     * Supplied by native-lib, which the companion init loads when the class is initialized.
     */
    external fun stringStart(): String
    external fun stringEnd(): String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The fixed "mr" locale, not the stored LANGUAGE, is applied before the layout is
        // inflated.
        Util.set_language(this, "mr")
        setContentView(R.layout.splash)
        img_logo = findViewById<ImageView>(R.id.img_logo)
        SharedPref.init(this)
         status= SharedPref.read("STATUS", "")
         language= SharedPref.read("LANGUAGE", "")

        SQLiteDatabase.loadLibs(this)

        load_app()

    }

    private fun load_app() {
        // Handler() binds to the main thread's looper, so the routing runs on the UI thread after
        // SPLASH_TIME_OUT, 3000 ms.
        Handler().postDelayed({
            if (status.equals("login")) {
                val intent = Intent(
                    this@Splashactivity, VerifyOwner::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            else if(status.equals("main")){
                val intent = Intent(
                    this@Splashactivity, MainActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)

            }
            else{
                val Preferences = SecurePreferences(this, "mypreferences", true)
                // Joined with a colon and saved under Information, which SettingsActivity reads
                // for its Authorization header.
                Preferences.put("Information", "${stringStart()}:${stringEnd()}")
                val intent = Intent(this, VerifyOwner::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }

            // finish removes the splash so Back does not return to it.
            finish()
        }, SPLASH_TIME_OUT.toLong())
    }

    companion object {
        private const val SPLASH_TIME_OUT: Int = 3000

        // Loads the 'native-lib' library that provides the native string methods.
        init {
            System.loadLibrary("native-lib")
        }
    }
}
