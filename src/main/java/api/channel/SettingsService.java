/*
 * Suspend-style calls that bind an account from a key and value, with a Boolean result, and read
 * token or value strings by key.
 */
package api.channel;

import kotlin.coroutines.Continuation;

public interface SettingsService {
    Object bindAccount(String key, String value, Continuation<? super Boolean> continuation);

    Object getToken(String key, Continuation<? super String> continuation);

    Object getValue(String key, Continuation<? super String> continuation);
}
