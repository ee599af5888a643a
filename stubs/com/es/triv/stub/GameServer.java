/*
 * Stand-in for the game's server (not the real server, which is not rebuilt). It serves socket.io
 * through netty-socketio on two ports: the game socket (ServerSockets.getPrimarySocket) and the
 * chat socket (ServerSockets.getSecondarySocket). It answers each event the app emits from
 * in-memory state, through the ack when the app passes one and otherwise through an event of the
 * same name. Replies are JSON strings {rescode, resdescription, data...}: 200 on success, 100 on
 * a refused request, 101 for an unknown number, 102 for a taken name, 103 when there is no game.
 * The system properties triv.game.url and triv.chat.url point the app at it; start() sets them.
 */
package com.es.triv.stub;

import com.corundumstudio.socketio.AckMode;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class GameServer {

    public static final String GAME_URL_PROPERTY = "triv.game.url";
    public static final String CHAT_URL_PROPERTY = "triv.chat.url";
    public static final int DEFAULT_GAME_PORT = 4000;
    public static final int DEFAULT_CHAT_PORT = 4001;

    /** One user, keyed by number. Field names are the ones the replies carry. */
    public static class UserRecord {
        public String msisdn;
        public String username;
        public String avatarurl = "";
        public int life;
        public int eraser;
        public int points;
        public double balance;
        public double totalearnings;
        public int weeklyrank;
        public String verifiedUser = "false";
        public String deviceid = "";
        public String referralCode;
        public String referredBy;
        public int daycounter;
        public long createdAt;
        public long updatedAt;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("username", username);
            o.addProperty("avatarurl", avatarurl);
            o.addProperty("mobilenumber", msisdn);
            o.addProperty("life", life);
            o.addProperty("balance", balance);
            o.addProperty("totalearnings", totalearnings);
            o.addProperty("weeklyrank", weeklyrank);
            o.addProperty("verifiedUser", verifiedUser);
            o.addProperty("deviceid", deviceid);
            o.addProperty("points", points);
            o.addProperty("eraser", eraser);
            return o;
        }
    }

    /** A doCashOut request as the app sent it, with the time it arrived. */
    public static class CashOutRequest {
        public String msisdn;
        public String requestedAmount;
        public String cnic;
        public String fullName;
        public String status = "pending";
        public long time;
    }

    private final int gamePort;
    private final int chatPort;
    private SocketIOServer gameServer;
    private SocketIOServer chatServer;
    private final Random random = new Random();

    private final Map<String, UserRecord> users = new LinkedHashMap<>();
    private final Map<String, String> pins = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<CashOutRequest> cashOuts = new ArrayList<>();
    private final List<String[]> smsSent = new ArrayList<>();
    private final List<String> appVersions = new ArrayList<>(Arrays.asList("1.0"));
    private int eraserCost = 50;
    private int lifeCost = 100;
    private int surveyPoints = 20;
    private int adPoints = 10;
    private int referralPrize = 0;
    private int maxDays = 7;
    private long timeStamp = System.currentTimeMillis();
    private boolean gamePlayed;
    private int winningPrize;
    private final List<String> lastWinners = new ArrayList<>();

    public GameServer(int gamePort, int chatPort) {
        this.gamePort = gamePort;
        this.chatPort = chatPort;
    }

    public static void main(String[] args) {
        int game = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_GAME_PORT;
        int chat = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_CHAT_PORT;
        GameServer server = new GameServer(game, chat);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("game server stand-in on " + server.gameUrl() + " (game) and " + server.chatUrl() + " (chat)");
        System.out.println("point the app at it with -D" + GAME_URL_PROPERTY + "=" + server.gameUrl()
                + " -D" + CHAT_URL_PROPERTY + "=" + server.chatUrl());
    }

    /** Starts both ports and sets triv.game.url and triv.chat.url to them. */
    public synchronized void start() {
        gameServer = newServer(gamePort);
        on("getAppVersion1", this::getAppVersion);
        on("sendOTP", this::sendOtp);
        on("verifyUser", this::verifyUser);
        on("getFirebaseToken", this::getFirebaseToken);
        on("getUserDetails", this::getUserDetails);
        on("updateUserData", this::updateUserData);
        on("addUserDetails", this::addUserDetails);
        on("validateReferralCode", this::validateReferralCode);
        on("getTimeStamp", data -> timeStampReply());
        on("sendSMS", this::sendSms);
        on("updateProfilePicture", this::updateProfilePicture);
        on("updateUserPoints", this::updateUserPoints);
        on("updateUserLife", this::updateUserLife);
        on("consumeEraser", this::consumeEraser);
        on("consumePoints", this::consumePoints);
        on("getGamification", this::getGamification);
        on("doCashOut", this::doCashOut);
        on("getLastGameWinnersList", data -> lastGameWinners());
        on("getAllTimeWinners", data -> allTimeWinners());
        on("getLiveUserCount", data -> {
            JsonObject count = new JsonObject();
            count.addProperty("liveUserCount", liveUserCount());
            return reply(200, "live user count", count);
        });
        gameServer.start();

        chatServer = newServer(chatPort);
        chatServer.addEventListener("sendMessage", String.class, (client, data, ack) ->
                chatServer.getBroadcastOperations().sendEvent("receiveMessage", data));
        chatServer.start();

        System.setProperty(GAME_URL_PROPERTY, gameUrl());
        System.setProperty(CHAT_URL_PROPERTY, chatUrl());
    }

    public void stop() {
        if (gameServer != null) {
            gameServer.stop();
            gameServer = null;
        }
        if (chatServer != null) {
            chatServer.stop();
            chatServer = null;
        }
    }

    public String gameUrl() {
        return "http://127.0.0.1:" + gamePort + "/";
    }

    public String chatUrl() {
        return "http://127.0.0.1:" + chatPort + "/";
    }

    private static SocketIOServer newServer(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAckMode(AckMode.MANUAL);
        config.getSocketConfig().setReuseAddress(true);
        return new SocketIOServer(config);
    }

    private interface Handler {
        JsonObject handle(String data);
    }

    /** The reply goes through the ack when the app passed one, else as the same event. */
    private void on(String event, Handler handler) {
        gameServer.addEventListener(event, String.class, (SocketIOClient client, String data, AckRequest ack) -> {
            JsonObject body;
            synchronized (GameServer.this) {
                try {
                    body = handler.handle(data == null ? "" : data);
                } catch (RuntimeException e) {
                    body = reply(100, "Invalid request");
                }
            }
            if (ack.isAckRequested()) {
                ack.sendAckData(body.toString());
            } else {
                client.sendEvent(event, body.toString());
            }
        });
    }

    private static JsonObject reply(int rescode, String resdescription) {
        JsonObject o = new JsonObject();
        o.addProperty("rescode", rescode);
        o.addProperty("resdescription", resdescription);
        return o;
    }

    private static JsonObject reply(int rescode, String resdescription, JsonElement data) {
        JsonObject o = reply(rescode, resdescription);
        o.add("data", data);
        return o;
    }

    private static JsonObject request(String data) {
        return JsonParser.parseString(data).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject field(String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    // ---- events of the game socket ----

    private JsonObject getAppVersion(String channel) {
        JsonObject data = new JsonObject();
        JsonArray versions = new JsonArray();
        for (String v : appVersions) {
            versions.add(v);
        }
        data.add("appversions", versions);
        data.addProperty("eraser", eraserCost);
        data.addProperty("life", lifeCost);
        return reply(200, "app versions", data);
    }

    private JsonObject sendOtp(String msisdn) {
        if (msisdn.trim().isEmpty()) {
            return reply(100, "Enter a valid number", new JsonArray());
        }
        String pin = String.format("%06d", random.nextInt(1000000));
        pins.put(msisdn, pin);
        return reply(200, "PIN sent to " + msisdn, new JsonArray());
    }

    private JsonObject verifyUser(String data) {
        JsonObject req = request(data);
        String msisdn = text(req, "msisdn");
        String pin = pins.get(msisdn);
        if (pin == null || !pin.equals(text(req, "otp"))) {
            return reply(100, "Wrong PIN");
        }
        pins.remove(msisdn);
        return tokenReply(msisdn);
    }

    private JsonObject getFirebaseToken(String msisdn) {
        if (msisdn.trim().isEmpty()) {
            return reply(100, "Enter a valid number");
        }
        return tokenReply(msisdn);
    }

    private JsonObject tokenReply(String msisdn) {
        String token = "custom-token-" + UUID.randomUUID();
        tokens.put(token, msisdn);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return reply(200, "token issued", data);
    }

    private JsonObject getUserDetails(String msisdn) {
        UserRecord user = users.get(msisdn);
        if (user == null) {
            return reply(101, "User not found");
        }
        return reply(200, "user details", user.toJson());
    }

    private JsonObject updateUserData(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        if (user == null) {
            return reply(100, "User not found");
        }
        String value = text(req, "valueToUpdate");
        switch (text(req, "fieldToUpdate")) {
            case "isVerified":
                user.verifiedUser = value;
                break;
            case "deviceid":
                user.deviceid = value;
                break;
            default:
                return reply(100, "Unknown field");
        }
        user.updatedAt = System.currentTimeMillis();
        return reply(200, "user updated");
    }

    private JsonObject addUserDetails(String data) {
        JsonObject req = request(data);
        String msisdn = text(req, "msisdn");
        String username = text(req, "username");
        if (msisdn.isEmpty() || username.isEmpty()) {
            return reply(100, "Number and name are required");
        }
        if (users.containsKey(msisdn)) {
            return reply(102, "This number is already registered");
        }
        if (userByReferralCode(username) != null) {
            return reply(102, "This name is already taken");
        }
        UserRecord user = seedUser(msisdn, username);
        user.avatarurl = text(req, "avatarurl");
        user.verifiedUser = text(req, "isVerified");
        return reply(200, "user added", user.toJson());
    }

    private JsonObject validateReferralCode(String data) {
        JsonObject req = request(data);
        UserRecord invitee = users.get(text(req, "invitee_msisdn"));
        UserRecord inviter = userByReferralCode(text(req, "referralCode"));
        if (invitee == null) {
            return reply(100, "User not found");
        }
        if (inviter == null || inviter == invitee) {
            return reply(100, "Invalid referral code");
        }
        if (invitee.referredBy != null) {
            return reply(100, "A referral code was already used");
        }
        invitee.referredBy = inviter.msisdn;
        invitee.life++;
        inviter.life++;
        inviter.balance += referralPrize;
        inviter.totalearnings += referralPrize;
        long now = System.currentTimeMillis();
        invitee.updatedAt = now;
        inviter.updatedAt = now;
        JsonObject bonus = new JsonObject();
        bonus.addProperty("invitee_life", invitee.life);
        bonus.addProperty("inviter_msisdn", inviter.msisdn);
        bonus.addProperty("referral_prize", referralPrize);
        bonus.addProperty("inviter_username", inviter.username);
        return reply(200, "Referral code accepted", bonus);
    }

    private JsonObject timeStampReply() {
        JsonObject data = new JsonObject();
        data.addProperty("timeStamp", timeStamp);
        return reply(200, "time stamp", data);
    }

    private JsonObject sendSms(String data) {
        JsonObject req = request(data);
        String msisdn = text(req, "msisdn");
        if (!users.containsKey(msisdn)) {
            return reply(100, "User not found", new JsonArray());
        }
        smsSent.add(new String[]{msisdn, text(req, "showTime")});
        return reply(200, "SMS sent", new JsonArray());
    }

    private JsonObject updateProfilePicture(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        if (user == null) {
            return reply(100, "User not found");
        }
        user.avatarurl = text(req, "avatarurl");
        user.updatedAt = System.currentTimeMillis();
        JsonObject avatar = new JsonObject();
        avatar.addProperty("avatarurl", user.avatarurl);
        return reply(200, "profile picture updated", avatar);
    }

    private JsonObject updateUserPoints(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        if (user == null) {
            return reply(100, "User not found", field("points", 0));
        }
        String origin = text(req, "origin");
        if (origin.equals("SURVEY")) {
            user.points += surveyPoints;
        } else if (origin.equals("ADS")) {
            user.points += adPoints;
        } else {
            return reply(100, "Unknown origin", field("points", user.points));
        }
        user.updatedAt = System.currentTimeMillis();
        return reply(200, "points added", field("points", user.points));
    }

    private JsonObject updateUserLife(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        if (user == null) {
            return reply(100, "User not found");
        }
        user.life = Math.max(0, req.get("life").getAsInt());
        user.updatedAt = System.currentTimeMillis();
        return reply(200, "life updated", field("life", user.life));
    }

    private JsonObject consumeEraser(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        if (user == null) {
            return reply(100, "User not found", field("eraser", 0));
        }
        int number = req.has("number") ? req.get("number").getAsInt() : 1;
        if (user.eraser < number) {
            return reply(100, "No eraser left", field("eraser", user.eraser));
        }
        user.eraser -= number;
        user.updatedAt = System.currentTimeMillis();
        return reply(200, "eraser used", field("eraser", user.eraser));
    }

    private JsonObject consumePoints(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        String claim = text(req, "claim");
        if (user == null) {
            return reply(100, "User not found", new JsonObject());
        }
        JsonObject result = new JsonObject();
        int cost = claim.equals("eraser") ? eraserCost : claim.equals("life") ? lifeCost : -1;
        if (cost < 0) {
            return reply(100, "Unknown claim", result);
        }
        if (user.points < cost) {
            return reply(100, "Not enough points");
        }
        user.points -= cost;
        if (claim.equals("eraser")) {
            user.eraser++;
        } else {
            user.life++;
        }
        user.updatedAt = System.currentTimeMillis();
        result.addProperty(claim, claim.equals("eraser") ? user.eraser : user.life);
        result.addProperty("points", user.points);
        return reply(200, "points used", result);
    }

    private JsonObject getGamification(String data) {
        UserRecord user = users.get(text(request(data), "msisdn"));
        if (user == null) {
            return reply(100, "User not found", new JsonObject());
        }
        JsonObject days = new JsonObject();
        days.addProperty("maxDays", maxDays);
        days.addProperty("daycounter", user.daycounter);
        return reply(200, "gamification", days);
    }

    private JsonObject doCashOut(String data) {
        JsonObject req = request(data);
        UserRecord user = users.get(text(req, "msisdn"));
        if (user == null) {
            return reply(100, "User not found");
        }
        double amount;
        try {
            amount = Double.parseDouble(text(req, "requestedAmount"));
        } catch (NumberFormatException e) {
            return reply(100, "Enter a valid amount");
        }
        if (amount <= 0 || amount > user.balance) {
            return reply(100, "Your balance is not enough");
        }
        CashOutRequest cashOut = new CashOutRequest();
        cashOut.msisdn = user.msisdn;
        cashOut.requestedAmount = text(req, "requestedAmount");
        cashOut.cnic = text(req, "cnic");
        cashOut.fullName = text(req, "fullName");
        cashOut.time = System.currentTimeMillis();
        cashOuts.add(cashOut);
        user.balance -= amount;
        user.updatedAt = cashOut.time;
        return reply(200, "Cash out request received");
    }

    private JsonObject lastGameWinners() {
        if (!gamePlayed) {
            return reply(103, "No game has been played yet");
        }
        JsonArray list = new JsonArray();
        for (String msisdn : lastWinners) {
            UserRecord user = users.get(msisdn);
            JsonObject winner = new JsonObject();
            winner.addProperty("msisdn", msisdn);
            winner.addProperty("username", user.username);
            winner.addProperty("avatarUrl", user.avatarurl);
            winner.addProperty("winning_price", winningPrize);
            list.add(winner);
        }
        JsonObject o = reply(200, "last game winners", list);
        o.addProperty("winningprize", winningPrize);
        return o;
    }

    private JsonObject allTimeWinners() {
        List<UserRecord> earners = new ArrayList<>();
        for (UserRecord user : users.values()) {
            if (user.totalearnings > 0) {
                earners.add(user);
            }
        }
        earners.sort((a, b) -> Double.compare(b.totalearnings, a.totalearnings));
        JsonArray list = new JsonArray();
        for (int i = 0; i < earners.size(); i++) {
            UserRecord user = earners.get(i);
            JsonObject winner = new JsonObject();
            winner.addProperty("avatarurl", user.avatarurl);
            winner.addProperty("rank", i + 1);
            winner.addProperty("totalearnings", (int) Math.round(user.totalearnings));
            winner.addProperty("username", user.username);
            list.add(winner);
        }
        return reply(200, "all time winners", list);
    }

    private UserRecord userByReferralCode(String code) {
        for (UserRecord user : users.values()) {
            if (user.referralCode != null && user.referralCode.equalsIgnoreCase(code.trim())) {
                return user;
            }
        }
        return null;
    }

    // ---- for tests and runs ----

    /** The PIN last issued to the number by sendOTP, or null. */
    public synchronized String pinFor(String msisdn) {
        return pins.get(msisdn);
    }

    /** The number a token from verifyUser or getFirebaseToken was issued for, or null. */
    public synchronized String msisdnForToken(String token) {
        return tokens.get(token);
    }

    /** Adds a user (or returns the existing one); its referral code is its name. */
    public synchronized UserRecord seedUser(String msisdn, String username) {
        UserRecord user = users.get(msisdn);
        if (user == null) {
            user = new UserRecord();
            user.msisdn = msisdn;
            user.username = username;
            user.referralCode = username;
            user.createdAt = System.currentTimeMillis();
            user.updatedAt = user.createdAt;
            users.put(msisdn, user);
        }
        return user;
    }

    /** The live record of a user (changes to it are seen by the next reply), or null. */
    public synchronized UserRecord user(String msisdn) {
        return users.get(msisdn);
    }

    public synchronized void setAppVersions(String... versions) {
        appVersions.clear();
        appVersions.addAll(Arrays.asList(versions));
    }

    /** Points a consumePoints claim of an eraser or a life costs (sent by getAppVersion1). */
    public synchronized void setCosts(int eraserPoints, int lifePoints) {
        eraserCost = eraserPoints;
        lifeCost = lifePoints;
    }

    public synchronized void setReferralPrize(int prize) {
        referralPrize = prize;
    }

    public synchronized List<CashOutRequest> cashOutRequests() {
        return new ArrayList<>(cashOuts);
    }

    /** Each sendSMS request: {msisdn, showTime}. */
    public synchronized List<String[]> smsSent() {
        return new ArrayList<>(smsSent);
    }

    /** Clients connected to the game port. */
    public int liveUserCount() {
        SocketIOServer server = gameServer;
        return server == null ? 0 : server.getAllClients().size();
    }

    /**
     * Ends a game: each winner gets prizePerWinner added to balance and earnings, the winners
     * become the last game's winners, the time stamp moves on (updateTimeStamp is broadcast) and
     * showWinnersList is broadcast.
     */
    public void endGame(int prizePerWinner, String... winnerMsisdns) {
        synchronized (this) {
            gamePlayed = true;
            winningPrize = prizePerWinner;
            lastWinners.clear();
            for (String msisdn : winnerMsisdns) {
                UserRecord user = users.get(msisdn);
                if (user != null) {
                    user.balance += prizePerWinner;
                    user.totalearnings += prizePerWinner;
                    user.updatedAt = System.currentTimeMillis();
                    lastWinners.add(msisdn);
                }
            }
        }
        updateTimeStamp();
        showWinnersList();
    }

    /** Broadcasts showWinnersList: 200 when the last game had winners, 103 when it had none. */
    public void showWinnersList() {
        JsonObject body;
        synchronized (this) {
            body = lastWinners.isEmpty() ? reply(103, "No winners this time") : reply(200, "winners announced");
        }
        gameServer.getBroadcastOperations().sendEvent("showWinnersList", body.toString());
    }

    /** Moves the time stamp on and broadcasts it as updateTimeStamp. */
    public void updateTimeStamp() {
        JsonObject body;
        synchronized (this) {
            timeStamp = Math.max(timeStamp + 1, System.currentTimeMillis());
            body = timeStampReply();
        }
        gameServer.getBroadcastOperations().sendEvent("updateTimeStamp", body.toString());
    }
}
