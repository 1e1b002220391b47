/*
 * Abstract event component that lives under a schedule and picks, from its entry children, the
 * active one with the latest start time, publishing it through the activeTime and activeValue text
 * slots and getActiveEntry. execute runs only once the parent schedule has started: it registers
 * once, then rescans entries whenever triggerCheck has set checkEntry and the subclass's isActive
 * reports the event as current. Changes flow upward: triggerParentCheck raises the parent
 * schedule's own check flag, and notifyChanges forwards to the parent only while the app runs and
 * the parent has started. getSchedule also records an error status when the parent is missing or
 * of the wrong type. createEntry builds typed entry children from a SCH_TIMEVALUE.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class event
  extends Component
{
  public void start()
  {
    tick = Sys_n.ticks(Sys.context);
    started = 1;
    // Reaches the parent only if the app is running and the parent schedule has itself started.
    notifyChanges();
  }
  
  public void stop()
  {
    // After unregistering, the parent is asked to recheck so it re-evaluates without this event.
    unregisterSchedule();
    triggerParentCheck();
    notifyChanges();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // execute skips errored events, so a change in isError must make the parent schedule
    // re-evaluate.
    if (slot == KitConst.slotevent_isError) 
    {
      triggerParentCheck();
    }
  }
    
  public void execute()
  { 
    schedule s = getSchedule();
    // Returning here leaves init at 0, so registration waits until a started schedule parent
    // exists.
    if (s == null || s.started == 0)
    {
      return;
    }
    
    // init makes registerSchedule run exactly once, on the first execute that sees a started
    // parent.
    if (this.init == 0)
    {
      this.registerSchedule();      
      this.init = 1;
    }   
    if (this.isError != 0)
    {
      return;
    }
    // Scans happen only after triggerCheck; checkEntry is cleared at the end on both branches, so
    // one trigger gives one scan.
    if (this.checkEntry != 0)
    {      
      if (isActive() != 0)
      {
        // among the active child entries, the one with the latest start time wins
        boolean activeEntry = false;
        // Starting at -1 lets any start time of 0 or more win. With active entries at 480 then
        // 720, setActive fires for 480 and again for 720; in the order 720 then 480 it fires once,
        // and equal times keep the earlier sibling.
        int latestTime = -1;
        // Ids are masked to the low 16 bits; the walk ends when lookup yields null.
        Component child = Sys.app.lookup(children & 0xffff);
        while (child != null)
        {
          // Children that are not entries are skipped.
          if (child.type.is(KitConst.typeentry) == 0)
          {
            child = Sys.app.lookup(child.nextSibling & 0xffff);
            continue;
          }          
          entry ent = (entry)child;        
          if (ent.isError == 0 && ent.isActive() != 0)
          {
            activeEntry = true;
            int curTime = ent.getStartInt();
            if (curTime > latestTime)
            {
              latestTime = curTime;
              setActive(ent, curTime);
            }            
          }
          child = Sys.app.lookup(child.nextSibling & 0xffff);
        }
        // No active, error-free entry was found, so the published values fall back to the cleared
        // state.
        if (activeEntry == false)
        {
          clearActive();
        }
        triggerParentCheck();
      }
      else
      {
        clearActive();
      }
      checkEntry = 0;
    }  
  }
  
  public schedule getSchedule()
  {
    // Besides returning the parent, this sets error code 0 when there is no parent and code 1 when
    // the parent is not a schedule, on every call.
    Component parent = Sys.app.lookup(super.parent & 0xffff);
    if (parent == null) 
    { 
      setError(0);
      return null; 
    }
    if (parent.type.is(KitConst.typeschedule) == 0)
    { 
      setError(1);
      return null; 
    }
    return (schedule)parent;
  }
  
  public int getType()
  {
    schedule s = getSchedule();
    if (s != null) 
    {
      return s.getType();
    }
    return -1;
  }
  
  public byte isTypeMatch(int type)
  {
    // getType yields -1 without a schedule, so a missing parent never matches a non-negative type.
    return getType() == type ? (byte)1 : (byte)0;
  }
  
  public void triggerCheck()
  {
    checkEntry = 1;
  }
  
  public void triggerParentCheck()
  {
    schedule s = getSchedule();
    if (s != null)
    {
      s.triggerCheck();
    }
  }
  
  /**
   * Builds activeTime from the str77 prefix, zero padding chosen by schUtil.padding0 for the start
   * number, the number, the str57 separator, the entry's name and str78, then copies the entry's
   * value text; curEnd is not touched.
   */
  public void setActive(entry activeEntry, int activeStartInt)
  { 
    curStart = activeStartInt;
    curEntry = activeEntry;
    activeTime.copyFromStr(KitConst.str77);    
    schUtil.padding0(activeTime, curStart);
    activeTime.concat(Sys_n.intStr(curStart, Sys.context));
    activeTime.concat(KitConst.str57);
    activeTime.concat(activeEntry.name);
    activeTime.concat(KitConst.str78);
    changed(KitConst.slotevent_activeTime);
    activeValue.copyFromStr(activeEntry.getValueStr());
    changed(KitConst.slotevent_activeValue);
  }
  
  public void clearActive()
  { 
    // -1 and null mean no active period, the same values _iInit sets.
    curStart = -1;
    curEnd = -1;
    curEntry = null;
    activeTime.copyFromStr(KitConst.str74);
    changed(KitConst.slotevent_activeTime);
    activeValue.copyFromStr(KitConst.str51);
    changed(KitConst.slotevent_activeValue);
  }
      
  public entry getActiveEntry() { return curEntry; }
   
  public int getActiveStartTime() { return curStart; }
  
  public int getActiveEndTime() { return curEnd; }
  
  public void notifyChanges()
  {
    if (Sys.app.isRunning() == 0) { return; }
    schedule s = getSchedule();
    if (s == null || s.started == 0) 
    {
      return;
    }
    s.notifyChanges();
  }
  
  //registration methods
  public abstract void registerSchedule();

  public abstract void unregisterSchedule();
  
  /**
   * Nonzero when the event's own condition holds now; execute only scans entries in that case.
   */
  public abstract byte isActive();
  
  //ENTRIES
  public void removeAllEntries()
  {
   // The next sibling is looked up before removal so removing a child does not break the walk.
   Component child = Sys.app.lookup(children & 0xffff);
    while (child != null)
    {
      Component next = Sys.app.lookup(child.nextSibling & 0xffff);
      if (child.type.is(KitConst.typeentry) != 0)
      {
        Sys.app.remove(child);
      }
      child = next;
    }
  }
  /**
   * Returns 1 after creating and filling an entry, or 0 when entryType is outside 0–3, the
   * valueType is not among those its case accepts, or addNoDupName returns null; case numbers
   * match the entry getType codes, such as 1 for floatEntry and 2 for intEntry.
   */
  public byte createEntry(StrRef nameRef, int entryType, SCH_TIMEVALUE timeValue)
  {
    intEntry ie = null;
    boolEntry be = null;
    floatEntry fe = null;
    enumEntry ee = null;
    switch (entryType)
    {
      case 0:
        if (timeValue.valueType == 5 
          || timeValue.valueType == 6 
          || timeValue.valueType == 7)
        {
          be = (boolEntry)schUtil.addNoDupName(this, nameRef, KitConst.typeboolEntry);
          if (be == null)
          {
            return (byte)0;
          }
          be.setInt(KitConst.slotentry_startHour, timeValue.startHour);
          be.setInt(KitConst.slotentry_startMin, timeValue.startMin);
          be.setBool(KitConst.slotboolEntry_value, timeValue.valueBool);
          return (byte)1;
        }
        break;
      case 1:
        if (timeValue.valueType == 4
          || timeValue.valueType == 3
          || timeValue.valueType == 7)
        {
          fe = (floatEntry)schUtil.addNoDupName(this, nameRef, KitConst.typefloatEntry);
          if (fe == null)
          {
            return (byte)0;
          }
          fe.setInt(KitConst.slotentry_startHour, timeValue.startHour);
          fe.setInt(KitConst.slotentry_startMin, timeValue.startMin);
          fe.setFloat(KitConst.slotfloatEntry_value, timeValue.valueFloat);
          return (byte)1;
        }
        break;
      case 2:
        if (timeValue.valueType == 3
          || timeValue.valueType == 7)
        {
          ie = (intEntry)schUtil.addNoDupName(this, nameRef, KitConst.typeintEntry);
          if (ie == null)
          {
            return (byte)0;
          }
          ie.setInt(KitConst.slotentry_startHour, timeValue.startHour);
          ie.setInt(KitConst.slotentry_startMin, timeValue.startMin);
          ie.setInt(KitConst.slotintEntry_value, timeValue.valueInt);
          return (byte)1;
        }
        break;
      case 3:
        if (timeValue.valueType == 3
          || timeValue.valueType == 7)
        {
          ee = (enumEntry)schUtil.addNoDupName(this, nameRef, KitConst.typeenumEntry);
          if (ee == null)
          {
            return (byte)0;
          }
          ee.setInt(KitConst.slotentry_startHour, timeValue.startHour);
          ee.setInt(KitConst.slotentry_startMin, timeValue.startMin);
          ee.setInt(KitConst.slotenumEntry_value, timeValue.valueInt);
          return (byte)1;
        }
        break;
        default: break;
    }
    return (byte)0;
  }
  
  
  public static int ERR_XPARENT;
  public static int ERR_PARENT_XSCHEDULE;
  public static int ERR_REG;
  public static int ERR_PARENT_TYPE;
  public static int ERR_XDT;
  public static int ERR_SEVENT_XREF;
  
  //utility methods
  public void setError(int errorcode)
  {
    setBool(KitConst.slotevent_isError, (byte)1);
    // Codes 0–5 map to fixed messages; any other code, such as 9, gives str44 followed by "9".
    switch (errorcode)
    {
       case 0: status.copyFromStr(KitConst.str45);
         break;
       case 1: status.copyFromStr(KitConst.str79);
         break;
       case 2: status.copyFromStr(KitConst.str80);
         break;
       case 3: status.copyFromStr(KitConst.str81);
         break;
       case 4: status.copyFromStr(KitConst.str72);
         break;
       case 5: status.copyFromStr(KitConst.str82);
         break;
         default :
           status.copyFromStr(KitConst.str44);
           status.concat(Sys_n.intStr(errorcode, Sys.context));
           break;
    } 
    changed(KitConst.slotentry_status);
  }
  public void setOk()
  {
    setBool(KitConst.slotevent_isError, (byte)0);
    // Clears the error flag and resets status to the same text clearActive uses for an empty
    // value.
    status.copyFromStr(KitConst.str51);
    changed(KitConst.slotentry_status);
  }
  
  public Buf status = new Buf();
  public byte isError;
  public Buf activeTime = new Buf();
  public Buf activeValue = new Buf();
  /**
   * Set by triggerCheck and consumed by execute.
   */
  public byte checkEntry;
  public int curStart;
  public int curEnd;
  public entry curEntry;
  public long tick;
  public static long tickTimeout;
  public byte started; 
  public byte init;
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeevent;
    // Text buffers are sized to 64, 50 and 16 respectively.
    this.status._iInit(64);
    this.activeTime._iInit(50);
    this.activeValue._iInit(16);
    this.checkEntry = (byte)0;
    this.curStart = -1;
    this.curEnd = -1;
    this.curEntry = null;
    this.tick = 0L;
    this.started = (byte)0;
    this.init = (byte)0;
  }
}
