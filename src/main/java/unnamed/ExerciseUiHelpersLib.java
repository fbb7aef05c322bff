/*
 * Static helpers over packed Compose values, coroutine contexts, prepared SQL statements and text
 * styles, plus an abstract row binder whose subclasses supply the statement text and bindings.
 * Pointer helpers read DragState offsets packed as two floats, with x in the high 32 bits. The
 * methods that prepare a statement walk its rows with step() and close it on every exit path.
 * TooltipContainer lays out a box, runs TooltipBox only while onToggle is visible and
 * TooltipButton always, and both share one remembered shown state. The icon getters build their
 * vectors once and cache them in static fields.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The library members that R8 merged into ExerciseUiHelpers, moved here unchanged: Compose key events
 * and pointer changes (out of bounds, position change, press and release edges), kotlin coroutine
 * context element ops and a Job, Guava Suppliers.memoize, Room's insert adapter and TableInfo reads
 * (foreign keys, index), TextStyle default resolution, modifiers (interaction, dismiss, pointer),
 * a key set state, the material3 TooltipBox internals, the interop view lookup and material3 token
 * statics, with the abstract instance part. Kept out of the build: no job reaches them. Also here,
 * unchanged: SettingsIcon (an AndroidView whose view factory SettingsIconLambda 3 and update
 * PointerLambda 2 are missing; nothing calls it).
 */
public abstract class ExerciseUiHelpersLib implements RowBinder {
    /**
     * Maps the event's Android key code to the long form produced by Sleeper.keyCodeToLong; no
     * other field of the event is read.
     */
    public static final long keyEventToLong(KeyEvent event) {
        return Sleeper.keyCodeToLong(event.getKeyCode());
    }

    /**
     * Tests whether the drag anchor lies outside the bounds widened by a slop. The slop applies
     * only when pointerType is 1 and is zero otherwise. The anchor and slop are packed float
     * pairs, while position packs integer width and height.
     */
    public static final boolean isPointerOutside(DragState drag, long position, long currentSize) {
        int s;
        if (drag.pointerType == 1) {
            s = 1;
        } else {
            s = 0;
        }
        long anchor = drag.position;
        float left = Float.intBitsToFloat((int) (anchor >> 32));
        float top = Float.intBitsToFloat((int) (anchor & 0xFFFFFFFFL));
        float right = (float) s * Float.intBitsToFloat((int) (currentSize >> 32));
        float bottom = (float) s * Float.intBitsToFloat((int) (currentSize & 0xFFFFFFFFL));
        // Example: width 100 and an x slop of 10 allow x from -10 to 110, so x = -5 is inside and
        // x = 115 is outside. The non-short-circuit | evaluates all four sides.
        return (left < -right) | (top < -bottom) | (left > (int) (position >> 32) + right)
                | (top > (int) (position & 0xFFFFFFFFL) + bottom);
    }

    /**
     * getClass rejects a null context before the flow is built around it and block.
     */
    public static AsyncFlow toStateFlow(CoroutineContext context, SuspendFunction2 block) {
        context.getClass();
        return FlowFactory.create(new ZipHelper(context, StepFormat.DEFAULT, block, 4));
    }

    /**
     * States that are already wrapped come back unchanged. A Serializable state gets a
     * SerializedState, and anything else a SerializableHolder pointing at it, so the result is
     * never wrapped twice.
     */
    public static ExerciseSummaryState toSerializableState(ExerciseSummaryState state) {
        if (!(state instanceof SerializableHolder)) {
            if (state instanceof SerializedState) {
                return state;
            } else if (state instanceof Serializable) {
                return new SerializedState(state);
            } else {
                SerializableHolder holder = new SerializableHolder();
                state.getClass();
                holder.delegate = state;
                return holder;
            }
        } else {
            return state;
        }
    }

    /**
     * Context minus a key, for a single element: the empty context when the keys match, otherwise
     * the element itself.
     */
    public static CoroutineContext minusKey(final CoroutineElement element, ResolveContinuation key) {
        key.getClass();
        return Coroutines.areEqual(element.getKey(), key) ? ContinuationIntercepts.EMPTY : element;
    }

