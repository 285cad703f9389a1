/*
 * Plain field holder for one book from the Bible books payload, carrying its chapters as a list.
 */
package com.miverix.altarbell.model.bible.books;

import java.util.List;

public class BibleBooksData {

    public String id;
    public String bibleId;
    public String abbreviation;
    public String name;
    public String nameLong;
    public List<Chapter> chapters;

    public BibleBooksData() {
    }
}
