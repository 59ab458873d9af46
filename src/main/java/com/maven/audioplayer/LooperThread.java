package com.maven.audioplayer;

import android.os.Looper;

/** LooperThread is a class that will start a new thread which performs
 * looper duties like maintaining a FIFO list of Messages to be processed.
 * The constructor blocks until the new thread's looper is ready.
 */
class LooperThread implements Runnable {

	private final Object lock = new Object();
	private Looper looper;

	LooperThread(String name) {
		Thread t = new Thread(null, this, name);
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
		synchronized (lock) {
			// Interrupts are swallowed, and the wait ends only once run has set looper.
			while (looper == null) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public Looper getLooper() {
		return looper;
	}

	public void quitLooper() {
		looper.quit();
	}

	// Do not allow new thread to start running until parent is waiting
	public void run() {
		synchronized (lock) {
			// looper is prepared and published under lock, so the constructor never wakes to a
			// null looper.
			Looper.prepare();
			looper = Looper.myLooper();
			lock.notifyAll();
		}
		Looper.loop();
	}
}
