/*
 * Single callback receiving a BibleVerseResponse together with an int total.
 */
package com.miverix.altarbell.listener;

import com.miverix.altarbell.model.bible.verses.BibleVerseResponse;

public interface BibleVerseListener {
    void onSuccess(BibleVerseResponse verse, int total);
}
