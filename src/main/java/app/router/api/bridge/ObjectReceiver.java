/*
 * ARouter provider that accepts an arbitrary Object payload.
 */
package app.router.api.bridge;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ObjectReceiver extends IProvider {
    void receive(Object payload);
}
