/*
 * Adapts a view click into a call on ItemClickListener that carries the position fixed at
 * construction, so each handler reports the position it was built with.
 */
package app.throttle.click;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ItemClickListener listener;
    public final int position;

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public ClickHandler(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }
}
