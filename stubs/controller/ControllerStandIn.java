/*
 * A plain stand-in for the controller device (the alarm and automation controller that the app
 * is the remote control of). It is not the device: it is a small TCP server on this machine that
 * speaks the app's line protocol, so that the app's code can run against it. Plain Java, no Android.
 *
 * Start: java -cp <classes> controller.ControllerStandIn   (or ControllerStandIn.start() from a test)
 * System properties: controller.port (default 1400),
 *                    controller.data (default stubs/controller/controller-data.txt, the state at start).
 *
 * Protocol, as the app's code reads and writes it (MainActivity's socket timer, SettingsCodec):
 * - the app writes lines; "check" gets the login reply '\u0002' '\u0001';
 * - any other line without a command start ('\u0015' or '\u0016') is a poll (the poll codes are
 *   blank in the app); each poll gets the next section in the order of the app's received flags
 *   (RelayState.pollStatusFlags): status, cooler and relays, remotes, buttons (two parts), scenarios
 *   (two parts), zones, sensors, managers, users, security remotes, history, text; then the routers;
 *   then the order starts again;
 * - a frame is '\u0014', the type char and the section, written as one piece with no line end (the
 *   app reads whole pieces, not lines), one frame per poll;
 * - a command that carries a record where its form can be told changes that record, and the next
 *   poll gets the section that holds it.
 * - a command that saves a setting ('\u0016') and changes the state, the cooler's apply and speaker
 *   protection are answered with the done notification '\u0016' 'd' (the app closes the dialog or
 *   hides the apply button that waits for it); the cooler setting ('\u0016' ':') is followed a
 *   moment later by the modes frame, which the app does not poll for again;
 * - learning ('\u0016' '$' kind remote: 0x14 a remote's button, 0x15 a wireless sensor, 0x16 a
 *   security remote) is answered '\u0015' kind 1, searching; a moment later, as a device does once
 *   the button or sensor is pressed, comes the state that the add dialog goes on from (FOUND);
 *   '\u0016' '%' kind remote icon name stores the learned item under the next free id of its list;
 * - a USSD code ('\u0015' '\u001f' code) is answered '\u0015' '\u0017' 1, dialing, then a moment
 *   later '\u0015' '\u0017' 2 and the answer that the data file holds for the code (none if it
 *   holds none: the app's dialing dialog ends on its own timer).
 */
package controller;

