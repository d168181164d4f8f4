/*
 * Holds the static state of the socket connection and queues outgoing lines on a single sender
 * thread. Closing runs on a separate new thread.
 */
package app.ui;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SocketManager {
    public static Socket socket;
    public static PrintWriter writer;
    public static BufferedReader reader;
    public static Boolean running = false;
    public static String lastCommand = null;
    public static String lastMessage = null;
    public static boolean connected = false;

    public static void closeConnection() {
        new Thread(UiActionTask.TASK_18).start();
    }

    // one sending thread, so messages reach the socket whole and in the order they were sent
    public static final ExecutorService sender = Executors.newSingleThreadExecutor();

    public static void sendMessage(boolean prefix, String msg) {
        // Each send resets these RelayState counters and increments delayTicks before the line is
        // queued.
        RelayState.limit = 20;
        RelayState.counter = 7;
        RelayState.delayTicks++;
        sender.execute(new MessageSender(prefix, msg));
    }
}
