/*
 * Measures TCP connect latency to a host. probe starts a ProbeThread that owns an NIO selector and
 * submits one ProbeTask per attempt. Each submit starts a non-blocking connect and queues the
 * channel, and the thread's loop registers queued channels and stamps each task's end time when
 * its connect completes. probe waits out the full timeout window, shuts the thread down and joins
 * it, then lets each task compute its outcome and averages them into an IpResult. The main-thread
 * Handler runs a delayed close of every channel once its timeout passes.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.decoder.text.StringDecoder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

import obfuscation.strings.decoding.secondary.impl.SecondaryStringDecoder;

public final class IpLatencyTester {

    /**
     * Read by every ProbeTask constructor, so changing this static value affects all later probes.
     */
    public static int port = 80;
    public static int defaultPort = 80;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Blocks the calling thread for maxTimeout plus a fifth of it. For example, maxTimeout 1000
     * gives a 200 ms gap and a 1200 ms wait. Any failure to create, start or stop the thread
     * returns the result untouched, with latency -1 and success false.
     */
    public static IpResult probe(String host, long maxTimeout) {
        long gapSTime = maxTimeout / 5L;
        Logger.d(StringDecoder.decrypt(new byte[]{}, 110), SecondaryStringDecoder.decrypt2(new byte[]{}, 47) + host);

        IpResult result = new IpResult(host);

        ProbeThread thread = null;
        try {
            thread = new ProbeThread();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (thread == null) {
            return result;
        }
        try {
            thread.start();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }
        LinkedList<ProbeTask> tasks = new LinkedList<>();
        for (int i = 0; i < result.getAttemptCount(); ++i) {
            ProbeTask task = new ProbeTask(host);
            task.timeoutMillis = maxTimeout + gapSTime;
            tasks.add(task);
            try {
                // The task stays in the list even if submit throws, so it is still finished and
                // averaged below.
                thread.submit(task);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        try {
            Thread.sleep(maxTimeout + gapSTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }
        try {
            // shutdown wakes the selector so run leaves its loop and closes the selector. join
            // then ensures no task is still being updated while the results are read.
            thread.shutdown();
            thread.join();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }
        float latency = 0;
        boolean allSuccess = true;
        for (ProbeTask task : tasks) {
            task.finish();
            // The running AND makes the stored flag true only if every task succeeded: success,
            // failure, success leaves false. A failed task's latency stays 0 and still adds to the
            // sum.
            allSuccess &= ProbeTask.isSuccess(task);
            result.setSuccess(allSuccess);
            latency += ProbeTask.getLatency(task);
        }
        Logger.d(StringDecoder.decrypt(new byte[]{}, 67), SecondaryStringDecoder.decrypt2(new byte[]{}, 213) + latency
                + StringDecoder.decrypt(new byte[]{}, 140) + tasks.size());
        // Averages over all attempts. For example, connects of 30, 40 and 50 ms sum to 120 and
        // give 40.
        result.setLatency(latency / tasks.size());
        return result;
    }

    /**
     * Owns the selector. submit may run on any thread, while registration and completion handling
     * happen only inside run, with pendingTasks as the hand-off queue guarded by its own lock.
     */
    public static final class ProbeThread extends Thread {
        public LinkedList<ProbeTask> pendingTasks = new LinkedList<ProbeTask>();
        public volatile boolean shutdownRequested = false;
        public Selector selector = null;

        public ProbeThread() throws IOException {
            selector = Selector.open();
            setName(SecondaryStringDecoder.decrypt2(new byte[]{}, 59));
        }

        public final void submit(ProbeTask task) {
            SocketChannel channel = null;
            try {
                channel = SocketChannel.open();
                channel.configureBlocking(false);

                // A non-blocking connect returns true only when the connection is set up at once.
                // The task then records zero latency and the channel is closed right away.
                boolean connectedEsitablish = channel.connect(task.address);
                task.channel = channel;
                task.startTime = SystemClock.elapsedRealtime();
                if (connectedEsitablish) {
                    task.endTime = task.startTime;
                    ThreadUtils.closeQuietly(channel);
                    return;
                }
                synchronized (this.pendingTasks) {
                    this.pendingTasks.add(task);
                }
                // Wakes a blocked select so run can register the new channel. Registering from
                // this thread could block while select is in progress on the same selector.
                final Selector tselector = selector;
                if (tselector != null) {
                    try {
                        tselector.wakeup();
                    } catch (Throwable e) {
                    }
                }
            } catch (Throwable e) {
                ThreadUtils.closeQuietly(channel);
                task.error = e;
            } finally {
                // Close the channel anyway once the timeout has passed
                try {
                    final SocketChannel tchannel = channel;
                    IpLatencyTester.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ThreadUtils.closeQuietly(tchannel);
                        }
                    }, task.timeoutMillis);
                } catch (Throwable e) {
                }
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    do {
                        // select blocks until a connect is ready or until submit or shutdown calls
                        // wakeup. A count of 0 after a wakeup falls straight through to
                        // registration.
                        final int selectcount = this.selector.select();
                        if (selectcount > 0) {
                            this.handleSelectedKeys();
                        }
                        this.registerPendingChannels();
                    } while (!this.shutdownRequested);
                    // Reached only after a shutdown request. Any Throwable inside the loop is
                    // printed and the outer while restarts it, so run ends only through this
                    // return.
                    final Selector tselector = selector;
                    if (tselector != null) {
                        try {
                            tselector.close();
                        } catch (IOException e) {
                        }
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        private void handleSelectedKeys() {
            Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
            while (iterator.hasNext()) {
                SelectionKey selectionKey = iterator.next();
                // The selector never clears its selected set itself, so a key left in place would
                // be handled again on the next pass.
                iterator.remove();
                ProbeTask task = (ProbeTask) selectionKey.attachment();
                SocketChannel channel = (SocketChannel) selectionKey.channel();

                try {
                    // finishConnect returns false while the connect is still in progress, leaving
                    // the key registered for another pass. A failed connect throws and is stored
                    // as the task's error.
                    if (channel.finishConnect()) {
                        selectionKey.cancel();
                        task.endTime = SystemClock.elapsedRealtime();
                        channel.close();
                    }
                } catch (Throwable e) {
                    ThreadUtils.closeQuietly(channel);
                    task.error = e;
                }
            }
        }

        private void registerPendingChannels() throws IOException {
            synchronized (pendingTasks) {
                while (pendingTasks.size() > 0) {
                    ProbeTask task = pendingTasks.removeFirst();
                    try {
                        // Attaching the task lets handleSelectedKeys find it from a ready key. A
                        // channel that is already closed, for example by the delayed close, fails
                        // here and is recorded as an error.
                        task.channel.register(selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable e) {
                        task.channel.close();
                        task.error = e;
                    }
                }
            }
        }

        public final void shutdown() {
            shutdownRequested = true;
            final Selector tselector = selector;
            if (tselector != null) {
                try {
                    tselector.wakeup();
                } catch (Throwable e) {
                }
            }
        }

    }

    /**
     * State of one connect attempt, written by the probing thread, by the ProbeThread and by the
     * delayed closer. finish turns it into a success flag and a latency once the thread has been
     * joined.
     */
    public static final class ProbeTask {
        public SocketChannel channel;
        public InetSocketAddress address;
        public long startTime;
        public long timeoutMillis;

        private boolean success;
        public Throwable error;

        private float latency;
        public long endTime = 0;
        public boolean finished = false;

        public ProbeTask(String host) {
            try {
                // Resolves the host name on the constructing thread. A lookup failure is kept in
                // error and leaves address null.
                this.address = new InetSocketAddress(InetAddress.getByName(host), port);
            } catch (Throwable e) {
                this.error = e;
            }
        }

        public static boolean isSuccess(ProbeTask task) {
            return task.success;
        }

        public static float getLatency(ProbeTask task) {
            return task.latency;
        }

        public final void finish() {
            String elapsed = null;
            // endTime is checked first, so a completed connect counts as success even if an error
            // was also stored. With neither set, the connect never completed and the attempt fails
            // with latency 0.
            if (endTime != 0) {
                elapsed = Long.toString(endTime - startTime) + StringDecoder.decrypt(new byte[]{}, 189);
                latency = endTime - startTime;
                success = true;
            } else if (error != null) {
                elapsed = error.toString();
                success = false;
            } else {
                elapsed = StringDecoder.decrypt(new byte[]{}, 197);
                success = false;
            }
            Logger.d(StringDecoder.decrypt(new byte[]{}, 197), address + SecondaryStringDecoder.decrypt2(new byte[]{}, 25) + elapsed);
            finished = true;
        }
    }
}
