// Stand-in for the app's socket.io control server (the server that relays one-to-one call and chat-room commands
// between users; it commands other machines, so it is not rebuilt). Built on netty-socketio (socket.io 2.x, the
// protocol of the app's socket.io-client 1.0.x), on 127.0.0.1 and a free port. It takes the "message" events the app
// sends (data/socket/SocketSession, ChatSocketSession) and answers or relays them, computed from the messages and
// from the users, calls and rooms it tracks:
// - a call socket carries the query memNo/chatMember/isCaller (BaseControlSession.getQuery); the two members of a
//   call share one call room: connection info (engine, channel/session, crystals), room users, timer and per-minute
//   charge once the media runs, chat, photo, gifts, likes, asks, double charge, pause/resume; a member leaving ends it;
//   the callee's rewards, rank score, missions (stats, completion rewards) and ranking booster (REST boosterUse)
//   follow the call's time and gifts; events only the real server's own rules cause are for a test's sendTo;
// - a room socket carries no query; its member comes from the handshake Cookie (the AppServer "gccv" session, or a
//   plain memNo cookie): room make/enter/out, chat, photo, gifts, likes, blind, mutes, seats, notices, chat pause,
//   kick/block, owner delegation, enter requests; at enter the day's line, greetings and unread papers; enter
//   effects, like effects, the notice's removal when the owner changes, papers and staff alerts as they happen.
// A test plays the other user with a Peer (callPeer / roomPeer: a user without a socket whose messages go through the
// same code and whose deliveries land in its inbox), or pushes any message with sendTo, and reads what the server
// received (received / lastReceived) and sent (sentTo). Members, gifts and crystals come from the AppServer it shares.
package standin;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static standin.AppServer.obj;
import static standin.AppServer.toInt;

public class ControlServer {
    public static final String EVENT = "message";

    /** One message the server took from a user. */
    public static class Received {
        public final int memNo;
        public final String kind; // "call" / "room"
        public final String cmd;
        public final String json;

        Received(int memNo, String kind, String cmd, String json) {
            this.memNo = memNo;
            this.kind = kind;
            this.cmd = cmd;
            this.json = json;
        }
    }

    abstract class Conn {
        final int memNo;
        final String kind;
        boolean open = true;
        // call
        int partner;
        boolean caller;
        boolean camera = true;
        // room
        int roomNo = -1;
        boolean ghost;
        int seat = -1;
        int mute;            // manager mutes: 1 audio, 2 video
        long pauseUntil;

        Conn(int memNo, String kind) {
            this.memNo = memNo;
            this.kind = kind;
        }

        void deliver(Map<String, Object> msg) {
            if (!open) return;
            String json = AppServer.GSON.toJson(msg);
            sent.computeIfAbsent(memNo, k -> new ArrayList<>()).add(json);
            send(msg, json);
        }

        abstract void send(Map<String, Object> msg, String json);

        abstract void close();
    }

    private class SocketConn extends Conn {
        final SocketIOClient client;

        SocketConn(SocketIOClient client, int memNo, String kind) {
            super(memNo, kind);
            this.client = client;
        }

        @Override
        void send(Map<String, Object> msg, String json) {
            client.sendEvent(EVENT, msg);
        }

        @Override
        void close() {
            client.disconnect();
        }
    }

    /** The other user, played by a test: no socket; what the server sends it lands in its inbox. */
    public class Peer extends Conn {
        private final List<String> inbox = new ArrayList<>();

        Peer(int memNo, String kind) {
            super(memNo, kind);
        }

        /** Sends one message (JSON with "cmd") as this user; returns the server's ack as JSON, or null. */
        public String send(String json) {
            Map<String, Object> msg = AppServer.GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            String[] ack = {null};
            synchronized (lock) {
                if (!open) return null;
                onMessage(this, msg, a -> ack[0] = AppServer.GSON.toJson(a));
            }
            return ack[0];
        }

        public List<String> inbox() {
            synchronized (lock) {
                return new ArrayList<>(inbox);
            }
        }

        /** The last message with this cmd the server sent this user, or null. */
        public String last(String cmd) {
            synchronized (lock) {
                for (int i = inbox.size() - 1; i >= 0; i--) if (inbox.get(i).contains("\"cmd\":\"" + cmd + "\"")) return inbox.get(i);
                return null;
            }
        }

        public boolean isConnected() {
            synchronized (lock) {
                return open;
            }
        }

        /** Disconnects this user, as its socket closing would. */
        public void leave() {
            synchronized (lock) {
                if (open) disconnected(this);
            }
        }

        @Override
        void send(Map<String, Object> msg, String json) {
            inbox.add(json);
        }

        @Override
        void close() {
            disconnected(this);
        }
    }

    private class CallRoom {
        final int a, b;
        long startedAt = -1;
        ScheduledFuture<?> charge;
        int elapsed, used, timeReward, jewelReward, likes, consumed, rankTotal;
        boolean scale;
        String asked; // the gift the callee asked for and has not had yet

        CallRoom(int a, int b) {
            this.a = Math.min(a, b);
            this.b = Math.max(a, b);
        }

        String name() {
            return "call-" + a + "-" + b;
        }
    }

    private class Room {
        final int no;
        String type, title = "", conts = "", imgName = "", passYn = "n", passwd = "", enterAckYn = "n";
        int maxUser = 999, master, likes, views, rcvJewel, chatSeq;
        final long created = System.currentTimeMillis() / 1000;
        String notice;
        final Map<Integer, Conn> users = new LinkedHashMap<>();
        final Map<Integer, Conn> pending = new LinkedHashMap<>();
        final Map<Integer, Integer> seats = new HashMap<>(); // seat -> memNo
        final Set<Integer> banned = new HashSet<>();
        final Set<String> chats = new HashSet<>();

        Room(int no, String type) {
            this.no = no;
            this.type = type;
        }

        boolean media() {
            return "b".equals(type) || "c".equals(type);
        }
    }

    private final AppServer app;
    private final Object lock;
    private SocketIOServer server;
    private ScheduledExecutorService timer;
    private int port;
    private String engine = "Tokbox";
    private long chargeMillis = 60_000;

    private final Map<UUID, SocketConn> sockets = new HashMap<>();
    private final List<Conn> conns = new ArrayList<>();
    private final Map<String, CallRoom> callRooms = new HashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final List<Received> received = new ArrayList<>();
    private final Map<Integer, List<String>> sent = new HashMap<>();
    private int nextRoomNo = 1001;
    private final Map<Integer, Map<String, Integer>> missions = new HashMap<>();
    private final Map<Integer, Long> boosterUntil = new HashMap<>();
    private static final int BOOSTER_PRICE = 100;
    private static final long BOOSTER_MILLIS = 30 * 60_000;
    // The missions a member runs: code (as rcvMissionCompleteMsg names it), the count it reads, goal, reward, name.
    private static final Object[][] MISSIONS = {
            {"dt1h", "day", 3600, 100, "일일 1시간"}, {"dt", "day", 7200, 200, "일일 시간"}, {"ec", "day", 10800, 300, "일일 앵콜"},
            {"wt", "week", 36000, 1000, "주간 시간"}, {"wg", "weekJewel", 3000, 1000, "주간 선물"},
            {"mt", "month", 144000, 3000, "월간 시간"}, {"mg", "monthJewel", 10000, 3000, "월간 선물"},
            {"nt", "night", 3600, 500, "심야"}};

