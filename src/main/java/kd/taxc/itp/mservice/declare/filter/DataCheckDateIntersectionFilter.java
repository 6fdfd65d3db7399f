/*
 * Rejects an accrual request whose tax period overlaps an existing declaration of the same kind
 * for that organization and tax system, and returns success otherwise.
 */
package kd.taxc.itp.mservice.declare.filter;

import kd.bos.dataentity.resource.ResManager;
import kd.taxc.bdtaxr.common.enums.MultiTableEnum;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.itp.business.papers.ItpDraftBussiness;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

public class DataCheckDateIntersectionFilter extends AbstractDataCheckFilter {
    @Override
    public DataResultVo doCheckData(DataResultVo resultVo, AccrualRequest requestVo) {
        // Category "sdsjt_bd", compared case-insensitively, checks against "bdzt" records; any
        // other category, null included, uses "jtzt". Long.valueOf throws NumberFormatException if
        // orgId is not numeric.
        String type = "sdsjt_bd".equalsIgnoreCase(requestVo.getCategory()) ? "bdzt" : "jtzt";
        boolean anIntersection = ItpDraftBussiness.isAnIntersection(MultiTableEnum.TSD001.getDeclareMainTable(), Long.valueOf(requestVo.getOrgId()), requestVo.getTaxsystem(), requestVo.getSkssqq(), requestVo.getSkssqz(), type, requestVo.getCategory(), false);
        if (anIntersection){
            return DataResultVo.fail(ResManager.loadKDString("计提底稿的计提期间不允许存在交集。", "DataCheckDateIntersectionFilter_0", "taxc-itp-mservice", new Object[0]));
        }
        return DataResultVo.success("check DateIntersection success",true);
    }
}
