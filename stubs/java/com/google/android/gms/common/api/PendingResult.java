// Stand-in for Google Play services' PendingResult. The stand-ins' calls finish at once, so the
// result is already there and reaches the callback as soon as the callback is set.
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
