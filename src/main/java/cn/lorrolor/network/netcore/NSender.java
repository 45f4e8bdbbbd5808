/*
 * Queues outgoing messages from any thread and passes them one at a time to
 * NIMLogicManager.sendMsg on a single named worker thread. start() replaces a finished thread with
 * a new one of the same name, and stop() only clears the flag. A worker blocked in take()
 * therefore leaves after the next queued message, which is then dropped.
 */
package cn.lorrolor.network.netcore;

import cn.lorrolor.network.message.NIMMessage;

import java.util.concurrent.LinkedBlockingQueue;

public class NSender implements Runnable {

    private boolean isConnected;
    private Thread senderThread;
    private LinkedBlockingQueue<NIMMessage> sendMsgQueue = new LinkedBlockingQueue<NIMMessage>();
    private NIMLogicManager manager;

    public NSender(String s, NIMLogicManager managers) {
        manager = managers;
        senderThread = new Thread(this, s);
    }

    public void start() {
        isConnected = true;
        try {
            if (!senderThread.isAlive()) {
                if (senderThread.getState() == Thread.State.TERMINATED)
                    senderThread = new Thread(this, senderThread.getName());
                senderThread.start();
            }
        } catch (Exception e) {
            // If the thread cannot be started, the send loop runs on the caller's thread and
            // blocks it.
            senderThread.run();
        }
    }

    public void stop() {
        isConnected = false;
    }

    public void sendMessage(NIMMessage msg) {
        // Returns at once; the queue has no set capacity, so callers never wait here.
        sendMsgQueue.add(msg);
    }

    public void run() {
        while (isConnected) {
            try {
                NIMMessage msg = sendMsgQueue.take();
                if (isConnected) {
                    if (msg != null) {
                        manager.sendMsg(msg);
                    }
                    // Waits 100 ms after each send, which limits the rate at which messages reach
                    // the manager.
                    Thread.sleep(100L);
                } else {
                    break;
                }
            } catch (Exception e) {
                // Any exception, including one thrown by sendMsg, is only printed, so one failed
                // send does not stop the worker.
                e.printStackTrace();
            }
        }
    }
}
