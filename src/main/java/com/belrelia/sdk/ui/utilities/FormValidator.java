/*
 * Static checks for email, phone and password text, plus a private helper that switches an
 * EditText between error and normal styling.
 */
package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;

import com.belrelia.sdk.ui.R;

import java.util.regex.Pattern;

public class FormValidator {

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        return pattern.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        Pattern p = Pattern.compile("[0-9]+");
        // Only ASCII digits and at least ten of them: "0123456789" passes, while nine digits or
        // any spaces or dashes fail.
        return phone != null && phone.length() > 9 && p.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        // Needs seven or more characters; six fails.
        return password != null && password.length() > 6;
    }

    /**
     * A true showError sets the optional error text, the error background and an error tint on the
     * left compound drawable. A false one clears the error and restores the normal background and
     * tertiary tint.
     */
    private void setEditTextErrorState(Resources res, EditText editText, Integer stringResId, boolean showError) {
        if (showError) {
            if (stringResId != null) {
                editText.setError(res.getString(stringResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                editText.setBackground(DrawableUtils.getDrawable(res, R.drawable.rect_text_edit_error));
            }
            Drawable[] drawables = editText.getCompoundDrawables();
            // getCompoundDrawables always returns four entries (left, top, right, bottom), so this
            // always runs. A null left drawable stays null, and the top, right and bottom
            // drawables are cleared.
            if (drawables.length > 0) {
                editText.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTintedDrawable(res, drawables[0], R.color.axsSdkErrorColor), null, null, null);
            }
        } else {
            editText.setError(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                editText.setBackground(DrawableUtils.getDrawable(res, R.drawable.rect_text_edit));
            }
            Drawable[] drawables = editText.getCompoundDrawables();
            if (drawables.length > 0) {
                editText.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTintedDrawable(res, drawables[0], R.color.axsSdkTertiaryColor), null, null, null);
            }
        }
    }
}
