package app.registry;

import app.resource.ResourceConverter;

/**
 * Immutable pairing of a data class and a view class with the converter between them.
 */
public final class TypeBinding {
    public final Class dataClass;
    public final Class viewClass;
    public final ResourceConverter converter;

    public TypeBinding(Class dataClass, Class viewClass, ResourceConverter converter) {
        this.dataClass = dataClass;
        this.viewClass = viewClass;
        this.converter = converter;
    }
}
