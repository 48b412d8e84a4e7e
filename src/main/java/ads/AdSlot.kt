package ads

/** Where an ad goes on a screen. */
enum class AdSlot { BANNER }
