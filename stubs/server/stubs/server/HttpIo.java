// Part of the API server replacement: it replaces the app's REST server, which can't be had here.
// Reading requests (query, form, multipart, JSON bodies), writing JSON answers, and HS256 JWTs.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns an HttpExchange into a Req, then serialises JSON answers and signs and checks HS256 tokens
 * for the handlers. read removes the base path and decodes the path segments. It then parses the
 * query and takes the Bearer token, and chooses a body parser from the Content-Type: url-encoded
 * bodies go to fields, multipart bodies to fields and files, and JSON objects to json. After that
 * it applies a POST "_method" override, taken from form or multipart fields but not from JSON.
 * Handlers answer through write (JSON with no-store) or writeBytes, building bodies with message
 * or envelope, and an ApiException carries a non-200 status. verifyJwt recomputes the signature
 * with the same hmac that signJwt uses. It returns null for a token that is malformed, wrongly
 * signed, not HS256 or past its exp.
 */
final class HttpIo {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private HttpIo() {
    }

    /** An answer other than 200: the status and the message the app toasts. */
    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;                                  // after the base path, e.g. "driver/3/road"
        final List<String> segs = new ArrayList<>();  // its decoded segments
        String rawQuery;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        String bearer;
        Models.User user;
        String tokenId;

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiException(404, "یافت نشد.");
            }
        }

        /** A body value from the form, the multipart parts or the JSON body; null if absent. */
        String field(String name) {
            if (fields.containsKey(name)) return fields.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            return null;
        }
    }

    static Req read(HttpExchange ex, String base) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String raw = ex.getRequestURI().getRawPath();
        String rest = raw.length() > base.length() ? raw.substring(base.length()) : "";
        for (String seg : rest.split("/")) {
            if (!seg.isEmpty()) r.segs.add(decodePath(seg));
        }
        r.path = String.join("/", r.segs);
        r.rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(r.rawQuery, r.query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.bearer = auth.substring(7).trim();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return r;
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundary(type), r);
        } else if (lower.contains("json")) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new ApiException(422, "بدنه درخواست نامعتبر است.");
            r.json = e.getAsJsonObject();
        }
        // Laravel-style verb override, as the app sends it in a "_method" part.
        String override = r.fields.get("_method");
        if ("POST".equals(r.method) && override != null) r.method = override.trim().toUpperCase();
        return r;
    }

    static void write(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store"); // the app's OkHttp has a cache; answers change with state
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void writeBytes(HttpExchange ex, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static JsonObject envelope(String message, JsonElement data) {
        JsonObject o = message(message);
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- parsing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Percent-decoding of one path segment; unlike a form value, "+" stays "+". */
    private static String decodePath(String seg) {
        return URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new ApiException(400, "boundary missing");
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd + 4);
            if (next < 0) break;
            byte[] content = new byte[next - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null, fileName = null, partType = null;
            for (String h : headers.split("\r\n")) {
                int colon = h.indexOf(':');
                if (colon < 0) continue;
                String hn = h.substring(0, colon).trim().toLowerCase();
                String hv = h.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    name = dispositionValue(hv, "name");
                    fileName = dispositionValue(hv, "filename");
                } else if (hn.equals("content-type")) {
                    partType = hv;
                }
            }
            if (name != null) {
                if (fileName != null) {
                    Upload u = new Upload();
                    u.fileName = fileName;
                    u.contentType = partType;
                    u.bytes = content;
                    r.files.put(name, u);
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String dispositionValue(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JWT (HS256)

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    static String signJwt(JsonObject claims, byte[] key) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        String head = B64.encodeToString(GSON.toJson(header).getBytes(StandardCharsets.UTF_8));
        String body = B64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + B64.encodeToString(hmac(head + "." + body, key));
    }

    /** The claims of a token signed with key and not expired at nowSeconds; null otherwise. */
    static JsonObject verifyJwt(String token, byte[] key, long nowSeconds) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] sig = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(sig, hmac(parts[0] + "." + parts[1], key))) return null;
            JsonObject header = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"HS256".equals(header.get("alg").getAsString())) return null;
            JsonObject claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.has("exp") && claims.get("exp").getAsLong() < nowSeconds) return null;
            return claims;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] hmac(String data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
