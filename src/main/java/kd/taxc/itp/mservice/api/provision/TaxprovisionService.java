/*
 * Contract that creates tax provisions from a JSON parameter string and answers with a string.
 */
package kd.taxc.itp.mservice.api.provision;

public interface TaxprovisionService {
    String createTaxprovision(String paramsJson);
}
