/*
 * Tests the profile screen. It checks the masked phone, nickname editing with its input rules, and
 * avatar uploads from the album picker and the camera, each of which changes the stored login
 * result's icon. pick opens the avatar sheet and taps one entry. lastForResult drains the queue of
 * intents started for a result and returns the newest. A second test recreates the screen while
 * the sheet is open and checks that a new tap still reaches the camera.
 */
package com.cylero.mjb.app.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.AppHarness;
import com.cylero.mjb.MineTabTest;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.zhwallet.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile from the mine tab: its fields, the avatar from the album and the camera, the nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by each test before pick runs, because pick works on this screen.
     */
    private ProfileActivity profile;

    @Before
    public void setUp() throws Exception {
        AppHarness.startBackend();
    }

    private static UserBean stored() {
        // Read again on each call, so later checks see the login result as the app has updated it.
        return LoginManager.getInstance().getLoginResult();
    }

    /** Picks an entry of the avatar sheet (0 camera, 1 album). */
    private void pick(int index) throws Exception {
        profile.ivHeadImage.performClick();
        // The sheet is a dialog fragment found by its tag, so the test waits until it is attached.
        AppHarness.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("changeHeadImageDialog") != null);
        RecyclerView list = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("changeHeadImageDialog"))
                .getDialog().findViewById(R.id.rv_list);
        // The list is measured 720 wide and at most 1280 high, then laid out, so its rows exist as
        // children for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.getChildAt(index).performClick();
    }

    /** The intent started for a result last (the app's list holds every one started so far). */
    private Intent lastForResult(Activity from) throws Exception {
        // Waits for at least one intent started for a result.
        AppHarness.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        Intent last = null;
        // Drains every queued intent and keeps the newest. This also empties the queue, so a later
        // call sees only intents started after it.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            last = next.intent;
        }
        return last;
    }

    /** The avatar sheet open while the screen is recreated (a turn): it closes, and a tap opens a working one. */
    @Test
    public void avatarSheetAfterTheScreenIsRecreated() throws Exception {
        MineTabTest.login(MineTabTest.newPhone());
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup().visible();
        profile = screen.get();
        profile.ivHeadImage.performClick();
        AppHarness.waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("changeHeadImageDialog") != null);
        // recreate returns a new activity instance, so profile is reassigned and pick then works
        // on the new screen.
        profile = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        pick(0);
        // After recreation, entry 0 still starts the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, lastForResult(profile).getAction());
    }

    /** Native graphics, as the app's start (AppRun) runs it: the avatar is decoded from its file there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileAvatarAndNickname() throws Exception {
        MineFragment mine = MineTabTest.openMine();
        String phone = MineTabTest.newPhone();
        MineTabTest.login(phone);
        mine.getView().findViewById(R.id.btn_view_profile).performClick();
        profile = AppHarness.follow(mine.getActivity(), ProfileActivity.class);
        // The phone shows its first three digits, four asterisks, then the digits from index 7. An
        // 11-digit number therefore shows its first three and last four digits.
        AppHarness.waitFor(() -> profile.tvPhone.getText().toString().equals(phone.substring(0, 3) + "****" + phone.substring(7)));

        profile.findViewById(R.id.btn_to_setting_nickname).performClick();
        UpdateNicknameActivity edit = AppHarness.follow(profile, UpdateNicknameActivity.class);
        EditText field = edit.findViewById(R.id.edt_nickname);
        // Nickname rules: all digits disables the complete button, a space disables it too, and
        // the mixed value is accepted.
        field.setText("12345");
        assertFalse("all digits", edit.completeButton.isEnabled());
        field.setText("小明 2");
        assertFalse("a space", edit.completeButton.isEnabled());
        field.setText("小明2号");
        edit.completeButton.performClick();
        AppHarness.waitFor(edit::isFinishing);
        assertEquals("小明2号", stored().getNickname());
        // The editor's result is passed back to the profile, which then shows the new nickname.
        shadowOf(profile).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("小明2号", profile.tvNickname.getText().toString());

        // The read permission is granted first so the album entry can open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(1);
        BoxingActivity picker = AppHarness.follow(profile, BoxingActivity.class);
        File picture = new File(profile.getCacheDir(), "album.png");
        // Writes an 800 by 600 PNG into the cache directory to serve as the picked picture.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own request is answered with the file's uri, after which the picker
        // finishes and its result goes to the profile.
        shadowOf(picker).receiveResult(lastForResult(picker), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        shadowOf(profile).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The first upload gives an icon ending in /avatar/, the user's custno, then /1.
        AppHarness.waitFor(() -> stored().getIcon() != null && stored().getIcon().endsWith("/avatar/" + stored().getCustno() + "/1"));

        pick(0);
        Intent camera = lastForResult(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries its bitmap, 640 by 480, in the data extra.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));
        // The second upload ends in /2.
        AppHarness.waitFor(() -> stored().getIcon().endsWith("/2"));
        // Avatar uploads leave the nickname unchanged.
        assertEquals("小明2号", stored().getNickname());
    }
}
