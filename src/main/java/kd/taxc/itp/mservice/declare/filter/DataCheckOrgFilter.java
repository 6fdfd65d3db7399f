/*
 * Validates the request's organization through ItpTaxOrgCommonBusiness.check, called with "itp"
 * and an empty third argument. On success it returns the orgId as the result data.
 */
package kd.taxc.itp.mservice.declare.filter;

import kd.bos.dataentity.resource.ResManager;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.itp.business.taxorg.ItpTaxOrgCommonBusiness;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

import org.apache.commons.lang3.ObjectUtils;

public class DataCheckOrgFilter extends AbstractDataCheckFilter {
    @Override
    public DataResultVo doCheckData(DataResultVo resultVo, AccrualRequest requestVo) {
        String orgId = requestVo.getOrgId();
        // Success requires a non-empty orgId and a false result from check; an empty orgId or a
        // true result both lead to the "maintain organization information" failure.
        if (ObjectUtils.isNotEmpty(orgId)) {
            boolean check = ItpTaxOrgCommonBusiness.check(orgId, "itp", "");
            if (!check) {
                return DataResultVo.success("check org success", orgId);
            }
        }
        return DataResultVo.fail(ResManager.loadKDString("请维护当前组织信息。", "DataCheckOrgFilter_0", "taxc-itp-mservice", new Object[0]));
    }

}
