package kd.taxc.itp.mservice.taxloss;

import java.util.Date;

import kd.taxc.itp.business.papers.ItpTaxLossDraftBussiness;

public class ItpTaxLossDraftImpl {
	/**
	 * 计算亏损底稿
	 * @param orgId
	 * @param taxSystemId
	 * @param endDate
	 * @return Integer
	 */
	public static Integer calculate(Long orgId, Long taxSystemId, Date endDate) {
		// Static pass-through, registered in ServiceFactory as "itpTaxLossDraftImpl".
		return ItpTaxLossDraftBussiness.calculate(orgId, taxSystemId, endDate);
	}
}
