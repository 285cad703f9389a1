/*
 * One chapter entry in a book's chapter list; position is an int, number a string.
 */
package com.miverix.altarbell.model.bible.books;

public class Chapter {
    public String id;
    public String bibleId;
    public String bookId;
    public String number;
    public int position;

    public Chapter() {
    }
}
