// Stand-in for com.to.aboomy:banner 2.x's HolderCreator (not served).
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page. */
public interface HolderCreator {
    View createView(Context context, int position, Object data);
}
