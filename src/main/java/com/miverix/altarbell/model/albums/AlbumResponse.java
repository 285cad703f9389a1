package com.miverix.altarbell.model.albums;

import java.util.List;

/**
 * One page of albums; meta.total counts every album and meta.last_page is the number of pages.
 */
public class AlbumResponse {
    public List<Albums> data;
    public Meta meta;

    public static class Meta {
        public int total;
        public int last_page;
    }
}
