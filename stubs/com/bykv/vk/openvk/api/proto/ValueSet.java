// Stand-in for the Pangle/GroMore SDK (com.bykv.vk.openvk), which is not served.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
