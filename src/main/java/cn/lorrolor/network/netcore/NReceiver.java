/*
 * Passes incoming messages from any thread to NIMLogicManager.receive, one at a time on a single
 * worker thread, through a blocking queue. start() sets the flag and starts the worker, and stop()
 * only clears the flag. A worker waiting on the queue therefore leaves only when the next message
 * arrives, and that message is not passed on.
 */
package cn.lorrolor.network.netcore;

import cn.lorrolor.network.message.NIMMessage;

import java.util.concurrent.LinkedBlockingQueue;

public class NReceiver implements Runnable {

    private boolean isConnected;
    private Thread receiverThread;
    private LinkedBlockingQueue<NIMMessage> receiveMsgQueue = new LinkedBlockingQueue<NIMMessage>();
    private NIMLogicManager manager;

    public NReceiver(String s, NIMLogicManager managers) {
        manager = managers;
        receiverThread = new Thread(this, s);
    }

    public void start() {
        isConnected = true;
        try {
            if (!receiverThread.isAlive()) {
                // A Thread object cannot be started twice, so a finished thread is replaced by a
                // new one with the same name.
                if (receiverThread.getState() == Thread.State.TERMINATED)
                    receiverThread = new Thread(this, receiverThread.getName());
                receiverThread.start();
            }
        } catch (Exception e) {
            // If starting fails, the loop runs on the caller's thread, which stays in it until
            // stop() is called and another message arrives.
            receiverThread.run();
        }
    }

    public void stop() {
        isConnected = false;
    }

    public void receiveMessage(NIMMessage msg) {
        receiveMsgQueue.add(msg);
    }

    public void run() {
        while (isConnected) {
            try {
                NIMMessage msg = receiveMsgQueue.take();
                if (isConnected) {
                    if (msg != null) {
                        manager.receive(msg);
                    }
                    // Pauses 100 ms after each message, so at most about ten messages per second
                    // reach the manager.
                    Thread.sleep(100L);
                } else
                    break;
            } catch (InterruptedException e) {
                // An interrupt does not end the worker; the loop only checks isConnected again.
                continue;
            }
        }
    }
}
