// Stand-in for the shrunk licensesdialog Notices: the real de.psdev.licensesdialog.model.Notices.
package h.a.a.j;

import de.psdev.licensesdialog.model.Notices;

public class b extends Notices {
}
