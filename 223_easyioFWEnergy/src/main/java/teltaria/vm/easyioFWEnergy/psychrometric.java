/*
 * Derives dew point, enthalpy, saturation pressure, vapor pressure and wet-bulb temperature from
 * one temperature and relative-humidity input, and publishes them through setFloat. All math runs
 * in English units: getInTempEnglish turns a Celsius input into Fahrenheit, the pUtil helpers work
 * on that value, and in metric mode the convert methods turn the results back. calculate runs from
 * execute once per interval seconds when calculateOn equals CALC_INTERVAL, and from changed on
 * input writes when it equals CALC_CHANGED. A unitSelect write runs calculate in either mode.
 * start seeds nextCalcTime, which the timed runs depend on.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Psychrometric for wet-bulb, enthalpy, dew point, saturation pressure, and vapor pressure.
 */
public class psychrometric
  extends Component
{
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public static StrRef calcOption;
  public static StrRef unitSel;
  /**
   * Compared with CALC_INTERVAL (0) and CALC_CHANGED (1); any other value stops both timed and
   * input-driven runs, though a unitSelect write still recalculates.
   */
  public byte calculateOn;
  public int interval;
  /**
   * 0 is English and 1 metric; any other value keeps the old labels, yet getInTempEnglish and
   * calculate treat the numbers as metric.
   */
  public byte unitSelect;
  public Buf inTempUnit = new Buf();
  public float inTemp;
  public Buf inHumidityUnit = new Buf();
  public float inHumidity;
  public Buf outDewPointUnit = new Buf();
  public float outDewPoint;
  public Buf outEnthalpyUnit = new Buf();
  public float outEnthalpy;
  public Buf outSatPressUnit = new Buf();
  public float outSatPress;
  public Buf outVaporPressUnit = new Buf();
  public float outVaporPress;
  public Buf outWetBulbTempUnit = new Buf();
  public float outWetBulbTemp;
  /**
   * Mode codes set in _iInit; comparisons mask with 0xff so the signed bytes compare as unsigned
   * values.
   */
  public byte UNIT_ENGLISH;
  public byte UNIT_METRIC;
  public byte CALC_INTERVAL;
  public byte CALC_CHANGED;
  public int nextCalcTime;

//////////////////////////////////////////////////////////////////////////
// Component Interface
//////////////////////////////////////////////////////////////////////////

  @Override
  public void start()
  {
    // Seeds the timer so the first timed calculation comes interval seconds after start rather
    // than on the first execute.
    nextCalcTime = getTickSec() + interval;
  }

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);

    if (Str_n.equals(slot.name, KitConst.str66, Sys.context) != 0)
    {
      boolean isEnglish = (unitSelect & 0xff) == (UNIT_ENGLISH & 0xff);
      boolean isMetric  = (unitSelect & 0xff) == (UNIT_METRIC & 0xff);

      if (isEnglish)
      {
        inTempUnit.copyFromStr(KitConst.str67);
        outDewPointUnit.copyFromStr(KitConst.str67);
        outEnthalpyUnit.copyFromStr(KitConst.str68);
        outSatPressUnit.copyFromStr(KitConst.str69);
        outVaporPressUnit.copyFromStr(KitConst.str69);
        outWetBulbTempUnit.copyFromStr(KitConst.str67);
      }
      else if (isMetric)
      {
        inTempUnit.copyFromStr(KitConst.str70);
        outDewPointUnit.copyFromStr(KitConst.str70);
        outEnthalpyUnit.copyFromStr(KitConst.str71);
        outSatPressUnit.copyFromStr(KitConst.str72);
        outVaporPressUnit.copyFromStr(KitConst.str72);
        outWetBulbTempUnit.copyFromStr(KitConst.str70);
      }

      // Announce each relabelled unit slot; these calls re-enter this method, and inTempUnit's
      // name starts with "in", so in CALC_CHANGED mode it triggers an extra calculate before the
      // one below.
      changed(KitConst.slotpsychrometric_inTempUnit);
      changed(KitConst.slotpsychrometric_outDewPointUnit);
      changed(KitConst.slotpsychrometric_outEnthalpyUnit);
      changed(KitConst.slotpsychrometric_outSatPressUnit);
      changed(KitConst.slotpsychrometric_outVaporPressUnit);
      changed(KitConst.slotpsychrometric_outWetBulbTempUnit);
    }

    // Prefix match covers inTemp and inHumidity, but also inTempUnit, inHumidityUnit and interval.
    boolean isInput     = Str_n.startsWith(slot.name, KitConst.str6, Sys.context) != 0;
    boolean isSetValue  = Str_n.equals(slot.name, KitConst.str73, Sys.context) != 0;
    boolean isExeChange = (calculateOn & 0xff) == (CALC_CHANGED & 0xff);

    // The unitSelect clause ignores calculateOn, so the output values switch units together with
    // their labels.
    if (((isInput || isSetValue) && isExeChange) || Str_n.equals(slot.name, KitConst.str66, Sys.context) != 0)
    {
      calculate();
    }
  }

  @Override
  public void execute()
  {
    // Strict comparison: with interval 30 and start at tick 100, nextCalcTime is 130, the first
    // run comes at tick 131, and nextCalcTime then becomes 161.
    boolean isTiming  = getTickSec() > nextCalcTime;
    boolean isExe  = (calculateOn & 0xff) == (CALC_INTERVAL & 0xff);
    if (isTiming && isExe)
    {
      calculate();
      nextCalcTime = getTickSec() + interval;
    }
  }

