package app.registry;

import app.resource.ResourceLoader;

/**
 * Immutable pairing of a model class with the loader used for it.
 */
public final class ModelBinding {
    public final Class modelClass;
    public final ResourceLoader loader;

    public ModelBinding(Class modelClass, ResourceLoader loader) {
        this.modelClass = modelClass;
        this.loader = loader;
    }
}
