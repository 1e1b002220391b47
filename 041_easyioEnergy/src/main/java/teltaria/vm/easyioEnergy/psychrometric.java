/*
 * Computes dew point, enthalpy, vapor pressure, saturation pressure and wet-bulb temperature from
 * an input temperature and relative humidity. The pUtil formulas work only in English units, so
 * calculate() converts a metric input temperature to Fahrenheit first and converts the results
 * back before writing them with setFloat. A recalculation runs from changed() when calculateOn is
 * CALC_CHANGED, or from execute() once per interval seconds when it is CALC_INTERVAL. A unit
 * change also rewrites the unit label buffers and always forces a recalculation. _iInit sets
 * English units, interval mode and 30 seconds as defaults, and start() arms the first interval.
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

///////////////////////////////////////////////////////////////////////////
// psychrometric
//
// class to calculate values for air
///////////////////////////////////////////////////////////////////////////
public class psychrometric extends Component
{
	
///////////////////////////////////////////////////////////////////////////
// Component virtuals
///////////////////////////////////////////////////////////////////////////		

	public void start()
	{
		// Seeds the timer so the first interval calculation waits a full interval after start
		// rather than firing on the first execute.
		nextCalcTime = getTickSec() + interval;
	}
	
	public void changed(Slot targ)
	{
		// The superclass handler runs first, before any unit labels are rewritten or outputs
		// recalculated.
		super.changed(targ);
		if(Str_n.equals(targ.name, KitConst.str119, Sys.context) != 0)
		{
			if(unitSelect == UNIT_ENGLISH)
			{
				inTempUnit.copyFromStr(KitConst.str120);
				outDewPointUnit.copyFromStr(KitConst.str120);
				outEnthalpyUnit.copyFromStr(KitConst.str121);
				outSatPressUnit.copyFromStr(KitConst.str122);
				outVaporPressUnit.copyFromStr(KitConst.str122);
				outWetBulbTempUnit.copyFromStr(KitConst.str120);
			}
			else if(unitSelect == UNIT_METRIC)
			{
				inTempUnit.copyFromStr(KitConst.str123);
				outDewPointUnit.copyFromStr(KitConst.str123);
				outEnthalpyUnit.copyFromStr(KitConst.str124);
				outSatPressUnit.copyFromStr(KitConst.str125);
				outVaporPressUnit.copyFromStr(KitConst.str125);
				outWetBulbTempUnit.copyFromStr(KitConst.str123);
			}	
			
			// The unit buffers were rewritten in place, so each of the six unit slots is reported
			// as changed.
			changed(KitConst.slotpsychrometric_inTempUnit);
			changed(KitConst.slotpsychrometric_outDewPointUnit);
			changed(KitConst.slotpsychrometric_outEnthalpyUnit);
			changed(KitConst.slotpsychrometric_outSatPressUnit);
			changed(KitConst.slotpsychrometric_outVaporPressUnit);
			changed(KitConst.slotpsychrometric_outWetBulbTempUnit);
		}
		
		// An input slot change recalculates only in CALC_CHANGED mode, but the str119 slot
		// recalculates in either mode because the outputs must be re-expressed in the new units.
		if(((Str_n.startsWith(targ.name, KitConst.str117, Sys.context) != 0 || Str_n.equals(targ.name, KitConst.str126, Sys.context) != 0) && 
			calculateOn == CALC_CHANGED)
			|| Str_n.equals(targ.name, KitConst.str119, Sys.context) != 0) //the unit changing also needs a recalculation
			calculate();
	}
	
	public void execute()
	{
		// The comparison is strict, so with interval 30 and a start at second 100 (nextCalcTime
		// 130), the first calculation happens when getTickSec returns 131. nextCalcTime only
		// advances here, so after switching from CALC_CHANGED back to CALC_INTERVAL an overdue
		// time fires on the next execute.
		if(getTickSec() > nextCalcTime && calculateOn == CALC_INTERVAL) //execute only if calculating based on interval
		{
			calculate();
			nextCalcTime = getTickSec() + interval;
		}
	}

	
///////////////////////////////////////////////////////////////////////////
// Utility
///////////////////////////////////////////////////////////////////////////		
	//because the calculation is for english units, we need to convert if using metric values
	public void calculate()
	{
		boolean englishUnits = unitSelect == UNIT_ENGLISH;
		float inTempEnglish = getInTempEnglish();
		float inRH = inHumidity;
		float outWetBulbTempEnglish = 0F;
		float outDewPointEnglish = 0F;
		float outEnthalpyEnglish = 0F;
		float outVaporPressEnglish = 0F;
		float outSatPressEnglish = 0F;
		
		// Dew point, enthalpy, vapor pressure and wet bulb need both inputs valid; any invalid
		// input yields NaN outputs.
		if(isTempValid() != 0 && isRHValid() != 0)
		{
			outDewPointEnglish = pUtil.dewpointTemperature(inTempEnglish, inRH);
			outEnthalpyEnglish = pUtil.enthalpy(inTempEnglish, inRH);
			outVaporPressEnglish = pUtil.vaporPressure(inTempEnglish, inRH);
			outWetBulbTempEnglish = pUtil.wetbulbTemperature(inTempEnglish, inRH);
		}
		else
		{
			outDewPointEnglish = Float.NaN;
			outEnthalpyEnglish = Float.NaN;
			outVaporPressEnglish = Float.NaN;
			outWetBulbTempEnglish = Float.NaN;		
		}
		
		// Saturation pressure depends only on temperature, so it stays valid even when humidity is
		// out of range.
		if(isTempValid() != 0)
			outSatPressEnglish = pUtil.saturationPressure(inTempEnglish);
		else
			outSatPressEnglish = Float.NaN;
			
		
		// Converts after computing so that pUtil always works in English units; NaN results pass
		// through the converters unchanged.
		if(!englishUnits) //convert if metric
		{
			outDewPointEnglish = convertTemp(outDewPointEnglish);
			outEnthalpyEnglish = convertEnthalpy(outEnthalpyEnglish);
			outVaporPressEnglish = convertPress(outVaporPressEnglish);
			outWetBulbTempEnglish = convertTemp(outWetBulbTempEnglish);
			outSatPressEnglish = convertPress(outSatPressEnglish);
		}
		
		setFloat(KitConst.slotpsychrometric_outDewPoint, outDewPointEnglish);
		setFloat(KitConst.slotpsychrometric_outEnthalpy, outEnthalpyEnglish);
		setFloat(KitConst.slotpsychrometric_outVaporPress, outVaporPressEnglish);
		setFloat(KitConst.slotpsychrometric_outWetBulbTemp, outWetBulbTempEnglish);
		setFloat(KitConst.slotpsychrometric_outSatPress, outSatPressEnglish);
		
	}
	
	public byte isTempValid()
	{
		return pUtil.isTempValid(getInTempEnglish());
	}
	
	public byte isRHValid()
	{
		return pUtil.isRHValid(inHumidity);
	}
	
	public float getInTempEnglish()
	{
		float inTempEnglish = inTemp;
		
		if(unitSelect != UNIT_ENGLISH) //convert to english
		{
			// Celsius to Fahrenheit, e.g. 20 becomes 1.8*20+32 = 68.
			inTempEnglish = 1.8F * inTemp + 32;
		}
		
		return inTempEnglish;
	}
	
	public float convertTemp(float in)
	{
		// Returns the input unchanged when VmUtil.floatEQ reports it equal to NaN, so invalid
		// results stay NaN.
		if(VmUtil.floatEQ(in,Float.NaN))
			return in;
		// Fahrenheit to Celsius, e.g. 68 gives (68-32)*0.5555556 = 20.0.
		return (in - 32) * 0.5555556F;
	}
	public float convertEnthalpy(float in)
	{
		if(VmUtil.floatEQ(in,Float.NaN))
			return in;
		// Offsets and scales the English enthalpy, e.g. 17.68152 gives 10*2.326 = 23.26.
		return (in - 7.68152F) * 2.326F;
	}
	
	public float convertPress(float in)
	{
		if(VmUtil.floatEQ(in,Float.NaN))
			return in;
		// Scales the English pressure by 6.8947573, so 1.0 becomes 6.8947573.
		return in * 6.8947573F;
	}
	
	public int getTickSec()
	{
		// Divides the tick count by 1,000,000,000 and truncates it to an int; nextCalcTime and
		// interval are compared on this scale.
		return (int)(Sys_n.ticks(Sys.context) / 1000000000L);
	}
	
///////////////////////////////////////////////////////////////////////////
// Attributes
///////////////////////////////////////////////////////////////////////////		

	
public static StrRef calcOption;
/**
 * Holds CALC_INTERVAL (0) or CALC_CHANGED (1); it defaults to 0, which is interval mode.
 */
