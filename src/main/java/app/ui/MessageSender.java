package app.ui;

import com.example.sanwexs800_v2.MainActivity;

import java.io.PrintWriter;

/**
 * Writes one line to SocketManager.writer. SocketManager.sendMessage runs it on its sending
 * thread, so the socket write stays off the UI thread.
 */
public final class MessageSender implements Runnable {
    public final boolean addPrefix;
    public final String message;

    public MessageSender(boolean addPrefix, String message) {
        this.addPrefix = addPrefix;
        this.message = message;
    }

    @Override
    public void run() {
        // Any exception, including a writer that is still null, drops the message without notice.
        try {
            PrintWriter writer = SocketManager.writer;
            if (addPrefix) {
                writer.println(MainActivity.messagePrefix + message);
            } else {
                writer.println(message);
            }
        } catch (Exception e) {
        }
    }
}
