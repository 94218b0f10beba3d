/*
 * StubServer: a stand-in for the app's backend REST server, which can't be had. It serves the two
 * endpoints the app calls, from the JSON and PDF files in its data folder, using only the JDK:
 *
 *   GET /changes?since=&force_full_personal_sync=&force_full_translation_sync=
 *       (header Accept-Language such as en_US or de_DE)  -> the Changes JSON document
 *   GET /document/{id}/download                          -> the document's PDF bytes, or 404
 *
 * Run without a build:  java stubs/server/StubServer.java [port=8080] [dataDir]
 * It binds to 127.0.0.1; the app's base URL is then http://127.0.0.1:8080/ (from an emulator,
 * http://10.0.2.2:8080/).
 *
 * Data folder (default stubs/server/data under the working directory, else next to this file):
 *   products, families, markets, categories, documents, productDocuments, marketCategories,
 *   productCategories .json  - arrays of records as the app reads them, plus bookkeeping fields
 *       "modified" (RFC 3339 time of the last change) and, on a deleted record, "deleted";
 *   staticContent, contact, newestProducts .json - one object each, also with "modified";
 *       newestProducts holds "ids";
 *   documents/{id}.pdf - the file of each live document.
 * A field whose value is an object such as {"en": "...", "de": "..."} is translated: the
 * language of Accept-Language is picked, falling back to "en". Documents get "lastChange" from
 * their "modified". Bookkeeping fields are not sent. Files are read again on every request.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
  /** The DiffData fields of Changes, in the app's order; each comes from data/{name}.json. */
  static final String[] DIFFS = {"products", "families", "markets", "categories", "documents",
      "productDocuments", "marketCategories", "productCategories"};
  /** The optional single values of Changes; each comes from data/{name}.json. */
  static final String[] SINGLES = {"staticContent", "contact", "newestProducts"};
  /** Moshi's Rfc3339DateJsonAdapter writes dates this way, always in UTC. */
  static final DateTimeFormatter RFC3339 =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC);
  static final Pattern DOWNLOAD = Pattern.compile("/document/([^/]+)/download");

  static Path data;

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    data = args.length > 1 ? Path.of(args[1]) : defaultDataDir();
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", StubServer::handle);
    server.start();
    System.out.println("StubServer on http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
  }

  static Path defaultDataDir() {
    Path cwd = Path.of("stubs", "server", "data");
    String source = System.getProperty("jdk.launcher.sourcefile"); // set by `java File.java`
    return Files.isDirectory(cwd) || source == null ? cwd : Path.of(source).toAbsolutePath().resolveSibling("data");
  }

  static void handle(HttpExchange x) throws IOException {
    try {
      String path = x.getRequestURI().getPath();
      Matcher m = DOWNLOAD.matcher(path);
      if (!"GET".equals(x.getRequestMethod())) send(x, 405, "text/plain", "GET only".getBytes());
      else if (path.equals("/changes")) changes(x);
      else if (m.matches()) download(x, m.group(1));
      else send(x, 404, "text/plain", "not found".getBytes());
    } catch (Exception e) {
      e.printStackTrace();
      send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** GET /changes: everything on a first or forced sync, else what changed after `since`. */
  static void changes(HttpExchange x) throws IOException {
    Map<String, String> q = query(x.getRequestURI().getRawQuery());
    String since = q.get("since");
    boolean full = since == null || since.isEmpty()
        || "true".equals(q.get("force_full_personal_sync"))
        || "true".equals(q.get("force_full_translation_sync"));
    long after = full ? Long.MIN_VALUE : Long.parseLong(since);
    String lang = language(x.getRequestHeaders().getFirst("Accept-Language"));

    Map<String, Object> out = new LinkedHashMap<>();
    long newest = 0;
    for (String name : DIFFS) {
      List<Object> changed = new ArrayList<>(), deleted = new ArrayList<>();
      for (Object o : (List<?>) read(name)) {
        Map<?, ?> r = (Map<?, ?>) o;
        long modified = millis(r.get("modified")), removed = millis(r.get("deleted"));
        newest = Math.max(newest, Math.max(modified, removed));
        if (r.containsKey("deleted")) {
          if (!full && removed > after) deleted.add(r.get("id")); // a full sync starts from empty
        } else if (modified > after) {
          changed.add(record(r, lang, name.equals("documents")));
        }
      }
      Map<String, Object> diff = new LinkedHashMap<>();
      diff.put("changed", changed);
      diff.put("deleted", deleted);
      out.put(name, diff);
    }
    for (String name : SINGLES) { // absent = keep what the app has stored
      Map<?, ?> r = (Map<?, ?>) read(name);
      long modified = millis(r.get("modified"));
      newest = Math.max(newest, modified);
      if (modified > after) out.put(name, name.equals("newestProducts") ? r.get("ids") : record(r, lang, false));
    }
    out.put("timestamp", newest);
    out.put("full", full);
    StringBuilder json = new StringBuilder();
    write(json, out);
    System.out.println("GET /changes since=" + since + " full=" + full + " lang=" + lang + " -> timestamp " + newest);
    send(x, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
  }

  /** GET /document/{id}/download: the PDF of a live document, else 404. */
  static void download(HttpExchange x, String id) throws IOException {
    boolean live = false;
    for (Object o : (List<?>) read("documents")) {
      Map<?, ?> r = (Map<?, ?>) o;
      live |= id.equals(r.get("id")) && !r.containsKey("deleted");
    }
    Path file = data.resolve("documents").resolve(id + ".pdf");
    System.out.println("GET /document/" + id + "/download -> " + (live && Files.isRegularFile(file) ? 200 : 404));
    if (live && Files.isRegularFile(file)) send(x, 200, "application/pdf", Files.readAllBytes(file));
    else send(x, 404, "text/plain", "unknown document".getBytes());
  }

  /** A record as the app reads it: bookkeeping dropped, translations picked, lastChange added. */
  static Map<String, Object> record(Map<?, ?> r, String lang, boolean document) {
    Map<String, Object> out = new LinkedHashMap<>();
    r.forEach((k, v) -> {
      if (k.equals("modified") || k.equals("deleted")) return;
      out.put((String) k, v instanceof Map<?, ?> t ? (t.containsKey(lang) ? t.get(lang) : t.get("en")) : v);
    });
    if (document) out.put("lastChange", RFC3339.format(Instant.ofEpochMilli(millis(r.get("modified")))));
    return out;
  }

  /** "de_DE", "de-DE" or "de" -> "de"; nothing -> "en". */
  static String language(String header) {
    return header == null || header.isBlank() ? "en" : header.trim().split("[_\\-,;]")[0].toLowerCase();
  }

  static long millis(Object rfc3339) {
    return rfc3339 == null ? 0 : Instant.parse((String) rfc3339).toEpochMilli();
  }

  static Object read(String name) throws IOException {
    return new Parser(Files.readString(data.resolve(name + ".json"))).value();
  }

  static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw != null) for (String pair : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
          kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return q;
  }

  static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(status, body.length); // sets Content-Length
    try (OutputStream os = x.getResponseBody()) {
      os.write(body);
    }
  }

  /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
  static void write(StringBuilder b, Object v) {
    if (v instanceof Map<?, ?> m) {
      b.append('{');
      String sep = "";
      for (Map.Entry<?, ?> e : m.entrySet()) {
        b.append(sep);
        write(b, e.getKey());
        b.append(':');
        write(b, e.getValue());
        sep = ",";
      }
      b.append('}');
    } else if (v instanceof List<?> l) {
      b.append('[');
      for (int i = 0; i < l.size(); i++) {
        if (i > 0) b.append(',');
        write(b, l.get(i));
      }
      b.append(']');
    } else if (v instanceof String s) {
      b.append('"');
      for (char c : s.toCharArray()) {
        if (c == '"' || c == '\\') b.append('\\').append(c);
        else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
        else b.append(c);
      }
      b.append('"');
    } else {
      b.append(v); // Long, Double, Boolean or null
    }
  }

  /** A minimal JSON reader: objects become LinkedHashMaps, integers Longs, other numbers Doubles. */
  static final class Parser {
    final String s;
    int i;

    Parser(String s) { this.s = s; }

    Object value() {
      skip();
      char c = s.charAt(i);
      if (c == '{') {
        Map<String, Object> m = new LinkedHashMap<>();
        i++;
        skip();
        if (s.charAt(i) == '}') { i++; return m; }
        do {
          skip();
          String k = (String) value();
          skip();
          expect(':');
          m.put(k, value());
          skip();
        } while (s.charAt(i++) == ',');
        if (s.charAt(i - 1) != '}') throw error();
        return m;
      }
      if (c == '[') {
        List<Object> l = new ArrayList<>();
        i++;
        skip();
        if (s.charAt(i) == ']') { i++; return l; }
        do {
          l.add(value());
          skip();
        } while (s.charAt(i++) == ',');
        if (s.charAt(i - 1) != ']') throw error();
        return l;
      }
      if (c == '"') {
        StringBuilder b = new StringBuilder();
        for (i++; (c = s.charAt(i++)) != '"'; ) {
          if (c != '\\') { b.append(c); continue; }
          c = s.charAt(i++);
          switch (c) {
            case 'n' -> b.append('\n');
            case 't' -> b.append('\t');
            case 'r' -> b.append('\r');
            case 'b' -> b.append('\b');
            case 'f' -> b.append('\f');
            case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
            default -> b.append(c);
          }
        }
        return b.toString();
      }
      for (String word : new String[] {"true", "false", "null"}) {
        if (s.startsWith(word, i)) { i += word.length(); return word.equals("null") ? null : Boolean.valueOf(word); }
      }
      int start = i;
      while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
      String n = s.substring(start, i);
      if (n.isEmpty()) throw error();
      return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }

    void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    void expect(char c) { if (s.charAt(i++) != c) throw error(); }

    IllegalArgumentException error() { return new IllegalArgumentException("bad JSON at offset " + i); }
  }
}
