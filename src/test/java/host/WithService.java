package host;

import org.junit.BeforeClass;
import server.StandInServer;

/**
 * Tests that talk to the service stand-in. One stand-in serves every test class, as the program
 * keeps the origin it first read (ApiEndpoints); each class points the program at it.
 */
public abstract class WithService {
    protected static StandInServer service;

    @BeforeClass
    public static void startService() {
        if (service == null) {
            service = StandInServer.start();
        }
        System.setProperty("talknova.origin", service.origin());
        DeviceKeyStore.install();
    }
}
