/*
 * Drives boolean outputs from a weekly time schedule checked against the platform date-time
 * service. Each weekday and two holidays own two text schedule slots in the form four digits,
 * dash, four digits. validateAll checks every filled slot and reports to Status, and
 * ScheduleOutput picks the active source (Holiday1, then Holiday2, then today), tests the current
 * time against that source's windows and sets its boolean slot. checkAll runs validation, then
 * resetOutput, ScheduleOutput and setOut in that order; it is triggered by certain slot changes
 * and by execute once per new minute. The scratch fields startStr, endStr, startH..endM and
 * slotBuf are shared between these methods and overwritten on each use.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class Schedule extends Component
 {
    //////////////////////////////////////////////////////////////////
  // 
  // Slots
  //
  //////////////////////////////////////////////////////////////////

  public Buf Status = new Buf();
  
  /**
   * Text naming the source used by the last ScheduleOutput pass: a prefix constant followed by the
   * chosen day or holiday slot name.
   */
  public Buf OutSource = new Buf();

  /**
   * Written through KitConst.slotSchedule_out by setOut from today's enable byte, or from
   * Holiday1/Holiday2 when a holiday is enabled; resetOutput forces it to 0.
   */
  public byte           out;
  
  /**
   * Weekday bytes like this one are only what setOut copies to out on that day; ScheduleOutput
   * does not read them.
   */
  public byte Monday;

  public Buf MonSchedule1 = new Buf();
  
  public Buf MonSchedule2 = new Buf();
  
  public byte Tuesday;

  public Buf TuesSchedule1 = new Buf();
  
  public Buf TuesSchedule2 = new Buf();
  
  public byte Wednesday;

  public Buf WedSchedule1 = new Buf();
  
  public Buf WedSchedule2 = new Buf();
  
  public byte Thursday;

  public Buf ThurSchedule1 = new Buf();
  
  public Buf ThurSchedule2 = new Buf();
  
  public byte Friday;

  public Buf FriSchedule1 = new Buf();
  
  public Buf FriSchedule2 = new Buf();
  
  public byte Saturday;

  public Buf SatSchedule1 = new Buf();
  
  public Buf SatSchedule2 = new Buf();
  
  public byte Sunday;

  public Buf SunSchedule1 = new Buf();
  
  public Buf SunSchedule2 = new Buf();
  
  /**
   * Holiday1Enabled takes precedence over Holiday2Enabled in both ScheduleOutput and setOut; with
   * neither set, the weekday path runs.
   */
  public byte Holiday1Enabled;
  
  public byte Holiday1;
  
  /**
   * Polarity for Holiday1: 1 keeps the in-window result, 0 inverts it; with both Holiday1
   * schedules blank this value is written as is.
   */
  public byte eventOutput1;
  
  public Buf Hol1Schedule1 = new Buf();
  
  public Buf Hol1Schedule2 = new Buf();
  
  public byte Holiday2Enabled;
  
  public byte Holiday2;
  
  public byte eventOutput2;
  
  public Buf Hol2Schedule1 = new Buf();
  
  public Buf Hol2Schedule2 = new Buf();

  //////////////////////////////////////////////////////////////////
  // 
  // Members
  //
  //////////////////////////////////////////////////////////////////
  
  public static StrRef daysInitial[] = { KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49,KitConst.str50} ;
  
  /**
   * Indexed by dayOfWeek - 1 like daysInitial; daysInitial entries are prefixes that setSlotBuf
   * joins with a schedule suffix, while these entries name the per-day boolean slots set by
   * ScheduleOutput and cleared by resetOutput.
   */
  public static StrRef daysStr[]= {KitConst.str51, KitConst.str52,KitConst.str53,KitConst.str54,KitConst.str55,KitConst.str56,KitConst.str57 } ;
  
  /**
   * Refreshed by every getDate call; null when the lookup fails.
   */
  public DateTimeServiceStd dtserv;
 
 /**
  * 1 when the last validateAll failed, 0 otherwise.
  */
 public byte  error ;
 
 public Buf slotBuf = new Buf();
 
  public static int ENDTIMESMALLER, INVALID_INPUT, OUTOFRANGE_START, OUTOFRANGE_END, DTSERV_MISSING ;
  public static int NumOfSchedule ;
  public static int NumOfDays;
 
 /**
  * Four characters plus terminator, filled from the part before the dash by setSchedule and
  * checkScheduleRange.
  */
 public StrRef startStr = StrRef.make( 5)  ;
 
 public StrRef endStr = StrRef.make( 5)  ;
 
 /**
  * startH..endM are outputs of setSchedule read by ScheduleOutput; mins is the last minute execute
  * acted on.
  */
 public int startH, startM, endH, endM, mins;
 
  //////////////////////////////////////////////////////////////////
  // 
  // Life Cycle Events
  //
  //////////////////////////////////////////////////////////////////
  
  public void start()
  {   
    // Only resolves the date-time service; outputs are computed later by checkAll.
    getDate() ;  
  }
  
  public void changed(Slot slot)
  { 
    super.changed(slot);

    // By Java precedence this reads as (type test and name is neither str1 nor str25) or any of
    // four named slots; matching changes rerun validation and outputs.
    if (slot.type.name == KitConst.str0 &&  slot.name != KitConst.str1 &&  slot.name != KitConst.str25 ||slot.name == KitConst.str26 ||  slot.name == KitConst.str27  
    ||slot.name == KitConst.str28 ||slot.name == KitConst.str29)
    {
         
      checkAll() ;
      
    } 
  }
   
 public void execute()
  { 
  
    // Without the service, getDate has already cleared the outputs and set the missing-service
    // status.
    if (getDate() == 0)  return;
    
    // status still holds the service-missing message, so validate again
    if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0) {
      checkAll();
    }
    //check time every minute
    if (mins != (dtserv.minute & 0xff)) {
      mins = (dtserv.minute & 0xff);
      checkAll();
    }
  
  }
 
   //////////////////////////////////////////////////////////////////
  // 
  // Methods
  //
  //////////////////////////////////////////////////////////////////
  
   public void checkAll(){
     
     // validateAll returns 1 on success, so error is its inverse.
     error =(byte)( validateAll() == 0  ? 1 : 0  );
    
     if (error == 0 && dtserv != null )
     {
       
        // Clearing first means only the source chosen by ScheduleOutput can end up true; every
        // other day and holiday slot stays 0.
        resetOutput();
        
        ScheduleOutput() ;
        
        setOut();
                
     }
     else
     {
       resetOutput() ;
       
     }

  }
 
  /**
   * Expects the nine-character form accepted by checkTimeFormat, so hIndex is 4. For 0830-1715,
   * startStr gets 0830 and endStr 1715, giving startH 8, startM 30, endH 17, endM 15.
   */
  public void setSchedule(StrRef sch){
    int hIndex = Str_n.index(sch, '-', Sys.context);

    // subStr returns a shared buffer, so each part is copied right away
    Str_n.copyFromStr(startStr, Util.subStr(sch, 0, hIndex - 1),  5, Sys.context);
       
    Str_n.copyFromStr(endStr, Util.subStr(sch, hIndex + 1, Str_n.length(sch, Sys.context) - 1),  5, Sys.context);
                
    startH = Util.getHour(startStr);
    startM = Util.getMin(startStr);
    endH = Util.getHour(endStr);
    endM = Util.getMin(endStr);

  }
  
  /**
   * Returns 1 when the current time lies in start..end, both ends inclusive to the minute; an end
   * of 00:00 means no upper bound that day. Windows never wrap past midnight because validateAll
   * rejects an end at or before the start unless it is 0000. With 08:30-17:15: at 08:29 the hour
   * matches but 29 < 30 gives 0; at 17:15 the hour is past 8 and equals endH with 15 <= 15, giving
   * 1.
   */
  public byte compareSchedule(int startH,int startM ,int endH ,int endM){
    if (startH == (dtserv.hour & 0xff)) {
      if ((dtserv.minute & 0xff) >= startM) {

        if (
            ((dtserv.hour & 0xff) < endH ||
                (((dtserv.hour & 0xff) == endH) && ((dtserv.minute & 0xff) <= endM)))
            ||
            (endH == 0 && endM == 0))
        {
          return (byte)1 ;
        }

      }

    } else if ((dtserv.hour & 0xff) > startH)
    {
      if (
          ((dtserv.hour & 0xff) < endH ||
              (((dtserv.hour & 0xff) == endH) && ((dtserv.minute & 0xff) <= endM)))
          ||
          (endH == 0 && endM == 0)) {
        return (byte)1 ;

      }
    }
    return (byte)0 ;

  }
  
  /**
   * One source is chosen per pass. w becomes the slot-name prefix for that source's two schedules,
   * and sourceToBits names both its OutSource label and the boolean slot it sets.
   */
  public void ScheduleOutput(){
    byte res=(byte)0 ;
    int c=0 ;
    StrRef w=KitConst.str5, t=KitConst.str5;
    StrRef sourceToBits=KitConst.str5;
    
    // Zeroing before the reset leaves zero bytes for writebuff to rely on as a terminator.
    Util.clearbuff(OutSource); 
    OutSource.clear();
    
    // first check if there are holidays enabled
    if (Holiday1Enabled != 0)
    {
      w=KitConst.str30;  
      
      sourceToBits=KitConst.str31;

      Util.writebuff(OutSource, KitConst.str32);
      Util.writebuff(OutSource, sourceToBits);
      
      // A holiday with both schedules blank is active all day: its boolean slot takes eventOutput1
      // directly and the time windows are skipped.
      if (((Buf_n.toStr(Hol1Schedule1, Sys.context) ==KitConst.str5) || (Buf_n.toStr(Hol1Schedule1, Sys.context) ==null) || (Str_n.length(Buf_n.toStr(Hol1Schedule1, Sys.context), Sys.context) ==0))
       && ((Buf_n.toStr(Hol1Schedule2, Sys.context) ==KitConst.str5) || (Buf_n.toStr(Hol1Schedule2, Sys.context) ==null) || (Str_n.length(Buf_n.toStr(Hol1Schedule2, Sys.context), Sys.context) ==0)) ) //no time schedule
       {
         setBool(KitConst.slotSchedule_Holiday1, eventOutput1) ;
         return  ;
       }
    }
     else if (Holiday2Enabled != 0)
     {
       w=KitConst.str33;  
       
       sourceToBits=KitConst.str34;
       
       Util.writebuff(OutSource, KitConst.str32);
       Util.writebuff(OutSource, sourceToBits);
       
       if (((Buf_n.toStr(Hol2Schedule1, Sys.context) ==KitConst.str5) || (Buf_n.toStr(Hol2Schedule1, Sys.context) ==null) || (Str_n.length(Buf_n.toStr(Hol2Schedule1, Sys.context), Sys.context) ==0))
        && ((Buf_n.toStr(Hol2Schedule2, Sys.context) ==KitConst.str5) || (Buf_n.toStr(Hol2Schedule2, Sys.context) ==null) || (Str_n.length(Buf_n.toStr(Hol2Schedule2, Sys.context), Sys.context) ==0)) ) //no time schedule
      {
        setBool(KitConst.slotSchedule_Holiday2, eventOutput2) ;
        return  ;
      }
    }
    else   // regular day schedule
    {
      // dayOfWeek is taken as 1..7; index 0 is the day setOut treats as Monday.
      w=daysInitial[(dtserv.dayOfWeek & 0xff) - 1];
      sourceToBits=daysStr[(dtserv.dayOfWeek & 0xff) - 1];
 
      Util.writebuff(OutSource, KitConst.str35);
      Util.writebuff(OutSource, sourceToBits);

    }
  
    // The holiday all-day branches return before this notification.
    changed(KitConst.slotSchedule_OutSource);
  
    // ORs both schedules, so the source is active if the time falls in either window; blank
    // schedules add nothing.
    for (c=0;!((c)>=2);c++) {
    
     setSlotBuf(w,c) ; 
     // Builds the slot name from w and the suffix for c, finds that slot on this type and reads
     // its buffer as a string.
     t=Buf_n.toStr((Buf)Component_n.getBuf( this,(Util.getSlot(Buf_n.toStr(slotBuf, Sys.context),this.type)), Sys.context), Sys.context) ;
     
      if ( (t ==KitConst.str5) || (t ==null) || (Str_n.length(t, Sys.context)==0) ) //no time schedule
      {
        
        res=(byte)(res |0);
        continue;
      }
      
      // setSchedule fills startH..endM, which the next line reads.
      setSchedule(t);
  
      res=(byte)(res | compareSchedule(startH, startM, endH, endM));
      
    }  
    
      // Reference comparison works because sourceToBits was assigned this exact constant. res ^
      // eventOutput1 ^ 1 keeps res when eventOutput1 is 1 and inverts it when 0: in-window res 1
      // with eventOutput1 0 gives 1^0^1 = 0.
      if(sourceToBits ==KitConst.str31)
       {        
        res=(byte)(res ^eventOutput1^1) ;
       }
    
      if(sourceToBits ==KitConst.str34){        
        res=(byte)(res ^eventOutput2^1) ;
      }
    
    // The boolean slot is found by name; nothing is written if the type has no such slot.
    Slot ss= Util.getSlot(sourceToBits, this.type);
    
    if (ss != null) {
        setBool( ss, res);
       
     }

   }
  
   /**
    * Copies a per-source enable byte to out with the same precedence as ScheduleOutput, without
    * looking at the time windows.
    */
   public void setOut(){
     
     if(Holiday1Enabled != 0)
      {
       setBool( KitConst.slotSchedule_out, Holiday1);
       
       return; 
       }
     else if ( Holiday2Enabled != 0)
     {
       setBool( KitConst.slotSchedule_out, Holiday2);
       
       return; 
     }
     else {
       
       // A dayOfWeek - 1 outside 0..6 reaches default and writes 0.
       switch ((dtserv.dayOfWeek & 0xff) - 1)
       {
         case 0:
           setBool( KitConst.slotSchedule_out, Monday);
           
           break;
         case 1:
           setBool( KitConst.slotSchedule_out, Tuesday);
           
           break;
         case 2:
           setBool( KitConst.slotSchedule_out, Wednesday);
           
           break;

         case 3:
           setBool( KitConst.slotSchedule_out, Thursday);
          
           break;

         case 4:
           setBool( KitConst.slotSchedule_out, Friday);
          
           break;

         case 5:
           setBool( KitConst.slotSchedule_out, Saturday);
         
           break;

         case 6:
           setBool( KitConst.slotSchedule_out, Sunday);
          
           break;

         default:
           setBool( KitConst.slotSchedule_out, (byte)0);
           break;
       }
     }
     
   }
    
   /**
    * Clears each of the seven per-day slots named in daysStr, both holiday slots and out.
    */
   public void resetOutput(){
    
    for(int c=0;!((c)>=7);c++)
    {
      setBool(Util.getSlot(daysStr[c],this.type), (byte)0);
      
    }

    setBool( KitConst.slotSchedule_Holiday1, (byte)0);
    
    setBool( KitConst.slotSchedule_Holiday2, (byte)0);
    
    setBool( KitConst.slotSchedule_out, (byte)0);
    
  }
  
  public void setStatusOk(){
    
    // Zeroing before the reset leaves no bytes of an earlier, longer message after the new text.
    Util.clearbuff(this.Status);
    
    this.Status.clear();
    
    this.Status.copyFromStr(KitConst.str7) ;
    
    changed(KitConst.slotSchedule_Status);
    
  }
  
  /**
   * Appends to Status rather than replacing it, so callers clear it first, as validateAll and
   * getDate do. type picks the message: 0 end not after start, 1 bad format, 2 start out of range,
   * 3 end out of range, 4 date service missing, which ignores name. Any other type adds nothing
   * but still signals the change.
   */
  public void setStatusError(StrRef name,int type) {
   
   
    switch(type)
    {
      case 1:   //INVALID_INPUT
        
        Util.writebuff(this.Status, name) ;
        
        Util.writebuff(this.Status,KitConst.str8) ;
        
        Util.writebuff(this.Status, KitConst.str37);
        
        Util.writebuff(this.Status, KitConst.str38);
        
        Util.writebuff(this.Status, KitConst.str39);
        
        break;
        
      case 2:  //OUTOFRANGE_START
        
        Util.writebuff(this.Status, name) ;
        
        Util.writebuff(this.Status,KitConst.str8) ;
        
        Util.writebuff(this.Status, KitConst.str40);
        
        break;
        
      case 3:      //OUTOFRANGE_END
        
        Util.writebuff(this.Status, name) ;
        
        Util.writebuff(this.Status,KitConst.str8) ;
        
        Util.writebuff(this.Status, KitConst.str41);
        
        break;
        
      case 0:      //ENDTIMESMALLER
        
        Util.writebuff(this.Status, name) ;
        
        Util.writebuff(this.Status,KitConst.str8) ;
        
        Util.writebuff(this.Status, KitConst.str36);
        
        break;
        
      case 4: //DTSERV_MISSING
        
        Util.writebuff(this.Status, KitConst.str3) ;
        
        break;
    }

            
    
   changed(KitConst.slotSchedule_Status);
        
  }
  
    /**
     * Runs only after checkTimeFormat has passed, so the dash sits at index 4. It writes a status
     * error and returns 0 at the first failing rule, checking the start time, then the end time,
     * then their order. Times compare as four-digit numbers: 1200-0900 gives ts 1200 and te 900,
     * and 900 <= 1200 fails; 2200-0000 passes because te 0 means end of day.
     */
    public byte checkScheduleRange(Slot slot,StrRef Sch) {
  
    int hIndex=Str_n.index(Sch,'-', Sys.context);
     
  
    Str_n.copyFromStr(startStr, Util.subStr(Sch,0,hIndex-1), 5, Sys.context); 
    
    Str_n.copyFromStr( endStr, Util.subStr(Sch,hIndex +1,Str_n.length(Sch, Sys.context)-1),5, Sys.context);   
    
    if(Util.checkTime(startStr) == 0){
      
        setStatusError(slot.name, 2); //OUTOFRANGE_START
        
        return (byte) 0;
        
      }
    
    if(Util.checkTime(endStr) == 0)
       
      {
        
        setStatusError(slot.name, 3); //OUTOFRANGE_END
        
        return (byte) 0;
      }
        
    int ts=Util.getNum4(startStr);
    int te=Util.getNum4(endStr);
       
    if(te !=0 && te<=ts  )
        
     {
       setStatusError(slot.name, 0); //ENDTIMESMALLER
      
       return (byte)0 ;
        
     }
    
    return (byte)1;
  
  }
  
  public byte  validateAll(){
  
    // Cleared up front so an untouched Status afterwards means no slot failed.
    Util.clearbuff(this.Status);  
    
    this.Status.clear();
    
    // 7 days plus 2 holidays, each with 2 schedules
    for(int c1=0;!(c1>=7+2);c1++){
      for(int c2=0;!(c2>=2);c2++){
        
        // c1 0..6 are the weekdays via daysInitial, 7 is Holiday1 and 8 is Holiday2; c2 picks
        // schedule 1 or 2.
        if(c1<7){
          
          setSlotBuf(daysInitial[c1],c2) ;
        }
        
        else if (c1==7){
          
          setSlotBuf(KitConst.str30,c2) ;                  
        }
        else if (c1==7+1){
          
          setSlotBuf(KitConst.str33,c2);   
        }
       Slot slot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context),this.type);
                   
        StrRef timeSchedual =Buf_n.toStr((Buf)Component_n.getBuf(this, slot, Sys.context), Sys.context) ;
               
        // Blank schedules are allowed and skipped; only filled ones must pass both checks.
        if((timeSchedual ==KitConst.str5) || (timeSchedual ==null) || (Str_n.length(timeSchedual, Sys.context)==0) ) //no time schedule
        {
          continue;
        }
        
        // Format is checked before range because checkScheduleRange relies on the dash at index 4.
        if(Util.checkTimeFormat(timeSchedual) == 0){
          setStatusError(slot.name, 1); //INVALID_INPUT
          return (byte) 0;
        }    
       
        // Stops at the first failing slot, so Status reports a single error.
        if(checkScheduleRange(slot,timeSchedual) == 0){
          return (byte)0;
        }
      }
      
    }

    if (Status.size == 0)
       setStatusOk();
         
    return  (byte) 1 ;
  
  }
  
  /**
   * Looks the service up on every call, so dtserv follows the service appearing or disappearing.
   * On failure it clears every output, replaces Status with the missing-service message and
   * returns 0.
   */
  public byte getDate(){
          
  dtserv=(DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) ;
  
  if(dtserv==null){
    
    resetOutput() ;
            
    Util.clearbuff(this.Status);   
            
    this.Status.clear() ;
            
    setStatusError(KitConst.str5, 4); //DTSERV_MISSING
           
    return (byte)0;
  
  }
    
    return  (byte)1;
  
  }
  
    /**
     * Builds a slot name in slotBuf: the prefix str followed by the suffix for schedule index 0 or
     * 1; any other index leaves only the prefix.
     */
    public void setSlotBuf( StrRef str,int index){
     
    Util.clearbuff(slotBuf);
     
    slotBuf.clear();
     
    Util.writebuff(slotBuf, str);
     
    if(index==0){
       Util.writebuff(slotBuf, KitConst.str42);
     }
     if(index==1)
       Util.writebuff(slotBuf, KitConst.str43);
  
    }
       public void _iInit()
       {
           super._iInit();
           super.type = KitConst.typeSchedule ; 
           // Schedule buffers are 10 bytes, room for the nine-character form plus terminator;
           // startStr and endStr hold four digits plus terminator.
           Status._iInit((int)256);
           
           Status.copyFromStr(KitConst.str7);
           OutSource._iInit((int)50);
           OutSource.copyFromStr(KitConst.str5);
           MonSchedule1._iInit((int)10);
           MonSchedule2._iInit((int)10);
           TuesSchedule1._iInit((int)10);
           TuesSchedule2._iInit((int)10);
           WedSchedule1._iInit((int)10);
           WedSchedule2._iInit((int)10);
           ThurSchedule1._iInit((int)10);
           ThurSchedule2._iInit((int)10);
           FriSchedule1._iInit((int)10);
           FriSchedule2._iInit((int)10);
           SatSchedule1._iInit((int)10);
           SatSchedule2._iInit((int)10);
           SunSchedule1._iInit((int)10);
           SunSchedule2._iInit((int)10);
           Hol1Schedule1._iInit((int)10);
           Hol1Schedule2._iInit((int)10);
           Hol2Schedule1._iInit((int)10);
           Hol2Schedule2._iInit((int)10);
           error = (byte)0;
           slotBuf._iInit((int)50);
           Str_n._iInit(startStr, (int)5, Sys.context);
           Str_n._iInit(endStr, (int)5, Sys.context);
           mins = (int)0;
       }
}
