/*
 * Groups a play task and an open task into one reward condition, and the group's completion
 * follows only the open task. The mark methods complete a task and then resync the group's own
 * state through the inherited setCompleted or clearCompleted. parseJson and toJson nest each
 * task's JSON under its own key.
 */
package com.kwad.components.ad.reward.task.impl;

import androidx.annotation.Nullable;

import com.protect.strings.StringDecoder;
import com.kwad.components.ad.reward.task.CompletableCondition;
import com.kwad.components.ad.reward.task.Condition;
import com.kwad.components.ad.reward.task.RewardTaskGroup;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import guard.text.runtime.codec.cipher.StringCipher;

import org.json.JSONObject;

public final class RewardTaskGroupImpl extends RewardTaskGroup {

    private PlayTask playTask = new PlayTask();
    /**
     * Built with a duration from the host config, which is also formatted into the task's display
     * text.
     */
    private final OpenNsTask openNsTask = new OpenNsTask(HostList.getOpenNsDuration());

    private void updateCompletion() {
        // The play task is not checked here, so marking play alone leaves the group incomplete.
        if (openNsTask.isCompleted()) {
            setCompleted();
        } else {
            clearCompleted();
        }
    }

    // The group counts as completed once the open task is done.
    @Override
    public boolean isCompleted() {
        return openNsTask.isCompleted();
    }

    @Override
    public List<Condition> getTasks() {
        // Builds a new list on each call, in the order play then open.
        List<Condition> list = new ArrayList<>();
        list.add(playTask);
        list.add(openNsTask);
        return list;
    }

    @Override
    public int getIncompleteCount() {
        int count = 0;

        // Both tasks are counted, so a finished play task with an unfinished open task gives 1.
        for (Condition task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }

        return count;
    }

    public void markPlayCompleted() {
        Logger2.debug(StringCipher.decode(new byte[]{}, 181), StringCipher.decode(new byte[]{}, 184));
        playTask.setCompleted();
        // Resynced after each mark so that the group's stored state matches the open task.
        updateCompletion();
    }

    public boolean isPlayCompleted() {
        return playTask.isCompleted();
    }

    public void markOpenNsCompleted() {
        Logger2.debug(StringCipher.decode(new byte[]{}, 203), StringCipher.decode(new byte[]{}, 66));
        openNsTask.setCompleted();
        updateCompletion();
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null json throws on this call and is swallowed. A missing key hands null to the
            // task, whose own parse swallows it too. updateCompletion is not called here, but
            // isCompleted still reads the open task directly.
            JSONObject playJson = json.optJSONObject(StringCipher.decode(new byte[]{}, 36));
            playTask.parseJson(playJson);

            JSONObject openNsJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 195));
            openNsTask.parseJson(openNsJson);

        } catch (Throwable ignored) {

        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putModel(json, StringCipher.decode(new byte[]{}, 253), playTask);
        JsonUtils.putModel(json, StringCipher.decode(new byte[]{}, 155), openNsTask);
        return json;
    }

    public static final class PlayTask extends CompletableCondition {

        public PlayTask() {
            displayName = StringDecoder.decode(new byte[]{}, 178);
            displayDesc = StringCipher.decode(new byte[]{}, 236);
        }
    }

    public static final class OpenNsTask extends CompletableCondition {

        public OpenNsTask(int appLaunchDuration) {
            // The duration is turned into a string before formatting, so the format's placeholder
            // receives text.
            displayName = String.format(StringCipher.decode(new byte[]{}, 6), "" + appLaunchDuration);
            displayDesc = String.format(StringCipher.decode(new byte[]{}, 3), "" + appLaunchDuration);
        }
    }
}
