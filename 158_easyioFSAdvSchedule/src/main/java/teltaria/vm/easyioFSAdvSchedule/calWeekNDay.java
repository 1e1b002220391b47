/*
 * Defines an event that is active on a chosen day of week, in a chosen week of a chosen month.
 * isActive loads the current time from the date-time service into dt, then passes dt with month,
 * weekOfMonth and doW to schUtil.checkWeekNDay. Editing any of these three fields triggers a
 * recheck and rebuilds the config text.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class calWeekNDay extends calEvent
{
  
  public int  month;
  public int weekOfMonth;
  public int doW;

  public DateTime dt = new DateTime();

  public void changed(Slot paramSlot) 
  {
    super.changed(paramSlot);

    if ((paramSlot == (KitConst.slotcalWeekNDay_month)) || (paramSlot == (KitConst.slotcalWeekNDay_weekOfMonth)) || (paramSlot == (KitConst.slotcalWeekNDay_doW)))
    { 
      // The order is the same as in the other events. First mark the event for re-evaluation, then
      // refresh the config text, then notify the parent.
      triggerCheck();
      updateEventConfig();
      notifyChanges();
    }
  }

  public byte isActive()
  { 
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    // With no service there is no current time, so the event reports inactive (0). setDateTime
    // repeats the lookup and also returns early when the service is missing.
    if (dts == null) return 0;
    
    setDateTime();
    return schUtil.checkWeekNDay(dt, month, weekOfMonth, doW);   
  }

  public void updateEventConfig()
  { 
    this.eventConfig.copyFromStr(schUtil.getEventConfig_WeekNDay(month, weekOfMonth, doW)); 
    changed(KitConst.slotcalEvent_eventConfig);
  }
  
  public void setDateTime()
  { 
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (dts == null) return;
      
    // dt is reused across evaluations. It is reset first, then given the service's UTC offset, and
    // only then loaded from the service's nanos.
    dt.reset();
    dt.utcOffset = dts.utcOffset;
    dt.fromNanos(dts.nanos);
  }
  
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typecalWeekNDay; 
    this.month = 0;
    this.weekOfMonth = 0;
    this.doW = 0;
    this.dt._iInit();
  }
}
