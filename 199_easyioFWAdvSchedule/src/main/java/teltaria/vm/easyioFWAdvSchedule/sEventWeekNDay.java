/*
 * A special event active on a given week of a given month, on a given day of the week. isActive
 * refreshes dt from the date-time service and asks schUtil.checkWeekNDay. Changing month,
 * weekOfMonth or doW requests a new check, rebuilds eventConfig through
 * schUtil.getEventConfig_WeekNDay, and calls notifyChanges.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class sEventWeekNDay
  extends sEvent
{
  public int month;
  public int weekOfMonth;
  public int doW;
  public DateTime dt = new DateTime();
  
  public void changed(Slot slot){
    super.changed(slot);
    // Any of the three fields rebuilds eventConfig and re-runs the check.
    if(slot == KitConst.slotsEventWeekNDay_month 
      || slot == KitConst.slotsEventWeekNDay_weekOfMonth
      || slot == KitConst.slotsEventWeekNDay_doW){
      triggerCheck();
      updateEventConfig();
      notifyChanges();
    }
  }
  
  /**
   * Without the date-time service the event is never active.
   */
  public byte isActive(){
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(
              teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dts == null) {
        return 0;
      }
      // dt is refreshed on every call so the check uses the current time.
      setDateTime();
      byte res = schUtil.checkWeekNDay(dt, month, weekOfMonth, doW);
      return res;
  }
  
  public void updateEventConfig()
  {
    eventConfig.copyFromStr(
                    schUtil.getEventConfig_WeekNDay(month, weekOfMonth, doW));
    changed(KitConst.slotsEvent_eventConfig);
  }
  
  /**
   * dt is reset, then refilled from the service's utcOffset and nanos, in that order. isActive
   * relies on this call to see the current date.
   */
  public void setDateTime()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(
              teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // dt keeps its previous value when the service is absent.
    if (dts == null) {
      return;
    }
    dt.reset();
    dt.utcOffset = dts.utcOffset;
    dt.fromNanos(dts.nanos);
  }

public void _iInit()
  {
    super._iInit();
    type = KitConst.typesEventWeekNDay;
    // All three start at 0. createWeekNDay later limits them to 0..14, 0..6 and 0..7.
    month = 0;
    weekOfMonth = 0;
    doW = 0;
    dt._iInit();
  }
}
