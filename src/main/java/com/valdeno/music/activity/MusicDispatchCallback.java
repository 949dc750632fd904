package com.valdeno.music.activity;

import android.graphics.Point;
import android.view.View;

import com.valdeno.music.fragment.MusicListFragment;
import com.valdeno.music.fragment.PlayListAllCallback;
import com.valdeno.top.adapter.ButtonAdapter;
import com.valdeno.top.databinding.FragmentPlaylistAllBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import json.JsonParseException;

import storage.StoragePaths;

import util.ErrorCodes;

import playback.MediaDetails;
import playback.PlaybackSettings;
import playback.PlayerHandle;
import playback.TrackFormat;

import analytics.PlaybackEventListener;
import analytics.Request;
import analytics.Session;

import collect.ArrayBackedItems;
import collect.ImmutableItems;
import collect.ItemOrdering;
import collect.ItemsIterator;

import refresh.RefreshArgs;

import tracks.FormatGroup;

/**
 * One class serves several listener interfaces. The kind chosen at construction decides which
 * behaviour runs, and how target and argument are cast. Passing a kind that does not match the
 * stored objects fails with a ClassCastException.
 */
public final class MusicDispatchCallback implements loading.OnLoadMoreListener,
        results.OnResultListener, com.app.top.base.OnItemClickListener,
        util.ListenerEvent, util.ListenerIterationCallback,
        selection.ResultsFactory {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MusicDispatchCallback(int forKind, Object target, Object argument) {
        this.kind = forKind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object arg) {
        // The fields are copied into locals once, so each case reads one consistent set of values.
        int forKind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (forKind) {
            // For kinds 4, 6, 7, 8 and 10, getClass() only forces a NullPointerException on a null
            // listener; nothing is delivered.
            case 4:
                ((PlaybackEventListener) arg).getClass();
                return;
            case 5:
                Request request = (Request) target;
                PlaybackSettings settings = (PlaybackSettings) argument;
                ((PlaybackEventListener) arg).onPlaybackSettingsChanged(request, settings);
                return;
            case 6:
                ((PlaybackEventListener) arg).getClass();
                return;
            case 7:
                ((PlaybackEventListener) arg).getClass();
                return;
            case 8:
                ((PlaybackEventListener) arg).getClass();
                return;
            case 9:
                Request request2 = (Request) target;
                MediaDetails details = (MediaDetails) argument;
                ((PlaybackEventListener) arg).onMediaDetailsChanged(request2, details);
                return;
            case 10:
                ((PlaybackEventListener) arg).getClass();
                return;
            case 11:
                Request request3 = (Request) target;
                source.SourceInfo request4 = (source.SourceInfo) argument;
                ((PlaybackEventListener) arg).onSourceInfoChanged(request3, request4);
                return;
            // Every kind not listed above lands here, so it must carry a Request target and a
            // JsonParseException argument.
            default:
                Request request5 = (Request) target;
                JsonParseException jsonParseException = (JsonParseException) argument;
                ((PlaybackEventListener) arg).onParseError(request5, jsonParseException);
                int i = jsonParseException.kind;
        }
    }

    /**
     * No kind does any work on completion.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        PlayListAllCallback fragmentCallback = (PlayListAllCallback) this.target;
        ButtonAdapter adapter = (ButtonAdapter) this.argument;
        HashMap map = (HashMap) item;
        // The adapter highlight and the pager page are set from the same position so they stay in
        // sync.
        fragmentCallback.getClass();
        adapter.setSelection(position);
        ((FragmentPlaylistAllBinding) fragmentCallback.fragment.binding).viewPager.setCurrentItem(position);
    }

    /**
     * Kind 13 builds one video candidate per format, and every other kind builds text candidates.
     * The codes array is indexed per format, so it needs at least resp.kind entries.
     */
    @Override
    public final ImmutableItems buildResults(int arg, FormatGroup resp, int[] codes) {
        int forKind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (forKind) {
            case 13:
                {
                    selection.SelectionParameters targetSelector = (selection.SelectionParameters) target;
                    int[] codes2 = (int[]) argument;
                    ItemOrdering ordering = selection.FormatOrderings.valueOrdering;

                    // For kind 13 the argument array is indexed by the group index arg, not by
                    // format index.
                    int encoderType = codes2[arg];

                    // This stays MAX_VALUE when the viewport is unbounded or no format fills it;
                    // then every format counts as within bounds below.
                    int maxPixels = Integer.MAX_VALUE;

                    int targetW = targetSelector.viewportWidth;
                    int targetH = targetSelector.viewportHeight;
                    // Smallest pixel count among formats that still fill the viewport
                    if (targetW != Integer.MAX_VALUE && targetH != Integer.MAX_VALUE) {
                        for (int index = 0; index < resp.kind; ++index) {
                            TrackFormat videoProfile = resp.formats[index];
                            int w = videoProfile.width;
                            int h = videoProfile.height;

                            if (w > 0 && h > 0) {
                                int capW = targetW;
                                int capH = targetH;
                                boolean preferWide = (w > h);
                                boolean capWide = (capW > capH);
                                // If the viewport may rotate, a portrait format is measured
                                // against the rotated viewport, and a landscape format likewise.
                                if (targetSelector.viewportOrientationMayChange && preferWide != capWide) {
                                    capW = targetH;
                                    capH = targetW;
                                }

                                // This is a cross-multiplied aspect comparison that gives the
                                // largest box with the format's shape fitting the viewport. For a
                                // 1920x1080 viewport and a 640x480 format: 691200 < 921600, and
                                // ceil(691200/480) = 1440, so the bound is 1440x1080.
                                int linear = w * capH;
                                int capLinear = h * capW;
                                Point capBound;
                                if (linear >= capLinear) {
                                    int scaledW = ErrorCodes.divideRoundingUp(capLinear, w);
                                    capBound = new Point(capW, scaledW);
                                } else {
                                    int scaledH = ErrorCodes.divideRoundingUp(linear, h);
                                    capBound = new Point(scaledH, capH);
                                }

                                // There is a 2% tolerance, so 1440x1080 needs at least 1411x1058.
                                // Formats only slightly under the viewport still count as filling
                                // it.
                                int longSide = ((int) (capBound.x * 0.98f));
                                int shortSide = ((int) (capBound.y * 0.98f));
                                if (w >= longSide && h >= shortSide) {
                                    // Only the smallest filling format is kept, so larger formats
                                    // fall outside the bound.
                                    int area = w * h;
                                    if (area < maxPixels) {
                                        maxPixels = area;
                                    }
                                }
                            }
                        }
                    }

                    ItemsIterator selectors = ArrayBackedItems.EMPTY_ITERATOR;
                    // The array starts with 4 slots and grows on demand. resIndex counts the
                    // filled slots, and only those are passed to fromArray.
                    StoragePaths.checkNonNegative(4, "initialCapacity");
                    Object[] tmp = new Object[4];
                    int resIndex = 0;
                    for (int j = 0; j < resp.kind; j++) {
                        int pixelCount = resp.formats[j].getPixelCount();
                        // A format with unknown pixel count (-1) counts as within bounds only when
                        // no bound was found.
                        selection.VideoTrackCandidate selector = new selection.VideoTrackCandidate(arg, resp, j, targetSelector, codes[j], encoderType, maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels));
                        resIndex = 1 + resIndex;
                        if (tmp.length < resIndex) {
                            Object[] newTmp = Arrays.copyOf(tmp, builders.ListBuilder.expandedCapacity(tmp.length, resIndex));
                            tmp = newTmp;
                        }
                        tmp[resIndex - 1] = selector;
                    }
                    return ArrayBackedItems.fromArray(resIndex, tmp);
                }
            default:
                {
                    selection.SelectionParameters formatSelector = (selection.SelectionParameters) target;
                    String videoContainer = (String) argument;
                    ItemOrdering ordering = selection.FormatOrderings.valueOrdering;

                    ItemsIterator selectors = ArrayBackedItems.EMPTY_ITERATOR;
                    StoragePaths.checkNonNegative(4, "initialCapacity");
                    Object[] tmp = new Object[4];
                    int videoIndex = 0;
                    for (int j = 0; j < resp.kind; j++) {
                        selection.TextTrackCandidate selectBestAudioFormat = new selection.TextTrackCandidate(arg, resp, j, formatSelector, codes[j], videoContainer);
                        videoIndex = 1 + videoIndex;
                        if (tmp.length < videoIndex) {
                            Object[] newTmp = Arrays.copyOf(tmp, builders.ListBuilder.expandedCapacity(tmp.length, videoIndex));
                            tmp = newTmp;
                        }
                        tmp[videoIndex - 1] = selectBestAudioFormat;
                    }
                    return ArrayBackedItems.fromArray(videoIndex, tmp);
                }
        }
    }

    @Override
    public final void onRefresh(RefreshArgs refreshArgs) {
        MusicListFragment.runSearchSong((MusicListFragment) this.target, (String) this.argument, refreshArgs);
    }

    @Override
    public final void onSearchResult(ArrayList results, boolean fromTop) {
        MusicSearchActivity.showSearchResults((MusicSearchActivity) this.target, (BottomSheetDialog) this.argument, results, fromTop);
    }

    /**
     * The Session's event times are attached to the flags before the listener receives the batch.
     */
    @Override
    public final void onRequest(Object result, util.EventFlags context) {
        Session session = (Session) this.target;
        PlayerHandle player = (PlayerHandle) this.argument;
        ((PlaybackEventListener) result)
                .onEvents(player, new ApiClientHolder.EventBatch(context, session.eventTimes));
    }
}
