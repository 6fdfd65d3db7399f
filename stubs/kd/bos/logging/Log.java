// Stand-in for the platform's logger: writes to stderr.
package kd.bos.logging;

public class Log {
    private final String name;

    Log(String name) {
        this.name = name;
    }

    public void info(String message) {
        System.err.println("INFO " + name + " - " + message);
    }

    public void info(String format, Object arg) {
        int at = format.indexOf("{}");
        info(at < 0 ? format : format.substring(0, at) + arg + format.substring(at + 2));
    }

    public void error(Throwable e) {
        System.err.println("ERROR " + name + " - " + e);
    }
}
