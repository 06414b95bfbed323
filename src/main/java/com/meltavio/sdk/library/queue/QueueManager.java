/*
 * Holds one process-wide FIFO of tasks. enqueue logs the task's name and appends the task, and
 * QueueConsumerThread blocks on the same queue and runs the tasks in the order they were added.
 */
package com.meltavio.sdk.library.queue;

import com.meltavio.sdk.library.utils.LogUtil;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务队列：enqueue 的任务按加入的顺序排队，由 QueueConsumerThread 逐个取出执行
 */
public class QueueManager {
	private static final String TAG = "QueueManager";
	private static QueueManager instance;
	final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

	public static synchronized QueueManager getInstance() {
		if (instance == null) {
			instance = new QueueManager();
		}
		return instance;
	}

	public void enqueue(String name, Runnable task) {
		LogUtil.log(TAG, "enqueue: " + name);
		// offer on this unbounded queue never waits; the name is only logged and is not kept with
		// the task.
		queue.offer(task);
	}
}
