/*
 * Immutable holder pairing a Status with optional data or an exception. The private constructor
 * forces creation through the static Companion instance: success() sets SUCCESS with data only,
 * error() sets ERROR with an exception only, and loading() sets LOADING with neither, leaving the
 * unused fields null.
 */
package com.miverix.altarbell.listener;

public final class Resource<T> {

    public static final Companion Companion = new Companion();
    private final Exception exception;

    private final T data;

    private final Status status;

    private Resource(Status status, T data, Exception exception) {
        this.status = status;
        this.data = data;
        this.exception = exception;
    }
    public final T getData() {
        return this.data;
    }

    public final Exception getException() {
        return this.exception;
    }

    public final Status getStatus() {
        return this.status;
    }

    public static final class Companion {
        private Companion() {
        }
        public final <T> Resource<T> loading() {
            return new Resource<>(Status.LOADING, null, null);
        }
        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public final <T> Resource<T> error(Exception exception) {
            return new Resource<>(Status.ERROR, null, exception);
        }
    }
}
