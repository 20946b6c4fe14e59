package com.welvolix.property.uiblock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvolix.property.uiblock.iface.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the UI blocks of one activity, finds them by tag or by container id and passes the
 * activity's lifecycle calls on to them.
 */
public class UiBlockManager implements Lifecycle {

    private final Activity mActivity;
    private final List<UiBlock> mBlocks = new ArrayList<>();

    public UiBlockManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Puts the block into the view with containId at once (after the activity's content view is
     * set), so that it can be found and filled later.
     */
    public UiBlockManager add(int containId, UiBlock block) {
        // attach runs before the block is kept, so a block whose container is missing throws and
        // is never held. The activity's content view must already be set.
        block.attach(mActivity, containId);
        mBlocks.add(block);
        return this;
    }

    /**
     * First match in order of adding, or null when no block has the tag.
     */
    public UiBlock findUiBlockByTag(String tag) {
        for (UiBlock block : mBlocks) {
            if (block.getTag() != null && block.getTag().equals(tag)) {
                return block;
            }
        }
        return null;
    }

    /**
     * The first block added for this container id, or null.
     */
    public UiBlock findUiBlockByContainId(int containId) {
        for (UiBlock block : mBlocks) {
            if (block.getContainId() == containId) {
                return block;
            }
        }
        return null;
    }

    /**
     * This is the live list, not a copy. Changing it changes which blocks get the lifecycle calls.
     */
    public List<UiBlock> getUiBlocks() {
        return mBlocks;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Every call goes to the blocks in the order they were added.
        for (UiBlock block : mBlocks) block.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (UiBlock block : mBlocks) block.onSaveInstanceState(outState);
    }

    @Override
    public void onRestart() {
        for (UiBlock block : mBlocks) block.onRestart();
    }

    @Override
    public void onStart() {
        for (UiBlock block : mBlocks) block.onStart();
    }

    @Override
    public void onResume() {
        for (UiBlock block : mBlocks) block.onResume();
    }

    @Override
    public void onPause() {
        for (UiBlock block : mBlocks) block.onPause();
    }

    @Override
    public void onStop() {
        for (UiBlock block : mBlocks) block.onStop();
    }

    @Override
    public void onDestroy() {
        for (UiBlock block : mBlocks) block.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Every block gets the back press, and none can keep it from the blocks after it.
        for (UiBlock block : mBlocks) block.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (UiBlock block : mBlocks) block.onActivityResult(requestCode, resultCode, data);
    }
}
