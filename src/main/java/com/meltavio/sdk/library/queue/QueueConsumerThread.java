/*
 * Runs queued tasks one at a time on this thread: it blocks on QueueManager's shared queue, runs
 * each task it takes, and ends only when the wait is interrupted.
 */
package com.meltavio.sdk.library.queue;

/**
 * 消费线程：一直从 QueueManager 的队列里取任务，在本线程上依次执行
 */
public class QueueConsumerThread extends Thread {

	public void startConsuming() {
		start();
	}

	@Override
	public void run() {
		while (true) {
			try {
				QueueManager.getInstance().queue.take().run();
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
