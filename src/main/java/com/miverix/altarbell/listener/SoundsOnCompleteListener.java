/*
 * Delivers a loaded list of Sound objects or the exception that stopped it.
 */
package com.miverix.altarbell.listener;

import com.miverix.altarbell.model.Sound;

import java.util.List;

public interface SoundsOnCompleteListener {

    void onSuccessful(List<Sound> sounds);

    void onFailure(Exception e);
}
