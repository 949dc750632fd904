package com.app.top.activity;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import me.wcy.lrcview.LrcView;

import errors.ErrorCodes;

import host.SessionHost;
import host.ListHost;
import host.ListProvider;
import host.ViewState;
import host.Store;

import listing.ListResolver;
import listing.ItemList;
import listing.ListMapper;

import dispatch.Pending;
import dispatch.Dispatcher;
import dispatch.Handler;
import dispatch.Result;

import transport.AppListHost;
import transport.StreamWriter;
import transport.Payload;
import transport.Response;
import transport.RequestState;
import transport.ResultState;

import web.UrlBuilder;

import net.Session;
import net.ListRequest;
import net.Request;
import net.RequestTask;

import api.ApiClientHolder;

import callback.AppListFallbackCallback;

import failure.FailureContext;
import failure.ErrorHandler;

import item.ItemHolder;

/**
 * Runs one of several unrelated actions chosen by type; what target, data and extra must hold
 * depends on that type.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * Fits case 6, which reads data as a String and extra as a Response.
     */
    public ActionRunnable(int type, String data, Object target, Response response) {
        this.type = type;
        this.target = target;
        this.data = data;
        this.extra = response;
    }

    public ActionRunnable(Object target, Object extra, Object data, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void run() {
        // Each case casts the fields to the types it expects, so an instance built with other
        // types fails here with ClassCastException.
        switch (type) {
            case 0: {
                AppListLoadCallback loadCallback = (AppListLoadCallback) target;
                // Acts only when the first element of extra contains this marker; otherwise the
                // run does nothing.
                if (((String[]) extra)[0].contains(AppListLoadCallback.decodeXorHex("744a58545f"))) {
                    handleAppType1(loadCallback, (String) data);
                }
                break;
            }
            case 1: {
                AppListLoadCallback loadCallback = (AppListLoadCallback) target;
                // Same check as case 0, but with the other decoder and handler.
                if (((String[]) extra)[0].contains(AppListLoadCallback.hexXorDecode("6f76646863"))) {
                    handleAppType2(loadCallback, (String) data);
                }
                break;
            }
            case 2: {
                SessionHost sessionHost = (SessionHost) target;
                ListResolver resolver = (ListResolver) extra;
                Handler handler = (Handler) data;
                ItemList itemList = resolver.getItems();
                Session session = (Session) sessionHost.session;
                Store store = session.store;
                ListRequest request = session.request;
                request.list = ListMapper.toMap(itemList);
                // An empty list keeps the callback and fallback from the previous run.
                if (!itemList.isEmpty()) {
                    request.callback = (Handler) itemList.get(0);
                    request.fallback = handler;
                }
                // The result is created on the first run only and reused afterwards.
                if (request.result == null) {
                    request.result = ListRequest.create(store, request.list, request.callback, request.mode);
                }
                // The request is updated on every run, even when the result already existed.
                request.update(((ListProvider) store).getState());
                break;
            }
            case 3: {
                ApiClientHolder holder = (ApiClientHolder) target;
                ListHost listHost = (ListHost) extra;
                AppListFallbackCallback fallbackCallback = (AppListFallbackCallback) data;
                int ignored = ErrorCodes.code;
                ListProvider provider = ((ViewState) holder.data).provider;
                Session session = (Session) provider.session;
                Request request = session.getRequest();
                // Cases 3 and 8 differ only in the code passed here (1009 or 1017) and the last
                // RequestTask argument (0 or 1).
                session.send(request, 1009, new RequestTask(request, listHost, fallbackCallback, 0));
                break;
            }
            case 4: {
                ((ErrorHandler) extra).onFailure(((FailureContext) target).type, ((FailureContext) target).activity, (Exception) data);
                break;
            }
            case 5:
                ((Dispatcher) extra).dispatch(((Pending) target).type, ((Pending) target).activity, (Result) data);
                break;
            case 6:
                RequestState requestState = (RequestState) ((AppListHost) target).data.extra;
                // The url is stored even when the response carries no payload.
                requestState.url = (String) data;
                Payload payload = ((Response) extra).getPayload();
                ResultState resultState = requestState.result;
                // A payload is cached under its response code, so a later response with the same
                // code replaces it.
                if (payload != null) {
                    resultState.cache.view.payloads.put(((Response) extra).getCode(), payload);
                    resultState.dirty = true;
                }
                // Listeners are notified in both branches; dirty is set only when a payload was
                // stored.
                resultState.notifyChanged();
                break;
            case 7:
                StreamWriter streamWriter = (StreamWriter) target;
                byte[] writePayload = (byte[]) extra;
                try {
                    // A failed write never escapes run().
                    streamWriter.output.write(writePayload);
                } catch (Exception e) {
                    if (!streamWriter.owner.closed) {
                        // Throws if the owner has no listener attached
                        streamWriter.owner.listener.getClass();
                    }
                }
                break;
            case 8: {
                ItemHolder itemHolder = (ItemHolder) target;
                ListHost listHost = (ListHost) extra;
                AppListFallbackCallback fallbackCallback = (AppListFallbackCallback) data;
                int ignored = ErrorCodes.code;
                ListProvider provider = ((ViewState) itemHolder.task).provider;
                Session session = (Session) provider.session;
                Request request = session.getRequest();
                session.send(request, 1017, new RequestTask(request, listHost, fallbackCallback, 1));
                break;
            }
            // Every other type value, including negative ones, is treated as a lyric update.
            default: {
                LrcView lrcView = (LrcView) target;
                String lrc = (String) data;
                String translation = (String) extra;
                lrcView.loadLrc(lrc, translation);
                break;
            }
        }
    }

    // Shows the player panel, starts playback of the given video and wires both buttons to it
    private void handleAppType1(AppListLoadCallback loadCallback, String s2) {
        final ShortVideoResultHandler handler = (ShortVideoResultHandler) loadCallback.target;
        // Must start before the visibility change below so that change is animated.
        TransitionManager.beginDelayedTransition(((ShortVideoActivity) handler.target).binding.getRoot(), new AutoTransition());
        ((ShortVideoActivity) handler.target).binding.linear.setVisibility(View.VISIBLE);
        Toast.makeText(((ShortVideoActivity) handler.target).context, AppListLoadCallback.decodeXorHex("ea1a51102d5b233b4d203a40"), Toast.LENGTH_SHORT).show();
        ((ShortVideoActivity) handler.target).binding.videoview.setUrl(UrlBuilder.buildUrl(AppListLoadCallback.decodeXorHex("6a495551") + s2.replace(AppListLoadCallback.decodeXorHex("5e"), "")));
        ((ShortVideoActivity) handler.target).binding.videoview.start();
        ((ShortVideoActivity) handler.target).binding.button1.setOnClickListener(new ShortVideoClickListener(loadCallback, s2, 0));
        ((ShortVideoActivity) handler.target).binding.button2.setOnClickListener(new ShortVideoClickListener(loadCallback, s2, 1));
    }

    // Same as handleAppType1, with the second set of strings and click listeners
    private void handleAppType2(AppListLoadCallback loadCallback, String s2) {
        final ShortVideoResultHandler handler = (ShortVideoResultHandler) loadCallback.target;
        TransitionManager.beginDelayedTransition(((ShortVideoActivity) handler.target).binding.getRoot(), new AutoTransition());
        ((ShortVideoActivity) handler.target).binding.linear.setVisibility(View.VISIBLE);
        Toast.makeText(((ShortVideoActivity) handler.target).context, AppListLoadCallback.hexXorDecode("f1266d2c11671f07711c067c"), Toast.LENGTH_SHORT).show();
        ((ShortVideoActivity) handler.target).binding.videoview.setUrl(UrlBuilder.buildUrl(AppListLoadCallback.hexXorDecode("7175696d") + s2.replace(AppListLoadCallback.hexXorDecode("45"), "")));
        ((ShortVideoActivity) handler.target).binding.videoview.start();
        ((ShortVideoActivity) handler.target).binding.button1.setOnClickListener(new ShortVideoClickListener2(loadCallback, s2, 0));
        ((ShortVideoActivity) handler.target).binding.button2.setOnClickListener(new ShortVideoClickListener2(loadCallback, s2, 1));
    }
}
