/*
 * Passes provision-plan lookups through to ItpJtPlanBussiness, forwarding org, tax system, subject
 * type and tax period bounds unchanged except for the tax type argument of the period lookup.
 */
package kd.taxc.itp.mservice.provision;

import java.util.Date;

import kd.taxc.itp.business.provision.jtplan.ItpJtPlanBussiness;

/**
 * 计提方案
 */

public class ItpJtPlanServiceImpl {


    public String getProvisionPeriod(Long orgId, Long taxationsysId, Long taxtype,String ztType,Date skssqq,Date skssqz){
    	//税种参数固定传 3L，不使用入参 taxtype
    	return ItpJtPlanBussiness.getProvisionPeriod(orgId, taxationsysId, 3L,ztType, skssqq, skssqz);
    }

    /**
     * Static, unlike getProvisionPeriod, so callers can use it without an instance; categoryId is
     * forwarded as given.
     */
    public static String getProvisionTaxareagroup(Long orgId, Long taxationsysId,Long categoryId,String zt,Date skssqq,Date skssqz){
    	return ItpJtPlanBussiness.getProvisionTaxareagroup(orgId, taxationsysId, categoryId, zt, skssqq, skssqz);
    }


}
