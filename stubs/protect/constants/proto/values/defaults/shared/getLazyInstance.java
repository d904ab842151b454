package protect.constants.proto.values.defaults.shared;

import com.bykv.vk.openvk.api.proto.ValueSet;
import guard.bridge.proto.value.shared.defaults.ValueSetDefaults;

/** Stand-in for the Pangle SDK's empty ValueSet holder (which can't be had). */
public final class getLazyInstance {
    private getLazyInstance() {
    }

    public static final ValueSet label = ValueSetDefaults.defaultValueSet;
}
