/*
 * Lets the user pick the app's display language from six radio buttons, and saves the choice when
 * the next button is tapped. onCreate applies the stored language code before inflating the
 * layout, then checks the button that matches that code. Changing the selection only updates
 * str_lang_flag. The next button writes that value to SharedPref under "LANGUAGE", opens
 * MainActivity with NEW_TASK and CLEAR_TOP, and finishes this screen. Back and the toolbar up
 * arrow also return to MainActivity, but they save nothing.
 */
package com.obdavel

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util

class LanguageSetting : AppCompatActivity() {
    var radio_group: RadioGroup? = null
    var rdo_english: RadioButton? = null
    var rdo_marathi: RadioButton? = null
    var rdo_hi: RadioButton? = null
    var rdo_guj: RadioButton? = null
    var rdo_kn: RadioButton? = null
    var rdo_tel: RadioButton? = null
    var btn_next: ImageView? = null
    /**
     * Holds the language code waiting to be saved. onCreate overwrites it with the stored value,
     * and later the radio listener changes it.
     */
    var str_lang_flag: String? = "en"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SharedPref must be initialised before the read below. set_language runs before
        // setContentView, so the inflated layout's strings follow the stored locale.
        SharedPref.init(this)
        Util.set_language(
            this,
            SharedPref.read("LANGUAGE", "en")
        )
        setContentView(R.layout.language_setting)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val upArrow = toolbar.navigationIcon
        // The up arrow is turned on by setDisplayHomeAsUpEnabled above. The !! throws if the
        // toolbar has no navigation icon.
        upArrow!!.setColorFilter(
            PorterDuffColorFilter(
                getResources().getColor(R.color.blue),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        radio_group = findViewById<RadioGroup>(R.id.radio_group)
        rdo_english = findViewById<RadioButton>(R.id.rdo_english)
        rdo_marathi = findViewById<RadioButton>(R.id.rdo_marathi)
        rdo_hi = findViewById<RadioButton>(R.id.rdo_hindi)
        rdo_guj = findViewById<RadioButton>(R.id.rdo_guj)
        rdo_kn = findViewById<RadioButton>(R.id.rdo_kn)
        rdo_tel = findViewById<RadioButton>(R.id.rdo_tel)
        btn_next = findViewById<ImageView>(R.id.btn_next)
        // A stored code outside the six leaves every button unchecked but stays in str_lang_flag.
        // For example, a stored "ta" checks nothing, and next saves "ta" again.
        str_lang_flag = SharedPref.read("LANGUAGE", "en")
        if (str_lang_flag.equals("en")) {
            rdo_english!!.isChecked = true
        } else if (str_lang_flag.equals("mr")) {
            rdo_marathi!!.isChecked = true
        } else if (str_lang_flag.equals("hi")) {
            rdo_hi!!.isChecked = true
        } else if (str_lang_flag.equals("gu")) {
            rdo_guj!!.isChecked = true
        } else if (str_lang_flag.equals("kn")) {
            rdo_kn!!.isChecked = true
        } else if (str_lang_flag.equals("te")) {
            rdo_tel!!.isChecked = true
        }
        // The listener is attached after the initial isChecked call, so that call does not trigger
        // it; the flag already holds the same code either way. Selections are kept only in memory
        // until next is tapped.
        radio_group!!.setOnCheckedChangeListener(OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rdo_english -> str_lang_flag = "en"
                R.id.rdo_marathi -> str_lang_flag = "mr"
                R.id.rdo_hindi -> str_lang_flag = "hi"
                R.id.rdo_guj -> str_lang_flag = "gu"
                R.id.rdo_kn -> str_lang_flag = "kn"
                R.id.rdo_tel -> str_lang_flag = "te"
            }
        })
        btn_next!!.setOnClickListener(View.OnClickListener {
            // The saved value takes effect on each screen's next onCreate, through its own
            // Util.set_language call.
            SharedPref.write("LANGUAGE", str_lang_flag)
            val intent = Intent(this@LanguageSetting, MainActivity::class.java)
            // CLEAR_TOP removes any activities stacked above an existing MainActivity in the task.
            // Together with finish() below, this screen is not left on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        })
    }

    /**
     * Back always lands on MainActivity rather than the previous screen, and the pending selection
     * is discarded.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        val intent = Intent(this@LanguageSetting, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * The toolbar up arrow follows the same path as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onNavigateUp(): Boolean {
        return super.onNavigateUp()
    }
}
