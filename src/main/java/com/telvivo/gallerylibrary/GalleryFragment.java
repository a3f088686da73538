/*
 * Queries the media store for image ids and orientations, newest first, into two parallel arrays
 * indexed by grid position. It shows them as a grid of square thumbnails decoded on demand. Taps
 * are collected as positions; when their count reaches limit, the matching ids and orientations go
 * to the listener and collection starts over.
 */
package com.telvivo.gallerylibrary;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvivo.startscreen.AppUtils;

import java.util.ArrayList;
import java.util.List;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;

/**
 * The device's images as a grid of thumbnails, newest first; once limit of them are tapped the
 * listener gets their ids and orientations.
 */
public class GalleryFragment extends Fragment {
    /**
     * With the default of 1, each tap completes a selection at once.
     */
    public static final int DEFAULT_LIMIT = 1;
    /**
     * In pixels; serves as the column width, the square cell size and the longest side that
     * thumbnails are sampled toward.
     */
    private static final int THUMBNAIL_SIZE = 160;
    private GalleryListener listener;
    private int limit = DEFAULT_LIMIT;
    private boolean isFront;
    private boolean isSelfie;
    private boolean show;
    /**
     * Index i here and in orientations is both row i of the query and position i in the grid; both
     * arrays stay empty until onCreateView runs.
     */
    private long[] ids = new long[0];
    private int[] orientations = new int[0];
    /**
     * Positions tapped since the last completed selection, in tap order; a picture tapped twice
     * counts twice.
     */
    private final List<Integer> selected = new ArrayList<>();

    public interface GalleryListener {
        void onSelectionComplete(long[] ids, int[] orientations);

        void onGalleryClosed();
    }

    public void setGalleryListener(GalleryListener listener) {
        this.listener = listener;
    }

    public void setIsFront(boolean isFront) {
        this.isFront = isFront;
    }

    public void setIsSelfie(boolean isSelfie) {
        this.isSelfie = isSelfie;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Calls the listener directly, so setGalleryListener must be called first.
     */
    public void handleBack() {
        listener.onGalleryClosed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only _ID and ORIENTATION are fetched, so the reads below use column indices 0 and 1 in
        // that order.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both arrays empty, and the grid shows nothing.
        if (cursor != null) {
            ids = new long[cursor.getCount()];
            orientations = new int[cursor.getCount()];
            while (cursor.moveToNext()) {
                ids[cursor.getPosition()] = cursor.getLong(0);
                orientations[cursor.getPosition()] = cursor.getInt(1);
            }
            cursor.close();
        }
        GridView grid = new GridView(getActivity());
        grid.setBackgroundColor(getResources().getColor(R.color.background));
        grid.setColumnWidth(THUMBNAIL_SIZE);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(new ThumbnailAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        return grid;
    }

    void select(int position) {
        selected.add(position);
        // With limit 3, taps on positions 5, 2 and 5 complete on the third tap and send ids[5],
        // ids[2], ids[5].
        if (selected.size() < limit) {
            return;
        }
        long[] selectedIds = new long[selected.size()];
        int[] selectedOrientations = new int[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            selectedIds[i] = ids[selected.get(i)];
            selectedOrientations[i] = orientations[selected.get(i)];
        }
        // Cleared before the callback, so the next tap starts a new selection.
        selected.clear();
        listener.onSelectionComplete(selectedIds, selectedOrientations);
    }

    private class ThumbnailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ids.length;
        }

        @Override
        public Object getItem(int position) {
            return ids[position];
        }

        @Override
        public long getItemId(int position) {
            return ids[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Decodes a bitmap on every call: a 4000 by 3000 image is sampled by 32, giving a
            // longest side of 125, then rotated by its orientation and cropped to fill the cell.
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new AbsListView.LayoutParams(THUMBNAIL_SIZE, THUMBNAIL_SIZE));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(AppUtils.loadBitmap(getActivity(), ids[position],
                    orientations[position], THUMBNAIL_SIZE, false));
            return imageView;
        }
    }
}