    /**
     * Inserts one row. A null row is skipped before any statement is prepared. Otherwise the
     * statement is prepared, bound, stepped once and closed; a failure from bindRow or step is
     * passed to closeFinally before it propagates.
     */
    public void bindStatement(Database db, Object obj) {
        db.getClass();
        if (obj == null) {
            return;
        }
        SqlStatement statement = db.prepare(getTableName());
        try {
            bindRow(statement, obj);
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        // Normal exit closes the statement with no pending error.
        Closeables.closeFinally(statement, null);
    }

    /**
     * Must bind every parameter of the prepared statement from the row object.
     */
    public abstract void bindRow(SqlStatement statement, Object row);

    /**
     * The returned text is what db.prepare receives, so it must be the whole statement.
     */
    public abstract String getTableName();

    /**
     * Only the child's translationY is returned; parent is not read.
     */
    @Override
    public float getTranslationOffset(final ViewGroup parent, View child) {
        return child.getTranslationY();
    }

    /**
     * Adding to the empty context yields the element alone; otherwise the element is folded into
     * acc.
     */
    public static CoroutineContext plusContext(CoroutineElement element, CoroutineContext acc) {
        acc.getClass();
        return acc == ContinuationIntercepts.EMPTY
                ? element : (CoroutineContext) acc.fold(new RippleParams(22, (byte) 0), element);
    }

    /**
     * Returns the packed difference position minus previousPosition while active or not at rest.
     * Once at rest and inactive it returns 0L, which unpacks to (0, 0).
     */
    public static final long visibleCenter(DragState drag, boolean isActive) {
        long size = drag.previousPosition;
        long center = OffsetMath.minus(drag.position, size);
        boolean shouldAnimate = isActive || !drag.isAtRest();
        return shouldAnimate ? center : 0L;
    }

    /**
     * Reads every remaining row into a StepRow of from, id, seq and to, then returns them sorted
     * in StepRow's natural order. The statement is neither reset nor closed here, so the caller
     * keeps it.
     */
    public static final List readSteps(SqlStatement statement) {
        int colId = CursorUtils.getColumnIndex(statement, "id");
        int colSeq = CursorUtils.getColumnIndex(statement, "seq");
        int colFrom = CursorUtils.getColumnIndex(statement, "from");
        int colTo = CursorUtils.getColumnIndex(statement, "to");

        ListBuilder list = ListUtils.createListBuilder();
        while (statement.step()) {
            // id and seq are read as longs and narrowed to int.
            int id = (int) statement.getLong(colId);
            int seq = (int) statement.getLong(colSeq);
            String from = statement.getText(colFrom);
            String to = statement.getText(colTo);

            list.add(new StepRow(from, id, seq, to));
        }

        return CollectionOps.sorted(ListUtils.build(list));
    }

    public abstract List queryList(String sql, List args);

    public static final IndexInfo getIndexInfo(Database db, String index, boolean unique) {
        SqlStatement statement = db.prepare("PRAGMA index_xinfo(`" + index + "`)");
        missingColumns: {
            IndexInfo info;
            try {
                int seqnoColumn = CursorUtils.getColumnIndex(statement, "seqno");
                int cidColumn = CursorUtils.getColumnIndex(statement, "cid");
                int nameColumn = CursorUtils.getColumnIndex(statement, "name");
                int descColumn = CursorUtils.getColumnIndex(statement, "desc");
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break missingColumns;
                }
                LinkedHashMap columnsMap = new LinkedHashMap<>();
                LinkedHashMap ordersMap = new LinkedHashMap<>();
                while (statement.step()) {
                    // Hidden columns of the index have a negative cid
                    if ((int) statement.getLong(cidColumn) < 0) {
                        continue;
                    }
                    int seqno = (int) statement.getLong(seqnoColumn);
                    String columnName = statement.getText(nameColumn);
                    // Any positive desc value marks a descending column; zero means ascending.
                    String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
                    // Both maps are keyed by seqno, so columns and orders stay paired. Sorting
                    // each by key restores index order whatever order the rows arrive in; a
                    // repeated seqno keeps the last row.
                    columnsMap.put(seqno, columnName);
                    ordersMap.put(seqno, order);
                }
                Iterable sortedColumns = CollectionOps.sortedWith((Iterable) columnsMap.entrySet(), new SortByKey(17));
                // Presizes the list from the sorted iterable's size, or 10 when that size is not
                // known.
                ArrayList columnNames = new ArrayList<>(IterableSizes.sizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columns = CollectionOps.toList(columnNames);
                Iterable sortedOrders = CollectionOps.sortedWith((Iterable) ordersMap.entrySet(), new SortByKey(18));
                ArrayList orderNames = new ArrayList<>(IterableSizes.sizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List orders = CollectionOps.toList(orderNames);
                // Example: rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give columns [a, b]
                // and orders [ASC, DESC].
                info = new IndexInfo(index, unique, columns, orders);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(statement, e);
                }
            }
            Closeables.closeFinally(statement, null);
            return info;
        }
        Closeables.closeFinally(statement, null);
        return null;
    }

    /**
     * Returns a copy of style with each unset span and paragraph field replaced by a concrete
     * default, so callers can read every attribute directly. overrideType only decides how the two
     * content-dependent text directions resolve.
     */
    public static final TextStyle mergeTextStyle(TextStyle style, TextStyleOverride overrideType) {
        Object defaultStyle = TextStyle.Default;
        SpanStyle spanStyle = style.spanStyle;
        ForegroundStyle defaultForeground = SpanStyleKt.defaultForeground;
        ForegroundStyle currentForeground = spanStyle.textForegroundStyle;
        // A foreground equal to FontFamilyBase.instance counts as unset and takes the default
        // foreground.
        ForegroundStyle foreground = currentForeground.equals(FontFamilyBase.instance)
                ? SpanStyleKt.defaultForeground : currentForeground;
        long fontSizeValue = spanStyle.fontSize;
        UnitType[] unitTypes = UnitTypes.values;
        // A TextUnit whose unit byte (bits 32 to 39, selected by mask 0xff00000000) is zero counts
        // as unspecified and takes the default size. The same test applies to letter spacing and
        // line height.
        long fontSize = (fontSizeValue & 0xff00000000L) == 0L ? SpanStyleKt.defaultFontSize : fontSizeValue;
        FontWeight currentWeight = spanStyle.fontWeight;
        FontWeight fontWeight = currentWeight == null ? FontWeight.Normal : currentWeight;
        FontStyle currentStyle = spanStyle.fontStyle;
        int styleValue = currentStyle != null ? currentStyle.value : 0;
        FontStyle fontStyle = new FontStyle(styleValue);
        FontSynthesis currentSynthesis = spanStyle.fontSynthesis;
        // An absent font style gives value 0 and an absent synthesis gives 65535; each value is
        // wrapped in a new object.
        int synthesisValue = currentSynthesis != null ? currentSynthesis.value : 65535;
        FontSynthesis fontSynthesis = new FontSynthesis(synthesisValue);
        FontFamily currentFamily = spanStyle.fontFamily;
        FontFamily fontFamily = currentFamily == null ? FontFamily.Default : currentFamily;
        String currentFeatures = spanStyle.fontFeatureSettings;
        String fontFeature = currentFeatures == null ? "" : currentFeatures;
        long letterSpacingValue = spanStyle.letterSpacing;
        long letterSpacing = (letterSpacingValue & 0xff00000000L) == 0L
                ? SpanStyleKt.defaultLetterSpacing : letterSpacingValue;
        BaselineShift currentShift = spanStyle.baselineShift;
        float zero = 0.0F;
        float shiftValue;
        if (currentShift != null) {
            shiftValue = currentShift.multiplier;
        } else {
            shiftValue = 0.0F;
        }
        // A NaN multiplier is treated as a shift of 0.
        float shift = !Float.isNaN(shiftValue) ? shiftValue : zero;
        BaselineShift baselineShift = new BaselineShift(shift);
        TextGeometricTransform currentTransform = spanStyle.textGeometricTransform;
        TextGeometricTransform transform = currentTransform == null ? TextGeometricTransform.None : currentTransform;
        LocaleList localeList = spanStyle.localeList;
        // A null locale list falls back to the platform's current locales.
        if (localeList == null) {
            LocaleList emptyList = LocaleList.Empty;
            localeList = LocaleProviders.platform.current();
        }
        long backgroundValue = spanStyle.background;
        // A background of 16 takes the default background colour.
        long background = backgroundValue == 16L ? SpanStyleKt.defaultBackground : backgroundValue;
        TextDecoration currentDecoration = spanStyle.textDecoration;
        TextDecoration textDecoration = currentDecoration == null ? TextDecoration.None : currentDecoration;
        Shadow currentShadow = spanStyle.shadow;
        Shadow shadow = currentShadow == null ? Shadow.None : currentShadow;
        PlatformSpanStyle platformSpanStyle = spanStyle.platformStyle;
        DrawStyle currentDrawStyle = spanStyle.drawStyle;
        DrawStyle drawStyle = currentDrawStyle == null ? FillStyle.INSTANCE : currentDrawStyle;
        SpanStyle newStyle = new SpanStyle(foreground,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeature,
                letterSpacing,
                baselineShift,
                transform,
                localeList,
                background,
                textDecoration,
                shadow,
                platformSpanStyle,
                drawStyle);
        ParagraphStyle paragraphStyle = style.paragraphStyle;
        int defaultTextFlags = ParagraphStyleDefaults.defaultTextFlags;
        int textAlign = paragraphStyle.textAlign;
        int resolvedDirection = 5;
        // An unset alignment of 0 becomes 5.
        if (textAlign == 0) {
            textAlign = 5;
        }
        // Content-dependent directions resolve against the layout direction
        int textDirection = paragraphStyle.textDirection;
        // Direction 3 resolves to 4 for the first override ordinal and to 5 for the second;
        // direction 0 resolves to 1 and 2. Any other ordinal reports no matching branch and
        // returns null. All other directions pass through unchanged.
        if (textDirection == 3) {
            int ordinal = overrideType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
            } else {
                resolvedDirection = 4;
            }
            textDirection = resolvedDirection;
        } else if (textDirection == 0) {
            int ordinal = overrideType.ordinal();
            if (ordinal == 0) {
                textDirection = 1;
            } else {
                if (ordinal != 1) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                resolvedDirection = 2;
                textDirection = resolvedDirection;
            }
        }
        long lineHeightValue = paragraphStyle.lineHeight;
        long lineHeight = (lineHeightValue & 0xff00000000L) == 0L
                ? ParagraphStyleDefaults.defaultLineHeight : lineHeightValue;
        TextIndent currentIndent = paragraphStyle.textIndent;
        TextIndent textIndent = currentIndent == null ? TextIndent.None : currentIndent;
        PlatformParagraphStyle platformParagraphStyle = paragraphStyle.platformStyle;
        LineHeightStyle lineHeightStyle = paragraphStyle.lineHeightStyle;
        int lineBreakValue = paragraphStyle.lineBreak;
        // Line break 0 takes LineBreaks.DEFAULT and hyphens 0 becomes 1; a null indent or motion
        // takes None or Static.
        int lineBreak = lineBreakValue == 0 ? LineBreaks.DEFAULT : lineBreakValue;
        int hyphensValue = paragraphStyle.hyphens;
        int hyphens = hyphensValue == 0 ? 1 : hyphensValue;
        TextMotion currentMotion = paragraphStyle.textMotion;
        TextMotion textMotion = currentMotion == null ? TextMotion.Static : currentMotion;
        ParagraphStyle newParagraphStyle = new ParagraphStyle(textAlign, textDirection, lineHeight,
                textIndent, platformParagraphStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
        // The platform style is carried over unchanged.
        PlatformTextStyle platformStyle = style.platformStyle;
        return new TextStyle(newStyle, newParagraphStyle, platformStyle);
    }

    /**
     * Appends one InteractionFlow element, built from the given arguments, to the root modifier.
     */
    public static final Modifier createInteractionFlow(boolean enabled,
                                                       MutableInteractionSource interactionSource,
                                                       boolean persistFlowState,
                                                       ClickConfig config,
                                                       TickerStep onEvent) {
        return BaseModifiers.root.then(
                new InteractionFlow(enabled, interactionSource, persistFlowState, config, onEvent));
    }

    public static final Modifier createDismissInteraction(DismissState state,
                                                          DismissEvent onDismiss,
                                                          boolean isShown,
                                                          ClickConfig config,
                                                          Disposable onDismissRequest) {
        // A non-null onDismiss is passed into the DismissModifier; otherwise the modifier is built
        // with null in that slot.
        if (onDismiss != null) {
            return new DismissModifier(state, null, onDismiss, isShown, config, onDismissRequest);
        }
        if (onDismiss == null) {
            return new DismissModifier(state, null, null, isShown, config, onDismissRequest);
        }
        DismissLambda semantics = new DismissLambda(onDismiss, state, isShown, config, onDismissRequest);
        return ComposeUtils.composed(EmptyModifier.INSTANCE, semantics);
    }

    /**
     * Sorts each key into one map: repeating keys go to repeats as REPEATED and are removed from
     * singles, and others go the other way, so a key sits in at most one map. requireNonNull
     * rejects a null key.
     */
    public static SetState createSetState(Set keys) {
        SetState state = new SetState();
        state.saver = defaultSaver;
        for (Key key : (Set<Key>) keys) {
            NullChecks.requireNonNull(key, "key");
            boolean repeating = key.repeating;
            HashMap repeats = state.repeats;
            HashMap singles = state.singles;
            if (repeating) {
                if (repeating) {
                    singles.remove(key);
                    repeats.put(key, SetState.REPEATED);
                    continue;
                }
                ErrorReporter.illegalArgument("key must be repeating");
                return null;
            }
            repeats.remove(key);
            singles.put(key, SetState.SINGLE);
        }
        return state;
    }

    /**
     * Lays out a TopStart box holding the optional tooltip and the anchor button, and disposes
     * onToggle through an effect. The int i carries the caller's change flags in 3-bit slots
     * starting at bit 1, one slot per parameter.
     */
    public static final void TooltipContainer(TooltipState state, ComposableBlock icon, Startable onToggle, ComposableBlock content, Composer cw, int i) {
        cw.startRestartGroup(-1221877520);
        int m1;
        if ((i & 6) == 0) {
            // When the caller left a slot empty, the composer is asked and the slot gets 4 for
            // changed or 2 for unchanged.
            m1 = (cw.changed(state) ? 4 : 2) | i;
        } else {
            m1 = i;
        }
        if ((i & 0x30) == 0) {
            m1 |= cw.changedInstance(icon) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // Bit 0x200 of i picks changedInstance over changed when comparing onToggle.
            m1 |= ((i & 0x200) == 0 ? cw.changed(onToggle) : cw.changedInstance(onToggle)) ? 256 : 128;
        }
        int modifierFlags = i & 0xc00;
        // The fixed modifier and the constant null, false, true and false arguments still fill
        // their slots, so the skip test covers all nine.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        if (modifierFlags == 0) {
            m1 |= cw.changed(modifier) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            m1 |= cw.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            m1 |= cw.changed(false) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            m1 |= cw.changed(true) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            m1 |= cw.changed(false) ? 8388608 : 4194304;
        }
        int dirty = (0x6000000 & i) == 0 ? m1 | (cw.changedInstance(content) ? 67108864 : 33554432) : m1;
        // Skips the body when the dirty slots show nothing changed and the composer allows
        // skipping.
        if (cw.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The coroutine scope is created on first composition and reused from the slot table
            // afterwards.
            Object rememberedValue = cw.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = Effects.rememberScope(cw);
                cw.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
            // A remembered boolean state, false at first, shared by TooltipBox and TooltipButton
            // as shown.
            Object rememberedState = cw.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = androidx.compose.runtime.d.i(Boolean.FALSE);
                cw.updateRememberedValue(rememberedState);
            }
            MutableState shown = (MutableState) rememberedState;
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false);
            int keyHash = Sleeper.compositeKeyHash(cw);
            CompositionLocalMap locals = cw.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize(cw, modifier);
            NodeFactoryHolder.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            // Creates the layout node on first insertion and reuses the existing node on
            // recomposition.
            cw.startReusableNode();
            if (cw.inserting) {
                cw.createNode(constructor);
            } else {
                cw.useNode();
            }

