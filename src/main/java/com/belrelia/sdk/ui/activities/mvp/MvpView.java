/*
 * Empty marker type that a view implements so it can be the type argument of a presenter.
 */
package com.belrelia.sdk.ui.activities.mvp;

public interface MvpView {

}
