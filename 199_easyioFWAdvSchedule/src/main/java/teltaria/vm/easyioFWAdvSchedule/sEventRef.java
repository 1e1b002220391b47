/*
 * Makes a special event follow another calendar's output. refType and reference name the calendar
 * by syncId (1) or by name (2), and updateRefCompId turns that into refCompId. Only direct
 * children of the folder the schedule service returns are searched. isActive returns that
 * calendar's out. execute polls it through checkRefOut, which calls triggerCheck when the out
 * changes. A missing or non-calendar target sets error 5 through getRefComp, and a found one marks
 * the event ok.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sEventRef
  extends sEvent
{
  /**
   * 0 means no reference, 1 means reference holds a syncId, and 2 means it holds a name. The value
   * also picks the eventConfig prefix.
   */
  public int refType;
  public Buf reference = new Buf();
  /**
   * Resolved component id. It is 0 when nothing matched or refType is neither 1 nor 2.
   */
  public int refCompId;
  /**
   * Last out value read from the calendar, or 2 when the last lookup found no calendar.
   */
  public byte lastRefOut;
  public long checkRefTick;
  /**
   * Ticks between polls of the referenced calendar.
   */
  public long checkRefInterval;
  
  public void changed(Slot slot){
    super.changed(slot);
    // Only a new refType or reference changes which calendar is meant.
    if(slot == KitConst.slotsEventRef_refType
    || slot == KitConst.slotsEventRef_reference){
      // The id is resolved first, so the check and checkRefOut below use the new calendar.
      updateRefCompId();
      triggerCheck();
      updateEventConfig();
      notifyChanges();
      // checkRefOut records the new calendar's out in lastRefOut, so the next poll in execute
      // triggers only on a real change.
      checkRefOut();
    }
  }
  
    public void execute(){
      super.execute();
      // Polls the referenced calendar every checkRefInterval ticks (5,000,000,000 by default, 5 s
      // at nanosecond ticks), so changes in its output are caught without a slot change here.
      if(Sys_n.ticks(Sys.context) - checkRefTick >= checkRefInterval){
        checkRefOut();
        checkRefTick = Sys_n.ticks(Sys.context);
      }   
    }
  
    public byte isActive(){
      // With no matching calendar this is 0, and getRefComp also sets error 5.
      calendar ref = getRefComp();
      if (ref != null) {
        return ref.out;
      }    
      return 0; 
    }
    
    /**
     * Builds eventConfig from a prefix chosen by refType. For types 1 and 2 the reference text is
     * appended. Unknown types use the same text as 0.
     */
    public void updateEventConfig()
    {
      switch (refType)
      {
        case 0: 
          eventConfig.copyFromStr(KitConst.str85);
          break;
        case 1: 
          eventConfig.copyFromStr(KitConst.str86);
          eventConfig.concat(Buf_n.toStr(reference, Sys.context));
          break;
        case 2: 
          eventConfig.copyFromStr(KitConst.str87);
          eventConfig.concat(Buf_n.toStr(reference, Sys.context));
       
          break;
        default: 
          eventConfig.copyFromStr(KitConst.str85);
      }
      changed(KitConst.slotsEvent_eventConfig);
    }
    
    /**
     * Returns null when no scheduleService is found, otherwise whatever folder that service
     * returns.
     */
    public Component getCalendarFolder()
    {
      scheduleService str = 
        (scheduleService)Sys.app.lookupService(KitConst.typescheduleService);
      if (str != null) {
        return str.getCalendarFolder();
      }      
      return null;
    }
  
    public int getCompBySyncId(StrRef syncId)
    {
      int ret = 0;
      Component folder = getCalendarFolder();
      if (folder != null)
      {
        // Children form a list of 16-bit component ids linked through nextSibling; a failed lookup
        // ends the walk.
        for (Component child = Sys.app.lookup(folder.children & 0xFFFF); 
          child != null; child = Sys.app.lookup(child.nextSibling & 0xFFFF))
        {
          if (child.type.is(KitConst.typecalendar) != 0)
          {
            calendar comp = (calendar)child;
            StrRef nSyncId = Buf_n.toStr(comp.syncId, Sys.context);
            if (Str_n.equals(syncId, nSyncId, Sys.context) != 0){
              // The first calendar with an equal syncId wins; 0 means no folder or no match.
              ret = comp.id & 0xFFFF;
              break;
            }
          }
        }
      }
      return ret;
    }
  
    public int getCompByName(StrRef name)
    {
      int ret = 0;
      Component folder = getCalendarFolder();
      if (folder == null) {
        return ret;
      }
      // Only direct children of the calendar folder are found, and only a calendar counts.
      Component comp = folder.lookupByName(name);
      if ((comp != null) && (comp.type.is(KitConst.typecalendar) != 0)) {
        ret = comp.id & 0xFFFF;
      }
      return ret;
    }
    
    /**
     * setInt is used so the refCompId change goes through the slot mechanism; any refType other
     * than 1 or 2 clears it to 0.
     */
    public void updateRefCompId(){
      switch(refType){
        case 1: //Id
          setInt(KitConst.slotsEventRef_refCompId, getCompBySyncId(Buf_n.toStr(reference, Sys.context)));
          break;
        case 2://Name
          setInt(KitConst.slotsEventRef_refCompId, getCompByName(Buf_n.toStr(reference, Sys.context)));
          break;
        default:  //Default and No Reference
          setInt(KitConst.slotsEventRef_refCompId, 0);
          break;
      }
    }
    public calendar getRefComp(){
      // While in error the id is resolved again, so a calendar added later is picked up.
      if(isError != 0){
        updateRefCompId();
      }
      Component comp = Sys.app.lookup(refCompId);
      if ((comp == null) || (comp.type.is(KitConst.typecalendar) == 0)) {
        setError(5);
        return null;
      }
      return (calendar)comp;
    }
  
    public void checkRefOut(){
      calendar refComp = getRefComp();
      if(refComp == null){
        lastRefOut = 2;//null no match
      }
      else{
        // 2 marks "no match", so the first calendar found after none always triggers a check, even
        // if its out equals the old value.
        if((lastRefOut == 2) 
        || (lastRefOut ^ refComp.out) != 0){
          lastRefOut = refComp.out;
          triggerCheck();
        }//end of lastRefOut != refComp.out        
        // Marks the event ok whenever a calendar is found, whether its out changed or not.
        setOk();
      }//end of refComp != null
    }

/**
 * reference starts as KitConst.str51 in a 64-byte buffer, the same initial text schedule gives
 * syncId. refType 0 means no lookup is made.
 */
public void _iInit()
  {
    super._iInit();
    type = KitConst.typesEventRef;
    refType = 0;
    reference._iInit(64);
    reference.copyFromStr(KitConst.str51);
    refCompId = 0;
    lastRefOut = 0;
    checkRefTick = 0L;
    checkRefInterval = 5000000000L;
  }
}
