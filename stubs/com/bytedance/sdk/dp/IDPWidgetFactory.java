// Stand-in for the Pangle/ByteDance content (DP) SDK (com.bytedance.sdk.dp, not on Maven Central): its widget factory; each widget's fragment is
// a grey box with the word "News", and a tap on it reports an item click to the params' listener.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class IDPWidgetFactory {
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return () -> new NewsFragment(params);
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return () -> new NewsFragment(params);
    }

    public static class NewsFragment extends Fragment {
        private final DPWidgetNewsParams params;

        public NewsFragment() {
            this(null);
        }

        NewsFragment(DPWidgetNewsParams params) {
            this.params = params;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView box = new TextView(inflater.getContext());
            box.setText("News");
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            box.setTextColor(Color.DKGRAY);
            box.setOnClickListener(v -> {
                if (params != null && params.listener != null) params.listener.onDPNewsItemClick(new HashMap<>());
            });
            return box;
        }
    }
}
