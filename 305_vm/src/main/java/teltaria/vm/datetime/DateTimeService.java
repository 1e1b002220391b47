/*
 * A Service that keeps the current date and time in public fields. refresh reads now(), breaks it
 * down at utcOffset through a private DateTime, copies the fields across and records the monotonic
 * tick of that read. Here now reads the system clock, getUtcOffset returns the field, setClock
 * does nothing and work returns 0.
 */
package teltaria.vm.datetime;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys_n;

/**
 * The clock service: its fields hold the current local date and time, refreshed from now() at
 * utcOffset. A subclass gives the platform's clock through now(), getUtcOffset() and setClock().
 */
public class DateTimeService extends Service
{
  public int utcOffset;
  public Buf tz = new Buf();
  public byte osUtcOffset;
  public long nanos;
  public int year;
  public byte month;
  public byte day;
  public byte hour;
  public byte minute;
  public byte second;
  public byte dayOfWeek;
  public long lastRefreshTicks;
  /**
   * A scratch object used only inside refresh.
   */
  private final DateTime dt = new DateTime();

  public void _iInit() { super._iInit(); type = KitConst.typeDateTimeService; tz._iInit(64); }

  public void changed(Slot slot) { super.changed(slot); }

  /** The clock is read once at start, so the first scan's blocks see the date and time. */
  public void start() { super.start(); work(); }

  /** Nanoseconds since 2000-01-01 00:00 UTC. */
  public long now() { return (System.currentTimeMillis() / 1000L - DateTime.EPOCH_SECONDS) * 1000000000L; }

  public int getUtcOffset() { return utcOffset; }

  public void setClock(long nanos) {}

  /** Reads now() into nanos and the date and time fields. */
  public void refresh()
  {
    // The base now() has whole-second resolution, so the nanos it gives are a multiple of 10^9.
    nanos = now();
    // refresh uses the utcOffset field directly, not getUtcOffset().
    dt.utcOffset = utcOffset;
    dt.fromNanos(nanos);
    year = dt.year; month = dt.month; day = dt.day;
    hour = dt.hour; minute = dt.minute; second = dt.second; dayOfWeek = dt.dayOfWeek;
    // The tick of this read, for telling how old the fields are.
    lastRefreshTicks = Sys_n.ticks(null);
  }

  public byte work() { return 0; }
}
