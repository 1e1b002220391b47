package teltaria.vm.easyio;

import teltaria.vm.StrRef;

/**
 * Stands in for the controller's firmware (platform natives): it is not the firmware. Identity,
 * memory and the stop request come from the board stand-in (Board); restart runs the app again.
 */
public class EasyIOPlatform_n
{
  public static StrRef getPlatformId(Object ctx) { return StrRef.of(Board.platformId()); }
  public static int checkStop(Object ctx) { return Board.stop(); }
  public static long getMemAvailable(Object ctx) { return Board.memAvailable(); }
  public static void platformRestart(Object ctx) { Board.restart(); }
}
