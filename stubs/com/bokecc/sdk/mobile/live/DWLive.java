// Stand-in for the CC live SDK's DWLive (com.bokecc:dwlivesdk, not served). No network: a login
// succeeds when it names a room, a user and a viewer, and is answered on the main thread.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

/** The live-room session: set the login parameters, start the login, read the room entered. */
public class DWLive {

    private static final DWLive INSTANCE = new DWLive();
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private RoomInfo roomInfo;

    private DWLive() {
    }

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    /** Logs in with the parameters last set; the listener hears the result later on the main thread. */
    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        if (listener == null || info == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())
                    || TextUtils.isEmpty(info.getViewerName())) {
                listener.onException(new DWLiveException("登录失败：需要房间号、用户号和观看者名称"));
                return;
            }
            RoomInfo room = new RoomInfo(info.getRoomId());
            roomInfo = room;
            listener.onLogin(new TemplateInfo(), new Viewer(info.getViewerName()), room,
                    new PublishInfo());
        });
    }

    /** The room of the last successful login, or null. */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
