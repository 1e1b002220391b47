package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class aop_n
{
  public static void set(int ch, int prio, float v, Object ctx) { Board30p.ao(ch).prio[prio] = v; }
  public static float get(int ch, Object ctx) { return Board30p.aoValue(ch); }
  public static float getRaw(int ch, Object ctx) { return Board30p.aoRaw(ch); }
  public static void getStatus(int ch, AnalogOutputStatusData d, Object ctx)
  {
    Board30p.aoValue(ch);
    d.max = Board30p.ao(ch).max; d.min = Board30p.ao(ch).min;
  }
  public static void resetMaximumValue(int ch, Object ctx) { Board30p.ao(ch).max = -Float.MAX_VALUE; }
  public static void resetMinimumValue(int ch, Object ctx) { Board30p.ao(ch).min = Float.MAX_VALUE; }
  public static void setRelinquishDefault(int ch, float v, Object ctx) { Board30p.ao(ch).relinquishDefault = v; }
  public static void setScaleLow(int ch, float v, Object ctx) { Board30p.ao(ch).scaleLow = v; }
  public static void setScaleHigh(int ch, float v, Object ctx) { Board30p.ao(ch).scaleHigh = v; }
  public static void setClampingHigh(int ch, float v, Object ctx) { Board30p.ao(ch).clampHigh = v; }
  public static void setClampingLow(int ch, float v, Object ctx) { Board30p.ao(ch).clampLow = v; }
  public static void setClampingHighEnable(int ch, byte v, Object ctx) { Board30p.ao(ch).clampHighEnable = v; }
  public static void setClampingLowEnable(int ch, byte v, Object ctx) { Board30p.ao(ch).clampLowEnable = v; }
  public static void setOutputType(int ch, int v, Object ctx) { Board30p.ao(ch).outputType = v; }
  public static void setReverseOutput(int ch, byte v, Object ctx) { Board30p.ao(ch).reverse = v; }
  public static void setSquareRoot(int ch, byte v, Object ctx) { Board30p.ao(ch).squareRoot = v; }
}
