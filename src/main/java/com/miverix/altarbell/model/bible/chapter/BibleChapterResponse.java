/*
 * Envelope for a chapter list, with entries in data; the one-argument constructor sets only error.
 */
package com.miverix.altarbell.model.bible.chapter;

import java.util.List;

public class BibleChapterResponse {
    
    public List<BibleChapterData> data;
    public String message;
    public String error;

    public BibleChapterResponse(String error) {
        this.error = error;
    }

    public BibleChapterResponse() {
    }
}
