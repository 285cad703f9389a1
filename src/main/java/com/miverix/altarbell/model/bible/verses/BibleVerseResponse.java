/*
 * Result of a verse request: data holds the chapter text and its neighbour links, and error holds
 * a failure text when the request fails.
 */
package com.miverix.altarbell.model.bible.verses;

import com.miverix.altarbell.model.bible.chapter.NextChapter;
import com.miverix.altarbell.model.bible.chapter.PreviousChapter;

public class BibleVerseResponse {

    public String  message;
    public String error;

    public Data data;


    public BibleVerseResponse(String error) {
        this.error = error;
    }

    public BibleVerseResponse() {
    }

    /**
     * Non-static inner class, so each Data object belongs to an enclosing BibleVerseResponse
     * instance.
     */
    public class Data {

        public String id;
        public String number;
        public String bookId;
        public String bibleId;
        public String reference;
        public int verseCount;
        public String content;
        public PreviousChapter previous;
        public NextChapter next; 
    }
}
