/*
 * A weekday event that checks the configured dayOfWeek against the date-time service's current
 * weekday. Codes 0–6 must match the current day exactly; 7 matches days 1–5, 8 matches days 0 and
 * 6, and 9 matches every day. A change to dayOfWeek removes the weekly registration recorded in
 * regDow, registers the new day with the parent schedule, rechecks and notifies. regDow stays -1
 * until a registration succeeds.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class dow extends event {
	
  public static StrRef dowRange;

  public int dayOfWeek;
  public int regDow; // = -1

  public void changed(Slot slot) {
    super.changed(slot);
    if(slot == KitConst.slotdow_dayOfWeek) {
      unregisterSchedule();
      registerSchedule();
      triggerCheck();
      notifyChanges();
    }
  }

  public void registerSchedule() {

    schedule sch = getSchedule();
    if(sch != null) { 
      // A nonzero result means the schedule accepted the registration. Storing the day in regDow
      // lets a later unregister remove the old day after dayOfWeek has changed.
      if(sch.registerWeekly(this.id & 0xffff, dayOfWeek) != 0) {
        setOk();
        setInt(KitConst.slotdow_regDow, dayOfWeek);
      } else setError(2);
    }

  }

  public void unregisterSchedule() {

    if(regDow == -1) return;

    schedule sch = getSchedule();
    if(sch != null) sch.unregisterWeekly(this.id & 0xffff, regDow); 

  }
 

  @Override
  public byte isActive() {

    DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without the service this reports error 4 and falls through to inactive.
    if(ds == null) setError(4);
    else {
      switch(dayOfWeek) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
          return ((ds.dayOfWeek & 0xff) == dayOfWeek)?(byte)1:(byte)0;
        case 7:
          if(((ds.dayOfWeek & 0xff) >= 1) && ((ds.dayOfWeek & 0xff) <= 5)) {
            return (byte)1;
          } else return (byte)0;
        case 8:
          if(((ds.dayOfWeek & 0xff) == 0) || ((ds.dayOfWeek & 0xff) == 6)) return (byte)1;
          else return (byte)0;
        case 9:
          return (byte)1;
      }
    }
    // Any dayOfWeek outside 0–9 is never active.
    return (byte)0;
  }

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typedow;
    regDow = -1;
  }
}
