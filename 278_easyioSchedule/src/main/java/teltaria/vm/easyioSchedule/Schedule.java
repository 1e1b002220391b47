/*
 * Validates up to eighteen "hhmm-hhmm" time-range strings (two per weekday and two per holiday)
 * and drives per-day and holiday boolean slots plus a single out value from the current time. Both
 * execute and changed lead into checkAll, which runs validateAll, then resetOutput, ScheduleOutput
 * and setOut in that order, so outputs are rebuilt from zero on each pass. getDate looks up the
 * date-time service again on each execute, and the comparison steps read it. startStr, endStr,
 * slotBuf and the hour and minute fields are shared scratch state that each slot overwrites. For
 * the first few seconds after start, changed triggers no checks.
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
import teltaria.vm.sys.Sys_n;

/**
 * Weekly schedule component with two holiday overrides
 *
 */
public class Schedule
    extends Component
{

  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////
  
  public Buf Status=new Buf();
  
  /**
   * Names the active source: the prefix str31 plus a holiday name when a holiday is enabled,
   * otherwise str34 plus today's name. ScheduleOutput rebuilds it on every pass.
   */
  public Buf OutSource=new Buf();
  
  public byte out;
  //DAY
  public byte Monday;
  /**
   * Holds one range as the nine characters "hhmm-hhmm" in a 10-byte buffer. An empty buffer means
   * the range is unused, and an end of 0000 means it runs to the end of the day.
   */
  public Buf MonSchedule1=new Buf();
  public Buf MonSchedule2=new Buf();
  
  public byte Tuesday;
  public Buf TuesSchedule1=new Buf();
  public Buf TuesSchedule2=new Buf();
  
  public byte Wednesday;
  public Buf WedSchedule1=new Buf();
  public Buf WedSchedule2=new Buf();
  
  public byte Thursday;
  public Buf ThurSchedule1=new Buf();
  public Buf ThurSchedule2=new Buf();
  
  public byte Friday;
  public Buf FriSchedule1=new Buf();
  public Buf FriSchedule2=new Buf();
  
  public byte Saturday;
  public Buf SatSchedule1=new Buf();
  public Buf SatSchedule2=new Buf();
  
  public byte Sunday;
  public Buf SunSchedule1=new Buf();
  public Buf SunSchedule2=new Buf();
  //Holiday
  public byte Holiday1Enabled;
  
  /**
   * setOut copies this byte to out while Holiday1Enabled is set. Holiday1Enabled takes precedence
   * over Holiday2Enabled and over the weekday.
   */
  public byte Holiday1;
  
  /**
   * Sets the polarity of holiday 1. ScheduleOutput computes result^eventOutput1^1, so 1 keeps the
   * matched value and 0 inverts it. When both holiday 1 schedules are empty, this value is written
   * to the holiday slot directly.
   */
  public byte eventOutput1;
  
  public Buf Hol1Schedule1=new Buf();
  public Buf Hol1Schedule2=new Buf();
  
  public byte Holiday2Enabled;
  
  public byte Holiday2;
  
  /**
   * Follows the same polarity rule as eventOutput1, applied to holiday 2.
   */
  public byte eventOutput2;
  
  public Buf Hol2Schedule1=new Buf();
  public Buf Hol2Schedule2=new Buf();
  
  //first start variables
  public int delayOnStart;
  /**
   * Stays nonzero from start until the first changed call after delayOnStart. While it is set and
   * the deadline has not passed, changed returns before checking any slot.
   */
  public byte firststart;
  
  //internal variables
  public static StrRef[] daysInitial=new StrRef[]{KitConst.str54,KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60};
  /**
   * Both arrays are indexed by dayOfWeek-1, so dayOfWeek 1 selects entry 0 and the Monday byte in
   * setOut. daysInitial entries are prefixes for schedule slot names, and daysStr entries name the
   * per-day result slots.
   */
  public static StrRef[] daysStr=new StrRef[]{KitConst.str61,KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67};
  /**
   * getDate refreshes this and leaves it null when the service is not registered. In that case
   * checkAll skips ScheduleOutput and setOut.
   */
  public DateTimeServiceStd dtserv;
  public byte error;
  /**
   * A scratch buffer for a schedule slot name built by setSlotBuf. It is reused for every slot, so
   * each name must be resolved before the next setSlotBuf call.
   */
  public Buf slotBuf=new Buf();
  /**
   * These codes select the message that setStatusError appends to Status.
   */
  public static final int ENDTIMESMALLER=0;
  public static final int INVALID_INPUT= 1;
  public static final int OUTOFRANGE_START=2;
  public static final int OUTOFRANGE_END=3;
  public static final int DTSERV_MISSING=4;
  /**
   * setSlotBuf adds suffixes only for index 0 and 1, so raising this needs matching suffixes
   * there.
   */
  public static final int NumOfSchedule=2;
  public static final int NumOfDays=7;
  /**
   * Holds four digits plus a terminator, filled from the shared subStr buffer by setSchedule and
   * checkScheduleRange.
   */
  public StrRef startStr=StrRef.make(5);
  public StrRef endStr=StrRef.make(5);
  /**
   * The minute execute last acted on. It starts at 0, so if the first execute falls in minute 0,
   * no per-minute recheck happens until the minute changes.
   */
  public int mins;
  public int startH,startM,endH,endM;

  public void start()
  {
    // Looks up the service once so dtserv is set before the first execute. A missing service
    // resets outputs and writes the missing message.
    getDate();
        
    // Ticks are cut to whole seconds before adding 5, so the real delay is between four and five
    // seconds, depending on where in the current second start runs.
    firststart= 1;
    //ticks are nanoseconds, delay by 5 seconds
    delayOnStart=(int)( Sys_n.ticks(Sys.context) /1000000000L)+5;
    
  }

  public void changed(Slot c)
  {
    // super.changed runs first, so the base component handles every change even while the startup
    // delay suppresses the checks below.
    super.changed(c);

    if (firststart!=0)
    {

      // Before the deadline every change is ignored. The first change after it clears firststart
      // and runs checkAll, and may run it again below if the slot also matches.
      if ((int)( Sys_n.ticks(Sys.context) /1000000000L)<delayOnStart)
      {
        return;
      }
      firststart=0;
      checkAll();
      
    }
        
       
    // A change to any slot whose type name is str0, except slots str1 and str25, or to one of the
    // four named slots below, reruns checkAll. Any other change does nothing here.
    if ((c.type.name==KitConst.str0) && ((c.name!=KitConst.str1) && (c.name!=KitConst.str25)))
    {
      checkAll();
    }
    else if (c.name==KitConst.str27)
    {
      checkAll();
    }
     else if (c.name==KitConst.str28)
    {
      checkAll();
    }
    else if (c.name==KitConst.str68)
    {
      checkAll();
    }
    else if (c.name==KitConst.str69)
    {
      checkAll();
    }
  }
  
  public void execute()
  {
    // getDate runs on every call, so the service can appear or vanish at run time. When it is
    // missing, getDate has already cleared the outputs.
    if (getDate()==0)
    {
        return;
    }
        // recheck while the status still shows the missing service message
         if (Str_n.equals(Buf_n.toStr(Status,Sys.context),KitConst.str3,Sys.context)!=0)
        {
            // validateAll clears Status at its start, so once the service is back this pass
            // replaces the missing message with the real result.
            checkAll();
        }  
        
        if (mins!=(dtserv.minute&0xFF))//run system every minute
        {
            mins=dtserv.minute&0xFF;
            checkAll();
        }
  }
  
  public void checkAll()
  {
      // validateAll returns 1 when every slot is valid, so XOR with 1 gives error 0 for valid
      // input and 1 for invalid.
      error=(byte)(validateAll()^1);
      if ((error==0)&&(dtserv!=null))
      {
          // Outputs are cleared before ScheduleOutput so that days other than today and the unused
          // holiday slot stay 0. setOut runs last and copies the selected day or holiday byte to
          // out.
          resetOutput();     
          ScheduleOutput();
          setOut();        
          
      }
        
      else
      {
          // On invalid input every output stays 0, and Status keeps the error text from
          // validateAll.
          resetOutput();
      }
      
  
  }
  
  //reset setting variables for current processing schedule slot
  public void setSchedule(StrRef str)
  {
      // Splits a validated "hhmm-hhmm" at the dash. For "0830-1700" the index is 4, start takes
      // chars 0–3 and end chars 5–8, giving startH 8, startM 30, endH 17 and endM 0.
      int index;
      index=Str_n.index(str,'-',Sys.context);
      // Each subStr result lives in the one shared str78 buffer, so it is copied into startStr
      // before the second subStr call overwrites it.
      Str_n.copyFromStr(startStr,Util.subStr( str,0,index-1),5,Sys.context);//sub string for start time, update
      Str_n.copyFromStr(endStr,Util.subStr(str,index+1,Str_n.length(str,Sys.context)-1),5,Sys.context);//sub string for end time, update 
      //change format for easy handle
      startH=Util.getHour(startStr);
      startM=Util.getMin(startStr);
      endH=Util.getHour(endStr);
      endM=Util.getMin(endStr);
      
  
  }
  //compare schedule
  public byte compareSchedule(int startH, int startM, int endH, int endM)
  {
      // Returns 1 when the current time lies from the start minute through the end minute
      // inclusive, and an end of 00:00 means until midnight. For 0830-1700, 08:29 gives 0, 08:30
      // and 17:00 give 1, and 17:01 gives 0. An hour before startH falls through to 0. The
      // parameters shadow the fields of the same names.
      if (startH==(dtserv.hour&0xFF))
      {
          if ((dtserv.minute&0xFF)<startM)
          {
              return 0;
          }
          if (((dtserv.hour&0xFF)<endH)||((((dtserv.hour&0xFF)==endH)&&((dtserv.minute&0xFF)<=endM))||((endH==0)&&(endM==0))))
          {
              return 1;
          }


       }
       else if ((dtserv.hour&0xFF)>startH)
       {
          if (((dtserv.hour&0xFF)<endH)||((((dtserv.hour&0xFF)==endH)&&((dtserv.minute&0xFF)<=endM))||((endH==0)&&(endM==0))))
          {
              return 1;
          }

       }
        
        return 0;
  
  }
  
  //main schedule loop
  public void ScheduleOutput()
  {
      // result is the OR of both schedules' matches, so either range being active turns the day
      // on.
      int result=0;
      byte match=0;
      Slot slot;
      StrRef content;
      StrRef dayStr=KitConst.str5;
      StrRef dayInit=KitConst.str5;
      StrRef s=KitConst.str5;
      Util.clearbuff(OutSource);
      OutSource.clear();
      // Holiday 1 wins over holiday 2, and either holiday replaces the weekday schedules entirely.
      if (Holiday1Enabled!=0)
      {
          dayStr=KitConst.str29;
          s=KitConst.str30;
          Util.writebuff(OutSource,KitConst.str31);
          Util.writebuff(OutSource,s);
          // When both holiday schedules are empty, the holiday slot is set to the polarity byte
          // itself. The method then returns before OutSource is announced or any comparison runs.
          if (((Buf_n.toStr(Hol1Schedule1,Sys.context)==KitConst.str5)||(Buf_n.toStr(Hol1Schedule1,Sys.context)==null))||(Str_n.length(Buf_n.toStr(Hol1Schedule1,Sys.context),Sys.context)==0))
          {
            if (((Buf_n.toStr(Hol1Schedule2,Sys.context)==KitConst.str5)||(Buf_n.toStr(Hol1Schedule2,Sys.context)==null))||(Str_n.length(Buf_n.toStr(Hol1Schedule2,Sys.context),Sys.context)==0))
            {
                setBool(KitConst.slotSchedule_Holiday1,eventOutput1);
                return;
            }//check schedule 2 of holiday is empty
          }//check schedule 1 of holiday is empty
      }//if
      else if (Holiday2Enabled!=0)
      {
          dayStr=KitConst.str32;
          s=KitConst.str33;
          Util.writebuff(OutSource,KitConst.str31);
          Util.writebuff(OutSource,s);
          if (((Buf_n.toStr(Hol2Schedule1,Sys.context)==KitConst.str5)||(Buf_n.toStr(Hol2Schedule1,Sys.context)==null))||(Str_n.length(Buf_n.toStr(Hol2Schedule1,Sys.context),Sys.context)==0))
          {
            if (((Buf_n.toStr(Hol2Schedule2,Sys.context)==KitConst.str5)||(Buf_n.toStr(Hol2Schedule2,Sys.context)==null))||(Str_n.length(Buf_n.toStr(Hol2Schedule2,Sys.context),Sys.context)==0))
            {
                setBool(KitConst.slotSchedule_Holiday2,eventOutput2);
                return;
            }//check schedule 2 of holiday is empty
          }//check schedule 1 of holiday is empty
      }//if
      else
      {
          // dayOfWeek is expected in 1..7, and dayOfWeek-1 picks today's slot prefix and day name.
          dayStr=daysInitial[(dtserv.dayOfWeek&0xFF)-1];
          s=daysStr[(dtserv.dayOfWeek&0xFF)-1];
          Util.writebuff(OutSource,KitConst.str34);
          Util.writebuff(OutSource,s);
      }
      changed(KitConst.slotSchedule_OutSource);
      //start loop through all schedules of today
      for (int i=0;i<NumOfSchedule;++i)
      {
          setSlotBuf(dayStr,i);          
          slot=Util.getSlot(Buf_n.toStr(slotBuf,Sys.context), type);//Gives the slot name & Type of slot of that day 
          content=Buf_n.toStr((Buf)Component_n.getBuf(this,slot,Sys.context),Sys.context);//string of time & status in that slot
          
          match=0;
          if ((content!=KitConst.str5)&&(content!=null)&&(Str_n.length(content,Sys.context)!=0))//if not empty slot    
          {
                setSchedule(content);
                match=compareSchedule(startH,startM,endH,endM);
                
                //any matching schedule turns the day on
                result|=match;    
          }
          else
          {//empty slot is 0
              result|=0;
          }
      }
      //reverse out status
      if (s==KitConst.str30)//for holiday 1
      {
        // With eventOutput1 at 0, a match of 1 gives 1^0^1 = 0, and no match gives 1.
        result=result^eventOutput1^1;
      }
      if (s==KitConst.str33)//for holiday 2
      {
        result=result^eventOutput2^1;
      }
      //set to day
      slot=Util.getSlot(s,type);
      if (slot!=null)
      {
          
          setBool(slot,(byte)result);
          
      }
      
  }
  
  //set out according to day and enable
  public void setOut()
  {
      //check holiday 1
      if (Holiday1Enabled!=0)
      {
          // out follows the Holiday1 byte first, then the Holiday2 byte, and otherwise the weekday
          // byte picked by dayOfWeek.
          setBool(KitConst.slotSchedule_out,Holiday1);
        
      }//check holiday 2
      else if (Holiday2Enabled!=0)
      {
          setBool(KitConst.slotSchedule_out,Holiday2);  
      }//else set by day
      else
      {
          switch ((dtserv.dayOfWeek&0xFF)-1)
          {
              case 0:
                  setBool(KitConst.slotSchedule_out,Monday);
                  break;
              case 1:  
                  setBool(KitConst.slotSchedule_out,Tuesday);
                  break;
              case 2:
                  setBool(KitConst.slotSchedule_out,Wednesday);
                  break;
              case 3:
                  setBool(KitConst.slotSchedule_out,Thursday);
                  break;
              case 4:
                  setBool(KitConst.slotSchedule_out,Friday);
                  break;
              case 5:
                  setBool(KitConst.slotSchedule_out,Saturday);
                  break;
              case 6:
                  setBool(KitConst.slotSchedule_out,Sunday);
                  break;
              // A dayOfWeek outside 1..7 drives out to 0.
              default:
                  setBool(KitConst.slotSchedule_out,(byte)0);
                  break;      
          }
      }
  }
  
  /**
   * Clears all seven day result slots, both holiday slots and out. It runs before every recompute,
   * on invalid input and when the service is missing.
   */
  public void resetOutput()
  {
        //used to reset the output
        for (int j=0;j<NumOfDays;++j)
        {
            setBool(Util.getSlot(daysStr[j],type),(byte)0);
        }
      //reset event used for holiday
        setBool(KitConst.slotSchedule_Holiday1,(byte)0);
        setBool(KitConst.slotSchedule_Holiday2,(byte)0);
      //reset out
        setBool(KitConst.slotSchedule_out,(byte)0);
  }
  
  /**
   * Restores Status to str7, the same text _iInit gives it, and announces the change.
   */
  public void setStatusOk()
  {
    Util.clearbuff(Status);
    Status.clear();
    Status.copyFromStr(KitConst.str7);
    changed(KitConst.slotSchedule_Status);
  }
  
  /**
   * writebuff appends to the end of Status, so callers clear it first. Messages start with the
   * slot name s and the separator str8, except DTSERV_MISSING, which writes only str3 so execute
   * can recognise it. An unknown code adds nothing but still announces the change.
   */
  public void setStatusError(StrRef s, int errCode)
  {  
    switch (errCode)
    {
     case ENDTIMESMALLER:
      Util.writebuff(Status,s);
      Util.writebuff(Status,KitConst.str8);
      Util.writebuff(Status,KitConst.str70);
      break;
    case INVALID_INPUT:
      Util.writebuff(Status,s);
      Util.writebuff(Status,KitConst.str8);
      Util.writebuff(Status,KitConst.str35);
      Util.writebuff(Status,KitConst.str71);
      Util.writebuff(Status,KitConst.str72);
      break;
    case OUTOFRANGE_START:
      Util.writebuff(Status,s);
      Util.writebuff(Status,KitConst.str8);
      Util.writebuff(Status,KitConst.str73);
      break;
    case OUTOFRANGE_END:
      Util.writebuff(Status,s);
      Util.writebuff(Status,KitConst.str8);
      Util.writebuff(Status,KitConst.str74);
      break;
    case DTSERV_MISSING:
      Util.writebuff(Status,KitConst.str3);
      break;    
    
    }
    changed(KitConst.slotSchedule_Status);
  }
  
  /**
   * Expects a string that already passed checkTimeFormat. Hours above 23 or minutes above 59 fail.
   * Start and end are then compared as four-digit numbers: 0830-1700 is 830 against 1700 and
   * passes, while 1700-0830 or 0900-0900 fail with ENDTIMESMALLER. An end of 0000 skips the order
   * check.
   */
  public byte checkScheduleRange(Slot s,StrRef str)
  {
      int index;
      index=Str_n.index(str,'-',Sys.context);
      Str_n.copyFromStr(startStr,Util.subStr( str,0,index-1),5,Sys.context);//sub string for start time, update
      Str_n.copyFromStr(endStr,Util.subStr(str,index+1,Str_n.length(str,Sys.context)-1),5,Sys.context);//sub string for end time, update
      
      //format check
      if (Util.checkTime(startStr)==0)
      {
          setStatusError(s.name,OUTOFRANGE_START);
          return 0;
      }
      if (Util.checkTime(endStr)==0)
      {
          setStatusError(s.name,OUTOFRANGE_END);
          return 0;
      }
      //size comparison
      int num1=Util.getNum4(startStr);
      int num2=Util.getNum4(endStr);
      
      if ((num2!=0)&&(num2<=num1))
      {
          setStatusError(s.name,ENDTIMESMALLER);
          return 0;
      }
      
      return 1;
      
  }
  
  /**
   * Scans nine groups of two slots: i 0–6 are the weekdays, 7 is holiday 1 and 8 is holiday 2.
   * Empty slots are skipped. The first bad slot writes its error and returns 0, leaving later
   * slots unchecked.
   */
  public byte validateAll()
  {
      Slot slot=null;
      StrRef s;
      Util.clearbuff(Status);
      Status.clear();
      //loop through all slots and check format
      for (int i=0;i<NumOfDays+2;++i)
      {
          for (int j=0;j<NumOfSchedule;++j)
          {
              if (i<NumOfDays)
              {
                  setSlotBuf(daysInitial[i],j);
              }
              else if (i==NumOfDays)//holiday 1
              {
                  setSlotBuf(KitConst.str29,j);
              }
              else if (i==NumOfDays+1)//holiday 2
              {
                  setSlotBuf(KitConst.str32,j);
              }
              
              slot=Util.getSlot(Buf_n.toStr(slotBuf,Sys.context), type);//Gives the slot name of day+ matching schedule
              s=Buf_n.toStr((Buf)Component_n.getBuf(this,slot,Sys.context),Sys.context);
              //if slot is empty skip the non empty check else execute
              if ((s!=KitConst.str5)&&(s!=null)&&(Str_n.length(s,Sys.context)!=0))
              {
                  //format check
                  if (Util.checkTimeFormat(s)==0)
                  {
                      setStatusError(slot.name,INVALID_INPUT);
                      return 0;

                  }   

                  //size check
                  if (checkScheduleRange(slot,s)==0)
                  {
                      return 0;
                  }

              }
          
          }
      }
      

      //check status content
      if (Status.size==0)
      {
          // Status was cleared at the top and only error paths write to it, so an empty Status
          // here means every slot passed.
          setStatusOk();
      }
      return 1;
  }
  
  /**
   * Looks up the service on each call. When it is absent, outputs go to 0, Status is cleared and
   * set to the missing message, and 0 is returned so execute stops.
   */
  public byte getDate()
  {
      //get date
    dtserv = ( DateTimeServiceStd)Sys.app.lookupService( teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
        
        if ( dtserv==null )
        {
          resetOutput();
          Util.clearbuff(Status);
          Status.clear();
          setStatusError(KitConst.str5,DTSERV_MISSING);
          return 0;
        }
        return 1;
  }
  //set buffer of slot name string of day + matching schedule number
  //index start at 0
  public void setSlotBuf(StrRef slotName, int index)
  {
      // Builds the slot name as the prefix plus suffix str75 for index 0 or str76 for index 1. Any
      // other index leaves only the prefix.
      Util.clearbuff(slotBuf);
      slotBuf.clear();
      Util.writebuff(slotBuf,slotName);
      if (index==0)
      {
          Util.writebuff(slotBuf,KitConst.str75);//append the first schedule suffix
      }
      if (index==1)
      {
          Util.writebuff(slotBuf,KitConst.str76);//append the second schedule suffix
      }
  }

  public void _iInit()
  {
      super._iInit();
      type=KitConst.typeSchedule;
      // Status gets 256 bytes, OutSource and slotBuf 50, and each schedule 10, which holds the
      // nine characters of "hhmm-hhmm" plus the terminating zero.
      Status._iInit(256);
      Status.copyFromStr(KitConst.str7);
      OutSource._iInit(50);
      OutSource.copyFromStr(KitConst.str5);
      MonSchedule1._iInit(10);
      MonSchedule2._iInit(10);
      TuesSchedule1._iInit(10);
      TuesSchedule2._iInit(10);
      WedSchedule1._iInit(10);
      WedSchedule2._iInit(10);
      ThurSchedule1._iInit(10);
      ThurSchedule2._iInit(10);
      FriSchedule1._iInit(10);
      FriSchedule2._iInit(10);
      SatSchedule1._iInit(10);
      SatSchedule2._iInit(10);
      SunSchedule1._iInit(10);
      SunSchedule2._iInit(10);
      Hol1Schedule1._iInit(10);
      Hol1Schedule2._iInit(10);
      Hol2Schedule1._iInit(10);
      Hol2Schedule2._iInit(10);
      delayOnStart=0;
      firststart=1;
      error=0;
      slotBuf._iInit(50);
      Str_n._iInit(startStr,5,Sys.context);
      Str_n._iInit(endStr,5,Sys.context);
      mins=0;
  }

}
