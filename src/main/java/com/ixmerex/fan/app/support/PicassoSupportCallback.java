/*
 * Callback contract with one hook for success and one for error.
 */
package com.ixmerex.fan.app.support;

public interface PicassoSupportCallback {

    void onSuccess();

    void onError();
}
