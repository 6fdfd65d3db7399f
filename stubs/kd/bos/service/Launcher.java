// Start class standing in for the platform's part of one call: looks the service up by name in the
// module's ServiceFactory, invokes its method with the typed arguments and prints the result.
// Arguments: <service name> <method name> [arguments...]
package kd.bos.service;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.taxc.bdtaxr.common.util.date.DateUtils;

public class Launcher {
    public static void main(String[] args) throws Exception {
        Object service = kd.taxc.itp.servicehelper.ServiceFactory.getService(args[0]);
        String[] texts = Arrays.copyOfRange(args, 2, args.length);
        Method method = Arrays.stream(service.getClass().getMethods())
                .filter(m -> m.getName().equals(args[1]) && m.getParameterCount() == texts.length)
                .findFirst().orElseThrow(() -> new NoSuchMethodException(args[1]));
        Object[] values = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            Class<?> type = method.getParameterTypes()[i];
            values[i] = type == Long.class ? Long.valueOf(texts[i])
                    : type == Date.class ? DateUtils.stringToDate(texts[i], "yyyy-MM-dd") : texts[i];
        }
        Object result = method.invoke(service, values);
        System.out.println(result instanceof String ? result : SerializationUtils.toJsonString(result));
    }
}
