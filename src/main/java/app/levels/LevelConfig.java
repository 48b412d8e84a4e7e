/*
 * Defines a fixed table of 48 level layouts, each with outer and inner sizes, a spawn rule and a
 * weight computed from that rule. The static block fills levels so that levels[i] describes level
 * i + 1, and toString reports only the level number. Each config derives its weight once, in the
 * constructor, from the rule's base and entries.
 */
package app.levels;

import rules.SpawnRule;
import spawns.SpawnEntry;

public final class LevelConfig {

    /**
     * Indexed by level minus one, so level 1 is levels[0] and level 48 is levels[47].
     */
    public static final LevelConfig[] levels;

    static {
        LevelConfig[] configs = new LevelConfig[48];
        // In levels 1 to 24, width equals height and innerWidth equals innerHeight. In levels 1 to
        // 9, each inner size is the outer size minus 2.
        configs[0] = new LevelConfig(1, 10, 10, 8, 8, new SpawnRule(5, new SpawnEntry(1, 3)));
        configs[1] = new LevelConfig(2, 12, 12, 10, 10, new SpawnRule(7, new SpawnEntry(1, 5)));
        configs[2] = new LevelConfig(3, 14, 14, 12, 12, new SpawnRule(10, new SpawnEntry(1, 8)));
        configs[3] = new LevelConfig(4, 16, 16, 14, 14, new SpawnRule(12, new SpawnEntry(1, 12)));
        configs[4] = new LevelConfig(5, 18, 18, 16, 16, new SpawnRule(14, new SpawnEntry(1, 18)));
        configs[5] = new LevelConfig(6, 20, 20, 18, 18, new SpawnRule(18, new SpawnEntry(1, 22)));
        configs[6] = new LevelConfig(7, 22, 22, 20, 20, new SpawnRule(20, new SpawnEntry(1, 30)));
        configs[7] = new LevelConfig(8, 24, 24, 22, 22, new SpawnRule(24, new SpawnEntry(1, 36)));
        configs[8] = new LevelConfig(9, 26, 26, 24, 24, new SpawnRule(28, new SpawnEntry(1, 44)));
        // From level 10 to 24 the inner size no longer tracks the outer size; here, for example,
        // the outer size is 32 and the inner size is 14.
        configs[9] = new LevelConfig(10, 32, 32, 14, 14, new SpawnRule(36, new SpawnEntry(1, 62)));
        configs[10] = new LevelConfig(11, 36, 36, 16, 16, new SpawnRule(42, new SpawnEntry(1, 86)));
        configs[11] = new LevelConfig(12, 40, 40, 18, 18, new SpawnRule(48, new SpawnEntry(1, 114)));
        configs[12] = new LevelConfig(13, 44, 44, 20, 20, new SpawnRule(56, new SpawnEntry(1, 144)));
        configs[13] = new LevelConfig(14, 48, 48, 22, 22, new SpawnRule(68, new SpawnEntry(1, 174)));
        configs[14] = new LevelConfig(15, 52, 52, 24, 24, new SpawnRule(42, new SpawnEntry(2, 102)));
        configs[15] = new LevelConfig(16, 64, 64, 14, 14, new SpawnRule(56, new SpawnEntry(2, 140)));
        configs[16] = new LevelConfig(17, 72, 72, 16, 16, new SpawnRule(36, new SpawnEntry(4, 92)));
        configs[17] = new LevelConfig(18, 80, 80, 18, 18, new SpawnRule(48, new SpawnEntry(4, 114)));
        configs[18] = new LevelConfig(19, 88, 88, 20, 20, new SpawnRule(56, new SpawnEntry(4, 144)));
        configs[19] = new LevelConfig(20, 96, 96, 22, 22, new SpawnRule(68, new SpawnEntry(4, 174)));
        configs[20] = new LevelConfig(21, 104, 104, 24, 24, new SpawnRule(56, new SpawnEntry(6, 136)));
        configs[21] = new LevelConfig(22, 120, 120, 18, 18, new SpawnRule(68, new SpawnEntry(6, 175)));
        configs[22] = new LevelConfig(23, 132, 132, 20, 20, new SpawnRule(62, new SpawnEntry(8, 163)));
        // the only level with two spawn entries sharing one rule
        SpawnEntry[] level24Entries = {new SpawnEntry(8, 156), new SpawnEntry(2, 155)};
        // The no-argument SpawnRule is filled field by field. base and entries must be set before
        // the LevelConfig is built, because the constructor reads them to compute weight.
        SpawnRule level24Rule = new SpawnRule();
        level24Rule.base = 62;
        level24Rule.entries = level24Entries;
        configs[23] = new LevelConfig(24, 144, 144, 22, 22, level24Rule);
        // Levels 25 to 48 are rectangular: in each of them height is larger than width, and
        // innerWidth is width minus 2.
        configs[24] = new LevelConfig(25, 8, 18, 6, 16, new SpawnRule(7, new SpawnEntry(1, 5)));
        configs[25] = new LevelConfig(26, 8, 32, 6, 14, new SpawnRule(11, new SpawnEntry(1, 10)));
        configs[26] = new LevelConfig(27, 12, 26, 10, 24, new SpawnRule(14, new SpawnEntry(1, 16)));
        configs[27] = new LevelConfig(28, 12, 36, 10, 16, new SpawnRule(18, new SpawnEntry(1, 22)));
        configs[28] = new LevelConfig(29, 16, 36, 14, 16, new SpawnRule(24, new SpawnEntry(1, 32)));
        configs[29] = new LevelConfig(30, 16, 48, 14, 22, new SpawnRule(28, new SpawnEntry(1, 49)));
        configs[30] = new LevelConfig(31, 8, 48, 6, 22, new SpawnRule(15, new SpawnEntry(1, 18)));
        configs[31] = new LevelConfig(32, 8, 64, 6, 14, new SpawnRule(18, new SpawnEntry(1, 24)));
        configs[32] = new LevelConfig(33, 8, 80, 6, 18, new SpawnRule(22, new SpawnEntry(1, 32)));
        configs[33] = new LevelConfig(34, 8, 96, 6, 22, new SpawnRule(28, new SpawnEntry(1, 38)));
        configs[34] = new LevelConfig(35, 8, 120, 6, 18, new SpawnRule(32, new SpawnEntry(1, 49)));
        configs[35] = new LevelConfig(36, 8, 144, 6, 22, new SpawnRule(36, new SpawnEntry(1, 63)));
        configs[36] = new LevelConfig(37, 12, 64, 10, 14, new SpawnRule(27, new SpawnEntry(1, 43)));
        configs[37] = new LevelConfig(38, 12, 88, 10, 20, new SpawnRule(36, new SpawnEntry(1, 64)));
        configs[38] = new LevelConfig(39, 16, 64, 14, 14, new SpawnRule(36, new SpawnEntry(1, 62)));
        configs[39] = new LevelConfig(40, 20, 36, 18, 16, new SpawnRule(28, new SpawnEntry(1, 44)));
        configs[40] = new LevelConfig(41, 20, 44, 18, 20, new SpawnRule(34, new SpawnEntry(1, 56)));
        configs[41] = new LevelConfig(42, 20, 64, 18, 14, new SpawnRule(42, new SpawnEntry(1, 84)));
        configs[42] = new LevelConfig(43, 22, 48, 20, 22, new SpawnRule(38, new SpawnEntry(1, 72)));
        configs[43] = new LevelConfig(44, 24, 48, 22, 22, new SpawnRule(41, new SpawnEntry(1, 80)));
        configs[44] = new LevelConfig(45, 24, 64, 22, 14, new SpawnRule(46, new SpawnEntry(1, 108)));
        configs[45] = new LevelConfig(46, 26, 40, 24, 18, new SpawnRule(38, new SpawnEntry(1, 70)));
        configs[46] = new LevelConfig(47, 26, 48, 24, 22, new SpawnRule(42, new SpawnEntry(1, 90)));
        configs[47] = new LevelConfig(48, 26, 64, 24, 14, new SpawnRule(50, new SpawnEntry(1, 118)));
        levels = configs;
    }

