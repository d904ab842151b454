/*
 * ARouter provider for app settings: it reads dark mode, sets notifications, autoplay and volume
 * level, and supplies three Class objects and a ServiceHandle.
 */
package app.router.api.settings;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.core.router.api.ServiceHandle;

public interface SettingsProvider extends IProvider {
    boolean isDarkMode();
    void setNotificationsEnabled(boolean enabled);
    void setAutoPlay(boolean enabled);
    void setVolumeLevel(int level);
    Class<?> getSettingsClass();
    Class<?> getHomeClass();
    Class<?> getLauncherClass();
    ServiceHandle getServiceApi();
}
