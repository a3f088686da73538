/*
 * Checks that BackgroundTask runs doInBackground on a thread named like "MyAsyncTask #n" and
 * delivers its result to onPostExecute on the main looper. It also checks that a second execute
 * throws IllegalStateException.
 */
package com.telvivo.asynctask;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.telvivo.Fixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A background task hands its result to onPostExecute on the main thread, and runs only once. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    @Test
    public void deliversItsResultOnTheMainThreadOnce() throws Exception {
        // Slot 0 holds the result and slot 1 the looper that onPostExecute ran on; an array lets
        // the anonymous class write both.
        Object[] delivered = new Object[2];
        BackgroundTask task = new BackgroundTask() {
            @Override
            protected Object doInBackground(Object... params) {
                return params[0] + " on " + Thread.currentThread().getName();
            }

            @Override
            protected void onPostExecute(Object result) {
                delivered[1] = Looper.myLooper();
                // The result is stored last because await stops as soon as slot 0 is non-null, and
                // slot 1 must already be set by then.
                delivered[0] = result;
            }
        };
        task.execute(7);
        // With input 7, the result reads like "7 on MyAsyncTask #1".
        assertTrue(((String) Fixtures.await(() -> delivered[0])).matches("7 on MyAsyncTask #\\d+"));
        assertSame(Looper.getMainLooper(), delivered[1]);
        assertThrows(IllegalStateException.class, () -> task.execute(7));
    }
}
