/*
 * Wires the home screen's views to a HomeViewModel and a ServiceModel. The constructor finds each
 * view by id and passes it into its slot of the ActivityBinding constructor, with null where this
 * layout has no view. bindViewModel subscribes each label, the chart and the toggle to one
 * LiveData each, and bindModel attaches the click listener to the toggle.
 */
package app.ping.databinding;

import android.view.View;

import app.model.ServiceModel;
import app.servers.HomeViewModel;
import app.ui.toggle.ServiceToggleListener;

import org.lanrorel.connkeeper.R;

/**
 * Binding of fragment_home: shows the view model's live values once a lifecycle owner is set.
 */
public final class HomeFragmentBinding extends ActivityBinding implements ServiceToggleListener.ToggleHost {

    /**
     * The argument order must match ActivityBinding's parameter order. A shifted argument would
     * bind a view to the wrong field.
     */
    public HomeFragmentBinding(View root) {
        super(null, root, 0, root.findViewById(R.id.toggle_button), root.findViewById(R.id.ad_view),
                root.findViewById(R.id.history_chart), null, null, null, null, null,
                root.findViewById(R.id.label1), root.findViewById(R.id.status_label), null,
                root.findViewById(R.id.label2), root.findViewById(R.id.duration_label),
                root.findViewById(R.id.label3), root.findViewById(R.id.last_ping_label), null,
                root.findViewById(R.id.label4), root.findViewById(R.id.count_label), null, null,
                root.findViewById(R.id.label10), root.findViewById(R.id.average_label),
                root.findViewById(R.id.label20), root.findViewById(R.id.max_label),
                root.findViewById(R.id.label30), root.findViewById(R.id.min_label));
    }

    @Override
    public void bindViewModel(HomeViewModel viewModel) {
        mViewModel = viewModel;
        // The enum name is shown as is, for example STARTED.
        viewModel.vpnState.observe(l, state -> statusLabel.setText(state.name()));
        // The interval gets an " ms" suffix, so 100 is shown as "100 ms".
        viewModel.mainPreferences.observe(l, preferences -> durationLabel.setText(preferences.requestsInterval + " ms"));
        viewModel.lastPing.observe(l, lastPingLabel::setText);
        // One observer sets both the count and the chart, so both always reflect the same list.
        viewModel.requestResults.observe(l, results -> {
            countLabel.setText(String.valueOf(results.size()));
            historyChart.setChartData(results);
        });
        viewModel.averagePing.observe(l, averageLabel::setText);
        viewModel.maxPing.observe(l, maxLabel::setText);
        viewModel.minPing.observe(l, minLabel::setText);
        // isStarting sets the checked state, and canToggle on the next line decides whether the
        // toggle accepts clicks.
        viewModel.isStarting.observe(l, toggleButton::setChecked);
        viewModel.canToggle.observe(l, toggleButton::setEnabled);
    }

    @Override
    public void bindModel(ServiceModel model) {
        mModel = model;
        // The listener gets this binding as its host. The model is stored first, on the line
        // above.
        toggleButton.setOnClickListener(new ServiceToggleListener(this, 1));
    }
}
