/*
 * Component whose isActive output reports whether a fixed calendar date matches a date pattern.
 * When a slot changes, it looks up DateTimeServiceStd, builds dt from year, month and day at
 * midnight in the service's UTC offset, and passes dt with setYear, setMonth, setDay and setDoW to
 * schUtil.checkSingleDate. Without the service, isActive becomes 0.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;

public class TestDate extends teltaria.vm.sys.Component
{


  /**
   * A single DateTime reused on every change; setDateTime refills it, and _iInit initializes it
   * together with the component.
   */
  public DateTime dt = new DateTime();

  public void start() {}
  public void stop() {}  
  public void changed(teltaria.vm.sys.Slot slot)
  {
    super.changed(slot); 
    // isActive is the computed output; recompute only when an input changes
    if (slot.name == teltaria.vm.easyioFSAdvSchedule.KitConst.str151) return;
    
    DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)teltaria.vm.sys.Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // setDateTime repeats this lookup; when the lookup yields null, dt is left untouched and
    // isActive is forced to 0.
    if (!(dateTimeServiceStd == null)) 
    {      
      setDateTime(); 
      this.setBool(KitConst.slotTestDate_isActive, schUtil.checkSingleDate(dt, setYear, setMonth, setDay, setDoW));
      
    }        
    else this.setBool(KitConst.slotTestDate_isActive, (byte)0);
  }
  public void execute() {};

  public void setDateTime()
  {
    // get DateTimeServiceStd
    DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)teltaria.vm.sys.Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeServiceStd == null)
    {
      return;
    }
    
    // fill in the test date at midnight, then normalize it through nanos
    this.dt.reset();
    this.dt.utcOffset = dateTimeServiceStd.utcOffset;
    this.dt.year = (short)year;
    this.dt.month = (byte)month;
    this.dt.day = (byte)day;
    this.dt.hour = 0;
    this.dt.minute = 0;
    this.dt.second = 0;
    
    long nanos = this.dt.toNanos();
    
    this.dt.fromNanos(nanos);
  }

 
public byte isActive;
public int setYear;
public int setMonth;
public int setDay;
public int setDoW;
public int year;
public int month;
public int day;

public void _iInit() {
  super._iInit();
  this.type = KitConst.typeTestDate; // override the type
 	// Defaults: a pattern of year 2155 with month, day and doW at 0, tested against year 2022,
 	// month 3, day 1.
 	this.setYear = 2155;
 	this.setMonth = 0;
 	this.setDay = 0;
 	this.setDoW = 0;
 	this.year = 2022;
 	this.month = 3;
 	this.day = 1;
 	this.dt._iInit();
 }
}
