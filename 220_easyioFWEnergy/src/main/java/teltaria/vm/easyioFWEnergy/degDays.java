/*
 * Tracks the running minimum and maximum of `in` and, once per calendar day, turns them into a
 * mean temperature plus heating and cooling degree days measured against baseTemp. changed()
 * widens min and max as `in` changes. execute() looks up the date-time service and reports a
 * missing service in status. When the yyyymmdd date differs from lastDay, execute runs
 * updateCalculation and then stores the new date. updateCalculation adds the day's values to the
 * running totals and restarts min and max at the current `in`. resetDegDaysTotal zeroes only the
 * two totals.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Tracks the daily minimum and maximum temperature and computes heating and cooling degree days.
 */
public class degDays extends Component
{
  public void resetDegDaysTotal()
  {
    setFloat(KitConst.slotdegDays_coolingDegDaysTotal, 0.0f);
    setFloat(KitConst.slotdegDays_heatingDegDaysTotal, 0.0f);
  }
  public void changed(Slot slot)
  {
    super.changed(slot);
    // _iInit sets both bounds to NaN, and this branch seeds both from `in` when that check holds.
    if ((slot.name == KitConst.str6)) if ((VmUtil.floatEQ(minTemp, Float.NaN) && VmUtil.floatEQ(maxTemp, Float.NaN))) {
      Slot s_minTemp = KitConst.slotdegDays_minTemp;
      Slot s_maxTemp = KitConst.slotdegDays_maxTemp;
      float x = in;
      setFloat(s_maxTemp, x);
      setFloat(s_minTemp, x);
    }
    else if (!(in <= maxTemp)) setFloat(KitConst.slotdegDays_maxTemp, in);
    else if ((in < minTemp)) setFloat(KitConst.slotdegDays_minTemp, in);
  }

  public void execute()
  {
    dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((dt == null)) 
    {
      status.copyFromStr(KitConst.str10);
      changed(KitConst.slotdegDays_status);
    }
    else
    {
      status.copyFromStr(KitConst.str0);
      changed(KitConst.slotdegDays_status);
      // date encoded as yyyymmdd
      int todayDate = ((dt.year * 10000) + ((dt.month & 255) * 100) + (dt.day & 255));
      // lastDay starts at 0, so the first execute that finds the service runs updateCalculation
      // straight away.
      if ((lastDay != todayDate)) 
      {
        updateCalculation();
        // Stored after the calculation, so the same date does not add to the totals twice.
        setInt(KitConst.slotdegDays_lastDay, todayDate);
      }
    }
  }

  public void updateCalculation()
  {
    if ((!VmUtil.floatEQ(maxTemp, Float.NaN) && !VmUtil.floatEQ(minTemp, Float.NaN))) {
      // Each following line reads the value the line before wrote through its slot, so this order
      // matters. Example: with baseTemp 18, min 10 and max 20, the mean is 15, cooling is 0 and
      // heating is 3.
      setFloat(KitConst.slotdegDays_meanTemp, (maxTemp + minTemp)/(float)(2));
      setFloat(KitConst.slotdegDays_coolingDegDays, ((meanTemp - baseTemp > 0.0f) ? (meanTemp - baseTemp) : 0.0f));
      setFloat(KitConst.slotdegDays_coolingDegDaysTotal, coolingDegDaysTotal + coolingDegDays);
      setFloat(KitConst.slotdegDays_heatingDegDays, ((meanTemp - baseTemp < 0.0f) ? (baseTemp - meanTemp) : 0.0f));
      setFloat(KitConst.slotdegDays_heatingDegDaysTotal, heatingDegDaysTotal + heatingDegDays);
      Slot s_minTemp = KitConst.slotdegDays_minTemp;
      Slot s_maxTemp = KitConst.slotdegDays_maxTemp;
      // Restart both bounds at the current reading for the new day.
      float x = in;
      setFloat(s_maxTemp, x);
      setFloat(s_minTemp, x);
    }
  }

  public void _iInit() { super._iInit(); super.type = KitConst.typedegDays;
    status._iInit(50);
    status.copyFromStr(KitConst.str0);
    unit = 0;
    // Default base temperature for degree days.
    baseTemp = 18;
    minTemp = Float.NaN;
    maxTemp = Float.NaN;
    meanTemp = 0.0f;
    lastDay = 0;
  }
  public Buf status = new Buf();
  public byte unit;
  public float baseTemp;
  public float in;
  public float minTemp;
  public float maxTemp;
  public float meanTemp;
  public float coolingDegDays;
  public float coolingDegDaysTotal;
  public float heatingDegDays;
  public float heatingDegDaysTotal;
  public int lastDay;
  public DateTimeServiceStd dt;
  public static StrRef tempType;
}
