/*
 * Declares the presenter side of a view–presenter pair, which is handed its view through
 * onAttachView.
 */
package com.belrelia.sdk.ui.activities.mvp;

public interface MvpPresenter<V extends MvpView> {

    void onAttachView(V view);
}
