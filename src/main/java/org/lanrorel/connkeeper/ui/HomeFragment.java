/*
 * Builds the home screen. It inflates the layout into a HomeFragmentBinding, makes this fragment
 * the binding's lifecycle owner, and binds a HomeViewModel and a new ServiceModel. It then decides
 * whether to request a banner ad. An ad is requested only when the remote config flag ads_enabled
 * is on and the stored count appRunsCurrentVersion is strictly greater than ads_skip_runs;
 * otherwise the method only logs. The remote config and the preferences are read from static
 * holders, so both must be set before this view is created.
 */
package org.lanrorel.connkeeper.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.ping.databinding.ActivityBinding;
import app.ping.databinding.HomeFragmentBinding;
import app.model.ServiceModel;
import app.remoteconfig.AppRunTracker;
import app.remoteconfig.RemoteConfigHolder;
import app.servers.HomeViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.lanrorel.connkeeper.R;

import timber.log.Timber;

public final class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityBinding activityBinding = new HomeFragmentBinding(inflater.inflate(R.layout.fragment_home, container, false));
        // Makes this fragment the binding's lifecycle owner.
        LifecycleOwner owner = activityBinding.l;
        // Skipped when this fragment is already the owner, so the start listener is not registered
        // twice.
        if (owner != this) {
            // Removes the start listener from any previous owner's lifecycle before switching, so
            // an old lifecycle stops driving this binding.
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                ViewDataBinding.OnStartListener onStart = activityBinding.m;
                lifecycle.removeObserver(onStart);
            }
            activityBinding.l = this;
            if (activityBinding.m == null) {
                activityBinding.m = new ViewDataBinding.OnStartListener(activityBinding, null);
            }
            getLifecycle().addObserver(activityBinding.m);
            // Each non-null entry in e_4 is handed the new owner.
            for (ViewDataBinding.h_2 observer : activityBinding.e_4) {
                if (observer != null) {
                    observer.a.c(this);
                }
            }
        }
        // Obtains the view model from the fragment's store, creating it if absent.
        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        activityBinding.bindViewModel(viewModel);
        ServiceModel serviceModel = new ServiceModel();
        activityBinding.bindModel(serviceModel);
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig.a("ads_enabled")) {
            SharedPreferences sharedPreferences = AppRunTracker.preferences;
            // A count that was never stored reads as 0.
            int currentRuns = sharedPreferences.getInt("appRunsCurrentVersion", 0);
            // Reads "ads_skip_runs" from the active values, falling back to the defaults.
            f.c.d.q.n.l_2 getHandler = RemoteConfigHolder.remoteConfig.h;
            // The active value wins, then the default value. If neither exists, e() is called and
            // 0 is used, so any run count above 0 then allows ads.
            Long activeSkipRuns = f.c.d.q.n.l_2.c(getHandler.a, "ads_skip_runs");
            long skipRuns;
            if (activeSkipRuns != null) {
                skipRuns = activeSkipRuns;
            } else {
                Long defaultSkipRuns = f.c.d.q.n.l_2.c(getHandler.b, "ads_skip_runs");
                if (defaultSkipRuns != null) {
                    skipRuns = defaultSkipRuns;
                } else {
                    f.c.d.q.n.l_2.e("ads_skip_runs", "Long");
                    skipRuns = 0L;
                }
            }
            // The comparison is strict. With ads_skip_runs = 2, runs 0 to 2 are skipped and run 3
            // loads an ad.
            if (currentRuns > skipRuns) {
                Timber.d("Ads enabled");
                f.c.b.b.a.i_2 adView = activityBinding.adView;
                f.c.b.b.a.e_2.a requestBuilder = new f.c.b.b.a.e_2.a();
                requestBuilder.a.d.add("56559A7296A0068548DFDE64202A6D30");
                requestBuilder.a.d.add("C0A6E94DAD85FC09D80CA04FF6B0A331");
                // The ad request is built from the builder after two identifiers are added to its
                // list.
                adView.a(new f.c.b.b.a.e_2(requestBuilder, null));
            } else {
                // Repeats the same active-then-default lookup only to put the limit into the log
                // message.
                long skipRunsLimit = 0L;
                f.c.d.q.n.l_2 logHandler = RemoteConfigHolder.remoteConfig.h;
                Long activeLimit = f.c.d.q.n.l_2.c(logHandler.a, "ads_skip_runs");
                if (activeLimit != null) {
                    skipRunsLimit = activeLimit;
                } else {
                    Long defaultLimit = f.c.d.q.n.l_2.c(logHandler.b, "ads_skip_runs");
                    if (defaultLimit != null) {
                        skipRunsLimit = defaultLimit;
                    } else {
                        f.c.d.q.n.l_2.e("ads_skip_runs", "Long");
                    }
                }
                Timber.d("Ads enabled but skipped by ads_skip_runs. Current run %s of %s", currentRuns, skipRunsLimit);
            }
        } else {
            Timber.d("Ads disabled by RemoteConfig");
        }
        return activityBinding.f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
