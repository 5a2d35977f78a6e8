/*
 * Produces the values for single sign-on: an HMAC-SHA256 token over the user's email and account
 * id, a random client nonce, and a server nonce fetched through the SDK's API client.
 * ExpRequestUtil.buildHeaders makes the client nonce first and passes it into generateSsoToken, so
 * both nonces end up in the signed input.
 */
package com.zenritor.android.utils;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.security.NonceRequest;

import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ExpSecurityUtils {
    public static String generateSsoToken(UserInfo userInfo) {
        return generateSsoToken(userInfo, null);
    }

    public static String generateSsoToken(UserInfo userInfo, String clientNonce) {
        String ssoInput = userInfo.getEmail().toLowerCase(Locale.ROOT) + "|" + userInfo.getUserAccountId().toLowerCase(Locale.ROOT);

        if (ExpUtils.hasValue(clientNonce) && ExpUtils.hasValue(userInfo.getNonce())) {
            ssoInput = clientNonce + userInfo.getNonce() + ssoInput;
        }
        String signingKey = ExperienceSDK.getSsoSigningKey();

        return hmacsha256(signingKey, ssoInput);
    }

    private static String hmacsha256(String signingKey, String ssoInput) {
        try {
            Mac hmacsha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(signingKey.getBytes(), "HmacSHA256");
            hmacsha256.init(secret_key);

            byte[] bytes = hmacsha256.doFinal(ssoInput.getBytes());
            StringBuffer hash = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // byte 0x0A becomes "0a" and every byte gives exactly two lowercase digits.
                String hex = Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);
                hash.append(hex);
            }

            return hash.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String generateClientNonce() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns null without a network call when the signing key, email or account id is missing.
     */
    public static String getServerNonce(UserInfo userInfo) {
        if (hasNonceFields(userInfo)) {
            NonceRequest nonceRequest = new NonceRequest(userInfo);
            return ExperienceSDK.getExpApiClient().getNonce(nonceRequest);
        }
        return null;
    }

    private static boolean hasNonceFields(UserInfo userInfo) {
        return ExpUtils.hasValue(ExperienceSDK.getSsoSigningKey())
                && ExpUtils.hasValue(userInfo.getEmail())
                && ExpUtils.hasValue(userInfo.getUserAccountId());
    }
}