public byte calculateOn;
/**
 * Seconds between interval calculations, measured on the getTickSec scale.
 */
public int interval;
public static StrRef unitSel;
/**
 * Holds UNIT_ENGLISH (0) or UNIT_METRIC (1); it defaults to English, and that matches the default
 * unit labels in _iInit.
 */
public byte unitSelect;

public Buf inTempUnit = new Buf();
public float inTemp;

public teltaria.vm.sys.Buf inHumidityUnit = new teltaria.vm.sys.Buf();
public float inHumidity;

public teltaria.vm.sys.Buf outDewPointUnit = new teltaria.vm.sys.Buf();
public float outDewPoint;

public teltaria.vm.sys.Buf outEnthalpyUnit = new teltaria.vm.sys.Buf();
public float outEnthalpy;

public teltaria.vm.sys.Buf outSatPressUnit = new teltaria.vm.sys.Buf();
public float outSatPress;

public teltaria.vm.sys.Buf outVaporPressUnit = new teltaria.vm.sys.Buf();
public float outVaporPress;

public teltaria.vm.sys.Buf outWetBulbTempUnit = new teltaria.vm.sys.Buf();
public float outWetBulbTemp;

///////////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////////

public byte UNIT_ENGLISH;
/**
 * These mode constants are instance fields that are only given their values in _iInit.
 */
