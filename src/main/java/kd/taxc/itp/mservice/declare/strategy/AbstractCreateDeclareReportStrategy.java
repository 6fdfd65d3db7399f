/*
 * Base for strategies that build a declaration report from the request model and the accrual
 * request, returning the response as a string.
 */
package kd.taxc.itp.mservice.declare.strategy;

import kd.taxc.bdtaxr.common.declare.model.request.DeclareRequestModel;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;

public abstract class AbstractCreateDeclareReportStrategy {
    public abstract String doGenerate(DeclareRequestModel declareRequest, AccrualRequest requestVo);
}
