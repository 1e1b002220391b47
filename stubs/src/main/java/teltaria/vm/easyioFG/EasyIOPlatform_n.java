package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (FG platform natives): it is not the firmware. Identity,
 * memory, power-fail state and the stop request come from the board stand-in (easyio.Board).
 */
public class EasyIOPlatform_n
{
  public static StrRef getPlatformId(Object ctx) { return StrRef.of(Board.platformId()); }
  public static int checkStop(Object ctx) { return Board.stop(); }
  public static long getMemAvailable(Object ctx) { return Board.memAvailable(); }
  public static int checkPowerFailure(Object ctx) { return Board.powerFail(); }
  public static void platformRestart(Object ctx) { Board.restart(); }
  public static void platformReboot(Object ctx) { Board.reboot(); }
}
