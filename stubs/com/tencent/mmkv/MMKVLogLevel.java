// Stand-in for Tencent MMKV's log-level enum (com.tencent.mmkv.MMKVLogLevel), part of the MMKV stand-in.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
