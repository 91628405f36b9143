/*
 * Watches one WebView for load progress and zoom changes and reports them to a WebViewListener.
 * startPolling schedules poll at a fixed rate and registers a pre-draw listener that runs
 * checkScale. poll reads the progress on the UI thread and compares it with listener.isPageLoaded;
 * checkScale compares the current scale with the last one seen. Notifications are posted back
 * through the TaskScheduler. setListener must be called before startPolling, and stopPolling or
 * release undo the registration.
 */
package com.comscore.android.vce;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;

class WebViewPoller
{
    WebViewListener listener;
    private static String TAG = "WebViewPollingManager";
    private final WeakReference viewRef;
    private final WeakReference observerRef;
    private final TaskScheduler scheduler;
    /**
     * This starts at 0, so the first check that passes the throttle reports any non-zero scale.
     */
    private float lastScale;
    /**
     * Both timestamps start at construction time, so a poll or scale check within
     * MIN_POLL_INTERVAL of creation does nothing.
     */
    private long lastPollTime;
    private long lastCheckTime;
    private final ComscoreContext owner;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private ScheduledFuture pollTask;

    WebViewPoller(ComscoreContext comscoreContext, TaskScheduler scheduler, WebView webView) {
        this.owner = comscoreContext;
        this.scheduler = scheduler;
        this.viewRef = new WeakReference(webView);
        this.observerRef = new WeakReference(webView.getViewTreeObserver());
        this.lastScale = 0.0F;
        this.lastPollTime = System.currentTimeMillis();
        this.lastCheckTime = this.lastPollTime;
    }

    private void dispatchScale(float scale) {
        this.listener.onScaleChanged(scale);
    }

    private void postScale(final float scale) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Exceptions from the listener are swallowed here so that they do not propagate
                // into the scheduler.
                try {
                    dispatchScale(scale);
                } catch (Exception e) {
                }

            }
        };
        this.scheduler.post(task);
    }

    final void notifyLoadingFinished() {
        this.listener.onLoadFinished();
    }

    final void notifyLoadingStarted() {
        this.listener.onLoadStarted();
    }

    final void checkLoadingFinished() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    notifyLoadingFinished();
                } catch (Exception e) {
                }

            }
        };
        this.scheduler.post(task);
    }

    final void checkLoadingStarted() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    notifyLoadingStarted();
                } catch (Exception e) {
                }

            }
        };
        this.scheduler.post(task);
    }

    void poll() {
        long now = System.currentTimeMillis();
        // The fixed-rate task can fire more often than MIN_POLL_INTERVAL. This check skips runs
        // that come too soon after the last accepted one.
        if(now - this.lastPollTime >= Constants.MIN_POLL_INTERVAL.intValue()) {
            this.lastPollTime = now;
            final WebView webView = (WebView)this.viewRef.get();
            // A collected WebView ends polling: stopPolling cancels the repeating task and removes
            // the pre-draw listener.
            if(webView == null) {
                this.stopPolling();
            } else {
                this.scheduler.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is read on the UI thread. With the page counted as loaded and
                        // progress 40, a start is reported; with it not loaded and progress 100, a
                        // finish is reported; matching states report nothing.
                        int progress = webView.getProgress();
                        if(listener.isPageLoaded() && progress < 100) {
                            checkLoadingStarted();
                        } else if(!listener.isPageLoaded() && progress == 100) {
                            checkLoadingFinished();
                        }

                    }
                });
            }
        }

    }

    void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    void startPolling(boolean skipPolling) {
        if(this.viewRef.get() != null) {
            // When skipPolling is true, only the scale check is registered. The null check keeps
            // repeated calls from scheduling a second poll task.
            if(!skipPolling && this.pollTask == null) {
                this.pollTask = this.scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            poll();
                        } catch (Exception e) {
                        }

                    }
                }, 0, Constants.POLLING_PERIOD.intValue());
            }

            if(this.preDrawListener == null) {
                this.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        checkScale();
                        // Returning true lets the draw go ahead; the listener only observes the
                        // scale.
                        return true;
                    }
                };
            }

            if(this.observerRef != null) {
                ViewTreeObserver observer = (ViewTreeObserver)this.observerRef.get();
                // ViewTreeObserver methods throw IllegalStateException on an observer that is no
                // longer alive, hence the isAlive check on the observer captured at construction.
                if(observer != null && observer.isAlive()) {
                    observer.addOnPreDrawListener(this.preDrawListener);
                }
            }
        }

    }

    void checkScale() {
        WebView webView = (WebView)this.viewRef.get();
        if(webView == null) {
            this.stopPolling();
        } else {
            long now = System.currentTimeMillis();
            // This is throttled separately from poll through lastCheckTime, since pre-draw can
            // fire on every frame.
            if(now - this.lastCheckTime >= Constants.MIN_POLL_INTERVAL.intValue()) {
                this.lastCheckTime = now;
                float scale = webView.getScale();
                if(this.lastScale != scale) {
                    this.postScale(scale);
                    this.lastScale = scale;
                }
            }
        }

    }

    void stopPolling() {
        if(this.pollTask != null) {
            // cancel(true) may interrupt a poll that is running at that moment.
            this.pollTask.cancel(true);
            this.pollTask = null;
        }

        if(this.observerRef != null) {
            ViewTreeObserver observer = (ViewTreeObserver)this.observerRef.get();
            if(observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this.preDrawListener);
            }
        }

    }

    /**
     * Unlike stopPolling, this leaves the pre-draw listener registered, so scale changes are still
     * reported.
     */
    void cancelPolling() {
        if(this.pollTask != null) {
            this.pollTask.cancel(true);
            this.pollTask = null;
        }

    }

    void release() {
        this.stopPolling();
        if(this.viewRef != null) {
            // Once the reference is cleared, startPolling finds no view and does nothing.
            this.viewRef.clear();
        }

        if(this.observerRef != null) {
            this.observerRef.clear();
        }

    }
}
