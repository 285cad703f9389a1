package com.miverix.altarbell.responses;

import com.miverix.altarbell.model.User;

/**
 * The signed-in user and the token that later calls carry.
 */
public class UserResponse {
    public User user;
    public String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
