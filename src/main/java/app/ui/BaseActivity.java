/*
 * Base activity that calls four subclass hooks in a fixed order after super.onCreate: view setup,
 * data from the saved state, listeners, then the presenter. It also caches findViewById results by
 * id.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

public abstract class BaseActivity  extends AppCompatActivity implements IBase
{
    /**
     * Created lazily on the first lookup; keys are boxed view ids.
     */
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(savedInstanceState);
        initListener();
        initPresenter();
    }

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initListener();
    public abstract void initData(Bundle savedInstanceState);

    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null result is stored too, but because this check repeats, a missing id still triggers
        // findViewById on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Emptying the cache makes later lookups query the current view hierarchy again.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


}
