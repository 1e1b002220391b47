/*
 * Computes heating and cooling degree days from a temperature input. Each change of in widens the
 * running minimum and maximum. execute looks up the date-time service, reports availability in
 * status, and when the day number changes runs updateCalculation once. That step takes the mean of
 * min and max, compares it with baseTemp, adds the daily values to the running totals, and
 * restarts min and max from the current input.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class degDays extends Component
{
	//slot definitions
	public byte unit;
	public static StrRef tempType;
	public float baseTemp;
	public float in;
	public Buf status = new Buf();
	public float minTemp;
	public float maxTemp;
	public float meanTemp;
	public float coolingDegDays;
	public float coolingDegDaysTotal;
	public float heatingDegDays;
	public float heatingDegDaysTotal;
	public int lastDay;

	public DateTimeServiceStd dt;	

	public void resetDegDaysTotal()
	{
		this.setFloat(KitConst.slotdegDays_coolingDegDaysTotal,0.0f);
		this.setFloat(KitConst.slotdegDays_heatingDegDaysTotal,0.0f);
	}	

	@Override
	public void changed(Slot slot)
	{
		super.changed(slot);
		if(slot.name == KitConst.str117)
		{
			// When floatEQ reports both limits equal to NaN, their _iInit value, both are seeded
			// from the reading. Otherwise a single reading can move only one of max or min.
			if(VmUtil.floatEQ(minTemp,Float.NaN) && VmUtil.floatEQ(maxTemp,Float.NaN))
			{
				float inVal = this.in;
				this.setFloat(KitConst.slotdegDays_maxTemp,inVal);
				this.setFloat(KitConst.slotdegDays_minTemp,inVal);
			}
			else
			{
				if(this.in > maxTemp)
				{
					this.setFloat(KitConst.slotdegDays_maxTemp,this.in);
				}
				else if(this.in < minTemp)
				{
					this.setFloat(KitConst.slotdegDays_minTemp,this.in);							
				}
			}
		}
	}
	
	public void execute()
	{
		dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
		if (dt == null)
		{
			status.copyFromStr(KitConst.str118);
			changed(KitConst.slotdegDays_status);			
		}
		else
		{
			status.copyFromStr(KitConst.str5);
			changed(KitConst.slotdegDays_status);
			//create numerical "id" for the day -> YYYYMMDD
			int currDay = (dt.year * 10000)+((dt.month & 0xff) * 100)+(dt.day & 0xff);
			//check if day changed
			if(lastDay != currDay)
			{
				//do the calc
				updateCalculation();
				setInt(KitConst.slotdegDays_lastDay, currDay);
			}
		}
	}
	
	public void updateCalculation()
	{
		if(!(VmUtil.floatEQ(maxTemp,Float.NaN)) && !(VmUtil.floatEQ(minTemp,Float.NaN)))
		{
			this.setFloat(KitConst.slotdegDays_meanTemp,((maxTemp + minTemp)/2));
			// Reads meanTemp, the field set just above, so the mean must be written first; e.g.
			// max 24, min 16 gives mean 20, and base 18 gives cooling 2 and heating 0.
			this.setFloat(KitConst.slotdegDays_coolingDegDays,meanTemp - baseTemp > 0 ? meanTemp - baseTemp : 0);
			this.setFloat(KitConst.slotdegDays_coolingDegDaysTotal,coolingDegDaysTotal + coolingDegDays);
			this.setFloat(KitConst.slotdegDays_heatingDegDays,meanTemp - baseTemp < 0 ? baseTemp - meanTemp : 0);
			this.setFloat(KitConst.slotdegDays_heatingDegDaysTotal,heatingDegDaysTotal + heatingDegDays);
			float inVal = this.in;
			// Restarts tracking from the current input for the new day.
			this.setFloat(KitConst.slotdegDays_maxTemp, inVal);
			this.setFloat(KitConst.slotdegDays_minTemp, inVal);
		}
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typedegDays;
		status._iInit(50);
		status.copyFromStr(KitConst.str5);
		unit = 0;
		baseTemp = 18;
		minTemp = Float.NaN;
		maxTemp = Float.NaN;
		meanTemp = 0.0f;
		lastDay = 0;
	}
	
}
