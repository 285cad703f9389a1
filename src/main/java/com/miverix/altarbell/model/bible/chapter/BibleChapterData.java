/*
 * Field holder for one entry in a chapter response's data list.
 */
package com.miverix.altarbell.model.bible.chapter;

public class BibleChapterData {

    public String id;
    public String bibleId;
    public String abbreviation;
    public String name;
    public String nameLong;

    public BibleChapterData() {
    }
}
