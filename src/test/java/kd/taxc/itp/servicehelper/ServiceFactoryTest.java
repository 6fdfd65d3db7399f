/*
 * Checks that ServiceFactory returns the same instance whether asked by interface or by name, and
 * that an unknown name throws a RuntimeException whose message contains that name.
 */
package kd.taxc.itp.servicehelper;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.taxc.itp.mservice.api.provision.TaxprovisionService;

import org.junit.jupiter.api.Test;

class ServiceFactoryTest {
    @Test
    void findsOneServiceByInterfaceAndByNameAndNamesAnUnknownOne() {
        assertSame(ServiceFactory.getService(TaxprovisionService.class), ServiceFactory.getService("TaxprovisionService"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> ServiceFactory.getService("NoSuchService"));
        assertTrue(e.getMessage().contains("NoSuchService"), e.getMessage());
    }
}
