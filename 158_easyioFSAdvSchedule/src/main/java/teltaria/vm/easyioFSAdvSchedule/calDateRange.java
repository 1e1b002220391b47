/*
 * Defines a date-range event that is active or not according to schUtil.checkDateRange, applied to
 * eight fields: the start and end year, month, day and day of week. Editing any of those fields
 * makes the event re-evaluate on its next execute and rebuilds its config text.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.sys.Slot;

public class calDateRange extends calEvent
{
  public int startYear;
  public int startMonth;
  public int startDay;
  public int startDoW;
  public int endYear;
  public int endMonth;
  public int endDay;
  public int endDoW;

  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);

    // Only the eight range slots are handled here. The parent's changed has already dealt with
    // every other slot.
    if ((paramSlot == (KitConst.slotcalDateRange_startYear)) || (paramSlot == (KitConst.slotcalDateRange_startMonth)) || (paramSlot == (KitConst.slotcalDateRange_startDay)) || (paramSlot == (KitConst.slotcalDateRange_startDoW)) || (paramSlot == (KitConst.slotcalDateRange_endYear)) || (paramSlot == (KitConst.slotcalDateRange_endMonth)) || (paramSlot == (KitConst.slotcalDateRange_endDay)) || (paramSlot == (KitConst.slotcalDateRange_endDoW)))
    {
      // The order matters. First, triggerCheck makes the next execute recompute out. Next, the
      // config text is refreshed. Last, the parent calendar is notified, which only happens once
      // the app is running and the parent has started.
      triggerCheck();
      updateEventConfig();
      notifyChanges();
    }
  }

  public byte isActive()
  {
    return schUtil.checkDateRange(startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW);
  }

  public void updateEventConfig()
  {
    // The text is rebuilt from all eight fields every time. The change is then raised on the
    // eventConfig slot so that the new text is reported like any other slot edit.
    this.eventConfig.copyFromStr(schUtil.getEventConfig_DateRange(startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW));
    changed(KitConst.slotcalEvent_eventConfig);
  }
  
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typecalDateRange;
    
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
