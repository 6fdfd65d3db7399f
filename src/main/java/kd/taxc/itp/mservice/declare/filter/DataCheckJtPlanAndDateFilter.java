/*
 * Checks that the request's period matches the accrual plan shared with its organization and tax
 * system. It queries plans for the type derived from the category, reads the plan granularity from
 * that list, and passes it with the period dates to checkProvisionPeriod. That method requires the
 * period to start on the first day of a month and end on the last day of that month, of the third
 * month, or of the year, depending on the plan.
 */
package kd.taxc.itp.mservice.declare.filter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.itp.business.provision.jtplan.ItpJtPlanBussiness;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

import org.apache.commons.lang3.ObjectUtils;

public class DataCheckJtPlanAndDateFilter extends AbstractDataCheckFilter {
    @Override
    public DataResultVo doCheckData(DataResultVo resultVo, AccrualRequest requestVo) {
        // Same category-to-type mapping as the date-intersection filter: "sdsjt_bd" maps to
        // "bdzt", anything else to "jtzt".
        String type = "sdsjt_bd".equalsIgnoreCase(requestVo.getCategory()) ? "bdzt" : "jtzt";
        List<String> planList = ItpJtPlanBussiness.querySharePlanByOrgIdsAndTaxsystemZt(Collections.singletonList(Long.valueOf(requestVo.getOrgId())), requestVo.getTaxsystem(), "3", type, requestVo.getSkssqq(), requestVo.getSkssqz());
        // A null or empty list and an empty plan value both produce the same "no usable plan"
        // failure.
        if (ObjectUtils.isNotEmpty(planList)){
            // Reads the second element; this is the value later compared against "month", "season"
            // and "year".
            String plan = planList.get(1);
            if (ObjectUtils.isEmpty(plan)){
                return DataResultVo.fail(ResManager.loadKDString("未找到可用的计提方案。", "DataCheckJtPlanAndDateFilter_0", "taxc-itp-mservice", new Object[0]));
            }
            if (!checkProvisionPeriod(requestVo.getSkssqq(), requestVo.getSkssqz(), plan)){
                return DataResultVo.fail(ResManager.loadKDString("当前计提方案下此计提期间不正确。", "DataCheckJtPlanAndDateFilter_1", "taxc-itp-mservice", new Object[0]));
            }
            return DataResultVo.success("check JtPlanAndDate success", true);
        }
        return DataResultVo.fail(ResManager.loadKDString("未找到可用的计提方案。", "DataCheckJtPlanAndDateFilter_0", "taxc-itp-mservice", new Object[0]));
    }

    /**
     * 判断计提期间根据当前方案是否正确
     *
     * @param startDate     开始时间
     * @param endDate       结束时间
     * @param provisionPlan 当前方案
     * @return 如果为月度，应计提期间为自然月；如果为季度，应计提期间为自然季度；如果为年度，应计提期间应为自然年；
     */
    private boolean checkProvisionPeriod(Date startDate, Date endDate, String provisionPlan) {
        //判断开始时间是否为这个月第一天
        if (!DateUtils.format(DateUtils.getFirstDateOfMonth(startDate), "yyyy-MM-dd").equalsIgnoreCase(DateUtils.format(startDate, "yyyy-MM-dd"))) {
            return false;
        }
        if ("season".equals(provisionPlan)) {
            //判断结束时间是否是这个季度最后一天
            Date end = DateUtils.addMonth(startDate, 2);
            if (!DateUtils.format(DateUtils.getLastDateOfMonth(end), "yyyy-MM-dd").equalsIgnoreCase(DateUtils.format(endDate, "yyyy-MM-dd"))) {
                return false;
            }
        } else if ("year".equals(provisionPlan)) {
            //判断结束时间是否是这个年的最后一天
            Date end = DateUtils.getLastDateOfYear(startDate);
            if (!DateUtils.format(DateUtils.getLastDateOfMonth(end), "yyyy-MM-dd").equalsIgnoreCase(DateUtils.format(endDate, "yyyy-MM-dd"))) {
                return false;
            }
        } else if ("month".equals(provisionPlan)) {
            //判断结束时间是否是这个月的最后一天
            if (!DateUtils.format(DateUtils.getLastDateOfMonth(startDate), "yyyy-MM-dd").equalsIgnoreCase(DateUtils.format(endDate, "yyyy-MM-dd"))) {
                return false;
            }
        }
        // A plan value other than the three names passes as soon as the start date is the first of
        // a month.
        return true;
    }
}
