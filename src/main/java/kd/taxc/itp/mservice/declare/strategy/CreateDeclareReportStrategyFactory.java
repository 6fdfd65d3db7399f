package kd.taxc.itp.mservice.declare.strategy;

public class CreateDeclareReportStrategyFactory {
    /**
     * "sdsjt" drafts on the group account set, "sdsjt_bd" on the local one; null for any other category.
     */
    public static AbstractCreateDeclareReportStrategy getStrategy(String category) {
        if ("sdsjt".equals(category)) {
            return new ItpCreateDeclareReportStrategy("jtzt");
        }
        if ("sdsjt_bd".equals(category)) {
            return new ItpCreateDeclareReportStrategy("bdzt");
        }
        return null;
    }
}
