/*
 * The base for schedule entries, each holding a start time that is compared as hour*100+minute.
 * Once the parent event has started, execute acts only when the clock has moved more than 5s from
 * tick. It then revalidates an entry that is in error and asks the event to recheck when the
 * active state flips or a long jump occurred. It then runs the tickExpiredHandler hook and resets
 * tick. validateEntries rejects a start time that an error-free sibling entry already uses.
 * getParentEvent records a status error whenever the parent is missing, is not an event, or has a
 * different type.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class entry extends Component {

  /**
   * This holds the text written by setError or setOk; _iInit sizes it to 64.
   */
  public Buf status = new Buf(); // := [64]
  public byte isError; // := false
  public int startHour;
  public int startMin;

  public abstract byte isValueNull();
  public abstract StrRef getValueStr();
  public abstract int getType();   

  public static int ERR_XPARENT; 
  public static int ERR_PARENT_XSchedule;
  public static int ERR_PARENT_TYPE;
  public static int ERR_OVERLAP;
  public static int ERR_END_START;
 
  
  /**
   * This is the reference time from the last updateTick: service nanos when the service exists,
   * otherwise system ticks.
   */
  public long tick; // = 0

  public static long tickTimeout;

  public byte lastActive; // := false

  public void start() {
    updateTick();
    notifyChanges();
  }

  public void stop() {
    triggerParentCheck();
    notifyChanges();
  }

  public void changed(Slot slot) {
    super.changed(slot);
    // A name beginning with either prefix constant needs a sibling revalidation first. An isError
    // change, or the slot named str40, only needs the parent recheck.
    if((Str_n.startsWith(slot.name,KitConst.str38,Sys.context) != 0) || (Str_n.startsWith(slot.name,KitConst.str39,Sys.context) != 0)) {
      validateEntries();
      triggerParentCheck();
      notifyChanges();
    } else if((slot == KitConst.slotentry_isError) || (slot.name == KitConst.str40)) {
      triggerParentCheck();
      notifyChanges();
    }
  }

  public void execute() {

    event evt = getParentEvent();
    if((evt == null) || (evt.started == 0)) return;

    if(isTickExpired() != 0) {
      // Retrying validation clears the error once the conflicting sibling changes, so an entry
      // does not stay in error forever.
      if(isError != 0) validateEntries();
      if(isError == 0) { 
        byte active = isActive();
        // A jump over a minute forces a recheck even with no state flip, so the event re-evaluates
        // after the clock is set.
        if((lastActive != active) || (isLongTick() != 0)) {
          evt.triggerCheck();
          lastActive = active;
        }
      }
      tickExpiredHandler();
      updateTick();
    }

  }

  public byte isActive() {


    DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(ds != null) {
      // For example, 14:05 gives 1405 and a start of 09:30 gives 930, so the entry is active. It
      // stays active until midnight, and is inactive when there is no service.
      int now = (ds.hour & 0xff)*100 + (ds.minute & 0xff);
      int start = startHour*100+startMin;
      if(now >= start) return (byte)1;
    }
    return (byte)0;
  }

  public void notifyChanges() {
    // Nothing propagates while the app is not running or the parent event is unusable or not
    // started.
    if(Sys.app.isRunning() == 0) return;
    event evt = getParentEvent();
    if(evt == null) return;
    if(evt.started == 0) return;
    evt.notifyChanges();
  }  
   
  /**
   * This picks one prefix constant by digit count: 5 takes str41, 42 takes str42, 999 takes str43,
   * and 1000 or more takes none.
   */
  public void padding0(Buf buf, int num) {
    if(num < 10) buf.concat(KitConst.str41);
    else if(num < 100) buf.concat(KitConst.str42);
    else if(num < 1000) buf.concat(KitConst.str43);
  }


  /**
   * isError is set first. Types 0–4 pick fixed messages; type 3 also adds the other entry's name
   * and its padded value. Any other type appends its number. The final changed call publishes
   * status.
   */
  public void setError(int type, int val, StrRef oStr) {
    setBool(KitConst.slotentry_isError,(byte)1);
    switch(type) {
      case 0:
        status.copyFromStr(KitConst.str45);
      break;
      case 1:
        status.copyFromStr(KitConst.str46);
      break;
      case 2:
        status.copyFromStr(KitConst.str47);
      break;
      case 3:
        status.copyFromStr(KitConst.str48);
        status.concat(oStr);
        status.concat(KitConst.str49);
        padding0(status, val);
        status.concat(Sys_n.intStr(val, Sys.context));
      break;
      case 4:
        status.copyFromStr(KitConst.str50);
      break;
      default:
        status.copyFromStr(KitConst.str44);
        status.concat(Sys_n.intStr(type, Sys.context));
      break;
    }
    changed(KitConst.slotentry_status);
  }

  public void setOk() {
    setBool(KitConst.slotentry_isError,(byte)0);
    status.copyFromStr(KitConst.str51);
    changed(KitConst.slotentry_status);
  }

  public byte isTypeMatch(int t) {
    return (getType() == t)?(byte)1:(byte)0;
  }

  public void tickExpiredHandler() {}


  public int getStartInt() {
    return startHour*100 + startMin;
  }

  public byte isOverlap(int val) {
    return (val == (startHour*100 + startMin))?(byte)1:(byte)0;
  } 

  /**
   * This walks the parent event's children through id links, skipping non-entries, itself, and
   * entries already in error. For example, with this entry and a sibling both at 08:00, other
   * becomes 800 and setError(3, 800, siblingName) stops the walk. If nothing matches, setOk runs.
   * Without a valid parent, getParentEvent has already set the error.
   */
  public void validateEntries() {

    //Get parent
    Component o  = getParentEvent();
    if(o != null) {
      getStartInt();
      int other = 0;
      o = Sys.app.lookup(o.children & 0xffff);
      while(o != null) {
        if(o.type.is(KitConst.typeentry) == 0) {
          o = Sys.app.lookup(o.nextSibling & 0xffff);
          continue;
        }
        entry c = (entry)o;
        if((c.id & 0xffff) != (this.id & 0xffff)) {
          if(c.isError == 0) {
            other = c.startHour*100 + c.startMin;
          } else {
            o = Sys.app.lookup(o.nextSibling & 0xffff);
            continue;
          }
        } else {
          o = Sys.app.lookup(o.nextSibling & 0xffff);
          continue;
        }
        if(isOverlap(other) != 0) {
          setError(3, other, c.name);
          return;
        }
        o = Sys.app.lookup(o.nextSibling & 0xffff);
      }//End While
      setOk();
    }//End if
  }

  
  /**
   * Each failure writes error 0, 1 or 2 into status as a side effect, so any caller, even
   * notifyChanges, can change this entry's status.
   */
  public event getParentEvent () {

    //Get parent
    Component o = Sys.app.lookup(parent&0xffff);
    if(o == null) {setError(0, 0, KitConst.str51); return null;} //NO parent error
    if(o.type.is(KitConst.typeevent) == 0) {setError(1, 0, KitConst.str51); return null;} //parent is not an event
    event evt = (event)o;
    if(isTypeMatch(evt.getType()) == 0) {setError(2, 0, KitConst.str51); return null;} //event is not the same type 

    return evt;
  }

  public schedule getParentSchedule() {

    event evt = getParentEvent();
    if(evt == null) return null;
    schedule sch = evt.getSchedule();
    if(sch == null) return null;

    return sch;
  }

  public void triggerParentCheck() {
    event evt = getParentEvent();
    if(evt != null) evt.triggerCheck();
  }


  /**
   * This must use the same source as isTickExpired and isLongTick, because both compare against
   * tick in that unit.
   */
  public void updateTick() {

    DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(ds != null) tick = ds.nanos;
    else tick = Sys_n.ticks(Sys.context);

  }

  // Expired when the clock moved more than 5s in either direction
  public byte isTickExpired() {

    DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(ds != null) {
      if((ds.nanos - tick) > 5000000000L) return (byte)1;
      else if((tick - ds.nanos) > 5000000000L) return (byte)1;
      else return (byte)0;

    } else {

      if((Sys_n.ticks(Sys.context) - tick) > 5000000000L) return (byte)1;
      else if((tick - Sys_n.ticks(Sys.context)) > 5000000000L) return (byte)1;
      else return (byte)0;

    }

  }

  // Long tick when the clock moved more than 1min in either direction
  public byte isLongTick() {

    DateTimeServiceStd ds = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(ds != null) {
      if((ds.nanos - tick) > 60000000000L) return (byte)1;
      else if((tick - ds.nanos) > 60000000000L) return (byte)1;
      else return (byte)0;

    } else {

      if((Sys_n.ticks(Sys.context) - tick) > 60000000000L) return (byte)1;
      else if((tick - Sys_n.ticks(Sys.context)) > 60000000000L) return (byte)1;
      else return (byte)0;

    }

  }

  /**
   * tick is set to 0, so the first execute sees an expired tick unless start has already called
   * updateTick.
   */
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeentry;
    status._iInit(64);
    tick = 0;
  }
}
