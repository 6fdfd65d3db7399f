// Stand-in for the tax base-data app's table names: TSD001's main table holds the provision drafts.
package kd.taxc.bdtaxr.common.enums;

public enum MultiTableEnum {
    TSD001("itp_sdsjt_draft");

    private final String declareMainTable;

    MultiTableEnum(String declareMainTable) {
        this.declareMainTable = declareMainTable;
    }

    public String getDeclareMainTable() {
        return declareMainTable;
    }
}
