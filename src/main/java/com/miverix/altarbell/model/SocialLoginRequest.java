package com.miverix.altarbell.model;

/**
 * Sent to socialLogin with the account's details, and to forgotPassword with the email alone.
 */
public class SocialLoginRequest {
    public String provider, provider_id, first_name, last_name, email, device_name;

    public SocialLoginRequest(String email) {
        this.email = email;
    }

    public SocialLoginRequest(String provider, String provider_id, String first_name, String last_name, String email, String device_name) {
        this.provider = provider;
        this.provider_id = provider_id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
        this.device_name = device_name;
    }
}
