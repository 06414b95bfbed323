// Small working replacement for the support library's android.support.v4.content.FileProvider
// (not served on the registries here). getUriForFile maps a File to a content:// Uri under the
// provider's authority, using the paths named by the provider's "android.support.FILE_PROVIDER_PATHS"
// meta-data in the manifest: content://<authority>/<name of the root>/<path below the root>.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    public static Uri getUriForFile(Context context, String authority, File file) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser in = info == null ? null : info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS);
        if (in == null) {
            throw new IllegalArgumentException("No " + META_DATA_FILE_PROVIDER_PATHS + " for " + authority);
        }
        String rootName = null;
        String rootPath = null;
        String path;
        try {
            path = file.getCanonicalPath();
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                File base = type == XmlPullParser.START_TAG ? baseDir(context, in.getName()) : null;
                if (base == null) {
                    continue;
                }
                String sub = in.getAttributeValue(null, "path");
                String root = new File(base, sub == null ? "" : sub).getCanonicalPath();
                if ((path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/"))
                        && (rootPath == null || root.length() > rootPath.length())) {
                    rootName = in.getAttributeValue(null, "name");
                    rootPath = root;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to read the paths of " + authority, e);
        } finally {
            in.close();
        }
        if (rootPath == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String rest = path.substring(rootPath.length());
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(rootName) + '/' + Uri.encode(rest, "/")).build();
    }

    private static File baseDir(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }

    // Only getUriForFile is used here; the provider itself serves no rows.
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
