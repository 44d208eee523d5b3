/*
 * Scans the preview one frame at a time. Each frame has to be requested, and none is requested
 * while the shared result holds a code under server check. Once the camera opens, decode either
 * asks for the next frame or sends the code to the presenter. A refusal or failure arms a delayed
 * retry that clears result and resumes scanning; success opens the confirm screen with the code.
 * The camera is opened only when both the surface and the permission are there, and is released on
 * pause or when the surface goes.
 */
package io.dcloud.haichuang.activity.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewScanPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫: the camera preview is read one frame at a time and searched for a QR code. A code found
 * is reported to loginnew/qr_login_scan; when the server knows it as a login code, the user is
 * asked to confirm the login in ScannerSureActivity.
 */
public class CaptureActivity extends BaseActivity implements Contract.BaseView, SurfaceHolder.Callback,
        Camera.PreviewCallback {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1;
    /** Pause before scanning again after a code the server refused. */
    private static final long RETRY_DELAY = 2000;

    /**
     * Runs the retry on the main thread, where the camera callbacks and views are used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceHolder holder;
    /**
     * Tracks whether the preview surface exists, because the camera can only be bound to a live
     * surface.
     */
    private boolean hasSurface;
    private Camera camera;
    /** The decoded text being checked with the server; no frame is asked for meanwhile. */
    private String result;
    private NewScanPresenter newScanPresenter;
    /** A refused code waits for the delayed retry below before scanning goes on. */
    private boolean retryPending;
    /**
     * Clearing result first is required; otherwise requestFrame would refuse to ask for a frame.
     */
    private final Runnable retry = () -> {
        retryPending = false;
        result = null;
        requestFrame();
    };

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("扫一扫");
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void initData() {
        newScanPresenter = new NewScanPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause removed any posted retry, so a retry still owed is posted again with the full
        // delay.
        if (retryPending) {
            handler.postDelayed(retry, RETRY_DELAY);
        }
        // Without a surface the camera is opened later, in surfaceCreated.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending retry so it cannot ask a released camera for frames.
        handler.removeCallbacksAndMessages(null);
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // onResume and surfaceCreated can both call this; the guard stops a second open.
        if (camera != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera is opened afterwards in onRequestPermissionsResult if the user grants
            // access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        try {
            camera = Camera.open();
            // Rotates only what the user sees; the frame bytes passed to decode keep the sensor's
            // orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Starts the frame-by-frame loop.
            requestFrame();
        } catch (Exception e) {
            // Releases whatever was opened before the failure.
            closeCamera();
            ToastUtil.showText(this, "无法打开相机，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The pending one-shot callback is cleared before release, so no frame is delivered
            // for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasSurface) {
                    openCamera();
                }
            } else {
                ToastUtil.showText(this, "请在设置中开启相机权限");
                // Scanning cannot work without the camera, so a denial closes the screen.
                finish();
            }
        }
    }

    /** Asks the camera for one more preview frame, unless a code is being checked. */
    private void requestFrame() {
        if (camera != null && result == null) {
            // A one-shot callback delivers one frame only, so every later frame has to be asked
            // for again; this paces scanning to one decode at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decode(data, size.width, size.height);
    }

    /**
     * Looks for a QR code in one camera frame (NV21: its first width*height bytes are the
     * luminance). A code found is sent to the server; otherwise the next frame is asked for.
     */
    public void decode(byte[] data, int width, int height) {
        String text;
        try {
            // Uses the full frame as the crop, unmirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            requestFrame();
            return;
        }
        // From here no frames are requested until retry clears result.
        result = text;
        Map<String, Object> header = new HashMap<>();
        // The login token is sent so the server knows which account is scanning.
        header.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("code", text);
        newScanPresenter.getScan(header, map);
    }

    /** A refused code: scanning goes on after a short pause, so the same code is not sent at once again. */
    private void scanAgain(String msg) {
        ToastUtil.showText(this, msg);
        retryPending = true;
        handler.postDelayed(retry, RETRY_DELAY);
    }

    @Override
    public void onScuess(Object obj) {
        if (isFinishing() || !(obj instanceof RegistBean)) {
            return;
        }
        RegistBean bean = (RegistBean) obj;
        if (bean.getErr() == 0) {
            Intent intent = new Intent(this, ScannerSureActivity.class);
            // Passes the decoded text on to the confirm screen.
            intent.putExtra(Constants.INTENT_EXTRA_KEY_QR_SCAN, result);
            startActivity(intent);
            finish();
        } else {
            scanAgain(bean.getMsg());
        }
    }

    @Override
    public void onFaile(String msg) {
        if (isFinishing()) {
            return;
        }
        // A network failure gets the same 2 s pause as a refused code.
        scanAgain("网络不可用，请检查网络");
    }
}
