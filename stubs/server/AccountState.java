// Stand-in for the program's online service (API origin), replaced here because that service
// cannot be had: the in-memory state of one account.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import org.json.JSONObject;

final class AccountState {
    final String userId, email, name;
    String plan = "free";
    // Personalization
    String displayName = "", customInstructions = "";
    String favoriteModelId; int preferenceRevision;
    final Map<String, JSONObject> memories = new LinkedHashMap<>();
    final Map<String, JSONObject> skills = new LinkedHashMap<>();
    int nextMemory = 1;
    // Usage and rewards
    // The test account has used most of its shared allowance, so a saved reset can be used.
    double usedUsd = 4.5, limitUsd = 5.0, reservedUsd;
    int chatCount, imageCount, videoCount;
    int rewardsAvailable = 2, rewardsHeld, rewardsRedeemed;
    // Synced chats may take this many bytes
    long syncQuota = AccountApi.QUOTA_BYTES;
    final Map<String, JSONObject> redemptions = new HashMap<>();
    // Chat
    JSONObject lastChatRequest;
    // The last reply failed (dropped, interrupted or refused), so the next request retries it.
    boolean lastChatFailed;
    // Sync: every change gets the next sequence number; pulls return rows newer than the cursor.
    long syncSeq;
    final Map<String, JSONObject> conversations = new LinkedHashMap<>();
    final Map<String, JSONObject> messages = new LinkedHashMap<>(); // key conversationId + "/" + id
    final List<LinkedBlockingQueue<String>> listeners = new CopyOnWriteArrayList<>();
    long changeVersion;
    // Media
    final Map<String, MediaApi.Media> media = new LinkedHashMap<>();
    long mediaSeq;
    // Remote access and agents
    RemoteApi.Device device;
    final Map<String, RemoteApi.Session> sessions = new LinkedHashMap<>();
    final AgentApi.Agents agents = new AgentApi.Agents();

    AccountState(String userId, String email, String name) {
        this.userId = userId; this.email = email; this.name = name;
        displayName = name;
        StandInServer.unchecked(() -> {
            skills.put("skl_concise", new JSONObject().put("id", "skl_concise").put("name", "Concise answers")
                .put("instructions", "Prefer short, direct answers.").put("enabled", true));
            return skills.put("skl_cite", new JSONObject().put("id", "skl_cite").put("name", "Cite sources")
                .put("instructions", "Name the source of facts when web search is used.").put("enabled", false));
        });
    }

    /** Tells every open account-events stream that this account's data changed. */
    synchronized void changed(String what) {
        changeVersion++;
        String line = StandInServer.unchecked(() -> new JSONObject().put("type", what).put("version", changeVersion).put("at", System.currentTimeMillis()).toString());
        for (LinkedBlockingQueue<String> q : listeners) q.offer(line);
    }

    double remainingUsd() { return Math.max(0, limitUsd - usedUsd - reservedUsd); }

    List<JSONObject> memoryList() { return new ArrayList<>(memories.values()); }
}
