// Stand-in for ARouter's IProvider (com.alibaba:arouter-api): the base interface of services found through the router.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
