/*
 * Runs as an upgrade step before the SQL script and rewrites the creator and modifier of system
 * fetch items in t_itp_fetchitem. doUpgrade reads every row with fissystem = '1' and skips a row
 * whose creator is already 1 and whose modifier is non-null and not in the listed IDs. Every other
 * row is queued with creator 1, keeping its modifier when that is valid and replacing it with 1
 * otherwise. The queued updates run in one batch, and beforeExecuteSqlWithResult stores the
 * resulting message and the success flag in the instance-held result.
 */
package kd.taxc.itp.mservice.upgrade;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

import org.apache.commons.lang3.ObjectUtils;

public class ItpFetchItemUpgradeServiceImpl implements IUpgradeService {

    private static final Log logger = LogFactory.getLog(ItpFetchItemUpgradeServiceImpl.class);
    /**
     * result and success are instance fields, so the same result object is returned on every call
     * to this instance.
     */
    UpgradeResult result = new UpgradeResult();
    boolean success = true;

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String
            sqlFileName) {
        result.setLog(doUpgrade());
        result.setSuccess(success);
        return result;
    }

    public String doUpgrade(){
        List<Object[]> params = new ArrayList<>(64);
        //查找创建人
        String selectDisSql = " select fid,fcreatorid,fmodifierid from t_itp_fetchitem where fissystem = '1'";
        String updateSql = " update t_itp_fetchitem set fcreatorid = ? , fmodifierid = ? where fid  = ? ";
        try {
            try (DataSet dataSet = DB.queryDataSet(this.getClass().getName(), DBRoute.of("taxc"), selectDisSql)) {
                for (Row row : dataSet) {
                    Long fid = row.getLong("fid");
                    Long fcreatorid = row.getLong("fcreatorid");
                    Long fmodifierid = row.getLong("fmodifierid");
                    //创建人已是管理员且修改人有效时跳过，否则创建人修改为管理员
                   if(ObjectUtils.isNotEmpty(fcreatorid) && 1L == fcreatorid
                            && ObjectUtils.isNotEmpty(fmodifierid) && 0L != fmodifierid && 13466739L != fmodifierid
                           && 1267221609945529344L != fmodifierid && 1625975782134637568L != fmodifierid){
                       continue;
                   }

                   fmodifierid = ObjectUtils.isNotEmpty(fmodifierid) && (0L != fmodifierid && 13466739L != fmodifierid
                           && 1267221609945529344L != fmodifierid && 1625975782134637568L != fmodifierid)
                           ? fmodifierid : 1L;
                   // Element order matches the placeholders in updateSql: creator, modifier, fid.
                   params.add(new Object[]{1L,fmodifierid,fid});
                }
            }

            //更新创建人
            if (ObjectUtils.isNotEmpty(params)) {
                DB.executeBatch(DBRoute.of("taxc"), updateSql, params);
            }
            return String.format(ResManager.loadKDString("升级成功：%s", "TaxProvisionUpgradeServiceImpl_0",
                    "taxc-itp-mservice", new Object[0]), params.size());
        } catch (Throwable e) {
            // The error is logged and rethrown, so it propagates out of beforeExecuteSqlWithResult
            // instead of producing a result.
            logger.info("升级税金计提单 异常报错"+e.getMessage());
            throw e;
        }

    }

}
