/*
 * Reference to the chapter after the current one, held in a verse response's next field; toString
 * prints each of its three fields.
 */
package com.miverix.altarbell.model.bible.chapter;

public class NextChapter {
    public String id;
    public String number;
    public String bookId;


    @Override
    public String toString() {
        return "NextChapter{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }
}
