/*
 * Answer of the rewards sign-in (EndpointService.authenticate): the token that user calls then
 * send, which AccountManager keeps.
 */
package com.ixmerex.fan.app.account.model;

public class AuthenticationResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
