/*
 * Accepts the request only when its tax system id is among the tax systems currently returned as
 * valid, and returns that id as success data.
 */
package kd.taxc.itp.mservice.declare.filter;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.itp.business.taxationsys.ItpTaxationsysCommonBusiness;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

import org.apache.commons.lang3.ObjectUtils;

public class DataCheckTaxtionsysFilter extends AbstractDataCheckFilter {
    @Override
    public DataResultVo doCheckData(DataResultVo resultVo, AccrualRequest requestVo) {
        // A null tax system fails here before the valid list is queried.
        if (ObjectUtils.isNotEmpty(requestVo.getTaxsystem()) && checkoutTaxtionsys(requestVo.getTaxsystem())) {
            return DataResultVo.success("Check Taxtionsys success", requestVo.getTaxsystem());
        }
        return DataResultVo.fail(ResManager.loadKDString("未找到可用的税收制度。", "DataCheckTaxtionsysFilter_0", "taxc-itp-mservice",new Object[0]));
    }

    private boolean checkoutTaxtionsys(Long taxtionsysId) {
        // The valid list is queried again on every call, and an empty list fails the check.
        // contains compares Long values with equals, so ids match by value.
        List<Long> validTaxationsys = ItpTaxationsysCommonBusiness.queryValidTaxationsys();
        if (validTaxationsys.size() > 0 && validTaxationsys.contains(taxtionsysId)) {
            return true;
        }
        return false;
    }
}
