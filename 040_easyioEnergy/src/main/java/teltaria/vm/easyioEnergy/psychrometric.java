/*
 * Derives dew point, enthalpy, vapor pressure, wet-bulb temperature and saturation pressure from
 * the inTemp and inHumidity inputs through pUtil, and publishes them to output slots. calculate
 * always works in English units: a Metric inTemp is first turned into Fahrenheit by
 * getInTempEnglish, and the results are converted back only at the end. A calculation runs from
 * execute once the second-based timer passes nextCalcTime in CALC_INTERVAL mode, or from changed
 * when a trigger slot changes in CALC_CHANGED mode. A change of the slot named by KitConst.str198
 * rewrites the unit label buffers and recalculates in both modes. _iInit sets the mode constants
 * the other methods compare against.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.easyioFWEnergy.pUtil;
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
	public byte unitSelect;
	public static StrRef unitSel;

	public Buf inTempUnit 						= new Buf();
	public float inTemp;
	public Buf inHumidityUnit					= new Buf();
	public float inHumidity;
	public Buf outDewPointUnit					= new Buf();
	public float outDewPoint;
	public Buf outEnthalpyUnit					= new Buf();
	public float outEnthalpy;
	public Buf outSatPressUnit					= new Buf();
	public float outSatPress;
	public Buf outVaporPressUnit				= new Buf();
	public float outVaporPress;
	public Buf outWetBulbTempUnit				= new Buf();
	public float outWetBulbTemp;
	public byte calculateOn;
	public static StrRef calcOption;
	public int interval;

	public byte UNIT_ENGLISH;
	public byte UNIT_METRIC;

	public byte CALC_INTERVAL;
	public byte CALC_CHANGED;

	public int nextCalcTime;

	@Override
	public void start()
	{
		// Schedules the first timed calculation interval seconds after start; with the default 30
		// and a tick second of 100, execute first calculates at 131.
		nextCalcTime = getTickSec() + interval;
	}

	@Override
	public void changed(Slot slot)
	{
		super.changed(slot);
		
		// A change of the slot named by KitConst.str198 rewrites every unit label except
		// inHumidityUnit; a unitSelect matching neither constant leaves the labels as they were
		// but still fires the notifications below.
		if(Str_n.equals(slot.name, KitConst.str198, Sys.context) != 0)
		{
			boolean isEnglish = 		(unitSelect == UNIT_ENGLISH);

			if(isEnglish)
			{
				inTempUnit.copyFromStr(				KitConst.str199);

				outDewPointUnit.copyFromStr(		KitConst.str199);
				outEnthalpyUnit.copyFromStr(		KitConst.str200);
				outSatPressUnit.copyFromStr(		KitConst.str201);
				outVaporPressUnit.copyFromStr(		KitConst.str201);
				outWetBulbTempUnit.copyFromStr(		KitConst.str199);
			}
			else if(unitSelect == UNIT_METRIC)
			{
				inTempUnit.copyFromStr(				KitConst.str202);
				
				outDewPointUnit.copyFromStr(		KitConst.str202);
				outEnthalpyUnit.copyFromStr(		KitConst.str203);
				outSatPressUnit.copyFromStr(		KitConst.str204);
				outVaporPressUnit.copyFromStr(		KitConst.str204);
				outWetBulbTempUnit.copyFromStr(		KitConst.str202);
			}

			// Each call re-enters this override for that slot, so its name is also tested against
			// the triggers below.
			changed(KitConst.slotpsychrometric_inTempUnit);

			changed(KitConst.slotpsychrometric_outDewPointUnit);
			changed(KitConst.slotpsychrometric_outEnthalpyUnit);
			changed(KitConst.slotpsychrometric_outSatPressUnit);
			changed(KitConst.slotpsychrometric_outVaporPressUnit);
			changed(KitConst.slotpsychrometric_outWetBulbTempUnit);
		}

		// Only names starting with KitConst.str128 or equal to KitConst.str205 count as input
		// changes, and they recalculate only in CALC_CHANGED mode.
		boolean updateTrigger =	(
									Str_n.startsWith(slot.name, 	KitConst.str128, Sys.context) != 0 ||
									Str_n.equals(slot.name, 	KitConst.str205, Sys.context) != 0
								);

		// The KitConst.str198 slot recalculates regardless of calculateOn, so outputs switch units
		// at once.
		if (
			(updateTrigger && (calculateOn == CALC_CHANGED)) ||
			Str_n.equals(slot.name, 	KitConst.str198, Sys.context) != 0
		   )
		{
			calculate();
		}
	}

	@Override
	public void execute()
	{
		// The test is strictly greater, so with nextCalcTime 130 the run happens on tick second
		// 131, not 130; in CALC_CHANGED mode nextCalcTime is never advanced.
		boolean timeExpired = getTickSec() > nextCalcTime;

		if(timeExpired && (calculateOn == CALC_INTERVAL))
		{
			calculate();
			// The next deadline counts from the time of this run, not from the old deadline, so a
			// late tick shifts all later runs.
			nextCalcTime = getTickSec() + interval;
		}
	}

	// Outputs are calculated in English units and converted when Metric is selected
	public void calculate()
	{
		boolean isEnglish = (unitSelect == UNIT_ENGLISH);

		// Every output starts as NaN, so invalid inputs publish NaN instead of a stale value.
		float out_dew_point			= Float.NaN;

		float out_enthalpy			= Float.NaN;

		float out_vapor_press_psig	= Float.NaN;

		float out_wet_bulb_temp		= Float.NaN;

		float out_sat_press_psig	= Float.NaN;

		float inTempEnglish 		= getInTempEnglish();

		boolean inTempValid			= isTempValid() != 0;
		boolean inRhValid			= isRHValid() != 0;

		// Dew point, enthalpy, vapor pressure and wet bulb need both inputs valid; saturation
		// pressure below needs only a valid temperature.
		if(inTempValid && inRhValid)
		{
			out_dew_point		= pUtil.dewpointTemperature(inTempEnglish, inHumidity);
			out_enthalpy		= pUtil.enthalpy(inTempEnglish, inHumidity);
			out_vapor_press_psig= pUtil.vaporPressure(inTempEnglish, inHumidity);
			out_wet_bulb_temp	= pUtil.wetbulbTemperature(inTempEnglish, inHumidity);
		}

		if(inTempValid)
		{
			out_sat_press_psig	= pUtil.saturationPressure(inTempEnglish);
		}

		// inHumidity is passed to pUtil unchanged in both unit systems; only temperature inputs
		// and the outputs are converted.
		if(!isEnglish) // If Not English Unit convert to Metric
		{
			out_dew_point		= convertTemp(		out_dew_point);
			out_enthalpy		= convertEnthalpy(	out_enthalpy);

			out_vapor_press_psig= convertPress(		out_vapor_press_psig);
			out_wet_bulb_temp	= convertTemp(		out_wet_bulb_temp);
			out_sat_press_psig	= convertPress(		out_sat_press_psig);
		}

		setFloat(KitConst.slotpsychrometric_outDewPoint,		out_dew_point);
		setFloat(KitConst.slotpsychrometric_outEnthalpy,		out_enthalpy);
		setFloat(KitConst.slotpsychrometric_outVaporPress,	out_vapor_press_psig);
		setFloat(KitConst.slotpsychrometric_outWetBulbTemp,	out_wet_bulb_temp);
		setFloat(KitConst.slotpsychrometric_outSatPress,		out_sat_press_psig);
	}

	/**
	 * Validity is judged on the Fahrenheit value, so a Metric 20 is tested as 68.
	 */
	public byte isTempValid()
	{
		float inTempEnglish = getInTempEnglish();

		return pUtil.isTempValid(inTempEnglish);
	}

	public byte isRHValid()
	{
		return pUtil.isRHValid(inHumidity);
	}

	public float getInTempEnglish()
	{
		float inTempEnglish = inTemp;

		if(unitSelect != UNIT_ENGLISH)
		{
			// Example: Metric 25 gives 1.8 * 25 + 32 = 77.
			inTempEnglish = (1.8F * inTemp) + 32;
		}

		return inTempEnglish;
	}

	public float convertTemp(float englishValue)
	{
		// When VmUtil.floatEQ reports a match with Float.NaN, the value is returned unconverted;
		// the two converters below make the same check.
		if(VmUtil.floatEQ(englishValue, Float.NaN))
		{
			return englishValue;
		}

		// Example: 77 gives 0.5555556 * 45 = 25.0.
		return 0.5555556F * (englishValue - 32);
	}

	public float convertEnthalpy(float englishValue)
	{
		if(VmUtil.floatEQ(englishValue, Float.NaN))
		{
			return englishValue;
		}

		// Subtracts 7.68152 before scaling by 2.326; 17.68152 gives 23.26.
		return 2.326F * (englishValue - 7.68152F);
	}

	public float convertPress(float englishValue)
	{
		if(VmUtil.floatEQ(englishValue, Float.NaN))
		{
			return englishValue;
		}

		// Example: 14.7 gives about 101.35.
		return englishValue * 6.8947573F;
	}
	
	
	public int getTickSec()
    {
		// Ticks are divided by 1,000,000,000 and truncated, so 45,500,000,000 ticks give second
		// 45.
		return (int)(Sys_n.ticks(Sys.context) / 1000000000L);
    }

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typepsychrometric;
		// Both calculateOn 0 and unitSelect 0 match the values CALC_INTERVAL and UNIT_ENGLISH
		// receive below, so a new component recalculates every 30 seconds in English units.
		calculateOn = 0;
		interval = 30;
		unitSelect = 0;
		inTempUnit._iInit(10);
		inTempUnit.copyFromStr(KitConst.str199);
		inTemp = 0.0F;
		inHumidityUnit._iInit(4);
		inHumidityUnit.copyFromStr(KitConst.str206);
		inHumidity = 0.0F;
		outDewPointUnit._iInit(10);
		outDewPointUnit.copyFromStr(KitConst.str199);
		outDewPoint = 0.0F;
		outEnthalpyUnit._iInit(7);
		outEnthalpyUnit.copyFromStr(KitConst.str200);
		outEnthalpy = 0.0F;
		outSatPressUnit._iInit(4);
		outSatPressUnit.copyFromStr(KitConst.str201);
		outSatPress = 0.0F;
		outVaporPressUnit._iInit(4);
		outVaporPressUnit.copyFromStr(KitConst.str201);
		outVaporPress = 0.0F;
		outWetBulbTempUnit._iInit(10);
		outWetBulbTempUnit.copyFromStr(KitConst.str199);
		outWetBulbTemp = 0.0F;
		// These mode constants are instance fields filled only here, so any comparison made before
		// _iInit sees 0 for all four.
		UNIT_ENGLISH = 0;
		UNIT_METRIC = 1;
		CALC_INTERVAL = 0;
		CALC_CHANGED = 1;
		nextCalcTime = 0;
	}

}
