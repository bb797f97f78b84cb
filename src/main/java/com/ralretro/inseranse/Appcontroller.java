package com.ralretro.inseranse;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ralretro.inseranse.Interfaces.Appservice;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: holds the running instance and the one Retrofit service built on
 * Appservice.BASE_URL.
 */
public class Appcontroller extends Application {

    private static Appcontroller mInstance;
    private Appservice api;

    public static Appcontroller getApp() {
        return mInstance;
    }

    public static synchronized Appcontroller getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public Appservice getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(Appservice.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the callbacks on the main thread, whatever the host.
                    .callbackExecutor(new Executor() {
                        final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(Appservice.class);
        }
        return api;
    }
}
