package unnamed;

import kotlinx.serialization.KSerializer;

import org.lannodex.PlankStepState;

/** PlankStepState's companion: hands out the serializer that its lazy delegate builds once. */
public final class PlankStepStateCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PlankStepState.$cachedSerializer$delegate.getValue();
    }
}
