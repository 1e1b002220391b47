/*
 * An event whose activity is decided by schUtil.checkDateRange over eight start and end fields.
 * Unlike sEventDate, it reads no date-time service here.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.sys.Slot;

public class sEventDateRange extends sEvent
{
  /**
   * A write to any of the eight range slots requests a re-check, then rebuilds eventConfig and
   * sends a change notice to the parent schedule. Other slots only reach the inherited handler.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    byte rangeSlot = slot == KitConst.slotsEventDateRange_startYear ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_startMonth ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_startDay ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_startDoW ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_endYear ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_endMonth ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_endDay ? (byte)1 : (byte)0;
    rangeSlot |= slot == KitConst.slotsEventDateRange_endDoW ? (byte)1 : (byte)0;
    if (1 == rangeSlot)
    {
      triggerCheck(); 
      updateEventConfig();
      notifyChanges();
    }

  }

  public byte isActive()
  { 

    // The result goes straight to execute: nonzero lets the child entries compete, and zero clears
    // the active entry.
    return schUtil.checkDateRange( startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW);    
  }

  public void updateEventConfig()
  {   
    eventConfig.copyFromStr(schUtil.getEventConfig_DateRange(startYear, startMonth, startDay, startDoW, endYear, endMonth, endDay, endDoW));     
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

  /**
   * Both ends start from the same defaults: year 2155 and zero for month, day and doW.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesEventDateRange;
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
