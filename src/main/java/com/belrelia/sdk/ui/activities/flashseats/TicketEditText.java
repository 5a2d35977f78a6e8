/*
 * An EditText that passes every key event it receives before the input method to an optional
 * KeyImeChange listener. It returns false so normal handling continues.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class TicketEditText extends EditText {

    public TicketEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface KeyImeChange {
        public void onKeyIme(int keyCode, KeyEvent event);
    }

    private KeyImeChange keyImeChangeListener;

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // Returning false leaves the event unconsumed, so the input method and the view still
        // handle it after the listener has been told.
        return false;
    }

}
