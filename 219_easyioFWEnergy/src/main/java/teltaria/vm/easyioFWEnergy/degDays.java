/*
 * Tracks the daily minimum and maximum of the in temperature and, once per calendar day, turns
 * them into cooling and heating degree days and running totals. changed updates the minimum and
 * maximum on each new in value. execute looks up the date service, builds a day key and calls
 * updateCalculation when the key changes, which then restarts both bounds from the current in.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
* degDays is a component to calculate degree days.
* Configurations:
* <ul>
* <li>baseTemp : set the baseline temperature.
* <li>in : input temperature, tracked as daily minimum and maximum
* </ul>
*/
public class degDays
  extends Component
{
  public void resetDegDaysTotal()
  {
    setFloat(KitConst.slotdegDays_coolingDegDaysTotal, 0);
    setFloat(KitConst.slotdegDays_heatingDegDaysTotal, 0);
  }

  public void changed(teltaria.vm.sys.Slot slot)
  {
    super.changed(slot);


    if ( slot.name == KitConst.inName ) {
        // The NaN values set in _iInit mark that no sample has been taken yet, so the first
        // reading becomes both minimum and maximum.
        if(VmUtil.floatEQ(minTemp , Float.NaN ) && VmUtil.floatEQ(maxTemp , Float.NaN )) {
            setFloat(KitConst.slotdegDays_maxTemp, in);
            setFloat(KitConst.slotdegDays_minTemp, in);
        } else {
            // A reading above the maximum cannot also be below the minimum, so at most one bound
            // moves per reading.
            if ( !(in <= maxTemp) ) {
              setFloat(KitConst.slotdegDays_maxTemp, in);
            } else if ( in < minTemp ) {
              setFloat(KitConst.slotdegDays_minTemp, in);
            }
        }
    }
  }

  public void execute()
  {

    dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if ( dt == null ) {
        status.copyFromStr(KitConst.missingDateTimeMsg);
        changed(KitConst.slotdegDays_status);
    } else {
      // clear message
        status.copyFromStr(KitConst.emptyStr);
        changed(KitConst.slotdegDays_status);

        int year = ((DateTimeService)dt).year;
        int month = ((DateTimeService)dt).month & 0xff;
        int day = ((DateTimeService)dt).day & 0xff;
        // Packs the date into one number: month 3 and day 7 give year * 10000 + 307. lastDay
        // starts at 0, so the first execute that finds the service runs a calculation.
        int status = year * 10000 + month *100 + day;

        if ( lastDay != status ) {
            updateCalculation();
            setInt(KitConst.slotdegDays_lastDay, status);
        }
    }
  }

  public void updateCalculation()
  {
    if( VmUtil.floatEQ(maxTemp,Float.NaN) || VmUtil.floatEQ(minTemp,Float.NaN) ) {
        return;
    }

    setFloat(KitConst.slotdegDays_meanTemp, (maxTemp + minTemp)/2);

    // Example: min 10 and max 20 give mean 15; with baseTemp 18 the cooling value is 0 and the
    // heating value is 3, and each is added to its total.
    setFloat(KitConst.slotdegDays_coolingDegDays, !((meanTemp - baseTemp) <= 0) ? meanTemp - baseTemp : (float)0);
    setFloat(KitConst.slotdegDays_coolingDegDaysTotal, (coolingDegDaysTotal + coolingDegDays));

    setFloat(KitConst.slotdegDays_heatingDegDays, (float)((meanTemp - baseTemp) < 0 ? (baseTemp - meanTemp) : 0));
    setFloat(KitConst.slotdegDays_heatingDegDaysTotal, (heatingDegDaysTotal + heatingDegDays));

    // reset
    setFloat(KitConst.slotdegDays_maxTemp, in);
    // Both bounds restart from the current in, so the next day's tracking begins from one sample.
    setFloat(KitConst.slotdegDays_minTemp, in);
  }

  public teltaria.vm.sys.Buf status = new teltaria.vm.sys.Buf();
  public byte unit;
  static public StrRef tempType;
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

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typedegDays;
    status._iInit(50);
    status.copyFromStr(KitConst.emptyStr);
    this.unit=0;
    baseTemp = 18;
    minTemp = Float.NaN;
    maxTemp = Float.NaN;
    meanTemp = 0;
    lastDay = 0;

  }

}
