/*
 * Robolectric tests of the photo picker against a fake media store. open registers Gallery as the
 * MediaStore provider, starts ChoosePicActivity with a picture limit and waits until the grid
 * holds its three cells: one extra cell at position 0 and the two pictures at 1 and 2. Tests then
 * tap cells and read the title, the result intent or the latest toast.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Photo;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking photos from the gallery (the device's media store holds two pictures). */
@RunWith(RobolectricTestRunner.class)
public class ChoosePicActivityTest {

    /** The device's media store: two pictures, newest first. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query the same way, ignoring selection and order. The values are given in
         * projection order, so the picker's query must ask for exactly four columns or
         * MatrixCursor rejects the row.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/sdcard/DCIM/b.jpg", "b.jpg", 2L, 2L});
            cursor.addRow(new Object[] {"/sdcard/DCIM/a.jpg", "a.jpg", 1L, 1L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private ChoosePicActivity picker;
    private GridView grid;

    private void open(int maxPic) throws Exception {
        // Registered under MediaStore.AUTHORITY, so the picker's media queries reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        picker = Robolectric.buildActivity(ChoosePicActivity_.class, ChoosePicActivity_.intent(RuntimeEnvironment.getApplication())
                .extra("mMaxPic", maxPic).get()).setup().get();
        grid = (GridView) picker.findViewById(R.id.gv_pic);
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3, 5000));
    }

    @Test
    public void chooseAPictureAndFinish() throws Exception {
        open(9);
        // Position 2 is the second row, a.jpg; the title then counts one of nine.
        grid.performItemClick(null, 2, 2);
        assertEquals("选择图片(1/9)", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        picker.findViewById(R.id.ib_finish).performClick();
        // Finish returns result code 10 with the chosen photos under pic.
        assertEquals(10, shadowOf(picker).getResultCode());
        ArrayList<Photo> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("pic");
        // The url is a uri whose path is the file path; the local path holds the plain path.
        assertEquals("/sdcard/DCIM/a.jpg", new java.io.File(Uri.parse(chosen.get(0).getUrl()).getPath()).getPath());
        assertEquals("/sdcard/DCIM/a.jpg", chosen.get(0).getLocalPath());
    }

    @Test
    public void choosingPastTheMaximumIsRefused() throws Exception {
        open(1);
        // With a limit of one, the first tap selects b.jpg and the second is refused with the
        // limit toast.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
    }
}
