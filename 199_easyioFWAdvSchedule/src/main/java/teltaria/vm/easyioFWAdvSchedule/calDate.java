/*
 * A calendar event that matches the current date against a single-date pattern of year, month, day
 * and day of week. isActive() refreshes dt from the date-time service's current time and hands it
 * to schUtil.checkSingleDate. Changing any of the four pattern slots re-runs the check, rebuilds
 * the eventConfig text from those fields and notifies listeners.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class calDate
      extends calEvent
{
  public int year;

  public int month;

  public int day;

  public int doW;

  /**
   * Returns 0 when the date-time service is missing, before dt is touched.
   */
  public byte isActive()
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeService == null)
    {        
      return 0;
    }
    
    this.setDateTime();
    
    return schUtil.checkSingleDate(dt, year, month, day, doW);
  }

  public void updateEventConfig()
  {
    // The follow-up changed call is for the eventConfig slot, which is not one of the four pattern
    // slots, so it does not re-enter this update.
    super.eventConfig.copyFromStr(schUtil.getEventConfig_Date(year, month, day, doW));
    this.changed(KitConst.slotcalEvent_eventConfig);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot == KitConst.slotcalDate_year) || (slot == KitConst.slotcalDate_month) || (slot == KitConst.slotcalDate_day) || (slot == KitConst.slotcalDate_doW))
    {
      this.triggerCheck();
      updateEventConfig();
      this.notifyChanges();
    }
  }
  
  public DateTime dt = new DateTime();
  public void setDateTime()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService (teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dts == null){return;}

    dt.reset();
    dt.utcOffset = dts.utcOffset;
    // Unlike TestDate, dt here is set from the service's current nanos, not from stored fields.
    dt.fromNanos (dts.nanos);
  }
		
//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typecalDate;
this.year = 2155;
this.month = 0;
this.day = 0;
this.doW = 0;
this.dt._iInit();
}
}
