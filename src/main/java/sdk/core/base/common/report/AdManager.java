package sdk.core.base.common.report;

import sdk.core.base.common.report.sender.ReportSender;

/** Where ad statistics go: the sender the app's analytics set-up installs (none until then). */
public final class AdManager {
    public static ReportSender reportSender;

    private AdManager() {
    }
}
