package sdk.core.base.common.report.sender;

import android.content.Context;

import java.util.HashMap;

/** Sends one ad statistics event with its values. */
public interface ReportSender {
    void send(Context context, String event, HashMap<String, String> values);
}
