package com.miverix.altarbell.api;

/**
 * The one setting that points the app at another server: the system property
 * "altarbell.server" (or the environment variable ALTARBELL_SERVER), e.g. http://127.0.0.1:8080.
 * When it is set, every address of the app's hosts (https://*.example) goes to that server with
 * its path kept; when it is unset, the addresses stand as the code names them.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    public static String of(String url) {
        String server = System.getProperty("altarbell.server", System.getenv("ALTARBELL_SERVER"));
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]*\\.example(?=/|$)", server.replaceAll("/+$", ""));
    }
}
