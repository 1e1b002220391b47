package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class ttlsp_n
{
  public static float getTotal(int ch, Object ctx) { return Board30p.ttTotal(ch); }
  public static byte getAlarm(int ch, Object ctx) { Board30p.ttTotal(ch); return Board30p.tt(ch).alarm; }
  public static float getInput(int ch, Object ctx) { return Board30p.ttInput(ch); }
  public static void resetTotalValue(int ch, Object ctx) { Board30p.ttTotal(ch); Board30p.tt(ch).total = 0; }
  public static void resetAlarm(int ch, Object ctx) { Board30p.tt(ch).alarm = 0; }
  public static void setEnable(int ch, byte v, Object ctx) { Board30p.ttTotal(ch); Board30p.tt(ch).enable = v; }
  public static void setAlarmEnable(int ch, byte v, Object ctx) { Board30p.tt(ch).alarmEnable = v; }
  public static void setAlarmResetType(int ch, byte v, Object ctx) { Board30p.tt(ch).manualReset = v; }
  public static void setAlarmValue(int ch, float v, Object ctx) { Board30p.tt(ch).alarmValue = v; }
  public static void setInput(int ch, float v, Object ctx) { Board30p.ttTotal(ch); Board30p.tt(ch).input = v; }
  public static void setInputSelection(int ch, int v, Object ctx) { Board30p.tt(ch).inputSelection = v; }
  public static void setLowCutOff(int ch, float v, Object ctx) { Board30p.tt(ch).lowCutOff = v; }
  public static void setRateTimeBase(int ch, int v, Object ctx) { Board30p.tt(ch).rateTimeBase = v; }
  public static void setScaleFactor(int ch, float v, Object ctx) { Board30p.tt(ch).scaleFactor = v; }
}
