/*
 * Reference to the chapter before the current one, held in a verse response's previous field;
 * toString prints each of its three fields.
 */
package com.miverix.altarbell.model.bible.chapter;

public class PreviousChapter {
    public String id;
    public String number;
    public String bookId;


    @Override
    public String toString() {
        return "PreviousChapter{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }
}
