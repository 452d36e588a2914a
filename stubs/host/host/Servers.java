// Stand-in for the web services the app calls, one loopback server serving by path: the IR-code
// database (/ts/sql3c.aspx, runs the SQL it is sent on SQLite tables loaded from M_Devices.csv and
// M_Codes.csv), the language service (/api/service.asmx, answers from <id>.lang) and the time
// service (/zap/zaptime.asmx, a licence server that refuses every request).
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Servers {
    static final Path DATA = Path.of("stubs/host/host");
    static Connection db;
    static int port;

    interface Answer { String of(HttpExchange x) throws Exception; }

    /** Starts the server once and routes the JVM's plain HTTP through it; returns its port. */
    public static synchronized int start() throws Exception {
        if (port > 0) return port;
        db = DriverManager.getConnection("jdbc:sqlite::memory:");
        load("M_Devices");
        load("M_Codes");
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve(s, "/ts/sql3c.aspx", Servers::query);
        serve(s, "/api/service.asmx", Servers::language);
        serve(s, "/zap/zaptime.asmx", x -> null);
        Thread t = new Thread(s::start); // the server's thread takes this one's daemon flag,
        t.setDaemon(true);                // so it does not keep the JVM alive
        t.start();
        t.join();
        port = s.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        return port;
    }

    // A table from its seed file: the first line gives the columns, each further line one row;
    // fields are comma-separated, a comma inside a field written <COMMA>.
    static void load(String table) throws Exception {
        List<String> rows = Files.readAllLines(DATA.resolve(table + ".csv"));
        int n = rows.get(0).split(",").length;
        db.createStatement().execute("create table " + table + "(" + rows.get(0) + ")");
        PreparedStatement p = db.prepareStatement("insert into " + table + " values(?" + ",?".repeat(n - 1) + ")");
        for (String row : rows.subList(1, rows.size())) {
            String[] f = row.split(",", -1);
            for (int i = 0; i < n; i++) p.setString(i + 1, f[i].replace("<COMMA>", ","));
            p.execute();
        }
    }

    // The answer's body with status 200; no answer (null or a failure) gives status 500.
    static void serve(HttpServer s, String path, Answer a) {
        s.createContext(path, x -> {
            String r;
            try { r = a.of(x); } catch (Exception e) { r = null; }
            byte[] b = r == null ? new byte[0] : r.getBytes(UTF_8);
            x.sendResponseHeaders(r == null ? 500 : 200, b.length == 0 ? -1 : b.length);
            x.getResponseBody().write(b);
            x.close();
        });
    }

    // Runs the form-encoded "query" parameter; one line per row, fields joined by commas.
    static String query(HttpExchange x) throws Exception {
        String q = null;
        for (String p : x.getRequestURI().getRawQuery().split("&"))
            if (p.startsWith("query=")) q = URLDecoder.decode(p.substring(6), UTF_8);
        StringBuilder b = new StringBuilder();
        try (ResultSet r = db.createStatement().executeQuery(q)) {
            int n = r.getMetaData().getColumnCount();
            while (r.next()) {
                for (int i = 1; i <= n; i++) {
                    String v = r.getString(i);
                    b.append(i > 1 ? "," : "").append(v == null ? "" : v.replace(",", "<COMMA>"));
                }
                b.append('\n');
            }
        }
        return b.toString();
    }

    // The language id is the request envelope's text; the file's key=value lines are joined by
    // <CRLF> and sent XML-escaped as OneLangResult.
    static String language(HttpExchange x) throws Exception {
        String id = new String(x.getRequestBody().readAllBytes(), UTF_8).replaceAll("<[^>]*>", "").trim();
        Path f = DATA.resolve(id + ".lang");
        if (id.isEmpty() || !Files.exists(f)) return null;
        String t = String.join("<CRLF>", Files.readAllLines(f)).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap:Body><OneLangResponse><OneLangResult>" + t + "</OneLangResult></OneLangResponse></soap:Body></soap:Envelope>";
    }
}
