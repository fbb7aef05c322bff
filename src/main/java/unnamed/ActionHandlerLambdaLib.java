/*
 * Runs one of several callbacks through invoke(obj), chosen by the dispatchId fixed at
 * construction, on the receiver kept by LambdaBase. A boolean pauses or cancels an exercise
 * session's timers (0), a registry's listeners are copied under its lock (10), a drag delta moves
 * an offset and sets a damped target (16), a reminder time is applied (25), and an error (11) or a
 * ticker step (26) is forwarded. Any other id reads obj as a key event for a text field: a typed
 * character is committed, otherwise the key runs through a cascade of binding tables to a text
 * action that edits a scratch context and is written back when text or selection changed. Cases
 * return Unit, the consumed drag amount for 16, or a Boolean for key events.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The library cases that R8 merged into ActionHandlerLambda (0: Compose clickable focus change
 * cancelling key presses; 10: snapshot-observer set; 16: material3 pull-to-refresh drag; 25: a
 * Compose node scroll by an offset; 26: dispatcher; default: Compose text field key events), moved
 * here unchanged. Kept out of the build: no job reaches them. Case 11 (an error handler's
 * handleError reference) is here too: nothing builds it, and no ErrorHandler is in the project.
 */
public final class ActionHandlerLambdaLib extends LambdaBase implements TickerStep {
    /**
     * Selects the branch of invoke; ids 0, 10, 11, 16, 25 and 26 have their own cases, and every
     * other id is read as a key event.
     */
    public final int dispatchId;

    /**
     * Seven arguments pass to LambdaBase, which keeps receiver as the object each case casts;
     * dispatchId picks the case.
     */
    public ActionHandlerLambdaLib(int spreadArgCount, Object receiver, Class type, String name, String signature, int callType, int constructor, int dispatchId) {
        super(spreadArgCount, receiver, type, name, signature, callType, constructor);
        this.dispatchId = dispatchId;
    }

