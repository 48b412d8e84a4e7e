/*
 * Maps each constant to one KoinModules declaration, and invoke runs that declaration against the
 * builder's module, so choosing a preset adds that set of definitions.
 */
package app.auth;

import config.ConfigBuilder;

/** The six module declarations of KoinModules, in their order, as PresetStyles builds them. */
public enum PresetSpec {
    /**
     * Reordering these constants changes their ordinal and their order in values().
     */
    DEFAULT(KoinModules.Companion.getDataModule()),
    DENSE(KoinModules.Companion.getNetworkModule()),
    LOOSE(KoinModules.Companion.getImageLoaderModule()),
    WIDE(KoinModules.Companion.getScopeModule()),
    TIGHT(KoinModules.Companion.getInterceptorModule()),
    FULL(KoinModules.Companion.getViewModelModule());

    private final KoinModules declaration;

    PresetSpec(KoinModules declaration) {
        this.declaration = declaration;
    }

    /**
     * The declaration writes into builder.module, so that field must hold the module being built.
     */
    public void invoke(ConfigBuilder builder) {
        declaration.invoke(builder.module);
    }
}
