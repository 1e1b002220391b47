/*
 * Derives dew point, enthalpy, vapor pressure, wet-bulb temperature and saturation pressure from
 * an input temperature and humidity, publishing each result with a matching unit label. Inputs are
 * always normalized to the English scale before the pUtil formulas run, and results are converted
 * back when metric is selected. Recalculation is triggered either by execute() once the
 * tick-second clock passes nextCalcTime (interval mode) or by changed() when a relevant slot
 * changes (changed mode). Switching units relabels every unit buffer and forces a recalculation in
 * either mode.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

// ----------------------------------------------------------------
// psychrometric
// ----------------------------------------------------------------
public class psychrometric
  extends Component
{
  // unitSelect values
  public byte UNIT_ENGLISH;
  public byte UNIT_METRIC;

  // calculateOn values
  public byte CALC_INTERVAL;
  public byte CALC_CHANGED;

  // Persistent Config Properties
  public byte        calculateOn;   
  public int         interval;      
  public byte        unitSelect;
  public static StrRef unitSel;
  public static StrRef calcOption;

  // Runtime, Run-once, and Output Properties
  public Buf         inTempUnit    = new Buf();
  public float       inTemp;       
  public Buf         inHumidityUnit= new Buf();
  public float       inHumidity;   
  public Buf         outDewPointUnit = new Buf();
  public float       outDewPoint;    
  public Buf         outEnthalpyUnit = new Buf();
  public float       outEnthalpy;    
  public Buf         outSatPressUnit = new Buf();
  public float       outSatPress;
  public Buf         outVaporPressUnit = new Buf();
  public float       outVaporPress;
  public Buf         outWetBulbTempUnit = new Buf();
  public float       outWetBulbTemp;

  /**
   * Tick second after which execute() next calculates; it is seeded by start() and advanced only
   * in interval mode.
   */
  public int         nextCalcTime;

// ----------------------------------------------------------------
// Lifecycle Methods
// ----------------------------------------------------------------
  public void start()
  {
    nextCalcTime = this.getTickSec() + interval;
  }

  public void changed(Slot c)
  {
    super.changed(c);
    boolean doCalc;

    // A unit switch relabels the unit buffers; if unitSelect is neither ENGLISH nor METRIC, the
    // labels are left as they were.
    if ( Str_n.equals(c.name,KitConst.str123,Sys.context) != 0 )
    {
      // switch units
      if ( unitSelect == UNIT_ENGLISH )
      {
        inTempUnit.copyFromStr(KitConst.str124);
        outDewPointUnit.copyFromStr(KitConst.str124);
        outEnthalpyUnit.copyFromStr(KitConst.str125);
        outSatPressUnit.copyFromStr(KitConst.str126);
        outVaporPressUnit.copyFromStr(KitConst.str126);
        outWetBulbTempUnit.copyFromStr(KitConst.str124);
      }
      else if ( unitSelect == UNIT_METRIC )
      {
        inTempUnit.copyFromStr(KitConst.str127);
        outDewPointUnit.copyFromStr(KitConst.str127);
        outEnthalpyUnit.copyFromStr(KitConst.str128);
        outSatPressUnit.copyFromStr(KitConst.str129);
        outVaporPressUnit.copyFromStr(KitConst.str129);
        outWetBulbTempUnit.copyFromStr(KitConst.str127);
      }
      // Each call re-enters this override with that unit slot, so the unit buffers' new text is
      // reported.
      changed(KitConst.slotpsychrometric_inTempUnit);
      changed(KitConst.slotpsychrometric_outDewPointUnit);
      changed(KitConst.slotpsychrometric_outEnthalpyUnit);
      changed(KitConst.slotpsychrometric_outSatPressUnit);
      changed(KitConst.slotpsychrometric_outVaporPressUnit);
      changed(KitConst.slotpsychrometric_outWetBulbTempUnit);

      doCalc = true;
    }
    else
    {
      // Other slots cause a recalculation only if their name starts with str121 or equals str130,
      // and then only in changed mode.
      doCalc = (Str_n.startsWith(c.name,KitConst.str121,Sys.context) != 0)
                || (Str_n.equals(c.name,KitConst.str130,Sys.context) != 0);
    }

    if ( doCalc && (calculateOn == CALC_CHANGED) )
    {
      calculate();
    }
    else if (Str_n.equals(c.name,KitConst.str123,Sys.context) != 0)
    {
      calculate();
    }
  }

  public void execute()
  {
    // The comparison is strict, so a calculation happens only once the clock is past nextCalcTime;
    // the next deadline counts from the time of this calculation.
    if ( (this.getTickSec() > nextCalcTime) && (calculateOn == CALC_INTERVAL) )
    {
      calculate();
      nextCalcTime = this.getTickSec() + interval;
    }
  }

