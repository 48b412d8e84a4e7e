/*
 * Immutable triple holding a data class, a target class and the Glide ResourceTranscoder that
 * links them.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TypeBinding {
    public final Class dataClass;
    public final Class viewClass;
    public final ResourceTranscoder converter;

    public TypeBinding(Class dataClass, Class viewClass, ResourceTranscoder converter) {
        this.dataClass = dataClass;
        this.viewClass = viewClass;
        this.converter = converter;
    }
}
