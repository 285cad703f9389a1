/*
 * Envelope for the version list, with entries in data; the one-argument constructor sets only
 * error.
 */
package com.miverix.altarbell.model.bible.version;

import java.util.List;

public class BibleVersionResponse {
    public List<BibleVersionData> data;
    public String message;
    public String error;

    public BibleVersionResponse(String error) {
        this.error = error;
    }

    public BibleVersionResponse() {
    }
}
