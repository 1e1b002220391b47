package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class pwmp_n
{
  public static byte get(int ch, Object ctx) { return Board30p.pwOut(ch); }
  public static float getDutyCycle(int ch, Object ctx) { return Board30p.pwDuty(ch); }
  public static void setEnable(int ch, byte v, Object ctx) { Board30p.pw(ch).enable = v; }
  public static void setInputLowScale(int ch, float v, Object ctx) { Board30p.pw(ch).scaleLow = v; }
  public static void setInputHighScale(int ch, float v, Object ctx) { Board30p.pw(ch).scaleHigh = v; }
  public static void setPeriod(int ch, int v, Object ctx) { Board30p.pw(ch).periodMs = v; }
  public static void setSetDutyCycle(int ch, float v, Object ctx) { Board30p.pw(ch).set = v; }
}
