package ro.weldanix.padapp.repository;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** A RepositoryCallback that records the first answer, for tests that wait on other threads. */
public final class Captor<E> implements RepositoryCallback<E> {
    private final CountDownLatch latch = new CountDownLatch(1);
    volatile E data;
    volatile String error;
    volatile String message;

    @Override
    public void onFailed(String error, String message) {
        this.error = error;
        this.message = message;
        latch.countDown();
    }

    @Override
    public void onReceived(E data) {
        this.data = data;
        latch.countDown();
    }

    /** Whether any answer, data or error, has come. */
    public boolean answered() {
        return latch.getCount() == 0;
    }

    Captor<E> await() throws InterruptedException {
        assertTrue("no answer within 10 s", latch.await(10, TimeUnit.SECONDS));
        return this;
    }

    /** Runs work on another thread, as Room refuses the main (test) thread. */
    static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /** Polls a condition that background work makes true (database tasks have no callback). */
    static void eventually(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!offMain(condition)) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