    /** A control server with its own store (members are registered as they connect). */
    public ControlServer() {
        this(new AppServer());
    }

    /** A control server sharing app's members, gifts and crystals; app then hands out this server's address. */
    public ControlServer(AppServer app) {
        this.app = app;
        this.lock = app.lock;
        app.control = this;
    }

    // ------------------------------------------------------------------ lifecycle

    public void start() {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(this::connected);
        server.addDisconnectListener(client -> {
            synchronized (lock) {
                SocketConn c = sockets.remove(client.getSessionId());
                if (c != null && c.open) disconnected(c);
            }
        });
        server.addEventListener(EVENT, Object.class, this::socketMessage);
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-control-timer");
            t.setDaemon(true);
            return t;
        });
        server.start();
    }

    public void stop() {
        if (timer != null) timer.shutdownNow();
        if (server != null) server.stop();
        server = null;
    }

    public int port() {
        return port;
    }

    /** "http://127.0.0.1:PORT": the tokServ the app connects to. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The media engine the connection info names: "Tokbox" (OpenTok) or "Agora". */
    public void setEngine(String engine) {
        this.engine = engine;
    }

    /** How often a running call is charged and its timer synced (default one minute). */
    public void setChargeIntervalMillis(long millis) {
        this.chargeMillis = millis;
    }

    // ------------------------------------------------------------------ what a test uses

    /** Joins the one-to-one call of memNo and partner as memNo, as the app's call socket would. */
    public Peer callPeer(int memNo, int partner, boolean isCaller) {
        synchronized (lock) {
            Peer p = new Peer(memNo, "call");
            p.partner = partner;
            p.caller = isCaller;
            app.memberOrNew(memNo);
            conns.add(p);
            return p;
        }
    }

    /**
     * A member's mission counts (seconds talked this "day", "week", "month", "night"; crystals received this
     * "weekJewel", "monthJewel"), all 0 at first; a test may set what the member has done so far.
     */
    public Map<String, Integer> missions(int memNo) {
        synchronized (lock) {
            return missions.computeIfAbsent(memNo, k -> new HashMap<>(Map.of("day", 0, "week", 0, "month", 0, "night", 0, "weekJewel", 0, "monthJewel", 0)));
        }
    }

    /** A chat-room user memNo, connected but in no room yet (send reqRoomEnter / reqRoomMake next). */
    public Peer roomPeer(int memNo) {
        synchronized (lock) {
            Peer p = new Peer(memNo, "room");
            app.memberOrNew(memNo);
            conns.add(p);
            return p;
        }
    }

    /** Sends a message (JSON with "cmd") to every connection of a member; returns how many got it. */
    public int sendTo(int memNo, String json) {
        Map<String, Object> msg = AppServer.GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        synchronized (lock) {
            int n = 0;
            for (Conn c : new ArrayList<>(conns)) {
                if (c.memNo == memNo && c.open) {
                    c.deliver(msg);
                    n++;
                }
            }
            return n;
        }
    }

    public List<Received> received() {
        synchronized (lock) {
            return new ArrayList<>(received);
        }
    }

    /** The last message with this cmd the server took from anyone, as JSON, or null. */
    public String lastReceived(String cmd) {
        synchronized (lock) {
            for (int i = received.size() - 1; i >= 0; i--) if (cmd.equals(received.get(i).cmd)) return received.get(i).json;
            return null;
        }
    }

    /** Every message the server sent to a member's connections, as JSON, oldest first. */
    public List<String> sentTo(int memNo) {
        synchronized (lock) {
            return new ArrayList<>(sent.getOrDefault(memNo, Collections.emptyList()));
        }
    }

    /** Members connected with a socket (not peers). */
    public List<Integer> connectedMembers() {
        synchronized (lock) {
            List<Integer> list = new ArrayList<>();
            for (SocketConn c : sockets.values()) list.add(c.memNo);
            return list;
        }
    }

    /** The members in a chat room (ghosts too), entry order. */
    public List<Integer> roomMembers(int roomNo) {
        synchronized (lock) {
            Room room = rooms.get(roomNo);
            return room == null ? new ArrayList<>() : new ArrayList<>(room.users.keySet());
        }
    }

    public boolean isRoomMaster(int roomNo, int memNo) {
        synchronized (lock) {
            Room room = rooms.get(roomNo);
            return room != null && room.master == memNo;
        }
    }

    /** The chat room a member is in, or 0. */
    public int roomOf(int memNo) {
        synchronized (lock) {
            for (Room room : rooms.values()) if (room.users.containsKey(memNo)) return room.no;
            return 0;
        }
    }

    // ------------------------------------------------------------------ sockets

    private void connected(SocketIOClient client) {
        synchronized (lock) {
            String memNo = client.getHandshakeData().getSingleUrlParam("memNo");
            SocketConn c;
            if (memNo != null && !memNo.isEmpty()) {
                c = new SocketConn(client, toInt(memNo, -1), "call");
                c.partner = toInt(client.getHandshakeData().getSingleUrlParam("chatMember"), -1);
                c.caller = "y".equals(client.getHandshakeData().getSingleUrlParam("isCaller"));
            } else {
                Integer who = app.memberOfCookie(client.getHandshakeData().getHttpHeaders().get("Cookie"));
                c = new SocketConn(client, who == null ? -1 : who, "room");
            }
            if (c.memNo > 0) app.memberOrNew(c.memNo);
            sockets.put(client.getSessionId(), c);
            conns.add(c);
        }
    }

    private void socketMessage(SocketIOClient client, Object data, AckRequest ack) {
        synchronized (lock) {
            SocketConn c = sockets.get(client.getSessionId());
            if (c == null || !(data instanceof Map)) return;
            @SuppressWarnings("unchecked") Map<String, Object> msg = (Map<String, Object>) data;
            onMessage(c, msg, ack.isAckRequested() ? a -> ack.sendAckData(a) : null);
        }
    }

    private void disconnected(Conn c) {
        c.open = false;
        conns.remove(c);
        if (c instanceof SocketConn) sockets.remove(((SocketConn) c).client.getSessionId());
        if (c.kind.equals("call")) {
            Conn other = partnerOf(c);
            CallRoom room = callRooms.remove(key(c.memNo, c.partner));
            if (room != null && room.charge != null) room.charge.cancel(false);
            // the call ends for both: the server closes the partner's control socket
            if (other != null) other.close();
        } else {
            leaveRoom(c, false);
        }
    }

    // ------------------------------------------------------------------ messages

    private void onMessage(Conn c, Map<String, Object> msg, Consumer<Map<String, Object>> ack) {
        String cmd = str(msg, "cmd");
        received.add(new Received(c.memNo, c.kind, cmd, AppServer.GSON.toJson(msg)));
        if (c.kind.equals("call")) callMessage(c, cmd, msg, ack);
        else roomMessage(c, cmd, msg, ack);
    }

    private void answer(Conn c, Consumer<Map<String, Object>> ack, Map<String, Object> reply) {
        if (ack != null) ack.accept(reply);
        else c.deliver(reply);
    }

    // ------------------------------------------------------------------ one-to-one calls

    private void callMessage(Conn c, String cmd, Map<String, Object> msg, Consumer<Map<String, Object>> ack) {
        CallRoom room = callRooms.computeIfAbsent(key(c.memNo, c.partner), k -> new CallRoom(c.memNo, c.partner));
        Conn other = partnerOf(c);
        AppServer.Member me = app.memberOrNew(c.memNo);
        AppServer.Member ptr = app.memberOrNew(c.partner);
        switch (cmd) {
            case "getConnectionInfo":
                answer(c, ack, connectionInfo(c, room, me, ptr));
                c.deliver(obj("cmd", "updateMyInfo", "mem_sex", me.sex, "mem_no", me.memNo, "chat_name", me.chatName));
                roomUsers(c, other);
                break;
            case "streamCreated":
                if (room.startedAt < 0 && other != null) startCall(room, c, other);
                break;
            case "subscriberVideoEnabled":
            case "subscriberVideoDisabled":
                c.camera = cmd.equals("subscriberVideoEnabled");
                roomUsers(c, other);
                break;
            case "phonecallReceived":
                if (other != null) other.deliver(obj("cmd", "callPause"));
                break;
            case "phonecallEnded":
                if (other != null) other.deliver(obj("cmd", "callResume"));
                break;
            case "sendMessage":
                chat(c, other, obj("cmd", "receiveMessage", "type", 1111, "msg", str(msg, "msg")), me);
                break;
            case "sendPhotoMessage":
                chat(c, other, obj("cmd", "rcvPhotoMessage", "type", 1121, "photo", str(msg, "photo"), "msg", str(msg, "msg")), me);
                break;
            case "reqSendGift": {
                AppServer.Gift gift = app.gift(str(msg, "itemCode"));
                int combo = toInt(msg.get("combo"), 1);
                if (gift == null) {
                    answer(c, ack, obj("success", "n", "errCode", -2));
                } else if (me.jewel < gift.price) {
                    answer(c, ack, obj("success", "n", "errCode", -1, "remainJewelCnt", me.jewel));
                } else {
                    me.jewel -= gift.price;
                    if (other != null) {
                        room.jewelReward += gift.price;
                        rewards(room, other);
                        rankStats(room, other);
                        missionProgress(other, 0, gift.price, false);
                    }
                    answer(c, ack, obj("success", "y", "errCode", 0, "remainJewelCnt", me.jewel));
                    Map<String, Object> ani = obj("cmd", "rcvGiftAni", "itemCode", gift.code, "combo", combo);
                    c.deliver(ani);
                    if (other != null) other.deliver(ani);
                    chat(c, other, obj("cmd", "rcvGiftMsg", "type", 7888, "msg", me.chatName + "님이 " + gift.name + " 선물을 보냈습니다.",
                            "itemCode", gift.code, "combo", combo), me);
                    if (other != null && gift.code.equals(room.asked)) {
                        room.asked = null;
                        chat(c, other, obj("cmd", "rcvAskDone", "msg", me.chatName + "님이 요청한 " + gift.name + " 선물을 보냈습니다."), me);
                    }
                }
                break;
            }
            case "reqSendLike":
                room.likes++;
                if (ack != null) ack.accept(obj("success", "y"));
                chat(c, other, obj("cmd", "receiveMessage", "type", 2222, "isLike", "y", "msg", me.chatName + "님이 좋아요를 보냈습니다."), me);
                if (other != null) rankStats(room, other);
                break;
            case "sendAskMsg":
                if (other != null) {
                    room.asked = str(msg, "itemCode");
                    other.deliver(fromCall(obj("cmd", "rcvAskMsg", "type", 9996, "msg", me.chatName + "님이 " + str(msg, "itemName") + " 선물을 요청했습니다.",
                            "itemCode", str(msg, "itemCode")), me));
                }
                break;
            case "sendScaleUseRequest":
            case "sendScaleStopRequest":
                room.scale = cmd.equals("sendScaleUseRequest");
                c.deliver(obj("cmd", "rcvScaleButton", "type", room.scale ? 2 : 1, "label", room.scale ? "2배 사용중" : "2배 사용"));
                if (other != null) other.deliver(obj("cmd", "rcvScaleButton", "type", room.scale ? 5 : 4, "label", room.scale ? "2배 적립중" : ""));
                break;
            case "getJewelInfo":
                answer(c, ack, obj("cmd", "updateJewelInfo", "remainJewel", me.jewel, "changedAmount", 0, "reason", 0));
                break;
            default:
                // appWillBackgroundMode, appDidForegroundMode, sendScreenMode: kept in received() only
                if (ack != null) ack.accept(obj("success", "y"));
        }
    }

    private Map<String, Object> connectionInfo(Conn c, CallRoom room, AppServer.Member me, AppServer.Member ptr) {
        Map<String, Object> info = obj("cmd", "getConnectionInfo", "errorCode", 0, "engine", engine);
        String token = UUID.nameUUIDFromBytes((room.name() + ":" + c.memNo).getBytes()).toString();
        if ("Agora".equals(engine)) {
            info.putAll(obj("appId", "standin", "channel", room.name(), "uid", c.memNo, "token", token, "agoraToken", token,
                    "audioProfile", 0, "audioScenario", 0, "videoWidth", 640, "videoHeight", 480, "videoFrameRate", 15,
                    "lowQualityVideoProfile", "", "lighteningLevel", 0.7, "smoothnessLevel", 0.5, "rednessLevel", 0.1));
        } else {
            info.putAll(obj("apiKey", "standin", "sessionID", room.name(), "token", token));
        }
        int price = c.caller ? ptr.jewelPerMin : me.jewelPerMin;
        info.putAll(obj("remainJewel", me.jewel, "jewelPerMinOfReceiver", price,
                "boosterBuyUrl", app.url() + "item/booster.html", "boosterBasePrice", BOOSTER_PRICE, "askInterval", 20));
        return info;
    }

    private void roomUsers(Conn c, Conn other) {
        List<Object> users = new ArrayList<>();
        users.add(roomUser(c));
        if (other != null) users.add(roomUser(other));
        Map<String, Object> msg = obj("cmd", "updateRoomUsers", "users", users);
        c.deliver(msg);
        if (other != null) other.deliver(msg);
    }

    private Map<String, Object> roomUser(Conn c) {
        AppServer.Member m = app.memberOrNew(c.memNo);
        return obj("mem_no", m.memNo, "mem_id", m.id, "mem_sex", m.sex, "mem_age", m.age, "chat_name", m.chatName,
                "send_mem_jewel", 0, "tot_gift_jewel_cnt", 0, "fan_end_date", "", "mem_jewel", m.jewel,
                "locStr", AppServer.city(m.loc), "camera", c.camera ? "y" : "n", "isCaller", c.caller ? "y" : "n");
    }

    private void startCall(CallRoom room, Conn c, Conn other) {
        room.startedAt = System.currentTimeMillis();
        Map<String, Object> t = obj("cmd", "timerInfo", "elapsedTime", 0);
        c.deliver(t);
        other.deliver(t);
        // the callee's reward, rank, missions and booster as the call starts
        Conn callee = c.caller ? other : c;
        rewards(room, callee);
        rankStats(room, callee);
        callee.deliver(missionStats(missions(callee.memNo)));
        boosterState(callee);
        room.charge = timer.scheduleAtFixedRate(() -> {
            synchronized (lock) {
                charge(room);
            }
        }, chargeMillis, chargeMillis, TimeUnit.MILLISECONDS);
    }

    /** One charge period: the caller pays the callee's per-minute price (twice with double charge on). */
    private void charge(CallRoom room) {
        Conn payerConn = null, calleeConn = null;
        for (Conn c : conns) {
            if (!c.kind.equals("call") || !key(c.memNo, c.partner).equals(key(room.a, room.b))) continue;
            if (c.caller) payerConn = c; else calleeConn = c;
        }
        if (payerConn == null || calleeConn == null) return;
        AppServer.Member payer = app.memberOrNew(payerConn.memNo);
        int price = app.memberOrNew(calleeConn.memNo).jewelPerMin * (room.scale ? 2 : 1);
        room.elapsed += (int) (chargeMillis / 1000);
        if (payer.jewel < price) {
            payerConn.deliver(obj("cmd", "chargedInfo", "errorCode", 2222, "elapsedTime", room.elapsed, "usedJewel", room.used, "remainJewel", payer.jewel));
            return;
        }
        payer.jewel -= price;
        room.used += price;
        room.timeReward += price;
        payerConn.deliver(obj("cmd", "chargedInfo", "errorCode", 0, "elapsedTime", room.elapsed, "usedJewel", room.used, "remainJewel", payer.jewel));
        Map<String, Object> t = obj("cmd", "timerInfo", "elapsedTime", room.elapsed);
        payerConn.deliver(t);
        calleeConn.deliver(t);
        rewards(room, calleeConn);
        rankStats(room, calleeConn);
        int hour = LocalTime.now().getHour();
        missionProgress(calleeConn, (int) (chargeMillis / 1000), 0, hour >= 22 || hour < 6);
        if (boosterUntil.containsKey(calleeConn.memNo)) boosterState(calleeConn);
    }

    private void rewards(CallRoom room, Conn receiver) {
        receiver.deliver(obj("cmd", "rewardInfo", "timeReward", room.timeReward, "jewelReward", room.jewelReward,
                "roomReward", 0, "bonusReward", 0, "accReward", room.timeReward + room.jewelReward - room.consumed));
    }

    /** The receiver's rank stats, and the points added since the last ones (rcvAddedRankScoreAni). */
    private void rankStats(CallRoom room, Conn receiver) {
        int chat = room.elapsed / 60, like = room.likes, tot = room.jewelReward + chat + like;
        receiver.deliver(obj("cmd", "rcvRankStats", "totPt", tot, "totJewelPt", room.jewelReward,
                "totChatPt", chat, "totLikePt", like, "rankIcon", 0, "scorePosition", 0));
        if (tot > room.rankTotal) receiver.deliver(obj("cmd", "rcvAddedRankScoreAni", "score", String.valueOf(tot - room.rankTotal)));
        room.rankTotal = tot;
    }

    /** Adds talk seconds (night ones to the night mission too) and received crystals; a mission reaching its goal pays. */
    private void missionProgress(Conn c, int seconds, int jewels, boolean night) {
        Map<String, Integer> m = missions(c.memNo);
        Map<String, Integer> before = new HashMap<>(m);
        for (String k : new String[]{"day", "week", "month"}) m.merge(k, seconds, Integer::sum);
        if (night) m.merge("night", seconds, Integer::sum);
        m.merge("weekJewel", jewels, Integer::sum);
        m.merge("monthJewel", jewels, Integer::sum);
        for (Object[] g : MISSIONS) {
            int goal = (int) g[2];
            if (before.get(g[1]) >= goal || m.get(g[1]) < goal) continue;
            c.deliver(obj("cmd", "rcvMissionReward", "reward", g[3]));
            c.deliver(obj("cmd", "rcvMissionCompleteMsg", "type", g[0], "msg", g[4] + " 미션 달성! " + g[3] + "원이 적립되었습니다.",
                    "boldList", List.of(g[3] + "원")));
        }
        c.deliver(missionStats(m));
    }

    /** rcvMissionStats: each mission's goal, count so far (up to the goal), rewards and when it starts over. */
    private Map<String, Object> missionStats(Map<String, Integer> m) {
        LocalDate today = LocalDate.now();
        Map<String, Object> day = mission(today.plusDays(1).atStartOfDay(), "dt", m.get("day"), null, 0);
        day.putAll(obj("time1hMax", goal("dt1h")[0], "time1hCur", Math.min(m.get("day"), goal("dt1h")[0]), "time1hRewardSet", String.valueOf(goal("dt1h")[1]),
                "encoreMax", goal("ec")[0], "encoreCur", Math.min(m.get("day"), goal("ec")[0]), "encoreRewardSet", String.valueOf(goal("ec")[1]),
                "encoreDesc", "통화 3시간", "allRewardSet", String.valueOf(goal("dt1h")[1] + goal("dt")[1] + goal("ec")[1])));
        return obj("cmd", "rcvMissionStats", "dayMission", day,
                "weekMission", mission(today.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay(), "wt", m.get("week"), "wg", m.get("weekJewel")),
                "monthMission", mission(today.with(TemporalAdjusters.firstDayOfNextMonth()).atStartOfDay(), "mt", m.get("month"), "mg", m.get("monthJewel")),
                "nightMission", mission(LocalDateTime.now().getHour() < 6 ? today.atTime(6, 0) : today.plusDays(1).atTime(6, 0), "nt", m.get("night"), null, 0));
    }

    private static Map<String, Object> mission(LocalDateTime end, String time, int timeCur, String jewel, int jewelCur) {
        int[] t = goal(time), j = jewel == null ? new int[]{0, 0} : goal(jewel);
        return obj("missionEndDate", String.valueOf(end.atZone(ZoneId.systemDefault()).toEpochSecond()),
                "timeMax", t[0], "timeCur", Math.min(timeCur, t[0]), "timeRewardSet", String.valueOf(t[1]),
                "jewelMax", j[0], "jewelCur", Math.min(jewelCur, j[0]), "jewelRewardSet", String.valueOf(j[1]),
                "time1hMax", 0, "time1hCur", 0, "time1hRewardSet", "", "allRewardSet", String.valueOf(t[1] + j[1]), "imgUrl", "");
    }

    /** {goal, reward} of a mission code. */
    private static int[] goal(String code) {
        for (Object[] g : MISSIONS) if (g[0].equals(code)) return new int[]{(int) g[2], (int) g[3]};
        throw new IllegalArgumentException(code);
    }

    /**
     * REST boosterUse of member who: a booster the member holds, else one paid from the call's reward
     * (rcvConsumedReward), runs 30 minutes; the call screen hears of it (rcvShowBoosterIcon, rcvBoosterEndTimer).
     */
    Map<String, Object> boosterUse(Integer who) {
        synchronized (lock) {
            Conn c = null;
            for (Conn o : conns) if (o.open && o.kind.equals("call") && who != null && o.memNo == who) c = o;
            if (c == null) return obj("retcode", "0", "retmsg", "통화 중이 아닙니다.");
            AppServer.Member me = app.memberOrNew(c.memNo);
            CallRoom room = callRooms.get(key(c.memNo, c.partner));
            if (me.boosters > 0) {
                me.boosters--;
            } else if (room != null && room.timeReward + room.jewelReward - room.consumed >= BOOSTER_PRICE) {
                room.consumed += BOOSTER_PRICE;
                c.deliver(obj("cmd", "rcvConsumedReward", "reward", BOOSTER_PRICE));
            } else {
                return obj("retcode", "0", "retmsg", "사용할 부스터가 없습니다.");
            }
            long now = System.currentTimeMillis();
            boosterUntil.put(c.memNo, Math.max(now, boosterUntil.getOrDefault(c.memNo, 0L)) + BOOSTER_MILLIS);
            boosterState(c);
            return obj("retcode", "1", "retmsg", "부스터를 사용했습니다.");
        }
    }

    /** The member's booster: in use or not, how many are held, and the time left ("00:00" once it has run out). */
    private void boosterState(Conn c) {
        long left = (Math.max(0, boosterUntil.getOrDefault(c.memNo, 0L) - System.currentTimeMillis()) + 999) / 1000;
        if (left == 0) boosterUntil.remove(c.memNo);
        c.deliver(obj("cmd", "rcvShowBoosterIcon", "inUse", left > 0 ? "y" : "n", "remainCnt", app.memberOrNew(c.memNo).boosters));
        c.deliver(obj("cmd", "rcvBoosterEndTimer", "endTo", String.format("%02d:%02d", left / 60, left % 60)));
    }

    /** A call chat line to both sides, with the sender's name, number, photo and sex. */
    private void chat(Conn c, Conn other, Map<String, Object> msg, AppServer.Member me) {
        fromCall(msg, me);
        c.deliver(msg);
        if (other != null) other.deliver(msg);
    }

    private static Map<String, Object> fromCall(Map<String, Object> msg, AppServer.Member me) {
        msg.put("from", me.chatName);
        msg.put("fromMemNo", me.memNo);
        msg.put("fromMemPhoto", me.photoUrl);
        msg.put("fromMemSex", me.sex);
        return msg;
    }

    private Conn partnerOf(Conn c) {
        for (Conn o : conns) {
            if (o != c && o.open && o.kind.equals("call") && o.memNo == c.partner && o.partner == c.memNo) return o;
        }
        return null;
    }

    private static String key(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    // ------------------------------------------------------------------ chat rooms

    // What the room server holds beside the rooms: the greetings it offers, members' enter effects, unread papers.
    private final List<String> greetings = new ArrayList<>(List.of("안녕하세요", "반갑습니다", "즐거운 대화 나눠요"));
    private final Map<Integer, String> enterEffects = new HashMap<>();
    private final Map<Integer, Integer> papers = new HashMap<>();

    /** The greetings sent to each member entering a room (rcvGreetingList). */
    public void setGreetings(String... list) {
        synchronized (lock) {
            greetings.clear();
            Collections.addAll(greetings, list);
        }
    }

    /**
     * The enter effect (an item code starting with "D") the room plays when this member enters; null for none. The app
     * server lists its files from then on (the app fetches the list at its start).
     */
    public void setEnterEffect(int memNo, String code) {
        synchronized (lock) {
            enterEffects.put(memNo, code);
            if (code != null) app.addEnterEffect(code);
        }
    }

    /** Another user wrote memNo a paper (on the web page): the unread count reaches memNo's room screen. */
    public void paperTo(int memNo) {
        synchronized (lock) {
            int count = papers.merge(memNo, 1, Integer::sum);
            for (Conn c : conns) if (c.memNo == memNo && c.roomNo > 0) c.deliver(obj("cmd", "rcvPaperCount", "count", count, "isAni", "y"));
        }
    }

    /** An alert from the server's staff to everyone in a room; the words in colored are the ones highlighted. */
    public void staffAlert(int roomNo, String msg, String... colored) {
        synchronized (lock) {
            Room room = rooms.get(roomNo);
            if (room != null) toRoom(room, obj("cmd", "rcvAlertMsg", "msg", msg, "colorList", List.of(colored)));
        }
    }

    /** The owner's notice goes with the ownership. */
    private void dropNotice(Room room) {
        if (room.notice == null) return;
        room.notice = null;
        toRoom(room, obj("cmd", "rcvDelAttnMsg"));
    }

    private void roomMessage(Conn c, String cmd, Map<String, Object> msg, Consumer<Map<String, Object>> ack) {
        if (c.memNo <= 0) {
            answer(c, ack, obj("success", "n", "msg", "로그인 정보가 없습니다."));
            return;
        }
        AppServer.Member me = app.memberOrNew(c.memNo);
        Room room = rooms.get(c.roomNo);
        switch (cmd) {
            case "reqRoomMake": {
                if (room != null) leaveRoom(c, false);
                Room r = new Room(nextRoomNo++, str(msg, "roomType").isEmpty() ? "a" : str(msg, "roomType"));
                r.master = c.memNo;
                updateRoom(r, msg);
                r.maxUser = toInt(msg.get("maxUserCnt"), 999);
                rooms.put(r.no, r);
                answer(c, ack, obj("success", "y", "roomNo", r.no));
                enterRoom(c, r);
                break;
            }
            case "reqRoomEnter": {
                int no = toInt(msg.get("roomNo"), -1);
                Room r = rooms.get(no);
                if (r == null && no == 1) {
                    r = new Room(1, "d");
                    r.title = "로비";
                    rooms.put(1, r);
                }
                if (r == null) {
                    answer(c, ack, obj("success", "n", "msg", "존재하지 않는 방입니다."));
                    c.deliver(obj("cmd", "rcvChatOut", "alertMsg", "존재하지 않는 방입니다.", "alertArray", "[]"));
                    break;
                }
                if (room != null && room != r) leaveRoom(c, false);
                c.ghost = "y".equals(str(msg, "isGhost"));
                if (r.banned.contains(c.memNo)) {
                    answer(c, ack, obj("success", "n", "msg", "입장할 수 없는 방입니다."));
                    c.deliver(obj("cmd", "rcvChatOut", "alertMsg", "입장할 수 없는 방입니다.", "alertArray", "[]"));
                    break;
                }
                if (!c.ghost && r.master != c.memNo && count(r) >= r.maxUser) {
                    answer(c, ack, obj("success", "n", "msg", "방이 가득 찼습니다."));
                    c.deliver(obj("cmd", "rcvToastMsg", "msg", "방이 가득 찼습니다."));
                    break;
                }
                if ("y".equals(r.enterAckYn) && r.master != c.memNo && !"y".equals(str(msg, "reconnect")) && !r.users.containsKey(c.memNo)) {
                    r.pending.put(c.memNo, c);
                    answer(c, ack, obj("success", "n", "wait", "y", "msg", "방장의 수락을 기다리는 중입니다."));
                    Conn master = r.users.get(r.master);
                    if (master != null) master.deliver(obj("cmd", "rcvEnterRequestAdd", "from", from(me)));
                    break;
                }
                answer(c, ack, obj("success", "y", "roomNo", r.no));
                enterRoom(c, r);
                break;
            }
            case "reqChatOut":
                leaveRoom(c, false);
                if (ack != null) ack.accept(obj("success", "y"));
                break;
            case "reqJewelInfo":
                answer(c, ack, obj("cmd", "rcvJewelInfo", "remainJewelCnt", String.valueOf(me.jewel)));
                break;
            default:
                if (room == null) {
                    answer(c, ack, obj("success", "n", "msg", "방에 입장하지 않았습니다."));
                    break;
                }
                inRoom(c, me, room, cmd, msg, ack);
        }
    }

    private void inRoom(Conn c, AppServer.Member me, Room room, String cmd, Map<String, Object> msg, Consumer<Map<String, Object>> ack) {
        boolean master = room.master == c.memNo || "y".equals(me.admin);
        int toNo = toInt(msg.get("toNo"), -1);
        Conn target = room.users.get(toNo);
        switch (cmd) {
            case "reqRoomInfoUpdate":
                if (!master) {
                    answer(c, ack, obj("success", "n"));
                    break;
                }
                updateRoom(room, msg);
                answer(c, ack, obj("success", "y"));
                toRoom(room, obj("cmd", "rcvRoomInfo", "data", roomInfo(room)));
                break;
            case "reqDelegateOwner": {
                if (!master || target == null || target.ghost) {
                    answer(c, ack, obj("success", "n"));
                    break;
                }
                int old = room.master;
                room.master = toNo;
                answer(c, ack, obj("success", "y"));
                toRoom(room, obj("cmd", "rcvRoomInfo", "data", roomInfo(room)));
                myInfo(room.users.get(old), room);
                myInfo(target, room);
                dropNotice(room);
                toRoom(room, obj("cmd", "rcvSystemMsg", "msg", "방장이 " + app.memberOrNew(toNo).chatName + "님으로 변경되었습니다."));
                if (room.media()) {
                    for (Conn u : new Conn[]{room.users.get(old), target}) if (u != null && u.seat >= 0) toRoom(room, seated(u, room));
                }
                break;
            }
            case "reqUserBlock":
                if (!master || target == null || toNo == room.master) {
                    answer(c, ack, obj("success", "n"));
                    break;
                }
                room.banned.add(toNo);
                target.deliver(obj("cmd", "rcvChatOut", "alertMsg", "방장에 의해 내보내졌습니다.",
                        // the kicked user's notice: [text with the highlighted "강퇴", reason title, reason]
                        "alertArray", AppServer.GSON.toJson(List.of("[" + room.title + "] 방에서 강퇴되었습니다.", "강퇴 사유",
                                "방장에 의해 내보내졌습니다."))));
                leaveRoom(target, true);
                answer(c, ack, obj("success", "y"));
                break;
            case "reqSendGift":
                roomGift(c, me, room, msg, ack);
                break;
            case "sendChatMsg":
            case "sendPhotoChatMsg": {
                long now = System.currentTimeMillis();
                if (c.pauseUntil > now) {
                    c.deliver(obj("cmd", "rcvAlertChatPauseTimer2", "msg", "채팅이 정지된 상태입니다.", "sec", (int) ((c.pauseUntil - now + 999) / 1000)));
                    break;
                }
                boolean photo = cmd.equals("sendPhotoChatMsg");
                String uid = "r" + room.no + "-" + (++room.chatSeq);
                room.chats.add(uid);
                Map<String, Object> out = obj("cmd", photo ? "rcvPhotoChatMsg" : "rcvChatMsg", "from", from(me),
                        "floatMsg", me.chatName + " : " + (photo ? "사진" : str(msg, "msg")), "at", (int) (now / 1000), "uid", uid, "isBlind", "n");
                if (photo) out.put("photo", str(msg, "photo"));
                else out.put("msg", str(msg, "msg"));
                toRoom(room, out);
                if (ack != null) ack.accept(obj("success", "y", "uid", uid));
                break;
            }
            case "sendBlindChatMsg":
            case "sendBlindPhotoChatMsg": {
                String uid = str(msg, "uid");
                if (!master || !room.chats.contains(uid)) break;
                boolean photo = cmd.equals("sendBlindPhotoChatMsg");
                toRoom(room, obj("cmd", photo ? "rcvBlindPhotoChatMsg" : "rcvBlindChatMsg", "uid", uid,
                        "msg", "관리자에 의해 가려진 메시지입니다.", "photo", "", "floatMsg", "관리자에 의해 가려진 메시지입니다.", "isBlind", "y"));
                break;
            }
            case "sendUserReported": {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("cmd", cmd);
                row.put("by", String.valueOf(c.memNo));
                row.put("toNo", String.valueOf(toNo));
                row.put("roomNo", String.valueOf(room.no));
                app.addReport(row);
                c.deliver(obj("cmd", "rcvToastMsg", "msg", "신고가 접수되었습니다."));
                break;
            }
            case "sendLike":
                room.likes++;
                toRoom(room, obj("cmd", "rcvLikeCount", "count", room.likes));
                // a like brings one of the webp items (type 1), picked at random, over the room
                List<AppServer.Gift> effects = new ArrayList<>();
                for (AppServer.Gift g : app.gifts()) if (g.type == 1) effects.add(g);
                if (!effects.isEmpty()) {
                    toRoom(room, obj("cmd", "rcvRandomAni", "itemCode", effects.get((int) (Math.random() * effects.size())).code, "combo", 1));
                }
                break;
            case "sendMuteAudio":
            case "sendMuteVideo": {
                if (!master || target == null) break;
                int bit = cmd.equals("sendMuteAudio") ? 1 : 2;
                boolean mute = "y".equals(str(msg, "mute"));
                target.mute = mute ? (target.mute | bit) : (target.mute & ~bit);
                target.deliver(obj("cmd", bit == 1 ? "rcvSetMuteAudio" : "rcvSetMuteVideo", "mute", mute ? "y" : "n"));
                toRoom(room, obj("cmd", "rcvMuteStatus", "memNo", toNo, "muteStatus", target.mute, "seatNumber", target.seat));
                break;
            }
            case "sendAttnMsg":
                if (!master) break;
                room.notice = str(msg, "msg");
                toRoom(room, obj("cmd", "rcvAttnMsg", "msg", room.notice, "from", from(me)));
                toRoom(room, obj("cmd", "rcvAttnChatMsg", "msg", room.notice, "from", from(me), "floatMsg", room.notice,
                        "at", (int) (System.currentTimeMillis() / 1000), "uid", "r" + room.no + "-" + (++room.chatSeq), "isBlind", "n"));
                break;
            case "sendChatPause": {
                if (!master || target == null) break;
                boolean pause = "y".equals(str(msg, "pause"));
                target.pauseUntil = pause ? System.currentTimeMillis() + 60_000 : 0;
                if (pause) target.deliver(obj("cmd", "rcvChatPauseTimer1", "sec", 60, "placeHolder", "채팅이 정지되었습니다."));
                toRoom(room, obj("cmd", "rcvChatPauseStatus", "toNo", toNo, "sec", pause ? 60 : 0));
                break;
            }
            case "sendEnterRequestAllow":
            case "sendEnterRequestDeny": {
                if (!master) break;
                int memNo = toInt(msg.get("memNo"), -1);
                Conn waiting = room.pending.remove(memNo);
                c.deliver(obj("cmd", "rcvEnterRequestDel", "memNo", memNo));
                if (waiting == null || !waiting.open) break;
                if (cmd.equals("sendEnterRequestAllow")) enterRoom(waiting, room);
                else waiting.deliver(obj("cmd", "rcvChatOut", "alertMsg", "입장 요청이 거절되었습니다.", "alertArray", "[]"));
                break;
            }
            default:
                if (ack != null) ack.accept(obj("success", "n", "msg", "unknown cmd"));
        }
    }

    private void roomGift(Conn c, AppServer.Member me, Room room, Map<String, Object> msg, Consumer<Map<String, Object>> ack) {
        AppServer.Gift gift = app.gift(str(msg, "itemCode"));
        int combo = toInt(msg.get("combo"), 1);
        List<Conn> to = new ArrayList<>();
        Object toNo = msg.get("toNo");
        for (Object o : toNo instanceof List ? (List<?>) toNo : Collections.singletonList(toNo)) {
            Conn u = room.users.get(toInt(o, -1));
            if (u != null && u != c) to.add(u);
        }
        if (gift == null || to.isEmpty()) {
            answer(c, ack, obj("success", "n", "errCode", -2));
            return;
        }
        int total = gift.price * combo * to.size();
        if (me.jewel < total) {
            answer(c, ack, obj("success", "n", "errCode", -1, "remainJewelCnt", String.valueOf(me.jewel)));
            return;
        }
        me.jewel -= total;
        room.rcvJewel += total;
        answer(c, ack, obj("success", "y", "remainJewelCnt", String.valueOf(me.jewel)));
        c.deliver(obj("cmd", "rcvJewelInfo", "remainJewelCnt", me.jewel));
        List<Integer> seats = new ArrayList<>();
        for (Conn u : to) {
            AppServer.Member m = app.memberOrNew(u.memNo);
            seats.add(u.seat);
            // one gift row a receiver: [from sex, from name, to sex, to name, item name, count]
            toRoom(room, obj("cmd", "rcvGiftChatMsg", "itemCode", gift.code, "at", (int) (System.currentTimeMillis() / 1000),
                    "msg", List.of(me.sex, me.chatName, m.sex, m.chatName, gift.name, String.valueOf(combo)),
                    "floatMsg", me.chatName + "님이 " + gift.name + " 선물을 보냈습니다.", "from", from(me)));
        }
        if (room.media()) {
            toRoom(room, obj("cmd", "rcvGiftAni_v2", "itemCode", gift.code, "combo", combo, "fromSeatNumber", c.seat, "toSeatNumbers", seats));
        } else {
            toRoom(room, obj("cmd", "rcvGiftAni", "itemCode", gift.code, "combo", combo));
        }
    }

    private void enterRoom(Conn c, Room room) {
        AppServer.Member me = app.memberOrNew(c.memNo);
        Conn prev = room.users.get(c.memNo);
        boolean back = prev != null;
        if (prev != null && prev != c) {
            // the same member again on a new connection (reconnect): it keeps its seat
            c.seat = prev.seat;
            c.mute = prev.mute;
            prev.roomNo = -1;
        }
        c.roomNo = room.no;
        room.users.put(c.memNo, c);
        room.pending.remove(c.memNo);
        if (!back) room.views++;
        c.deliver(obj("cmd", "rcvSystemMsg", "msg", room.title + " 방에 입장했습니다.", "isStartMsg", "y"));
        // the day's line under the start message, between two rules
        c.deliver(obj("cmd", "rcvSystemMsgHypen", "msg", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy년 M월 d일 EEEE", Locale.KOREAN))));
        c.deliver(obj("cmd", "rcvRoomInfo", "data", roomInfo(room)));
        myInfo(c, room);
        String u = app.url();
        c.deliver(obj("cmd", "rcvExtraUrls", "photoUploadUrl", u + "upload/starChat", "chatList", "/chat/list.html",
                "paper", "/paper/write.html?memNo=", "roomModify", "/chat/modify.html?roomNo=",
                "invite", "/chat/invite.html?roomNo=", "paperList", "/paper/list.html", "profile", "/profile/my.html",
                "jewelBuyUrl", "/item/jewel.html", "packageBuyUrl", "/item/package.html"));
        c.deliver(obj("cmd", "rcvLikeCount", "count", room.likes));
        c.deliver(obj("cmd", "rcvAllRoomCount", "count", String.valueOf(rooms.size())));
        c.deliver(obj("cmd", "rcvGreetingList", "greets", new ArrayList<>(greetings)));
        c.deliver(obj("cmd", "rcvPaperCount", "count", papers.getOrDefault(c.memNo, 0), "isAni", "n"));
        if (room.notice != null) c.deliver(obj("cmd", "rcvAttnMsg", "msg", room.notice, "from", from(app.memberOrNew(room.master))));
        c.deliver(obj("cmd", "rcvAttnButtonStatus", "show", room.master == c.memNo ? "y" : "n"));
        if (room.media()) {
            String token = UUID.nameUUIDFromBytes(("room-" + room.no + ":" + c.memNo).getBytes()).toString();
            c.deliver(obj("cmd", "rcvAgoraInfo", "appId", "standin", "channel", "room-" + room.no, "uid", c.memNo, "token", token,
                    "audioProfile", 0, "audioScenario", 0, "videoWidth", 480, "videoHeight", 480, "videoFrameRate", 15,
                    "lowQualityVideoProfile", "", "lighteningLevel", 0.7, "smoothnessLevel", 0.5, "rednessLevel", 0.1));
            for (Conn o : room.users.values()) if (o != c && o.seat >= 0) c.deliver(seated(o, room));
            if (!c.ghost && c.seat < 0) {
                int limit = Math.min(room.maxUser, 12);
                for (int s = 0; s < limit; s++) {
                    if (!room.seats.containsKey(s)) {
                        room.seats.put(s, c.memNo);
                        c.seat = s;
                        break;
                    }
                }
            }
            if (c.seat >= 0) toRoom(room, seated(c, room));
        }
        if (!c.ghost && !back) {
            for (Conn o : room.users.values()) {
                if (o == c) continue;
                o.deliver(obj("cmd", "rcvSystemMsg", "msg", me.chatName + "님이 입장했습니다."));
                o.deliver(obj("cmd", "rcvRoomInfo", "data", roomInfo(room)));
            }
            String effect = enterEffects.get(c.memNo);
            if (effect != null) toRoom(room, obj("cmd", "rcvEnterAni", "code", effect, "from", from(me)));
        }
    }

    /** Takes a member out of its room; kicked members are not re-announced as leaving twice. */
    private void leaveRoom(Conn c, boolean kicked) {
        Room room = rooms.get(c.roomNo);
        for (Room r : rooms.values()) r.pending.remove(c.memNo);
        if (room == null || room.users.get(c.memNo) != c) {
            c.roomNo = -1;
            return;
        }
        room.users.remove(c.memNo);
        c.roomNo = -1;
        AppServer.Member me = app.memberOrNew(c.memNo);
        if (c.seat >= 0) {
            room.seats.remove(c.seat);
            toRoom(room, obj("cmd", "rcvUserUnSeated", "seatNumber", c.seat, "memNo", String.valueOf(c.memNo)));
            c.seat = -1;
        }
        if (!c.ghost) toRoom(room, obj("cmd", "rcvSystemMsg", "msg", me.chatName + (kicked ? "님이 내보내졌습니다." : "님이 퇴장했습니다.")));
        if (room.master == c.memNo) {
            Conn next = null;
            for (Conn o : room.users.values()) if (!o.ghost) { next = o; break; }
            if (next == null && room.no != 1) {
                for (Conn o : new ArrayList<>(room.users.values())) {
                    o.deliver(obj("cmd", "rcvChatOut", "alertMsg", "방이 종료되었습니다.", "alertArray", "[]"));
                    o.roomNo = -1;
                }
                rooms.remove(room.no);
                return;
            }
            if (next != null) {
                room.master = next.memNo;
                dropNotice(room);
                myInfo(next, room);
                toRoom(room, obj("cmd", "rcvSystemMsg", "msg", "방장이 " + app.memberOrNew(next.memNo).chatName + "님으로 변경되었습니다."));
            }
        }
        if (room.users.isEmpty() && room.no != 1) {
            rooms.remove(room.no);
            return;
        }
        toRoom(room, obj("cmd", "rcvRoomInfo", "data", roomInfo(room)));
    }

    private void updateRoom(Room r, Map<String, Object> msg) {
        if (msg.containsKey("roomTitle")) r.title = str(msg, "roomTitle");
        if (msg.containsKey("roomConts")) r.conts = str(msg, "roomConts");
        if (msg.containsKey("roomImgName")) r.imgName = str(msg, "roomImgName");
        if (msg.containsKey("roomPassYn")) r.passYn = str(msg, "roomPassYn");
        if (msg.containsKey("roomPasswd")) r.passwd = str(msg, "roomPasswd");
        if (msg.containsKey("roomEnterAckYn")) r.enterAckYn = "y".equals(str(msg, "roomEnterAckYn")) ? "y" : "n";
    }

    private int count(Room r) {
        int n = 0;
        for (Conn o : r.users.values()) if (!o.ghost) n++;
        return n;
    }

    private void toRoom(Room room, Map<String, Object> msg) {
        for (Conn o : new ArrayList<>(room.users.values())) o.deliver(msg);
    }

    private Map<String, Object> roomInfo(Room r) {
        AppServer.Member m = app.memberOrNew(r.master);
        int now = (int) (System.currentTimeMillis() / 1000);
        return obj("room_no", r.no, "room_type", r.type, "master_mem_no", m.memNo, "master_mem_id", m.id, "master_mem_sex", m.sex,
                "master_chat_name", m.chatName, "master_mem_loc", m.loc, "master_mem_age", m.age, "master_mem_photo", m.photoUrl,
                "master_mem_smtp_slct", "a", "room_title", r.title, "room_conts", r.conts, "room_passwd", "",
                "room_pass_yn", r.passYn, "room_img_name", r.imgName, "tot_view_cnt", r.views, "conn_user_cnt", count(r),
                "rcv_mem_jewel", r.rcvJewel, "rcv_mem_amt", 0, "login_media", "s", "create_date", (int) r.created,
                "upd_date", now, "enter_ack_yn", r.enterAckYn);
    }

    private void myInfo(Conn c, Room room) {
        if (c == null) return;
        AppServer.Member m = app.memberOrNew(c.memNo);
        c.deliver(obj("cmd", "rcvMyInfo", "data", userInfo(m, room, false)));
    }

    private Map<String, Object> userInfo(AppServer.Member m, Room room, boolean seated) {
        Map<String, Object> info = obj("mem_no", m.memNo, "mem_id", m.id, "mem_sex", m.sex, "mem_age", m.age, "mem_loc", m.loc,
                "mem_l_code", "", "mem_photo", m.photoUrl, "chat_name", m.chatName, "room_no", room.no,
                "mem_type", room.master == m.memNo ? "p" : "v", "tot_view_time", 0, "send_mem_jewel", 0, "ins_date", "",
                "mgrYn", m.admin);
        if (seated) info.put("profile_code", "");
        else info.put("pkg_yn", m.hasPackage);
        return info;
    }

    private Map<String, Object> seated(Conn c, Room room) {
        return obj("cmd", "rcvUserSeated", "seatNumber", c.seat, "muteStatus", c.mute,
                "data", userInfo(app.memberOrNew(c.memNo), room, true));
    }

    private static Map<String, Object> from(AppServer.Member m) {
        return obj("mem_no", m.memNo, "mem_id", m.id, "chat_name", m.chatName, "mem_photo", m.photoUrl, "mem_sex", m.sex,
                "mem_age", String.valueOf(m.age), "mem_loc_name", AppServer.city(m.loc), "distance", "");
    }

    private static String str(Map<String, Object> msg, String key) {
        Object v = msg.get(key);
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }
}
