/*
 * Requires a tax-loss setting that is in effect for the organization and tax system at the period
 * end date. Otherwise it fails and asks the user to maintain the setting.
 */
package kd.taxc.itp.mservice.declare.filter;

import kd.bos.dataentity.resource.ResManager;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.itp.business.papers.ItpTaxLossDraftBussiness;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

import org.apache.commons.lang3.ObjectUtils;

public class DataCheckoutTaxLossFilter extends AbstractDataCheckFilter {
    @Override
    public DataResultVo doCheckData(DataResultVo resultVo, AccrualRequest requestVo) {
        // Both the end date and the tax system must be present; otherwise the calculation is
        // skipped and the failure is returned.
        if (ObjectUtils.isNotEmpty(requestVo.getSkssqz()) && ObjectUtils.isNotEmpty(requestVo.getTaxsystem())) {
            // orgId is parsed without an emptiness check, so a non-numeric value throws here. A
            // null result from calculate counts as no valid setting.
            Integer taxlossyear = ItpTaxLossDraftBussiness.calculate(Long.parseLong(requestVo.getOrgId()), requestVo.getTaxsystem(), requestVo.getSkssqz());
            if (ObjectUtils.isNotEmpty(taxlossyear)) {
                return DataResultVo.success("Check taxloss success", requestVo.getTaxsystem());
            }
        }
        return DataResultVo.fail(ResManager.loadKDString("当前税务组织未维护税亏设置或不在有效期内，请维护后再编制。", "DataCheckoutTaxLossFilter_0", "taxc-itp-mservice", new Object[0]));
    }
}
