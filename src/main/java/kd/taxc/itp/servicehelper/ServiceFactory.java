/*
 * Resolves service implementations by name through a static map from service names to fully
 * qualified class names, filled once in the static block. The class-based overload uses the
 * class's simple name as the key. The string-based lookup throws a RuntimeException naming the
 * service, cluster and app when the key is absent, and otherwise returns what
 * TypesContainer.getOrRegisterSingletonInstance provides for the mapped class name.
 */
package kd.taxc.itp.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.instance.Instance;

public class ServiceFactory {

	private static Map<String, String> serviceMap = new HashMap<>();

	static {
		serviceMap.put("ProvistonPlanService",
				"kd.taxc.itp.mservice.baseinfo.plan.ProvistonPlanServiceImpl");

		serviceMap.put("TaxprovisionService",
				"kd.taxc.itp.mservice.provision.TaxprovisionServiceImpl");
		
		serviceMap.put("TaxProvisionUpgradeService",
				"kd.taxc.itp.mservice.upgrade.TaxProvisionUpgradeServiceImpl");

		serviceMap.put("AccrualService",
				"kd.taxc.itp.mservice.declare.ItpDeclareReportServiceImpl" );
		
		serviceMap.put("JtysbbdDataUpgradeServiceImpl",
				"kd.taxc.itp.mservice.upgrade.JtysbbdDataUpgradeServiceImpl");
		serviceMap.put("itpJtPlanServiceImpl",
				"kd.taxc.itp.mservice.provision.ItpJtPlanServiceImpl");
		serviceMap.put("itpTaxLossDraftImpl",
				"kd.taxc.itp.mservice.taxloss.ItpTaxLossDraftImpl");

		serviceMap.put("itpFetchItemUpgradeServiceImpl", "kd.taxc.itp.mservice.upgrade.ItpFetchItemUpgradeServiceImpl");
	}

	public static <T> T getService(Class<T> clazz) {
		// The key must equal the simple name exactly and is case-sensitive; for example, the
		// TaxprovisionService interface resolves to TaxprovisionServiceImpl.
		return (T) getService(clazz.getSimpleName());
	}

	public static Object getService(String serviceName) {
		String clazz = serviceMap.get(serviceName);
		// An unknown name fails immediately instead of returning null, so callers never need a
		// null check.
		if (clazz == null) {
			String appName = Instance.getAppName();
			String currClusterName = Instance.getClusterName();
			throw new RuntimeException(String.format(
					ResManager.loadKDString("%1$s对应的服务实现在%2$s: %3$s未找到", "ServiceFactory_1",
							"taxc-itp-mservice", new Object[0]),
					serviceName, currClusterName, appName));
		}

		return TypesContainer.getOrRegisterSingletonInstance(clazz);
	}
}
