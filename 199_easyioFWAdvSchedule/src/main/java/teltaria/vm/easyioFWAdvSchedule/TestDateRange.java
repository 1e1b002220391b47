/*
 * A test component that reports whether a fixed date lies inside a start/end date pattern. Any
 * slot change other than the one named by KitConst.str1 rebuilds dt at midnight, in the service's
 * UTC offset, from the year, month and day fields. It then checks dt with schUtil.checkStartDate
 * and schUtil.checkEndDate. isEffective becomes 1 only when both checks return nonzero, and 0
 * otherwise or when the date-time service is absent.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TestDateRange
  extends Component
{ 
  public void start() {}
  public void stop() {}

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name != KitConst.str1)
    {
      byte isEffective = 0;
      DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if (dateTimeService == null)
      {        
        setBool(KitConst.slotTestDateRange_isEffective, (byte)0);
        return;
      }
      
      this.setDateTime();

      // The && short-circuits, so checkEndDate is not called when the start check returns 0.
      if(schUtil.checkStartDate(dt, startYear, startMonth, startDay, startDoW) != 0
        && schUtil.checkEndDate(dt, endYear, endMonth, endDay, endDoW) != 0)
      {
        isEffective = 1;
      }
      this.setBool(KitConst.slotTestDateRange_isEffective, isEffective);
    }
  }
  public void execute() {}

  public byte isEffective;

  public int startYear;  
  public int startMonth; 
  public int startDay;   
  public int startDoW;   
  public int endYear;
  public int endMonth;
  public int endDay;
  public int endDoW;

  public int year;
  public int month;
  public int day;
  public DateTime dt = new DateTime();
  public void setDateTime()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd) Sys.app.lookupService (teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Returning early leaves dt holding its previous value; changed() already returns before
    // calling this when the service is missing.
    if (dts == null){return;}

    dt.reset();
    dt.utcOffset = dts.utcOffset;
    dt.year = (short)year;
    dt.month = (byte)month;
    dt.day = (byte)day;
    dt.hour = 0;
    dt.minute = 0;
    dt.second = 0;
    long nanos = dt.toNanos();
    dt.fromNanos (nanos);
  }
	
//////////////////////////////////////////////////////////////////////////
// Virtual Functions
//////////////////////////////////////////////////////////////////////////
public void _iInit()
{
super._iInit();
super.type = KitConst.typeTestDateRange;
// Both ends default to year 2155 with month, day and day of week at 0, the same defaults TestDate
// uses for its pattern.
this.startYear = 2155;
this.startMonth = 0;
this.startDay = 0;
this.startDoW = 0;
this.endYear = 2155;
this.endMonth = 0;
this.endDay = 0;
this.endDoW = 0;
this.year = 0x7de;
this.month = 3;
this.day = 1;
this.dt._iInit();
}
}
