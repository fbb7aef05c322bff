package unnamed;

import kotlin.jvm.functions.Function0;

import org.lannodex.PlankStepState;
import org.lannodex.PlankStepType;

/** Builds an enum's serializer for its lazy delegate: 10 PlankStepState, 11 PlankStepType. */
public final class SerializerInitializer implements Function0<Object> {
    private final int kind;

    public SerializerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 10 ? PlankStepState.createSerializer() : PlankStepType.createSerializer();
    }
}
