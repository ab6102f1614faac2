// Stand-in for the shrunk licensesdialog LicensesDialog: holds what the dialog shows; f_2.a builds
// the HTML with de.psdev.licensesdialog.NoticesHtmlBuilder.
package h.a.a;

import android.content.Context;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public final class f_2 {
    public final Context a;
    public final String b;
    public final String c;
    public final String d;

    /** The theme id, divider colour and last argument are accepted but not used. */
    public f_2(Context context, String html, String title, String closeText, int themeResourceId,
            int dividerColor, Object unused) {
        this.a = context;
        this.b = title;
        this.c = html;
        this.d = closeText;
    }

    public static final class a {
        private a() {
        }

        /** The notices as HTML; includeOwn adds licensesdialog's own notice. */
        public static String a(Context context, h.a.a.j.b notices, boolean showFullText, boolean includeOwn,
                String style) {
            Notices shown = new Notices();
            for (Notice notice : notices.getNotices()) {
                shown.addNotice(notice);
            }
            if (includeOwn) {
                shown.addNotice(LicensesDialog.LICENSES_DIALOG_NOTICE);
            }
            return NoticesHtmlBuilder.create(context)
                    .setNotices(shown)
                    .setShowFullLicenseText(showFullText)
                    .setStyle(style)
                    .build();
        }
    }
}
