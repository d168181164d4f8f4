package app.ui;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Connection state shared across the app; MessageSender writes through writer.
 */
public final class SocketManager {
    public static Socket socket;
    public static PrintWriter writer;
    public static BufferedReader reader;
    public static Boolean running = false;
    public static String lastCommand = null;
    public static String lastMessage = null;
    public static boolean connected = false;

    public static void startReceiver() {
        new Thread(UiActionTask.TASK_18).start();
    }

    /**
     * Each message gets its own thread, so two quick calls may reach the socket in either order.
     */
    public static void sendMessage(boolean prefix, String msg) {
        RelayState.limit = 20;
        RelayState.counter = 7;
        RelayState.delayTicks++;
        new Thread(new MessageSender(prefix, msg)).start();
    }
}
