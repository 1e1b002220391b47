/*
 * A test component that reports whether a fixed calendar date matches a single-date pattern. On
 * any slot change other than the one named by KitConst.str0, changed() builds dt from the year,
 * month and day fields via setDateTime() and passes it, with the setYear, setMonth, setDay and
 * setDoW pattern, to schUtil.checkSingleDate. The result is written to the isActive slot. The same
 * dt object is reused and overwritten on every check.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TestDate
  extends Component
{ 
  public void start() {}
  public void stop() {}
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference here, not by string contents.
    if (slot.name != KitConst.str0)
    {
      byte isActive = 0;
      DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      // Without the date-time service no check runs and isActive is forced to 0.
      if (dateTimeService == null)
      {        
        setBool(KitConst.slotTestDate_isActive, (byte)0);
        return;
      }
      
      this.setDateTime();

      isActive = schUtil.checkSingleDate(dt, setYear, setMonth, setDay, setDoW);   
      this.setBool(KitConst.slotTestDate_isActive, isActive);
    }
  }
  public void execute() {}

  public byte isActive;

  public int setYear;
  
  public int setMonth;
  
  public int setDay;
  
  public int setDoW;

  public int year;
  public int month;
  public int day;
  public DateTime dt = new DateTime();
  
  public void setDateTime()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService (teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dts == null){return;}

    dt.reset();
    dt.utcOffset = dts.utcOffset;
    dt.year = (short)year;
    dt.month = (byte)month;
    dt.day = (byte)day;
    dt.hour = 0;
    dt.minute = 0;
    dt.second = 0;
    // Round-tripping through nanoseconds makes fromNanos recompute every dt field from the
    // instant, rather than keeping only the fields set by hand above.
    long nanos = dt.toNanos();
    dt.fromNanos (nanos);
  }
	
//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typeTestDate;
this.setYear = 2155;
this.setMonth = 0;
this.setDay = 0;
this.setDoW = 0;
// 0x7de is 2014, so the default test year is 2014.
this.year = 0x7de;
this.month = 3;
this.day = 1;
this.dt._iInit();
}
}
