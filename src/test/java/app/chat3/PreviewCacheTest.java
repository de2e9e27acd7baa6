/*
 * Checks PreviewCache in two ways: trimCache on a temporary directory of sized, aged files, and
 * ImagineFeedLoader runs against a cache tied to a signed-in account. The trim drops files by age
 * and then by total size, sparing the file passed as just written. A loader carries the requestId
 * it was started with, and the cache takes its items only when that still matches the cache's
 * current requestId.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat2.ChatViewModel;
import app.auth.AccountSession;
import host.WithService;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.talknova.app.TalkNovaApp;

/** The Imagine gallery's preview cache: what its trim keeps, and that a result for an earlier account is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PreviewCacheTest extends WithService {
    /**
     * Makes a file of the given length with setLength, sparse where the file system allows, and
     * backdates its modification time by ageMillis so the trim sees it as that old.
     */
    private static File file(File dir, String name, long bytes, long ageMillis) throws Exception {
        File file = new File(dir, name);
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            sparse.setLength(bytes);
        }
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    @Test
    public void theTrimKeepsTheNewestAndTheFileJustWritten() throws Exception {
        File dir = Files.createTempDirectory("previews").toFile();
        // Sizes are in bytes and the day in milliseconds; 1024 * 1024 fits in an int before it
        // widens to long.
        long mib = 1024 * 1024, day = 24 * 3600 * 1000L;
        // At 1 MiB, stale would fit within 300 MiB beside newest and written, so its fifteen days
        // alone remove it.
        File stale = file(dir, "stale.png", mib, 15 * day);
        // newest and older are 200 MiB each, 400 MiB together, so only one fits under 300 MiB, and
        // recency keeps newest.
        File newest = file(dir, "newest.mp4", 200 * mib, 1000);
        File older = file(dir, "older.mp4", 200 * mib, day);
        File written = file(dir, "written.png", 10 * mib, 20 * day);
        // written is passed as the file just written, which spares it from both rules although it
        // is the oldest.
        PreviewCache.trimCache(dir, written);
        assertFalse(stale.exists());
        assertTrue(newest.exists());
        // Past 300 MiB, the older file goes; the one just written stays whatever its age.
        assertFalse(older.exists());
        assertTrue(written.exists());
    }

    @Test
    public void aLoadForAnEarlierAccountIsDropped() throws Exception {
        String key = service.createKey("gallery@example.com");
        service.addMedia(key, "image", "kept out");
        TalkNovaApp app = (TalkNovaApp) RuntimeEnvironment.getApplication();
        ((AccountSession) app.accountSession.getValue()).saveSession(key, new Account("u", "gallery@example.com", "G", null, "free"));
        PreviewCache cache = new ChatViewModel(app).imageCache;
        // Captures the account the loaders are built for, as the cache's accountStore gives it.
        Object account = cache.accountStore.invoke();
        // The generation the first load starts with.
        int before = cache.requestId;
        // An account switch moves the request generation on (as reset does).
        cache.requestId++;
        // A loader carrying the earlier generation runs to the end but leaves the items empty,
        // since the cache has moved on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new ImagineFeedLoader(null, cache, account, before).run(c));
        assertTrue(cache.getItems().isEmpty());
        // The same account with the current requestId is accepted and brings in the prompt added
        // with addMedia.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new ImagineFeedLoader(null, cache, account, cache.requestId).run(c));
        assertEquals(List.of("kept out"), cache.getItems().stream().map(m -> m.prompt).toList());
    }
}
