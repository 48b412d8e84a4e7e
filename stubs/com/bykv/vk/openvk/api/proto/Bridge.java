// Stand-in for the Pangle/GroMore SDK (com.bykv.vk.openvk), which is not served.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    ValueSet values();

    Object call(int type, ValueSet valueSet, Class ret);
}
