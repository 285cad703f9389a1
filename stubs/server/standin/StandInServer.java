// Stand-in for the app's backend server, which cannot be had: the API that ApiService describes,
// the storage that serves the albums' sound and image files, the external Bible API and the
// Firestore documents that HomeActivity reads. It runs on this machine's loopback and keeps its
// state in memory, starting from stubs/server/data.json and the files beside it.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final int PAGE_SIZE = 4;
    private static final Gson gson = new Gson();

    private final Path files;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> notifications = new HashMap<>();
    private HttpServer server;

    public StandInServer(Path directory) throws IOException {
        this.files = directory.resolve("files").toAbsolutePath().normalize();
        this.data = JsonParser.parseString(Files.readString(directory.resolve("data.json"))).getAsJsonObject();
    }

    /** Starts on the given loopback port (0: a free one) and returns the address to give the app. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (HttpError e) {
                send(exchange, e.status, message(e.getMessage()));
            } catch (Exception e) {
                send(exchange, 500, message(String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer standIn = new StandInServer(Paths.get(args.length > 0 ? args[0] : "stubs/server"));
        System.out.println(standIn.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }

    /** Files are sent outside the lock, so a slow reader holds up no other call. */
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        if (path[0].equals("storage")) {
            Path file = files.resolve(path[path.length - 1]).normalize();
            if (!file.startsWith(files) || !Files.isRegularFile(file)) {
                throw new HttpError(404, "No such file");
            }
            exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".mp3") ? "audio/mpeg" : "image/png");
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        synchronized (this) {
            handleCall(exchange, path);
        }
    }

    private void handleCall(HttpExchange exchange, String[] path) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = method.equals("POST") || method.equals("PUT") ? body(exchange) : new JsonObject();
        String route = method + " " + String.join("/", path);

        if (path[0].equals("firestore")) {
            String document = path[1] + "/" + path[2];
            JsonObject documents = data.getAsJsonObject("firestore");
            if (method.equals("PUT")) {
                documents.add(document, body);
            }
            if (!documents.has(document)) {
                throw new HttpError(404, "No such document");
            }
            send(exchange, 200, documents.get(document));
            return;
        }
        if (path[0].equals("v1")) {
            if (exchange.getRequestHeaders().getFirst("api-key") == null) {
                throw new HttpError(401, "An api-key header is required");
            }
            send(exchange, 200, bible(path));
            return;
        }
        switch (route) {
            case "POST api/register":
                send(exchange, 201, register(body));
                return;
            case "POST api/login":
                send(exchange, 200, login(body));
                return;
            case "POST api/social-login":
                send(exchange, 200, socialLogin(body));
                return;
            case "POST api/forgot-password":
                user(text(body, "email"));
                send(exchange, 200, message("We have emailed your password reset link"));
                return;
            default:
        }
        JsonObject user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (user == null) {
            throw new HttpError(401, "Unauthenticated.");
        }
        if (route.equals("GET api/categories")) {
            JsonObject response = new JsonObject();
            response.add("categories", data.getAsJsonArray("categories"));
            send(exchange, 200, response);
        } else if (route.equals("GET api/albums")) {
            String text = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            send(exchange, 200, page(albums(a -> text.isEmpty() || searchText(a).contains(text)), query));
        } else if (route.startsWith("GET api/albums/search/")) {
            String category = query.getOrDefault("category_id", "");
            String name = query.getOrDefault(path[3].equals("provider") ? "provider_name" : "title", "").trim().toLowerCase(Locale.ROOT);
            send(exchange, 200, page(albums(a -> (category.isEmpty() || category.equals(text(a, "category_id")))
                    && (path[3].equals("category")
                    || (path[3].equals("provider") ? providerName(a) : text(a, "title").toLowerCase(Locale.ROOT)).contains(name))), query));
        } else if (route.startsWith("GET api/albums/")) {
            JsonObject response = new JsonObject();
            response.addProperty("status", "success");
            response.add("data", albums(a -> text(a, "uuid").equals(path[2])).stream().findFirst()
                    .orElseThrow(() -> new HttpError(404, "No such album")));
            send(exchange, 200, response);
        } else if (route.equals("POST api/notifications")) {
            JsonObject notification = saveNotification(body, UUID.randomUUID().toString(), user);
            JsonObject response = message("Alarm created");
            response.add("data", notification);
            send(exchange, 201, response);
        } else if (route.startsWith("GET api/users/") && path.length == 4 && path[3].equals("notifications")) {
            JsonArray list = new JsonArray();
            notifications.values().stream().filter(n -> text(n, "user_id").equals(path[2]))
                    .forEach(n -> list.add(withAlbum(n)));
            JsonObject response = new JsonObject();
            response.add("data", list);
            send(exchange, 200, response);
        } else if (route.startsWith("PUT api/notifications/")) {
            owned(path[2], user);
            saveNotification(body, path[2], user);
            send(exchange, 200, message("Alarm updated"));
        } else if (route.startsWith("DELETE api/notifications/")) {
            owned(path[2], user);
            notifications.remove(path[2]);
            send(exchange, 200, message("Alarm deleted"));
        } else if (route.startsWith("PUT api/users/")) {
            if (!text(user, "uuid").equals(path[2])) {
                throw new HttpError(403, "You can only change your own profile");
            }
            String email = text(body, "email");
            if (!email.equalsIgnoreCase(text(user, "email")) && findUser(email) != null) {
                throw new HttpError(422, "The email has already been taken.");
            }
            for (String field : new String[]{"first_name", "last_name", "email"}) {
                user.addProperty(field, required(body, field));
            }
            send(exchange, 200, message("Profile updated"));
        } else {
            throw new HttpError(404, "No route for " + route);
        }
    }

    private JsonObject register(JsonObject body) {
        for (String field : new String[]{"first_name", "last_name", "email", "password"}) {
            required(body, field);
        }
        if (!text(body, "password").equals(text(body, "password_confirmation"))) {
            throw new HttpError(422, "The password confirmation does not match.");
        }
        if (findUser(text(body, "email")) != null) {
            throw new HttpError(422, "The email has already been taken.");
        }
        return signedIn(newUser(body));
    }

    private JsonObject login(JsonObject body) {
        JsonObject user = findUser(text(body, "email"));
        if (user == null || !text(user, "password").equals(text(body, "password"))) {
            throw new HttpError(401, "These credentials do not match our records.");
        }
        return signedIn(user);
    }

    private JsonObject socialLogin(JsonObject body) {
        required(body, "provider_id");
        JsonObject user = findUser(required(body, "email"));
        return signedIn(user != null ? user : newUser(body));
    }

    private JsonObject newUser(JsonObject body) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("uuid", UUID.randomUUID().toString());
        for (String field : new String[]{"first_name", "last_name", "email", "password"}) {
            user.addProperty(field, text(body, field));
        }
        users.add(user);
        return user;
    }

    private JsonObject signedIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put("Bearer " + token, user);
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        JsonObject response = new JsonObject();
        response.add("user", shown);
        response.addProperty("token", token);
        return response;
    }

    private JsonObject user(String email) {
        JsonObject user = findUser(email);
        if (user == null) {
            throw new HttpError(404, "We can't find a user with that email address.");
        }
        return user;
    }

    private JsonObject findUser(String email) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (text(user.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject saveNotification(JsonObject body, String uuid, JsonObject user) {
        required(body, "name");
        required(body, "time");
        albums(a -> text(a, "uuid").equals(required(body, "album_id"))).stream().findFirst()
                .orElseThrow(() -> new HttpError(422, "The selected album is invalid."));
        JsonObject notification = body.deepCopy();
        notification.addProperty("uuid", uuid);
        notification.addProperty("user_id", text(user, "uuid"));
        notification.addProperty("id", notifications.containsKey(uuid)
                ? notifications.get(uuid).get("id").getAsInt() : notifications.size() + 1);
        notifications.put(uuid, notification);
        return notification;
    }

    private void owned(String uuid, JsonObject user) {
        JsonObject notification = notifications.get(uuid);
        if (notification == null || !text(notification, "user_id").equals(text(user, "uuid"))) {
            throw new HttpError(404, "No such alarm");
        }
    }

    private JsonObject withAlbum(JsonObject notification) {
        JsonObject shown = notification.deepCopy();
        albums(a -> text(a, "uuid").equals(text(notification, "album_id"))).stream().findFirst()
                .ifPresent(album -> shown.add("album", album));
        return shown;
    }

    /** Albums as the app reads them: provider and category filled in, sounds with play dates from today. */
    private List<JsonObject> albums(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("albums")) {
            JsonObject album = element.getAsJsonObject().deepCopy();
            for (JsonElement provider : data.getAsJsonArray("providers")) {
                if (text(provider.getAsJsonObject(), "uuid").equals(text(album, "provider_id"))) {
                    album.add("provider", provider);
                }
            }
            for (JsonElement category : data.getAsJsonArray("categories")) {
                if (text(category.getAsJsonObject(), "uuid").equals(text(album, "category_id"))) {
                    album.addProperty("category_name", text(category.getAsJsonObject(), "name"));
                }
            }
            JsonArray sounds = album.getAsJsonArray("sounds");
            for (int i = 0; i < sounds.size(); i++) {
                JsonObject sound = sounds.get(i).getAsJsonObject();
                sound.addProperty("id", album.get("id").getAsInt() * 100 + i);
                sound.addProperty("uuid", text(album, "uuid") + "-s" + i);
                sound.addProperty("album_id", text(album, "uuid"));
                sound.addProperty("play_date", LocalDate.now().plusDays(i) + " 06:00:00");
            }
            if (filter.test(album)) {
                result.add(album);
            }
        }
        return result;
    }

    private String searchText(JsonObject album) {
        StringBuilder text = new StringBuilder(text(album, "title") + " " + text(album, "category_name") + " " + providerName(album));
        album.getAsJsonArray("sounds").forEach(s -> text.append(' ').append(text(s.getAsJsonObject(), "title")));
        return text.toString().toLowerCase(Locale.ROOT);
    }

    private String providerName(JsonObject album) {
        JsonObject provider = album.getAsJsonObject("provider");
        return (text(provider, "first_name") + " " + text(provider, "last_name")).toLowerCase(Locale.ROOT);
    }

    private JsonObject page(List<JsonObject> albums, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int lastPage = Math.max(1, (albums.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray items = new JsonArray();
        albums.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(items::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", albums.size());
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", lastPage);
        JsonObject response = new JsonObject();
        response.add("data", items);
        response.add("meta", meta);
        return response;
    }

    /** The Bible API: versions, books with chapters (the first an intro), and chapter text. */
    private JsonElement bible(String[] path) {
        JsonObject response = new JsonObject();
        if (path.length == 2 && path[1].equals("bibles")) {
            JsonArray versions = new JsonArray();
            for (JsonElement bible : data.getAsJsonArray("bibles")) {
                JsonObject version = bible.getAsJsonObject().deepCopy();
                version.remove("books");
                versions.add(version);
            }
            response.add("data", versions);
            return response;
        }
        JsonObject bible = find(data.getAsJsonArray("bibles"), "id", path[2], "No such Bible");
        if (path.length == 4 && path[3].equals("books")) {
            JsonArray books = new JsonArray();
            for (JsonElement element : bible.getAsJsonArray("books")) {
                JsonObject book = element.getAsJsonObject();
                JsonObject shown = new JsonObject();
                shown.addProperty("id", text(book, "id"));
                shown.addProperty("bibleId", path[2]);
                shown.addProperty("abbreviation", text(book, "id"));
                shown.addProperty("name", text(book, "name"));
                shown.addProperty("nameLong", text(book, "nameLong"));
                JsonArray chapters = new JsonArray();
                for (int number = 0; number <= book.getAsJsonArray("chapters").size(); number++) {
                    JsonObject chapter = new JsonObject();
                    chapter.addProperty("id", text(book, "id") + "." + (number == 0 ? "intro" : number));
                    chapter.addProperty("bibleId", path[2]);
                    chapter.addProperty("bookId", text(book, "id"));
                    chapter.addProperty("number", number == 0 ? "intro" : String.valueOf(number));
                    chapter.addProperty("position", number);
                    chapters.add(chapter);
                }
                shown.add("chapters", chapters);
                books.add(shown);
            }
            response.add("data", books);
            return response;
        }
        if (path.length == 5 && path[3].equals("chapters")) {
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonElement element : bible.getAsJsonArray("books")) {
                JsonObject book = element.getAsJsonObject();
                JsonArray texts = book.getAsJsonArray("chapters");
                for (int number = 1; number <= texts.size(); number++) {
                    JsonObject chapter = new JsonObject();
                    chapter.addProperty("id", text(book, "id") + "." + number);
                    chapter.addProperty("number", String.valueOf(number));
                    chapter.addProperty("bookId", text(book, "id"));
                    chapter.addProperty("bibleId", path[2]);
                    chapter.addProperty("reference", text(book, "name") + " " + number);
                    String content = texts.get(number - 1).getAsString();
                    chapter.addProperty("verseCount", content.split(" {2,}").length);
                    chapter.addProperty("content", content);
                    chapters.add(chapter);
                }
            }
            for (int i = 0; i < chapters.size(); i++) {
                if (text(chapters.get(i), "id").equals(path[4])) {
                    JsonObject chapter = chapters.get(i);
                    chapter.add("previous", i > 0 ? link(chapters.get(i - 1)) : null);
                    chapter.add("next", i < chapters.size() - 1 ? link(chapters.get(i + 1)) : null);
                    response.add("data", chapter);
                    return response;
                }
            }
            throw new HttpError(404, "No such chapter");
        }
        throw new HttpError(404, "No such resource");
    }

    private static JsonObject link(JsonObject chapter) {
        JsonObject link = new JsonObject();
        for (String field : new String[]{"id", "number", "bookId"}) {
            link.addProperty(field, text(chapter, field));
        }
        return link;
    }

    private static JsonObject find(JsonArray array, String field, String value, String error) {
        for (JsonElement element : array) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new HttpError(404, error);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String required(JsonObject body, String field) {
        String value = text(body, field).trim();
        if (value.isEmpty()) {
            throw new HttpError(422, "The " + field.replace('_', ' ') + " field is required.");
        }
        return value;
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("status", "success");
        message.addProperty("message", text);
        return message;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
