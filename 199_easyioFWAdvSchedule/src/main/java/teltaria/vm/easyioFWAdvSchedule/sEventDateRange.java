/*
 * Event active over a span of dates, each end given as year, month, day and day of week. isActive
 * hands all eight fields to schUtil.checkDateRange and, unlike the single-date event, does not
 * look up the date-time service itself. Editing any of the eight slots requests an entry recheck,
 * rebuilds the eventConfig text from the same fields and notifies the parent schedule, so
 * displayed config and activity stay in step.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Slot;

public class sEventDateRange
  extends sEvent
{
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only the eight range slots trigger the recheck; other slot changes reach just the base
    // handlers.
    if (slot == KitConst.slotsEventDateRange_startYear || slot == KitConst.slotsEventDateRange_startMonth || slot == KitConst.slotsEventDateRange_startDay
      || slot == KitConst.slotsEventDateRange_startDoW
      || slot == KitConst.slotsEventDateRange_endYear || slot == KitConst.slotsEventDateRange_endMonth || slot == KitConst.slotsEventDateRange_endDay
      || slot == KitConst.slotsEventDateRange_endDoW)
    {
      triggerCheck();
      updateEventConfig();
      notifyChanges();
    }
  }
  
  public byte isActive()
  {
    return schUtil.checkDateRange(startYear, 
                           startMonth, 
                           startDay,
                           startDoW,
                           endYear, 
                           endMonth, 
                           endDay,
                           endDoW);
  }
  
  public void updateEventConfig()
  {
    // The config text is always derived from the current range fields, so it must be rebuilt after
    // each edit.
    super.eventConfig.copyFromStr(schUtil.getEventConfig_DateRange(startYear, 
                                                                    startMonth, 
                                                                    startDay,
                                                                    startDoW,
                                                                    endYear, 
                                                                    endMonth, 
                                                                    endDay,
                                                                    endDoW));  
    changed(KitConst.slotsEvent_eventConfig);
  }
  
  
  public int startYear;
  public int startMonth;
  public int startDay;
  public int startDoW;
  public int endYear;
  public int endMonth;
  public int endDay;
  public int endDoW;
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesEventDateRange;
    // Both ends start with the same defaults as the single-date event.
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
