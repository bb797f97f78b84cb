/*
 * Handles package broadcasts. It takes the package name from the intent's data URI, stores it in
 * Util.packageName and reads the installed APK's file size. While an install task is pending, it
 * clears that flag and, if the APK is larger than the stored app size, resets the timer to 0 and
 * sets Util.broadcastapiflag.
 */
package com.ralretro.inseranse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;

import java.io.File;

public class Broadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // For a data URI of "package:com.example.app" this yields "com.example.app".
        String data = intent.getData().getEncodedSchemeSpecificPart();
        Util.packageName = data;

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;

        try {
            applicationInfo = packageManager.getApplicationInfo(data, 0);
            File file = new File(applicationInfo.publicSourceDir);
            long size = file.length();
            Log.e("GetSize", "AppSize: " + size);
            if (Util.isTaskInstall) {
                // The flag is cleared before the size check, so only the first package event after
                // a task started is compared.
                Util.isTaskInstall = false;
                // The stored size is parsed with Long.valueOf. For example, a 5,000,000-byte APK
                // against a stored "4000000" resets the timer.
                if (size > Long.valueOf(Preference.getAppSize())) {

                    Preference.setTimer(0L);
                    Util.broadcastapiflag = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