import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public final class ControllerStandIn {
    // The poll order; a char with 0x80 added is the second part of a two-part list.
    static final String ORDER = "\u0016\u0018\u0019\u001a\u009a\u001b\u009b\u001c\u001d\u001e\u001f\u0020\u0021\u0014\"";
    // The learning state that each kind's add dialog goes on from: a button's confirmed (7), a
    // wireless sensor's 433 MHz signal (3), a security remote's confirmed (2).
    static final String FOUND = "\u0007\u0003\u0002";
    // Data file record kinds: frame type and the numeric fields before the name (c: a 12-char code,
    // z: the 40 order chars of a program, zero; "-" after the letters: no name).
    static final Map<String, String> KINDS = new HashMap<>();
    static {
        KINDS.put("relay", "\u0018nnn");
        KINDS.put("remote", "\u0019nn");
        KINDS.put("button", "\u001annn");
        KINDS.put("program", "\u001bnnnnnnz");
        KINDS.put("zone", "\u001cnn");
        KINDS.put("sensor", "\u001dnn");
        KINDS.put("manager", "\u001encn");
        KINDS.put("user", "\u001fncnn");
        KINDS.put("remotekey", "\u0020nn");
        KINDS.put("module", "\u0021nnnnnnnnn-");
        KINDS.put("router", "\"nnn");
    }

    static final Map<Character, List<String>> lists = new HashMap<>();
    static final Map<String, String> values = new HashMap<>();
    static final String[] arm = {"\0\0\0\0", "\0\0\0\0", "\0\0\0\0"};

    public static void main(String[] args) throws Exception {
        ServerSocket server = start();
        System.out.println("controller stand-in listening on port " + server.getLocalPort());
        Thread.currentThread().join();
    }

    /** Loads the data file and serves connections on a daemon thread. */
    public static ServerSocket start() throws IOException {
        load(System.getProperty("controller.data", "stubs/controller/controller-data.txt"));
        ServerSocket server = new ServerSocket(Integer.getInteger("controller.port", 1400));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException ignored) {
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    static synchronized void load(String path) throws IOException {
        for (char t : ORDER.toCharArray()) lists.put((char) (t & 0x7f), new ArrayList<>());
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split("\\s+", 2);
            String rest = w.length > 1 ? w[1] : "";
            String spec = KINDS.get(w[0]);
            if (w[0].equals("arm")) {
                String[] a = rest.split("\\s+", 5);
                arm[Integer.parseInt(a[0])] = "" + ch(a[1]) + ch(a[2]) + ch(a[3]) + name(a.length > 4 ? a[4] : "");
            } else if (w[0].equals("ussd")) {
                String[] u = rest.split("\\s+", 2);
                values.put("ussd " + u[0], u.length > 1 ? u[1] : "");
            } else if (spec != null) {
                int fields = spec.replaceAll("[^nc]", "").length(), k = 0;
                String[] a = rest.split("\\s+", fields + 1);
                StringBuilder r = new StringBuilder();
                for (char f : spec.substring(1).toCharArray()) {
                    if (f == 'z') r.append(new char[40]);
                    else if (f == 'c') r.append((a[k++] + "\0\0\0\0\0\0\0\0\0\0\0\0").substring(0, 12));
                    else if (f == 'n') r.append(ch(a[k++]));
                }
                if (!spec.endsWith("-")) r.append(name(a.length > fields ? a[fields] : ""));
                lists.get(spec.charAt(0)).add(r.toString());
            } else {
                values.put(w[0], rest);
            }
        }
    }

    static void serve(Socket socket) {
        int[] cursor = {0};
        String[] later = {null};
        try (Socket s = socket) {
            Reader in = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            char[] buf = new char[4096];
            int n;
            boolean queued = false;
            while ((n = in.read(buf)) > 0) {
                // The app writes each message with println in one piece; a piece with a command
                // start is one command (its data may hold '\n'), else each line is a poll or check.
                String piece = new String(buf, 0, n);
                if (piece.endsWith("\n")) piece = piece.substring(0, piece.length() - 1);
                List<String> lines = firstCommandChar(piece) >= 0 ? List.of(piece) : Arrays.asList(piece.split("\n", -1));
                for (String line : lines) {
                    // a poll that came while the last answer was made is not answered (the app
                    // asks again for what it still lacks): two answers in a row would lose one
                    if (queued && line.isEmpty()) continue;
                    String reply = handle(line, cursor, later);
                    if (reply != null) {
                        // a device answers one request at a time: the app keeps only the last piece
                        // that it read, so two answers inside one of its 40 ms ticks would lose one
                        Thread.sleep(60);
                        out.write(reply);
                        out.flush();
                        queued = true;
                    }
                    // what the device sends on its own a moment later (the app does not poll for it)
                    if (later[0] != null) {
                        Thread.sleep(1500);
                        out.write(later[0]);
                        out.flush();
                        later[0] = null;
                    }
                }
                queued = in.ready();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    static int firstCommandChar(String s) {
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) == '\u0015' || s.charAt(i) == '\u0016') return i;
        return -1;
    }

    static synchronized String handle(String line, int[] cursor, String[] later) {
        if (line.equals("check")) {
            cursor[0] = 0;
            return "\u0002\u0001";
        }
        int start = firstCommandChar(line);
        if (start >= 0) {
            // a remote's button (DeviceItemClickListener 2): the device sends it and tells so (notifySent)
            if (line.startsWith("\u0015\u0017", start) && line.length() > start + 2) return "\u0016\u0014" + line.charAt(start + 2);
            // a scenario run (OptionClickListener): the device runs it and tells so (showScenarioStatus, state 1)
            if (line.startsWith("\u0015\u0019", start) && line.length() > start + 2) return "\u0016\u0015\u0001" + line.charAt(start + 2);
            try {
                // learning: searching now, the item found later
                if (line.startsWith("\u0016$", start)) {
                    char kind = line.charAt(start + 2);
                    later[0] = "\u0015" + kind + FOUND.charAt(kind - 0x14);
                    return "\u0015" + kind + '\u0001';
                }
                // USSD: dialing now, the answer later
                if (line.startsWith("\u0015\u001f", start)) {
                    String answer = values.get("ussd " + line.substring(start + 2, line.indexOf('\0', start)));
                    if (answer != null) later[0] = "\u0015\u0017\u0002" + answer;
                    return "\u0015\u0017\u0001";
                }
                char section = command(line.substring(start));
                if (section != 0) cursor[0] = ORDER.indexOf(section);
                // the cooler setting: the app polls no more for the modes, so their frame follows on its own
                if (line.startsWith("\u0016:", start)) later[0] = "\u0014\u0018" + frame('\u0018');
                // a setting saved ('\u0016'), the cooler's apply and speaker protection are told done:
                // the app then closes the dialog or hides the apply button that waits
                if (section != 0 && (line.charAt(start) == '\u0016' || line.startsWith("\u0015\u001e", start)
                        || line.startsWith("\u0015\u0018", start) && line.charAt(start + 3) > 1)) return "\u0016d";
            } catch (RuntimeException e) {
                // a command shorter than its form changes nothing
            }
            return null;
        }
        char section = ORDER.charAt(cursor[0]);
        cursor[0] = (cursor[0] + 1) % ORDER.length();
        return "\u0014" + (char) (section & 0x7f) + frame(section);
    }

    /** Applies a command; returns the section that shows the change, or 0. */
    static char command(String c) {
        if (c.charAt(0) == '\u0015') return quick(c);
        if (c.charAt(0) != '\u0016') return 0;
        if (c.charAt(1) == '<') { // the event log cleared (readHistory)
            lists.get('!').clear();
            return '!';
        }
        char id = c.charAt(2);
        switch (c.charAt(1)) {
            case '0': // security mode: mode, day bits, minutes, other bits, name (readArmButtonN)
                arm[id] = c.substring(3, 6) + name(c, 6);
                return '\u0016';
            case '1': // 24-hour zone and fire alarm: enabled, day bits, minutes (readOptions)
            case '2':
                int k = c.charAt(1) - '1';
                char[] o = opts();
                o[2 * k] = c.charAt(3);
                o[2 * k + 1] = c.charAt(4);
                o[4] = (char) (o[4] & ~(1 << k) | (c.charAt(2) & 1) << k);
                values.put("options", join(o));
                return '\u0016';
            case '3': // outage alert: enabled, packed option bits (readOptions: bit 2, bits 3-4)
                char[] p = opts();
                p[4] = (char) (p[4] & ~28 | (c.charAt(2) & 1) << 2 | (c.charAt(3) & 3) << 3);
                values.put("options", join(p));
                return '\u0016';
            case ';': // battery options: two checks, two radios (readRelays: bits 3-6 of power)
                int b = ch(get("power")) & 7;
                for (int i = 0; i < 4; i++) b |= (c.charAt(2 + i) & 1) << 3 + i;
                values.put("power", "" + b);
                return '\u0016';
            case '9': // voice message: 2 deletes the message of the mode that follows (readVoiceLengths)
                if (id != 2) return 0;
                char[] n = nums(get("counters"), 2);
                n[c.charAt(3) - 1] = 0;
                values.put("counters", join(n));
                return '\u0016';
            case '\u0016': // relay: id, state, pulse time, icon, name (readOutputs)
                put('\u0018', "" + id + (char) (c.charAt(3) & 1 | old('\u0018', id, 1) & 2 | (c.charAt(5) & 31) << 2) + c.charAt(4) + name(c, 6));
                return '\u0018';
            case '\u0018': // remote device: id (0xFFFF: a new one, the next free id), state, icon, name (readRemotes)
                put('\u0019', "" + (id == 0xFFFF ? next('\u0019') : id) + (char) (c.charAt(3) & 1 | (c.charAt(4) & 63) << 1) + name(c, 5));
                return '\u0019';
            case ',': // security remote: id, state, name (readSecurityRemotes)
                put('\u0020', "" + id + (char) (c.charAt(3) & 1) + name(c, 4));
                return '\u0020';
            case '!': // zone: id, state, check bits, name (readZones)
            case '"': // wireless sensor, the same form (readSensors)
                char t = c.charAt(1) == '!' ? '\u001c' : '\u001d';
                put(t, "" + id + (char) (c.charAt(3) & 1 | old(t, id, 1) & 2 | (c.charAt(4) & 31) << 2) + name(c, 5));
                return t;
            case '&': // manager: id, 12-char number, access bits, name (readManagers)
                put('\u001e', c.substring(2, 16) + name(c, 16));
                return '\u001e';
            case ')': // user: id, 12-char number, two bit chars, name (readUsers)
                put('\u001f', c.substring(2, 17) + name(c, 17));
                return '\u001f';
            case '\u001e': // scenario edit: id, only-with-app, hour, minute, send, days, orders, name
                put('\u001b', "" + id + (char) (c.charAt(3) & 1 | old('\u001b', id, 1) & 2) + c.substring(4, 48) + name(c, 48));
                return '\u001b';
            case '\u001f': // new scenario: the same without the id
                put('\u001b', "" + next('\u001b') + (char) (c.charAt(2) & 1) + c.substring(3, 47) + name(c, 47));
                return '\u001b';
            case '\u001c': // a remote's button renamed or given an icon: id, remote, icon, name (readButtons)
                put('\u001a', c.substring(2, 5) + name(c, 5));
                return '\u001a';
            case ':': // cooler: in use, seconds (readCooler: bit 0 of the second char, the third char)
                char[] cooler = nums(get("mode"), 3);
                cooler[1] = (char) (cooler[1] & ~1 | c.charAt(2) & 1);
                cooler[2] = c.charAt(3);
                values.put("mode", join(cooler));
                return '\u0018';
            case '%': // a learned item: kind, remote, icon, name; a button keeps remote and icon, a
                      // wireless sensor or security remote starts on (readButtons, readSensors, readSecurityRemotes)
                char l = "\u001a\u001d\u0020".charAt(id - 0x14);
                put(l, "" + next(l) + (l == '\u001a' ? c.substring(3, 5) : "\u0001") + name(c, 5));
                return l;
            case '4': // SIM options: check on, cycle, (manager, gets the SMS) pairs, 127, the same for
                      // users, 127, the code (the status frame's charging data; bit 4 of a manager's
                      // access bits, of a user's receive bits)
                int m = c.indexOf('\u007f', 4), u = c.indexOf('\u007f', m + 1);
                receive('\u001e', c.substring(4, m));
                receive('\u001f', c.substring(m + 1, u));
                String[] g = get("charge").trim().split("\\s+", 3);
                int left = g.length < 3 ? c.charAt(3) : Math.min(ch(g[1]), c.charAt(3));
                values.put("charge", id == 0 ? "" : (int) c.charAt(3) + " " + left + " " + c.substring(u + 1, c.indexOf('\0', u)));
                return '\u0016';
            default: // removals that carry only the id
                int i = "(+#- \u0019\u001d".indexOf(c.charAt(1));
                if (i < 0) return 0;
                char list = "\u001e\u001f\u001d\u0020\u001b\u0019\u001a".charAt(i);
                lists.get(list).removeIf(r -> r.charAt(0) == id);
                return list;
        }
    }

    /** A '\u0015' command: a switch set at once (enable of a zone or sensor, speaker protection, mode, relay, cooler). */
    static char quick(String c) {
        switch (c.charAt(1)) {
            case '\u001a': // zone enable: id, state (readZones, bit 0)
            case '\u001b': // wireless sensor enable (readSensors, bit 0)
                List<String> l = lists.get(c.charAt(1) == '\u001a' ? '\u001c' : '\u001d');
                for (int i = 0; i < l.size(); i++) {
                    String r = l.get(i);
                    if (r.charAt(0) == c.charAt(2)) l.set(i, r.substring(0, 1) + (char) (r.charAt(1) & ~1 | c.charAt(3) & 1) + r.substring(2));
                }
                return c.charAt(1) == '\u001a' ? '\u001c' : '\u001d';
            case '\u0014': // security mode 1-4 (AppHelpers.sendSecurityMode): the status code
                values.put("status", "" + (int) c.charAt(2));
                return '\u0016';
            case '\u0016': // relay off/on (AppHelpers.sendDeviceState): bit 1 of its flags (readOutputs)
                List<String> relays = lists.get('\u0018');
                for (int i = 0; i < relays.size(); i++) {
                    String r = relays.get(i);
                    if (r.charAt(0) == c.charAt(2)) relays.set(i, r.substring(0, 1) + (char) (r.charAt(1) & ~2 | (c.charAt(3) & 1) << 1) + r.substring(2));
                }
                return '\u0018';
            case '\u0018': // a scenario's enable: id, the new state (ItemClickListener): bit 1 of its flags
                if (c.charAt(3) < 2) {
                    List<String> programs = lists.get('\u001b');
                    for (int i = 0; i < programs.size(); i++) {
                        String r = programs.get(i);
                        if (r.charAt(0) == c.charAt(2)) programs.set(i, r.substring(0, 1) + (char) (r.charAt(1) & ~2 | (c.charAt(3) & 1) << 1) + r.substring(2));
                    }
                    return '\u001b';
                }
                // cooler: pump, slow, fast, auto bits and the set temperature (readCooler)
                char[] m = nums(get("mode"), 3);
                m[0] = c.charAt(2);
                m[1] = (char) (m[1] & 1 | c.charAt(3) << 1);
                values.put("mode", join(m));
                return '\u0018';
            case '\u001e': // speaker protection: state (readOptions, bit 5 of the enable bits)
                char[] o = opts();
                o[4] = (char) (o[4] & ~32 | (c.charAt(2) & 1) << 5);
                values.put("options", join(o));
                return '\u0016';
            default:
                return 0;
        }
    }

    static String frame(char section) {
        char type = (char) (section & 0x7f);
        List<String> l = lists.get(type);
        switch (type) {
            case '\u0014': // text (readText, then the text to a zero)
                return get("header") + '\0' + get("text") + '\0';
            case '\u0016':
                return status();
            case '\u0018': // cooler (readCooler), then relays (readOutputs)
                return new String(nums(get("mode"), 3)) + list(l);
            case '\u001a': // two-part lists: part, its record count, its records
            case '\u001b':
                int half = (l.size() + 1) / 2;
                List<String> part = section == type ? l.subList(0, half) : l.subList(half, l.size());
                return (char) (section == type ? 0 : 1) + list(part);
            case '\u0021': // history (readHistory): the count in two chars, nine chars each
                return "" + (char) (l.size() / 128) + (char) (l.size() % 128) + String.join("", l);
            default:
                return list(l);
        }
    }

    /** The status frame body, in the order the socket timer reads it. */
    static String status() {
        Calendar now = Calendar.getInstance();
        int[] date = solarDate(now);
        int weekday = now.get(Calendar.DAY_OF_WEEK) % 7;
        StringBuilder b = new StringBuilder();
        b.append((char) (date[0] - 1400));
        b.append((char) (date[1] & 15 | (date[2] & 7) << 4));
        b.append((char) (date[2] >> 3 & 3 | weekday << 2));
        b.append((char) now.get(Calendar.HOUR_OF_DAY)).append((char) now.get(Calendar.MINUTE)).append((char) now.get(Calendar.SECOND));
        b.append(ch(get("group"))).append(ch(get("power")));
        b.append(ch(get("battery"))).append((char) (ch(get("temperature")) + 30));
        b.append(ch(get("signal"))).append(ch(get("status")));
        for (String a : arm) b.append(a);
        b.append(opts()).append(nums(get("counters"), 2));
        b.append((char) get("header").length()).append(get("header")).append('\0');
        // charging data (readCode): check cycle, days left, the 20-char code; a zero: the check is off
        String[] g = get("charge").trim().split("\\s+", 3);
        b.append(g.length < 3 ? "\0" : "" + ch(g[0]) + ch(g[1]) + (g[2] + new String(new char[20])).substring(0, 20));
        b.append(name(get("name"))).append(name(get("operator")));
        b.append(name(get("message"))).append(name(get("shortmessage"))).append(ch(get("messageflags")));
        return b.toString();
    }

    /** The solar date as the app computes it (AppHelpers.computeCalendarDate): year, month, day. */
    static int[] solarDate(Calendar now) {
        int y = now.get(Calendar.YEAR);
        int day = Arrays.asList(2025, 2026, 2029, 2030, 2033, 2034, 2037, 2038).contains(y) ? 11 : 10;
        int month = 10;
        y -= 2022;
        for (int i = 0; i < now.get(Calendar.DAY_OF_YEAR); i++) {
            day++;
            if (day == 32 && month < 7 || day == 31 && month >= 7) {
                month++;
                day = 1;
            }
            if (day == 30 && month == 12 && (y % 4 != 0 || y < 4 || y > 24)) {
                month++;
                day = 1;
            }
            if (month >= 13) {
                y++;
                month = 1;
            }
        }
        return new int[]{y + 1400, month, day};
    }

    static void put(char type, String record) {
        List<String> l = lists.get(type);
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).charAt(0) == record.charAt(0)) {
                l.set(i, record);
                return;
            }
        }
        l.add(record);
    }

    /** The next free id of a list: one past the highest. */
    static char next(char type) {
        char next = 0;
        for (String r : lists.get(type)) next = (char) Math.max(next, r.charAt(0) + 1);
        return next;
    }

    /** Sets bit 4 of char 13 of the records (a manager's access bits, a user's receive bits) from id, state pairs. */
    static void receive(char type, String pairs) {
        List<String> l = lists.get(type);
        for (int p = 0; p + 1 < pairs.length(); p += 2) {
            for (int i = 0; i < l.size(); i++) {
                String r = l.get(i);
                if (r.charAt(0) == pairs.charAt(p)) l.set(i, r.substring(0, 13) + (char) (r.charAt(13) & ~16 | (pairs.charAt(p + 1) & 1) << 4) + r.substring(14));
            }
        }
    }

    static int old(char type, char id, int at) {
        for (String r : lists.get(type)) if (r.charAt(0) == id) return r.charAt(at);
        return 0;
    }

    static String list(List<String> l) {
        return (char) l.size() + String.join("", l);
    }

    static char[] opts() {
        return nums(get("options"), 5);
    }

    static char[] nums(String s, int n) {
        char[] c = new char[n];
        String[] w = s.trim().split("\\s+");
        for (int i = 0; i < n && i < w.length && !w[i].isEmpty(); i++) c[i] = ch(w[i]);
        return c;
    }

    static String join(char[] c) {
        StringBuilder b = new StringBuilder();
        for (char x : c) b.append((int) x).append(' ');
        return b.toString().trim();
    }

    static String get(String key) {
        return values.getOrDefault(key, "");
    }

    static char ch(String s) {
        return s.trim().isEmpty() ? 0 : (char) Integer.parseInt(s.trim());
    }

    /** A name as the readers take it: at most 30 chars, ended by a zero. */
    static String name(String s) {
        return (s.length() > 30 ? s.substring(0, 30) : s) + '\0';
    }

    static String name(String c, int from) {
        int end = c.indexOf('\0', from);
        return name(c.substring(from, end < 0 ? c.length() : end));
    }
}
