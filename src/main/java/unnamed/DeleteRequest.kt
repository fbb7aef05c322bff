package unnamed

/** The user's confirmed request to delete [exercise] from the list. */
class DeleteRequest(@JvmField val exercise: Exercise)
