/*
 * Tests model handling in the chat view model against a test service: ModelPicker.pickModel on
 * hand-built lists, the sort after loadModels, one round of the health poller, and the revision
 * check in favoriteSyncCoroutine.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.auth.AccountSession;
import app.chat3.Account;
import app.chat3.ModelInfo;
import app.chat3.ModelPicker;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import host.WithService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.talknova.app.TalkNovaApp;

/** Which model is picked, when a model's health counts as expired, and which favourite read wins. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest extends WithService {


    /**
     * rank fills two constructor slots, and healthExpiresAt is an epoch time in milliseconds or
     * null; the other fields are fixed.
     */
    private static ModelInfo model(String id, String kind, String availability, int rank, Long healthExpiresAt) {
        return new ModelInfo(id, id, "P", false, false, false, List.of(), null, true, false, availability,
                rank, rank, null, kind, false, "F", false, healthExpiresAt);
    }

    @Test
    public void pickModelPrefersTheChosenThenTheFallbackThenTheBestRankedChatModel() {
        ModelInfo reserved = model("gpt-4o", "chat", "available", 0, null);
        ModelInfo down = model("down", "chat", "unavailable", 0, null);
        ModelInfo image = model("pic", "image", "available", 0, null);
        ModelInfo second = model("second", "chat", "available", 2, null);
        ModelInfo first = model("first", "chat", "available", 1, null);
        List<ModelInfo> models = List.of(reserved, down, image, second, first);
        // An available chat model that is asked for is returned as it is.
        assertEquals("second", ModelPicker.pickModel(models, "second"));
        // Asking for the unavailable model falls back to the best-ranked available chat model:
        // first wins with rank 1 over second's 2, and the rank-0 image and gpt-4o models are
        // passed over.
        assertEquals("first", ModelPicker.pickModel(models, "down"));
        // gpt-4o is available and ranked 0, yet it is not returned even when it is asked for.
        assertEquals("first", ModelPicker.pickModel(models, "gpt-4o"));
        ModelInfo fallback = model("together/tg-deepseek-v4.1-flash", "chat", "available", 9, null);
        // With nothing asked for, the fallback id wins over first despite its rank of 9.
        assertEquals(fallback.id, ModelPicker.pickModel(List.of(first, fallback), null));
        // With no usable chat model, the available image model is taken.
        assertEquals("pic", ModelPicker.pickModel(List.of(down, image), null));
        // gpt-4o plus an unavailable model leaves nothing to pick, so the result is null.
        assertNull(ModelPicker.pickModel(List.of(reserved, down), null));
    }

    /**
     * Saving the session on the app's AccountSession before building the view model makes the view
     * model start signed in with key, under account id u.
     */
    private static ChatViewModel signedInViewModel(String key) {
        TalkNovaApp app = (TalkNovaApp) RuntimeEnvironment.getApplication();
        ((AccountSession) app.accountSession.getValue()).saveSession(key, new Account("u", "m@example.com", "M", null, "free"));
        return new ChatViewModel(app);
    }

    @Test
    public void aRefreshListsModelsByKindThenAvailableThenHealthyThenRank() throws Exception {
        ChatViewModel vm = signedInViewModel(service.createKey("order@example.com"));
        // loadModels is a suspend function, so it runs under runBlocking; the list it fetches
        // comes from the test service.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ChatViewModel.loadModels(vm, w1.d_2.of(c)));
        List<String> ids = vm.getModels().stream().map(m -> m.id).toList();
        // The service lists them in another order; the unavailable and the degraded model go last
        // among the chat models, the rest by display rank; pictures before clips.
        assertEquals(List.of("nova-auto", "gpt-5.1", "together/tg-deepseek-v4.1-flash", "claude-sonnet-5", "gemini-3-pro",
                "talknova-imagine-pic", "talknova-clip-1", "talknova-animate-1"), ids);
    }

    @Test
    public void anExpiredHealthCheckShowsTheModelAsChecking() throws Exception {
        ChatViewModel vm = signedInViewModel(service.createKey("health@example.com"));
        long now = System.currentTimeMillis();
        // stale expired 1 ms ago and fresh expires in 60 s, so only stale should change.
        vm.models.setValue(List.of(model("stale", "chat", "available", 1, now - 1), model("fresh", "chat", "available", 2, now + 60000)));
        // One round of the poller; it then waits 15 s.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> TimeoutKt.withTimeoutOrNull(300L, (inner, c2) -> ModelStatusPollerKt.pollModelStatus(vm, c2), c));
        List<?> models = (List<?>) vm.models.getValue();
        assertEquals("checking", ((ModelInfo) models.get(0)).availability);
        assertFalse(((ModelInfo) models.get(0)).available);
        assertEquals("available", ((ModelInfo) models.get(1)).availability);
    }

    @Test
    public void aFavouriteReadOlderThanTheLastSaveIsIgnored() throws Exception {
        String key = service.createKey("favorite@example.com");
        ChatViewModel vm = signedInViewModel(key);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.api.setFavoriteModel("gpt-5.1", true, c));
        // With the local revision at 5, the read that follows leaves favoriteModelId null; at 1,
        // the same read applies gpt-5.1.
        vm.favoriteRevision = 5;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FavoriteSyncCoroutineKt.favoriteSyncCoroutine(vm, "u", key, vm.sessionEpoch, c));
        assertNull(vm.favoriteModelId.getValue());
        vm.favoriteRevision = 1;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FavoriteSyncCoroutineKt.favoriteSyncCoroutine(vm, "u", key, vm.sessionEpoch, c));
        assertEquals("gpt-5.1", vm.favoriteModelId.getValue());
    }
}
