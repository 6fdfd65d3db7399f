/*
 * Parses a JSON accrual request, checks that it names a category, picks the report-generation
 * strategy for that category and returns the JSON string that strategy produces. Every failure
 * path, including parse or strategy errors caught by the broad catch, becomes a serialized
 * EngineResponse.fail carrying the period start and end dates, so callers receive JSON rather than
 * an exception.
 */
package kd.taxc.itp.mservice.declare;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.taxc.bdtaxr.common.declare.model.request.DeclareRequestModel;
import kd.taxc.bdtaxr.common.vo.AccrualRequest;
import kd.taxc.bdtaxr.common.vo.EngineResponse;
import kd.taxc.itp.mservice.api.declare.ItpDeclareReportService;
import kd.taxc.itp.mservice.declare.strategy.AbstractCreateDeclareReportStrategy;
import kd.taxc.itp.mservice.declare.strategy.CreateDeclareReportStrategyFactory;

import org.apache.commons.lang3.ObjectUtils;

public class ItpDeclareReportServiceImpl implements ItpDeclareReportService {
    private static Log logger = LogFactory.getLog(ItpDeclareReportServiceImpl.class);

    @Override
    public String generate(String request) {
        // Holds only the two period dates and is echoed back in each failure response. If parsing
        // throws, the map is still empty when the catch uses it.
        Map<String, Object> resultMap = new HashMap<>(2);
        try {
            AccrualRequest requestVo = SerializationUtils.fromJsonString(request, AccrualRequest.class);
            String orgId = requestVo.getOrgId();
            Long taxationsys = requestVo.getTaxsystem();
            String category = requestVo.getCategory();
            Date skssqq = requestVo.getSkssqq();
            Date skssqz = requestVo.getSkssqz();
            resultMap.put("skssqq",skssqq);
            resultMap.put("skssqz",skssqz);
            logger.info("ItpDeclareReportServiceImpl generate start orgId={}", orgId);
            logger.info("ItpDeclareReportServiceImpl generate start startDate={}", skssqq);
            logger.info("ItpDeclareReportServiceImpl generate start endDate={}", skssqz);
            logger.info("ItpDeclareReportServiceImpl generate start taxationsys={}", taxationsys);
            logger.info("ItpDeclareReportServiceImpl generate start accountsettype={}", category);
            // Category is the only field checked here; orgId, tax system and dates are only logged
            // and are left to the strategy.
            if (ObjectUtils.isEmpty(category)) {
                return SerializationUtils.toJsonString(EngineResponse.fail(ResManager.loadKDString("请求参数不能为空。", "ItpDeclareReportServiceImpl_0", "taxc-itp-mservice", new Object[0]),resultMap));
            }
            // A null or empty strategy means the factory has nothing for this category, for
            // example an unknown category string.
            AbstractCreateDeclareReportStrategy strategy = CreateDeclareReportStrategyFactory.getStrategy(category);
            if (ObjectUtils.isEmpty(strategy)) {
                return SerializationUtils.toJsonString(EngineResponse.fail(ResManager.loadKDString("无可用底稿生成服务。", "ItpDeclareReportServiceImpl_1", "taxc-itp-mservice", new Object[0]),resultMap));
            }
            // The strategy receives a fresh empty model plus the parsed request and builds the
            // returned JSON itself.
            DeclareRequestModel declareRequest = new DeclareRequestModel();
            return strategy.doGenerate(declareRequest, requestVo);
        } catch (Exception e) {
            logger.error(e);
            return SerializationUtils.toJsonString(EngineResponse.fail(e.getMessage(),resultMap));
        }
    }
}
