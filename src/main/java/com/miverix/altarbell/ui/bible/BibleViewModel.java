/*
 * Serves Bible versions, books with chapters, and chapter verses to the UI through three
 * long-lived mediators, one for each kind of data. Each request builds a new BibleRepository, asks
 * it for a LiveData, and forwards that source's values into the matching mediator. Because a
 * mediator's identity never changes, an observer attaches to a mediator once rather than once per
 * request. For books and verses, the previously added source is removed before the new one is
 * added. Versions are added without that removal step.
 */
package com.miverix.altarbell.ui.bible;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.miverix.altarbell.model.bible.books.BibleBooksResponse;
import com.miverix.altarbell.model.bible.verses.BibleVerseResponse;
import com.miverix.altarbell.model.bible.version.BibleVersionResponse;
import com.miverix.altarbell.repositories.BibleRepository;

public final class BibleViewModel extends ViewModel {
    private final MediatorLiveData<BibleVersionResponse> bibleVersionLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<BibleBooksResponse> bibleBookLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<BibleVerseResponse> bibleVersesLiveData = new MediatorLiveData<>();
    /**
     * The sources added last. Each new request replaces its predecessor, whose late reply is
     * dropped.
     */
    private LiveData<BibleBooksResponse> booksSource;
    private LiveData<BibleVerseResponse> versesSource;

    /**
     * Returns the same mediator on every call. Only the source for the latest bibleId feeds it.
     */
    public final LiveData<BibleBooksResponse> getBibleBooksWithChapters(Context context, String bibleId) {
        if (booksSource != null) bibleBookLiveData.removeSource(booksSource);
        booksSource = new BibleRepository(context).getBiblebooksWithChapters(bibleId);
        // Each value from the source is copied into the mediator with setValue. MediatorLiveData
        // delivers source changes on the main thread, which setValue requires.
        bibleBookLiveData.addSource(booksSource, it -> getBibleBookLiveData().setValue(it));
        return bibleBookLiveData;
    }

    public final LiveData<BibleVerseResponse> getBibleVerses(Context context, String bibleId, String chapterId) {
        // Repeated calls for different chapters all feed this one mediator, from the latest only.
        if (versesSource != null) bibleVersesLiveData.removeSource(versesSource);
        versesSource = new BibleRepository(context).getBibleVerses(bibleId, chapterId);
        bibleVersesLiveData.addSource(versesSource, it -> getBibleVersesLiveData().setValue(it));
        return bibleVersesLiveData;
    }

    /**
     * This is the same object that getBibleVerses returns. The fragment uses it to clear its
     * observers before a new fetch.
     */
    public final MediatorLiveData<BibleVerseResponse> getBibleVersesLiveData() {
        return bibleVersesLiveData;
    }

    public final MediatorLiveData<BibleVersionResponse> getBibleVersionLiveData() {
        return bibleVersionLiveData;
    }

    public final LiveData<BibleVersionResponse> getBibleVersions(Context context) {
        // Each call adds the new source alongside any added before, with no removal step.
        bibleVersionLiveData.addSource(new BibleRepository(context).getBibleVersions(), it -> getBibleVersionLiveData().setValue(it));
        return bibleVersionLiveData;
    }

    public final MediatorLiveData<BibleBooksResponse> getBibleBookLiveData() {
        return bibleBookLiveData;
    }
}
