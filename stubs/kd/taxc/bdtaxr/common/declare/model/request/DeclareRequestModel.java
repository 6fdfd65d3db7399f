// Stand-in for the tax base-data app's declare request: what a draft is made from.
package kd.taxc.bdtaxr.common.declare.model.request;

import java.util.Date;

public class DeclareRequestModel {
    private Long orgId;
    private Long taxsystem;
    private String type;
    private String category;
    private Date skssqq;
    private Date skssqz;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getTaxsystem() {
        return taxsystem;
    }

    public void setTaxsystem(Long taxsystem) {
        this.taxsystem = taxsystem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getSkssqq() {
        return skssqq;
    }

    public void setSkssqq(Date skssqq) {
        this.skssqq = skssqq;
    }

    public Date getSkssqz() {
        return skssqz;
    }

    public void setSkssqz(Date skssqz) {
        this.skssqz = skssqz;
    }
}
