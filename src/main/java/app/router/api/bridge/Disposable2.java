/*
 * ARouter provider exposing a single dispose operation.
 */
package app.router.api.bridge;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface Disposable2 extends IProvider {
    void dispose();
}
