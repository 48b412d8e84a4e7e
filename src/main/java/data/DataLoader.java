package data;

/** Unidentified loader of TaskDispatcher kind 3 (nothing in the tree builds that kind). */
public class DataLoader {
    public static void load(DataLoader loader) {
    }
}
