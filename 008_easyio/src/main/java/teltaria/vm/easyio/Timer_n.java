/*
 * reg adds an Entry to a copy-on-write list and starts one shared daemon thread on first use. loop
 * wakes about every millisecond and catches each entry up to the current nanoTime. Registration
 * and removal can happen while loop iterates, because it walks a snapshot of the list.
 */
package teltaria.vm.easyio;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Natives of the easyio timers: a registered SDTimer has its uTimer advanced by one every
 * millisecond (reg1msTimer) or every second (reg1sTimer), by a background thread, until it is
 * unregistered.
 */
public class Timer_n
{
  private static final class Entry
  {
    final SDTimer timer;
    final long unit;
    long next;
    /**
     * The first increment is due one unit after registration.
     */
    Entry(SDTimer timer, long unit) { this.timer = timer; this.unit = unit; this.next = System.nanoTime() + unit; }
  }

  private static final CopyOnWriteArrayList<Entry> timers = new CopyOnWriteArrayList<>();
  private static Thread thread;

  public static void reg1msTimer(SDTimer t, Object ctx) { reg(t, 1000000L); }

  public static void reg1sTimer(SDTimer t, Object ctx) { reg(t, 1000000000L); }

  public static void unreg1msTimer(SDTimer t, Object ctx) { unreg(t); }

  public static void unreg1sTimer(SDTimer t, Object ctx) { unreg(t); }

  private static synchronized void reg(SDTimer t, long unit)
  {
    // Removing first means registering the same timer again replaces its unit and restarts its
    // schedule, instead of counting it twice.
    unreg(t);
    timers.add(new Entry(t, unit));
    // The thread is started once and never stopped. As a daemon it does not keep the JVM alive.
    if (thread == null)
    {
      thread = new Thread(Timer_n::loop, "easyio-timer");
      thread.setDaemon(true);
      thread.start();
    }
  }

  /**
   * Entries are matched by identity, so only that exact SDTimer object is removed.
   */
  private static void unreg(SDTimer t) { timers.removeIf(e -> e.timer == t); }

  private static void loop()
  {
    while (true)
    {
      // If the thread wakes late, the inner while adds one count per missed unit. Example: a 5 ms
      // stall gives a 1 ms timer five increments at once.
      long now = System.nanoTime();
      for (Entry e : timers)
        while (now - e.next >= 0) { e.timer.uTimer++; e.next += e.unit; }
      try { Thread.sleep(1); } catch (InterruptedException ex) { return; }
    }
  }
}
