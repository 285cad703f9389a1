/*
 * Envelope for a books request, with the books in data and a failure text in error.
 */
package com.miverix.altarbell.model.bible.books;

import java.util.List;

public class BibleBooksResponse {
    
    public String id;
    public String bibleId;
    public String abbreviation;
    public String  name;
    public String nameLong;

    public List<BibleBooksData> data;
    public String message;
    public String error;

    /**
     * Builds a failure result with only error set, leaving data null.
     */
    public BibleBooksResponse(String error) {
        this.error = error;
    }

    public BibleBooksResponse() {
    }
}
