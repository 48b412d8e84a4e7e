package config;

import org.koin.core.module.Module;

/** A Koin module being declared: new ConfigBuilder(createdAtStart) is Koin's Module(createdAtStart). */
public final class ConfigBuilder {
    public final Module module;

    /**
     * true makes Koin build this module's singletons when it starts.
     */
    public ConfigBuilder(boolean createdAtStart) {
        this.module = new Module(createdAtStart);
    }
}
