/*
 * Derives psychrometric outputs (dew point, enthalpy, vapor and saturation pressure, wet-bulb
 * temperature) from an input temperature and relative humidity, and publishes them to output
 * slots. The calculation always runs in English units: a metric input temperature is first
 * converted to Fahrenheit, and results are converted back to metric afterwards when needed.
 * Recalculation is triggered either periodically from execute() or from changed(), depending on
 * calculateOn. A change of unit selection also rewrites every unit label buffer and announces each
 * of those slots.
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

public class psychrometric
  extends Component
{
  public static StrRef calcOption;
  public static StrRef unitSel;
  public byte calculateOn;
  public int interval;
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
  public byte UNIT_ENGLISH;
  public byte UNIT_METRIC;
  public byte CALC_INTERVAL;
  public byte CALC_CHANGED;
  public int nextCalcTime;
  
  public void start()
  {
    // Schedules the first periodic calculation one interval after startup.
    this.nextCalcTime = (getTickSec() + this.interval);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (Str_n.equals(slot.name, KitConst.str85, Sys.context) != 0)
    {
      // A unitSelect value that matches neither constant leaves the labels as they were, but the
      // change notifications and the recalculation below still run.
      if (this.unitSelect == this.UNIT_ENGLISH)
      {
        this.inTempUnit.copyFromStr(KitConst.str86);
        this.outDewPointUnit.copyFromStr(KitConst.str86);
        this.outEnthalpyUnit.copyFromStr(KitConst.str87);
        this.outSatPressUnit.copyFromStr(KitConst.str88);
        this.outVaporPressUnit.copyFromStr(KitConst.str88);
        this.outWetBulbTempUnit.copyFromStr(KitConst.str86);
      }
      else if (this.unitSelect == this.UNIT_METRIC)
      {
        this.inTempUnit.copyFromStr(KitConst.str89);
        this.outDewPointUnit.copyFromStr(KitConst.str89);
        this.outEnthalpyUnit.copyFromStr(KitConst.str90);
        this.outSatPressUnit.copyFromStr(KitConst.str91);
        this.outVaporPressUnit.copyFromStr(KitConst.str91);
        this.outWetBulbTempUnit.copyFromStr(KitConst.str89);
      }
      // The buffers were edited in place, so each unit label slot is announced explicitly.
      changed(KitConst.slotpsychrometric_inTempUnit);
      changed(KitConst.slotpsychrometric_outDewPointUnit);
      changed(KitConst.slotpsychrometric_outEnthalpyUnit);
      changed(KitConst.slotpsychrometric_outSatPressUnit);
      changed(KitConst.slotpsychrometric_outVaporPressUnit);
      changed(KitConst.slotpsychrometric_outWetBulbTempUnit);
    }
    // Slots matching str6 or str92 recalculate only in CALC_CHANGED mode, while a unit selection
    // change recalculates in either mode so the outputs match the new labels.
    if (((((Str_n.startsWith(slot.name, KitConst.str6, Sys.context) != 0) || (Str_n.equals(slot.name, KitConst.str92, Sys.context) != 0 )) && (this.calculateOn == this.CALC_CHANGED))) || (Str_n.equals(slot.name, KitConst.str85, Sys.context) != 0)) {
      calculate();
    }
  }
  
  public void execute()
  {
    // Uses a strict comparison: with a start at tick 100 and an interval of 30, the first
    // calculation happens at 131. In CALC_CHANGED mode the deadline is never advanced, so isTimeUp
    // stays true but nothing runs.
    boolean isTimeUp = getTickSec() > this.nextCalcTime;
    if (isTimeUp && this.calculateOn == this.CALC_INTERVAL)
    {
      calculate();
      this.nextCalcTime = (getTickSec() + this.interval);
    }
  }
  
  public void calculate()
  {
    boolean isEnglish = this.unitSelect == this.UNIT_ENGLISH;
    float inD = 0.0F;
    float H = 0.0F;
    float Pws = 0.0F;
    float Pw = 0.0F;
    float T = 0.0F;
    float Ds = 0.0F;
    float tf = getInTempEnglish();
    float rh = this.inHumidity;
    // Dew point, enthalpy, vapor pressure and wet-bulb temperature need both inputs valid;
    // otherwise they become NaN (0/0).
    if ((isTempValid() != 0) && (isRHValid() != 0))
    {
      inD = pUtil.dewpointTemperature(tf, rh);
      H = pUtil.enthalpy(tf, rh);
      Pw = pUtil.vaporPressure(tf, rh);
      T = pUtil.wetbulbTemperature(tf, rh);
    }
    else
    {
      inD = (0.0F / 0.0F);
      H = (0.0F / 0.0F);
      Pw = (0.0F / 0.0F);
      T = (0.0F / 0.0F);
    }
    // Saturation pressure depends only on temperature, so a bad humidity alone does not blank it.
    if (isTempValid() != 0) {
      Ds = pUtil.saturationPressure(tf);
    } else {
      Ds = (0.0F / 0.0F);
    }
    // NaN results pass through the converters unchanged.
    if (!isEnglish)
    {
      inD = convertTemp(inD);
      H = convertEnthalpy(H);
      Pw = convertPress(Pw);
      T = convertTemp(T);
      Ds = convertPress(Ds);
    }
    setFloat(KitConst.slotpsychrometric_outDewPoint, inD);
    setFloat(KitConst.slotpsychrometric_outEnthalpy, H);
    setFloat(KitConst.slotpsychrometric_outVaporPress, Pw);
    setFloat(KitConst.slotpsychrometric_outWetBulbTemp, T);
    setFloat(KitConst.slotpsychrometric_outSatPress, Ds);
  }
  
  public byte isTempValid()
  {
    float tf = getInTempEnglish();
    return pUtil.isTempValid(tf);
  }
  
  public byte isRHValid()
  {
    float rh = this.inHumidity;
    return pUtil.isRHValid(rh);
  }
  
  public float getInTempEnglish()
  {
    float tf = this.inTemp;
    if (this.unitSelect == this.UNIT_ENGLISH) {
      return tf;
    }
    // Celsius to Fahrenheit, e.g. 20 becomes 68.
    return 1.8F * tf + 32;
  }
  
  public float convertTemp(float tf)
  {
    if (VmUtil.floatEQ(tf, (0.0F / 0.0F))) {
      return tf;
    }
    // Fahrenheit to Celsius, e.g. 68 becomes 20.
    return 0.5555556F * (tf - 32);
  }
  
  public float convertEnthalpy(float h)
  {
    if (VmUtil.floatEQ(h, (0.0F / 0.0F))) {
      return h;
    }
    // The value is offset before it is scaled by 2.326, e.g. 17.6815201 becomes 23.26.
    return 2.326F * (h - 7.6815201F);
  }
  
  public float convertPress(float ip)
  {
    if (VmUtil.floatEQ(ip, (0.0F / 0.0F))) {
      return ip;
    }
    // Scales by 6.8947573, e.g. 2 becomes about 13.79.
    return 6.8947573F * ip;
  }
  
  public int getTickSec()
  {
    // Integer division by 1,000,000,000 truncates, so 2.5e9 ticks give 2.
    return (int)(Sys_n.ticks(Sys.context) / 1000000000L);
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepsychrometric;
    // The defaults are periodic mode (CALC_INTERVAL is 0) every 30 seconds, with English units
    // (UNIT_ENGLISH is 0) and matching English unit labels.
    this.calculateOn = 0;
    this.interval = 30;
    this.unitSelect = 0;
    this.inTempUnit._iInit((byte)10);
    this.inTempUnit.copyFromStr(KitConst.str86);
    this.inTemp = 0.0F;
    this.inHumidityUnit._iInit((byte)4);
    this.inHumidityUnit.copyFromStr(KitConst.str93);
    this.inHumidity = 0.0F;
    this.outDewPointUnit._iInit((byte)10);
    this.outDewPointUnit.copyFromStr(KitConst.str86);
    this.outDewPoint = 0.0F;
    this.outEnthalpyUnit._iInit((byte)7);
    this.outEnthalpyUnit.copyFromStr(KitConst.str87);
    this.outEnthalpy = 0.0F;
    this.outSatPressUnit._iInit((byte)4);
    this.outSatPressUnit.copyFromStr(KitConst.str88);
    this.outSatPress = 0.0F;
    this.outVaporPressUnit._iInit((byte)4);
    this.outVaporPressUnit.copyFromStr(KitConst.str88);
    this.outVaporPress = 0.0F;
    this.outWetBulbTempUnit._iInit((byte)10);
    this.outWetBulbTempUnit.copyFromStr(KitConst.str86);
    this.outWetBulbTemp = 0.0F;
    
    this.UNIT_ENGLISH = 0;
    this.UNIT_METRIC = 1;
    this.CALC_INTERVAL = 0;
    this.CALC_CHANGED = 1;
    this.nextCalcTime = 0;
  }
}
