/*
 * Passes the accrual request through a fixed chain of checks and, when every check passes, copies
 * the request into the declaration model and saves a new draft record. It answers with a JSON
 * engine response either way. The period bounds go into the response map before the checks, so a
 * refusal and a success both carry them; on success, the saved draft's id is added. The type given
 * at construction is written to both the model and the draft.
 */
package kd.taxc.itp.mservice.declare.strategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.taxc.bdtaxr.common.declare.model.request.DeclareRequestModel;
import kd.taxc.bdtaxr.common.enums.MultiTableEnum;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.bdtaxr.common.vo.EngineResponse;
import kd.taxc.itp.mservice.declare.filter.AbstractDataCheckFilter;
import kd.taxc.itp.mservice.declare.filter.DataCheckDateIntersectionFilter;
import kd.taxc.itp.mservice.declare.filter.DataCheckJtPlanAndDateFilter;
import kd.taxc.itp.mservice.declare.filter.DataCheckOrgFilter;
import kd.taxc.itp.mservice.declare.filter.DataCheckTaxtionsysFilter;
import kd.taxc.itp.mservice.declare.filter.DataCheckoutTaxLossFilter;
import kd.taxc.itp.mservice.declare.pojo.DataResultVo;

public class ItpCreateDeclareReportStrategy extends AbstractCreateDeclareReportStrategy {
    /**
     * The filters are shared by all instances and run in list order. That order decides which
     * message a request gets when it fails several checks.
     */
    private static final List<AbstractDataCheckFilter> FILTERS = Arrays.asList(new DataCheckOrgFilter(),
            new DataCheckTaxtionsysFilter(), new DataCheckoutTaxLossFilter(), new DataCheckJtPlanAndDateFilter(),
            new DataCheckDateIntersectionFilter());

    private final String type;

    public ItpCreateDeclareReportStrategy(String type) {
        this.type = type;
    }

    @Override
    public String doGenerate(DeclareRequestModel declareRequest, AccrualRequest requestVo) {
        Map<String, Object> resultMap = new HashMap<>(3);
        resultMap.put("skssqq", requestVo.getSkssqq());
        resultMap.put("skssqz", requestVo.getSkssqz());
        // Starts as null: the first filter receives no previous result, and each later filter
        // receives the result of the one before it.
        DataResultVo resultVo = null;
        for (AbstractDataCheckFilter filter : FILTERS) {
            resultVo = filter.doCheckData(resultVo, requestVo);
            // A filter that returned null would throw here, so each filter must return a result.
            if (!resultVo.isSuccess()) {
                return SerializationUtils.toJsonString(EngineResponse.fail(resultVo.getMessage(), resultMap));
            }
        }
        declareRequest.setOrgId(Long.valueOf(requestVo.getOrgId()));
        declareRequest.setTaxsystem(requestVo.getTaxsystem());
        declareRequest.setType(type);
        declareRequest.setCategory(requestVo.getCategory());
        declareRequest.setSkssqq(requestVo.getSkssqq());
        declareRequest.setSkssqz(requestVo.getSkssqz());

        // The draft always goes to TSD001's declare main table, whatever type this strategy
        // carries.
        DynamicObject draft = BusinessDataServiceHelper.newDynamicObject(MultiTableEnum.TSD001.getDeclareMainTable());
        draft.set("orgid", declareRequest.getOrgId());
        draft.set("taxsystem", declareRequest.getTaxsystem());
        draft.set("type", declareRequest.getType());
        draft.set("category", declareRequest.getCategory());
        draft.set("skssqq", declareRequest.getSkssqq());
        draft.set("skssqz", declareRequest.getSkssqz());
        SaveServiceHelper.save(new DynamicObject[]{draft});
        // The id is read after saving; the tests find the stored row by this id.
        resultMap.put("id", draft.get("id"));
        return SerializationUtils.toJsonString(EngineResponse.success(resultMap));
    }
}
