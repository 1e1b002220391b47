/*
 * Computes air-condition outputs (dew point, enthalpy, saturation and vapor pressure, wet-bulb
 * temperature) from inTemp and inHumidity, and writes them to float slots with setFloat. calculate
 * converts the input temperature to Fahrenheit, passes it with the humidity to pUtil, and converts
 * the results to metric when unitSelect is UNIT_METRIC. Recalculation comes either from execute,
 * once the seconds counter passes nextCalcTime, or from changed, when matching slots are edited,
 * depending on calculateOn. _iInit must run first, since it sets the mode constants that the
 * comparisons read.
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

public class psychrometric extends Component
{
    public static StrRef calcOption;
    /**
     * Selects the recalculation trigger: execute compares it with CALC_INTERVAL and changed with
     * CALC_CHANGED. _iInit sets it to 0, the interval mode.
     */
    public byte calculateOn;
    public int interval;
    public static StrRef unitSel;
    /**
     * Either UNIT_ENGLISH (0, the default) or UNIT_METRIC (1); it decides how inTemp is read and
     * whether outputs are converted before being written.
     */
    public byte unitSelect;
    public Buf inTempUnit = new Buf ();
    public float inTemp;
    public Buf inHumidityUnit = new Buf ();
    public float inHumidity;
    public Buf outDewPointUnit = new Buf ();
    public float outDewPoint;
    public Buf outEnthalpyUnit = new Buf ();
    public float outEnthalpy;
    public Buf outSatPressUnit = new Buf ();
    public float outSatPress;
    public Buf outVaporPressUnit = new Buf ();
    public float outVaporPress;
    public Buf outWetBulbTempUnit = new Buf ();
    public float outWetBulbTemp;
    /**
     * These are instance fields set in _iInit rather than constants, so they are 0 until _iInit
     * runs. Afterwards UNIT_ENGLISH equals CALC_INTERVAL and UNIT_METRIC equals CALC_CHANGED
     * numerically.
     */
    public byte UNIT_ENGLISH;
    public byte UNIT_METRIC;
    public byte CALC_INTERVAL;
    public byte CALC_CHANGED;
    /**
     * Value from getTickSec after which the next interval calculation is due.
     */
    public int nextCalcTime;
    
    public void start()
    {
        // Schedules the first interval calculation: with interval 30 and a tick of 100, it becomes
        // due after second 130.
        nextCalcTime = getTickSec() + interval;
    }

    public void changed(Slot slot)
    {
        super.changed(slot);
        
        if (Str_n.equals(slot.name, KitConst.str104, Sys.context) != 0)
        {
            // A unitSelect matching neither constant leaves the unit labels as they were, but the
            // notifications and the calculation below still run.
            if (unitSelect == UNIT_ENGLISH)
            {
                inTempUnit.copyFromStr(KitConst.str105);
                outDewPointUnit.copyFromStr(KitConst.str105);
                outEnthalpyUnit.copyFromStr(KitConst.str106);
                outSatPressUnit.copyFromStr(KitConst.str107);
                outVaporPressUnit.copyFromStr(KitConst.str107);
                outWetBulbTempUnit.copyFromStr(KitConst.str105);
            }
            else 
            if (unitSelect == UNIT_METRIC)
            {
                inTempUnit.copyFromStr(KitConst.str108);
                outDewPointUnit.copyFromStr(KitConst.str108);
                outEnthalpyUnit.copyFromStr(KitConst.str109);
                outSatPressUnit.copyFromStr(KitConst.str110);
                outVaporPressUnit.copyFromStr(KitConst.str110);
                outWetBulbTempUnit.copyFromStr(KitConst.str108);
            }
            // Each unit buffer was modified in place, so the slot change is reported explicitly
            // for each one. These calls re-enter this method with the unit slot.
            changed(KitConst.slotpsychrometric_inTempUnit);
            changed(KitConst.slotpsychrometric_outDewPointUnit);
            changed(KitConst.slotpsychrometric_outEnthalpyUnit);
            changed(KitConst.slotpsychrometric_outSatPressUnit);
            changed(KitConst.slotpsychrometric_outVaporPressUnit);
            changed(KitConst.slotpsychrometric_outWetBulbTempUnit);
        }
        
        // In change mode, edits to slots whose name starts with KitConst.str111 or equals
        // KitConst.str112 trigger a recalculation. A change to the KitConst.str104 slot
        // recalculates in either mode, so the outputs follow the new units at once.
        if ((Str_n.startsWith(slot.name, KitConst.str111, Sys.context) != 0
            || Str_n.equals(slot.name, KitConst.str112, Sys.context) != 0)
            && (calculateOn == CALC_CHANGED))
            calculate();
        else if (Str_n.equals(slot.name, KitConst.str104, Sys.context) != 0)
            calculate();
    }

    public void execute()
    {
        int currTick = getTickSec();
        //if start Auto mode calculation
        if ((currTick > nextCalcTime) && (calculateOn == CALC_INTERVAL))
        {
            calculate();
            nextCalcTime = getTickSec() + interval;
        }
    }
    
    public void calculate()
    {        
        boolean isInputEnglish = false;
        float dew, enthalpy, vaporp, wetbt, satPress;
        float inTO;
        float inRH;

        //Initialize input
        isInputEnglish = unitSelect == UNIT_ENGLISH;
        // pUtil always receives Fahrenheit, whatever unitSelect is; inHumidity is passed
        // unchanged.
        inTO = getInTempEnglish();
        inRH = inHumidity;

        //Initialize output
        dew = 0.0f;
        enthalpy = 0.0f;
        vaporp = 0.0f;
        wetbt = 0.0f;
        satPress = 0.0f;

        //Calculate output
        if (isTempValid() != 0 && isRHValid() != 0)
        {
            dew = pUtil.dewpointTemperature(inTO, inRH);
            enthalpy = pUtil.enthalpy(inTO, inRH);
            vaporp = pUtil.vaporPressure(inTO, inRH);
            wetbt = pUtil.wetbulbTemperature(inTO, inRH);
        }
        else
        {
            dew = Float.NaN;
            enthalpy = Float.NaN;
            vaporp = Float.NaN;
            wetbt = Float.NaN;
        }

        //Calculate output
        if (isTempValid() != 0)
            satPress = pUtil.saturationPressure(inTO);
        else
            satPress = Float.NaN;

        //If selected unit is metric, convert values
        if (!isInputEnglish)
        {
            dew = convertTemp(dew);
            enthalpy = convertEnthalpy(enthalpy);
            vaporp = convertPress(vaporp);
            wetbt = convertTemp(wetbt);
            satPress = convertPress(satPress);
        }

        //Set calculated values
        setFloat(KitConst.slotpsychrometric_outDewPoint, dew);
        setFloat(KitConst.slotpsychrometric_outEnthalpy, enthalpy);
        setFloat(KitConst.slotpsychrometric_outVaporPress, vaporp);
        setFloat(KitConst.slotpsychrometric_outWetBulbTemp, wetbt);
        setFloat(KitConst.slotpsychrometric_outSatPress, satPress);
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
     * Converts a metric input with 1.8 × t + 32, so 20 becomes 68; an English input is returned as
     * is.
     */
    public float getInTempEnglish()
    {
        float tempF = 0.0f;
        float temp = inTemp; 
        
        if (unitSelect == UNIT_ENGLISH)
            tempF = temp; //already english
        else
            tempF = 1.8f * temp + 32;

        return tempF;
    }

    //Convert temperature from english to metric
    public float convertTemp(float temp)
    {
        if (VmUtil.floatEQ(temp , Float.NaN))
            return temp;

        // (68 − 32) × 0.5555556 gives 20, which reverses getInTempEnglish.
        return (temp - 32) * 0.5555556f;
    }

    //Convert enthalpy from english to metric
    public float convertEnthalpy(float enthalpy)
    {
        if (VmUtil.floatEQ(enthalpy , Float.NaN))
            return enthalpy;

        // The offset is subtracted before scaling: 30 becomes (30 − 7.68152) × 2.326 ≈ 51.91.
        return (enthalpy - 7.68152f) * 2.326f;
    }

    //Convert pressure from english to metric
    public float convertPress(float press)
    {
        if (VmUtil.floatEQ(press , Float.NaN))
            return press;

        // A single scale factor: 14.7 becomes about 101.35.
        return press * 6.8947573f;
    }

    public int getTickSec()
    {
        // Divides the tick count by 1,000,000,000 and truncates to int, so 45,000,000,000 ticks
        // give 45.
        return (int)(Sys_n.ticks(Sys.context)/1000000000L);
    }
        
    public void _iInit()
    {
        super._iInit();
        super.type = KitConst.typepsychrometric;
        // Defaults are interval mode, a 30-second interval, English units, and labels matching
        // English units.
        calculateOn = (byte)0;
        interval = (int)30;
        unitSelect = (byte)0;
        inTempUnit._iInit(10);
        inTempUnit.copyFromStr(KitConst.str105);
        inTemp = (float)0.0f;
        inHumidityUnit._iInit(4);
        inHumidityUnit.copyFromStr(KitConst.str113);
        inHumidity = (float)0.0f;
        outDewPointUnit._iInit(10);
        outDewPointUnit.copyFromStr(KitConst.str105);
        outDewPoint = (float)0.0f;
        outEnthalpyUnit._iInit(7);
        outEnthalpyUnit.copyFromStr(KitConst.str106);
        outEnthalpy = (float)0.0f;
        outSatPressUnit._iInit(4);
        outSatPressUnit.copyFromStr(KitConst.str107);
        outSatPress = (float)0.0f;
        outVaporPressUnit._iInit(4);
        outVaporPressUnit.copyFromStr(KitConst.str107);
        outVaporPress = (float)0.0f;
        outWetBulbTempUnit._iInit(10);
        outWetBulbTempUnit.copyFromStr(KitConst.str105);
        outWetBulbTemp = (float)0.0f;
        // These mode constants are assigned last, so comparisons elsewhere depend on _iInit having
        // finished.
        UNIT_ENGLISH = (byte)0;
        UNIT_METRIC = (byte)1;
        CALC_INTERVAL = (byte)0;
        CALC_CHANGED = (byte)1;
        nextCalcTime = (int)0;
    }
}
