/*
 * Shows one Bible chapter as a scrolling list of verses, with arrows to the neighbouring chapters
 * and a dialog for choosing another. On view creation it loads the last saved chapter response
 * from AccountUtils. Chapters fetched through BibleViewModel are saved back and then rendered by
 * setAdapter, which splits the chapter text into numbered verses. The dialog reports its choice
 * through onSuccess, which also renders. bibleVerseResponse is the shared state that navigation,
 * the toolbar text and the dialog's preselection all read, so it must be set before setAdapter
 * runs.
 */
package com.miverix.altarbell.ui.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miverix.altarbell.R;
import com.miverix.altarbell.adapter.BibleAdapter;
import com.miverix.altarbell.common.Common;
import com.miverix.altarbell.common.Helper;
import com.miverix.altarbell.databinding.FragmentBibleBinding;
import com.miverix.altarbell.helper.AccountUtils;
import com.miverix.altarbell.listener.BibleVerseListener;
import com.miverix.altarbell.model.bible.verses.BibleVerse;
import com.miverix.altarbell.model.bible.verses.BibleVerseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class BibleFragment extends Fragment implements BibleVerseListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding returns it unchecked, so view
     * code may run only while the view exists.
     */
    private FragmentBibleBinding binding;
    /**
     * The chapter on screen, which comes from the saved copy, a fetch or the dialog. Its data
     * holds the content, reference, ids and the previous/next links.
     */
    private BibleVerseResponse bibleVerseResponse;
    private BibleAdapter adapter;
    private BibleViewModel bibleViewModel;

    /**
     * Reused across renders: setAdapter clears and refills it for each chapter.
     */
    private List<BibleVerse> bibleversesList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * Only reports whether the view is GONE and changes no visibility.
     */
    public final boolean hide(View view) {
        return view.getVisibility() == View.GONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBibleBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be released while the fragment itself lives
        // on.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initializeView();
    }

    private final void initializeView() {
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        getBinding().versesList.setLayoutManager(linearLayoutManager);
        getBinding().moveleft.setOnClickListener(view -> {
            // Connectivity is checked before each arrow fetch. When offline, a tap only shows a
            // toast.
            if (Common.isConnectedToInternet(requireContext())) {
                fetchPreviousVerse();
            } else {
                Helper.showToast(getContext(), getString(R.string.no_internet_message));
            }
        });
        getBinding().moveright.setOnClickListener(view -> {
            if (Common.isConnectedToInternet(requireContext())) {
                fetchNextVerse();
            } else {
                Helper.showToast(getContext(), getString(R.string.no_internet_message));
            }
        });
        // The reference, the version and both selector buttons all open the same chooser, preset
        // to the current chapter.
        getBinding().chapterandverse.setOnClickListener(view -> selectBibleDetails());
        getBinding().bibleversion.setOnClickListener(view -> selectBibleDetails());
        getBinding().openbibledetails.setOnClickListener(view -> selectBibleDetails());
        getBinding().selectbibleaction.setOnClickListener(view -> selectBibleDetails());

        getBinding().versesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The arrows hide while the list moves and come back once it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only an arrow with a neighbouring chapter comes back.
                    if (bibleVerseResponse.data.previous != null) getBinding().moveleft.show();
                    if (bibleVerseResponse.data.next != null) getBinding().moveright.show();
                } else {
                    getBinding().moveleft.hide();
                    getBinding().moveright.hide();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // There are three start states. A saved chapter with data is rendered at once. A saved
        // response without data opens the chooser. No saved response only reveals the select
        // button.
        bibleVerseResponse = AccountUtils.getBibleVerses(requireContext());
        if (bibleVerseResponse != null) {
            if (bibleVerseResponse.data != null) {
                setAdapter(0);
            } else {
                selectBibleDetails();
            }
        } else {
            getBinding().selectbibleaction.setVisibility(View.VISIBLE);
        }
    }

    private final void selectBibleDetails() {
        // These stay null when there is no current chapter, so the dialog then opens without a
        // preselection.
        String bibleId = null;
        String bookId = null;
        String chapterId = null;
        if (bibleVerseResponse != null) {
            if (bibleVerseResponse.data != null) {
                bibleId = bibleVerseResponse.data.bibleId;
                bookId = bibleVerseResponse.data.bookId;
                chapterId = bibleVerseResponse.data.id;
            }
        }
        // Passing this as the listener routes the dialog's result back into onSuccess.
        DialogFragment bibleDetailsFragment = new BibleDetailsFragment(this,
            bibleId, bookId, chapterId);
        bibleDetailsFragment.show(
            requireActivity().getSupportFragmentManager().beginTransaction(), "Select Bible Chapter");
    }

    private final void setAdapter(int position) {
        BibleVerseResponse response = bibleVerseResponse;
        // Collapse longer runs of spaces into the two-space verse separator
        String content = response.data.content;
        // The longest run is replaced first. For example, six spaces become three after the
        // five-space pass and two after the three-space pass.
        content = content.replace("     ", "  ");
        content = content.replace("    ", "  ");
        content = content.replace("   ", "  ");
        try {
            // The list is cleared first so that a new chapter never appends to the old chapter's
            // verses.
            bibleversesList.clear();

            int verseIndex = 0;
            // Each two-space piece is one verse. A blank piece is skipped without using up a
            // number, so "  In the beginning  And the earth" gives verses 1 and 2.
            for (String verse : content.split("  ")) {
                if (StringsKt.isBlank(verse)) {
                    continue;
                }
                // Inserting at verseIndex is the same as appending, because the list holds exactly
                // verseIndex items at this point.
                bibleversesList.add(
                    verseIndex, new BibleVerse(String.valueOf(verseIndex + 1),
                        verse, response.data.reference, response.data.verseCount)
                );
                verseIndex++;
            }

            // A fresh adapter is built for each chapter over the shared list.
            adapter =
                new BibleAdapter(requireContext(), this, bibleversesList);
            getBinding().versesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // The toolbar and the arrows are refreshed from the same response that was just
            // rendered.
            setToolbarDetails();
            checkRightAndLeftNav();
            // Item i carries verse number i + 1, so a position of 5 scrolls to index 4, the item
            // that shows verse 5.
            linearLayoutManager.scrollToPosition(position - 1);
        } catch (Exception e) {
            // Any exception while rendering, such as a response with no data or no content, leads
            // to loading the next chapter instead.
            fetchNextVerse();
        }
    }

    private final void fetchVerses(String chapterId) {
        // The loader stays visible until the observer below hides it.
        getBinding().bibleloader.setVisibility(View.VISIBLE);
        // With this fragment as owner, the provider returns the same view model on every fetch, so
        // its single verses mediator is reused.
        bibleViewModel = new ViewModelProvider(this)
            .get(BibleViewModel.class);
        // One observer at a time, so each result is shown and saved once.
        bibleViewModel.getBibleVersesLiveData().removeObservers(getViewLifecycleOwner());
        // The Bible id comes from the stored setting, not from the current response.
        bibleViewModel.getBibleVerses(requireContext(),
            AccountUtils.getBibleId(requireContext()), chapterId).observe(
            getViewLifecycleOwner(), bibleVerseResponse -> {
                // Each reply becomes both the current chapter and the saved copy, so the next
                // start of the screen reopens it.
                this.bibleVerseResponse = bibleVerseResponse;
                AccountUtils.saveBibleVerses(requireContext(),
                    this.bibleVerseResponse);
                setAdapter(0);
                getBinding().bibleloader.setVisibility(View.GONE);
            });

    }

    /**
     * Each arrow is visible only when the response links a chapter on that side. If the lookup
     * throws, both arrows are left as they were.
     */
    private final void checkRightAndLeftNav() {
        try {
            if (bibleVerseResponse.data.next != null) {
                showRightNav();
            } else {
                removeRightNav();
            }
            if (bibleVerseResponse.data.previous != null) {
                showLeftNav();
            } else
                removeLeftNav();
        } catch (Exception e) {
        }
    }

    private final void fetchNextVerse() {
        // Reads the next link of the current response, so a current response with that link must
        // exist.
        fetchVerses(bibleVerseResponse.data.next.id);
    }

    private final void fetchPreviousVerse() {
        // Reads the previous link of the current response, so a current response with that link
        // must exist.
        fetchVerses(bibleVerseResponse.data.previous.id);
    }

    private final void removeRightNav() {
        getBinding().moveright.setVisibility(View.GONE);
    }

    private final void removeLeftNav() {
        getBinding().moveleft.setVisibility(View.GONE);
    }

    private final void showRightNav() {
        getBinding().moveright.setVisibility(View.VISIBLE);
    }

    private final void showLeftNav() {
        getBinding().moveleft.setVisibility(View.VISIBLE);
    }

    private final FragmentBibleBinding getBinding() {
        return binding;
    }

    @Override
    public void onSuccess(BibleVerseResponse bibleVerseResponse,
                          int position) {
        if (bibleVerseResponse == null) {
            if (this.bibleVerseResponse == null) {
                requireActivity().onBackPressed();
            }
        } else {
            this.getBinding().selectbibleaction.setVisibility(View.GONE);
            this.bibleVerseResponse = bibleVerseResponse;
            setAdapter(position);
        }
    }

    private final void setToolbarDetails() {
        // The reference comes from the response, while the version name comes from the stored
        // setting.
        this.getBinding().chapterandverse.setText(bibleVerseResponse.data.reference);
        this.getBinding().bibleversion.setText(AccountUtils.getBibleVersion(requireContext()));
    }

    /**
     * Only reports whether the view is VISIBLE and changes no visibility.
     */
    public final boolean show(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
