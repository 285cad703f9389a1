/*
 * A provider's names and avatar, as Gson reads them from album JSON.
 */
package com.miverix.altarbell.model.albums;

public class Provider {
    public String first_name, last_name, avatar;
}
