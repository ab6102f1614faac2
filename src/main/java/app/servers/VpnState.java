/*
 * Four VPN states. HomeViewModel allows toggling only in STOPPED or STARTED.
 */
package app.servers;

public enum VpnState {
    STARTING,
    STARTED,
    STOPPING,
    STOPPED
}
