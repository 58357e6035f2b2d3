/*
 * Sends a list of scene tasks one by one on a background thread, waiting on a fresh one-shot latch
 * until each result callback fires before sending the next. Tasks that report success are
 * collected. Once the loop ends, whether by finishing or by cancel, the callback gets that list
 * with an empty map. Calling start again replaces the worker, sender and result list shared with
 * the callbacks.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaZigBeeConfigLocalSceneCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SceneTaskRunner {
    private Thread worker;
    private final List<SceneTask> tasks;
    private SceneTaskSender sender;
    public CountDownLatch latch;
    private volatile boolean cancelled;
    private ITuyaZigBeeConfigLocalSceneCallback callback;
    private List<SceneTask> successfulTasks;

    public SceneTaskRunner(List<SceneTask> addTasks) {
        this.tasks = addTasks;
    }

    public void start(ITuyaZigBeeConfigLocalSceneCallback callback) {
        successfulTasks = new ArrayList<>();
        this.callback = callback;
        sender = new SceneTaskSender();
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Send tasks one at a time, waiting for each result before the next
                for (SceneTask sceneTask : tasks) {
                    if (cancelled) {
                        break;
                    }
                    // Each task gets a new latch; the send callback and cancel both count it down,
                    // so await returns on a result or on cancellation.
                    latch = new CountDownLatch(1);
                    sender.sendTask(sceneTask.getEntityId(), sceneTask.getExecutorProperty(), new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            latch.countDown();
                        }

                        @Override
                        public void onSuccess() {
                            successfulTasks.add(sceneTask);
                            latch.countDown();
                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Reached when the loop finishes or breaks on cancel; failed tasks are left out,
                // so the list holds only successes.
                SceneTaskRunner.this.callback.onLocalSceneConfigSuccess(successfulTasks, new HashMap<>());
            }

        });
        worker.start();
    }

    public void cancel() {
        cancelled = true;
        if (worker != null)
            worker.interrupt();
        if (latch != null)
            latch.countDown();
    }
}
