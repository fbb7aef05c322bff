/*
 * Runs one job per instance each time run() is called, chosen by the kind number fixed at
 * construction: kind 0 reads a view's content-capture session, 1 calls a Loader, 8 settles focus
 * events after a focus transaction, 9 performs a focus request and 13 shuts down a connection
 * holder. Each case casts the target kept by AbstractBinding to the type it expects, so a kind
 * paired with the wrong target fails with ClassCastException. Any other kind returns null. Every
 * throwable leaves run() as it was thrown, through sneakyThrow, so callers can get checked
 * exceptions although run() declares none.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * The library cases that R8 merged into ActionDispatcher (Compose content-capture session, Loader,
 * Compose focus invalidation and requestFocus, connection close), moved here unchanged. Kept out of
 * the build: no job reaches them.
 */
public final class ActionDispatcherLib extends AbstractBinding implements Disposable {
    /**
     * Selects the case run() executes; only 0, 1, 8, 9 and 13 do work, and every other value makes
     * run() return null.
     */
    public final int kind;

    /**
     * The first seven arguments go unchanged to AbstractBinding, which keeps obj as the target
     * run() casts; the eighth is kept as kind.
     */
    public ActionDispatcherLib(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override
    public final Object run() {
        try {
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            switch (this.kind) {
                case 0:
                    // On API 30 and up ViewApi.setup runs on the view first; below 29 null is
                    // returned, and on 29 the session is read without that setup. A null session
                    // also yields null; otherwise the session and the view come back wrapped in a
                    // SessionWrapper.
                    View view = (View) obj;
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewApi.setup(view);
                    }
                    if (Build.VERSION.SDK_INT < 29) {
                        return null;
                    }
                    ContentCaptureSession content = ContentCaptureApi.getSession(view);
                    if (content != null) {
                        return new SessionWrapper(7, content, view);
                    }
                    return null;
                case 1:
                    return ((Loader) obj).load();
                case 8:
                    // targetNodes holds nodes to invalidate and eventNodes the FocusTargets still
                    // owed a focus event; each owed node is sent one state, then both sets are
                    // cleared.
                    FocusTransaction focusTransaction = (FocusTransaction) obj;
                    ObjectSet objectSet = focusTransaction.targetNodes;
                    ObjectSet objectSet2 = focusTransaction.eventNodes;
                    FocusOwner focusOwner = focusTransaction.focusOwner;
                    FocusNode activeNode = focusOwner.getActiveTarget();
                    FocusState focusState = FocusState.Inactive;
                    // With no active target nothing holds focus, so every owed node is sent
                    // Inactive.
                    if (activeNode == null) {
                        // Marks every remaining event node of the set as inactive.
                        Object[] elements = objectSet2.elements;
                        long[] metadata = objectSet2.metadata;
                        // lastGroup is the index of the last metadata word scanned; with fewer
                        // than two words the loop is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A word failing this mask test is skipped whole; otherwise its
                                // bytes are read lowest first, and a byte below 128 marks
                                // elements[group*8+slot], e.g. group 1, slot 2 reads elements[10].
                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // count is 8 for every group before the last and 7 for the
                                    // last: with lastGroup 1, group 0 gives 8-0 and group 1 gives
                                    // 8-1, and that short count ends the walk.
                                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 255) < 128) {
                                            ((FocusTarget) elements[(group << 3) + slot]).onFocusEvent(focusState);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeNode.isAttached) {
                        // Reached only for an attached active target; a detached one skips both
                        // branches, so owed nodes get no event before the sets are cleared. An
                        // active node that is itself in targetNodes is invalidated before its
                        // state is read.
                        if (objectSet.contains(activeNode)) {
                            activeNode.onInvalidated();
                        }
                        FocusState activeState = activeNode.getFocusState();
                        if (!activeNode.node.isAttached) {
                            Assert.fail("visitAncestors called on an unattached node");
                        }
                        // Walks from the active node up through its ancestors, one layout node at
                        // a time, following chain nodes by parent: first from the active node,
                        // then from each parent layout node's tail.
                        ChainNode chainNode = activeNode.node;
                        LayoutNode layoutNode = Nodes.requireLayoutNode(activeNode);
                        int i = 0;
                        while (layoutNode != null) {
                            // Layout nodes whose head's aggregate mask shares no bit with 5120 are
                            // passed over without visiting their chain nodes.
                            if ((((ChainNode) layoutNode.nodeLink.head).aggregateMask & 5120) != 0) {
                                for (; chainNode != null; chainNode = chainNode.parent) {
                                    int kindMask = chainNode.kindMask;
                                    if ((kindMask & 5120) != 0) {
                                        // i counts the 1024-kind nodes met so far, the active node
                                        // included if it has that bit: owed targets met while i is
                                        // 0 or 1 get activeState, later ones ActiveParent.
                                        if ((kindMask & 1024) != 0) {
                                            i++;
                                        }
                                        if (chainNode instanceof FocusTarget && objectSet2.contains(chainNode)) {
                                            if (i <= 1) {
                                                ((FocusTarget) chainNode).onFocusEvent(activeState);
                                            } else {
                                                ((FocusTarget) chainNode).onFocusEvent(FocusState.ActiveParent);
                                            }
                                            // Removing the node here keeps the final sweep from
                                            // also sending it Inactive.
                                            objectSet2.remove(chainNode);
                                        }
                                    }
                                }
                            }
                            layoutNode = layoutNode.getParent();
                            NodeChain nodeLink;
                            if (layoutNode != null && (nodeLink = layoutNode.nodeLink) != null) {
                                chainNode = (TailNode) nodeLink.tail;
                            } else {
                                chainNode = null;
                            }
                        }
                        // Marks every event node not reached among the ancestors as inactive.
                        Object[] elements = objectSet2.elements;
                        long[] metadata = objectSet2.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 255) < 128) {
                                            ((FocusTarget) elements[(group << 3) + slot]).onFocusEvent(focusState);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Focus is reset when nothing is active or the owner's root focus node ended
                    // Inactive.
                    if (focusOwner.getActiveTarget() == null || focusOwner.focusNode.getFocusState() == focusState) {
                        focusOwner.resetFocus();
                    }
                    objectSet.clear();
                    objectSet2.clear();
                    // Clearing the flag lets the next change schedule a new pass.
                    focusTransaction.invalidationScheduled = false;
                    return unit;
                case 9:
                    return FocusNode.performRequestFocus(((FocusRequest) obj).target);
                case 13:
                    // The scope is cancelled before the holder is released and the connection
                    // closed; a null scope or connectionManager throws through
                    // Intrinsics.throwUninitialized, and with a null connectionManager the scope
                    // is already cancelled and the holder released.
                    ConnectionHolder connectionHolder = (ConnectionHolder) obj;
                    CoroutineScope coroutineScope = connectionHolder.scope;
                    if (coroutineScope != null) {
                        ScopeUtil.cancel(coroutineScope, null);
                        connectionHolder.release();
                        ConnectionManager connectionManager = connectionHolder.connectionManager;
                        if (connectionManager != null) {
                            ((Connection) connectionManager.connection).close();
                            return unit;
                        }
                        Intrinsics.throwUninitialized("connectionManager");
                        throw null;
                    }
                    Intrinsics.throwUninitialized("coroutineScope");
                    throw null;
            }
            return null;
        } catch (Throwable throwable) {
            // The catch rethrows the same throwable unwrapped; sneakyThrow never returns, and the
            // throw keyword is there only for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
