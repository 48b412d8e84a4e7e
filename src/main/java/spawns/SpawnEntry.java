package spawns;

/** One spawn entry; holds what ZXing's package-private datamatrix Version.ECB holds (count, dataCodewords). */
public final class SpawnEntry {
    public final int count;
    public final int size;
    public final int factor;

    /**
     * No range check: count and size are stored as given.
     */
    public SpawnEntry(int count, int size) {
        this.count = count;
        this.size = size;
        this.factor = count;
    }
}
