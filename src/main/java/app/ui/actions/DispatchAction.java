/*
 * Turns a stored receiver plus an integer kind into a Kotlin Function0: invoke() casts the
 * receiver to the type its kind expects and calls into it, so a receiver of the wrong type for its
 * kind fails with a ClassCastException only when invoke() runs. Kind 2 makes three ordered passes
 * over sets held by an a0.e_2, and each pass reads what the one before it added. Kinds 10 and 13
 * search the open thread's messages from newest to oldest for the last message whose role is
 * "user" and hand it to a coroutine object built on the view model. Most kinds return
 * Unit.INSTANCE; kinds 6 and 8 return a value instead.
 */
package app.ui.actions;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.chat2.ChatViewModel;
import app.chat2.MemoryRefreshJob;
import app.chat2.ModelListRefreshCoroutine;
import app.chat2.WarmUpCoroutine;
import app.chat3.ChatMessage;
import app.chat3.ChatSession;
import app.chat3.ModelInfo;
import app.chat3.PromptValidator;
import app.ui2.SettingsScreensKt;
import app.update.UpdateManager;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several no-argument actions on a stored receiver. kind is fixed at construction; it
 * picks the branch in invoke() and so the type the receiver must have.
 */
public final class DispatchAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Read on every call and never changed after construction. Values 0 to 15 have branches of
     * their own, with 4 and 5 sharing one body; every other value, negative ones included, reaches
     * the default branch, which expects an UpdateManager receiver.
     */
    public final int kind;

    /**
     * General form: the first six arguments go unchanged to FunctionReferenceImpl, which keeps the
     * receiver for invoke() to read, and kind alone selects the branch.
     */
    public DispatchAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Fixes kind at 12, so invoke() launches WarmUpCoroutine on the given view model.
     */
    public DispatchAction(ChatViewModel chatViewModel) {
        // Arity 0 matches Function0, and flags are 0; the view model passed here is the receiver
        // that the kind 12 branch casts back.
        super(0, chatViewModel, ChatViewModel.class, "refreshChats", "refreshChats()V", 0);
        this.kind = 12;
    }

    @Override
    public final Object invoke() {
        // Assigned only in the kind 6 branch, where it becomes the return value.
        x0.d_2 contentCaptureSessionWrapper;
        // Shared default: kind 2 hands it to E() for nodes that are detached or have nothing found
        // below them, and kind 3 compares against it.
        a0.r_2 focusState = a0.r_2.Inactive;
        kotlin.Unit unit = Unit.INSTANCE;
        // The bound receiver kept by FunctionReferenceImpl; each branch casts it to the type its
        // kind needs.
        Object obj = this.receiver;
        switch (this.kind) {
            // b() must run before i() on the same receiver. Kinds 0 and 1 both expect a C.o0_2,
            // and kind 1 calls only k().
            case 0:
                C.o0_2 dataLoader = (C.o0_2) obj;
                dataLoader.b();
                dataLoader.i();
                return unit;
            case 1:
                ((C.o0_2) obj).k();
                return unit;
            // Three passes over the receiver's sets, in an order that matters: the first adds
            // a0.s_2 nodes to c, the second tests c to decide what goes into f, and the third
            // reads both c and f. Each set is walked word by word through its long array a, eight
            // one-byte slots per word, with the matching entries held in array b.
            case 2:
                a0.e_2 focusScope = (a0.e_2) obj;
                // Pass one: for each entry of e, every a0.s_2 found at its d node, among that
                // node's delegates, or below it is added to scatterSet2.
                k.G_2 scatterSet = focusScope.e;
                Object[] objArr = scatterSet.b;
                long[] jArr = scatterSet.a;
                // Index of the last word visited. With a one-word array this is -1 and the pass is
                // skipped; with three words it is 1, so words 0 and 1 are read.
                int length = jArr.length - 2;
                k.G_2 scatterSet2 = focusScope.c;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = jArr[i];
                        // When the masked word equals the constant, the whole word is skipped
                        // without looking at any of its slots.
                        if (((~j) << 7 & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Eight slots per word, except the last visited word, which gets
                            // seven. With length 1, i = 0 gives ~(-1) >>> 31 = 0 and so 8 slots,
                            // while i = 1 gives ~0 >>> 31 = 1 and so 7 slots.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // Only a slot whose low byte is below 128 holds an entry; the
                                // shift at the end of this loop brings the next slot's byte down.
                                if ((j & 255) < 128) {
                                    // Word i, slot i3 maps to entry index i * 8 + i3; for example,
                                    // word 1 slot 2 is entry 10.
                                    V.p_2 propertiesNode = (V.p_2) (a0.m_2) objArr[(i << 3) + i3];
                                    V.p_2 node = propertiesNode.d;
                                    // Only entries whose d has p set are walked at all, and the
                                    // same flag on d is checked again before the child walk below.
                                    if (node.p) {
                                        L.d_2 mutableVector = null;
                                        // Visits d itself and then, when it is a t0.o_2 whose f
                                        // has bit 1024, the delegates chained from r through i
                                        // that also have that bit. Each a0.s_2 reached this way
                                        // goes into scatterSet2.
                                        while (node != null) {
                                            if (node instanceof a0.s_2) {
                                                scatterSet2.a((a0.s_2) node);
                                            } else if ((node.f & 1024) != 0 && (node instanceof t0.o_2)) {
                                                int i4 = 0;
                                                V.p_2 delegate = ((t0.o_2) node).r;
                                                while (delegate != null) {
                                                    if ((delegate.f & 1024) != 0) {
                                                        i4++;
                                                        if (i4 == 1) {
                                                            node = delegate;
                                                        } else {
                                                            // Reached only from the second matching delegate on.
                                                            // With three matching delegates A, B and C, node
                                                            // becomes A, then the vector becomes [A, B] with
                                                            // node null, then [A, B, C].
                                                            if (mutableVector == null) {
                                                                mutableVector = new L.d_2(new V.p_2[16]);
                                                            }
                                                            if (node != null) {
                                                                mutableVector.b(node);
                                                                node = null;
                                                            }
                                                            mutableVector.b(delegate);
                                                        }
                                                    }
                                                    delegate = delegate.i;
                                                }
                                                // a single matching delegate is visited in place
                                                if (i4 == 1) {
                                                    continue;
                                                }
                                            }
                                            // The next node is taken from t0.g_2.f on
                                            // mutableVector, which is still null unless at least
                                            // two delegates matched.
                                            node = t0.g_2.f(mutableVector);
                                        }
                                        V.p_2 parent = propertiesNode.d;
                                        if (!parent.p) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // Depth-first walk below d with an explicit stack. It
                                        // starts from d's i node, or from what t0.g_2.b pushes for
                                        // d when i is null.
                                        L.d_2 mutableVector2 = new L.d_2(new V.p_2[16]);
                                        V.p_2 firstChild = parent.i;
                                        if (firstChild == null) {
                                            t0.g_2.b(mutableVector2, parent);
                                        } else {
                                            mutableVector2.b(firstChild);
                                        }
                                        // Pops from the end, so the most recently pushed node is
                                        // handled first.
                                        while (mutableVector2.l()) {
                                            V.p_2 branch = (V.p_2) mutableVector2.n(mutableVector2.f - 1);
                                            // When g lacks bit 1024, nothing on this branch is
                                            // visited and t0.g_2.b pushes for it instead.
                                            // Otherwise the chain through i is followed to the
                                            // first node whose f has the bit.
                                            if ((branch.g & 1024) == 0) {
                                                t0.g_2.b(mutableVector2, branch);
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.f & 1024) != 0) {
                                                        L.d_2 mutableVector3 = null;
                                                        while (branch != null) {
                                                            if (branch instanceof a0.s_2) {
                                                                scatterSet2.a((a0.s_2) branch);
                                                            } else if ((branch.f & 1024) != 0 && (branch instanceof t0.o_2)) {
                                                                int i5 = 0;
                                                                V.p_2 delegate = ((t0.o_2) branch).r;
                                                                while (delegate != null) {
                                                                    if ((delegate.f & 1024) != 0) {
                                                                        i5++;
                                                                        if (i5 == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (mutableVector3 == null) {
                                                                                mutableVector3 = new L.d_2(new V.p_2[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                mutableVector3.b(branch);
                                                                                branch = null;
                                                                            }
                                                                            mutableVector3.b(delegate);
                                                                        }
                                                                    }
                                                                    delegate = delegate.i;
                                                                }
                                                                if (i5 == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = t0.g_2.f(mutableVector3);
                                                        }
                                                        // Only the first node with the bit on each chain is
                                                        // visited, and nothing is pushed for it, so nodes
                                                        // below it are never reached by this walk.
                                                        break;
                                                    }
                                                    branch = branch.i;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's byte into the low eight bits.
                                j >>= 8;
                            }
                            // A word with fewer than eight slots is always the last one visited,
                            // so the pass ends here.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                // b() is called on e only after pass one has finished reading it.
                scatterSet.b();
                // Pass two: for each entry of d, the a0.s_2 nodes at and below its d node are
                // found the same way as in pass one, and the result decides what E() receives.
                k.G_2 scatterSet3 = focusScope.d;
                Object[] objArr2 = scatterSet3.b;
                long[] jArr2 = scatterSet3.a;
                int length2 = jArr2.length - 2;
                k.G_2 scatterSet4 = focusScope.f;
                if (length2 >= 0) {
                    int i6 = 0;
                    while (true) {
                        long j2 = jArr2[i6];
                        if (((~j2) << 7 & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i7 = 8 - ((~(i6 - length2)) >>> 31);
                            for (int i8 = 0; i8 < i7; i8++) {
                                if ((j2 & 255) < 128) {
                                    a0.c_2 focusEventNode = (a0.c_2) objArr2[(i6 << 3) + i8];
                                    V.p_2 eventNode = (V.p_2) focusEventNode;
                                    V.p_2 node = eventNode.d;
                                    // An entry whose d has p unset gets the Inactive state at
                                    // once, with no walk.
                                    if (!node.p) {
                                        focusEventNode.E(focusState);
                                    } else {
                                        // hasMultipleTargets turns true on the second a0.s_2 seen.
                                        // noTargetInvalidated turns false once any seen node tests
                                        // true under scatterSet2.c, and each such node is added to
                                        // scatterSet4.
                                        boolean hasMultipleTargets = false;
                                        boolean noTargetInvalidated = true;
                                        a0.s_2 focusTarget = null;
                                        L.d_2 mutableVector4 = null;
                                        while (node != null) {
                                            if (node instanceof a0.s_2) {
                                                a0.s_2 focusTargetNode = (a0.s_2) node;
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true;
                                                }
                                                focusTarget = focusTargetNode;
                                                if (scatterSet2.c(focusTargetNode)) {
                                                    scatterSet4.a(focusTargetNode);
                                                    noTargetInvalidated = false;
                                                }
                                            } else if ((node.f & 1024) != 0 && (node instanceof t0.o_2)) {
                                                int i9 = 0;
                                                V.p_2 delegate = ((t0.o_2) node).r;
                                                while (delegate != null) {
                                                    if ((delegate.f & 1024) != 0) {
                                                        i9++;
                                                        if (i9 == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (mutableVector4 == null) {
                                                                mutableVector4 = new L.d_2(new V.p_2[16]);
                                                            }
                                                            if (node != null) {
                                                                mutableVector4.b(node);
                                                                node = null;
                                                            }
                                                            mutableVector4.b(delegate);
                                                        }
                                                    }
                                                    delegate = delegate.i;
                                                }
                                                if (i9 == 1) {
                                                    continue;
                                                }
                                            }
                                            node = t0.g_2.f(mutableVector4);
                                        }
                                        // Same walk below d as in pass one, but each a0.s_2 found
                                        // updates focusTarget and the two flags instead of being
                                        // added to scatterSet2.
                                        V.p_2 parent = eventNode.d;
                                        if (!parent.p) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        L.d_2 mutableVector5 = new L.d_2(new V.p_2[16]);
                                        V.p_2 firstChild = parent.i;
                                        if (firstChild == null) {
                                            t0.g_2.b(mutableVector5, parent);
                                        } else {
                                            mutableVector5.b(firstChild);
                                        }
                                        while (mutableVector5.l()) {
                                            V.p_2 branch = (V.p_2) mutableVector5.n(mutableVector5.f - 1);
                                            if ((branch.g & 1024) == 0) {
                                                t0.g_2.b(mutableVector5, branch);
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.f & 1024) != 0) {
                                                        L.d_2 mutableVector6 = null;
                                                        while (branch != null) {
                                                            if (branch instanceof a0.s_2) {
                                                                a0.s_2 focusTargetNode2 = (a0.s_2) branch;
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true;
                                                                }
                                                                focusTarget = focusTargetNode2;
                                                                if (scatterSet2.c(focusTargetNode2)) {
                                                                    scatterSet4.a(focusTargetNode2);
                                                                    noTargetInvalidated = false;
                                                                }
                                                            } else if ((branch.f & 1024) != 0 && (branch instanceof t0.o_2)) {
                                                                int i10 = 0;
                                                                V.p_2 delegate = ((t0.o_2) branch).r;
                                                                while (delegate != null) {
                                                                    if ((delegate.f & 1024) != 0) {
                                                                        i10++;
                                                                        if (i10 == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (mutableVector6 == null) {
                                                                                mutableVector6 = new L.d_2(new V.p_2[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                mutableVector6.b(branch);
                                                                                branch = null;
                                                                            }
                                                                            mutableVector6.b(delegate);
                                                                        }
                                                                    }
                                                                    delegate = delegate.i;
                                                                }
                                                                if (i10 == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = t0.g_2.f(mutableVector6);
                                                        }
                                                        break;
                                                    }
                                                    branch = branch.i;
                                                }
                                            }
                                        }
                                        // E() runs only when no node seen was in scatterSet2;
                                        // nodes that were in it went into scatterSet4 for pass
                                        // three instead.
                                        if (noTargetInvalidated) {
                                            // Choosing the state: two or more a0.s_2 found gives
                                            // a0.d_2.o on the entry, exactly one gives that node's
                                            // H0(), and none gives Inactive. For example, a single
                                            // found node that is not in scatterSet2 passes its own
                                            // H0() result.
                                            focusEventNode.E(hasMultipleTargets ? a0.d_2.o(focusEventNode) : focusTarget != null ? focusTarget.H0() : focusState);
                                        }
                                    }
                                }
                                j2 >>= 8;
                            }
                            if (i7 != 8) {
                                break;
                            }
                        }
                        if (i6 == length2) {
                            break;
                        }
                        i6++;
                    }
                }
                // b() on d waits until pass two is done with it.
                scatterSet3.b();
                // Pass three: for each a0.s_2 collected in pass one whose p is set, H0() is
                // compared before and after K0().
                Object[] objArr3 = scatterSet2.b;
                long[] jArr3 = scatterSet2.a;
                int length3 = jArr3.length - 2;
                if (length3 >= 0) {
                    int i11 = 0;
                    while (true) {
                        long j3 = jArr3[i11];
                        if (((~j3) << 7 & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int i12 = 8 - ((~(i11 - length3)) >>> 31);
                            for (int i13 = 0; i13 < i12; i13++) {
                                if ((j3 & 255) < 128) {
                                    a0.s_2 focusTargetNode3 = (a0.s_2) objArr3[(i11 << 3) + i13];
                                    if (focusTargetNode3.p) {
                                        a0.r_2 focusStateH0 = focusTargetNode3.H0();
                                        focusTargetNode3.K0();
                                        // a0.d_2.A runs when K0() changed what H0() returns, or
                                        // when pass two put the node in scatterSet4, so such a
                                        // node gets A even when H0() is unchanged.
                                        if (focusStateH0 != focusTargetNode3.H0() || scatterSet4.c(focusTargetNode3)) {
                                            a0.d_2.A(focusTargetNode3);
                                        }
                                    }
                                }
                                j3 >>= 8;
                            }
                            if (i12 != 8) {
                                break;
                            }
                        }
                        if (i11 == length3) {
                            break;
                        }
                        i11++;
                    }
                }
                // b() on c, on f and on the receiver's b set runs only after every pass has read
                // them.
                scatterSet2.b();
                scatterSet4.b();
                focusScope.b.b();
                // g() must be true on each of the three sets the passes read, or failState is
                // called with the name of the set that failed.
                if (!scatterSet.g()) {
                    SettingsScreensKt.failState("Unprocessed FocusProperties nodes");
                    // Reached only if failState returns, in which case throw null raises a
                    // NullPointerException.
                    throw null;
                }
                if (!scatterSet3.g()) {
                    SettingsScreensKt.failState("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!scatterSet2.g()) {
                    SettingsScreensKt.failState("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return unit;
            // c is invoked only when H0() on f returns the Inactive state; otherwise nothing
            // happens.
            case 3:
                androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) obj;
                if (focusOwner.f.H0() == focusState) {
                    focusOwner.c.invoke();
                }
                return unit;
            // Kinds 4 and 5 share one body that calls e() on a b.C_2.
            case 4:
            case 5:
                ((b.C_2) obj).e();
                return unit;
            // Returns a wrapper around the view's ContentCaptureSession, or null. That class
            // exists only from API 29, so lower levels always get null.
            case 6:
                View view = (View) obj;
                // x0.g_2.a(view, 1) is called on API 30 and above only.
                if (Build.VERSION.SDK_INT >= 30) {
                    x0.g_2.a(view, 1);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession contentCaptureSessionA = x0.f_2.a(view);
                    // A null session from x0.f_2.a also yields null rather than a wrapper.
                    contentCaptureSessionWrapper = contentCaptureSessionA != null ? new x0.d_2(contentCaptureSessionA, view) : null;
                } else {
                    contentCaptureSessionWrapper = null;
                }
                return contentCaptureSessionWrapper;
            // clearFocus() is called only when isFocused() or hasFocus() reports true, so an
            // unfocused view is left alone.
            case 7:
                u0.v_2 focusableView = (u0.v_2) obj;
                if (focusableView.isFocused() || focusableView.hasFocus()) {
                    focusableView.clearFocus();
                }
                return unit;
            // Returns whatever x() returns instead of Unit.
            case 8:
                return ((u0.v_2) obj).x();
            case 9:
                ((ChatSession) obj).poll();
                return unit;
            // Does nothing without an open thread id or while isBusy() is true.
            case 10:
                ChatViewModel chatViewModel = (ChatViewModel) obj;
                String chatTitle = chatViewModel.getOpenThreadId();
                if (chatTitle != null && !chatViewModel.isBusy()) {
                    J.j0_2 stateFlowHolder = chatViewModel.threadMessages;
                    // Continues only if CollectionsKt.lastOrNull yields a message from the threadMessages list.
                    // That message, not the user message found below, is what the coroutine
                    // receives.
                    ChatMessage chatMessage = (ChatMessage) CollectionsKt.lastOrNull((List) stateFlowHolder.getValue());
                    if (chatMessage != null) {
                        // Walks backwards from the end of the list, and objPrevious becomes null
                        // when the start is reached with no "user" message. For [user A, assistant
                        // B], the walk sees B, then A, and stops at A.
                        List list = (List) stateFlowHolder.getValue();
                        ListIterator listIterator = list.listIterator(list.size());
                        Object objPrevious;
                        do {
                            if (!listIterator.hasPrevious()) {
                                objPrevious = null;
                                break;
                            }
                            objPrevious = listIterator.previous();
                        } while (!((ChatMessage) objPrevious).role.equals("user"));
                        ChatMessage chatMessage3 = (ChatMessage) objPrevious;
                        if (chatMessage3 == null) {
                            return unit;
                        }
                        Regex uploadIdPattern = PromptValidator.VIDEO_ID_PATTERN;
                        // findSelectedModel() is called twice: the first result is validated, and
                        // the second only supplies kind for the "video" test.
                        ModelInfo modelInfoFindSelectedModel = chatViewModel.findSelectedModel();
                        ModelInfo modelInfoFindSelectedModel2 = chatViewModel.findSelectedModel();
                        // videoCache.selectedModel() is passed only when Intrinsics.areEqual(kind, "video") holds;
                        // otherwise null is passed. With no selected model the kind given is null.
                        String strValidatePrompt = PromptValidator.validate(modelInfoFindSelectedModel, Intrinsics.areEqual(modelInfoFindSelectedModel2 != null ? modelInfoFindSelectedModel2.kind : null, "video") ? chatViewModel.videoCache.selectedModel() : null, chatMessage3.content, (List) chatMessage3.attachments);
                        // A non-null result becomes the status message and ends the action before
                        // preparingSend is set or any coroutine is launched.
                        if (strValidatePrompt != null) {
                            chatViewModel.setStatusMessage(strValidatePrompt);
                            return unit;
                        }
                        // preparingSend is set only after validation passes, and before the
                        // coroutine object is handed to O1.y_2.s together with the value from
                        // androidx.lifecycle.N_2.g(chatViewModel).
                        chatViewModel.setPreparingSend(true);
                        // The coroutine gets the thread id, the view model and the newest message
                        // of the thread, which may differ from the user message validated above.
                        O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel), null, null, new ModelListRefreshCoroutine(chatTitle, null, chatViewModel, chatMessage), 3);
                        return unit;
                    }
                }
                return unit;
            // Passing null to setStatusMessage clears whatever status message was set.
            case 11:
                ((ChatViewModel) obj).setStatusMessage(null);
                return unit;
            // The receiver here is the view model given to the one-argument constructor.
            case 12:
                ChatViewModel chatViewModel2 = (ChatViewModel) obj;
                O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel2), null, null, new WarmUpCoroutine(chatViewModel2, null), 3);
                return unit;
            // Uses the same guards and the same backward search for the newest "user" message as
            // kind 10, but with no lastOrNull step and no validation; an empty list also ends with
            // objPrevious null.
            case 13:
                ChatViewModel chatViewModel3 = (ChatViewModel) obj;
                String chatTitle2 = chatViewModel3.getOpenThreadId();
                if (chatTitle2 != null && !chatViewModel3.isBusy()) {
                    List list2 = (List) chatViewModel3.threadMessages.getValue();
                    ListIterator listIterator2 = list2.listIterator(list2.size());
                    Object objPrevious2;
                    do {
                        if (!listIterator2.hasPrevious()) {
                            objPrevious2 = null;
                            break;
                        }
                        objPrevious2 = listIterator2.previous();
                    } while (!((ChatMessage) objPrevious2).role.equals("user"));
                    ChatMessage chatMessage5 = (ChatMessage) objPrevious2;
                    // With no "user" message, neither the draft nor the job is touched.
                    if (chatMessage5 == null) {
                        return unit;
                    }
                    // The draft input is set to the user message's content before the
                    // MemoryRefreshJob is handed over with the same thread id and message.
                    chatViewModel3.setDraftInput(chatMessage5.content);
                    O1.y_2.s(androidx.lifecycle.N_2.g(chatViewModel3), null, null, new MemoryRefreshJob(chatTitle2, null, chatViewModel3, chatMessage5), 3);
                    return unit;
                }
                return unit;
            case 14:
                ((ChatViewModel) obj).refreshChat();
                return unit;
            case 15:
                ((ChatViewModel) obj).resetChat();
                return unit;
            // Every kind without a case of its own ends up here and expects an UpdateManager
            // receiver.
            default:
                ((UpdateManager) obj).openInstallSettings();
                return unit;
        }
    }
}
