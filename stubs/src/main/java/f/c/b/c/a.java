// Stand-in for a shrunk licensesdialog notices.xml reader: builds real Notice objects, licences
// resolved by name through de.psdev.licensesdialog.LicenseResolver.
package f.c.b.c;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import de.psdev.licensesdialog.LicenseResolver;
import de.psdev.licensesdialog.model.Notice;

public final class a {
    private a() {
    }

    /** Reads the notices; the parser must be on the root notices start tag. */
    public static h.a.a.j.b r(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, "notices");
        h.a.a.j.b notices = new h.a.a.j.b();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("notice".equals(parser.getName())) {
                notices.addNotice(readNotice(parser));
            } else {
                skip(parser);
            }
        }
        return notices;
    }

    private static Notice readNotice(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, "notice");
        Notice notice = new Notice();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "name":
                    notice.setName(readText(parser));
                    break;
                case "url":
                    notice.setUrl(readText(parser));
                    break;
                case "copyright":
                    notice.setCopyright(readText(parser));
                    break;
                case "license":
                    notice.setLicense(LicenseResolver.read(readText(parser)));
                    break;
                default:
                    skip(parser);
                    break;
            }
        }
        return notice;
    }

    /** The text of the current element; leaves the parser on its end tag. */
    private static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        String text = "";
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText();
            parser.nextTag();
        }
        return text;
    }

    /** Skips the current element with everything inside it. */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    break;
            }
        }
    }
}
