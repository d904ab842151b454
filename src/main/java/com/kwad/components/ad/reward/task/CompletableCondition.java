/*
 * An observable condition whose completion flag is read from and written to JSON, and whose set
 * and clear methods notify observers only when the flag actually changes.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import guard.text.runtime.codec.cipher.StringCipher;

import org.json.JSONObject;

public abstract class CompletableCondition extends Observable implements Condition, JsonModel {
    public String displayName;
    public String displayDesc;
    private boolean completed = false;

    @Override
    public boolean isCompleted() {
        return getCompleted();
    }

    private boolean getCompleted() {
        return completed;
    }

    // Observers receive the new completion state.
    private void notifyCompletionChanged() {
        // setChanged must come first, or Observable.notifyObservers skips every observer; the new
        // boolean is passed as the argument.
        setChanged();
        notifyObservers(completed);
    }

    @Override
    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final String getDisplayDesc() {
        return displayDesc;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null json throws here and the error is swallowed, leaving the flag unchanged; a
            // missing key yields false. Parsing writes the field directly, so observers are not
            // notified.
            completed = json.optBoolean(StringDecoder.decode(new byte[]{}, 38));
        } catch (Throwable ignored) {

        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 139), getCompleted());
        return json;
    }

    public final void setCompleted() {
        // Guarded so that repeated calls notify only once, for example two calls in a row produce
        // a single notification.
        if (!getCompleted()) {
            completed = true;
            notifyCompletionChanged();
        }
    }

    public final void clearCompleted() {
        if (getCompleted()) {
            completed = false;
            notifyCompletionChanged();
        }
    }
}
