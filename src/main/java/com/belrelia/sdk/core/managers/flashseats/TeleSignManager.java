/*
 * Sends a phone a five-digit code by text or voice call through the TeleSign host, and later
 * checks a typed code against it. The shared instance keeps only the last code generated, so
 * validatePhoneVerificationCode must run before isValidCode can return true, and each new request
 * replaces the earlier code.
 */
package com.belrelia.sdk.core.managers.flashseats;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.enums.flashseats.PhoneVerificationType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.flashseats.OnPhoneVerificationListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Phone verification through TeleSign: a fresh code is sent by text or voice call to the phone,
 * and the code the user types is checked against it.
 */
public class TeleSignManager {

    private static TeleSignManager instance;

    private final SecureRandom random = new SecureRandom();
    /**
     * -1 means no code has been sent yet; generated codes are never negative, so isValidCode
     * rejects every input until the first request.
     */
    private int verificationCode = -1;

    public static TeleSignManager getInstance() {
        if (instance == null) {
            instance = new TeleSignManager();
        }
        return instance;
    }

    public void validatePhoneVerificationCode(String phoneNumber, PhoneVerificationType type, final OnPhoneVerificationListener listener) {
        // nextInt(90000) gives 0 to 89999, so the code falls in 10000 to 99999 and always has five
        // digits; it is stored before the request is sent, so it stays set even if sending fails.
        verificationCode = 10000 + random.nextInt(90000);
        String path = type == PhoneVerificationType.VoiceCall ? "v1/verify/call" : "v1/verify/sms";
        Map<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // The phone number is form-encoded so characters such as + or spaces survive the
        // urlencoded body; the code is a plain number and needs no encoding.
        String body = "phone_number=" + encodeFormValue(phoneNumber) + "&verify_code=" + verificationCode;
        HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeTeleSign))
                .post(path, null, headers, body, true, Object.class, new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // The response body is not read; any success is reported as the code
                        // having been sent.
                        listener.onPhoneVerificationSucess();
                    }

                    @Override
                    public void onFailure(final NetworkException exception) {
                        listener.onPhoneVerificationFailure(new BaseResonseModel() {{
                            this.errorCode = exception.getErrorCode();
                            this.errorMessages = new String[]{exception.getMessage()};
                        }});
                    }
                });
    }

    public boolean isValidCode(int code) {
        return verificationCode >= 0 && code == verificationCode;
    }

    private static String encodeFormValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
