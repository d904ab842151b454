// Stand-in for RxPermissions (not on Maven Central) under the renamed package a bundled SDK gives it: asks through a
// headless fragment and emits one result per permission (granted, or whether the system would show a rationale).
package oO00ooO.o0OoOoo.ooooOooo;

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ooOo0OoO {
    private static final String TAG = ooOo0OoO.class.getName();
    private final Fragment fragment;

    public ooOo0OoO(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Permission> OO000O(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            RequestFragment requester = null;
            for (String name : permissions) {
                // Permissions revoked by policy are still asked for in this stub, whereas
                // RxPermissions reports them as denied without asking.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new Permission(name, true, false)));
                    continue;
                }
                if (requester == null) requester = requester();
                PublishSubject<Permission> subject = PublishSubject.create();
                // A pending request's subject is replaced in this stub, so the earlier subscriber
                // never gets a result; RxPermissions reuses the pending subject and does not ask
                // again.
                requester.subjects.put(name, subject);
                results.add(subject);
                asked.add(name);
            }
            if (requester != null) requester.requestPermissions(asked.toArray(new String[0]), 42);
            return Observable.concat(results);
        });
    }

    private RequestFragment requester() {
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment found = (RequestFragment) manager.findFragmentByTag(TAG);
        if (found != null) return found;
        RequestFragment created = new RequestFragment();
        manager.beginTransaction().add(created, TAG).commitNow();
        return created;
    }

    public static class Permission {
        public final String name;
        public final boolean ooOo0OoO;
        public final boolean oOooooo;

        public Permission(String name, boolean granted, boolean shouldShowRationale) {
            this.name = name;
            this.ooOo0OoO = granted;
            this.oOooooo = shouldShowRationale;
        }
    }

    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] names, @NonNull int[] grants) {
            for (int i = 0; i < names.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(names[i]);
                if (subject == null) continue;
                subject.onNext(new Permission(names[i], grants[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(names[i])));
                subject.onComplete();
            }
        }
    }
}
