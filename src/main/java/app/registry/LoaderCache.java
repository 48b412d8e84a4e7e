/*
 * Holds a map of entries and a pending reference, plus one shared Glide LoadPath from Object to
 * Object. That static path has a single DecodePath with an empty decoder list and a
 * UnitTranscoder. It is built once at class load and reused by every instance.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderCache {

    public static final LoadPath defaultConverter;
    public final ArrayMap entries = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();

    static {
        Class<Object> objectClass = Object.class;
        List emptyList = Collections.emptyList();
        UnitTranscoder transcoder = new UnitTranscoder();
        final DecodePath decodePath = new DecodePath(objectClass, objectClass, objectClass, emptyList, transcoder, null);
        final List singletonList = Collections.singletonList(decodePath);
        defaultConverter = new LoadPath(objectClass, objectClass, objectClass, singletonList, null);
    }
}
