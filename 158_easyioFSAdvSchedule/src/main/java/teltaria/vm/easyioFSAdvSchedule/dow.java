/*
 * Calendar event matched against the date-time service's current day: dayOfWeek 0..6 selects one
 * day, 7 selects days 1..5, 8 selects days 0 and 6, and 9 selects every day. The schedule's weekly
 * registration for this event follows dayOfWeek, and regDow records the day that was registered.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class dow extends event
{
  public static StrRef dowRange;
  public int dayOfWeek;
  public int regDow;

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (slot == KitConst.slotdow_dayOfWeek)
    {
      // unregisterSchedule must run first, because it reads regDow, which still holds the old day
      // until registerSchedule overwrites it.
      unregisterSchedule();
      registerSchedule();
      triggerCheck();
      notifyChanges();
    }
  }

  public void registerSchedule()
  {
    schedule schService = getSchedule();
    
    if (schService != null)
    {
      if (schService.registerWeekly((id & 0xffff), dayOfWeek) != 0)
      {
        setOk();
        setInt(KitConst.slotdow_regDow, dayOfWeek);
      }
      else
      {
        // A failed registration sets error 2 and leaves regDow unchanged.
        setError(2);
      }
    }
  }

  public void unregisterSchedule()
  {
    // -1 is the _iInit value, so nothing has been registered yet.
    if (regDow == -1) return;
    
    schedule schService = getSchedule();

    if (schService != null)
    {
      schService.unregisterWeekly((id & 0xffff), regDow);
    }
  }

  /**
   * dayOfWeek values outside 0..9 fall through to 0; with no date-time service, error 4 is set and
   * 0 is returned.
   */
  public byte isActive()
  {
    DateTimeServiceStd ts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (ts != null)
    {
      switch(dayOfWeek)
      {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:    // sun ~ sat
          return (ts.dayOfWeek & 0xff) == dayOfWeek ? (byte) 1 : (byte) 0;

        case 7:    // weekdays
          return ((ts.dayOfWeek&0xff) >= 1 && (ts.dayOfWeek&0xff) <= 5) ? (byte) 1 : (byte) 0;

        case 8:    // weekends
          return ((ts.dayOfWeek&0xff) == 0 || (ts.dayOfWeek&0xff) == 6) ? (byte) 1 : (byte) 0;
          
        case 9:    // every day
          return 1;
      }
    }
    else
    {
      setError(4);
    }
    return 0;
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typedow;
    regDow = -1;
  }
}
