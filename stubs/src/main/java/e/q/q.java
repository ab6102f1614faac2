// Stand-in for the shrunk androidx MutableLiveData: i sets the value, j posts it.
package e.q;

import androidx.lifecycle.MutableLiveData;

public class q<T> extends MutableLiveData<T> {
    public void i(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }
}
