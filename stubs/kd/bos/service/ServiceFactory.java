// Stand-in for the platform's service factory; its code rule numbers each entity from a sequence of DB.
package kd.bos.service;

import java.util.Collections;
import java.util.Map;

import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.db.DB;

public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = Collections.singletonMap(ICodeRuleService.class,
            (ICodeRuleService) (entityName, object, orgId) -> String.format("%08d", DB.nextValue("coderule_" + entityName)));

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
