package com.miverix.altarbell.responses;

/**
 * The server's plain answer: a status and the message shown to the user.
 */
public class DefaultResponse {
    public String status, message;

    public String getMessage() {
        return message;
    }
}
