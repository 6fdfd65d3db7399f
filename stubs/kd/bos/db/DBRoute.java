// Stand-in for the platform's database route: every route leads to the one database of DB.
package kd.bos.db;

public class DBRoute {
    public static DBRoute of(String name) {
        return new DBRoute();
    }
}
