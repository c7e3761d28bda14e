package com.obdavel.utility;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public final class MyApp extends Application {

  public MyApp() {
    // Set here so it applies before any activity.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
  }

}
