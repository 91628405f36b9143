/* Stand-in for comScore's task scheduler: one background thread, plus posting to the main thread. */
package com.comscore.android.vce;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class TaskScheduler {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    void post(Runnable task) {
        executor.execute(task);
    }

    void postOnUiThread(Runnable task) {
        uiHandler.post(task);
    }

    ScheduledFuture scheduleAtFixedRate(Runnable task, long initialDelay, long period) {
        return executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS);
    }
}
