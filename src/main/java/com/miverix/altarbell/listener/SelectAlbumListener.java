/*
 * Reports either a chosen Albums value or that no album was chosen.
 */
package com.miverix.altarbell.listener;

import com.miverix.altarbell.model.albums.Albums;

public interface SelectAlbumListener {
    void albumSelected(Albums albumSelected);
    void albumnotSelected();
}
