/*
 * Calendar event matching dates by month, week of month and day of week. It compares the current
 * time, copied from the date-time service into its own DateTime, against those fields through
 * schUtil.checkWeekNDay. Changing any of the three fields forces a re-evaluation, rebuilds the
 * eventConfig text and tells the calendar it has changed.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class calWeekNDay
  extends calEvent
{
  public int month;

  public int weekOfMonth;

  public int doW;


  public DateTime  dt = new DateTime();

  public void changed(Slot slot)
  {
    super.changed(slot);

    if ( (slot == KitConst.slotcalWeekNDay_month) || (slot == KitConst.slotcalWeekNDay_weekOfMonth) || (slot == KitConst.slotcalWeekNDay_doW) )
    {
      // triggerCheck makes the next execute recompute out immediately instead of waiting for the
      // date to change.
      triggerCheck();
      updateEventConfig();
      notifyChanges();
    }
  }

  public byte isActive()
  {
    DateTimeServiceStd dtRef = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtRef == null)
    {
      // Without a date-time service the event reports inactive.
      return 0;
    }

    setDateTime();

    return schUtil.checkWeekNDay(dt, month, weekOfMonth, doW);
  }

  public void updateEventConfig()
  {
    // eventConfig holds the text form of the three fields produced by schUtil; the explicit
    // changed call announces the in-place buffer edit.
    super.eventConfig.copyFromStr(schUtil.getEventConfig_WeekNDay(month, weekOfMonth, doW));
    changed(KitConst.slotcalEvent_eventConfig);
  }

  public void setDateTime()
  {
    DateTimeServiceStd dtRef = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtRef == null)
    {
      return;
    }

    // Resetting first keeps no fields from the previous conversion. The service's UTC offset is
    // copied before converting nanos so local fields use that offset.
    dt.reset();
    dt.utcOffset = dtRef.utcOffset;
    dt.fromNanos(dtRef.nanos);
  }


  public void _iInit()
  {
    super._iInit();
    this.month = 0;
    this.weekOfMonth = 0;
    this.doW = 0;
    this.dt._iInit();
    this.type = KitConst.typecalWeekNDay;
  }

}
