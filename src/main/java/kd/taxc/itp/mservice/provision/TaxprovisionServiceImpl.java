/*
 * Builds and saves tax provision bills of entity itp_proviston_taxes from a JSON array of
 * parameter objects. createTaxprovision parses the JSON into a List and rejects a null parse with
 * a fail result. Otherwise it hands the list to doCreateTaxprovision, which turns each element
 * into one new bill and gives it a code-rule bill number. That method then saves all bills in a
 * single call and returns one entitynumber-to-billno map per saved bill, which createTaxprovision
 * wraps in an ok result serialized back to JSON.
 */
package kd.taxc.itp.mservice.provision;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.itp.common.model.result.BaseResult;
import kd.taxc.itp.mservice.api.provision.TaxprovisionService;

import org.apache.commons.lang3.ObjectUtils;

public class TaxprovisionServiceImpl  implements TaxprovisionService {

    @Override
    public String createTaxprovision(String paramsJson) {

        // The raw List is used because each element is later cast to LinkedHashMap, so the JSON
        // must be an array of objects.
        List listparams = SerializationUtils.fromJsonString(paramsJson, List.class);

        if (listparams == null) {
            return SerializationUtils.toJsonString(BaseResult.fail(ResManager.loadKDString("参数不能为空。", "TaxprovisionServiceImpl_0", "taxc-itp-mservice", new Object[0])));
        }
        List<Map<String, String>> message =  doCreateTaxprovision(listparams);
        if(message != null){
            return SerializationUtils.toJsonString(BaseResult.ok(message));
        }
        return SerializationUtils.toJsonString(BaseResult.fail(ResManager.loadKDString("计提单生成失败。", "TaxprovisionServiceImpl_1", "taxc-itp-mservice", new Object[0])));



    }

    public List<Map<String, String>> doCreateTaxprovision(List listparams) {

        // saveObjs is index-aligned with listparams and filled completely before the single save
        // at the end.
        DynamicObject[] saveObjs = new DynamicObject[listparams.size()];
        // 成功信息
        List<Map<String, String>> message =new ArrayList<>(listparams.size());
        for (int i = 0; i < listparams.size(); i++) {
            // A non-object array element makes this cast throw, which aborts the whole batch
            // before anything is saved.
            LinkedHashMap params = (LinkedHashMap) listparams.get(i);

            Object taxsystem = params.get("taxsystem");
            Object taxtype = params.get("taxtype");
            Object taxorg = params.get("taxorg");
            Object accountorg = params.get("accountorg");
            Object item = params.get("provistonitem");

            Object startdate = params.get("startdate");
            Object enddate = params.get("enddate");
            Object entrydate = params.get("entrydate");
            Object coins = params.get("coins");
            Object total = params.get("total");

            Object entitytype = params.get("entitytype");
            Object entitynumber = params.get("entitynumber");
            Object creator = params.get("creator");
            Object modifier = params.get("modifier");
            Object accountsettype = params.get("accountsettype");

            Object sourcedrafttype =  params.get("sourcedrafttype");

            // One timestamp per bill, so createtime and modifytime of that bill are identical.
            Date date = new Date();
            DynamicObject eo = BusinessDataServiceHelper.newDynamicObject("itp_proviston_taxes");

            eo.set("taxorg", taxorg);
            eo.set("accountorg", accountorg);
            eo.set("taxsystem", taxsystem);
            eo.set("taxtype", taxtype);
            eo.set("provistonitem", item);

            // Date values must be strings in yyyy-MM-dd form; a missing key leaves the field null,
            // and a non-string value makes the String cast throw.
            eo.set("startdate", null!=startdate?DateUtils.stringToDate((String)startdate, "yyyy-MM-dd"):null);
            eo.set("enddate",  null!=enddate?DateUtils.stringToDate((String)enddate, "yyyy-MM-dd"):null);
            eo.set("entrydate",  null!=entrydate?DateUtils.stringToDate((String)entrydate, "yyyy-MM-dd"):null);
            eo.set("coins", coins);
            eo.set("total", total);
            // Every new bill gets these fixed initial values regardless of the input.
            eo.set("isvoucher", "0");
            eo.set("billstatus", "A");

            eo.set("entitytype", entitytype);
            eo.set("entitynumber", entitynumber);
            eo.set("creator", creator);
            eo.set("createtime", date);
            eo.set("modifier", modifier);
            eo.set("modifytime",date);
            eo.set("accountsettype",accountsettype);

            //如果传了单据类型
            if(ObjectUtils.isNotEmpty(sourcedrafttype)){
                eo.set("sourcedrafttype",sourcedrafttype);
            }
            else{
                //如果没传单据类型但是传了实体类型
                if(ObjectUtils.isNotEmpty(entitytype)){
                    // entitytype is used as the primary key of a bos_entityobject record, read
                    // through the cache with only its name field.
                    DynamicObject dyo=	BusinessDataServiceHelper.loadSingleFromCache(entitytype, "bos_entityobject",
                            "name");
                    eo.set("sourcedrafttype",dyo.getString("name"));
                }
            }
            ICodeRuleService codeRuleService = ServiceFactory.getService(ICodeRuleService.class);
            // The number is requested after all fields are set, so the code rule receives the
            // fully populated bill.
            String billno = codeRuleService.getNumber("itp_proviston_taxes", eo, null);
            eo.set("billno", billno);
            saveObjs[i] = eo;
        }

        // Only objects returned by the save are reported, so the result can hold fewer entries
        // than there were input elements.
        Object[] successResult = SaveServiceHelper.save(saveObjs);
        if(ObjectUtils.isNotEmpty(successResult)){
            for(Object result : successResult){
                Map<String, String> map = new HashMap<>(1);
                DynamicObject dyresult = (DynamicObject)result;
                // Each map holds a single entry keyed by the caller's entitynumber, letting the
                // caller match bill numbers to its own records.
                map.put(dyresult.getString("entitynumber"), dyresult.getString("billno"));
                message.add(map);
            }
        }
        return message;
    }
}
