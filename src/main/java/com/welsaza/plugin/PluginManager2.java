package com.welsaza.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.text.decode.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.sdk.core.common.base.SingletonBase;
import app.messaging.AdHost;
import app.sdk.bridge.ModuleBase;
import app.settings2.ConfigManager;
import app.util.AssetLoader;
import app.util.Logger2;

import org.json.JSONObject;

public final class PluginManager2 extends SingletonBase {

    public interface LifeCycleListener {

        public void onApplicationCreate(Application application);

        public void onActivityCreate(Activity activity);

        public void onActivityPause(Activity activity);

        public void onApplicationAttachBaseContext(Application application);

        public void onActivityResume(Activity activity);

    }

    public interface PayResultListener {

        public void onPayResult2(int code, long value);
    }

    private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<LifeCycleListener>();

    private final ArrayList<String> extensionNames = new ArrayList<String>();
    private boolean initialized = false;
    private boolean reInitialized = false;

    private PayResultListener payResultListener = null;
    private HashMap<String, ModuleBase> extensions = new HashMap<String, ModuleBase>();

    // 初始化普通单例模式
    public static PluginManager2 getInstance() {
        return (PluginManager2) SingletonBase.getInstance(PluginManager2.class);
    }

    public void loadExtensions(Context context) {
        extensionNames.clear();

        List<String> entries = null;
        try {
            // 获取所有插件的name
            entries = AssetLoader.loadEntries(context,
                    ConfigManager.getConfig()
                            .readKey(app.crypt.StringDecoder.decrypt2(new byte[] {
                                    
                            }, 179)));
            String message = StringDecoder.decrypt(new byte[] {
                    
            }, 141) + entries.size();

            Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[] {
                    
            }, 41), message);

