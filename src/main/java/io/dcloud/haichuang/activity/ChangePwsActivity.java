package io.dcloud.haichuang.activity;

import android.content.Intent;

import io.dcloud.haichuang.activity.newmy.NewUpdatePwsActivity;

/**
 * The older screens' change-password entry: the same form as NewUpdatePwsActivity, but a changed
 * password is reported back to the caller (RESULT_OK, extra "result" = "3"), which then asks the
 * user to log in again.
 */
public class ChangePwsActivity extends NewUpdatePwsActivity {

    /**
     * The activity closes right after setting the result, so the caller gets it in
     * onActivityResult.
     */
    @Override
    protected void onPasswordChanged() {
        Intent intent = new Intent();
        intent.putExtra("result", "3");
        setResult(RESULT_OK, intent);
        finish();
    }
}
