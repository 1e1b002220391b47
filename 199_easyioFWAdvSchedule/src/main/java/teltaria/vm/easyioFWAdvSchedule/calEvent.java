/*
 * Abstract calendar event that attaches itself to a parent calendar component and keeps a boolean
 * out saying whether the current date matches it, with the match test supplied by a subclass's
 * isActive. start marks it started and rebuilds eventConfig, but registration with the calendar
 * happens in execute once that parent has started. After registering, execute re-evaluates out on
 * a trigger or on a date change. When out flips, it asks the calendar to rescan. stop unregisters
 * and asks for a rescan, and errors are reported through isError and the status text.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class calEvent
  extends Component
{
  public Buf syncId = new Buf();

  public Buf status = new Buf();

  /**
   * Set by setError and cleared by setOk. While nonzero, execute skips evaluation and the
   * calendar's scan skips this event.
   */
  public byte  isError;

  /**
   * Position of this event's id in the parent calendar's calEvents table, or -1 while unregistered
   * (initial value and after unregistering).
   */
  public int index;

  public Buf eventConfig = new Buf();

  public byte  out;

  /**
   * Raised by triggerCheck so the next execute recomputes out even on the same day, then cleared
   * there.
   */
  public byte  checkEntry;

  /**
   * Last date seen by isDateChanged, packed as yyyymmdd. It starts at 0, so the first successful
   * read counts as a change.
   */
  public int   lastDate;

  public byte  lastOut;

  public byte started;

  /**
   * 1 once registered since the last start or stop; stop resets it so execute registers again.
   */
  public byte init;


  public static int ERR_XPARENT;
  public static int ERR_PARENT_XSERVICE;
  public static int ERR_REG;
  public static int ERR_XDT;

  public void start()
  {
    started = 1;
    updateEventConfig();
    notifyChanges();
  }

  /**
   * Unregistering first frees the slot in the calendar. The parent check then lets the calendar
   * recompute its out without this event.
   */
  public void stop()
  {
    unregisterCalendar();
    init = 0;
    triggerParentCheck();
    notifyChanges();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // The calendar skips events in error, so entering or leaving the error state must make it
    // rescan.
    if (slot == KitConst.slotcalEvent_isError) triggerParentCheck();
  }

  public void execute()
  {
    // Besides the lookup, getCalendar records error 0 or 1 in status when the parent is missing or
    // is not a calendar.
    calendar cal = getCalendar();
    if ( cal == null || cal.started == 0 )
    {
      return;
    }
    // Registration waits until the parent exists and has started. init keeps it to once per start.
    if ( init == 0 )
    {
      registerCalendar();
      init = 1;
    }
    if ( isError != 0 )
    {
      return;
    }
    // Out is only recomputed on an explicit trigger or on the first cycle of a new day; otherwise
    // it keeps its value.
    if ( checkEntry != 0 || isDateChanged() != 0 )
    {
      this.setBool(KitConst.slotcalEvent_out, isActive());
      // Only a real change of out forces the calendar to rescan its events.
      if ( lastOut != out )
      {
        triggerParentCheck();
      }
      lastOut = out;
      checkEntry = 0;
    }
  }


  public calendar getCalendar()
  {
    // Parent and component ids are handled as unsigned 16-bit values, hence the mask.
    int pParent = super.parent & 0xffff;
    Component Parent = Sys.app.lookup(pParent);

    if (Parent == null)
    {
      setError(0);
      return null;
    }

    if (Parent.type.is(KitConst.typecalendar) == 0)
    {
      setError(1);
      return null;
    }
    return (calendar) Parent;
  }

  public void registerCalendar()
  {
    calendar cal = getCalendar();

    if (cal != null)
    {
      // The calendar returns the slot used, or -1 when its table of 32 is full, which becomes
      // error 2 below.
      this.setInt(KitConst.slotcalEvent_index, cal.registerCalendar(super.id & 0xffff));

      if (index >= 0)
      {
        this.setOk();
      } else
      {
        this.setError(2);
      }
    }
  }

  public void unregisterCalendar()
  {
    if (index == -1 )
    {
      return;
    }

    calendar cal = getCalendar();

    if (cal != null)
    {
      cal.unregisterCalendar(super.id & 0xffff, index);
      // Index is reset only when the parent is found; without a parent it keeps its old value.
      this.setInt(KitConst.slotcalEvent_index, -1);
    }
  }

  public void triggerCheck()
  {
    checkEntry = 1;
  }

  public void triggerParentCheck()
  {
    calendar cal = getCalendar();

    if (cal != null)
    {
      cal.triggerCheck();
    }
  }

  /**
   * Returns 0 without touching lastDate when no date-time service is present.
   */
  public byte isDateChanged()
  {
    DateTimeServiceStd dt = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt == null)
    {
      return 0;
    }

    // date packed as yyyymmdd
    int year  = dt.year;
    int month = dt.month & 0xff;
    int day   = dt.day & 0xff;
    // Month and day are masked to unsigned bytes and each stays under 100, so month 12, day 31
    // adds 1231 and distinct days give distinct numbers.
    int date  = year*10000 + month*100 + day;

    boolean isChanged = date != lastDate;
    lastDate = date;

    return (byte)(isChanged ? 1 : 0);
  }

  public abstract byte isActive();

  public abstract void updateEventConfig();

  /**
   * Codes 0 to 3 select fixed messages; any other code gives a generic message followed by the
   * code in decimal. isError is set through setBool, so the change hook above also triggers a
   * parent check.
   */
  public void setError(int error)
  {
    this.setBool(KitConst.slotcalEvent_isError, (byte) 1);
    switch (error)
    {
      case 0  : status.copyFromStr(KitConst.str45); break;
      
      case 1  : status.copyFromStr(KitConst.str70); break;
      
      case 2  : status.copyFromStr(KitConst.str71); break;
      
      case 3  : status.copyFromStr(KitConst.str72); break;

      default : status.copyFromStr(KitConst.str44);
                status.concat(Sys_n.intStr(error, Sys.context));
    }

    // status is edited in place rather than through a setter, so the change is announced
    // explicitly.
    changed(KitConst.slotcalEvent_status);
  }

  public void setOk()
  {
    this.setBool(KitConst.slotcalEvent_isError, (byte) 0);
    status.copyFromStr(KitConst.str51);
    changed(KitConst.slotcalEvent_status);
  }

  /**
   * Forwarded only while the app runs and the parent calendar has started; the calendar then
   * clears its isSync flag.
   */
  public void notifyChanges()
  {
    if ( Sys.app.isRunning() != 0 )
    {
      calendar cal = getCalendar();
      if ( cal == null || cal.started == 0 )
      {
        return;
      }
      cal.notifyChanges();
    }
  }

  /**
   * Buffer capacities are 16 for syncId, 64 for status and 128 for eventConfig; index starts at -1
   * to mean unregistered.
   */
  public void _iInit()
  {
    super._iInit();
    this.syncId._iInit(16);
    this.syncId.copyFromStr(KitConst.str51);
    this.status._iInit(64);
    this.index = -1;
    this.eventConfig._iInit(128);
    this.checkEntry = 0;
    this.lastDate = 0;
    this.lastOut = 0;
    this.started = 0;
    this.init = 0;
    this.type = KitConst.typecalEvent;
  }

}