public byte UNIT_METRIC;
public byte CALC_INTERVAL;
public byte CALC_CHANGED;
/**
 * Absolute getTickSec value after which execute may calculate next.
 */
public int nextCalcTime;

/*+------------------------------------------------------------*
 * psychrometric.iInit
 *+------------------------------------------------------------*/
public void _iInit()
{
super._iInit();
type=KitConst.typepsychrometric;
calculateOn=(byte)0;
interval=30;
unitSelect=(byte)0;
inTempUnit._iInit((int)10);
// The default labels are the same strings as the English branch in changed, so the labels agree
// with unitSelect 0 before any unit change.
inTempUnit.copyFromStr(KitConst.str120);
inTemp=(float)0.0;
inHumidityUnit._iInit((int)4);
inHumidityUnit.copyFromStr(KitConst.str127);
inHumidity=(float)0.0;
outDewPointUnit._iInit((int)10);
outDewPointUnit.copyFromStr(KitConst.str120);
outDewPoint=(float)0.0;
outEnthalpyUnit._iInit((int)7);
outEnthalpyUnit.copyFromStr(KitConst.str121);
outEnthalpy=(float)0.0;
outSatPressUnit._iInit((int)4);
outSatPressUnit.copyFromStr(KitConst.str122);
outSatPress=(float)0.0;
outVaporPressUnit._iInit((int)4);
outVaporPressUnit.copyFromStr(KitConst.str122);
outVaporPress=(float)0.0;
outWetBulbTempUnit._iInit((int)10);
outWetBulbTempUnit.copyFromStr(KitConst.str120);
outWetBulbTemp=(float)0.0;
UNIT_ENGLISH=(byte)0;
UNIT_METRIC=(byte)1;
CALC_INTERVAL=(byte)0;
CALC_CHANGED=(byte)1;
nextCalcTime=(int)0;
}
}
