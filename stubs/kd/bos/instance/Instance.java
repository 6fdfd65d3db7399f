// Stand-in for the platform's instance information: one local app.
package kd.bos.instance;

public class Instance {
    public static String getAppName() {
        return "itp";
    }

    public static String getClusterName() {
        return "local";
    }
}
