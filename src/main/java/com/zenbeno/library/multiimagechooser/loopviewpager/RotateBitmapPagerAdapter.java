/*
 * Feeds a ViewPager with image pages that loop over a shared list of paths. Each adapter position
 * is folded by modulo into a slot, each slot holds one RotateBitampFragment, and the slot is
 * mapped back to a list index; with two or three paths the slots are doubled so each path gets two
 * slots. Rotate and crop requests go to the fragment in a given slot, and fragments report new
 * paths back through onChangedImage, which writes them into the list and refreshes other slots
 * that show the same index.
 */
package com.zenbeno.library.multiimagechooser.loopviewpager;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RotateBitmapPagerAdapter extends FragmentPagerAdapter implements RotateBitampFragment.IRotateBitampFragmentListener {

    private static final String TAG = "RotateBitmapAdapter";

    /**
     * The caller's list object itself is kept and edited in place by setItemChange, so whoever
     * passed it in sees the new paths.
     */
    private ArrayList<String> resultList;
    private static final String ARG_SECTION_IDX = "section_idx";
    private static final String ARG_SECTION_PATH = "section_path";
    /**
     * One fragment per slot, indexed by slot number (position modulo getRealCount), filled in by
     * getItem and instantiateItem.
     */
    private RotateBitampFragment[] mRoatateFragment = new RotateBitampFragment[50];
    private static final boolean DEBUG = true;

    public RotateBitmapPagerAdapter(FragmentManager fm, ArrayList<String> _resultList) {
        super(fm);
        this.resultList = _resultList;
    }

    @Override
    public int getCount() {
        if( getRealCount() == 0 ) {
            return 0;
        } else if( getRealCount() == 1 )  {
            return 1;
        } else {
            // With two or more paths the pager gets Integer.MAX_VALUE positions, so swiping keeps
            // going while every position folds back onto a slot.
            return Integer.MAX_VALUE;
        }
    }

    public int getRealCount() {
        int cnt = resultList.size();

        // viewPager loop 한바퀴 되는 현상 방지 ( frag idx-path 고정)
        if( cnt == 2 || cnt == 3 ) {
            cnt *= 2;
        }
        return cnt;
    }

    public int getRealIndex(int position) {
        // The position is used as the slot number with no modulo; -1 means no fragment has been
        // stored in that slot.
        if( mRoatateFragment[position] != null ) {
            return mRoatateFragment[position].getRealIndex();
        } else {
            return -1;
        }
    }


    public void setRotateBitmap(int position, int nDegree) {
        // Example: with five paths, position 12 goes to slot 12 % 5 = 2.
        int virtual_position = position % getRealCount();
        if( mRoatateFragment[virtual_position] != null ) {
            mRoatateFragment[virtual_position].onRotateImage(nDegree);
        }
    }

    public void setCropBitmap(int position, String path) {
        // As in getRealIndex, the position is used as the slot number without folding.
        if( mRoatateFragment[position] != null ) {
            mRoatateFragment[position].onCropImage( path );
        }
    }


    @Override
    public Fragment getItem(int position) {

        // position idx 가  loop 한바퀴 이상 경우 발생
        //viewpager loop 현상 처리
        int virtual_position = position % getRealCount();

        // A new fragment replaces whatever was stored in this slot.
        mRoatateFragment[virtual_position] = new RotateBitampFragment();
        Bundle bundle = new Bundle();
        int idx = resultList.size();
        // Same doubling as getRealCount: with two paths, slot 3 maps to index 3 % 2 = 1.
        if( idx == 2 || idx == 3 ) {
            idx = virtual_position % resultList.size();
            if( DEBUG ) debug("get item idx [" + virtual_position + "]  path : " + resultList.get(idx));
            bundle.putInt(ARG_SECTION_IDX, idx);
        } else {
            // With one or four or more paths, slot and list index are the same.
            idx = virtual_position;
            if( DEBUG ) debug("get item idx [" + virtual_position + "]  path : " + resultList.get(idx));
            bundle.putInt(ARG_SECTION_IDX, virtual_position);
        }

        String path = resultList.get(idx);

        bundle.putString(ARG_SECTION_PATH, path);
        mRoatateFragment[virtual_position].setListener(this);
        mRoatateFragment[virtual_position].setArguments(bundle);
        return mRoatateFragment[virtual_position];
    }


    // position 파라미터 - 계속 증가하고 있음(remove X )

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //viewpager loop 현상 처리
        int virtual_position = position % getRealCount();
        if( DEBUG ) debug("instantiateItem: real position: " + position);
        if( DEBUG ) debug("instantiateItem: virtual position: " + virtual_position);
        // Passing the slot rather than the raw position makes FragmentPagerAdapter look fragments
        // up by slot, so an existing fragment for the slot is reused and getItem runs only when
        // none exists.
        Object item = super.instantiateItem(container, virtual_position);
        if( item instanceof RotateBitampFragment ) {
            // The returned fragment may be one the FragmentManager kept rather than one just made
            // in getItem, so the array entry and listener are refreshed here.
            mRoatateFragment[virtual_position] = (RotateBitampFragment) item;
            mRoatateFragment[virtual_position].setListener(this);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //viewpager loop 현상 처리
        int virtual_position = position % getRealCount();
        if( DEBUG ) debug("destroyItem: real position: " + position);
        if( DEBUG ) debug("destroyItem: virtual position: " + virtual_position);
        // Folded the same way so the fragment detached is the one instantiateItem attached for
        // this slot.
        super.destroyItem(container, virtual_position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is looked up by slot, matching how pages are built.
        return super.getPageTitle( position % getRealCount() );
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    private void debug(String msg) {
        Log.d(TAG, msg);
    }


    // listener of RotateFragment
    @Override
    public void onChangedImage(int idx, String path) {
        setItemChange(idx, path);
    }

    public void setItemChange(int idx, String path) {
        int cnt = resultList.size();
        // Indexes outside the list are ignored.
        if (idx >= 0 && idx < cnt) {
            resultList.set(idx, path);

            // With fewer than 4 paths, one index can appear in several slots. Every slot is
            // told, and changeImage skips any slot holding another index.
            if (cnt < 4) {
                // Walks slots rather than paths: with two paths, slots 0 and 2 both hold index 0
                // and both get the new path.
                for (int i = 0; i < getRealCount(); i++) {
                    if (mRoatateFragment[i] != null) {
                        mRoatateFragment[i].changeImage(i, idx, path);
                    }
                }
            }
            // getItemPosition keeps the default, so existing pages are not rebuilt; with four or
            // more paths the page that changed already shows its own new image.
            notifyDataSetChanged();
        }

    }
}
