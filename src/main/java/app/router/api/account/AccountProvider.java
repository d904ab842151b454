/*
 * Account contract registered as an ARouter IProvider, so callers can look it up through the
 * router; it covers login state, identity, token, observable status, unread count, favorites and
 * history.
 */
package app.router.api.account;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.lifecycle.startup.BaseStartupTask;

public interface AccountProvider extends IProvider {
    boolean isLoggedIn();
    String getDisplayName();
    String getUserId();
    void setAccountName(String accountName);
    void refresh();
    LiveData<Integer> getStatusLive();
    String getToken();
    int getUnreadCount();
    void logout();
    void stop();
    void bindConfig(BaseStartupTask task);
    List<String> getFavorites();
    List<String> getHistory();
}