            Composables.set(ComposeNodeFactory.SetMeasurePolicy, cw, measurePolicy);
            Composables.set(ComposeNodeFactory.SetCompositionLocals, cw, locals);
            NodeSetter setKeyHash = ComposeNodeFactory.SetCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // one.
            if (cw.inserting || !Coroutines.areEqual(cw.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, cw, keyHash, setKeyHash);
            }

            Composables.set(ComposeNodeFactory.SetModifier, cw, materialized);
            // Both branches open a replace group with its own key, so switching visibility
            // replaces the tooltip group instead of mismatching slots.
            if (onToggle.isVisible()) {
                cw.startReplaceGroup(-1891243071);
                // Flags are remapped from this function's slots to TooltipBox's. E.g. icon's slot
                // at bits 4 to 6 is shifted left by 15 to bits 19 to 21, the content slot.
                // onToggle's slot moves from bits 7 to 9 to bits 4 to 6.
                TooltipBox(state, onToggle, coroutineScope, false, shown, icon, cw,
                        dirty & 0xe | 0x30000 | dirty >> 3 & 0x70 | dirty >> 6 & 0x380 | dirty << 15 & 0x380000);
                cw.end(false);
            } else {
                cw.startReplaceGroup(-1890863476);
                cw.end(false);
            }

