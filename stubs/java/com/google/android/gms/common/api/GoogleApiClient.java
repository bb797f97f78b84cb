// Stand-in for Google Play services' GoogleApiClient. Signing in needs no connection here, so the
// client only stands for the app's wish to use Google sign-in.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
