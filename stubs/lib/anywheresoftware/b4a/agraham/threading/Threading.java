// Stand-in for the agraham Threading library; only its Semaphore, used to sleep, is called.
package anywheresoftware.b4a.agraham.threading;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Threading {
	public static class SemaphoreWrapper {
		private Semaphore s;

		public void Initialize(boolean locked) {
			s = new Semaphore(locked ? 0 : 1);
		}

		/** Takes the semaphore, waiting at most ms; false on time-out. */
		public boolean WaitFor(int ms) throws InterruptedException {
			return s.tryAcquire(ms, TimeUnit.MILLISECONDS);
		}

		public void Unlock() {
			s.release();
		}
	}
}