            for (int i = 0; i < entries.size(); i++)
            {
                String plugin = entries.get(i);
                if (TextUtils.isEmpty(plugin))
                    continue;

                JSONObject json;

                json = new JSONObject(plugin);
                if (json.has(app.crypt.StringDecoder.decrypt2(new byte[] {
                        
                }, 153))) {
                    extensionNames.add(json.getString(StringDecoder.decrypt(new byte[] {
                            
                    }, 208)));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        String message2 = StringDecoder.decrypt(new byte[] {
                
        }, 71)
                + extensionNames.size();
        Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 23), message2);

    }

    public void activityOnCreate(Activity activity) {
        // 告知生命周期的观察者：界面被创建了
        for (LifeCycleListener l : lifeCycleListeners)
        {
            if (l != null)
            {
                l.onActivityCreate(activity);
            }
        }
    }

    public void activityOnPause(Activity activity) {
        // 告知生命周期的观察者：界面被暂停了
        for (LifeCycleListener l : lifeCycleListeners)
        {
            if (l != null)
            {
                l.onActivityPause(activity);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        // 告知生命周期的观察者：界面被继续了
        for (LifeCycleListener l : lifeCycleListeners)
        {
            if (l != null)
            {
                l.onActivityResume(activity);
            }
        }
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    public void applicationAttachBaseContext(Application application) {

        String message = StringDecoder.decrypt(new byte[] {
                
        }, 158);
        Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 164), message);

        loadExtensions(application);

        reInit();

        // 告知生命周期的观察者：Application的attachBaseContext被执行了
        for (LifeCycleListener l : lifeCycleListeners)
        {
            if (l != null)
            {
                l.onApplicationAttachBaseContext(application);
            }
        }
    }

    public void applicationOnCreate(Application application) {

        String message = StringDecoder.decrypt(new byte[] {
                
        }, 24);
        Logger2.debugTraced(app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 21), message);

        // 告知生命周期的观察者：Application的onCreate被执行了
        for (LifeCycleListener l : lifeCycleListeners)
        {
            if (l != null)
            {
                l.onApplicationCreate(application);
            }
        }
    }

    public void init() {

        String message = StringDecoder.decrypt(new byte[] {
                
        }, 241) + extensionNames.toString();
        Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 70), message);

        if (initialized)
        {
            return;
        }
        initialized = true;

        Iterator<String> extensionIterator = extensionNames.iterator();
        while (extensionIterator.hasNext())
        {
            String name = extensionIterator.next();
            initExts(name);
        }
    }

    public void initExts(String name) {

        String message = StringDecoder.decrypt(new byte[] {
                
        }, 35) + name;
        Logger2.debug(StringDecoder.decrypt(new byte[] {
                
        }, 174), message);

        ClassLoader cl = PluginManager2.class.getClassLoader();
        try {

            if (!extensions.containsKey(name))
            {
                Class<?> clazz = cl.loadClass(name);
                Object instance = clazz.newInstance();
                if (instance == null)
                {
                    return;
                }

                if (instance instanceof ModuleBase)
                {
                    String message2 = app.crypt.StringDecoder.decrypt2(new byte[] {
                            
                    }, 252);
                    Logger2.debugMessage(message2, app.crypt.StringDecoder.decrypt2(new byte[] {
                            
                    }, 44));

                    ModuleBase extension = (ModuleBase) instance;
                    extension.ready = true;
                    extension.initialize(AdHost.getInstance().getApplication());
                    extensions.put(name, extension);
                } else {

                    String methodName = StringDecoder.decrypt(new byte[] {
                            
                    }, 211);
                    Method method = clazz.getDeclaredMethod(methodName,
                            android.content.Context.class);
                    if (method != null)
                    {
                        method.invoke(instance, AdHost.getInstance().getContext());
                    }
                }
            } else {

                String message2 = StringDecoder.decrypt(new byte[] {
                        
                }, 241);
                Logger2.debugMessage(message2, StringDecoder.decrypt(new byte[] {
                        
                }, 239) + name);
                ModuleBase extension = extensions.get(name);
                if (extension != null && !extension.ready)
                {
                    String message3 = StringDecoder.decrypt(new byte[] {
                            
                    }, 41);
                    Logger2.debugMessage(message3, StringDecoder.decrypt(new byte[] {
                            
                    }, 204));
                    extension.initialize(AdHost.getInstance().getApplication());
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void onPayResult(int code, long value) {
        if (payResultListener != null)
        {
            payResultListener.onPayResult2(code, value);
        }
    }

    public void reInit() {

        if (reInitialized)
        {
            return;
        }
        reInitialized = true;

        Iterator<String> extensionIterator = extensionNames.iterator();
        while (extensionIterator.hasNext())
        {
            String name = extensionIterator.next();
            ClassLoader cl = PluginManager2.class.getClassLoader();
            try {

                if (!extensions.containsKey(name))
                {
                    Class<?> clazz = cl.loadClass(name);
                    Object module = clazz.newInstance();
                    if (module == null)
                        continue;

                    if (module instanceof ModuleBase)
                    {
                        String message2 = StringDecoder.decrypt(new byte[] {
                                
                        }, 35);
                        Logger2.debugMessage(message2, app.crypt.StringDecoder.decrypt2(new byte[] {
                                
                        }, 254));

                        ModuleBase extension = (ModuleBase) module;
                        extension.attached = true;
                        extension.attachContext(AdHost.getInstance().getApplication());
                        extensions.put(name, extension);
                    } else {
                        String methodName = app.crypt.StringDecoder.decrypt2(new byte[] {
                                
                        }, 36);
                        Method method = clazz.getDeclaredMethod(methodName,
                                android.content.Context.class);
                        if (method != null)
                        {
                            method.invoke(module, AdHost.getInstance().getContext());
                        }
                    }
                } else {
                    String message2 = StringDecoder.decrypt(new byte[] {
                            
                    }, 137);
                    Logger2.debugMessage(message2, StringDecoder.decrypt(new byte[] {
                            
                    }, 118) + name);
                    ModuleBase extension = extensions.get(name);
                    if (extension != null && !extension.attached)
                    {
                        String message3 = app.crypt.StringDecoder.decrypt2(new byte[] {
                                
                        }, 219);
                        Logger2.debugMessage(message3, StringDecoder.decrypt(new byte[] {
                                
                        }, 23));
                        extension.attachContext(AdHost.getInstance().getApplication());
                    }
                    // an already loaded extension goes on to the next one in the list
                    continue;

                }
            } catch (Exception e)
            {
                // failures are skipped silently here
            }
        }

    }

    public void setOnPayResult(PayResultListener listener) {
        this.payResultListener = listener;
    }
}
