/*
 * Gathers unrelated static helpers: mapping touch points to focus areas, reading the sticky
 * battery broadcast, caching a device identifier, styling and sizing the status bar, rotating and
 * tinting bitmaps, and logging ad callbacks. The stat-record methods form a read-modify-write
 * cycle over one stored string: getStatRecord loads it, callers change the loaded object's b map,
 * and saveStatRecord writes it back. Each holds the SystemUtils.class lock for the whole cycle,
 * and StatRecordTask takes the same lock, so appends and removes cannot overwrite each other's
 * changes.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;

import app.ad.Ad;

import app.battery.BatteryStatus;

import app.ui2.AppLogger;
import app.ui2.CutoutWindowListener;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlin.coroutines.Continuation;

import app.camera.g;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SystemUtils {
    public static volatile String romName;
    public static volatile String romVersionName;
    public static int counter = 1;

    /**
     * The job has a null parent, so it is a root job: nothing above it cancels it, and cancelling
     * it reaches only its own children.
     */
    public static JobImpl createDefaultSession() {
        return new JobImpl(null);
    }

    public static void inspectRect(Rect rect) {
        rect.centerX();
        rect.centerY();
        rect.width();
        rect.height();
        int width = rect.width() / 2;
        int height = rect.height() / 2;
    }

    // Maps a touch point to the -1000..1000 focus coordinate space
    public static Rect calculateFocusArea(float coefficient, float x, float y, int areaWidth, int areaHeight, int viewWidth, int viewHeight) {
        // The coefficient scales the half-size of the area: areaWidth 300 with coefficient 1.0
        // gives a half-width of 150.
        int width = (int) ((((float) areaWidth) * coefficient) / 2.0f);
        int height = (int) ((((float) areaHeight) * coefficient) / 2.0f);
        // A touch at x 540 on a 1080-wide view lands at 0, x 0 lands at -1000 and x 1080 lands at
        // 1000.
        int centerX = (int) (((x / ((float) viewWidth)) * 2000.0f) - 1000.0f);
        int centerY = (int) (((y / ((float) viewHeight)) * 2000.0f) - 1000.0f);
        // Each edge is clamped separately, so an area near the border shrinks rather than shifts:
        // centre -1000 with half-width 150 gives left -1000 and right -850.
        RectF rectF = new RectF((float) Math.min(Math.max(centerX - width, -1000), 1000),
                (float) Math.min(Math.max(centerY - height, -1000), 1000),
                (float) Math.min(Math.max(centerX + width, -1000), 1000),
                (float) Math.min(Math.max(centerY + height, -1000), 1000));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Example: 10 dp at density 2.75 gives 27.5, which is returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        // The result is dp times density, truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static BatteryStatus getBatteryInfo(Context context) {
        // A null receiver registers nothing and returns the last sticky battery broadcast. When
        // there is none, the result is null, and a not-charging status with plugged -1 and 0
        // percent is returned.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        double percent = 0.0d;
        if (intent == null) {
            return new BatteryStatus(false, -1, 0.0d);
        }
        // A missing status extra reads as -1 and so counts as not charging.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = true;
        // Charging or full counts as charging.
        if (!(status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)) {
            charging = false;
        }
        // Plugged is passed through as read, and is -1 when the extra is absent.
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level != -1 && scale != -1) {
            // Level 57 of scale 100 gives 57.0. Level 1 of scale 3 gives about 33.3333, which
            // becomes 3333.33 after the second multiply and rounds to 33.33.
            percent = ((float) level / scale) * 100.0d;
            double scaled = percent * 100.0d;
            try {
                if (Double.isNaN(scaled)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // Rounds to two decimal places
                percent = Math.round(scaled) / 100.0d;
            } catch (Exception ignored) {
                // Keeps the unrounded value
            }
        }
        return new BatteryStatus(charging, plugged, percent);
    }

    public static String getDeviceId(Context context) {
        String str;
        c1.a_2 info = c1.b.a;
        // The cached value is filled from the context once, under the c1.b class lock. A null
        // context leaves it null, and a later call with a context fills it.
        synchronized (c1.b.class) {
            c1.a_2 cached = c1.b.a;
            if (cached == null && context != null) {
                info = c1.b.a(context);
                c1.b.a = info;
            } else {
                info = cached;
            }
        }
        // When nothing is cached, or the z0.c.b check on the cached d field returns true, the
        // fixed 24-character string of f characters is returned instead.
        if (info == null || z0.c.b(info.d)) {
            str = "ffffffffffffffffffffffff";
        } else {
            str = info.d;
        }
        return str;
    }

    public static float getPinchDistance(MotionEvent motionEvent) {
        // The event needs at least two pointers; pointers at (0,0) and (3,4) give 5.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    public static Point getScreenSize(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        return point;
    }

    public static int getStatusBarHeight(Context context) {
        // A theme with windowFullscreen set reports 0 without looking up the dimension, and the
        // styled attributes are recycled before either return.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        boolean fullscreen = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
        if (fullscreen) {
            return 0;
        }
        // getIdentifier returns 0 when the system dimension is not found, and that case also
        // yields 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // Both the content scheme and the media authority are required, and a null uri gives
        // false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isPortrait(Context context) {
        Point screenSize = getScreenSize(context);
        // A square screen counts as not portrait.
        return screenSize.y > screenSize.x;
    }

    public static Bitmap rotateBitmap90(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Rotating 90 degrees about the centre leaves the image offset, so the translation read
        // back from the matrix is corrected to make the result fill a height-by-width bitmap
        // starting at the origin.
        matrix.setRotate(90.0f, ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
        float height = (float) bitmap.getHeight();
        float[] values = new float[9];
        matrix.getValues(values);
        // For a 400x200 source the rotation translation is (300, -100), and adding (-100, 100)
        // gives (200, 0). Source (0,0) then lands at (200,0) and (400,200) at (0,400) in the
        // 200x400 output, a clockwise turn.
        matrix.postTranslate(height - values[2], 0.0f - values[5]);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawBitmap(bitmap, matrix, new Paint());
        return createBitmap;
    }

    /**
     * SRC_IN keeps each source pixel's alpha and replaces its colour with color, so the result is
     * a solid silhouette of the same shape. The input is drawn, not modified, and a null bitmap
     * returns null.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    // Claims a reusable continuation from the dispatched one, or creates a new one
    public static CancellableContinuationImpl tryResume(Continuation continuation) {
        return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }

    public static void setDarkStatusBar(Window window) {
        // Above API 30 the insets controller is used. Older versions set the light-status-bar flag
        // on the decor view.
        if (Build.VERSION.SDK_INT > 30) {
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            if (insetsController != null) {
                // Requesting a light status-bar appearance makes the system draw dark icons.
                insetsController.setAppearanceLightStatusBars(true);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // On devices matched by this QMUIDeviceHelper check, the reflective flag from
        // setMiuiDarkStatusBar is applied as well, after the standard request.
        if (QMUIDeviceHelper.isMIUIV9()) {
            setMiuiDarkStatusBar(window);
        }
    }

    /**
     * For any non-null window setDarkStatusBar runs first, so the return value reports only the
     * later step. It is true after the reflective flag is set on devices passing the first
     * QMUIDeviceHelper check with a major version below 7, or whenever the second QMUIDeviceHelper
     * check passes. It is false otherwise, or if reflection throws.
     */
    public static boolean setDarkStatusBarIcon(Window window) {
        boolean isOldVersion;
        if (window == null) {
            return false;
        }
        setDarkStatusBar(window);
        String version = Build.DISPLAY;
        if (version == null || version.equals("")) {
            isOldVersion = false;
        } else {
            try {
                Matcher matcher = Pattern.compile("(\\d+\\.){2}\\d").matcher(version);
                isOldVersion = false;
                if (matcher.find()) {
                    String group = matcher.group();
                    if (group.length() > 0) {
                        String[] split = group.split("\\.");
                        isOldVersion = split.length >= 1 && Integer.parseInt(split[0]) < 7;
                    }
                }
            } catch (Throwable ignored) {
                isOldVersion = false;
            }
        }
        if (QMUIDeviceHelper.isMeizu() && isOldVersion) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                declaredField.setAccessible(true);
                declaredField2.setAccessible(true);
                // The static constant is ORed into the instance flags so bits already set are
                // kept, and setAttributes then pushes the changed attributes to the window. A
                // missing field throws, which is caught and reported as false.
                declaredField2.setInt(attributes, declaredField.getInt(null) | declaredField2.getInt(attributes));
                window.setAttributes(attributes);
            } catch (Exception ignored) {
                return false;
            }
        } else if (!QMUIDeviceHelper.isMIUI()) {
            return false;
        }
        return true;
    }

    public static final int parseColorSafe(String str) {
        try {
            // Any parse failure, such as an unknown colour name or a malformed hex string like
            // #12345, yields opaque black instead of an exception.
            return Color.parseColor(str);
        } catch (Exception ignored) {
            return Color.BLACK;
        }
    }

    public static boolean setMiuiDarkStatusBar(Window window) {
        if (window != null) {
            Class<?> windowClass = window.getClass();
            try {
                // Where this class, field or method is absent, the reflective lookups throw, and
                // the caught exception leads to false.
                Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int flag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Class intType = Integer.TYPE;
                windowClass.getMethod("setExtraFlags", intType, intType).invoke(window, flag, flag);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Devices matched by this QMUIDeviceHelper check below API 26 are left unchanged; every
        // other device continues.
        if (!QMUIDeviceHelper.isEssentialPhone() || Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= 28) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Root window insets are only available once the decor view is attached.
                    // Before that, a CutoutWindowListener is registered for attach-state changes
                    // instead of reading them.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // Short-edges mode is set only when the insets report a display
                            // cutout.
                            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            window.setAttributes(attributes);
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(new CutoutWindowListener(window, 0));
                    }
                }
            }
            // The layout-stable and layout-fullscreen flags let content draw under
            // the status bar. The translucent flag is then cleared and the background-drawing flag
            // added, which allows a transparent color.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Colour 0 is fully transparent.
            window.setStatusBarColor(0);
        }
    }

    /**
     * Does nothing for a null context or an empty record. An empty key is replaced by a random
     * UUID, so keyless records never replace each other, while a repeated key overwrites its
     * earlier value.
     */
    public static synchronized void appendStatRecord(Context context, String record, String key) {
        synchronized (SystemUtils.class) {
            com.bumptech.glide.e.f("RecordPref", "stat append " + key + " , " + record);
            if (context != null) {
                if (!TextUtils.isEmpty(record)) {
                    String recordKey = !TextUtils.isEmpty(key) ? key : UUID.randomUUID().toString();
                    g statRecord = getStatRecord(context);
                    // The whole map is cleared, not trimmed, once it holds more than 20 entries.
                    // At 21 entries the next append leaves only the new one, so appends here never
                    // grow it past 21.
                    if (statRecord.b.size() > 20) {
                        statRecord.b.clear();
                    }
                    statRecord.b.put(recordKey, record);
                    saveStatRecord(context, statRecord);
                }
            }
        }
    }

    /**
     * An empty stored string and any read or parse failure both produce a new g(15), so callers
     * always receive an object to work on.
     */
    public static synchronized g getStatRecord(Context context) {
        synchronized (SystemUtils.class) {
            try {
                String stored = m1.g.b(context, null, "alipay_cashier_statistic_record", null);
                if (TextUtils.isEmpty(stored)) {
                    return new g(15);
                }
                return new g(stored);
            } catch (Throwable error) {
                com.bumptech.glide.e.k(error);
                return new g(15);
            }
        }
    }

    public static synchronized void removeStatRecord(Context context, String record) {
        synchronized (SystemUtils.class) {
            com.bumptech.glide.e.f("RecordPref", "stat remove " + record);
            if (context != null) {
                if (!TextUtils.isEmpty(record)) {
                    g statRecord = getStatRecord(context);
                    if (!statRecord.b.isEmpty()) {
                        try {
                            // Matching keys are collected first and removed afterwards, because
                            // standard Java maps reject changes made while their entry set is
                            // being iterated.
                            ArrayList matchingKeys = new ArrayList();
                            Iterator entries = statRecord.b.entrySet().iterator();
                            while (entries.hasNext()) {
                                Map.Entry entry = (Map.Entry) entries.next();
                                // Every key whose value equals record is collected, so a record
                                // stored under several keys is removed from all of them.
                                if (record.equals(entry.getValue())) {
                                    matchingKeys.add((String) entry.getKey());
                                }
                            }
                            Iterator keys = matchingKeys.iterator();
                            while (keys.hasNext()) {
                                statRecord.b.remove((String) keys.next());
                            }
                            saveStatRecord(context, statRecord);
                        } catch (Throwable error) {
                            com.bumptech.glide.e.k(error);
                            // If anything fails, the stored value is overwritten with the same
                            // fresh object that getStatRecord uses for an empty store.
                            saveStatRecord(context, new g(15));
                        }
                    }
                }
            }
        }
    }

    /**
     * Write failures are logged and not rethrown, so callers cannot tell whether the save
     * succeeded.
     */
    public static synchronized void saveStatRecord(Context context, g record) {
        synchronized (SystemUtils.class) {
            try {
                m1.g.d(context, null, "alipay_cashier_statistic_record", record.b());
            } catch (Throwable error) {
                com.bumptech.glide.e.k(error);
            }
        }
    }

    /**
     * The ad is only checked with Preconditions.checkNotNull, and nothing from it reaches the log.
     */
    public static void reportAdClicked(Ad ad) {
        Preconditions.checkNotNull(ad, "ad");
        AppLogger.INSTANCE.log("AdCallback onAdClicked ");
    }

    /**
     * Width and height are only logged; the ad is checked but not otherwise used.
     */
    public static void reportAdShow(Ad ad, int width, int height) {
        Preconditions.checkNotNull(ad, "ad");
        AppLogger.INSTANCE.log("AdCallback onAdShow width " + width + " , height " + height);
    }

    /**
     * The code and message go only into the log.
     */
    public static void reportAdShowFail(int code, String message) {
        AppLogger.INSTANCE.log("AdCallback onAdShowFail code " + code + ", message " + message);
    }
}
