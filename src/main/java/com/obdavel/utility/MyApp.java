package com.obdavel.utility;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public final class MyApp extends Application {

  public MyApp() {
    // Mode 1 is MODE_NIGHT_NO; it is set here so it applies before any activity.
    AppCompatDelegate.setDefaultNightMode(1);
  } // end of constructor MyApp

} // end of class MyApp
