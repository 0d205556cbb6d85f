/*
 * Stand-in for the betting backend the app's URLs name, which can't be had here: a JDK HttpServer on
 * loopback that answers each path the app posts to from the request and the fixtures in
 * stubs/server/fixtures.json (matches placed relative to today). The app reaches it through the
 * JVM's HTTP proxy setting (http.proxyHost/http.proxyPort), so the URLs in the code stay as they are.
 * Run alone: java -cp <gson> stubs/server/betting/BettingServer.java [port]
 */
package betting;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class BettingServer {

    public static final String OK = "00000";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter VIEW = DateTimeFormatter.ofPattern("dd/MM HH:mm");

    private final HttpServer server;
    private final JsonObject fixtures;
    private final AtomicInteger codes = new AtomicInteger();

    public BettingServer(int port) throws IOException {
        fixtures = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/fixtures.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Map<String, Function<JsonObject, JsonObject>> routes = new LinkedHashMap<>();
        routes.put("/betting/match/pos/preMatchByDate", this::matchesByDate);
        routes.put("/betting/match/pos/preMatchByLeague", this::matchesByLeague);
        routes.put("/betting/match/pos/preLeagueList", this::leagues);
        routes.put("/betting/match/pos/marketInfo", this::marketInfo);
        routes.put("/bettingOrder/booking/create", this::bookingCreate);
        routes.put("/bettingOrder/betting/order", this::bettingOrder);
        for (Map.Entry<String, Function<JsonObject, JsonObject>> route : routes.entrySet()) {
            server.createContext(route.getKey(), exchange -> answer(exchange, route.getValue()));
        }
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BettingServer server = new BettingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        System.out.println("betting stand-in on 127.0.0.1:" + server.getPort());
    }

    private void answer(HttpExchange exchange, Function<JsonObject, JsonObject> route) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = new Gson().fromJson(body, JsonObject.class);
            reply = route.apply(request == null ? new JsonObject() : request).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            reply = error("10001", "Bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // no kept-alive connection, so a client whose proxy setting changes reaches the new one
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject ok(String message) {
        return error(OK, message);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject data(JsonObject request) {
        return request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
    }

    private static int hours(JsonObject data) {
        String zone = text(data, "timeZone");
        return zone.isEmpty() ? 0 : Integer.parseInt(zone);
    }

    private JsonArray competitions() {
        return fixtures.getAsJsonArray("competitions");
    }

    private JsonArray markets() {
        return fixtures.getAsJsonArray("markets");
    }

    /** The match as the lists show it: its first "listed" markets and the count of all. */
    private JsonObject match(JsonObject match, int hours, boolean allMarkets) {
        LocalDateTime time = LocalDateTime.of(LocalDate.now(ZoneOffset.ofHours(hours)).plusDays(match.get("day").getAsInt()),
                LocalTime.parse(match.get("time").getAsString()));
        JsonObject bean = new JsonObject();
        bean.addProperty("match_id", text(match, "id"));
        bean.addProperty("home_team_name", text(match, "home"));
        bean.addProperty("away_team_name", text(match, "away"));
        bean.addProperty("match_date", DATE.format(time));
        bean.addProperty("match_date_view", VIEW.format(time));
        bean.addProperty("markets", String.valueOf(markets().size()));
        int listed = allMarkets ? markets().size() : match.get("listed").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = 0; i < listed; i++) {
            list.add(market(match, i));
        }
        bean.add("marketTypeList", list);
        return bean;
    }

    /** Market i of the match: its id (the bet id) is the match id and the market type id. */
    private JsonObject market(JsonObject match, int i) {
        JsonObject template = markets().get(i).getAsJsonObject();
        JsonArray odds = match.getAsJsonArray("odds").get(i).getAsJsonArray();
        JsonObject market = new JsonObject();
        market.addProperty("id", text(match, "id") + "-" + text(template, "marketTypeId"));
        market.addProperty("marketTypeId", text(template, "marketTypeId"));
        market.addProperty("name", text(template, "name"));
        market.addProperty("group_name", text(template, "group"));
        market.addProperty("isHandicap", template.has("handicap") ? "1" : "0");
        market.addProperty("handicap", text(template, "handicap"));
        market.addProperty("handicapSign", text(template, "handicapSign"));
        JsonArray selections = new JsonArray();
        JsonArray names = template.getAsJsonArray("selections");
        for (int s = 0; s < names.size(); s++) {
            JsonObject selection = new JsonObject();
            selection.addProperty("id", String.valueOf(s + 1));
            selection.addProperty("name", names.get(s).getAsString());
            selection.addProperty("price", String.format(Locale.ROOT, "%.2f", odds.get(s).getAsDouble()));
            selections.add(selection);
        }
        market.add("selectionsList", selections);
        return market;
    }

    private JsonObject competition(JsonObject competition) {
        JsonObject bean = new JsonObject();
        bean.addProperty("competition_id", text(competition, "id"));
        bean.addProperty("competition_name", text(competition, "name"));
        bean.addProperty("region_id", text(competition, "regionId"));
        bean.addProperty("region_name", text(competition, "region"));
        return bean;
    }

    /** Competitions with their matches on the requested date, in the requested hour offset. */
    private JsonObject matchesByDate(JsonObject request) {
        JsonObject data = data(request);
        String date = text(data, "matchDate");
        JsonArray list = new JsonArray();
        for (JsonElement element : competitions()) {
            JsonObject competition = competition(element.getAsJsonObject());
            JsonArray matches = new JsonArray();
            for (JsonElement match : element.getAsJsonObject().getAsJsonArray("matches")) {
                JsonObject bean = match(match.getAsJsonObject(), hours(data), false);
                if (text(bean, "match_date").startsWith(date + " ")) {
                    matches.add(bean);
                }
            }
            if (matches.size() > 0) {
                competition.add("matchList", matches);
                list.add(competition);
            }
        }
        JsonObject reply = ok("success");
        reply.add("competitionList", list);
        return reply;
    }

    /** The requested competition with all its matches. */
    private JsonObject matchesByLeague(JsonObject request) {
        JsonObject data = data(request);
        JsonArray list = new JsonArray();
        for (JsonElement element : competitions()) {
            if (text(element.getAsJsonObject(), "id").equals(text(data, "league"))) {
                JsonObject competition = competition(element.getAsJsonObject());
                JsonArray matches = new JsonArray();
                for (JsonElement match : element.getAsJsonObject().getAsJsonArray("matches")) {
                    matches.add(match(match.getAsJsonObject(), hours(data), false));
                }
                competition.add("matchList", matches);
                list.add(competition);
            }
        }
        if (list.size() == 0) {
            return error("30001", "No such league");
        }
        JsonObject reply = ok("success");
        reply.add("competitionList", list);
        return reply;
    }

    /** Regions with their competitions and match counts. */
    private JsonObject leagues(JsonObject request) {
        Map<String, JsonObject> regions = new LinkedHashMap<>();
        for (JsonElement element : competitions()) {
            JsonObject competition = element.getAsJsonObject();
            JsonObject region = regions.computeIfAbsent(text(competition, "region"), name -> {
                JsonObject bean = new JsonObject();
                bean.addProperty("region_name", name);
                bean.add("competitionList", new JsonArray());
                return bean;
            });
            JsonObject bean = new JsonObject();
            bean.addProperty("competition_id", text(competition, "id"));
            bean.addProperty("competition_name", text(competition, "name"));
            bean.addProperty("matchCount", String.valueOf(competition.getAsJsonArray("matches").size()));
            region.getAsJsonArray("competitionList").add(bean);
        }
        JsonArray list = new JsonArray();
        regions.values().forEach(list::add);
        JsonObject reply = ok("success");
        reply.add("regionList", list);
        return reply;
    }

    private JsonObject findMatch(String matchId) {
        for (JsonElement competition : competitions()) {
            for (JsonElement match : competition.getAsJsonObject().getAsJsonArray("matches")) {
                if (text(match.getAsJsonObject(), "id").equals(matchId)) {
                    return match.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The match's group names and all its markets. */
    private JsonObject marketInfo(JsonObject request) {
        JsonObject match = findMatch(text(data(request), "matchId"));
        if (match == null) {
            return error("30002", "No such match");
        }
        JsonObject reply = ok("success");
        reply.add("groupList", fixtures.getAsJsonArray("groups"));
        reply.add("marketList", match(match, 0, true).getAsJsonArray("marketTypeList"));
        return reply;
    }

    /** A new booking code for a slip whose selections all exist, with stakes of at least 100. */
    private JsonObject bookingCreate(JsonObject request) {
        JsonObject data = data(request);
        JsonArray matches = data.has("matchList") ? data.getAsJsonArray("matchList") : new JsonArray();
        String betMode = text(data, "betMode");
        if (matches.size() == 0) {
            return error("20001", "No selection to book");
        }
        if (betMode.equals("05") && (matches.size() < 2 || stake(text(data, "betMoney")) < 100)) {
            return error("20002", "A multiple needs two matches and a stake of at least 100");
        }
        for (JsonElement element : matches) {
            JsonObject match = findMatch(text(element.getAsJsonObject(), "matchId"));
            JsonArray selections = element.getAsJsonObject().getAsJsonArray("selectionList");
            if (match == null || selections == null || selections.size() == 0) {
                return error("20003", "Unknown selection");
            }
            for (JsonElement selection : selections) {
                if (!exists(match, selection.getAsJsonObject())) {
                    return error("20003", "Unknown selection");
                }
                if (betMode.equals("01") && stake(text(selection.getAsJsonObject(), "betMoney")) < 100) {
                    return error("20002", "Each single needs a stake of at least 100");
                }
            }
        }
        JsonObject reply = ok("Booking successful");
        reply.addProperty("bookingCode", String.format("BK%06d", codes.incrementAndGet()));
        return reply;
    }

    private static long stake(String money) {
        return money.matches("\\d+") ? Long.parseLong(money) : 0;
    }

    private boolean exists(JsonObject match, JsonObject selection) {
        for (int i = 0; i < markets().size(); i++) {
            JsonObject market = market(match, i);
            if (text(market, "id").equals(text(selection, "betId"))) {
                for (JsonElement known : market.getAsJsonArray("selectionsList")) {
                    if (text(known.getAsJsonObject(), "id").equals(text(selection, "selectionId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** An order code and safety code for an order that holds tickets. */
    private JsonObject bettingOrder(JsonObject request) {
        JsonObject order = request.has("orderInfo") ? request.getAsJsonObject("orderInfo") : null;
        if (order == null || !order.has("ticketList") || order.getAsJsonArray("ticketList").size() == 0) {
            return error("20004", "The order holds no ticket");
        }
        int number = codes.incrementAndGet();
        JsonObject reply = ok("Order placed");
        reply.addProperty("orderCode", String.format("OD%06d", number));
        reply.addProperty("safetyCode", String.format("%06d", (number * 7919) % 1000000));
        return reply;
    }
}
