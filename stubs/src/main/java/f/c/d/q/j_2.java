// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue interface (not served).
package f.c.d.q;

public interface j_2 {
    /** The value as a string. */
    String a();
}
