package host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import server.StandInServer;

/** Tests that talk to the service stand-in: it runs for the test class, and the program is pointed at it. */
public abstract class WithService {
    protected static StandInServer service;

    @BeforeClass
    public static void startService() {
        service = StandInServer.start();
        System.setProperty("talknova.origin", service.origin());
        DeviceKeyStore.install();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
        System.clearProperty("talknova.origin");
    }
}
