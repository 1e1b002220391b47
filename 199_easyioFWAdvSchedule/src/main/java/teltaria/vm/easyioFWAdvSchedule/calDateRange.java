/*
 * A calendar event whose active state comes from a start and an end date pattern, each made of
 * year, month, day and day of week. isActive() passes all eight fields straight to
 * schUtil.checkDateRange, without building a DateTime here. A change to any of the eight slots
 * re-runs the check, rewrites eventConfig and then notifies listeners, in that order.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Slot;

public class calDateRange
      extends calEvent
{
  public int startYear;

  public int startMonth;

  public int startDay;

  public int startDoW;

  public int endYear;

  public int endMonth;

  public int endDay;

  public int endDoW;

  public byte isActive()
  {
    return schUtil.checkDateRange(startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW);
  }

  public void updateEventConfig()
  {
    // The follow-up change on the eventConfig slot falls outside the eight range slots, so it does
    // not loop back into the update branch in changed().
    super.eventConfig.copyFromStr(schUtil.getEventConfig_DateRange(startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW));
    this.changed(KitConst.slotcalEvent_eventConfig);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot == KitConst.slotcalDateRange_startYear) || (slot == KitConst.slotcalDateRange_startMonth) || (slot == KitConst.slotcalDateRange_startDay) || (slot == KitConst.slotcalDateRange_startDoW) || (slot == KitConst.slotcalDateRange_endYear) || (slot == KitConst.slotcalDateRange_endMonth) || (slot == KitConst.slotcalDateRange_endDay) || (slot == KitConst.slotcalDateRange_endDoW))
    {
      this.triggerCheck();
      updateEventConfig();
      this.notifyChanges();
    }
  }
	
//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typecalDateRange;
// Both ends default to year 2155 with month, day and day of week at 0, the same defaults calDate
// uses.
this.startYear = 2155;
this.startMonth = 0;
this.startDay = 0;
this.startDoW = 0;
this.endYear = 2155;
this.endMonth = 0;
this.endDay = 0;
this.endDoW = 0;
}
}
