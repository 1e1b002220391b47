package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class dop_n
{
  public static void set(int ch, int prio, byte v, Object ctx) { Board30p.dout(ch).prio[prio] = v; }
  public static byte get(int ch, Object ctx) { return (byte)Board30p.doValue(ch); }
  public static byte getPriorityStatus(int ch, int level, Object ctx) { return (byte)Board30p.doPriority(ch, level); }
  public static void getStatus(int ch, DigitalOutputStatusData d, Object ctx)
  {
    Board30p.doValue(ch);
    Board30p.Counters c = Board30p.dout(ch).c;
    d.onCounter = c.onCounter; d.offCounter = c.offCounter;
    d.onTimer = (int)(c.onMs / 1000); d.offTimer = (int)(c.offMs / 1000);
  }
  public static void resetOnCounter(int ch, Object ctx) { Board30p.dout(ch).c.onCounter = 0; }
  public static void resetOffCounter(int ch, Object ctx) { Board30p.dout(ch).c.offCounter = 0; }
  public static void resetOnTimer(int ch, Object ctx) { Board30p.dout(ch).c.onMs = 0; }
  public static void resetOffTimer(int ch, Object ctx) { Board30p.dout(ch).c.offMs = 0; }
  public static void setRelinquishDefault(int ch, byte v, Object ctx) { Board30p.dout(ch).relinquishDefault = v; }
  public static void setPolarity(int ch, byte v, Object ctx) { Board30p.dout(ch).polarity = v; }
  public static void setMinimumOnTime(int ch, int v, Object ctx) { Board30p.dout(ch).minOnSec = v; }
  public static void setMinimumOffTime(int ch, int v, Object ctx) { Board30p.dout(ch).minOffSec = v; }
  public static void setInterDelayTime(int ch, int v, Object ctx) { Board30p.dout(ch).interDelaySec = v; }
}
