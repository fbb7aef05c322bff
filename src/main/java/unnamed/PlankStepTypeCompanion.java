package unnamed;

import kotlinx.serialization.KSerializer;

import org.lannodex.PlankStepType;

/** PlankStepType's companion: hands out the serializer that its lazy delegate builds once. */
public final class PlankStepTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PlankStepType.$cachedSerializer$delegate.getValue();
    }
}
