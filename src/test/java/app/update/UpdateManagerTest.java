/*
 * A local HttpServer serves DATA as the update archive and records each request's Range header; a
 * Range request gets a 206 with a Content-Range. Each test builds an UpdateInfo whose size and
 * digests come from DATA and a certificate, and may register the archive's signer with
 * Robolectric's PackageManager. It then starts work through select, refresh or remove and polls
 * manager.state with settle until it leaves Downloading and Checking. ranges and badRange are
 * shared between the server's handler thread and the test thread, hence the copy-on-write list and
 * volatile.
 */
package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import api.ApiClient;
import app.chat3.RewardResetStore;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import host.WithService;

/**
 * The update job driven through UpdateManager: download (resumed with a Range header) and
 * verification of an UpdateInfo, the Content-Range check, the feed check, the hand-over to the
 * installer and the install permission.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest extends WithService {
    private static final byte[] DATA = new byte[300 * 1024];
    private static final byte[] CERT = "test signing certificate".getBytes();
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private volatile boolean badRange;
    private HttpServer http;
    private Context context;
    private UpdateManager manager;

    static {
        // A varying pattern, so a resume at a wrong offset changes the file and the full
        // comparison catches it. For example, index 7 gives 7*31 + 1 = 218, stored as byte -38.
        for (int i = 0; i < DATA.length; i++) DATA[i] = (byte) (i * 31 + i / 7);
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Lowercase hex, two digits per byte: the form info passes as the expected digests.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; info reads it back through getAddress.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/downloads/talknova-0.2.0.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            byte[] body = DATA;
            int code = 200;
            if (range != null) {
                // Only the open-ended form is parsed. For "bytes=100000-", the text between the
                // six-character prefix and the trailing dash gives 100000.
                int start = Integer.parseInt(range.substring(6, range.length() - 1));
                body = Arrays.copyOfRange(DATA, start, DATA.length);
                code = 206;
                // Normally the header echoes the requested start, e.g. bytes 100000-307199/307200.
                // With badRange it claims to start at 0 whatever was asked.
                exchange.getResponseHeaders().set("Content-Range", badRange ? "bytes 0-" + (DATA.length - 1) + "/" + DATA.length
                        : "bytes " + start + "-" + (DATA.length - 1) + "/" + DATA.length);
            }
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        context = RuntimeEnvironment.getApplication();
        manager = new UpdateManager(context, new ApiClient(() -> null), new RewardResetStore(context));
    }

    @After
    public void tearDown() {
        http.stop(0);
    }

    private UpdateInfo info(byte[] cert) throws Exception {
        // The expected size and archive digest match DATA, and the certificate digest comes from
        // cert. Verification therefore passes only for the complete file signed by that
        // certificate.
        return new UpdateInfo("0.2.0", 200, Collections.emptyList(), "http://127.0.0.1:" + http.getAddress().getPort() + "/downloads/talknova-0.2.0.apk",
                DATA.length, sha256(DATA), sha256(cert), 26, null);
    }

    /** Makes Android's archive reader see the downloaded file as signed with CERT. */
    private void signedWith(UpdateInfo info, byte[] cert) {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[] {new Signature(cert)});
        PackageInfo archive = new PackageInfo();
        archive.signingInfo = signing;
        // Keyed by the same path the manager downloads to, so the signer lookup during
        // verification finds this entry.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(manager.apkFile(info).getPath(), archive);
    }

    private Object settle() throws InterruptedException {
        // Polls 200 times at 50 ms, about 10 s. On timeout the last state is returned, so the
        // failing assertion shows it.
        for (int i = 0; i < 200; i++) {
            Object state = manager.state.getValue();
            if (!(state instanceof Downloading) && state != Checking.instance) return state;
            Thread.sleep(50);
        }
        return manager.state.getValue();
    }

    @Test
    public void aPartialDownloadIsResumedAndVerified() throws Exception {
        UpdateInfo info = info(CERT);
        signedWith(info, CERT);
        File file = manager.apkFile(info);
        // The first 100000 bytes already on disk make the manager ask only for the rest.
        Files.write(file.toPath(), Arrays.copyOf(DATA, 100000));
        manager.select(info);
        assertEquals(new Ready(info), settle());
        // Exactly one request, starting where the partial file ended.
        assertEquals(Collections.singletonList("bytes=100000-"), ranges);
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        assertEquals(file, UpdateManager.findVerifiedApk(manager, info));
    }

    @Test
    public void aFileWithAnotherCertificateIsRejectedAndDeleted() throws Exception {
        UpdateInfo info = info(CERT);
        signedWith(info, "another certificate".getBytes());
        manager.select(info);
        assertEquals(new Failed("The downloaded update did not pass verification", info), settle());
        // With no partial file the request has no Range header, which String.valueOf recorded as
        // "null".
        assertEquals(Collections.singletonList("null"), ranges);
        // A download whose signer does not match is not left on disk.
        assertFalse(manager.apkFile(info).exists());
    }

    @Test
    public void aWrongContentRangeDropsThePartialFile() throws Exception {
        badRange = true;
        UpdateInfo info = info(CERT);
        Files.write(manager.apkFile(info).toPath(), Arrays.copyOf(DATA, 5000));
        manager.select(info);
        // A 206 whose Content-Range does not start at the requested 5000 is refused, and the
        // partial file is dropped instead of being extended.
        assertEquals(new Failed("The update server returned an invalid download range. Please retry.", info), settle());
        assertFalse(manager.apkFile(info).exists());
    }

    @Test
    public void theStandInFeedFailsTheSignatureCheck() throws Exception {
        // A forced refresh fetches the shared service's feed, which fails the signature check; no
        // UpdateInfo goes with the failure.
        manager.refresh(true);
        assertEquals(new Failed("Update feed signature is not valid", null), settle());
    }

    @Test
    public void aVerifiedDownloadIsHandedToTheInstaller() throws Exception {
        UpdateInfo info = info(CERT);
        signedWith(info, CERT);
        manager.select(info);
        assertEquals(new Ready(info), settle());
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        // Once the state is Ready and install permission is granted, remove hands the archive
        // over. The loop waits up to about 5 s for updateJob to end before checking for
        // Installing.
        manager.remove(info);
        for (int i = 0; i < 100 && manager.updateJob.isActive(); i++) Thread.sleep(50);
        assertEquals(new Installing(info), manager.state.getValue());
        // Robolectric's installer answers the commit at once, without a status: read as a failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Failed("Android did not install the update.", info), manager.state.getValue());
    }

    @Test
    public void installingWithoutThePermissionAsksForIt() throws Exception {
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(false);
        UpdateInfo info = info(CERT);
        manager.remove(info);
        // Without the permission the state changes at once, with no download and no wait.
        assertEquals(new NeedsPermission(info), manager.state.getValue());
    }
}
