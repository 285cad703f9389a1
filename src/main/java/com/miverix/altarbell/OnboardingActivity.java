/*
 * Three-page introduction shown in a ViewPager2, built from OnboardingItem objects filled from
 * string and drawable resources. The next button moves one page forward, and on the last page it
 * opens SignUpActivity. The skip button opens SignUpActivity from any page. A page-change callback
 * renames the next button and hides or shows skip for every page change, including swipes. Back
 * goes one page back, and on the first page it sends the whole task to the background.
 */
package com.miverix.altarbell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.miverix.altarbell.adapter.OnboardingAdapter;
import com.miverix.altarbell.databinding.ActivityOnboardingPageBinding;
import com.miverix.altarbell.model.OnboardingItem;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingActivity extends BaseActivity {

    private ActivityOnboardingPageBinding binding;
    private OnboardingAdapter onadapter;
    /**
     * Pages appear in insertion order: welcome at index 0, alarms at index 1, favourites at index
     * 2. The hard-coded index 2 elsewhere relies on there being exactly three pages.
     */
    private final List<OnboardingItem> onboardingitems = new ArrayList<>();
    private final OnboardingItem onboarditem1 = new OnboardingItem();
    private final OnboardingItem onboarditem2 = new OnboardingItem();
    private final OnboardingItem onboarditem3 = new OnboardingItem();

    private void initializeView() {
        // Index 2 is the last page. There the click starts sign-up without finishing this
        // activity, so back from sign-up returns here.
        this.binding.nextbutton.setOnClickListener(view -> {
            if (this.binding.viewpager.getCurrentItem() == 2) {
                startActivity(new Intent(this, SignUpActivity.class));
            } else {
                movetonextpage();
            }
        });
        this.binding.skipbutton.setOnClickListener(view -> {
            startActivity(new Intent(this, SignUpActivity.class));
        });
        // This callback keeps the button label and skip visibility in step whether the page
        // changes by a button press or by a swipe.
        this.binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                checkCurrentPage();
            }
        });
        this.onboarditem1.setToptext(getString(R.string.welcome_message));
        this.onboarditem1.setBottomtext(getString(R.string.inspirational_message));
        this.onboarditem1.setImage(R.drawable.ic_onboarding1);
        this.onboarditem2.setToptext(getString(R.string.set_alarm));
        this.onboarditem2.setBottomtext(getString(R.string.set_alarm_message));
        this.onboarditem2.setImage(R.drawable.ic_onboarding2);
        this.onboarditem3.setToptext(getString(R.string.favourite));
        this.onboarditem3.setBottomtext(getString(R.string.favourite_message));
        this.onboarditem3.setImage(R.drawable.ic_onboarding3);
        this.onboardingitems.add(this.onboarditem1);
        this.onboardingitems.add(this.onboarditem2);
        this.onboardingitems.add(this.onboarditem3);
        // The adapter is built only after the list holds all three items, and it gets the
        // application context rather than the activity.
        this.onadapter = new OnboardingAdapter(getApplicationContext(), this.onboardingitems);
        this.binding.viewpager.setAdapter(this.onadapter);
    }

    /**
     * On index 1 the button reads "next" and skip is visible. On index 2 the button reads "begin"
     * and skip is hidden.
     */
    private void checkCurrentPage() {
        // The skip button is hidden on the last page
        if (this.binding.viewpager.getCurrentItem() == 2) {
            this.binding.nextbutton.setText(getString(R.string.begin));
            this.binding.skipbutton.setVisibility(View.GONE);
        } else {
            this.binding.nextbutton.setText(getString(R.string.next));
            this.binding.skipbutton.setVisibility(View.VISIBLE);
        }
    }

    private void movetonextpage() {
        // Never runs from the last page, because the next button handles index 2 by opening
        // sign-up instead.
        this.binding.viewpager.setCurrentItem(this.binding.viewpager.getCurrentItem() + 1);
    }

    /**
     * These getters return the same instances that the adapter's list holds, so changing one
     * alters what its page shows.
     */
    public final OnboardingItem getOnboarditem1() {
        return this.onboarditem1;
    }

    public final OnboardingItem getOnboarditem2() {
        return this.onboarditem2;
    }

    public final OnboardingItem getOnboarditem3() {
        return this.onboarditem3;
    }

    @Override
    public void onBackPressed() {
        // On the first page, back moves the task to the background instead of finishing, so the
        // user does not close the introduction by mistake.
        if (this.binding.viewpager.getCurrentItem() == 0) {
            moveTaskToBack(true);
            return;
        }
        this.binding.viewpager.setCurrentItem(this.binding.viewpager.getCurrentItem() - 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaces the base layout set by BaseActivity.onCreate. Portrait lock, status bar and
        // font scale from the parent still apply.
        this.binding = ActivityOnboardingPageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initializeView();
    }
}
