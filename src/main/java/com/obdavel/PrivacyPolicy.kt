/*
 * Shows a remote privacy policy page in a WebView, with a progress dialog over it while the page
 * loads. onCreate applies the stored language and styles the toolbar, then checks connectivity
 * with ApplicationConstants.isNet. When online, it shows the dialog, attaches a WebViewClient,
 * loads the page and configures the WebView settings. When offline, it shows a toast and loads
 * nothing. Only the client's onPageFinished closes the dialog, and back or the up arrow simply
 * finishes the activity.
 */
package com.obdavel

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obdavel.utility.ApplicationConstants
import com.obdavel.utility.ProgressDialogs
import com.obdavel.utility.SharedPref
import com.obdavel.utility.Util

class PrivacyPolicy : AppCompatActivity() {
    /**
     * Assigned in onCreate before any WebViewClient callback can read it.
     */
    lateinit var progressDialog: Dialog
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPref.init(this)
        Util.set_language(
            this,
            SharedPref.read("LANGUAGE", "en")
        )
        setContentView(R.layout.privacywebview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val upArrow = toolbar.navigationIcon
        upArrow!!.setColorFilter(
            PorterDuffColorFilter(
                getResources().getColor(R.color.blue),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        progressDialog = ProgressDialogs.progressDialog(this)
        // The user cannot cancel this dialog, so it stays up until onPageFinished dismisses it.
        progressDialog.setCancelable(false)
        val myWebView = findViewById<WebView>(R.id.webView)
        val isNet: Boolean = ApplicationConstants.isNet(this)

        if (isNet) {
            progressDialog.show()
            // Every link opens inside this same WebView instead of another app; returning true
            // tells WebView the URL is handled.
            myWebView!!.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    view.loadUrl(url)
                    return true
                }

                // Runs after every page load, including links followed inside the view, so dismiss
                // can run more than once.
                override fun onPageFinished(view: WebView, url: String) {
                    progressDialog.dismiss()
                    if (isDestroyed()) return
                }

                // Load errors are only logged. Closing the dialog is left to onPageFinished.
                override fun onReceivedError(
                    view: WebView, errorCode: Int, description: String,
                    failingUrl: String
                ) {
                    Log.e("Error: ", description)
                }
            })
            myWebView.loadUrl("https://portal.example/PrivacyPolicy.aspx")
            myWebView.webChromeClient = WebChromeClient()
            myWebView.webChromeClient = WebChromeClient()
            val webSettings: WebSettings = myWebView.settings
            webSettings.defaultTextEncodingName = "utf-8"
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one,
            // and goes to the network only when nothing is cached.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webSettings.saveFormData = false
            webSettings.setSupportZoom(true)
            // JavaScript, DOM storage and the database API are enabled so the page's scripts can
            // run and keep state.
            webSettings.javaScriptEnabled = true
            webSettings.saveFormData = false
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
        } else {
            // Offline, the dialog is never shown and the WebView stays blank.
            ApplicationConstants.showInternetToast(this)
        }
    }

    /**
     * The up arrow acts as back, which finishes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onNavigateUp(): Boolean {
        return super.onNavigateUp()
    }
}
