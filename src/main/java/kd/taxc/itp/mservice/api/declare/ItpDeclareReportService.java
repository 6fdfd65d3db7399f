/*
 * Contract that generates a declaration report from a request string and returns the response as a
 * string.
 */
package kd.taxc.itp.mservice.api.declare;

public interface ItpDeclareReportService {
    String generate(String request);
}
