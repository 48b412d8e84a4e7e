package teenagemode

/** Told when teenage mode is turned on or off. */
interface TeenageModeListener {
    /**
     * isOpen is the state after the change, and it has already been saved.
     */
    fun onTeenageModeChanged(isOpen: Boolean)
}
