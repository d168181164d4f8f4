package app.ui;

/**
 * Asks the controller for a list after a delay: the command char and the part char.
 */
public final class ListRequestHandler implements Runnable {
    public int command;
    public int part;

    public void scheduleListRequest(int command, int part, int delay) {
        this.command = command;
        this.part = part;
        HandlerUtils.handler.postDelayed(this, delay);
    }

    @Override
    public void run() {
        SocketManager.sendMessage(true, String.valueOf(new char[]{(char) command, (char) part}));
    }
}
