/*
 * An abstract event component that, under a parent schedule, chooses the active entry among its
 * children and publishes the result in curEntry, curStart and the activeTime and activeValue text
 * buffers. execute is the per-cycle driver. It does nothing until the parent is a started
 * schedule, then calls the subclass's registerSchedule hook once, and scans children again only
 * after triggerCheck has set checkEntry. Subclasses supply isActive and the register hooks.
 * Results travel upward through triggerParentCheck and notifyChanges to the parent schedule, and
 * createEntry builds typed entry children.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class event extends Component 
{
  /**
   * Status text, sized to 64 in _iInit; setError and setOk rewrite it.
   */
  public Buf    status       = new Buf();
  public byte   isError    ;

  /**
   * Records the current tick and sets started, then forwards a change notice to the parent
   * schedule if it is started.
   */
  public void start()
  {
    this.tick = Sys_n.ticks(Sys.context);
    this.started = 1;
    notifyChanges();
  }

  /**
   * Runs the unregister hook, then asks the parent schedule to re-check and pushes a change
   * notice.
   */
  public void stop()
  {
    unregisterSchedule();
    triggerParentCheck();
    notifyChanges();
  }

   public void changed(Slot slot)
  {
    super.changed(slot);
    // Only a write to the isError slot makes the parent schedule re-check, so entering or leaving
    // error reaches it.
    byte isErrorSlot = slot == KitConst.slotevent_isError ? (byte)1 : (byte)0;
    if (1 == isErrorSlot) 
    {
      triggerParentCheck(); 

    }
  }


  public abstract byte isActive();

  public void execute()
  { 

    schedule parentSchedule = getSchedule();
    
    // The lookup may also set this event's error state through getSchedule when the parent is
    // missing or is not a schedule.
    if (parentSchedule == null || parentSchedule.started == 0) return;

    // init is reset to 0 only by _iInit, so registration happens once per initialized instance.
    if (init == 0) 
    {
      registerSchedule();  
      this.init = 1;     
    }
  
      // Events in error skip selection and keep whatever active entry they had.
      if (isError != 0) return;

      // checkEntry is set by triggerCheck and cleared below, so each request causes one scan.
      if (checkEntry != 0) 
      {
        if (isActive() != 0) 
        {  
          byte  found = (byte)0;
          // Starting at -1 lets the first qualifying entry with a start of 0 or more win. Example:
          // active entries with starts 480, 720 and 600 in sibling order call setActive for 480
          // and then 720, skip 600, and leave 720 active.
          int latestStart = -1;
          int startInt;         

          // component ids are unsigned 16-bit values
          for (Component child = Sys.app.lookup(this.children & 0xffff); child != null; child = Sys.app.lookup(child.nextSibling & 0xffff)) 
          {   
          
            if (child.type.is(KitConst.typeentry) != 0 && ((entry)child).isError == 0 && ((entry)child).isActive() != 0) 
            {             
              found = (byte)1;
              startInt  = ((entry)child).getStartInt();
              // the active entry with the latest start time wins
              if (startInt > latestStart) 
              {                   
                latestStart = startInt;
                this.setActive((entry)child, startInt);
              }
            }
          }

          // The parent is re-checked only on this branch. An inactive event clears its entry below
          // without triggering the parent.
          if (found == 0) this.clearActive();             
          triggerParentCheck();  
        }    
        else  
        {      
            this.clearActive();      
        }

        this.checkEntry = 0;
      }
      
      return;
     
   
    
  }



  public abstract void registerSchedule();

  public abstract void unregisterSchedule();

  /**
   * Resolves the parent by its unsigned 16-bit id. A non-schedule parent sets error code 1 and no
   * parent sets code 0, so every caller of this method can mark the event as in error.
   */
  public schedule getSchedule()
  {
    Component parentComp = Sys.app.lookup(this.parent & 0xffff);
    if (parentComp != null )
    {
      schedule parentSchedule = (schedule)null;
      if (parentComp.type.is(KitConst.typeschedule) != 0) 
      {
        parentSchedule = (schedule)parentComp;
        return parentSchedule;
      }

      else 
      {
        this.setError(1);
        return (schedule)null;
      }
    }
    else 
    {
      this.setError(0);
      return (schedule)null;
    }
    
    
  }

  /**
   * Gives -1 when there is no schedule parent; otherwise it gives the parent schedule's own type
   * code.
   */
  public int getType()
  {
    schedule parentSchedule = getSchedule();
    if (parentSchedule != null) return parentSchedule.getType();
    else return -1;
  }


  public byte isTypeMatch(int type)
  {
    return getType() != type ? (byte)0 : (byte)1;
  }

  /**
   * The sibling is looked up before remove so the walk goes on from a link read while the child
   * was still in place.
   */
  public void removeAllEntries()
  {
    for (Component child = Sys.app.lookup(this.children & 0xffff); child != null;) 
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
   * Type codes 0 to 3 create a bool, float, int or enum entry, and each accepts only the valueType
   * codes listed in its case. The method returns 1 on success. It returns 0 for an unknown type, a
   * rejected valueType, or a null result from addNoDupName. Example: type 2 with valueType 4
   * returns 0 and creates nothing.
   */
  public byte createEntry(StrRef name, int type, SCH_TIMEVALUE timeValue)
  {
      
    Component created;
    switch(type) 
    {
    case 0: 
      if (timeValue.valueType != 5 && 
      timeValue.valueType != 6 && 
      timeValue.valueType != 7)       
        return (byte)0;
      created = (boolEntry)schUtil.addNoDupName(this, name, KitConst.typeboolEntry);
      if(created == null) return (byte)0;
      else
      {
        ((boolEntry)created).setInt(KitConst.slotentry_startHour, timeValue.startHour);
        ((boolEntry)created).setInt(KitConst.slotentry_startMin, timeValue.startMin);
        ((boolEntry)created).setBool(KitConst.slotboolEntry_value, timeValue.valueBool);
      }
    break;
    
    case 1:
      if (timeValue.valueType != 4 && 
        timeValue.valueType != 3 && 
        timeValue.valueType != 7) return (byte)0;
      
      created = (floatEntry)schUtil.addNoDupName(this, name, KitConst.typefloatEntry);
      if(created == null) return (byte)0;
      else
      {
        ((floatEntry)created).setInt(KitConst.slotentry_startHour, timeValue.startHour);
        ((floatEntry)created).setInt(KitConst.slotentry_startMin, timeValue.startMin);
        ((floatEntry)created).setFloat(KitConst.slotfloatEntry_value, timeValue.valueFloat);
      }
      break;
    case 2:
      if (timeValue.valueType != 3 &&
          timeValue.valueType != 7) return (byte)0;
         
      created = (intEntry)schUtil.addNoDupName(this, name, KitConst.typeintEntry);
      
      if(created == null) return (byte)0;
      else
      {
        ((intEntry)created).setInt(KitConst.slotentry_startHour, timeValue.startHour);
        ((intEntry)created).setInt(KitConst.slotentry_startMin, timeValue.startMin);
        ((intEntry)created).setInt(KitConst.slotintEntry_value, timeValue.valueInt);
      }
      break;
    case 3:  
      if (timeValue.valueType != 3 &&
        timeValue.valueType != 7) return (byte)0;
      
      created = (enumEntry)schUtil.addNoDupName(this, name, KitConst.typeenumEntry);
      
      if(created == null) return (byte)0;
      else
      {
        ((enumEntry)created).setInt(KitConst.slotentry_startHour, timeValue.startHour);
        ((enumEntry)created).setInt(KitConst.slotentry_startMin, timeValue.startMin);
        ((enumEntry)created).setInt(KitConst.slotenumEntry_value, timeValue.valueInt);
      }
      break;   
  
    default:
        return (byte)0;
    }
    return (byte)1;
  }


  /**
   * activeTime is built as str43, then the padding0 step, the decimal start, str23, the entry name
   * and str44. activeValue copies the entry's value text, and each buffer change is announced on
   * its own slot.
   */
  public void setActive(entry activeEntry, int start)
  {
    this.curStart = start;
    this.curEntry = activeEntry;  
    activeTime.copyFromStr(KitConst.str43);
    schUtil.padding0(activeTime,curStart);
    activeTime.concat(Sys_n.intStr(curStart, Sys.context)); 
    activeTime.concat(KitConst.str23);
    activeTime.concat(((Component)activeEntry).name);
    activeTime.concat(KitConst.str44); 
    changed(KitConst.slotevent_activeTime); 
    activeValue.copyFromStr(activeEntry.getValueStr());
    changed(KitConst.slotevent_activeValue);                      
    
  }

  /**
   * Returns the selection fields to their _iInit values of -1, -1 and null.
   */
  public void clearActive()
  {
    this.curStart = -1;
    this.curEnd = -1;
    this.curEntry = (entry)null;
    activeTime.copyFromStr(KitConst.str40);
    changed(KitConst.slotevent_activeTime); 
    activeValue.copyFromStr(KitConst.str13);
    changed(KitConst.slotevent_activeValue);                             
  }

  public entry getActiveEntry()
  {
    return this.curEntry;
  }

  public int getActiveStartTime()
  {
    return this.curStart;
  }

  public int getActiveEndTime()
  {
    return this.curEnd;
  }

  /**
   * Forwards only while the app is running and the parent schedule has started.
   */
  public void notifyChanges()
  {
    if (Sys.app.isRunning() != 0) 
    {
      schedule parentSchedule = getSchedule();
            
      if (parentSchedule == null || parentSchedule.started == 0) 
      {
        return;
      }
      else
      {
        parentSchedule.notifyChanges();
      }
    }
 
    
  }

 public void triggerParentCheck()
 {
  schedule parentSchedule = getSchedule();
  
  if (parentSchedule != null) parentSchedule.triggerCheck();
  
 }

  /**
   * Only sets the flag; the scan happens on the next execute.
   */
  public void triggerCheck()
  {
    this.checkEntry = 1;
  }

  /**
   * isError is always set to 1. Codes 0 to 5 pick fixed texts, and any other code appends its
   * decimal form to str6, so 9 gives str6 followed by "9".
   */
  public void setError(int code)
  { 
    setBool(KitConst.slotevent_isError,(byte)1);                     
    
    switch(code) 
    {
    case 0:
      status.copyFromStr(KitConst.str7);
      break;
    case 1:
      status.copyFromStr(KitConst.str45);
      break;
    case 2:
      status.copyFromStr(KitConst.str46);
      break;
    case 3:
      status.copyFromStr(KitConst.str47);
      break;
    case 4:
      status.copyFromStr(KitConst.str38);
      break;
    case 5:
      status.copyFromStr(KitConst.str48);
      break;
  
    default:
      status.copyFromStr(KitConst.str6);
      status.concat(Sys_n.intStr(code, Sys.context));
    }
    changed(KitConst.slotentry_status);  
  }

  public void setOk()
  {   
    setBool(KitConst.slotevent_isError,(byte)0);

    status.copyFromStr(KitConst.str13);
    changed(KitConst.slotentry_status); 
  }


  
  public static long tickTimeout;
 
  public static int ERR_XPARENT;
  public static int ERR_PARENT_XSCHEDULE;
  public static int ERR_REG;
  public static int ERR_PARENT_TYPE;
  public static int ERR_XDT;
  public static int ERR_SEVENT_XREF;



  public byte started;
  public byte init;
  public byte checkEntry;
  public int curStart;
  public int curEnd;
  public entry curEntry;
  public Buf activeValue = new Buf();
  public Buf activeTime = new Buf();

  public long tick;





  /**
   * The buffer capacities are 64 for status, 50 for activeTime and 16 for activeValue.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeevent;
    this.status._iInit(64);
    this.activeTime._iInit(50);
    this.activeValue._iInit(16);
    this.checkEntry = 0;
    this.curStart = -1;
    this.curEnd = -1;
    this.curEntry = (entry)null;
    this.tick = 0L;
    this.started = 0;
    this.init = 0;
  }
}
