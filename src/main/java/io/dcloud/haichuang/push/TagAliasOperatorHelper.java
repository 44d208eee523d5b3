package io.dcloud.haichuang.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds or removes the push alias (the user's phone number) through JPush.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /** Request number; callers increase it before a request. */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    /**
     * Action 2 sets tagAliasBean.alias as the alias, action 3 deletes the alias; other actions
     * are only logged.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Null beans and beans not marked as alias actions are ignored.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                // The alias field is not used when deleting.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                Log.i(TAG, "alias action " + tagAliasBean.action + " not handled");
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