//////////////////////////////////////////////////////////////////////////
// Implementation
//////////////////////////////////////////////////////////////////////////

  public void calculate()
  {
    // Outputs start as NaN, so any result whose inputs fail validation is published as NaN rather
    // than left at an old value.
    final float NaN = Float.NaN;
    boolean isEnglish = (unitSelect & 0xff) == (UNIT_ENGLISH & 0xff);
    
    float ftempF     = getInTempEnglish(),
          frelHumPer = inHumidity,
          fdewPointF = NaN,
          fenthalpy  = NaN,
          faveSatPsi = NaN,
          fvapPresPsi = NaN,
          fwetBulbF  = NaN;

    // These four need both inputs valid; saturation pressure below depends on temperature alone.
    if (isTempValid() != 0 && isRHValid() != 0)
    {
      fdewPointF  = pUtil.dewpointTemperature(ftempF, frelHumPer);
      fenthalpy   = pUtil.enthalpy(ftempF, frelHumPer);

      fvapPresPsi = pUtil.vaporPressure(ftempF, frelHumPer);
      fwetBulbF   = pUtil.wetbulbTemperature(ftempF, frelHumPer);
    }
    if (isTempValid() != 0)
      faveSatPsi = pUtil.saturationPressure(ftempF);

    // pUtil results are treated as °F, BTU/lb and psi; metric mode converts each, and the
    // converters return NaN inputs unchanged.
    if (!isEnglish)
    {
      fdewPointF = convertTemp(fdewPointF);
      fenthalpy  = convertEnthalpy(fenthalpy);

      fvapPresPsi = convertPress(fvapPresPsi);
      fwetBulbF   = convertTemp(fwetBulbF);
      faveSatPsi  = convertPress(faveSatPsi);

    }
    setFloat(KitConst.slotpsychrometric_outDewPoint, fdewPointF);
    setFloat(KitConst.slotpsychrometric_outEnthalpy, fenthalpy);

    setFloat(KitConst.slotpsychrometric_outVaporPress, fvapPresPsi);
    setFloat(KitConst.slotpsychrometric_outWetBulbTemp, fwetBulbF);
    setFloat(KitConst.slotpsychrometric_outSatPress, faveSatPsi);
  }

  public byte isTempValid()
  {
    return pUtil.isTempValid(getInTempEnglish());
  }

  public byte isRHValid()
  {
    return pUtil.isRHValid(inHumidity);
  }

  /**
   * Metric input is stored in Celsius and scaled here: 25 becomes 1.8 * 25 + 32 = 77.
   */
  public float getInTempEnglish()
  {
    float tempPrim = inTemp;
    if ((unitSelect & 0xff) == (UNIT_ENGLISH & 0xff))
      return tempPrim;
    else
      return (1.8f * tempPrim) + 32f;
  }

  /**
   * 77 gives (77 - 32) * 0.5555556 = 25.
   */
  public float convertTemp(float input)
  {
    return VmUtil.floatEQ(input,Float.NaN)
      ? input
      : ((input - 32f) * 0.5555556f);
  }

  /**
   * Offsets before scaling, so 20 BTU/lb gives (20 - 7.68152) * 2.326, about 28.65 kJ/kg.
   */
  public float convertEnthalpy(float input)
  {
    return VmUtil.floatEQ(input,Float.NaN)
      ? input
      : ((input-7.68152f)*2.326f);
  }

  /**
   * 14.7 psi gives about 101.35 kPa.
   */
  public float convertPress(float input)
  {
    return VmUtil.floatEQ(input,Float.NaN)
      ? input
      : (input * 6.8947573f);
  }

//////////////////////////////////////////////////////////////////////////
// Utils
//////////////////////////////////////////////////////////////////////////

  public int getTickSec()
  {
    long ticks = Sys_n.ticks(Sys.context);
    // The cast truncates, so a reading of 1.9 seconds counts as 1.
    return (int)(ticks / 1000000000L);  // ticks are nanoseconds
  }

//////////////////////////////////////////////////////////////////////////
// Constructor
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepsychrometric;

    // Defaults are timed mode every 30 seconds in English units. Each Buf gets one byte more than
    // its longest label: 10 for the nine-character str67, 7 for BTU/lb, 4 for psi, kPa or %RH.
    calculateOn = (byte)0;
    interval = 30;
    unitSelect = (byte)0;
    inTempUnit._iInit((short)10);
    inTempUnit.copyFromStr(KitConst.str67);
    inTemp = (float)(0.0);
    inHumidityUnit._iInit((short)4);
    inHumidityUnit.copyFromStr(KitConst.str74);
    inHumidity = (float)(0.0);
    outDewPointUnit._iInit((short)10);
    outDewPointUnit.copyFromStr(KitConst.str67);
    outDewPoint = (float)(0.0);
    outEnthalpyUnit._iInit((short)7);
    outEnthalpyUnit.copyFromStr(KitConst.str68);
    outEnthalpy = (float)(0.0);
    outSatPressUnit._iInit((short)4);
    outSatPressUnit.copyFromStr(KitConst.str69);
    outSatPress = (float)(0.0);
    outVaporPressUnit._iInit((short)4);
    outVaporPressUnit.copyFromStr(KitConst.str69);
    outVaporPress = (float)(0.0);
    outWetBulbTempUnit._iInit((short)10);
    outWetBulbTempUnit.copyFromStr(KitConst.str67);
    outWetBulbTemp = (float)(0.0);
    UNIT_ENGLISH = (byte)0;
    UNIT_METRIC = (byte)1;
    CALC_INTERVAL = (byte)0;
    CALC_CHANGED = (byte)1;
    nextCalcTime = (int)(0);
  }
  
  
}
