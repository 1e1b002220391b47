package teltaria.vm.easyio30p;

/** Stands in for the controller's firmware (30P board natives): it is not the firmware. See Board30p. */
public class aip_n
{
  public static float get(int ch, Object ctx) { return Board30p.aiValue(ch); }
  public static float getRaw(int ch, Object ctx) { return Board30p.aiRaw(ch); }
  public static int getAlarm(int ch, Object ctx) { Board30p.aiValue(ch); return Board30p.ai(ch).alarm; }
  public static void getStatus(int ch, AnalogInputStatusData d, Object ctx)
  {
    Board30p.aiValue(ch);
    Board30p.AI a = Board30p.ai(ch);
    d.max = a.max; d.min = a.min; d.reliability = 0;
  }
  public static void resetAlarm(int ch, Object ctx) { Board30p.ai(ch).alarm = 0; }
  public static void resetMaximumValue(int ch, Object ctx) { Board30p.ai(ch).max = -Float.MAX_VALUE; }
  public static void resetMinimumValue(int ch, Object ctx) { Board30p.ai(ch).min = Float.MAX_VALUE; }
  public static void setScaleLow(int ch, float v, Object ctx) { Board30p.ai(ch).scaleLow = v; }
  public static void setScaleHigh(int ch, float v, Object ctx) { Board30p.ai(ch).scaleHigh = v; }
  public static void setLowCutOff(int ch, float v, Object ctx) { Board30p.ai(ch).lowCutOff = v; }
  public static void setOffset(int ch, float v, Object ctx) { Board30p.ai(ch).offset = v; }
  public static void setDigitalOnLevel(int ch, float v, Object ctx) { Board30p.ai(ch).onLevel = v; }
  public static void setDigitalOffLevel(int ch, float v, Object ctx) { Board30p.ai(ch).offLevel = v; }
  public static void setInputType(int ch, int v, Object ctx) { Board30p.ai(ch).inputType = v; }
  public static void setTempTable(int ch, int v, Object ctx) { Board30p.ai(ch).tempTable = v; }
  public static void setDecimalPoint(int ch, int v, Object ctx) { Board30p.ai(ch).decimalPoint = v; }
  public static void setCutOffEnable(int ch, byte v, Object ctx) { Board30p.ai(ch).cutOffEnable = v; }
  public static void setLinearization(int ch, byte v, Object ctx) { Board30p.ai(ch).squareRoot = v; }
  public static void setAlarmHighEnable(int ch, byte v, Object ctx) { Board30p.ai(ch).highEnable = v; }
  public static void setAlarmLowEnable(int ch, byte v, Object ctx) { Board30p.ai(ch).lowEnable = v; }
  public static void setAlarmHighLimit(int ch, float v, Object ctx) { Board30p.ai(ch).highLimit = v; }
  public static void setAlarmLowLimit(int ch, float v, Object ctx) { Board30p.ai(ch).lowLimit = v; }
  public static void setAlarmDeadband(int ch, float v, Object ctx) { Board30p.ai(ch).deadband = v; }
  public static void setAlarmDelayTime(int ch, int v, Object ctx) { Board30p.ai(ch).delaySec = v; }
  public static void setAlarmResetType(int ch, byte v, Object ctx) { Board30p.ai(ch).manualReset = v; }
}
