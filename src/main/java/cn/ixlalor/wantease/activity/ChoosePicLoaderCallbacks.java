/*
 * Loads image rows from the device media store, newest first, through a CursorLoader and turns
 * each into a Photo in the activity's photo list. onCreateLoader builds the query from the
 * projection. onLoadFinished walks the cursor, keeps list index 0 and replaces everything after
 * it, then posts handler messages 3 and 4 for each photo it adds.
 */
package cn.ixlalor.wantease.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import cn.ixlalor.wantease.entity.Photo;

class ChoosePicLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Column order matters here: index 0 is read as the file path and index 2 is the date added
     * used for sorting.
     */
    private final String[] projection = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID};

    final ChoosePicActivity activity;

    ChoosePicLoaderCallbacks(ChoosePicActivity activity1) {
        activity = activity1;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // With no selection and no arguments every image row is returned, sorted by date added
        // descending, so a photo added later comes before an earlier one.
        return new android.support.v4.content.CursorLoader(activity,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                projection[2] + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor leaves the list untouched, so rows from an earlier load stay.
        if (data != null && data.getCount() > 0) {
            // The do-while reads the current row before advancing, so the cursor must be placed on
            // the first row first.
            // A repeated delivery replaces the rows of the last one; the camera entry stays first.
            activity.photos.subList(1, activity.photos.size()).clear();
            data.moveToFirst();
            do {
                String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                Photo p = new Photo();
                p.setUrl("file://" + path);
                activity.photos.add(p);
                // Both messages are sent once per row, so a cursor of 5 rows queues 10 messages.
                activity.handler.sendEmptyMessage(3);
                activity.handler.sendEmptyMessage(4);
            } while (data.moveToNext());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
