/*
 * Static holder for six ConfigBuilder instances, one per module field. Each builder is created
 * with false and filled by one PresetSpec constant when the class loads. After that every field is
 * fixed for the life of the process.
 */
package app.auth;

import config.ConfigBuilder;

public abstract class PresetStyles {
    /**
     * The fields are final and assigned only in the static block below, so readers see fully
     * configured builders once the class has initialized.
     */
    public static final ConfigBuilder dataModule;
    public static final ConfigBuilder networkModule;
    public static final ConfigBuilder viewModelModule;
    public static final ConfigBuilder imageLoaderModule;
    public static final ConfigBuilder interceptorModule;
    public static final ConfigBuilder scopeModule;

    static {
        // Each module gets its own ConfigBuilder(false), so no two modules share state. The
        // builder is filled by its PresetSpec before it is published to the static field.
        ConfigBuilder dataBuilder = new ConfigBuilder(false);
        // Data uses DEFAULT, network DENSE, imageLoader LOOSE, scope WIDE, interceptor TIGHT and
        // viewModel FULL; to change a module's preset, edit the constant passed to its invoke
        // call.
        PresetSpec.DEFAULT.invoke(dataBuilder);
        dataModule = dataBuilder;
        ConfigBuilder networkBuilder = new ConfigBuilder(false);
        PresetSpec.DENSE.invoke(networkBuilder);
        networkModule = networkBuilder;
        ConfigBuilder imageLoaderBuilder = new ConfigBuilder(false);
        PresetSpec.LOOSE.invoke(imageLoaderBuilder);
        imageLoaderModule = imageLoaderBuilder;
        ConfigBuilder scopeBuilder = new ConfigBuilder(false);
        PresetSpec.WIDE.invoke(scopeBuilder);
        scopeModule = scopeBuilder;
        ConfigBuilder interceptorBuilder = new ConfigBuilder(false);
        PresetSpec.TIGHT.invoke(interceptorBuilder);
        interceptorModule = interceptorBuilder;
        ConfigBuilder viewModelBuilder = new ConfigBuilder(false);
        PresetSpec.FULL.invoke(viewModelBuilder);
        viewModelModule = viewModelBuilder;
    }
}
