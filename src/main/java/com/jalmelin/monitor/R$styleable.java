/*
 * Holds two fixed int arrays of resource ids: groupAttrIds with six entries and ringAttrIds with
 * ten, both public and static so any class can read them.
 */
package com.jalmelin.monitor;

public final class R$styleable {
    public static final int[] groupAttrIds = {2130903141, 2130903524, 2130903525, 2130903728, 2130904161, 2130904976};
    public static final int[] ringAttrIds = {2130905208, 2130905209, 2130905210, 2130905211, 2130905212, 2130905213, 2130905214,
            2130905215, 2130905216, 2130905217};
}
