package com.ixvera.MicroSchool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import androidx.recyclerview.widget.RecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.MicroSchool.api.Api;
import com.ixvera.base.bean.UserBean;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.base.utils.SPUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** What the job tests share: the backend, the app's start, following screens, clicks, waits, popups, sign-in. */
public final class AppFlow {
    private AppFlow() {}

    /**
     * Starts the backend stand-in (once per JVM) and puts its data back to the seed. Robolectric's MediaPlayer is
     * told that any sound it is given (the app's mp3 assets) lasts a second, so that the app can play them; the
     * gallery's guard against a second opening forgets the last one, which an earlier test's clock stamped.
     */
    public static void backend() {
        backend.Backend.start();
        backend.Backend.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        forgetGalleryOpening();
    }

    /** PictureSelector ignores an opening within 800 ms of the last one by the wall clock (DoubleUtils); a user waits that long. */
    public static void forgetGalleryOpening() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * Takes every window of the test off the screen: an answer arriving after the test then lays out nothing
     * in the next test's set-up, where the app's layout listeners would find no application.
     */
    public static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
    }

    /** Launches the manifest's launcher (SplashActivity) and waits out its 500 ms delay. */
    public static SplashActivity splash() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    /** From the launcher through the consent popup (accepted if shown) to MainActivity. */
    public static MainActivity launch() {
        SplashActivity splash = splash();
        PopupWindow consent = popup();
        if (consent != null) click(consent.getContentView(), R.id.tv_sure);
        return follow(splash);
    }

    /** The activity that the given one started last, built and brought to the screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with this id under root (an activity's window, a page, a popup's content) and idles. */
    public static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Taps the screen at the centre of the view, as a finger does: the view on top there takes the tap. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the main looper's due tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds (network results arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        Loopers.idleMainUntil(cond, 10_000);
    }

    /** Idles the main looper with its clock running 50 ms a round (animations, delayed posts) until cond holds, at most 10 s. */
    public static void runUntil(BooleanSupplier cond) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** Waits for the condition while the clock runs, then lets a list's refresh or load-more animation end, as a user waits a moment. */
    public static void await(BooleanSupplier cond) {
        runUntil(cond);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** True when the refresh layout that holds v (or is v) neither refreshes nor loads, its animations ended. */
    public static boolean atRest(View v) {
        while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
        return ((SmartRefreshLayout) v).getState() == RefreshState.None;
    }

    /** Waits until no request of the app is under way and their answers have reached the main looper. */
    public static void quiet() {
        Dispatcher calls = ((OkHttpClient) RetrofitFactory.getInstance(RuntimeEnvironment.getApplication())
                .callFactory()).dispatcher();
        int[] calm = {0};
        waitFor(() -> (calm[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? calm[0] + 1 : 0) >= 3);
    }

    /** The popup shown last, if it still shows, else null. */
    public static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The shown texts of the activity's window, in layout order. */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The visible texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * Signs in as the app does on login: the backend's login path (toLogin) checks the phone and
     * password, and its user is stored as LoginPresenter stores it (SP_USERINFO, SP_TOKEN, uid, name).
     */
    public static UserBean signIn(String mobile, String password) {
        try {
            Request request = new Request.Builder().url(backend.Backend.BASE + Api.TO_LOGIN)
                    .post(new FormBody.Builder().add("mobile", mobile).add("password", password).build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (body.get("code").getAsInt() != 1) throw new AssertionError("login refused: " + body);
                UserBean user = GsonUtils.getInstance().fromJson(body.get("data").toString(), UserBean.class);
                Context app = RuntimeEnvironment.getApplication();
                SPUtils.getInstance().put(app, "SP_USERINFO", GsonUtils.getInstance().toJson(user));
                SPUtils.getInstance().put(app, "SP_TOKEN", user.getUserinfo().getUser_token());
                MyApplication.mPreferenceProvider.setUId(user.getUserinfo().getId() + "");
                MyApplication.mPreferenceProvider.setUserName(user.getUserinfo().getUser_name() + "");
                return user;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the shown view whose text holds this, or the nearest ancestor that takes clicks, and idles. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no text " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The shown view under v whose text holds this, else null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Answers the gallery the activity opened (PictureSelector) with one picked picture, a small file. */
    public static void pickPicture(Activity activity, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("the gallery opened", PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }

    /** Sets the first wheel of the picker dialog shown last and confirms it. */
    public static void choose(int value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(value);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits until the request under way is answered (its loading dialog closes). */
    public static void settled() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A private field of the screen (a worker thread it starts). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Lays the list out on a phone-sized screen and gives the row at this position. */
    public static View item(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
