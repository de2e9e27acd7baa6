/*
 * Tests reward resets: Rewards.isRedeemable on hand-built values, and resetRecoveryCoroutine
 * completing a redeem the service already received, keyed by the per-account token from
 * preferences.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth.AccountSession;
import app.chat3.Account;
import app.chat3.Rewards;
import host.WithService;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.talknova.app.TalkNovaApp;

/** When a saved reset can be used, and a redeem whose answer was lost going through again with its key. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends WithService {
    private static Rewards rewards(boolean free, long available, double remaining, double reserved, String status) {
        // Only free, available, remaining, reserved and status vary. The value after remaining is
        // fixed at 1.0, and the rest are zeros, true and an empty list.
        return new Rewards(free, available, 0, 0, remaining, 1.0, reserved, true, status, List.of());
    }

    @Test
    public void aResetIsUsableOnlyOnAFreePlanWithOneLeftAndTheAllowanceBelowIt() {
        // This base case is redeemable; each assert below changes one input from it.
        assertTrue(rewards(true, 1, 0.5, 0, "active").isRedeemable());
        assertFalse(rewards(false, 1, 0.5, 0, "active").isRedeemable());
        assertFalse(rewards(true, 0, 0.5, 0, "active").isRedeemable());
        // A remaining value equal to the fixed 1.0 already fails, so remaining must lie strictly
        // below it.
        assertFalse(rewards(true, 1, 1.0, 0, "active").isRedeemable());
        // Even 0.01 reserved blocks a reset.
        assertFalse(rewards(true, 1, 0.5, 0.01, "active").isRedeemable());
        assertFalse(rewards(true, 1, 0.5, 0, "under_review").isRedeemable());
    }

    @Test
    public void aRedeemInterruptedBeforeItsAnswerIsRecoveredWithTheSameKey() throws Exception {
        String key = service.createKey("rewards@example.com");
        TalkNovaApp app = (TalkNovaApp) RuntimeEnvironment.getApplication();
        ((AccountSession) app.accountSession.getValue()).saveSession(key, new Account("r", "rewards@example.com", "R", null, "free"));
        ChatViewModel vm = new ChatViewModel(app);
        // The first try reached the service, but its answer never came back.
        String token = vm.preferences.getOrCreateResetToken("r");
        // The redeem is sent with the token, but its reply is thrown away, as if it had been lost.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.api.redeemReward(token, key, c));

        // Recovery for account r reuses the stored token, and the redeemed count of 1 below shows
        // the service counted the redeem once.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ResetRecoveryCoroutineKt.resetRecoveryCoroutine(vm, "r", key, c));
        assertEquals("Your earlier reset was recovered. Balances are up to date.", vm.statusMessage.getValue());
        Rewards after = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.api.getRewards(key, c));
        assertEquals(1, after.redeemed);
        // The next reset gets a new key; with none left, the service's refusal is shown.
        assertFalse(token.equals(vm.preferences.getOrCreateResetToken("r")));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ResetRecoveryCoroutineKt.resetRecoveryCoroutine(vm, "r", key, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ResetRecoveryCoroutineKt.resetRecoveryCoroutine(vm, "r", key, c));
        // After the two further runs, the status holds the service's refusal.
        assertEquals("You have no allowance resets left.", vm.statusMessage.getValue());
    }
}
