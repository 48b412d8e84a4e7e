/*
 * Immutable pair tying a class to the Glide Encoder stored with it.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

public final class ModelBinding {
    public final Class modelClass;
    public final Encoder loader;

    public ModelBinding(Class modelClass, Encoder loader) {
        this.modelClass = modelClass;
        this.loader = loader;
    }
}
