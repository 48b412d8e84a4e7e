package app.camera;

/** Holds one value for the code that reads it; the outer-instance holder of ZXing's MinimalEncoder lists, whose own is private. */
public final class InstanceStore {
    /**
     * Public and mutable; readers see whatever was last assigned.
     */
    public Object value;
}