// ----------------------------------------------------------------
// Calculations
// ----------------------------------------------------------------
  public void calculate()
  {
    // Outputs start as NaN, so any result whose inputs are invalid is published as NaN.
    float dewPoint   = Float.NaN;
    float enthalpy   = Float.NaN;
    float vaporPress = Float.NaN;
    float waterTemp  = Float.NaN;
    float satPress   = Float.NaN;

    boolean isEnglish = (unitSelect == UNIT_ENGLISH);
    float inTempEn = getInTempEnglish();

    // calculations require english units
    if ( isTempValid() != 0 && isRHValid() != 0 )
    {
      // These four results need both a valid temperature and a valid humidity; saturation pressure
      // below needs only the temperature.
      dewPoint   = pUtil.dewpointTemperature(inTempEn, inHumidity);
      enthalpy   = pUtil.enthalpy(inTempEn, inHumidity);
      vaporPress = pUtil.vaporPressure(inTempEn, inHumidity);
      waterTemp  = pUtil.wetbulbTemperature(inTempEn, inHumidity);
    }

    if ( isTempValid() != 0 )
    {
      satPress = pUtil.saturationPressure(inTempEn);
    }

    // convert english to metric, as needed
    if ( isEnglish == false )
    {
      // The convert methods pass NaN through unchanged, so invalid results stay NaN after
      // conversion.
      dewPoint   = convertTemp(dewPoint);
      enthalpy   = convertEnthalpy(enthalpy);
      vaporPress = convertPress(vaporPress);
      waterTemp  = convertTemp(waterTemp);
      satPress   = convertPress(satPress);
    }

    // Results are written through slots with setFloat rather than by assigning the output fields
    // directly.
    setFloat(KitConst.slotpsychrometric_outDewPoint, dewPoint);
    setFloat(KitConst.slotpsychrometric_outEnthalpy, enthalpy);
    setFloat(KitConst.slotpsychrometric_outVaporPress, vaporPress);
    setFloat(KitConst.slotpsychrometric_outWetBulbTemp, waterTemp);
    setFloat(KitConst.slotpsychrometric_outSatPress, satPress);
  }

  public byte isTempValid()
  {
    // temp must always be in english units
    return pUtil.isTempValid(getInTempEnglish());
  }

  public byte isRHValid()
  {
    return pUtil.isRHValid(inHumidity);
  }

  public float getInTempEnglish()
  {
    float temp = inTemp;
    // Any non-English selection is treated as metric. For example, inTemp 20 becomes 1.8*20+32 =
    // 68.
    if ( unitSelect != UNIT_ENGLISH )
    {
      temp = 1.8f*inTemp + 32;
    }
    return temp;
  }
// ----------------------------------------------------------------
// Units
// ----------------------------------------------------------------
  public float convertTemp(float temp)
  {
    if ( VmUtil.floatEQ(temp, Float.NaN) )
    {
      return temp;
    }
    // This is the inverse of the mapping in getInTempEnglish: (68-32)*0.5555556 gives about 20.
    return (temp-32)*0.5555556f;
  }

  public float convertEnthalpy(float enth)
  {
    // Values that floatEQ matches to NaN are returned as they are, and no conversion is applied.
    if ( VmUtil.floatEQ(enth, Float.NaN) )
    {
      return enth;
    }
    // The offset is subtracted before scaling, so this is an affine conversion and not a pure
    // scale.
    return (enth-7.6815200805664062500f)*2.3259999752044677734f;
  }

  public float convertPress(float press)
  {
    if ( VmUtil.floatEQ(press, Float.NaN) )
    {
      return press;
    }
    // Pressure conversion is a single scale factor with no offset.
    return 6.894757270812988281f*press;
  }

// ----------------------------------------------------------------
// Utilities
// ----------------------------------------------------------------
  public int getTickSec()
  {
    // Divides the tick count by 10^9 and truncates the result to an int number of seconds.
    return (int)(Sys_n.ticks(Sys.context)/1000000000L);
  }

// ----------------------------------------------------------------
// Instance Initialization
// ----------------------------------------------------------------
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepsychrometric;
    // A value of 0 equals CALC_INTERVAL, so by default the component recalculates every 30
    // seconds.
    calculateOn = 0;
    interval = 30;
    // A value of 0 equals UNIT_ENGLISH, which matches the English labels copied into the buffers
    // below.
    unitSelect = 0;
    // Each buffer's capacity is set before any text is copied into it.
    inTempUnit._iInit(10);
    inTempUnit.copyFromStr(KitConst.str124);
    inTemp = 0.0f;
    inHumidityUnit._iInit(4);
    inHumidityUnit.copyFromStr(KitConst.str131);
    inHumidity = 0.0f;
    outDewPointUnit._iInit(10);
    outDewPointUnit.copyFromStr(KitConst.str124);
    outDewPoint = 0.0f;
    outEnthalpyUnit._iInit(7);
    outEnthalpyUnit.copyFromStr(KitConst.str125);
    outEnthalpy = 0.0f;
    outSatPressUnit._iInit(4);
    outSatPressUnit.copyFromStr(KitConst.str126);
    outSatPress = 0.0f;
    outVaporPressUnit._iInit(4);
    outVaporPressUnit.copyFromStr(KitConst.str126);
    outVaporPress = 0.0f;
    outWetBulbTempUnit._iInit(10);
    outWetBulbTempUnit.copyFromStr(KitConst.str124);
    outWetBulbTemp = 0.0f;
    UNIT_ENGLISH = 0;
    UNIT_METRIC = 1;
    CALC_INTERVAL = 0;
    CALC_CHANGED = 1;
    // This value stays 0 until start() sets the first deadline.
    nextCalcTime = 0;
  }
}
