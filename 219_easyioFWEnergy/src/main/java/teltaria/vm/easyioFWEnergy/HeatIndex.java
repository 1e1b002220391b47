/*
 * Computes a heat index from temperature and relative humidity and writes it to the heatIndexTemp
 * slot, on start and on slot changes. With tempUnit nonzero, the input is treated as Celsius,
 * converted to Fahrenheit for the formula and converted back afterwards.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class HeatIndex extends Component
{
	public float heatIndexTemp;
	public static StrRef tempRange;
	public int tempUnit;
	public float temperature;
	public float RH;
	
	public void start()
	{
		calculateHI();
	}
	public void changed(Slot slot)
	{
		super.changed(slot);
		// Compares name references, not text; any slot other than KitConst.str5 triggers a
		// recompute.
		if (slot.name != KitConst.str5)
		{
			calculateHI();
		}
	}
	public float degCtoF(float c)
	{
		return (((c * 9) / 5) + 32);
	}
	public float degFtoC(float f)
	{
		return (((f - 32) * 5) / 9);
	}
	public void calculateHI()
	{
		float hiTemp = 0;
		float T = 0;
		float h = 0;
		T = temperature;
		h = RH;
		if (tempUnit != 0)
		{
			T = degCtoF(temperature);
		}
		// Simple estimate first: for example, T 80 and h 40 give 79.58, which is below 80, so it
		// is kept without the regression below.
		hiTemp = (0.5f * (T + 61 + ((T - 68) * 1.2f) + (h * 0.094f)));
		if (hiTemp >= 80)
		{
			hiTemp = ((-42.379f) + (2.04901523f * T) + (10.14333127f * h) - (0.22475541f * T * h) - (6.83783e-3f * T * T) - (5.481717e-2f * h * h) + (1.22874e-3f * T * T * h) + (8.5282e-4f * T * h * h) - (1.99e-6f * T * T * h * h));
			if (((h < 13) && (T >= 80)) && (T <= 112))
			{
				hiTemp -= (((13 - h) / 4) * teltaria.vm.easyioFWMath.Math.sqrt((17 - teltaria.vm.easyioFWMath.Math.fabs(T - 95.0f)) / 17));
			}
			else 
			{
				if (((h > 85) && (T >= 80)) && (T <= 87))
				{
					hiTemp = (hiTemp + (((h - 85) / 10) * ((87 - T) / 5)));
				}
			}
		}
		if (tempUnit != 0)
		{
			hiTemp = degFtoC(hiTemp);
		}
		setFloat(KitConst.slotHeatIndex_heatIndexTemp, hiTemp);
	}
	public void _iInit()
	{
		super._iInit();
		this.type = KitConst.typeHeatIndex;
		tempUnit = 0;
	}
}
