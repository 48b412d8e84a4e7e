package event;

import com.ralterix.android.repository.network.api.model.DeviceBean;

/**
 * EventBus event: the user's list of paired cameras changed (a camera was added, pinned or
 * removed); the device is the one concerned, when there is one. The home tab and the device list
 * reload on it.
 */
public final class DeviceEvent {
    public final DeviceBean device;

    /**
     * The no-arg form leaves device null, so subscribers must handle null.
     */
    public DeviceEvent() {
        this(null);
    }

    public DeviceEvent(DeviceBean device) {
        this.device = device;
    }
}
