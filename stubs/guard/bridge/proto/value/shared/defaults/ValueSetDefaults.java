package guard.bridge.proto.value.shared.defaults;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Stand-in for the Pangle SDK's empty ValueSet (which can't be had): every key reads as unset. */
public final class ValueSetDefaults {
    private ValueSetDefaults() {
    }

    public static final ValueSet defaultValueSet = new ValueSet() {
        public <T> T objectValue(int key, Class<T> type) { return null; }
        public int intValue(int key) { return 0; }
        public long longValue(int key) { return 0; }
        public float floatValue(int key) { return 0; }
        public boolean booleanValue(int key) { return false; }
    };
}
