/*
 * An event made active by schUtil.checkSingleDate, which compares the current time from
 * DateTimeServiceStd with the year, month, day and doW fields.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class sEventDate extends sEvent
{
  /**
   * Editing any of the four date slots requests a re-check, rebuilds eventConfig and notifies the
   * parent schedule, in that order.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    byte dateSlot = slot == KitConst.slotsEventDate_year ? (byte)1 : (byte)0;
    dateSlot |= slot == KitConst.slotsEventDate_month ? (byte)1 : (byte)0;
    dateSlot |= slot == KitConst.slotsEventDate_day ? (byte)1 : (byte)0;
    dateSlot |= slot == KitConst.slotsEventDate_doW ? (byte)1 : (byte)0;
    if (1 == dateSlot) 
    {
      triggerCheck(); 
      updateEventConfig();
      notifyChanges();
    }
  }

  public byte isActive()
  {
    // Without the date-time service the event reports inactive, so execute clears its active
    // entry.
    if (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)
    {
      return (byte)0;
    }
    else
    {
      setDateTime();

      return schUtil.checkSingleDate(dt, year, month, day, doW); 
    } 
  }

  public void updateEventConfig()
  {   
    eventConfig.copyFromStr(schUtil.getEventConfig_Date(year, month, day, doW));     
    changed(KitConst.slotsEvent_eventConfig);  
  }


  /**
   * dt is reset and reloaded from the service's offset and nanos on every call, so each isActive
   * check sees the service's current time.
   */
  public void setDateTime()
  {
    DateTimeServiceStd service = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
 
    if (service == null) return;
    else
    {
      dt.reset();
      dt.utcOffset = service.utcOffset;
      dt.fromNanos(service.nanos);
    }  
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
