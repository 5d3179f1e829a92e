/* Stand-in for the photo-editor SDK, which is not served here: called members only. */
package com.aviary.android.feather.common;

import android.content.Context;
import android.content.Intent;

public class AviaryIntent {
    public static final String ACTION_CDS_INIT = "com.aviary.android.feather.intent.action.CDS_INIT";

    /**
     * The start of the editor's content service, addressed to this app's own package.
     */
    public static Intent createCdsInitIntent(Context context, String apiSecret, String billingKey) {
        Intent intent = new Intent(ACTION_CDS_INIT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra-api-key-secret", apiSecret);
        return intent;
    }
}
