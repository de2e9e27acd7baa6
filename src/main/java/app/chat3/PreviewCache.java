/*
 * Keeps one account's image list, preview map and flags in holders read by getValue and written by
 * setValue, and keeps preview files on disk. load starts an ImagineFeedLoader on scope with the
 * current account and requestId. If a refresh is already running, load only marks refreshPending.
 * reset increments requestId, cancels pendingJob, clears the state and loads again. savePreview
 * checks an image's byte size, dimensions and format, then writes it into the account's directory
 * through a temp file and trims that directory. It compares accountStore with the account before
 * and after writing, so a switch in between ends the save with CancellationException.
 */
package app.chat3;

import api.ApiClient;

import android.graphics.BitmapFactory;

import app.ui.actions.ActionLambda;
import app.update.UpdateFeedDispatch;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.Pair;

public final class PreviewCache {
    public final ApiClient api;
    public final File cacheDir;
    public final m1.a_2 scope;
    public final app.chat2.ChatActions accountStore;
    public final J.j0_2 message;
    public final J.j0_2 loading;
    public final J.j0_2 refreshing;
    public O1.l0_2 pendingJob;
    /**
     * Each loader receives the value current when it starts; only reset changes it.
     */
    public int requestId;
    /**
     * Set by load in place of starting a second loader while refreshing is true; reset clears it.
     */
    public boolean refreshPending;
    public final J.j0_2 items;

    public final J.j0_2 preview;

    public final J.j0_2 previews;

    public PreviewCache(ApiClient api2, File cacheDir2, m1.a_2 scope2, app.chat2.ChatActions accountStore2) {
        this.api = api2;
        this.cacheDir = cacheDir2;
        this.scope = scope2;
        this.accountStore = accountStore2;
        this.items = J.d_2.L((Object) CollectionsKt.emptyList(), J.W_2.i);
        this.message = J.d_2.L((Object) null, J.W_2.i);
        Boolean bool = Boolean.FALSE;
        this.loading = J.d_2.L((Object) bool, J.W_2.i);
        this.refreshing = J.d_2.L((Object) bool, J.W_2.i);
        this.preview = J.d_2.L((Object) null, J.W_2.i);
        this.previews = J.d_2.L((Object) MapsKt.emptyMap(), J.W_2.i);
    }

    /**
     * Returns the saved file, named name plus an extension taken from the decoded MIME type, for
     * example "abc" as a PNG gives abc.png.
     */
    public static final File savePreview(PreviewCache cache, Pair account, String name, byte[] bytes) {
        try {
            // Previews are limited to 8 MiB.
            if (bytes.length <= 8388608) {
                // inJustDecodeBounds reads only the header into outWidth, outHeight and
                // outMimeType without decoding pixels; an unreadable image leaves outWidth below 1
                // and fails the next check.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                // Both dimensions must be between 1 and 4096 pixels.
                int limit = 4097;
                int width = options.outWidth;
                if (1 <= width && width < limit) {
                    int height = options.outHeight;
                    if (1 <= height && height < limit) {
                        // Only JPEG, WebP and PNG get an extension; any other type, or a null one,
                        // leaves it null and ends in ChatException.
                        String mimeType = options.outMimeType;
                        String extension = null;
                        if (mimeType != null) {
                            switch (mimeType) {
                                case "image/jpeg":
                                    extension = "jpg";
                                    break;
                                case "image/webp":
                                    extension = "webp";
                                    break;
                                case "image/png":
                                    extension = "png";
                                    break;
                            }
                        }
                        if (extension != null) {
                            app.chat2.ChatActions accountStore = cache.accountStore;
                            if (!accountStore.invoke().equals(account)) {
                                throw new CancellationException("Account changed");
                            }
                            File dir = cache.dirFor(account);
                            File file = new File(dir, name + "." + extension);
                            // The temp file sits in the target directory, and the final name only
                            // appears through the rename after all bytes are written.
                            File createTempFile = File.createTempFile("imagine-", ".part", dir);
                            try {
                                FilesKt.writeBytes(createTempFile, bytes);
                                // A second check catches an account switch during the write; the
                                // finally block then removes the partial file.
                                if (!accountStore.invoke().equals(account)) {
                                    throw new CancellationException("Account changed");
                                }
                                if (!createTempFile.renameTo(file)) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                // Passing the new file as keep stops trimming from deleting the
                                // preview just saved.
                                trimCache(dir, file);
                            } finally {
                                // After a successful rename the temp path no longer exists, so
                                // this only removes a file when a step above failed.
                                createTempFile.delete();
                            }
                            return file;
                        }
                        throw new ChatException(ErrorKind.Server, "Unsupported image format.", 0);
                    }
                }
                throw new IllegalArgumentException("Invalid image dimensions.");
            }
            throw new IllegalArgumentException("Image exceeds the preview limit.");
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged, including the checked IOException that
            // createTempFile can throw.
            throw rethrow(thrown);
        }
    }

