/*
 * Holds one history record with nine int values, set once by the constructor and read back only
 * through the getters.
 */
package app.ui;

/**
 * One event of the controller's history: date, time, action, status and value.
 */
public final class LogEntry {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    public final int action;
    public final int status;
    public final int value;

    /**
     * Argument order is date (year, month, day), time (hour, minute, second), then action, status
     * and value; all are ints, so two swapped arguments still compile.
     */
    public LogEntry(int year, int month, int day, int hour, int minute, int second, int action, int status, int value) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.action = action;
        this.status = status;
        this.value = value;
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getDay() {
        return day;
    }

    public final int getHour() {
        return hour;
    }

    public final int getMinute() {
        return minute;
    }

    public final int getSecond() {
        return second;
    }

    public final int getAction() {
        return action;
    }

    public final int getStatus() {
        return status;
    }

    public final int getValue() {
        return value;
    }
}