    /**
     * Looks up the view model's current ReminderState with ReminderStateFilter; when none is found
     * nothing is launched and Unit is still returned. Otherwise an ExerciseFinishedLoader is
     * launched on the view model's scope with the millis, the found state and a ReminderUpdate for
     * the same millis, so the work completes after this call returns.
     */
    private final Object applyReminderTime(Object obj) {
        long millis = ((ReminderTime) obj).millis;
        ReminderViewModel reminderViewModel = (ReminderViewModel) this.receiver;
        // getClass() is called only so a null receiver fails here with NullPointerException.
        reminderViewModel.getClass();
        ReminderState reminderState = (ReminderState) ResultUtils.findState(reminderViewModel, ReminderStateFilter.instance);
        if (reminderState != null) {
            ReminderUpdate reminderUpdate = new ReminderUpdate(reminderViewModel, millis);
            CoroutineBuilders.launch$default(reminderViewModel.getScope(), null, null, new ExerciseFinishedLoader(reminderViewModel, millis, reminderState, reminderUpdate, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays true except when a typed character meets a read-only field.
        boolean handled = true;
        int id = this.dispatchId;
        switch (id) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ExerciseSession exerciseSession = (ExerciseSession) this.receiver;
                PendingItemSet pendingItems = exerciseSession.map;
                // True pauses the session's timers and returns at once, leaving pending items
                // untouched; false cancels and drops them.
                if (booleanValue) {
                    exerciseSession.pauseTimers();
                    return Unit.INSTANCE;
                }
                // Cancel jobs are launched only while a timer job exists; without one the items
                // are still dropped below.
                if (exerciseSession.timerJob != null) {
                    Object[] keys = pendingItems.keys;
                    long[] control = pendingItems.control;
                    int lastGroup = control.length - 2;
                    // Each control word packs eight slot bytes; a byte below 0x80 marks an occupied slot
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = control[group];
                            if (((((~word) << 7) & word) & (-9187201950435737472L)) != -9187201950435737472L) {
                                // slotCount is 8 for every group but the last, which gives 7: with
                                // lastGroup 2, groups 0 and 1 scan 8 slots, group 2 scans 7, and
                                // the walk then ends.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 255) < 128) {
                                        // Occupied slot i of group g holds keys[g*8+i], e.g. group
                                        // 1, slot 3 reads keys[11]; each such item gets its own
                                        // ItemCancelTask launched on the session's scope.
                                        TimerItem timerItem = (TimerItem) keys[(group << 3) + slot];
                                        CoroutineBuilders.launch$default(exerciseSession.getScope(), null, null, new ItemCancelTask(exerciseSession, timerItem, null, 0), 3);
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The separately held pending item gets an ItemCancelTask of its own, built
                    // with 1 where the set's items use 0.
                    TimerItem pendingItem = exerciseSession.pendingItem;
                    if (pendingItem != null) {
                        CoroutineBuilders.launch$default(exerciseSession.getScope(), null, null, new ItemCancelTask(exerciseSession, pendingItem, null, 1), 3);
                    }
                }
                // The cancel tasks received their items as arguments, so clearing the set and
                // pendingItem now does not take the items from them; this reset runs whether or
                // not a timer job existed.
                pendingItems.clear();
                exerciseSession.pendingItem = null;
                exerciseSession.resetTimers();
                return Unit.INSTANCE;
            case 10:
                ((Set) obj).getClass();
                // obj is only null-checked. The registry's values are copied to a list while its
                // lock is held, and the finally block releases the lock even if copying throws;
                // iteration then works on the copy.
                ScopedRegistry scopedRegistry = (ScopedRegistry) this.receiver;
                ReentrantLock reentrantLock = scopedRegistry.lock;
                reentrantLock.lock();
                Iterable snapshot;
                try {
                    snapshot = CollectionUtils.toList((Iterable) scopedRegistry.map.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator it = snapshot.iterator();
                if (it.hasNext()) {
                    ((Listener) it.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            case 16:
                // obj is the drag delta. A locked state consumes nothing and returns 0; otherwise
                // the offset moves by the delta but never below 0, and only the movement made is
                // returned: offset 10 with delta -30 stops at 0 and returns -10.
                float floatValue = ((Number) obj).floatValue();
                DragState dragState = (DragState) this.receiver;
                FloatValue offset = dragState.offset;
                FloatValue limit = dragState.limit;
                boolean locked = dragState.isLocked();
                float consumed = 0.0f;
                if (!locked) {
                    float newOffset = offset.get() + floatValue;
                    if (newOffset < 0.0f) {
                        newOffset = 0.0f;
                    }
                    float delta = newOffset - offset.get();
                    dragState.offset.set(newOffset);
                    float targetValue;
                    // At or below the limit the target follows the drag state's value directly.
                    if (dragState.getValue() <= limit.get()) {
                        targetValue = dragState.getValue();
                    } else {
                        // Past the limit the movement is damped, with the overshoot ratio capped at 2
                        float overshoot = 0.0f;
                        float abs = Math.abs(dragState.getValue() / limit.get()) - 1.0f;
                        if (!(abs < 0.0f)) {
                            overshoot = abs;
                        }
                        if (overshoot > 2.0f) {
                            overshoot = 2.0f;
                        }
                        // For limit 100 and value 150 the overshoot is 0.5, damped 0.5 - 0.0625 =
                        // 0.4375, target 143.75; from value 300 up the overshoot caps at 2, damped
                        // 1, so the target never passes 200, twice the limit.
                        float damped = overshoot - ((float) Math.pow(overshoot, 2.0d)) / 4.0f;
                        targetValue = limit.get() * damped + limit.get();
                    }
                    dragState.target.set(targetValue);
                    consumed = delta;
                }
                return Float.valueOf(consumed);
            case 25:
                return applyReminderTime(obj);
            case 11:
                ((ErrorHandler) this.receiver).handleError((Throwable) obj);
                return Unit.INSTANCE;
            // Forwards obj, cast to TickerStep, to the receiver's dispatcher.
            case 26:
                ((StepHost) this.receiver).dispatcher.dispatch((TickerStep) obj);
                return Unit.INSTANCE;
            default:
                // Any other dispatchId reads obj as a key event for the handler's text field; a
                // key press yielding a printable character commits it, and every other event goes
                // through the text-action tables.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                KeyHandler keyHandler = (KeyHandler) this.receiver;
                ComposingState composingState = keyHandler.composing;
                boolean editable = keyHandler.editable;
                CommitTextCommand commitText = null;
                // Only key-down events (action 0) whose character is not an ISO control character
                // can commit text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyHandler.deadKeyState;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    // codePoint stays null for a dead key, which skips the commit and lets the
                    // event go on to the action tables.
                    Integer codePoint;
                    // The high bit marks a dead key that is combined with the next typed character
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // The dead key is remembered without its high bit and produces no text;
                        // the next printable key-down combines with it.
                        deadKeyState.pendingChar = unicodeChar & Integer.MAX_VALUE;
                        codePoint = null;
                    } else {
                        Integer pendingChar = deadKeyState.pendingChar;
                        if (pendingChar != null) {
                            deadKeyState.pendingChar = null;
                            // getDeadChar returns 0 when the two characters do not combine; the
                            // typed character is then used alone and the dead key is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingChar.intValue(), unicodeChar);
                            Integer combined = deadChar == 0 ? null : Integer.valueOf(deadChar);
                            unicodeChar = combined != null ? combined.intValue() : unicodeChar;
                        }
                        codePoint = Integer.valueOf(unicodeChar);
                    }
                    if (codePoint != null) {
                        // The commit holds exactly one code point, so a supplementary character
                        // becomes two UTF-16 chars in one string.
                        commitText = new CommitTextCommand(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1);
                    }
                }
                if (commitText != null) {
                    // On an editable field the text is submitted and the composing region cleared,
                    // returning true; on a read-only one nothing is submitted and false is
                    // returned.
                    if (editable) {
                        keyHandler.submit(CommandUtils.singletonList(commitText));
                        composingState.composition = null;
                    } else {
                        handled = false;
                    }
                    return Boolean.valueOf(handled);
                }
                // Only events whose keyEventType is 2 reach the action tables; any other type
                // returns false at the end.
                if (ExerciseUiHelpers.keyEventType(keyEvent) == 2) {
                    keyHandler.controller.getClass();
                    int keyClass = KeyClassifier.getKeyClass(keyEvent);
                    int kindMask = KeyMasks.KIND;
                    TextActionKt textAction;
                    // Tables are tried in order, each only while textAction is still null: this
                    // one by key class 9 or 1, then Backspace and Enter, then classes 10, 2, 8 and
                    // 1, then 2, 8, 0 and 10. The first match wins, so with class 1 Left gives
                    // LINE_LEFT here, while Forward delete, absent here, falls through to
                    // DELETE_TO_LINE_END.
                    if (keyClass == 9) {
                        long keyChord = KeyChords.toKeyChord(keyEvent.getKeyCode());
                        if (KeyBindings.matches(keyChord, KeyBindings.LEFT)) {
                            textAction = TextActionKt.SELECT_LINE_LEFT;
                        } else if (KeyBindings.matches(keyChord, KeyBindings.RIGHT)) {
                            textAction = TextActionKt.SELECT_LINE_RIGHT;
                        } else if (KeyBindings.matches(keyChord, KeyBindings.UP)) {
                            textAction = TextActionKt.SELECT_HOME;
                        } else {
                            textAction = KeyBindings.matches(keyChord, KeyBindings.DOWN) ? TextActionKt.SELECT_END : null;
                        }
                    } else if (keyClass == 1) {
                        long keyChord2 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                        if (KeyBindings.matches(keyChord2, KeyBindings.LEFT)) {
                            textAction = TextActionKt.LINE_LEFT;
                        } else if (KeyBindings.matches(keyChord2, KeyBindings.RIGHT)) {
                            textAction = TextActionKt.LINE_RIGHT;
                        } else if (KeyBindings.matches(keyChord2, KeyBindings.UP)) {
                            textAction = TextActionKt.HOME;
                        } else if (KeyBindings.matches(keyChord2, KeyBindings.DOWN)) {
                            textAction = TextActionKt.END;
                        } else {
                            textAction = KeyBindings.matches(keyChord2, KeyBindings.BACKSPACE) ? TextActionKt.DELETE_FROM_LINE_START : null;
                        }
                    } else {
                        textAction = null;
                    }
                    if (textAction == null) {
                        int lineMask = KeyMasks.LINE;
                        int keyClass2 = KeyClassifier.getKeyClass(keyEvent);
                        long keyChord3 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                        // Backspace maps to DELETE_PREV_CHAR for classes 0, 8 and 12 and to
                        // DELETE_PREV_WORD for 2 and 10; any other class gets null and moves on to
                        // the later tables.
                        if (KeyBindings.matches(keyChord3, KeyBindings.BACKSPACE)) {
                            if (keyClass2 != 0 && keyClass2 != 8) {
                                int wordMask = KeyMasks.WORD;
                                if (keyClass2 != 12) {
                                    textAction = (keyClass2 == 2 || keyClass2 == 10) ? TextActionKt.DELETE_PREV_WORD : null;
                                } else {
                                    textAction = TextActionKt.DELETE_PREV_CHAR;
                                }
                            } else {
                                textAction = TextActionKt.DELETE_PREV_CHAR;
                            }
                        } else if ((KeyBindings.matches(keyChord3, KeyBindings.ENTER) || KeyBindings.matches(keyChord3, KeyBindings.NUMPAD_ENTER)) && (keyClass2 == 0 || keyClass2 == 8 || keyClass2 == 2 || keyClass2 == 10)) {
                            // Enter or numpad Enter gives NEW_LINE here only for classes 0, 8, 2
                            // and 10.
                            textAction = TextActionKt.NEW_LINE;
                        } else {
                            textAction = null;
                        }
                        if (textAction == null) {
                            int keyClass3 = KeyClassifier.getKeyClass(keyEvent);
                            if (keyClass3 == 10) {
                                long keyChord4 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                if (KeyBindings.matches(keyChord4, KeyBindings.LEFT) || KeyBindings.matches(keyChord4, KeyBindings.LEFT_ALT)) {
                                    textAction = TextActionKt.SELECT_LEFT_WORD;
                                } else if (KeyBindings.matches(keyChord4, KeyBindings.RIGHT) || KeyBindings.matches(keyChord4, KeyBindings.RIGHT_ALT)) {
                                    textAction = TextActionKt.SELECT_RIGHT_WORD;
                                } else if (KeyBindings.matches(keyChord4, KeyBindings.UP) || KeyBindings.matches(keyChord4, KeyBindings.UP_ALT)) {
                                    textAction = TextActionKt.SELECT_PREV_PARAGRAPH;
                                } else {
                                    textAction = (KeyBindings.matches(keyChord4, KeyBindings.DOWN) || KeyBindings.matches(keyChord4, KeyBindings.DOWN_ALT)) ? TextActionKt.SELECT_NEXT_PARAGRAPH : null;
                                }
                            } else if (keyClass3 == 2) {
                                long keyChord5 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                if (KeyBindings.matches(keyChord5, KeyBindings.LEFT) || KeyBindings.matches(keyChord5, KeyBindings.LEFT_ALT)) {
                                    textAction = TextActionKt.LEFT_WORD;
                                } else if (KeyBindings.matches(keyChord5, KeyBindings.RIGHT) || KeyBindings.matches(keyChord5, KeyBindings.RIGHT_ALT)) {
                                    textAction = TextActionKt.RIGHT_WORD;
                                } else if (KeyBindings.matches(keyChord5, KeyBindings.UP) || KeyBindings.matches(keyChord5, KeyBindings.UP_ALT)) {
                                    textAction = TextActionKt.PREV_PARAGRAPH;
                                } else if (KeyBindings.matches(keyChord5, KeyBindings.DOWN) || KeyBindings.matches(keyChord5, KeyBindings.DOWN_ALT)) {
                                    textAction = TextActionKt.NEXT_PARAGRAPH;
                                } else if (KeyBindings.matches(keyChord5, KeyBindings.BACKSPACE_ALT)) {
                                    textAction = TextActionKt.DELETE_PREV_CHAR;
                                } else {
                                    // With class 2, Forward delete deletes the next word and
                                    // Escape deselects.
                                    textAction = KeyBindings.matches(keyChord5, KeyBindings.FORWARD_DELETE) ? TextActionKt.DELETE_NEXT_WORD : KeyBindings.matches(keyChord5, KeyBindings.ESCAPE) ? TextActionKt.DESELECT : null;
                                }
                            } else if (keyClass3 == 8) {
                                long keyChord6 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                if (KeyBindings.matches(keyChord6, KeyBindings.HOME) || KeyBindings.matches(keyChord6, KeyBindings.HOME_ALT)) {
                                    textAction = TextActionKt.SELECT_LINE_START;
                                } else {
                                    textAction = (KeyBindings.matches(keyChord6, KeyBindings.END) || KeyBindings.matches(keyChord6, KeyBindings.END_ALT)) ? TextActionKt.SELECT_LINE_END : null;
                                }
                            } else if (keyClass3 == 1 && KeyBindings.matches(KeyChords.toKeyChord(keyEvent.getKeyCode()), KeyBindings.FORWARD_DELETE)) {
                                textAction = TextActionKt.DELETE_TO_LINE_END;
                            } else {
                                textAction = null;
                            }
                            if (textAction == null) {
                                Object platformConfig = PlatformDefaults.instance.config;
                                int keyClass4 = KeyClassifier.getKeyClass(keyEvent);
                                // Class 10 maps only the undo key in this last table, and maps it
                                // to REDO; the other clipboard, undo and redo keys are read only
                                // for class 2.
                                if (keyClass4 != 10) {
                                    if (keyClass4 == 2) {
                                        long keyChord7 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                        if (KeyBindings.matches(keyChord7, KeyBindings.COPY_KEY) || KeyBindings.matches(keyChord7, KeyBindings.INSERT) || KeyBindings.matches(keyChord7, KeyBindings.INSERT_ALT)) {
                                            textAction = TextActionKt.COPY;
                                        } else if (KeyBindings.matches(keyChord7, KeyBindings.PASTE_KEY)) {
                                            textAction = TextActionKt.PASTE;
                                        } else if (KeyBindings.matches(keyChord7, KeyBindings.CUT_KEY)) {
                                            textAction = TextActionKt.CUT;
                                        } else if (KeyBindings.matches(keyChord7, KeyBindings.SELECT_ALL_KEY)) {
                                            textAction = TextActionKt.SELECT_ALL;
                                        } else if (KeyBindings.matches(keyChord7, KeyBindings.REDO_KEY)) {
                                            textAction = TextActionKt.REDO;
                                        } else {
                                            textAction = KeyBindings.matches(keyChord7, KeyBindings.UNDO_KEY) ? TextActionKt.UNDO : null;
                                        }
                                    } else if (keyClass4 == 8) {
                                        long keyChord8 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                        if (KeyBindings.matches(keyChord8, KeyBindings.LEFT) || KeyBindings.matches(keyChord8, KeyBindings.LEFT_ALT)) {
                                            textAction = TextActionKt.SELECT_LEFT_CHAR;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.RIGHT) || KeyBindings.matches(keyChord8, KeyBindings.RIGHT_ALT)) {
                                            textAction = TextActionKt.SELECT_RIGHT_CHAR;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.UP) || KeyBindings.matches(keyChord8, KeyBindings.UP_ALT)) {
                                            textAction = TextActionKt.SELECT_UP;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.DOWN) || KeyBindings.matches(keyChord8, KeyBindings.DOWN_ALT)) {
                                            textAction = TextActionKt.SELECT_DOWN;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.PAGE_UP) || KeyBindings.matches(keyChord8, KeyBindings.PAGE_UP_ALT)) {
                                            textAction = TextActionKt.SELECT_PAGE_UP;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.PAGE_DOWN) || KeyBindings.matches(keyChord8, KeyBindings.PAGE_DOWN_ALT)) {
                                            textAction = TextActionKt.SELECT_PAGE_DOWN;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.HOME) || KeyBindings.matches(keyChord8, KeyBindings.HOME_ALT)) {
                                            textAction = TextActionKt.SELECT_LINE_START;
                                        } else if (KeyBindings.matches(keyChord8, KeyBindings.END) || KeyBindings.matches(keyChord8, KeyBindings.END_ALT)) {
                                            textAction = TextActionKt.SELECT_LINE_END;
                                        } else {
                                            // For class 8 the insert keys paste.
                                            textAction = (KeyBindings.matches(keyChord8, KeyBindings.INSERT) || KeyBindings.matches(keyChord8, KeyBindings.INSERT_ALT)) ? TextActionKt.PASTE : null;
                                        }
                                    } else if (keyClass4 != 0) {
                                        textAction = null;
                                    } else {
                                        long keyChord9 = KeyChords.toKeyChord(keyEvent.getKeyCode());
                                        if (KeyBindings.matches(keyChord9, KeyBindings.LEFT) || KeyBindings.matches(keyChord9, KeyBindings.LEFT_ALT)) {
                                            textAction = TextActionKt.LEFT_CHAR;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.RIGHT) || KeyBindings.matches(keyChord9, KeyBindings.RIGHT_ALT)) {
                                            textAction = TextActionKt.RIGHT_CHAR;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.UP) || KeyBindings.matches(keyChord9, KeyBindings.UP_ALT)) {
                                            textAction = TextActionKt.UP;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.DOWN) || KeyBindings.matches(keyChord9, KeyBindings.DOWN_ALT)) {
                                            textAction = TextActionKt.DOWN;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.ENTER_CENTER)) {
                                            textAction = TextActionKt.CENTER;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.PAGE_UP) || KeyBindings.matches(keyChord9, KeyBindings.PAGE_UP_ALT)) {
                                            textAction = TextActionKt.PAGE_UP;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.PAGE_DOWN) || KeyBindings.matches(keyChord9, KeyBindings.PAGE_DOWN_ALT)) {
                                            textAction = TextActionKt.PAGE_DOWN;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.HOME) || KeyBindings.matches(keyChord9, KeyBindings.HOME_ALT)) {
                                            textAction = TextActionKt.LINE_START;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.END) || KeyBindings.matches(keyChord9, KeyBindings.END_ALT)) {
                                            textAction = TextActionKt.LINE_END;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.ENTER) || KeyBindings.matches(keyChord9, KeyBindings.NUMPAD_ENTER)) {
                                            textAction = TextActionKt.NEW_LINE;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.BACKSPACE)) {
                                            textAction = TextActionKt.DELETE_PREV_CHAR;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.FORWARD_DELETE)) {
                                            textAction = TextActionKt.DELETE_NEXT_CHAR;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.PASTE_KEY_ALT)) {
                                            textAction = TextActionKt.PASTE;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.CUT_KEY_ALT)) {
                                            textAction = TextActionKt.CUT;
                                        } else if (KeyBindings.matches(keyChord9, KeyBindings.COPY_KEY_ALT)) {
                                            textAction = TextActionKt.COPY;
                                        } else {
                                            textAction = KeyBindings.matches(keyChord9, KeyBindings.TAB) ? TextActionKt.TAB : null;
                                        }
                                    }
                                } else {
                                    textAction = KeyBindings.matches(KeyChords.toKeyChord(keyEvent.getKeyCode()), KeyBindings.UNDO_KEY) ? TextActionKt.REDO : null;
                                }
                            }
                        }
                    }
                    // An action whose repeatable flag is set runs only on an editable field; a
                    // matched action failing this test falls through to return false like an
                    // unmatched key.
                    if (textAction != null && (!textAction.repeatable || editable)) {
                        // consumed starts true and the handler may change it while applying the
                        // action; its final value is what invoke returns.
                        ActionResult actionResult = new ActionResult();
                        actionResult.consumed = true;
                        KeyActionHandler keyActionHandler = new KeyActionHandler(textAction, keyHandler, actionResult, 20);
                        TextFieldState textFieldState = keyHandler.fieldState;
                        // The action edits a scratch EditContext built from the field state, the
                        // handler's layout, the current text layout and the composing state, not
                        // the field itself.
                        EditContext editContext = new EditContext(textFieldState, keyHandler.layout, keyHandler.textLayoutHolder.getLayout(), composingState);
                        keyActionHandler.apply(editContext);
                        // The edited value is written to valueSink only when the range or text
                        // differs from the field's, so an action that changes nothing pushes no
                        // new value.
                        if (!TextRangeKt.isSameRange(editContext.composing, textFieldState.selection) || !ChannelUtils.isEqual(editContext.text, textFieldState.text)) {
                            keyHandler.valueSink.set(TextFieldState.copy$default(textFieldState, editContext.text, editContext.composing, 4));
                        }
                        FocusTracker focusTracker = keyHandler.focus;
                        // When the field has a focus tracker, any applied action marks focus as
                        // requested.
                        if (focusTracker != null) {
                            focusTracker.requested = true;
                        }
                        return Boolean.valueOf(actionResult.consumed);
                    }
                }
                // Reached when the event type is not 2, no table produced an action, or the action
                // needs an editable field that is read-only.
                return Boolean.FALSE;
        }
    }
}
