/*
 * Exposes the views of one screen's layout as fields, so code can reach them without view lookups,
 * and carries the two variables the layout binds. The constructor receives every view of the
 * layout, passes the binding component, root view and local field count up to ViewDataBinding, and
 * stores only the toggle, the ad banner, the history chart and seven value labels. The cards,
 * guidelines and caption labels are accepted as parameters but not kept. Concrete subclasses
 * supply the two abstract bind methods that take the view model and the model.
 */
package app.ping.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.model.ServiceModel;
import app.servers.HomeViewModel;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

import org.lanrorel.connkeeper.ui.HistoryChart;

public abstract class ActivityBinding extends ViewDataBinding {

    public final ToggleButton toggleButton;
    public final AdView adView;
    public final HistoryChart historyChart;
    /**
     * Each of these seven value labels pairs with a caption label in the constructor, and that
     * caption label is not stored.
     */
    public final TextView statusLabel;
    public final TextView durationLabel;
    public final TextView lastPingLabel;
    public final TextView countLabel;
    public final TextView averageLabel;
    public final TextView maxLabel;
    public final TextView minLabel;

    /**
     * Public and unassigned here, so it stays null until something writes it.
     */
    public HomeViewModel mViewModel;

    /**
     * Null until assigned; nothing in this class sets it.
     */
    public ServiceModel mModel;

    /**
     * Many parameters share a type, so callers must pass views in exactly this order; a swapped
     * pair still compiles and binds the wrong view. statusCard, the cardView and guideline
     * parameters and the labelN captions only fill positions.
     */
    public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , ToggleButton toggleButton
                                     , AdView adView
                                     , HistoryChart historyChart
                                     , MaterialCardView statusCard
                                     , MaterialCardView cardView2
                                     , Guideline guidelineVert
                                     , Guideline guidelineVert2
                                     , Guideline guideline
                                     , TextView label1
                                     , TextView statusLabel
                                     , MaterialCardView cardView4
                                     , TextView label2
                                     , TextView durationLabel
                                     , TextView label3
                                     , TextView lastPingLabel
                                     , MaterialCardView cardView7
                                     , TextView label4
                                     , TextView countLabel
                                     , Guideline guideline10
                                     , Guideline guideline11
                                     , TextView label10
                                     , TextView averageLabel
                                     , TextView label20
                                     , TextView maxLabel
                                     , TextView label30
                                     , TextView minLabel
                                     ) {
        // The base class gets only the component, root and field count; the views are stored by
        // the assignments that follow.
        super(_bindingComponent, _root, _localFieldCount
                );
        this.toggleButton = toggleButton;
        this.adView = adView;
        this.historyChart = historyChart;
        this.statusLabel = statusLabel;
        this.durationLabel = durationLabel;
        this.lastPingLabel = lastPingLabel;
        this.countLabel = countLabel;
        this.averageLabel = averageLabel;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
    }

    /**
     * Subclasses implement these; they are the only declared entry points for handing the view
     * model and the model to the binding.
     */
    public abstract void bindViewModel(HomeViewModel viewModel);
    public abstract void bindModel(ServiceModel model);

}
