/*
 * Buffers report events in memory keyed by action id and hands batches to ActionReporter for
 * upload. enqueue turns an EventRecord into a CommercialLog-backed ActionRecord and stores it,
 * then calls flush, which uploads a snapshot of all pending records at most once per strategy
 * interval. On a successful upload the callback removes the ids in that snapshot, so anything
 * enqueued meanwhile, or left after a failed upload, stays for the next flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.CommercialLog;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.obfuscation.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obfuscation.runtime.strings.codec.cipher.StringCipher;

public final class ActionQueue {

    /**
     * Keyed by the event id of the built CommercialLog, so a record whose id is already present
     * replaces the old one.
     */
    private static final Map<String, ActionRecord> pendingActions = new ConcurrentHashMap<>();

    private static long lastFlushTime;

    public static void removeSent(List<ActionRecord> actions) {
        removeAll(actions);
    }

    public static void flush() {
        // lastFlushTime starts at 0, so the first flush with pending records normally passes the
        // interval check; it is reset before the upload, so a failed upload still waits a full
        // interval before the batch is sent again.
        long elapsed = System.currentTimeMillis() - lastFlushTime;
        if (pendingActions.size() > 0 && elapsed > StrategyManager.getInstance().getIntervalTime()) {
            lastFlushTime = System.currentTimeMillis();
            final List<ActionRecord> actions = getActionList();
            new StringBuilder(StringCipher.decrypt2(new byte[]{}, 125)).append(actions.size());
            StrategyUtils.logInfo();
            ActionReporter.upload(actions, new ActionReporter.SuccessListener() {
                @Override
                public void onSuccess() {
                    StrategyUtils.logInfo();
                    removeSent(actions);
                }
            });
        }
    }

    @WorkerThread
    public static synchronized void enqueue(EventRecord event, boolean sendImmediately) {
        // The cap check is > 200, so a put still happens at 200 entries and the queue can hold
        // 201; later events are logged and dropped, but flush still runs.
        if (pendingActions.size() > 200) {
            StrategyUtils.writeLog(StringCipher.decrypt2(new byte[]{}, 64), StringCipher.decrypt2(new byte[]{}, 241));
        } else {
            ActionRecord item = buildItem(event, sendImmediately);
            pendingActions.put(item.actionId, item);
        }
        flush();
    }

    private static ActionRecord buildItem(EventRecord event, boolean priority) {
        CommercialLog.Builder builder = priority ? CommercialLog.Builder.newPriorityLog() : CommercialLog.Builder.newNormalLog();
        CommercialLog commercial = builder.setBusinessType(BusinessType.OTHER)
                .setSubBusinessType(SubBusinessType.OTHER)
                .setTag(StringDecoder.decode(new byte[]{}, 180))
                .setEventName(event.pageName)
                .setMessage(event.toJson())
                .build();
        String id = commercial.getEventId();
        String data = commercial.toString();
        return new ActionRecord(id, data, event);
    }

    private static synchronized List<ActionRecord> getActionList() {
        Map<String, ActionRecord> records = pendingActions;
        List<ActionRecord> result = new ArrayList<>(records.size());
        for (Map.Entry<String, ActionRecord> entry : records.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }

    private static synchronized void removeAll(List<ActionRecord> records) {
        if (records != null) {
            for (ActionRecord r : records) {
                pendingActions.remove(r.actionId);
            }
        }
    }
}
