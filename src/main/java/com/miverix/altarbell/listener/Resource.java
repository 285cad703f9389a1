package com.miverix.altarbell.listener;

public final class Resource<Any> {

    public static final Companion Companion = new Companion();
    private final Exception exception;

    private final Any data;

    private final Status status;

    private Resource(Status status, Any any, Exception exception) {
        this.status = status;
        this.data = any;
        this.exception = exception;
    }
    public final Any getData() {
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
        public final <Any> Resource<Any> loading() {
            return new Resource<>(Status.LOADING, null, null);
        }
        public final <Any> Resource<Any> success(Any data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public final <Any> Resource<Any> error(Exception exception) {
            return new Resource<>(Status.ERROR, null, exception);
        }
    }
}