    public final int level;
    public final int width;
    public final int height;
    public final int innerWidth;
    public final int innerHeight;
    /**
     * Kept by reference. weight is computed from it once, so later changes to its base or entries
     * do not update weight.
     */
    public final SpawnRule spawnRule;
    /**
     * The sum over the rule's entries of (size + base) * factor, fixed at construction.
     */
    public final int weight;

    public LevelConfig(final int level, final int width, final int height,
                       final int innerWidth, final int innerHeight,
                       final SpawnRule spawnRule) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.spawnRule = spawnRule;
        // Read once before the loop. A rule with no entries yields weight 0, whatever its base.
        int spawnTotal = spawnRule.base;
        int totalWeight = 0;
        // every entry adds its size plus the rule's shared base, once per factor
        for (SpawnEntry entry : (SpawnEntry[]) spawnRule.entries) {
            int count = entry.count;
            // Example: base 5 and one entry with size 3 and factor 2 give (3 + 5) * 2 = 16. A
            // second entry with size 1 and factor 1 raises the weight to 16 + (1 + 5) * 1 = 22.
            // The int sum wraps silently for very large values.
            totalWeight += (entry.size + spawnTotal) * entry.factor;
        }
        this.weight = totalWeight;
    }

    @Override
    public final String toString() {
        // Only the level number appears, so two configs with the same level print alike.
        return String.valueOf(this.level);
    }
}
