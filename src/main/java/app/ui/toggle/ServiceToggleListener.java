/*
 * Click handler that starts or stops MainService according to the current state in
 * ServerStore.stateRelay. onClick casts the host to HomeFragmentBinding, so any other host type
 * throws a ClassCastException. With no bound model or no current state, a click does nothing.
 * Before sending the start or stop intent it publishes STARTING or STOPPING. It skips the send
 * when the relay already holds the matching in-progress or finished state.
 */
package app.ui.toggle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.model.ServiceModel;
import app.ping.databinding.HomeFragmentBinding;
import app.servers.VpnState;
import app.servers2.ServerStore;

import org.lanrorel.connkeeper.MainService;

public final class ServiceToggleListener implements View.OnClickListener {
  public interface ToggleHost {
  }

  public final ToggleHost host;

  /**
   * sourceId is accepted but not stored.
   */
  public ServiceToggleListener(ToggleHost host, int sourceId) {
    this.host = host;
  }

  @Override public void onClick(View view) {
    HomeFragmentBinding binding = (HomeFragmentBinding) host;
    ServiceModel model = binding.mModel;
    if (model != null) {
      Context context = binding.f.getContext();
      int sdk = Build.VERSION.SDK_INT;
      f.d.b.b<VpnState> serviceState = ServerStore.stateRelay;
      VpnState current = serviceState.i();
      // No state published yet means the click is ignored.
      if (current != null) {
        // Ordinal 1 stops the service, ordinal 3 starts it
        int ordinal = current.ordinal();
        if (ordinal != 1) {
          if (ordinal == 3) {
            if (serviceState.i() != VpnState.STARTING && serviceState.i() != VpnState.STARTED) {
              serviceState.a(VpnState.STARTING);
              Intent intent = new Intent(context, MainService.class);
              intent.setAction("org.lanrorel.connkeeper.ACTION_START");
              // From Android O (API 26), a service started this way must call startForeground soon
              // after it starts.
              if (sdk >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
              } else {
                context.startService(intent);
              }
            }
          }
        } else {
          if (serviceState.i() != VpnState.STOPPING && serviceState.i() != VpnState.STOPPED) {
            serviceState.a(VpnState.STOPPING);
            Intent intent = new Intent(context, MainService.class);
            intent.setAction("org.lanrorel.connkeeper.ACTION_STOP");
            // The stop request is sent the same way as the start request, as a command to the same
            // service.
            if (sdk >= Build.VERSION_CODES.O) {
              context.startForegroundService(intent);
            } else {
              context.startService(intent);
            }
          }
        }
      }
    }
  }
}
