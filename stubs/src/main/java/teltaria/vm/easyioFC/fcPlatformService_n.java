package teltaria.vm.easyioFC;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;

/**
 * Stands in for the FC controller's firmware (its platform calls): it is not the firmware. The id
 * and version come from the system properties fc.platformId and fc.platformVersion. A reboot of the
 * device reboots the app; a restart of the device restarts the app. The
 * stop code that checkStop hands on is the one set by requestStop, once.
 */
public class fcPlatformService_n
{
  public static int restarts, reboots;
  static int stopCode;

  public static StrRef getPlatformId(Object ctx)
  {
    return StrRef.of(System.getProperty("fc.platformId", "fc-standin"));
  }

  public static StrRef getPlatformVersion(Object ctx)
  {
    return StrRef.of(System.getProperty("fc.platformVersion", "0.0"));
  }

  public static synchronized void platformRestart(Object ctx)
  {
    restarts++;
    if (Sys.app != null) Sys.app.restart();
  }

  public static synchronized void platformReboot(Object ctx)
  {
    reboots++;
    if (Sys.app != null) Sys.app.reboot();
  }

  public static synchronized int checkStop(Object ctx)
  {
    int c = stopCode;
    stopCode = 0;
    return c;
  }

  /** The controller asks the app to stop (its quit or save code). */
  public static synchronized void requestStop(int code) { stopCode = code; }

  public static long getMemAvailable(Object ctx) { return Runtime.getRuntime().freeMemory(); }
}
