// Stand-in for the tax base-data app's accrual request, read from JSON.
package kd.taxc.bdtaxr.common.vo;

import java.util.Date;

public class AccrualRequest {
    private String orgId;
    private Long taxsystem;
    private String category;
    private Date skssqq;
    private Date skssqz;

    public String getOrgId() {
        return orgId;
    }

    public Long getTaxsystem() {
        return taxsystem;
    }

    public String getCategory() {
        return category;
    }

    public Date getSkssqq() {
        return skssqq;
    }

    public Date getSkssqz() {
        return skssqz;
    }
}
