/*
 * Robolectric tests for the library's activity bases and wrappers: the splash status check, the
 * orientation lock, the order of the init hooks, hiding the keyboard on outside touches, and
 * committing fragments. Small subclasses append each hook's name to a string, and a fragment
 * returns a bare view so it can be attached.
 */
package dc.android.bridge.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dc.android.base.activity.SplashActivity;
import dc.android.base.wrapper.OrientationWrapper;
import dc.android.base.wrapper.SplashWrapper;
import dc.android.bridge.fragment.BaseFragment;
import dc.android.common.activity.BaseActivity;
import dc.android.common.handler.CrashHandlerTest;
import dc.android.common.utils.KeepInstance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * Only records its hooks and builds no layout.
     */
    public static class Struct extends BaseStructWrapperActivity {
        String calls = "";

        @Override
        protected void initLayout() {
            calls += "layout ";
        }

        @Override
        protected void initData() {
            calls += "data ";
        }

        @Override
        protected void initAttach() {
            calls += "attach";
        }
    }

    /**
     * Records the same hooks as Struct, but its layout holds one 200x80 EditText, which the
     * keyboard test touches.
     */
    public static class Form extends BaseStructActivity {
        String calls = "";
        EditText edit;

        @Override
        protected void initLayout() {
            FrameLayout layout = new FrameLayout(this);
            edit = new EditText(this);
            layout.addView(edit, new FrameLayout.LayoutParams(200, 80));
            setContentView(layout);
            calls += "layout ";
        }

        @Override
        protected void initData() {
            calls += "data ";
        }

        @Override
        protected void initAttach() {
            calls += "attach";
        }
    }

    /**
     * Returns a bare view so that adding the fragment puts a view into the container.
     */
    public static class Page extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getActivity());
        }
    }

    /**
     * Creates the container after super.onCreate and gives it id 1 before commitFragment, which
     * targets that id.
     */
    public static class Frame extends BaseFrameActivity {
        FrameLayout container;
        Page page = new Page();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(container = new FrameLayout(this));
            container.setId(1);
            commitFragment(1, page);
        }
    }

    @Test
    public void splashOpensWelcomeOnlyWhileStatusIsFresh() throws Exception {
        // Registers a launcher activity so the welcome screen can be resolved.
        ComponentName launcher = CrashHandlerTest.declareLauncher();
        // Runs with the fresh status -1 and with a set status of 1.
        for (int status : new int[]{-1, 1}) {
            KeepInstance.getInstance().setStatus(status);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            BaseActivity wrapped = Robolectric.buildActivity(BaseActivity.class).setup().get();
            new SplashWrapper(wrapped).checkKeep();
            // Both the splash activity and the wrapped plain activity must start the launcher and
            // finish for -1, and do neither for 1.
            for (Activity activity : new Activity[]{splash, wrapped}) {
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(status == -1 ? launcher : null, started == null ? null : started.getComponent());
                assertEquals(status == -1, activity.isFinishing());
            }
        }
        // Restores the process-wide status so later tests see a fresh one.
        KeepInstance.getInstance().setStatus(-1);
    }

    @Test
    public void orientationLocksPortraitUnlessTurnedOff() {
        BaseActivity locked = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BaseActivity free = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new OrientationWrapper(locked).onCreate();
        OrientationWrapper wrapper = new OrientationWrapper(free);
        // Turned off before onCreate, so the activity keeps an unspecified orientation.
        wrapper.setOrientation(false);
        wrapper.onCreate();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, locked.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, free.getRequestedOrientation());
    }

    @Test
    public void initOnCreateRunsLayoutDataAttachInOrder() {
        Struct struct = Robolectric.buildActivity(Struct.class).setup().get();
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        // The expected strings show each hook ran once, in the order layout, data, attach.
        struct.initOnCreate();
        form.initOnCreate();

        assertEquals("layout data attach", struct.calls);
        assertEquals("layout data attach", form.calls);
    }

    @Test
    public void touchOutsideFocusedFieldHidesKeyboard() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        form.initOnCreate();
        // Runs pending main-looper work so the field is laid out and has a screen position.
        shadowOf(getMainLooper()).idle();
        form.edit.requestFocus();
        // The focused view is what dispatchTouchEvent checks.
        shadowOf(form).setCurrentFocus(form.edit); // Robolectric reports the focus only when told
        InputMethodManager imm = (InputMethodManager) form.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so hiding it can be seen.
        imm.showSoftInput(form.edit, 0);
        int[] at = new int[2];
        form.edit.getLocationOnScreen(at);

        // Ten pixels inside the 200x80 field: the keyboard stays.
        form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // 150px down lies below the 80px-high field, so the keyboard is hidden.
        form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 150, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void commitFragmentAddsIntoContainerAndList() {
        Frame frame = Robolectric.buildActivity(Frame.class).setup().get();

        // The checks need the committed transaction to have run by the end of setup().
        assertTrue(frame.page.isAdded());
        assertSame(frame.container, frame.page.getView().getParent());
        // commitFragment also records the fragment in listFragment, here as its only entry.
        assertEquals(1, frame.listFragment.size());
        assertSame(frame.page, frame.listFragment.get(0));
    }
}
