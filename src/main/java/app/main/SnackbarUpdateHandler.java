package app.main;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import f.c.b.d.a.a.a;

import org.lanrorel.connkeeper.MainActivity;
import org.lanrorel.connkeeper.R;

/**
 * Shows an update snackbar only when the response passes both checks on o() and j(...); any other
 * response is ignored without effect.
 */
public final class SnackbarUpdateHandler<ResultT> implements f.c.b.d.a.h.b {

	public final MainActivity activity;
	public final f.c.b.d.a.a.b updateManager;

	public SnackbarUpdateHandler(MainActivity activity, f.c.b.d.a.a.b updateManager) {
		this.activity = activity;
		this.updateManager = updateManager;
	}

	@Override
	public void a(final Object result) {
		var response = (a) result;
		if(response.o() == 2 && response.j(f.c.b.d.a.a.c_2.c(1)) != null) {
			View view = (DrawerLayout) activity.findCachedViewById(R.id.drawer_layout);
			int[] attrs = Snackbar.l;
			CharSequence message = view.getResources().getText(R.string.update_message);
			// Walk up the view tree to find a parent that can host the snackbar
			ViewGroup parentGroup = null;
			do {
				if(view instanceof CoordinatorLayout) {
					parentGroup = (ViewGroup) view;
					break;
				}
				if(view instanceof FrameLayout) {
					parentGroup = (ViewGroup) view;
					if(view.getId() == android.R.id.content) {
						break;
					}
				}
				ViewParent parent = view.getParent();
				view = parent instanceof View ? (View) parent : null;
			} while(view != null);
			// Reached when the tree from the drawer holds neither layout type.
			if(parentGroup == null) {
				throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
			}
			var inflater = LayoutInflater.from(parentGroup.getContext());
			TypedArray array = parentGroup.getContext().obtainStyledAttributes(Snackbar.l);
			// A value of -1 means the attribute is not set in the theme, which selects the design
			// layout instead of the mtrl one.
			int resourceId = array.getResourceId(0, -1);
			// The value is read before recycling because the array must not be used afterwards.
			array.recycle();
			var layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
					? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
			var snackbar = new Snackbar(parentGroup, layout, layout);
			((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
			// The snackbar stays for 10000 ms, i.e. 10 seconds.
			snackbar.e_4 = 10000;
			var listener = new SnackbarActionListener(this, response);
			var text = snackbar.b_3.getText(R.string.update_button);
			TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
			// An empty button text hides the action and drops its listener, so no click can reach
			// the update call.
			if(!TextUtils.isEmpty(text)) {
				snackbar.k = true;
				actionView.setVisibility(0);
				actionView.setText(text);
				actionView.setOnClickListener(new f.c.b.c.p.h_2(snackbar, listener));
			} else {
				actionView.setVisibility(View.GONE);
				actionView.setOnClickListener(null);
				snackbar.k = false;
			}
			var manager = f.c.b.c.p.i_2.b();
			int duration = snackbar.h();
			f.c.b.c.p.i_2.b callback = snackbar.g;
			// Every read and write of the manager's current and next records happens under
			// manager.a, so concurrent show calls cannot interleave.
			synchronized(manager.a) {
				if(manager.c(callback)) {
					f.c.b.c.p.i_2.c_2 current = manager.c;
					// The existing record takes the new duration before its pending messages are
					// removed and it is scheduled again.
					current.b = duration;
					manager.b.removeCallbacksAndMessages(current);
					manager.g(manager.c);
				} else {
					if(manager.d(callback)) {
						manager.d.b = duration;
					} else {
						manager.d = new f.c.b.c.p.i_2.c_2(duration, callback);
					}
					f.c.b.c.p.i_2.c_2 current = manager.c;
					// The next record replaces the current one when there is no current record or
					// a(current, 4) returns false.
					if(current == null || !manager.a(current, 4)) {
						manager.c = null;
						manager.h();
					}
				}
			}
		}
	}
}
