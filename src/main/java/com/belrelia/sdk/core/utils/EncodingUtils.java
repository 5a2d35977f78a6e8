/*
 * Turns a JSONObject's top-level entries into a form-encoded string, URL-encoding each key and
 * value as UTF-8 and joining the pairs with '&'.
 */
package com.belrelia.sdk.core.utils;

import android.text.TextUtils;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class EncodingUtils {

    public static String urlEncodedString(JSONObject json)
    {
        Iterator<String> iterator = json.keys();
        List<String> params = new ArrayList<String>();
        String result = "";

        try
        {
            while (iterator.hasNext())
            {
                String key = iterator.next();
                // Pair order follows the object's key iteration. If reading any value fails, the
                // whole string is abandoned and an empty string is returned.
                String value = json.getString(key);
                String param = String.format("%s=%s", urlEncode(key), urlEncode(value));
                params.add(param);
            }

            final String KEY_VALUE_DELIMITER = "&";
            result = TextUtils.join(KEY_VALUE_DELIMITER, params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    private static String urlEncode(String part)
    {
        String result = "";

        try
        {
            // Each part goes through URI ASCII conversion (skipped for a part that is no valid URI)
            // and then URLEncoder; an encoding failure yields an empty string for that part only.
            String ascii;
            try
            {
                URI uri = URI.create(part);
                ascii = uri.toASCIIString();
            }
            catch (IllegalArgumentException notUri)
            {
                ascii = part;
            }
            ascii = URLEncoder.encode(ascii, "UTF-8");
            result = ascii;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return result;
    }
}
