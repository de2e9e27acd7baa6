/*
 * Follows RemoteSessionController through a held-back outbox. After a phone is paired with
 * PhonePairingTask, the test stores an unanswered command under the outbox key and sends new
 * commands with sendCommand. While that entry is there, a normal message or an allow decision is
 * refused with HELD_BACK and no request, but a stop or a decline is sent. The service's
 * session-ended answer replaces the error, and retrying the stored command through
 * retryPendingCommand makes its refusal clear the outbox and unpair.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth.AccountSession;
import app.chat2.ChatViewModel;
import host.WithService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import remote.PhonePairingTask;
import site.talknova.app.TalkNovaApp;

/** A request with an uncertain outcome holds back every later one but a stop or a decline; the service refusing it drops it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteOutboxTest extends WithService {
    /**
     * The exact text sendError shows while a pending command blocks others.
     */
    private static final String HELD_BACK = "A previous request has an uncertain outcome. Retry that request first; it will not be duplicated.";
    private static final String ENDED = "That session has ended.";

    @Test
    public void onlyAStopOrADeclineBypassesAPendingRequestAndARefusalDropsIt() throws Exception {
        TalkNovaApp app = (TalkNovaApp) RuntimeEnvironment.getApplication();
        String key = service.createKey("remote@example.com");
        ((AccountSession) app.accountSession.getValue()).saveSession(key, new Account("rm", "remote@example.com", "R", null, "free"));
        ChatViewModel vm = new ChatViewModel(app);
        RemoteSessionController controller = vm.remoteSession;
        // The account string from loadState goes to the pairing task together with the
        // controller's current generation.
        String account = controller.loadState();
        String device = service.remoteDeviceId(key);
        controller.deviceId.setValue(device);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new PhonePairingTask(controller, account, controller.generation, device, service.pairingCode(key)).run(c));
        // Pairing ran to completion under runBlocking, so the device is now found among the paired
        // phones.
        assertTrue(controller.findPhone(device) != null);

        // An earlier message whose outcome never came back, in a session the computer has since closed.
        controller.sessionId.setValue("rs_closed");
        // The pending command names the closed session and carries clientId "and-earlier", which
        // later shows it was never replaced.
        JSONObject pending = new JSONObject().put("type", "command").put("session", "rs_closed").put("device", device)
                .put("body", new JSONObject().put("kind", "message").put("text", "earlier").put("clientId", "and-earlier"));
        // Written straight into stored to act as a send whose answer never came; setPaired lets
        // the controller send at all.
        controller.stored.put("outbox", pending);
        controller.setPaired(true);

        controller.sendCommand(new JSONObject().put("kind", "message").put("text", "later"), "Sent.", new EmptyAction(0));
        assertEquals(HELD_BACK, controller.sendError.getValue());
        controller.sendCommand(new JSONObject().put("kind", "approve").put("id", "a1").put("decision", "allow_once"), "Sent.", new EmptyAction(0));
        assertEquals(HELD_BACK, controller.sendError.getValue());
        // Both refusals happened locally, so busy never became true.
        assertFalse(controller.isBusy());

        // Both go out (busy is set before the send starts, so idle means answered); the closed session's answer replaces the held-back message.
        controller.sendCommand(new JSONObject().put("kind", "stop"), "Stop sent.", new EmptyAction(0));
        idleUntil(() -> !controller.isBusy());
        assertEquals(ENDED, controller.sendError.getValue());
        // Reset to HELD_BACK so the next assertion shows the decline got its own answer.
        controller.sendError.setValue(HELD_BACK);
        controller.sendCommand(new JSONObject().put("kind", "approve").put("id", "a1").put("decision", "decline"), "Declined.", new EmptyAction(0));
        idleUntil(() -> !controller.isBusy());
        assertEquals(ENDED, controller.sendError.getValue());
        // Neither bypass touched the outbox: the earlier command is still the one stored.
        assertEquals("and-earlier", controller.stored.getJSONObject("outbox").getJSONObject("body").getString("clientId"));
        assertTrue(controller.isPaired());

        // Retried, the service refuses it (4xx): it is dropped, not kept for another retry.
        vm.retryPendingCommand();
        idleUntil(() -> !controller.isBusy());
        assertEquals(ENDED, controller.sendError.getValue());
        // The refusal also ends pairing, and the outbox entry is removed.
        assertFalse(controller.isPaired());
        assertFalse(controller.stored.has("outbox"));
    }
}
