/*
 * Holds one onboarding page's top text, bottom text and an image number, each read and changed
 * through its getter and setter.
 */
package com.miverix.altarbell.model;

public final class OnboardingItem {
    private String toptext;

    private String bottomtext;

    /**
     * image is boxed: the int constructor always sets it, but the no-argument constructor leaves
     * it null, so getImage callers must allow null.
     */
    private Integer image;

    public OnboardingItem() {
    }

    public OnboardingItem(String toptext, String bottomtext, int image) {
        this.toptext = toptext;
        this.bottomtext = bottomtext;
        this.image = image;
    }

    public final String getBottomtext() {
        return bottomtext;
    }

    public final Integer getImage() {
        return image;
    }

    public final String getToptext() {
        return toptext;
    }

    public final void setBottomtext(String bottomtext) {
        this.bottomtext = bottomtext;
    }

    public final void setImage(Integer image) {
        this.image = image;
    }

    public final void setToptext(String toptext) {
        this.toptext = toptext;
    }
}
