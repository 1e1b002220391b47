/*
 * Event active on a single date: isActive reads the current time from the standard date-time
 * service into dt and lets schUtil.checkSingleDate compare it with year, month, day and doW.
 * Editing any of those four slots requests an entry recheck, rebuilds eventConfig and notifies the
 * parent schedule.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class sEventDate
  extends sEvent
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot == KitConst.slotsEventDate_year || slot == KitConst.slotsEventDate_month || slot == KitConst.slotsEventDate_day
       || slot == KitConst.slotsEventDate_doW)
    {
      triggerCheck();
      updateEventConfig();
      notifyChanges();
    }
  }
  
  public byte isActive()
  {
    //check datetime first
    byte dateGood = (byte)0;
    // Without the date-time service the event reports inactive (0), so execute clears its active
    // entry.
    DateTimeServiceStd dateService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateService == null)
    {
      return dateGood;
    }
    setDateTime();
    return schUtil.checkSingleDate(dt, year, month, day, doW);    
  }
  
  public void updateEventConfig()
  {
    super.eventConfig.copyFromStr(schUtil.getEventConfig_Date(year, month, day, doW));  
    changed(KitConst.slotsEvent_eventConfig);
  }
  
  public void setDateTime()
  {
    DateTimeServiceStd ps = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (ps == null) { return; }
    // The service's offset is copied before fromNanos converts its nanos, so dt reflects the
    // service's local time.
    dt.reset();
    dt.utcOffset = ps.utcOffset;
    dt.fromNanos(ps.nanos);
  }
  
  public int year;
  public int month;
  public int day;
  public int doW;
  public DateTime dt = new DateTime();
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesEventDate;
    this.year = 2155;
    this.month = 0;
    this.day = 0;
    this.doW = 0;
    this.dt._iInit();
  }
}
