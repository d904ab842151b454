package ads.sdk.core.view;

/** What the user did on a self-drawn ad. */
public final class AdEvent {
    private AdEvent() {
    }

    public static final class Click {
        private Click() {
        }

        public enum Action {
            DETAILCLICK, POLICYCLICK, PERMISSIONCLICK
        }
    }
}
