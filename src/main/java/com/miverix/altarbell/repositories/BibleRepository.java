/*
 * Fetches Bible versions, books with chapters, and chapter verses from a remote API and publishes
 * each kind of result through its own MutableLiveData. Each fetch method enqueues an asynchronous
 * Retrofit call carrying the API key and returns that LiveData at once, before any answer arrives.
 * The callback later sets either the parsed body, an error-only response built from the error
 * body's message, or the failure text. All three kinds of request share the one API key and
 * ApiService held by the instance.
 */
package com.miverix.altarbell.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.miverix.altarbell.R;
import com.miverix.altarbell.api.ApiService;
import com.miverix.altarbell.api.RetrofitClientInstance;
import com.miverix.altarbell.model.bible.books.BibleBooksResponse;
import com.miverix.altarbell.model.bible.verses.BibleVerseResponse;
import com.miverix.altarbell.model.bible.version.BibleVersionResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BibleRepository {

    private final Context context;
    /**
     * Read once from a string resource and sent as the key on every request.
     */
    private final String apiKey;
    private final Gson gson;
    /**
     * Not final, so setApiInterface can replace it; later fetches use the replacement while calls
     * already enqueued are unaffected.
     */
    private ApiService apiInterface;
    /**
     * Each LiveData is shared by all calls of its kind, so with overlapping requests the result
     * that arrives last is the one observers keep.
     */
    private MutableLiveData<BibleVersionResponse> bibleVersionMutableLiveData;
    private MutableLiveData<BibleBooksResponse> bibleBookMutableLiveData;
    private MutableLiveData<BibleVerseResponse> bibleVerseMutableLiveData;


    public BibleRepository(Context context) {
        this.context = context;
        apiKey = context.getString(R.string.bible_api_key);
        gson = new Gson();
        apiInterface = RetrofitClientInstance.getExternalRetrofitInstance(context).create(ApiService.class);
        // The LiveData objects start with no value, so observers see nothing until the first
        // callback sets one.
        bibleVersionMutableLiveData = new MutableLiveData<>();
        bibleBookMutableLiveData = new MutableLiveData<>();
        bibleVerseMutableLiveData = new MutableLiveData<>();
    }

    public final ApiService getApiInterface() {
        return this.apiInterface;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final MutableLiveData<BibleBooksResponse> getBibleBookMutableLiveData() {
        return this.bibleBookMutableLiveData;
    }

    public final MutableLiveData<BibleVerseResponse> getBibleVerseMutableLiveData() {
        return this.bibleVerseMutableLiveData;
    }
    /**
     * Returns the verse LiveData at once; the result lands there later through the callback, so
     * callers observe it rather than read it straight away.
     */
    public final MutableLiveData<BibleVerseResponse> getBibleVerses(String bibleId, String chapterId) {
        apiInterface.getBibleVerses(apiKey, bibleId, chapterId).enqueue( new Callback<BibleVerseResponse>() {
            @Override
            public void onResponse(Call<BibleVerseResponse> call, Response<BibleVerseResponse> response) {
                // isSuccessful covers HTTP codes 200 to 299; the parsed body goes out unchanged.
                if (response.isSuccessful()) {
                    getBibleVerseMutableLiveData().setValue(response.body());
                } else {
                    // Error bodies carry the API's message in the same JSON shape
                    try {
                        // A null error body makes requireNonNull throw, which the catch turns into
                        // an error response. Example: a 401 whose error body is
                        // {"message":"Unauthorized"} gives a response with error Unauthorized and
                        // data null.
                        String message = getGson().fromJson(Objects.requireNonNull(response.errorBody()).string(), BibleVerseResponse.class).message;
                        // setValue, not postValue, is used, which LiveData accepts only on the
                        // main thread.
                        getBibleVerseMutableLiveData().setValue(new BibleVerseResponse(message));
                    } catch (Exception e) {
                        // Covers a null error body, an unreadable stream or non-JSON text; error
                        // becomes the exception's message, which may itself be null.
                        getBibleVerseMutableLiveData().setValue(new BibleVerseResponse(e.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BibleVerseResponse> call, Throwable t) {
                // Network-level failure such as no connection or a timeout; observers see the
                // throwable's message in error.
                getBibleVerseMutableLiveData().setValue(new BibleVerseResponse(t.getMessage()));
            }
        });
        return this.bibleVerseMutableLiveData;
    }

    public final MutableLiveData<BibleVersionResponse> getBibleVersionMutableLiveData() {
        return this.bibleVersionMutableLiveData;
    }

    /**
     * Same flow for the version list, which needs only the API key.
     */
    public final MutableLiveData<BibleVersionResponse> getBibleVersions() {
        apiInterface.getBibleVersions(apiKey).enqueue( new Callback<BibleVersionResponse>() {
            @Override
            public void onResponse(Call<BibleVersionResponse> call, Response<BibleVersionResponse> response) {
                if (response.isSuccessful()) {
                    getBibleVersionMutableLiveData().setValue(response.body());
                } else {
                    try {
                        String message = getGson().fromJson(Objects.requireNonNull(response.errorBody()).string(), BibleVersionResponse.class).message;
                        getBibleVersionMutableLiveData().setValue(new BibleVersionResponse(message));
                    } catch (Exception e) {
                        getBibleVersionMutableLiveData().setValue(new BibleVersionResponse(e.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BibleVersionResponse> call, Throwable t) {
                getBibleVersionMutableLiveData().setValue(new BibleVersionResponse(t.getMessage()));
            }
        });
        return this.bibleVersionMutableLiveData;
    }

    /**
     * Same flow for all books of one Bible with their chapters, keyed by bibleId.
     */
    public final MutableLiveData<BibleBooksResponse> getBiblebooksWithChapters(String bibleId) {
        apiInterface.getBibleBooksWithChapters(apiKey, bibleId).enqueue( new Callback<BibleBooksResponse>() {

            @Override
            public void onResponse(Call<BibleBooksResponse> call, Response<BibleBooksResponse> response) {
                if (response.isSuccessful()) {
                    getBibleBookMutableLiveData().setValue(response.body());
                } else {
                    try {
                        String message = getGson().fromJson(Objects.requireNonNull(response.errorBody()).string(), BibleBooksResponse.class).message;
                        getBibleBookMutableLiveData().setValue(new BibleBooksResponse(message));
                    } catch (Exception e) {
                        getBibleBookMutableLiveData().setValue(new BibleBooksResponse(e.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BibleBooksResponse> call, Throwable t) {
                getBibleBookMutableLiveData().setValue(new BibleBooksResponse(t.getMessage()));
            }
        });
        return this.bibleBookMutableLiveData;
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final void setApiInterface(ApiService apiInterface) {
        this.apiInterface = apiInterface;
    }

    /**
     * Callbacks look up the LiveData when the response arrives, so a pending request posts here
     * rather than to the instance it returned.
     */
    public final void setBibleBookMutableLiveData( MutableLiveData<BibleBooksResponse> bibleBookMutableLiveData) {
        this.bibleBookMutableLiveData = bibleBookMutableLiveData;
    }

    /**
     * Pending verse callbacks also read this field on arrival, so they deliver to the replacement.
     */
    public final void setBibleVerseMutableLiveData(MutableLiveData<BibleVerseResponse> bibleVerseMutableLiveData) {
        this.bibleVerseMutableLiveData = bibleVerseMutableLiveData;
    }

    public final void setBibleVersionMutableLiveData(MutableLiveData<BibleVersionResponse> bibleVersionMutableLiveData) {
        this.bibleVersionMutableLiveData = bibleVersionMutableLiveData;
    }
}
