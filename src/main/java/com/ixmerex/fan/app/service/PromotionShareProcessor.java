/*
 * Shares a promotion through a chooser built from every app that accepts plain-text sends, except
 * the Facebook app. The link (or URL), the social description (or merchant name) and the on-screen
 * image are collected first. Each app gets its own explicit intent. The image is written as a PNG
 * to external storage and handed out through a FileProvider URI with read permission. After the
 * chooser starts, a share event is logged remotely.
 */
package com.ixmerex.fan.app.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class PromotionShareProcessor {

    /**
     * Returns false for any item other than share so the caller can handle it; share is consumed.
     */
    public static boolean onMenuItemClick(MenuItem menuItem, BaseActivity context, Promotion promotion) {
        if (menuItem.getItemId() != R.id.menu_share) {
            return false;
        }
        shareOther(context, promotion);
        return true;
    }

    private static void shareOther(BaseActivity context, Promotion promo) {

        Intent share = new Intent(Intent.ACTION_SEND);

        List<Intent> targetShareIntents = Lists.newArrayList();
        List<String> excludeList = Lists.newArrayList();
        String link = getLink(promo);
        String description = getDescription(promo);
        ImageView imageView = context.findViewById(R.id.image);
        // Image lookup runs before the chooser is built; a null URI just means text-only shares.
        Uri uri = getImageUri(imageView, context);

        share.setType("text/plain");

        List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resInfo : resInfos) {
            String packageName = resInfo.activityInfo.packageName;
            String className = resInfo.activityInfo.name;

            if (packageName.equals("com.facebook.katana")) {
                continue;
            }

            // Apps exposing several send activities get only the first one listed.
            if (!excludeList.contains(packageName)) {
                excludeList.add(packageName);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.setPackage(packageName);
                intent.setClassName(packageName, className);
                intent.putExtra(Intent.EXTRA_TITLE, ModelUtil.valueOf(promo.getName()));
                intent.putExtra(Intent.EXTRA_SUBJECT, ModelUtil.valueOf(promo.getName()));

                // The separator is omitted when there is no link, so the text is just the
                // description.
                String newLine = TextUtils.isEmpty(link) ? "" : "\n";
                intent.putExtra(Intent.EXTRA_TEXT, link + newLine + description);

                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                targetShareIntents.add(intent);
            }
        }

        if (targetShareIntents.isEmpty()) {
            return;
        }

        // The chooser needs one main intent, so the last target is removed and used, and the rest
        // go in as initial intents.
        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(targetShareIntents.size() - 1), context.getString(R.string.share_title));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[targetShareIntents.size()]));

        context.startActivity(chooserIntent);

        RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_share, promo, null);
    }

    /**
     * Prefers the dedicated link, then the URL, and returns "" rather than null when both are
     * empty.
     */
    private static String getLink(Promotion promo) {
        if (!Strings.isNullOrEmpty(promo.get_link())) {
            return promo.get_link();
        } else if (!Strings.isNullOrEmpty(promo.getUrl())) {
            return promo.getUrl();
        }
        return "";
    }

    private static String getDescription(Promotion promo) {
        if (!Strings.isNullOrEmpty(promo.getSocialDescription())) {
            return promo.getSocialDescription();
        }
        return promo.getMerchantName();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static Uri getImageUri(ImageView image, Context context) {
        if (image == null) {
            return null;
        }

        Drawable drawable = image.getDrawable();

        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String dir = Environment.getExternalStorageDirectory().toString();
        String fileName = "share_image.png";

        File file = new File(dir, fileName);

        // Any earlier share image is replaced; if it cannot be deleted, sharing proceeds without
        // an image.
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                file = new File(dir, fileName);
            } else {
                return null;
            }
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, out);
                out.flush();
            } finally {
                out.close();
            }

        } catch (Exception ex) {
            // Any write failure also falls back to a text-only share.
            return null;
        }

        // The authority must match the app's declared FileProvider, which is the package name plus
        // ".fileprovider".
        return FileProvider.getUriForFile(context.getApplicationContext(),
                context.getApplicationContext().getPackageName() + ".fileprovider",
                file);
    }
}
