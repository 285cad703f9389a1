/*
 * Value object for a verse or passage, built through its constructor, which sets all four fields
 * in order.
 */
package com.miverix.altarbell.model.bible.verses;

public class BibleVerse {

    public String number;
    public String details;
    public String reference;
    public int verseCount;

    public BibleVerse(String number, String details, String reference, int verseCount) {
        this.number = number;
        this.details = details;
        this.reference = reference;
        this.verseCount = verseCount;
    }

    /**
     * Each string field is quoted and verseCount printed bare, e.g. number 3 and count 12 give
     * number='3' and verseCount=12.
     */
    @Override
    public String toString() {
        return "BibleVerse{" +
                "number='" + number + '\'' +
                ", details='" + details + '\'' +
                ", reference='" + reference + '\'' +
                ", verseCount=" + verseCount +
                '}';
    }
}
