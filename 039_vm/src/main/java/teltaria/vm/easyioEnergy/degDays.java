/*
 * Tracks the daily minimum and maximum of an input temperature and turns them into daily and
 * running-total cooling and heating degree days. Each time the input slot changes, the recorded
 * extremes widen to include the new value. On each execute the date from the standard date-time
 * service is packed into an integer. When that integer differs from the stored day,
 * updateCalculation computes the mean and degree days, adds them to the totals and restarts both
 * extremes at the current input. A status buffer reports whether the date-time service was found.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class degDays
  extends Component
{
  public Buf status = new Buf();
  public static StrRef tempType;  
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
  
  public degDays() {}
  
  /**
   * Only the two running totals are cleared; the daily values, extremes and stored day are left as
   * they are.
   */
  public void resetDegDaysTotal()
  {
    setFloat(KitConst.slotdegDays_coolingDegDaysTotal, 0.0F);
    setFloat(KitConst.slotdegDays_heatingDegDaysTotal, 0.0F);
  }
  
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    

    // Extremes are updated only when the changed slot's name matches this string constant; every
    // other slot change just goes to the base class.
    boolean isInput = slot.name == KitConst.str128;
    
    if (isInput)
    {
      // NaN in both extremes means no reading has been seen since _iInit or since the daily
      // restart, so the else branch seeds them.
      boolean noMin = VmUtil.floatEQ(minTemp, Float.NaN);
      if ((!noMin) || (!VmUtil.floatEQ(maxTemp, Float.NaN)))
      {
        boolean above;
        // A value above maxTemp only raises the maximum, and the minimum check runs only when it
        // is not above, so one reading updates at most one extreme.
        if (in <= maxTemp) {
          above = false;
        } else {
          above = true;
        }
        if (above)
        {
          setFloat(KitConst.slotdegDays_maxTemp, in);
        }
        else
        {
          boolean below = in < minTemp;
          if (below)
          {
            setFloat(KitConst.slotdegDays_minTemp, in);
          }
        }
      }
      else
      {
        // first reading: start both extremes at the current input
        Slot minSlot = KitConst.slotdegDays_minTemp;
        Slot maxSlot = KitConst.slotdegDays_maxTemp;
        float value = in;
        setFloat(maxSlot, value);
        setFloat(minSlot, value);
      }
    }
  }
  
  public void execute()
  {
    // The service is looked up again on every execute, so it can appear after startup.
    dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    boolean noService = dt == null;
    if (noService)
    {
      status.copyFromStr(KitConst.str129);
      changed(KitConst.slotdegDays_status);
    }
    else
    {
      status.copyFromStr(KitConst.str2);
      changed(KitConst.slotdegDays_status);
      
      // current date packed as yyyymmdd
      int i = ((DateTimeService)dt).year * 10000;
      i = (((DateTimeService)dt).month & 0xFF) * 100 + i;
      i = (((DateTimeService)dt).day & 0xFF) + i;
      
      // lastDay starts at 0, so the first execute that finds the service always runs a
      // calculation.
      boolean sameDay = lastDay == i;
      if (!sameDay)
      {
        updateCalculation();
        int k = i;
        setInt(KitConst.slotdegDays_lastDay, k);
      }
    }
  }
  
  public void updateCalculation()
  {
    boolean noValue = VmUtil.floatEQ(maxTemp, Float.NaN);
    if (!noValue)
    {
      noValue = VmUtil.floatEQ(minTemp, Float.NaN);
      if (!noValue)
      {
        // With baseTemp 18, maxTemp 24 and minTemp 16, the mean is 20, cooling is 20 - 18 = 2 and
        // heating is 0; a mean of 15 would give cooling 0 and heating 3.
        float mean = maxTemp + minTemp;
        mean /= 2;
        setFloat(KitConst.slotdegDays_meanTemp, mean);
        
        float value = meanTemp - baseTemp;
        
        int i = value <= 0.0F ? 0 : 1;
        
        if (i != 0)
        {
          value = meanTemp - baseTemp;
        }
        else
        {
          value = 0.0F;
        }
        setFloat(KitConst.slotdegDays_coolingDegDays, value);
        
        // Each day's value is added to the total, and resetDegDaysTotal is what clears it.
        value = coolingDegDaysTotal + coolingDegDays;
        setFloat(KitConst.slotdegDays_coolingDegDaysTotal, value);
        
        int j = meanTemp - baseTemp < 0.0F ? 1 : 0;
        
        if (j != 0)
        {
          value = baseTemp - meanTemp;
        }
        else
        {
          value = 0.0F;
        }
        setFloat(KitConst.slotdegDays_heatingDegDays, value);
        
        value = heatingDegDaysTotal + heatingDegDays;
        setFloat(KitConst.slotdegDays_heatingDegDaysTotal, value);
        
        // restart the daily extremes at the current input
        Slot minSlot = KitConst.slotdegDays_minTemp;
        Slot maxSlot = KitConst.slotdegDays_maxTemp;
        float current = in;
        setFloat(maxSlot, current);
        setFloat(minSlot, current);
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typedegDays;
    // The 18 degree base and the NaN extremes are the defaults before any configuration or
    // reading.
    status._iInit(50);status.copyFromStr(KitConst.str2);unit = 0;baseTemp = 18.0F;minTemp = Float.NaN;maxTemp = Float.NaN;meanTemp = 0.0F;lastDay = 0;
  }
}
