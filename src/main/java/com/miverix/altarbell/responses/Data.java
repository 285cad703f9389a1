/*
 * Wraps a single User under the field user and has no logic of its own.
 */
package com.miverix.altarbell.responses;

import com.miverix.altarbell.model.User;

public class Data{
    public User user;
}
