/*
 * Application subclass that turns on ACRA crash reporting when the process starts, showing a toast
 * to the user on a crash.
 */
package com.torvavik.wrckb;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_FORM_KEY",
mode = ReportingInteractionMode.TOAST,
resToastText = R.string.resToastText)
public class WrckApplication extends Application {

	@Override
    public void onCreate() {
        ACRA.init(this); 
        super.onCreate();               
    }
	
}
