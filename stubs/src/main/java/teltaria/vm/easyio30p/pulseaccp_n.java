package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class pulseaccp_n
{
  public static int getCount(int ch, Object ctx) { return Board30p.paCount(ch); }
  public static float getTotalUnit(int ch, Object ctx) { return Board30p.paCount(ch) * Board30p.pa(ch).unitPerPulse; }
  public static float getTotalCost(int ch, Object ctx) { return getTotalUnit(ch, ctx) * Board30p.pa(ch).costPerUnit; }
  public static void resetTotalCount(int ch, Object ctx) { Board30p.paCount(ch); Board30p.pa(ch).count = 0; }
  public static void setEnable(int ch, byte v, Object ctx) { Board30p.paCount(ch); Board30p.pa(ch).enable = v; }
  public static void setUnitPerPulse(int ch, float v, Object ctx) { Board30p.pa(ch).unitPerPulse = v; }
  public static void setCostPerUnit(int ch, float v, Object ctx) { Board30p.pa(ch).costPerUnit = v; }
}
