/*
 * Single-worker task runner. enqueue appends a TaskEvent and starts the worker thread when it is
 * not running, and the worker takes tasks in arrival order, passing each task's type to the
 * PositionListener it carries. After enough empty polls the worker exits, and the next enqueue
 * starts a new thread; stop clears pending tasks and interrupts the worker. enqueue, startWorker
 * and the worker's final idle check all lock the same instance.
 */
package com.brarono.model.request;

import android.util.Log;

import com.brarono.model.request.callback.PositionListener;
import com.brarono.net.request.TaskEvent;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TaskQueue {
    private static final TaskQueue instance = new TaskQueue();

    private static boolean running = false;

    /**
     * 待执行的任务队列
     */
    List<TaskEvent> queue;

    Thread worker = new WorkerThread();

    private long idleTicks = 0;

    private final Long idleLimit  = 1000L;

    private TaskQueue() {
        // The worker thread reads and removes while the UI thread adds, so every access is synchronized.
        queue = Collections.synchronizedList(new LinkedList<TaskEvent>());
    }

    public static TaskQueue getInstance() {
        return instance;
    }

    public synchronized void enqueue(TaskEvent task) {
        if (task != null) {
            queue.add(task);
        }

        if (!running) {
            startWorker();
        }
    }

    public synchronized void startWorker() {
        running = true;

        if (worker == null) {
            worker = new WorkerThread();
        }

        if (!worker.isAlive()) {
            // A Java thread that has finished cannot be started again, so a terminated worker is
            // swapped for a new one before start is called.
            if (worker.getState().equals(Thread.State.TERMINATED)) {
                worker = new WorkerThread();
            }

            worker.start();
        }
    }

    public void stop() {
        running = false;
        queue.clear();
        worker.interrupt();
    }

    class WorkerThread extends Thread {
        /**
         * 执行任务
         */
        @Override
        public void run() {
            try {
                while (running) {
                    if (queue == null) {
                        running = false;
                        return;
                    }

                    if (queue.size() > 0) {
                        try {
                            // The head task stays in the queue while its listener runs and is
                            // removed only afterwards. It is removed even when the listener
                            // throws, so a failing task is dropped, not retried.
                            TaskEvent task = queue.get(0);
                            PositionListener listener = task.getData();
                            listener.onSelected(queue.get(0).getType());
                            listener.onCancelled(queue.get(0).getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("WORKER_ERROR", "严重错误(error):\n" + e.getMessage());
                        }

                        if (queue != null && queue.size() > 0) {
                            queue.remove(0);
                        }
                    } else {
                        // 空闲时每 500ms 轮询一次，累计超过 idleLimit 次后停止
                        Thread.sleep(500);
                        idleTicks++;
                        if (idleTicks > idleLimit) {
                            // This holds the same lock as enqueue, so a task added at this moment
                            // either is seen here and keeps the worker running, or arrives after
                            // running is false and starts a new worker.
                            synchronized (TaskQueue.this) {
                                if (queue.isEmpty()) {
                                    running = false;
                                    // Leaves an unstarted thread in worker, so the isAlive check
                                    // in startWorker fails and that thread gets started.
                                    worker = new WorkerThread();
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An interrupt from stop during the sleep lands here and ends the loop.
                running = false;
                Log.e("MAIN_WORK_ERROR", e.getMessage() + " ");
            }
        }
    }

}
