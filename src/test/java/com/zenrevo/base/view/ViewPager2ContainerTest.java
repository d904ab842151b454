/*
 * Exercises ViewPager2Container's touch interception. A pager with three empty pages sits inside a
 * parent FrameLayout that records every requestDisallowInterceptTouchEvent call. A drag to the
 * right on the first page and a drag to the left are fed through onInterceptTouchEvent. The
 * recorded list then shows when the container kept the gesture for the pager and when it left it
 * to the parent.
 */
package com.zenrevo.base.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPager2ContainerTest {
    @Test
    public void aSwipeOffTheFirstPageGoesToTheParentAndOneIntoThePagerStaysWithIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> disallowed = new ArrayList<>();
        // Overridden to record each request instead of acting on it, so the sequence of true and
        // false values is what the test can compare.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) { disallowed.add(disallow); }
        };
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int type) { return new RecyclerView.ViewHolder(new View(activity)) { }; }
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        ViewPager2Container container = new ViewPager2Container(activity);
        container.addView(pager);
        // The framework calls onFinishInflate only after inflating from XML, so it is invoked by
        // hand for a container built in code.
        container.onFinishInflate();
        parent.addView(container);

        // From x 100 to 160 is a 60 px drag to the right, toward a previous page the first page
        // does not have; from 100 to 40 is a drag to the left, toward page 1.
        swipe(container, 100, 160);
        swipe(container, 100, 40);
        // The six entries line up with one call per event across both swipes: the rightward swipe
        // records false for down, move and up, while the leftward one records false on down, true
        // on the move and false again on up.
        assertEquals(List.of(false, false, false, false, true, false), disallowed);
    }

    /**
     * Sends a down, then a move 10 ms later with y shifted by only 2 px, then an up at the move's
     * position, so each drag is almost purely horizontal.
     */
    private static void swipe(ViewPager2Container container, float fromX, float toX) {
        container.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        container.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 52, 0));
        container.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 52, 0));
    }
}
