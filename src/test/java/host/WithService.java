/*
 * startService runs before each subclass's tests. It sets the talknova.origin system property to
 * the server's origin and calls DeviceKeyStore.install(). idleUntil gives tests a bounded wait on
 * the main looper.
 */
package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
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
        // The static field outlives a test class within one JVM, so only the first class starts a
        // server.
        if (service == null) {
            service = StandInServer.start();
        }
        System.setProperty("talknova.origin", service.origin());
        DeviceKeyStore.install();
    }

    /** Runs the main looper until the condition holds (at most about 4 s), while the stand-in answers on its own threads. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked again after the loop so that a timeout fails the test instead of letting it
        // carry on.
        assertTrue(condition.getAsBoolean());
    }
}
