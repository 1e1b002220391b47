package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class psychrometric extends Component { 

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

  public byte unitSelect;

  public byte calculateOn;

  public int interval;

  public byte UNIT_ENGLISH;
  public byte UNIT_METRIC;
  public byte CALC_INTERVAL;
  public byte CALC_CHANGED;

  public int nextCalcTime; 

  public static StrRef unitSel;
  public static StrRef calcOption;

  public void start() {
    this.nextCalcTime =  getTickSec() +  interval;
  }

  public void changed(final Slot slot) {
    super.changed(slot);

    // If unitSelect matches neither constant, the unit strings stay as they were, but calculate
    // below still treats the value as metric.
    if (Str_n.equals(slot.name, KitConst.str126, Sys.context) != 0) {
      //Set input and output units based on the unit choice
      final boolean inEnglish =  (unitSelect) ==
      UNIT_ENGLISH; 
      final boolean inMetric =  (unitSelect) ==
      UNIT_METRIC; 
      if (inEnglish) {
        inTempUnit.copyFromStr(KitConst.str127);
        outDewPointUnit.copyFromStr(KitConst.str127);
        outEnthalpyUnit.copyFromStr(KitConst.str128);
        outSatPressUnit.copyFromStr(KitConst.str129);
        outVaporPressUnit.copyFromStr(KitConst.str129);
        outWetBulbTempUnit.copyFromStr(KitConst.str127); 
      }
      else if (inMetric) {
        inTempUnit.copyFromStr(KitConst.str130);
        outDewPointUnit.copyFromStr(KitConst.str130);
        outEnthalpyUnit.copyFromStr(KitConst.str131);
        outSatPressUnit.copyFromStr(KitConst.str132);
        outVaporPressUnit.copyFromStr(KitConst.str132);
        outWetBulbTempUnit.copyFromStr(KitConst.str130); 
      }

      // The Bufs were rewritten in place rather than set through a slot setter, so each unit slot
      // is reported changed explicitly.
      changed(KitConst.slotpsychrometric_inTempUnit);
      changed(KitConst.slotpsychrometric_outDewPointUnit);
      changed(KitConst.slotpsychrometric_outEnthalpyUnit);
      changed(KitConst.slotpsychrometric_outSatPressUnit);
      changed(KitConst.slotpsychrometric_outVaporPressUnit);
      changed(KitConst.slotpsychrometric_outWetBulbTempUnit); 
    }

    final boolean inSlot =
      Str_n.startsWith(slot.name, KitConst.str124, Sys.context) != 0 ||
    Str_n.equals(slot.name, KitConst.str133, Sys.context) != 0;

    // A change to the slot matched above recalculates in either calculateOn mode. Other input
    // slots recalculate only in CALC_CHANGED mode.
    if (((inSlot) &&  (calculateOn) ==
          CALC_CHANGED) || Str_n.equals(slot.name, KitConst.str126, Sys.context) != 0) 
    {
      calculate();
    } 
  }

  public void execute() {
    // The comparison is strict, so a calculation runs on the first tick after nextCalcTime has
    // passed. The next deadline counts from now, so any lateness carries forward.
    final boolean writeTimeExpired =  getTickSec() > nextCalcTime; 
    if ((writeTimeExpired) &&  (calculateOn) ==
        CALC_INTERVAL) 
    {
      calculate();
      this.nextCalcTime =  getTickSec() +  interval;
    } 
  }

  /**
   * Every formula works in English units, so results are converted only at the end. Any unitSelect
   * other than UNIT_ENGLISH is treated as metric here.
   */
  public void calculate() {
    final boolean english = (unitSelect) == UNIT_ENGLISH; 

    //get the input temp in English units for calculations
    final float temp = getInTempEnglish();
    //get the input humidity, which is valid in both English and SI units
    final float rh = this.inHumidity;

    // Outputs default to NaN so that invalid inputs publish NaN rather than stale values.
    float vaporPress = 0.0f;
    float satPress = 0.0f;
    float enthalpy = 0.0f;
    float wetBulb = 0.0f;
    float dewPoint = 0.0f;

    if (isTempValid() != 0 && isRHValid() != 0) {
      dewPoint = pUtil.dewpointTemperature(temp, rh);
      enthalpy = pUtil.enthalpy(temp, rh);
      vaporPress = pUtil.vaporPressure(temp, rh);
      wetBulb = pUtil.wetbulbTemperature(temp,rh); 
    }
    else {
      vaporPress = Float.NaN;
      satPress = Float.NaN;
      enthalpy = Float.NaN;
      wetBulb = Float.NaN;
      dewPoint = Float.NaN; 
    }
    // Saturation pressure depends only on temperature, so it is recomputed even when humidity is
    // out of range and the branch above set it to NaN.
    if (isTempValid() != 0) {
      satPress = pUtil.saturationPressure(temp); 
    }
    //all calculated values are in English units, so convert them back to
    //metric if that is the selected mode
    if (!english) {
      dewPoint = convertTemp(dewPoint);
      enthalpy = convertEnthalpy(enthalpy);
      vaporPress = convertPress(vaporPress); 
      wetBulb = convertTemp(wetBulb);
      satPress = convertPress(satPress); 
    }
    //set the output properties
    this.setFloat(KitConst.slotpsychrometric_outDewPoint, dewPoint);
    this.setFloat(KitConst.slotpsychrometric_outEnthalpy, enthalpy);
    this.setFloat(KitConst.slotpsychrometric_outVaporPress, vaporPress);
    this.setFloat(KitConst.slotpsychrometric_outWetBulbTemp, wetBulb);
    this.setFloat(KitConst.slotpsychrometric_outSatPress, satPress);


  }

  /* If out of range, then no dewpoint or enthalpy calculations can be
   *  performed.
   */
  public byte isTempValid() {
    return pUtil.isTempValid(this.getInTempEnglish()); 
  }
  /* If out of range, then no dewpoint or enthalpy calculations can be
   *  performed.
   */
  public byte isRHValid() {
    return pUtil.isRHValid(this.inHumidity); 
  }

  /* Psychrometric Utility is hard coded to calculations based upon
   *  English units of measure.  If metric is selected, then the SI
   *  inputs are converted to English for the calculations, and then
   *  converted back for the user.  See convertTemp, convertEnthalpy and
   *  convertPress.
   */
  public float getInTempEnglish() { //if english, return the value
    if ((unitSelect) == UNIT_ENGLISH)
      return this.inTemp; //else convert and return the value
      else
        return this.inTemp * 1.8f + 32; 
  }

  /* Converts a temp in English units (Fahrenheit) to a temp in SI
   *  units (Celsius).  Only called for output properties when in SI
   *  unit mode.
   */
  public float convertTemp(final float incomingTemp) {
    // NaN input gives NaN output.
    if (VmUtil.floatEQ(incomingTemp, Float.NaN))
      return incomingTemp;
      else
        return (incomingTemp - 32) * 0.5555556f; 
  }

  /* Converts an enthalpy in English units to an enthalpy in SI units.
   *  Only called for output properties when in SI unit mode.
   */
  public float convertEnthalpy(final float incomingEnthalpy) {
    if (VmUtil.floatEQ(incomingEnthalpy, Float.NaN))
      return incomingEnthalpy; 

      else
        //shift the zero reference, then convert Btu/lbm to kJ/kg
        return (incomingEnthalpy - 7.68152f) * 2.326f; 
  }

  /* Converts a pressure in English units to a pressure in SI units.
   *  Only called for output properties when in SI unit mode.
   */
  public float convertPress(final float incomingPress) {
    if (VmUtil.floatEQ(incomingPress, Float.NaN))
      return incomingPress;
      else
        return incomingPress * 6.8947573f; 
  }

  public int getTickSec() { 
    // Ticks are divided down to whole seconds and then narrowed to int.
    return (int)(Sys_n.ticks(Sys.context)/(long)1000000000); 
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typepsychrometric;
    // The defaults of 0 match CALC_INTERVAL and UNIT_ENGLISH set below, so a new component
    // calculates on an interval and uses English units.
    calculateOn = 0;
    interval = 30;
    unitSelect = 0;
    // Each Buf capacity bounds the unit string copied into it.
    inTempUnit._iInit(10);
    inTempUnit.copyFromStr(KitConst.str127);
    inTemp = 0.0f;
    inHumidityUnit._iInit(4);
    inHumidityUnit.copyFromStr(KitConst.str134);
    inHumidity = 0.0f;
    outDewPointUnit._iInit(10);
    outDewPointUnit.copyFromStr(KitConst.str127);
    outDewPoint = 0.0f;
    outEnthalpyUnit._iInit(7);
    outEnthalpyUnit.copyFromStr(KitConst.str128);
    outEnthalpy = 0.0f;
    outSatPressUnit._iInit(4);
    outSatPressUnit.copyFromStr(KitConst.str129);
    outSatPress = 0.0f;
    outVaporPressUnit._iInit(4);
    outVaporPressUnit.copyFromStr(KitConst.str129);
    outVaporPress = 0.0f;
    outWetBulbTempUnit._iInit(10);
    outWetBulbTempUnit.copyFromStr(KitConst.str127);
    outWetBulbTemp = 0.0f;
    UNIT_ENGLISH = 0;
    UNIT_METRIC = 1;
    CALC_INTERVAL = 0;
    CALC_CHANGED = 1;
    nextCalcTime = 0;
  }

}
