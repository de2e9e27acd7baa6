/*
 * Builds the rows of a lazy list for the runs screen from the session's JSON snapshot. With no
 * agent object, it shows the visible agents, plus an integration row when the snapshot has no
 * agents. With an agent object, it shows that agent's detail and card. Both modes then add pending
 * approvals, the merged active and recent runs deduplicated by id and narrowed to the agent, and
 * the thread's status entries while a thread id is set. List mode ends with one more integration
 * row. Rows appear in the order the calls are made, so reordering calls reorders the screen.
 */
package app.chat4;

import app.chat.ComposeSupport;
import app.chat3.ChatSession;
import app.ui.actions.StatusItemLambda;
import app.update.UpdateFeedDispatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class RunsScreenContent implements Function1 {
    /**
     * A null value selects list mode. A non-null value is the agent whose detail and runs are
     * shown, and its "id" filters the runs below.
     */
    public final JSONObject json;
    public final ChatSession state;
    public final J.c0_2 selectedAgent;
    public final J.c0_2 filterAgent;
    public final J.c0_2 sortOrder;
    public final J.c0_2 agentsFilter;
    public final J.c0_2 runsFilter;
    public final J.c0_2 pendingFilter;
    public final J.c0_2 approvalsFilter;
    /** The agents the list shows (the host's search result). */
    public final List visibleAgents;

    public RunsScreenContent(JSONObject json, ChatSession state, J.c0_2 selectedAgent, J.c0_2 filterAgent, J.c0_2 sortOrder, J.c0_2 agentsFilter, J.c0_2 runsFilter, J.c0_2 pendingFilter, J.c0_2 approvalsFilter, List visibleAgents) {
        this.json = json;
        this.state = state;
        this.selectedAgent = selectedAgent;
        this.filterAgent = filterAgent;
        this.sortOrder = sortOrder;
        this.agentsFilter = agentsFilter;
        this.runsFilter = runsFilter;
        this.pendingFilter = pendingFilter;
        this.approvalsFilter = approvalsFilter;
        this.visibleAgents = visibleAgents;
    }

    @Override
    public final Object invoke(Object receiver) {
        List runs;
        t.h_2 LazyColumn = (t.h_2) receiver;
        // The receiver is the LazyColumn scope. A null receiver fails here, and any other type
        // fails in the cast above.
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        JSONObject agent = this.json;
        ChatSession viewModel = this.state;
        if (agent == null) {
            // This row is added only when the snapshot's "agents" array converts to an empty list,
            // so it appears above the (then likely empty) visible list.
            if (ComposeSupport.toObjectList(((JSONObject) viewModel.snapshot.getValue()).optJSONArray("agents")).isEmpty()) {
                t.h_2.a(LazyColumn, null, new R.a_2(1096974801, new IntegrationListContent(viewModel, 1), true), 3);
            }
            // The copy gives the count, the per-index key lambda and the item lambda one fixed
            // list, so later changes to visibleAgents cannot make them disagree.
            ArrayList objectList = new ArrayList(this.visibleAgents);
            LazyColumn.b(objectList.size(), new u0.S_2(new UpdateFeedDispatch(25), 13, objectList), new ItemTypeLambda(6, objectList), new R.a_2(-632812321, new RewardsListContent(objectList, viewModel, 1), true));
        } else {
            SkillDetailContent skillDetailContent = new SkillDetailContent(agent, viewModel, this.selectedAgent, this.filterAgent, this.sortOrder, this.agentsFilter, this.runsFilter, 1);
            t.h_2.a(LazyColumn, null, new R.a_2(945037823, skillDetailContent, true), 3);
            t.h_2.a(LazyColumn, null, new R.a_2(-973515402, new AgentCardContent(this.pendingFilter, viewModel, agent), true), 3);
        }
        // The approvals header is added only when at least one approval exists. The items call
        // below still runs, but with a size of zero it adds no rows.
        if (!ComposeSupport.toObjectList(((JSONObject) viewModel.snapshot.getValue()).optJSONArray("pending_approvals")).isEmpty()) {
            t.h_2.a(LazyColumn, null, SettingsComposables.SettingsSlot05, 3);
        }
        // Each getValue call reads the snapshot's current value, so the header check and this list
        // both come from the snapshot at the moment of the call.
        ArrayList approvals = ComposeSupport.toObjectList(((JSONObject) viewModel.snapshot.getValue()).optJSONArray("pending_approvals"));
        LazyColumn.b(approvals.size(), new u0.S_2(new UpdateFeedDispatch(26), 14, approvals), new ItemTypeLambda(7, approvals), new R.a_2(-632812321, new ApprovalItemContent(approvals, viewModel, this.approvalsFilter, 0), true));
        t.h_2.a(LazyColumn, null, SettingsComposables.SettingsSlot08, 3);
        // Active runs are placed before recent ones. When an id is in both lists, the first-seen
        // active entry is kept: active [a] plus recent [a, b] gives [a (active), b].
        List concat = CollectionsKt.plus(ComposeSupport.toObjectList(((JSONObject) viewModel.snapshot.getValue()).optJSONArray("active_runs")), ComposeSupport.toObjectList(((JSONObject) viewModel.snapshot.getValue()).optJSONArray("recent_runs")));
        // Each run is listed once per id, and only for the selected agent when one is set.
        HashSet seenIds = new HashSet();
        ArrayList uniqueRuns = new ArrayList();
        for (Object run : concat) {
            // HashSet.add returns false for an id already seen. optString returns "" for a missing
            // id, so all runs without an id collapse into the first one.
            if (seenIds.add(((JSONObject) run).optString("id"))) {
                uniqueRuns.add(run);
            }
        }
        if (agent != null) {
            ArrayList agentRuns = new ArrayList();
            for (Object run : uniqueRuns) {
                // Runs are matched by string equality of "agent_id" to the agent's "id". Both read
                // as "" when missing, so an agent without an id matches runs without an agent_id.
                if (Intrinsics.areEqual(((JSONObject) run).optString("agent_id"), agent.optString("id"))) {
                    agentRuns.add(run);
                }
            }
            runs = agentRuns;
        } else {
            runs = uniqueRuns;
        }
        LazyColumn.b(runs.size(), new u0.S_2(new UpdateFeedDispatch(23), 11, runs), new ItemTypeLambda(5, runs), new R.a_2(-632812321, new RewardsListContent(runs, viewModel, 0), true));
        // The status header and entries appear only while the session has a thread id. Without
        // one, the status list is not read at all.
        if (((String) viewModel.threadId.getValue()) != null) {
            t.h_2.a(LazyColumn, null, SettingsComposables.SettingsSlot13, 3);
            List value = (List) viewModel.status.getValue();
            LazyColumn.b(value.size(), new u0.S_2(new UpdateFeedDispatch(24), 12, value), new ItemTypeLambda(0, value), new R.a_2(-632812321, new StatusItemLambda(3, value), true));
        }
        // List mode ends with the integration row in variant 0. The variant-1 row near the top is
        // added only for an empty agents array.
        if (agent == null) {
            t.h_2.a(LazyColumn, null, new R.a_2(2007061807, new IntegrationListContent(viewModel, 0), true), 3);
        }
        return Unit.INSTANCE;
    }
}