    public final boolean isLoading() {
        return (Boolean) this.loading.getValue();
    }

    public final List<ImagineMedia> getItems() {
        return (List) this.items.getValue();
    }

    public final Map<String, File> getPreviews() {
        return (Map) this.previews.getValue();
    }

    public final void load(String before) {
        // With no account key, nothing is loaded and no flag changes.
        if (((Pair) this.accountStore.invoke()).getFirst() != null) {
            if (((Boolean) this.refreshing.getValue()).booleanValue()) {
                this.refreshPending = true;
                return;
            }
            setRefreshing(true);
            // The loader captures the account and requestId as they are at this call, along with
            // the before cursor.
            O1.y_2.s(this.scope, null, null, new ImagineFeedLoader(before, this, (Pair) this.accountStore.invoke(), this.requestId, null), 3);
        }
    }

    /**
     * On an account switch or an account event: a new requestId makes running loads and saves
     * stale, the pending job is cancelled with the given cause, the list, previews, cursor and
     * message are cleared, and the list loads again.
     */
    public final void reset(CancellationException cause) {
        this.requestId++;
        O1.l0_2 job = this.pendingJob;
        if (job != null) {
            job.a(cause);
        }
        this.pendingJob = null;
        this.refreshPending = false;
        this.items.setValue(CollectionsKt.emptyList());
        this.previews.setValue(MapsKt.emptyMap());
        this.preview.setValue(null);
        this.message.setValue(null);
        setLoading(false);
        // refreshing has to be false before load runs, or load would only set refreshPending and
        // start nothing.
        setRefreshing(false);
        // The list comes back from the service for the account now signed in.
        load(null);
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(z);
    }

    public final void setMessage(String str) {
        this.message.setValue(str);
    }

    public final void setRefreshing(boolean z) {
        this.refreshing.setValue(z);
    }

    // Deletes files older than 14 days or beyond 300 MiB in total, but never keep.
    public static final void trimCache(File dir, File keep) {
        // A missing or unreadable directory gives null, and nothing is deleted.
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            ArrayList<File> arrayList = new ArrayList<>();
            for (File entry : listFiles) {
                // Only regular files are counted or deleted; subdirectories are left alone.
                if (entry.isFile()) {
                    arrayList.add(entry);
                }
            }
            long total = 0;
            // Sizes are summed in the order of this sort. Once the total passes 300 MiB, every
            // later file is deleted, except keep.
            for (File candidate : (List<File>) CollectionsKt.sortedWith(arrayList, new ActionLambda(3, keep))) {
                // keep and files deleted below still count toward the total.
                total += candidate.length();
                // 1209600000 ms is 14 days and 314572800 bytes is 300 MiB. With 200, 150 and 10
                // MiB files in sort order, the totals become 200, 350 and 360 MiB, so the second
                // and third are deleted however new they are, unless one is keep.
                if (!candidate.equals(keep) && (System.currentTimeMillis() - candidate.lastModified() > 1209600000L || total > 314572800L)) {
                    candidate.delete();
                }
            }
        }
    }

    // The directory name is the SHA-256 of the account key.
    public final File dirFor(Pair account) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Object key = account.getFirst();
            // An account without a key is rejected rather than hashed.
            if (key == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            byte[] bytes = ((String) key).getBytes(Charsets.UTF_8);
            // Each digest byte is formatted by UpdateFeedDispatch(12), and the results are joined
            // with no separator; a limit of -1 keeps every byte.
            File file = new File(this.cacheDir, ArraysKt.joinToString(instance.digest(bytes), "", "", "", -1, "...", new UpdateFeedDispatch(12)));
            // The result of mkdirs is ignored, and the directory is returned whether it was just
            // created or already there.
            file.mkdirs();
            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the same throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