            // The same remapping for TooltipButton: content moves from bits 25–27 to 16–18,
            // onToggle to bits 4–6, and the modifier from bits 10–12 to 13–15. 0x180 fills the
            // shown-state slot.
            TooltipButton(onToggle, shown, content, cw,
                    dirty >> 18 & 0xe | 0x180 | dirty >> 3 & 0x70 | dirty >> 12 & 0x1c00 | 0xe000 & dirty << 3
                            | dirty >> 9 & 0x70000);
            // Closes the box node opened above.
            cw.end(true);
            // The dispose action is rebuilt when onToggle's slot reports a change or on first
            // composition; otherwise the remembered one is reused.
            int toggleChanged = (dirty & 0x380) != 256 && ((dirty & 0x200) == 0 || !cw.changedInstance(onToggle)) ? 0 : 1;
            Object rememberedDispose = cw.rememberedValue();
            if (toggleChanged != 0 || rememberedDispose == empty) {
                rememberedDispose = new DismissAction(onToggle, 5);
                cw.updateRememberedValue(rememberedDispose);
            }
            // The effect is keyed on onToggle, so a new onToggle disposes the old effect and
            // starts a new one.
            Effects.disposableEffect(onToggle, (TickerStep) rememberedDispose, cw);
        } else {
            cw.skipToGroupEnd();
        }

        // Registers a restart that recomposes with the same arguments and flags when this scope is
        // invalidated.
        ComposerScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TooltipRecord(state, icon, onToggle, content, i);
        }
    }

    /**
     * Creates a JobHandle with true and attaches it to a null parent, so it has no parent job.
     */
    public static JobHandle createAnimatable() {
        JobHandle instance = new JobHandle(true);
        instance.attachParent(null);
        return instance;
    }

    /**
     * Shows the tooltip through TooltipCore.box, passing a remembered show/hide callback and
     * remembered content that wraps content with the localized description.
     */
    public static final void TooltipBox(TooltipState tooltipState, Startable startable, CoroutineScope coroutineScope, boolean persistent, MutableState mutableState, ComposableBlock content, Composer cw, int i) {
        cw.startRestartGroup(-1413720282);
        int m2;
        if ((i & 6) == 0) {
            m2 = (cw.changed(tooltipState) ? 4 : 2) | i;
        } else {
            m2 = i;
        }
        if ((i & 0x30) == 0) {
            m2 |= ((i & 0x40) == 0 ? cw.changed(startable) : cw.changedInstance(startable)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            m2 |= cw.changedInstance(null) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            m2 |= cw.changedInstance(coroutineScope) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            m2 |= cw.changed(persistent) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            m2 |= cw.changed(mutableState) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            m2 |= cw.changedInstance(content) ? 1048576 : 524288;
        }
        boolean unchanged = false;
        if (cw.shouldExecute(m2 & 1, (0x92493 & m2) != 599186)) {
            String s = StringsHelper.stringResource(TooltipStrings.tooltip_description, cw);
            // b is true when the slot at bits 7 to 9, holding the constant null argument, reports
            // a change.
            boolean b = (m2 & 0x380) == 256;
            // The callback is rebuilt when startable, that slot, the coroutine scope or the shown
            // state changes, or on first composition, so it never captures a stale scope or state.
            boolean changed = ((m2 & 0x70) == 32 || (m2 & 0x40) != 0 && cw.changedInstance(startable)) | b
                    | cw.changedInstance(coroutineScope)
                    | ((0x70000 & m2) == 131072 ? true : unchanged);
            Object value = cw.rememberedValue();
            if (changed || value == ComposerEmpty.EMPTY) {
                value = new TooltipLambda(startable, coroutineScope, mutableState, 1);
                cw.updateRememberedValue(value);
            }

            TooltipCore.box(tooltipState, (Disposable) value, new TooltipOptions(persistent),
                    ComposableLambdas.rememberLambda(-1287705660, new TooltipContent(1, s, content), cw),
                    cw, m2 & 0xe | 0xc00, 0);
        } else {
            cw.skipToGroupEnd();
        }

        ComposerScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TooltipBoxRecord(tooltipState, startable, coroutineScope, persistent, mutableState, content, i);
        }
    }

    /**
     * Wraps content in a box whose modifier handles two key events plus hover and pointer input
     * for startable, and replaces the box's semantics with the localized label.
     */
    public static final void TooltipButton(Startable startable, MutableState mutableState, ComposableBlock content, Composer cw, int i) {
        cw.startRestartGroup(1873232064);
        int m;
        if ((i & 6) == 0) {
            // The first slot is compared against the constant true.
            m = (cw.changed(true) ? 4 : 2) | i;
        } else {
            m = i;
        }
        if ((i & 0x30) == 0) {
            m |= ((i & 0x40) == 0 ? cw.changed(startable) : cw.changedInstance(startable)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            m |= cw.changed(mutableState) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            m |= cw.changed(false) ? 2048 : 1024;
        }
        int modifierFlags = i & 0x6000;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        if (modifierFlags == 0) {
            m |= cw.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            m |= cw.changedInstance(content) ? 131072 : 65536;
        }
        if (cw.shouldExecute(m & 1, (0x12493 & m) != 74898)) {
            Object value = cw.rememberedValue();
            if (value == ComposerEmpty.EMPTY) {
                value = Effects.rememberScope(cw);
                cw.updateRememberedValue(value);
            }

            CoroutineScope coroutineScope = (CoroutineScope) value;
            String s = StringsHelper.stringResource(TooltipStrings.tooltip_label, cw);

            // Modifier order from inside out: two key handlers, replaced semantics, hover, then
            // pointer input outermost.
            Modifier interactionListenerModifier = KeyModifiers.onEvent(
                    KeyModifiers.onEvent(modifier, startable, new TooltipKeyLambda(startable, 0)),
                    startable, new TooltipKeyLambda(startable, 1));
            TooltipSemantics semantics = new TooltipSemantics(s, coroutineScope, startable, 2);
            Modifier tooltipModifier = Closeables.pointerInput(
                    PointerModifiers.hover(interactionListenerModifier.then(new ClearAndSetSemantics(semantics)),
                            new StatusIconLambda(5, coroutineScope, startable)),
                    new TooltipHandlerLambda(0, startable, mutableState));
            MeasurePolicy boxMeasurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false);
            int keyHash = Sleeper.compositeKeyHash(cw);
            CompositionLocalMap locals = cw.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materialize(cw, tooltipModifier);
            NodeFactoryHolder.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            cw.startReusableNode();
            if (cw.inserting) {
                cw.createNode(constructor);
            } else {
                cw.useNode();
            }
            Composables.set(ComposeNodeFactory.SetMeasurePolicy, cw, boxMeasurePolicy);
            Composables.set(ComposeNodeFactory.SetCompositionLocals, cw, locals);
            NodeSetter setKeyHash = ComposeNodeFactory.SetCompositeKeyHash;
            if (cw.inserting || !Coroutines.areEqual(cw.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, cw, keyHash, setKeyHash);
            }
            Composables.set(ComposeNodeFactory.SetModifier, cw, materialized);
            // content receives the slot at bits 16 to 18, shifted down to bits 1 to 3, its own
            // first slot.
            content.invoke(cw, m >> 15 & 0xe);
            cw.end(true);
        } else {
            cw.skipToGroupEnd();
        }

        ComposerScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new TooltipButtonRecord(startable, mutableState, content, i);
        }
    }

    /**
     * Returns the interop view of the node's view holder. With no holder or no view, it reports an
     * illegal state and returns null.
     */
    public static final View getInteropView(HostView hostView) {
        AndroidViewHolder holder = NodeUtils.requireLayoutNode(hostView.node).viewHolder;
        View interopView;
        if (holder != null) {
            interopView = holder.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        ErrorReporter.illegalState("Could not fetch interop view");
        return null;
    }

    public static final Modifier pointerInteraction(Modifier modifier, PointerHandler handler) {
        return modifier.then(new PointerInteraction(handler));
    }

    /**
     * True on a press edge (pressed now and not before) while the drag is not at rest.
     */
    public static final boolean isRevealingStart(DragState dragState) {
        return !dragState.isAtRest()
                && (!dragState.previousPressed && dragState.pressed);
    }

    /**
     * The same press edge, without the rest check.
     */
    public static final boolean isRevealingEnd(DragState dragState) {
        return !dragState.previousPressed && dragState.pressed;
    }

    /**
     * True on a release edge (pressed before and not now) while not at rest.
     */
    public static final boolean isRevealingFull(DragState dragState) {
        return !dragState.isAtRest()
                && (dragState.previousPressed && !dragState.pressed);
    }

    /**
     * The same release edge, without the rest check.
     */
    public static final boolean isFullyRevealed(DragState dragState) {
        return dragState.previousPressed && !dragState.pressed;
    }

    /**
     * Looks up a key in a single element: the element itself on a match, otherwise null.
     */
    public static CoroutineElement getOrNull(CoroutineElement element, ResolveContinuation resolveContinuation) {
        resolveContinuation.getClass();
        return Coroutines.areEqual(element.getKey(), resolveContinuation) ? element : null;
    }

    public static ImageVector extraIcon;
    public static final ComposableBlock defaultRipple;
    public static final ColorRole disabledContentColor;
    public static final float disabledContentAlpha;
    public static final ColorRole disabledContainerColor;
    public static final float disabledContainerAlpha;
    public static final ColorRole disabledIndicatorColor;
    public static final float disabledIndicatorAlpha;
    public static final ColorRole disabledTrailingColor;
    public static final ColorRole iconColor;
    public static final float iconSize;
    public static final ColorRole trailingIconColor;
    public static final TextStyleDefaults defaultTextStyle;
    public static final ShapeDefaults defaultShape;
    public static final SemanticsDefaults defaultSemantics;
    public static final SaverDefaults defaultSaver;

    static {
        // Token values: every disabled alpha is 0.38; the disabled container, indicator and
        // trailing colours all alias OnSurface; the trailing icon colour aliases OnSurfaceVariant,
        // with icon size 24.
        RippleParams params = new RippleParams(13, (byte) 0);
        defaultRipple = new ComposableBlock(1160020595, params, false);
        disabledContentColor = ColorRole.OnSurface;
        disabledContentAlpha = 0.38F;
        disabledContainerColor = disabledContentColor;
        disabledContainerAlpha = 0.38F;
        disabledIndicatorColor = disabledContainerColor;
        disabledIndicatorAlpha = 0.38F;
        disabledTrailingColor = disabledIndicatorColor;
        iconColor = ColorRole.OnSurfaceVariant;
        iconSize = 24.0F;
        trailingIconColor = iconColor;
        defaultTextStyle = new TextStyleDefaults(12);
        defaultShape = new ShapeDefaults(27);
        defaultSemantics = new SemanticsDefaults(1);
        defaultSaver = new SaverDefaults(1);
    }

    public static ImageVector moreHorizIcon;

    /**
     * Builds the vector once and caches it in moreHorizIcon; later calls return the cached
     * instance.
     */
    public static final ImageVector getMoreHorizIcon() {
        ImageVector imageVector = moreHorizIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreHoriz", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
        int fillType = VectorKt.defaultFillType;
        SolidColor fill = new SolidColor(Color.Black);
        // Three filled circles of radius 2 on a 24 by 24 viewport, centred at (6, 12), (18, 12)
        // and (12, 12). Each starts at its top point and closes with four quarter curves, e.g. (6,
        // 10) to (4, 12), (6, 14), (8, 12) and back to (6, 10).
        PathBuilder path = new PathBuilder().moveTo(6f, 10f);
        path.curveToRelative(-1.1f, 0F, -2f, 0.9f, -2f, 2f);
        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f);
        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f);
        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f);
        path.close();
        path.moveTo(18f, 10f);
        path.curveToRelative(-1.1f, 0F, -2f, 0.9f, -2f, 2f);
        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f);
        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f);
        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f);
        path.close();
        path.moveTo(12f, 10f);
        path.curveToRelative(-1.1f, 0F, -2f, 0.9f, -2f, 2f);
        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f);
        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f);
        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
        moreHorizIcon = builder.build();
        return moreHorizIcon;
    }

    public static ImageVector deleteForeverIcon;

    /**
     * Built once on the first call and cached in deleteForeverIcon.
     */
    public static final ImageVector getDeleteForeverIcon() {
        ImageVector imageVector = deleteForeverIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DeleteForever", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
        int fillType = VectorKt.defaultFillType;
        SolidColor fill = new SolidColor(Color.Black);
        // Can body from y 7 to 21 between x 6 and 18, with the bottom corners rounded by radius 2.
        PathBuilder path = new PathBuilder().moveTo(6f, 19f);
        path.curveToRelative(0F, 1.1f, 0.9f, 2f, 2f, 2f);
        path.horizontalLineToRelative(8f);
        path.curveToRelative(1.1f, 0F, 2f, -0.9f, 2f, -2f);
        path.lineTo(18f, 7f);
        path.lineTo(6f, 7f);
        path.verticalLineToRelative(12f);
        path.close();
        // A cross centred at (12, 14), drawn as one closed outline of short diagonal strokes.
        path.moveTo(8.46f, 11.88f);
        path.lineToRelative(1.41f, -1.41f);
        path.lineTo(12f, 12.59f);
        path.lineToRelative(2.12f, -2.12f);
        path.lineToRelative(1.41f, 1.41f);
        path.lineTo(13.41f, 14f);
        path.lineToRelative(2.12f, 2.12f);
        path.lineToRelative(-1.41f, 1.41f);
        path.lineTo(12f, 15.41f);
        path.lineToRelative(-2.12f, 2.12f);
        path.lineToRelative(-1.41f, -1.41f);
        path.lineTo(10.59f, 14f);
        path.lineToRelative(-2.13f, -2.12f);
        path.close();
        // The lid: a bar from (5, 4) to (19, 6), with a handle stepping up to y 3 between x 8.5
        // and 15.5.
        path.moveTo(15.5f, 4f);
        path.lineToRelative(-1f, -1f);
        path.horizontalLineToRelative(-5f);
        path.lineToRelative(-1f, 1f);
        path.lineTo(5f, 4f);
        path.verticalLineToRelative(2f);
        path.horizontalLineToRelative(14f);
        path.lineTo(19f, 4f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
        deleteForeverIcon = builder.build();
        return deleteForeverIcon;
    }

    /**
     * Renders through SettingsEffects.render with a remembered select action and pointer lambda.
     * Bit 8 of defaultFlags means the caller omitted modifier, which then becomes
     * Modifier.Companion. getClass rejects a null onClose.
     */
    public static final void SettingsIcon(int i, SettingsTarget onSelect, Function1 onClose, Modifier modifier, int id, Composer cw, int flags, int defaultFlags) {
        onClose.getClass();
        cw.startRestartGroup(-874549702);
        int b2 = (cw.changed(i) ? 4 : 2) | flags | (cw.changedInstance(onSelect) ? 32 : 16);
        if ((flags & 0x180) == 0) {
            b2 |= cw.changedInstance(onClose) ? 256 : 128;
        }
        int modifierDefault = defaultFlags & 8;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            b2 |= 0xc00;
            actualModifier = modifier;
        } else if ((flags & 0xc00) == 0) {
            actualModifier = modifier;
            b2 |= cw.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        int dirty = (cw.changed(id) ? 16384 : 8192) | b2;
        int zero = 0;
        if (cw.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            cw.startDefaults();
            // When bit 0 of flags is set and the defaults are still valid, the defaults group is
            // skipped and the passed modifier is kept.
            if ((flags & 1) != 0 && !cw.getDefaultsInvalid()) {
                cw.skipToGroupEnd();
            } else if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            cw.endDefaults();
            Context context = (Context) cw.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The select action is rebuilt when the context, onSelect, id or onClose changes.
            boolean changed = cw.changedInstance(context) | cw.changedInstance(onSelect)
                    | ((0xe000 & dirty ^ 0x6000) > 16384 && cw.changed(id) || (dirty & 0x6000) == 16384)
                    | (dirty & 0x380) == 256;
            Object rememberedValue = cw.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                SettingsIconLambda onSelectLambda = new SettingsIconLambda(id, 3, context, onSelect, onClose);
                cw.updateRememberedValue(onSelectLambda);
                rememberedValue = onSelectLambda;
            }
            Function1 onSelectAction = (Function1) rememberedValue;
            // The pointer lambda is rebuilt only when i's slot reports a change (4) or on first
            // composition.
            int indexChanged = (dirty & 0xe) == 4 ? 1 : zero;
            Object rememberedPointer = cw.rememberedValue();
            if (indexChanged != 0 || rememberedPointer == empty) {
                rememberedPointer = new PointerLambda(i, 2);
                cw.updateRememberedValue(rememberedPointer);
            }
            // The modifier slot at bits 10 to 12 is shifted down to bits 4 to 6, the render call's
            // second slot.
            SettingsEffects.render(onSelectAction, actualModifier, (Function1) rememberedPointer, cw, dirty >> 6 & 0x70);
        } else {
            cw.skipToGroupEnd();
        }

        // The restart re-invokes with the same arguments, the resolved modifier and both flag
        // words.
        ScopeUpdateScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SettingsIconRecord(i, onSelect, onClose, actualModifier, id, flags, defaultFlags));
        }
    }
}
