// Small stand-in for the Dropbox Chooser SDK's DbxChooser, written from the app's callers
// (Select_Photo_DropBox). It opens DbxChooserActivity, which lists the stub server's Dropbox files
// and always answers with a direct link, whatever result type is asked for.
package com.dropbox.chooser.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DbxChooser {

    public enum ResultType { DIRECT_LINK, PREVIEW_LINK, FILE_CONTENT }

    public DbxChooser(String appKey) {
    }

    public DbxChooser forResultType(ResultType resultType) {
        return this;
    }

    public void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DbxChooserActivity.class), requestCode);
    }

    public static class Result {

        private final Uri link;

        public Result(Intent intent) {
            link = intent == null ? null : intent.getData();
        }

        public Uri getLink() {
            return link;
        }
    }
}
