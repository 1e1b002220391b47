/*
 * Serves as the base for events that live under a calendar component. Each subclass supplies
 * isActive and updateEventConfig. This class finds the parent, registers with it to get an index,
 * and keeps the error status text. execute runs the cycle: it waits until the parent exists and
 * has started, registers once, and skips while in error. It recomputes out only after a user entry
 * or a date change, and asks the parent to recheck when out flips.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class calEvent extends Component
{ 
  public Buf syncId = new Buf();
   
  public Buf status = new Buf();
  public byte isError;
  
  public int index;
  
  public Buf eventConfig = new Buf();
  public byte out;  //calculated from isActive()
  
  public byte checkEntry; //used to check if user entry
  public int lastDate; //used for check if date changed
  public byte lastOut;
  
  public static int ERR_XPARENT;
  public static int ERR_PARENT_XSERVICE;
  public static int ERR_REG;
  public static int ERR_XDT;
    
  public byte started;
  public byte init;
  
  /**
   * started is set before the config refresh. notifyChanges only reaches the parent while the app
   * is running and the parent has started.
   */
  public void start()
  {
    this.started = 1;
    updateEventConfig();
    notifyChanges();
  }
  
  /**
   * Unregistering first returns index to -1. Clearing init makes the next execute register again.
   */
  public void stop()
  { 
    unregisterCalendar();
    this.init = 0;
    triggerParentCheck();
    notifyChanges();
  }

  public void changed(Slot paramSlot)
  { 
    super.changed(paramSlot);

    // A change in error state is passed on so the parent can recheck.
    if (paramSlot == KitConst.slotcalEvent_isError)
    {
      triggerParentCheck();      
    }
  }

  public void execute()
  { 
    calendar localscal = getCalendar();
    
    if ((localscal == null) || (localscal.started != 1))
    {
      return;
    }
    if (this.init != 1)
    { 
      registerCalendar();
      this.init = 1;
    } 
    
    if (this.isError != 0)
    { 
      return;
    }
    
    // Because of the short circuit, isDateChanged, and its update of lastDate, runs only on passes
    // where checkEntry is 0.
    if (this.checkEntry != 0 || isDateChanged() != 0)
    { 
      this.setBool(KitConst.slotcalEvent_out, isActive());

      // The parent is asked to recheck only when out differs from its last value, not on every
      // evaluation.
      if (this.lastOut != out)
      { 
        triggerParentCheck();
        this.lastOut = out;
      }
      this.checkEntry = 0;
    }

  }
     
  public calendar getCalendar()
  {
    // Only the low 16 bits of parent are used as the component id.
    Component localComp = Sys.app.lookup(this.parent & 0xffff);
    
    if (localComp == null)
    {
      setError(0); //no parent
      return null;
    }
    if (localComp.type.is(KitConst.typecalendar) == 0)
    {
      setError(1); //parent is not a calendar
      return null;
    }
    return (calendar)localComp;
  }

  public abstract byte isActive(); 

  public abstract void updateEventConfig();
 
  public void registerCalendar()
  {
    calendar cal = getCalendar();
      
    if (cal != null)
    {
      // A negative index returned by the parent counts as a failed registration and sets error
      // code 2.
      this.setInt(KitConst.slotcalEvent_index, cal.registerCalendar(this.id & 0xffff));

      if (this.index >= 0)
      { 
        setOk();
      }
      else
      { 
        setError(2);
      }
    }
  }

  public void unregisterCalendar()
  {   
    // An index of -1 means not registered. Returning early keeps a repeated stop from
    // unregistering twice.
    if (this.index == -1) return;
    
    calendar cal = getCalendar();
    
    if (cal != null)
    { 
      cal.unregisterCalendar(this.id & 0xffff, this.index);
      this.setInt(KitConst.slotcalEvent_index, -1);
    }
  }
  
  public void triggerCheck()
  { 
    this.checkEntry = 1;
  }
 
  public void triggerParentCheck()
  { 
    calendar cal = getCalendar();
    
    if (cal != null)
    { 
      cal.triggerCheck();
    }
  }
  
  public void setError(int ecode)
  { 
    this.setBool(KitConst.slotcalEvent_isError, (byte)1);

    // Codes 0 to 3 pick fixed status texts. Any other code gets a generic text with the code
    // number appended; for example, code 5 appends "5".
    switch(ecode)
    { 
      case 0:
        this.status.copyFromStr(KitConst.str7);
        break;
      case 1:
        this.status.copyFromStr(KitConst.str36);
        break;
      case 2:
        this.status.copyFromStr(KitConst.str37);
        break;
      case 3:
        this.status.copyFromStr(KitConst.str38);
        break;
      default:
        this.status.copyFromStr(KitConst.str6);
        this.status.concat(Sys_n.intStr(ecode, Sys.context));
        break;
    }

    changed(KitConst.slotcalEvent_status);
  }
  
  public void setOk()
  { 
    this.setBool(KitConst.slotcalEvent_isError, (byte)0);
    this.status.copyFromStr(KitConst.str13);
    changed(KitConst.slotcalEvent_status);
  }
 
  public byte isDateChanged()
  { 
    int dateNow;
    byte res;
    
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Without the date-time service, lastDate is left untouched and no date change is ever
    // reported.
    if (dts == null) return 0;

    // The date is packed into one decimal number. For example, year Y, month 3, day 7 gives
    // Y*10000 + 300 + 7. Month and day are masked to 0..255 first.
    dateNow = dts.year * 10000 + (dts.month & 0xFF)*100 + (dts.day & 0xFF);
     
    res = (byte)((lastDate != dateNow) ? 1 : 0);
    lastDate = dateNow;

    return res;
  }
  
  public void notifyChanges()
  {
    if (Sys.app.isRunning() != 0)
    {
      calendar cal = getCalendar();
      
      if ((cal == null) || (cal.started != 1) ) return;
      
      cal.notifyChanges();
    }  
  }
  
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typecalEvent;
    this.syncId._iInit(16);
    this.syncId.copyFromStr(KitConst.str13);
    this.status._iInit(64);
    // -1 marks the event as unregistered, which is the value unregisterCalendar checks for.
    this.index = -1;
    this.eventConfig._iInit(128);
    this.checkEntry = 0;
    this.lastDate = 0;
    this.lastOut = 0;
    this.started = 0;
    this.init = 0;
  }
}
