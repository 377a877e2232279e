// Stand-in for the app's HTTP server: answers the app's requests from bus-data.txt and the clock.
// Run from the project root: java stubs/server/BusServer.java [port]   (default 8080)
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BusServer {
    record Stop(String number, String name, int offset) {}
    record Direction(String name, int first, int every, List<Stop> stops) {}
    record Route(String number, String name, List<Direction> dirs) {}
    record Arrival(int minutes, String route, String dir) {}

    static final Path DATA = Path.of("stubs/server/bus-data.txt");

    String approval = "0";
    final Map<String, Route> routes = new LinkedHashMap<>();

    BusServer(List<String> lines) {
        Route route = null;
        Direction dir = null;
        for (String line : lines) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", line.startsWith("route") ? 3 : 4);
            switch (p[0]) {
                case "onay" -> approval = p[1];
                case "route" -> routes.put(p[1], route = new Route(p[1], p[2], new ArrayList<>()));
                case "dir" -> route.dirs().add(dir = new Direction(p[3],
                        LocalTime.parse(p[1]).toSecondOfDay() / 60, Integer.parseInt(p[2]), new ArrayList<>()));
                case "stop" -> dir.stops().add(new Stop(p[1], p[3], Integer.parseInt(p[2])));
                default -> throw new IllegalArgumentException("Bad line in " + DATA + ": " + line);
            }
        }
    }

    public static HttpServer start(int port) throws IOException {
        BusServer data = new BusServer(Files.readAllLines(DATA, UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", data::handle);
        server.setExecutor(null);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BusServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = switch (ex.getRequestURI().getPath()) {
            case "/cta/gecisOnay.json" -> "[{\"onay\":" + str(approval) + "}]";
            case "/cta/firstBox.php" -> array(routes.values().stream().map(r -> r.number() + " - " + r.name()));
            case "/cta/secondBox.php" -> array(dirs(q.get("no")).stream().map(Direction::name));
            case "/cta/thirdBox.php" -> array(stops(q.get("no"), q.get("dir")).stream()
                    .map(s -> s.name() + "~" + s.number()));
            case "/cta/getResult.php" -> arrivals(q.get("no"));
            default -> null;
        };
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    List<Direction> dirs(String route) {
        Route r = routes.get(route);
        return r == null ? List.of() : r.dirs();
    }

    List<Stop> stops(String route, String dir) {
        for (Direction d : dirs(route)) {
            if (d.name().equals(dir)) return d.stops();
        }
        return List.of();
    }

    // The next two buses (today, else tomorrow) of every route direction serving the stop, soonest first.
    String arrivals(String stop) {
        int now = LocalTime.now().toSecondOfDay() / 60;
        List<Arrival> found = new ArrayList<>();
        for (Route r : routes.values()) {
            for (Direction d : r.dirs()) {
                for (Stop s : d.stops()) {
                    if (!s.number().equals(stop)) continue;
                    int n = 0;
                    for (int day = 0; n < 2; day += 24 * 60) {
                        for (int dep = d.first(); dep < 24 * 60 && n < 2; dep += d.every()) {
                            int t = day + dep + s.offset();
                            if (t >= now) {
                                found.add(new Arrival(t - now, r.number(), d.name()));
                                n++;
                            }
                        }
                    }
                }
            }
        }
        found.sort(Comparator.comparingInt(Arrival::minutes));
        List<String> items = new ArrayList<>();
        for (Arrival a : found) {
            items.add("{\"sira\":" + str(String.valueOf(items.size() + 1)) + ",\"hat_adi\":" + str(a.route())
                    + ",\"sure\":" + str(a.minutes() + " min") + ",\"yon\":" + str(a.dir()) + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            } catch (RuntimeException badPair) { // no '=' or a bad %-escape: parameter missing
            }
        }
        return q;
    }

    static String array(Stream<String> items) {
        return items.map(BusServer::str).collect(Collectors.joining(",", "[", "]"));
    }

    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
