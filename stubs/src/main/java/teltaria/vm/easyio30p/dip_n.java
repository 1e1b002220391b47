package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class dip_n
{
  public static byte get(int ch, Object ctx) { return Board30p.diValue(ch); }
  public static byte getAlarm(int ch, Object ctx) { Board30p.diValue(ch); return Board30p.di(ch).alarm; }
  public static void getStatus(int ch, DigitalInputStatusData d, Object ctx)
  {
    Board30p.diValue(ch);
    Board30p.Counters c = Board30p.di(ch).c;
    d.onLatch = c.onLatch; d.offLatch = c.offLatch; d.onCounter = c.onCounter; d.offCounter = c.offCounter;
    d.onTimer = (int)(c.onMs / 1000); d.offTimer = (int)(c.offMs / 1000);
  }
  public static void resetAlarm(int ch, Object ctx) { Board30p.di(ch).alarm = 0; }
  public static void resetOnLatch(int ch, Object ctx) { Board30p.di(ch).c.onLatch = 0; }
  public static void resetOffLatch(int ch, Object ctx) { Board30p.di(ch).c.offLatch = 0; }
  public static void resetOnCounter(int ch, Object ctx) { Board30p.di(ch).c.onCounter = 0; }
  public static void resetOffCounter(int ch, Object ctx) { Board30p.di(ch).c.offCounter = 0; }
  public static void resetOnTimer(int ch, Object ctx) { Board30p.di(ch).c.onMs = 0; }
  public static void resetOffTimer(int ch, Object ctx) { Board30p.di(ch).c.offMs = 0; }
  public static void setPolarity(int ch, byte v, Object ctx) { Board30p.di(ch).polarity = v; }
  public static void setAlarmEnable(int ch, byte v, Object ctx) { Board30p.di(ch).alarmEnable = v; }
  public static void setAlarmState(int ch, byte v, Object ctx) { Board30p.di(ch).alarmState = v; }
  public static void setAlarmResetType(int ch, byte v, Object ctx) { Board30p.di(ch).manualReset = v; }
  public static void setAlarmDelayTime(int ch, int v, Object ctx) { Board30p.di(ch).delaySec = v; }
}
