package rules;

/** A level's spawn rule; holds what ZXing's package-private datamatrix Version.ECBlocks holds (ecCodewords, ecBlocks). */
public final class SpawnRule {
    public int base;
    public Object entries;

    /**
     * Leaves base at 0 and entries null.
     */
    public SpawnRule() {
    }

    public SpawnRule(int base, spawns.SpawnEntry entry) {
        this.base = base;
        // Wraps the single entry in a one-element array.
        this.entries = new spawns.SpawnEntry[]{entry};
    }
}
