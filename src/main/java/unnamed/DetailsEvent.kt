package unnamed

/** An edit of the exercise draft on the details screen; ActionHandlerLambda case 3 applies it. */
interface DetailsEvent

/** The draft's name is now [title]. */
class TitleChanged(@JvmField val title: String) : DetailsEvent

/** The draft's enabled flag is now [enabled]. */
class EnabledChanged(@JvmField val enabled: Boolean) : DetailsEvent

/** The step at [from] moves to [to] (an index of the list after its removal). */
class StepMoved(@JvmField val from: Int, @JvmField val to: Int) : DetailsEvent

/** The step at [index] is selected. */
class SelectedIndexChanged(@JvmField val index: Int) : DetailsEvent

/** The step at [index] is removed. */
class StepRemoved(@JvmField val index: Int) : DetailsEvent

/** A step of position [name] is added at the end. */
class StepAdded(@JvmField val name: StepSettings) : DetailsEvent

/** Clears the selection, or sets or clears the draft's locked flag. */
enum class SelectionEvent : DetailsEvent {
    CLEAR_SELECTION,
    LOCK,
    UNLOCK
}
