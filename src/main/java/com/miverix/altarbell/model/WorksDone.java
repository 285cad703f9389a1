/*
 * Records one entry's download path, status string and date, each read and replaced through its
 * getter and setter.
 */
package com.miverix.altarbell.model;

import java.util.Date;

public final class WorksDone {
    private String pathtodownload;
    private String status;
    private Date date;

    /**
     * Leaves all three fields null; status values are not checked anywhere here.
     */
    public WorksDone() {
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date show here.
     */
    public WorksDone(String pathtodownload, String status, Date date) {
        this.pathtodownload = pathtodownload;
        this.status = status;
        this.date = date;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getPathtodownload() {
        return this.pathtodownload;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setPathtodownload(String pathtodownload) {
        this.pathtodownload = pathtodownload;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
