/*
 * Runs the sign-in code exchange against a test service. Each check stores a pending verifier,
 * asks the service for a code bound to the hash of the verifier, and calls verifySignIn. The
 * result is null on success, or else the message that is shown.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import api.ApiClient;
import app.chat3.SecureStore;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import host.WithService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in code exchange's verifier rules, and the session that a new start reads back. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest extends WithService {
    private static final String EXPIRED = "That sign-in link expired. Start again from the sign-in screen.";
    /**
     * Every code() is bound to the SHA-256 hash of this 64-character verifier.
     */
    private static final String VERIFIER = "v".repeat(64);
    private Application app;
    private SecureStore store;
    private AccountSession session;
    private ApiClient api;


    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = new SecureStore(app);
        session = new AccountSession(app, store);
        api = new ApiClient(session::getApiKey);
    }

    private String code() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(VERIFIER.getBytes(StandardCharsets.US_ASCII));
        return service.issueCode(AuthEncoding.encoder.encodeToString(hash));
    }

    /**
     * The pending value is stored as a time in milliseconds, a colon, then the verifier; passing
     * null leaves the store as it is.
     */
    private String verify(String pendingVerifier, String code) throws InterruptedException {
        if (pendingVerifier != null) {
            store.putSecureString("pending_verifier", pendingVerifier);
        }
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> session.verifySignIn(code, api, c));
    }

    @Test
    public void aVerifierMustBeFreshRightAndUnused() throws Exception {
        long now = System.currentTimeMillis();
        // A verifier stamped 660000 ms (11 minutes) ago is refused as expired, and so is a fresh
        // verifier that is too short.
        assertEquals(EXPIRED, verify((now - 11 * 60 * 1000L) + ":" + VERIFIER, code()));
        assertEquals(EXPIRED, verify(now + ":short", code()));
        // A wrong verifier reaches the service, which refuses the code.
        assertNotNull(verify(now + ":" + "w".repeat(64), code()));
        // None of the refused attempts saved an API key.
        assertNull(session.getApiKey());

        String code = code();
        assertNull(verify(now + ":" + VERIFIER, code));
        assertEquals("tester@example.com", session.currentAccount().email);
        // The verifier went with its first use.
        assertEquals(EXPIRED, verify(null, code));
    }

    @Test
    public void aNewStartRestoresTheSessionOnlyWithAReadableAccount() throws Exception {
        assertNull(verify(System.currentTimeMillis() + ":" + VERIFIER, code()));
        AccountSession restarted = new AccountSession(app, new SecureStore(app));
        // A fresh SecureStore on the same application reads back the key and the account that the
        // first session saved.
        assertEquals(session.getApiKey(), restarted.getApiKey());
        assertEquals("Tester", restarted.currentAccount().name);

        // An account with no id cannot be read, so the restart falls back to signed out and
        // removes the stored API key.
        store.putSecureString("account", "{\"email\":\"no id\"}");
        AccountSession broken = new AccountSession(app, new SecureStore(app));
        assertEquals(SignedOut.INSTANCE, broken.getSessionState().getValue());
        assertNull(store.getSecureString("api_key"));
    }
}
