package app.auth;

import config.ConfigBuilder;

public abstract class PresetStyles {
    public static final ConfigBuilder presetDefault;
    public static final ConfigBuilder presetDense;
    public static final ConfigBuilder presetFull;
    public static final ConfigBuilder presetLoose;
    public static final ConfigBuilder presetTight;
    public static final ConfigBuilder presetWide;

    static {
        // Each preset gets its own ConfigBuilder(false), so no two presets share state. The
        // builder is filled by its PresetSpec before it is published to the static field.
        ConfigBuilder defaultBuilder = new ConfigBuilder(false);
        PresetSpec.DEFAULT.invoke(defaultBuilder);
        presetDefault = defaultBuilder;
        ConfigBuilder denseBuilder = new ConfigBuilder(false);
        PresetSpec.DENSE.invoke(denseBuilder);
        presetDense = denseBuilder;
        ConfigBuilder looseBuilder = new ConfigBuilder(false);
        PresetSpec.LOOSE.invoke(looseBuilder);
        presetLoose = looseBuilder;
        ConfigBuilder wideBuilder = new ConfigBuilder(false);
        PresetSpec.WIDE.invoke(wideBuilder);
        presetWide = wideBuilder;
        ConfigBuilder tightBuilder = new ConfigBuilder(false);
        PresetSpec.TIGHT.invoke(tightBuilder);
        presetTight = tightBuilder;
        ConfigBuilder fullBuilder = new ConfigBuilder(false);
        PresetSpec.FULL.invoke(fullBuilder);
        presetFull = fullBuilder;
    }
}
