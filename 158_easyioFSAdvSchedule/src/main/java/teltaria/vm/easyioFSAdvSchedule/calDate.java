/*
 * Calendar event matching one date pattern of year, month, day and day of week. A change to any of
 * those four slots re-runs triggerCheck, rewrites eventConfig from schUtil.getEventConfig_Date,
 * then calls notifyChanges. isActive loads the current time from DateTimeServiceStd into the
 * reusable dt and lets schUtil.checkSingleDate compare it with the pattern.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class calDate extends calEvent
{

  public int year;

  public int month;

  public int day;

  public int doW;

  public DateTime dt;

  public calDate()
  {
    dt = new DateTime();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if(slot == KitConst.slotcalDate_year || slot == KitConst.slotcalDate_month || slot == KitConst.slotcalDate_day || slot == KitConst.slotcalDate_doW)
    {
      this.triggerCheck();
      this.updateEventConfig();
      this.notifyChanges();
    }
  }

  public byte isActive()
  {
    // Without the service there is no clock, so the date counts as inactive; setDateTime checks
    // again and returns early, leaving dt untouched.
    if((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null)
      return 0;
    this.setDateTime();
    return schUtil.checkSingleDate(this.dt, this.year, this.month, this.day, this.doW);
  }

  public void updateEventConfig()
  {
    this.eventConfig.copyFromStr(schUtil.getEventConfig_Date(this.year, this.month, this.day, this.doW));
    this.changed(KitConst.slotcalEvent_eventConfig);
  }

  public void setDateTime()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(dts == null)
      return;
    this.dt.reset();
    this.dt.utcOffset = ((DateTimeService)dts).utcOffset;
    this.dt.fromNanos(((DateTimeService)dts).nanos);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typecalDate;
    year = 2155;
    month = 0;
    day = 0;
    doW = 0;
    dt._iInit();
  }
}
