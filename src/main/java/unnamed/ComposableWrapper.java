/*
 * Builds a pointer-input modifier during composition: invoke takes a Modifier and a Composer and
 * returns the modifier extended with a PointerModifierElement. It remembers a coroutine scope, a
 * nullable value state and a boolean flag state that starts false. Both states go to a
 * DisposeCallback, which is hosted with the content, and to an ActionSuspendLambda, which becomes
 * the pointer handler, so the two share them. The callback and the handler keep the same instances
 * across recompositions until one of their keys changes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class ComposableWrapper extends FloatSupplierImpl implements SuspendFunction3 {
    public final Object content;
    public final Disposable action;
    public final boolean enabled;
    public final TickerStep onChange;
    public final SuspendFunction2 onDismiss;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        modifier.getClass();
        // This group closes just before the return, and every start below has a matching end. Each
        // rememberedValue reads the next remembered slot, so the order of these reads must stay
        // fixed.
        composer.startReplaceableGroup(1321786060);
        Object rememberedScope = composer.rememberedValue();
        EmptyValue empty = Composers.EMPTY;
        // The scope is remembered once, wrapped in ScopeHolder, so later recompositions reuse it
        // rather than getting a new scope.
        if (rememberedScope == empty) {
            CoroutineScope coroutineScope = Effects.rememberCoroutineScope(composer);
            ScopeHolder holder = new ScopeHolder(coroutineScope);
            composer.updateRememberedValue(holder);
            rememberedScope = holder;
        }
        CoroutineScope scope = ((ScopeHolder) rememberedScope).scope;
        composer.startReplaceableGroup(-98757340);
        Object rememberedValueState = composer.rememberedValue();
        if (rememberedValueState == empty) {
            rememberedValueState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValueState);
        }
        MutableState valueState = (MutableState) rememberedValueState;
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(-98754771);
        Object rememberedFlagState = composer.rememberedValue();
        if (rememberedFlagState == empty) {
            rememberedFlagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedFlagState);
        }
        MutableState flagState = (MutableState) rememberedFlagState;
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(-98752375);
        boolean scopeChanged = composer.changedInstance(scope) | composer.changed(null);
        Disposable action = this.action;
        boolean actionChanged = scopeChanged | composer.changed(action);
        Object rememberedCallback = composer.rememberedValue();
        // The callback is rebuilt when the scope or action changes, so it never holds a stale
        // action or scope.
        if (actionChanged || rememberedCallback == empty) {
            rememberedCallback = new DisposeCallback(action, flagState, valueState, scope);
            composer.updateRememberedValue(rememberedCallback);
        }
        TickerStep callback = (TickerStep) rememberedCallback;
        composer.endReplaceableGroup(false);
        Object content = this.content;
        Effects.hostContent(content, callback, composer);
        boolean enabled = this.enabled;
        Boolean enabledBoxed = enabled;
        composer.startReplaceableGroup(-98737076);
        // A change in enabled, the application instance, scope, onChange, action or onDismiss
        // rebuilds the handler, which captures all of them.
        boolean keysChanged = composer.changed(enabled) | composer.changedInstance(SnapApplication.instance) | composer.changedInstance(scope);
        boolean nullChanged = composer.changed(null) | keysChanged;
        TickerStep onChange = this.onChange;
        boolean handlersChanged = nullChanged | composer.changed(onChange) | composer.changed(action);
        SuspendFunction2 onDismiss = this.onDismiss;
        boolean dismissChanged = handlersChanged | composer.changed(onDismiss);
        Object rememberedHandler = composer.rememberedValue();
        if (dismissChanged || rememberedHandler == empty) {
            ActionSuspendLambda handler = new ActionSuspendLambda(this.enabled, onDismiss, onChange, flagState, scope, valueState, action, null);
            composer.updateRememberedValue(handler);
            rememberedHandler = handler;
        }
        SuspendFunction2 pointerBlock = (SuspendFunction2) rememberedHandler;
        composer.endReplaceableGroup(false);
        PointerConfig defaultConfig = PointerModifiers.DEFAULT;
        // The element gets the same content and enabled value, with the remembered handler wrapped
        // in a PointerHandler.
        Modifier result = modifier.then(new PointerModifierElement(content, enabledBoxed, new PointerHandler(pointerBlock), 4));
        composer.endReplaceableGroup(false);
        return result;
    }

    public ComposableWrapper(Object content, Disposable action, boolean enabled, TickerStep onChange, SuspendFunction2 onDismiss) {
        super(3);
        this.content = content;
        this.action = action;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }
}
