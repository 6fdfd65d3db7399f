/*
 * One check in a chain: it receives the previous check's result and the request, and returns its
 * own result.
 */
package kd.taxc.itp.mservice.declare.filter;

import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

public abstract class AbstractDataCheckFilter {
    public abstract DataResultVo doCheckData(DataResultVo resultVo, AccrualRequest requestVo);
}
