/*
 * Shows the stored driver name, mobile number and vehicle number in three text views on a
 * full-screen page. onCreate applies the stored language, reads the values from SharedPref once
 * and fills the views. A white up arrow closes the screen.
 */
package com.obdavel

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util

class ProfileActivity : AppCompatActivity() {
    var txt_driver_name: TextView? = null
    var txt_mob: TextView? = null
    var str_mob: String? = ""
    var str_address: String? = ""
    var str_driver_name: String? = ""
    var txt_address: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPref.init(this)
        Util.set_language(
            this,
            SharedPref.read("LANGUAGE", "en")
        )
        setContentView(R.layout.profile_layout)
        // Keys that are missing read as "", so the views show empty text instead of failing.
        str_mob = SharedPref.read("MOBILE", "")
          str_address = SharedPref.read("ADDRESS", "")
        str_driver_name = SharedPref.read("OWNER_NAME", "")
        txt_mob = findViewById<TextView>(R.id.txt_mob)
        txt_address = findViewById<TextView>(R.id.txt_address)
        txt_driver_name = findViewById<TextView>(R.id.txt_driver_name)
        // trim { it <= ' ' } strips leading and trailing characters up to U+0020, such as spaces,
        // tabs and newlines. For example, "  A B\n" becomes "A B".
        txt_driver_name!!.setText(str_driver_name!!.trim { it <= ' ' })
        // The view held in txt_address shows the stored "VehicleNo" value, with no trimming.
        txt_address!!.setText(SharedPref.read("VehicleNo", ""))
        txt_mob!!.setText(str_mob!!.trim { it <= ' ' })
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val upArrow = toolbar.navigationIcon
        upArrow!!.setColorFilter(
            PorterDuffColorFilter(
                getResources().getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        // Setting this listener after setSupportActionBar replaces the action bar's default up
        // handling, so tapping the arrow just finishes the activity.
        toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
    }
}
