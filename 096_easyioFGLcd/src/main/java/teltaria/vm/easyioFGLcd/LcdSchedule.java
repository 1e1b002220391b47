/*
 * Bridges an LCD line and the schedule or holiday calendar linked into its input slot. getSchedule
 * finds that component by walking this component's incoming links, and every other method starts
 * from it. writePacket and writeSlotsPacket serialize the component's time ranges or date ranges
 * into byte packets for the external module. verify checks a packed edit value, and editSlot
 * writes it back as slot text and calls changed on the target. Date edits carry a wildcard bit
 * mask whose bit layout is set in _iInit and shared by verifyCalendar, writebuffDate and
 * readCalendar.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.easyioEnergy.OSSHolidayCalendar;
import teltaria.vm.easyioEnergy.OSSSchedule;
import teltaria.vm.easyioSchedule.HolidayCalendar;
import teltaria.vm.easyioSchedule.Schedule;
import teltaria.vm.easyioSchedule.Util;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * LCD line that shows and edits the schedule or holiday calendar linked to its input.
 */

public class LcdSchedule
  extends line
{


/**
 * Label buffers sized to 12 bytes in _iInit; writePacket sends exactly 12 bytes of each in a full
 * packet.
 */
public teltaria.vm.sys.Buf trueText = new teltaria.vm.sys.Buf();
public teltaria.vm.sys.Buf falseText = new teltaria.vm.sys.Buf();
/**
 * Input value that changed copies into out when the slot named KitConst.str29 changes.
 */
public byte in;
/**
 * Mirrors in; writePacket maps it to a status of 2, 0 or 1.
 */
public byte out;
/**
 * Wildcard mask bits, set in _iInit: the start bits (128, 64, 32) are the end bits (8, 4, 2)
 * shifted left by four. This lets a whole 8-bit mask be split into start and end nibbles.
 */
public  int startDWild;
public  int startMWild;
public  int startYWild;
public  int endDWild;
public  int endMWild;
public  int endYWild;
 
public void changed(Slot slot)
{
  super.changed(slot);
  // Compares slot names by reference, so it matches only when the slot name is the same string
  // object as KitConst.str29.
  boolean dispatched=(slot.name== KitConst.str29);
  if(dispatched)                                   
  {
  ((Component) this).setBool(KitConst.slotLcdSchedule_out, in);
  }
  
}


public void writePacket(BufOutStream out, byte full)
{
  // The packet type depends on which kind of component is linked: schedules get 1040 (bytes 0x04,
  // 0x10) and holiday calendars get 1056 (bytes 0x04, 0x20).
  Component comp = getSchedule();
  boolean dispatched = (comp != null) && ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)
    || (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule));
  if(dispatched)  
  {
    int type = 1040;
    out.write((type >> 8) & 0xff);
    out.write(type & 0xff);
  }
  else
  {
    dispatched =  (comp != null) && ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)
      || (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar));
    if(dispatched)
    {
      int type = 1056;
      out.write((type >> 8) & 0xff);
      out.write(type & 0xff);
    } else {
      // With nothing usable linked, filler of the same length as a real packet is written. The
      // full size is 62 = 2 header + 56 body + 4 status, and the short size is 6 = 2 + 4.
      if(full != 0)
        FGUtil.writeEmptyBytes(62,out);   
      else
        FGUtil.writeEmptyBytes(6,out);   
      return;
    }
  }
  
  if(full != 0)
  {
    // Fixed-width full body: 16 title bytes, 6 blank bytes, 12 true-text bytes, 12 false-text
    // bytes and 10 blank bytes, 56 bytes in all.
    out.writeBytes(title.bytes,0,16);
    FGUtil.writeEmptyBytes(6,out);
    out.writeBytes(trueText.bytes,0,12);
    out.writeBytes(falseText.bytes,0,12);
    FGUtil.writeEmptyBytes(10,out);
  }
  
  // Collapses out to three codes: 2 stays 2, 0 stays 0, and any other value becomes 1.
  int ss =  (this.out == 2)?   2 : (this.out == 0)?   0 :   1 ;
  
  FGUtil.intToByte4(ss,out);
}

public byte editLine( int whichline)
{
 // Returns the same value for every line; the argument is not used.
 return 2;
}

/**
 * writeWhat chooses the request: 115 asks for schedule time slots and 99 asks for calendar date
 * slots. A request that does not match the linked component's kind falls through to the filler at
 * the end.
 */
public void writeSlotsPacket( BufOutStream out,  int writeWhat)
{ 
  Component comp = getSchedule();
  boolean dispatched =(comp != null) &&( (comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)
    || (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule))  ;
  if((dispatched)&&(writeWhat == 115) )
  {
    
    // The type code fits in one byte, so the high byte written is always 0.
    byte type = 102;
    byte hi = (byte)((type >> 8) & 0xff);
    out.write(hi);
    byte lo = (byte)(type & 0xff); 
    out.write((lo));
    
    // The two schedule kinds share one wire layout but are read through their own helpers and Util
    // classes.
    if((comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule ))
      readOSSBooleanSchedule((OSSSchedule)comp, out);
    else 
      readBooleanSchedule((Schedule)comp, out);
    return;     
  }
  
  dispatched = (comp != null) && ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)
    || (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar));
  if((dispatched)&&(writeWhat == 99))
  {   
    byte  type = 99;
    byte hi = (byte)((type >> 8) & 0xff);
    out.write(hi);
    byte lo = (byte)(type & 0xff); 
    out.write((lo));
    if((comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))
      readOSSCalendar((OSSHolidayCalendar)comp,out);
    else  
      readCalendar((HolidayCalendar)comp,out);  
    return;
  }  
  
     
  // Reached when no component is linked or the request does not match its kind. The same type code
  // is then handed to FGUtil.writeMultipleBytes with 255.
  if(writeWhat == 115) 
  {
    byte type = 102;
    FGUtil.writeMultipleBytes(type,out,255);
  }
  if(writeWhat == 99)
  {
    byte type = 99;
    FGUtil.writeMultipleBytes(type,out,255);
  }
}

/**
 * Returns 0 when no component is linked, when slotName is not a valid slot index, or when
 * whichToEdit (114 for schedules, 98 for calendars) does not match the component kind. Otherwise
 * it returns 1. A value of -1 empties the slot text.
 */
public byte editSlot( int whichToEdit,  int slotName,  int wildcard,  int value)
{
  Component comp = getSchedule();    
  if(comp == null) return 0;
  if((slotName < 0) || (slotName >= comp.type.slots.length)) return 0;
    boolean dispatched =((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule )||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule ))
     && (whichToEdit == 114);
  if(dispatched)
  {
    Component schedule = comp;
    
    Slot slot = ((Component) schedule).type.slots[slotName];
    if(slot.type == teltaria.vm.sys.KitConst.typeBuf)
    {
      teltaria.vm.sys.Buf buf = (teltaria.vm.sys.Buf)Component_n.getBuf(schedule, slot, Sys.context);
     
      // Schedule values pack two times into four bytes: start hour, start minute, end hour, end
      // minute. For example, 0x08001130 gives time1 = 8*100+0 = 800 and time2 = 17*100+48 = 1748.
      int  hours1 =  (value >> 24) & 0xff;   
      int  minutes1 =  (value >> 16) & 0xff;  
      int time1 = hours1*100+minutes1;
      int  hours2 =  (value >> 8) & 0xff;
      int  minutes2 =  value & 0xff;
      int time2 = hours2*100+minutes2;
      // The text is cleared before the -1 check, so a -1 edit leaves the slot empty, and the
      // target is still notified through changed.
      Util.clearbuff(buf);
      buf.clear();
      if( value != -1)
      {
          // intStr drops leading zeros, so "800" gets one padding character to make "0800",
          // followed by the separator KitConst.str31 and "1748".
          paddingZero_Time( Sys_n.intStr(time1,Sys.context), buf);
          Util.writebuff(buf, Sys_n.intStr(time1,Sys.context));
          Util.writebuff(buf,KitConst.str31 );
          paddingZero_Time(Sys_n.intStr(time2,Sys.context), buf);
          Util.writebuff(buf, Sys_n.intStr(time2,Sys.context));
      }    
      // Notifying the schedule lets it react to the new slot text.
      schedule.changed(slot);
      }
    else if(slot.type == teltaria.vm.sys.KitConst.typebool)
    {
      Component_n.getBool(this, slot, Sys.context);
    }    
  }else {
    dispatched = ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar) 
      || (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))
      && (whichToEdit == 98);
    if(!dispatched)
      return 0;
    else {
      Component holidayCalendar = comp;
      // The calendar's DateFormat decides the field order when the date text is rebuilt in
      // writebuffDate.
      byte dateFormat = (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)
        ? (byte)((OSSHolidayCalendar)comp).DateFormat : (byte)((HolidayCalendar)comp).DateFormat;
      Slot slot = ((Component) holidayCalendar).type.slots[slotName];
      if(slot.type == teltaria.vm.sys.KitConst.typeBuf)
      {
        // Calendar values pack two dates. The start date uses bits 27-31 for the day, 23-26 for
        // the month and 16-22 for the year; the end date uses the same widths in bits 11-15, 7-10
        // and 0-6. For example, day 25, month 12, year 24 in the low half is (25<<11)|(12<<7)|24 =
        // 52760.
        byte  day1 = (byte)((value >> 27) & 0x1f);// 5 is sufficient for our purpose maximum up 31 days
        byte  month1 = (byte)((value >> 23) & 0xf);// 4 is sufficient for our purpose from 1 to 12
        byte  year1 = (byte)((value >> 16) & 0x7f);// 7 is sufficient for our purpose 0-99
        byte  day2 = (byte)((value >> 11) & 0x1f);
        byte  month2 = (byte)((value >> 7) & 0xf);
        byte  year2 = (byte)(value & 0x7f);
        	
      	teltaria.vm.sys.Buf buf = (teltaria.vm.sys.Buf)Component_n.getBuf(holidayCalendar, slot,Sys.context);
      	Util.clearbuff(buf);
      	buf.clear();
      	if( value != -1)
      	{
      	  // The high nibble of the 8-bit wildcard mask holds the start-date flags. Shifting it
      	  // right by four puts them on the end-bit positions that writebuffDate tests, so one
      	  // routine serves both dates.
      	  writebuffDate(dateFormat,buf, day1, month1, year1, wildcard >> 4 & 0xf);
      	  // A low half of all ones (0xFFFF) marks a single date with no end date, so the separator
      	  // and second date are not written.
      	  if( (value & 0xffff)!=   65535)
      	  {
      	   	Util.writebuff(buf, KitConst.str31); // range separator
      	   	writebuffDate(dateFormat,buf,day2, month2,year2, wildcard  & 0xf);    
      	  }  
      	} // end if not cleared
        holidayCalendar.changed(slot);
        
       	}// end if teltaria.vm.sys.KitConst.typeBuf
      	else if(slot.type == teltaria.vm.sys.KitConst.typebool)
      	{
        Component_n.getBool(this, slot, Sys.context);
      	}   
      }    
    }
  return 1;
}// end editSlot


/* Verifies an edit value for the linked schedule or holiday calendar.
*/
public byte verify( int whichToEdit,  int slotName,  int wildcard,  int value)
{
  Component comp = getSchedule();    
  if(comp == null) return 0;  
  if((slotName < 0) || (slotName >= comp.type.slots.length)) return 0;
  boolean dispatched = ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule ))
   && (whichToEdit == 114);
  if(dispatched)
  {
    if(value == -1)
      return 1;
    else
    {
   	  // Non-text schedule slots have no time range to check, so they pass.
   	  boolean ok1 =  (comp.type.slots[slotName].type != teltaria.vm.sys.KitConst.typeBuf ) 
   	    || (verifySchedule(value) != 0);
   	  if(ok1)
   	    return 1;
   	  else	
   	    return 0; 
    }    
  }else {
    dispatched = ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)
      || (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))
      && (whichToEdit == 98);
    if(!dispatched)
      return 0;
    else {
      if(value == -1)
        return 1;
      else 
      {
        Slot slot = comp.type.slots[slotName];
      	if(slot.type == teltaria.vm.sys.KitConst.typeBuf ) 
      	{
      	if(verifyCalendar(value,wildcard) == 0)		
      	  return 0; 
      	}  
      	else if(slot.type == teltaria.vm.sys.KitConst.typebool)
      	{
          Component_n.getBool(this, slot, Sys.context);
      	}              
      }    
    }
  }
  return 1;
  }
  
  /**
   * Returns 1 when the packed dates in value are valid under the wildcard mask, and 0 otherwise.
   * The value uses the same bit layout that editSlot decodes. A field is checked only when its
   * wildcard bit is clear.
   */
  public byte verifyCalendar( int value , int wildcard)
  {
    byte  month1 = (byte)((value >> 23)& 0xf);// 4 is sufficient for our purpose from 1 to 12
    byte  year1 = (byte)((value >> 16) & 0x7f);// 7 is sufficient for our purpose 0-99
    byte  day1 = (byte)((value >> 27) & 0x1f);// 5 is sufficient for our purpose maximum up 31 days
    byte  month2 = (byte)((value >> 7) & 0xf);
    byte  year2 = (byte)(value & 0x7f);
    byte  day2 = (byte)((value >> 11) & 0x1f);
    
    if(isWildcard(wildcard, startYWild) == 0) 
    {
      // year1 is masked to 7 bits, so it always lies within 0-127 before this range test.
      if(( year1 < 0 ) ||( year1 > 99) )    
        return 0;
    }
    if(isWildcard(wildcard, startMWild) == 0)
    {
      if(( month1 < 1 )|| (month1 > 12))
			  return 0;
    }  
    if(isWildcard(wildcard, startDWild) == 0)
    {
      int daysinmonth ;
      // When the month is wildcarded or outside 1-12, the day limit defaults to 31. February
      // allows 29 when the year is wildcarded or divisible by 4, so year 24 allows 29 and year 23
      // allows 28.
      if((month1 == 1) || (month1 == 3) || (month1 == 5) ||(month1 == 7) ||(month1 == 8) ||( month1 == 10) ||(month1 == 12))
        daysinmonth  = 31;
      else if((month1 == 4) || (month1 == 6) || (month1 == 9) ||( month1 == 11) )        
        daysinmonth  = 30;
      else if(month1 == 2)
       {
      	if((isWildcard(wildcard, startYWild) != 0) || (( year1 >= 0 )&&( year1 % 4  ==0)))
      	  daysinmonth  = 29;
      	else
      	  daysinmonth  = 28;
       }
       else 
        daysinmonth  = 31;
      	
      if(( day1 < 1 ) || (day1 > daysinmonth)) 
        return 0;  
    }
    // The end date is checked only when one exists, meaning the low half is not 0xFFFF. Each end
    // field must be wildcarded exactly when the matching start field is; a mismatch in either
    // direction returns 0.
    if((value & 0xffff)!=   65535)
    {  
      if(isWildcard(wildcard, endYWild) == 0)
      {    
        if(isWildcard(wildcard, startYWild) != 0)
        {
          return 0;
         }
         if(( year2 < 0 ) ||( year2 > 99) )    
           return 0;
      } else if(isWildcard(wildcard, startYWild) == 0) {
      	return 0;
      }
      if(isWildcard(wildcard, endMWild) == 0)
      {		      
        if(isWildcard(wildcard, startMWild) != 0)
        {
          return 0;
         }
  	    if(( month2 < 1 )|| (month2 > 12))
  	      return 0;
      }
      else if(isWildcard(wildcard, startMWild) == 0) {
      	return 0;
      }
      if(isWildcard(wildcard, endDWild) == 0)
      {    
        if(isWildcard(wildcard, startDWild) != 0)
        {
          return 0;
        }
     	  int daysinmonth1 ;
     	  if((month2 == 1) || (month2 == 3) || (month2 == 5) ||(month2 == 7) ||(month2 == 8) ||( month2 == 10) ||(month2 == 12))
          daysinmonth1  = 31;
        else if((month2 == 4) || (month2 == 6) || (month2 == 9) ||( month2 == 11) )        
          daysinmonth1  = 30;
        else if(month2 == 2)
         {
      	  if((isWildcard(wildcard, endYWild) != 0) || (( year2 >= 0 )&&( year2 % 4  ==0)))
      		  daysinmonth1  = 29;
      	  else
      		  daysinmonth1  = 28;
      	 }
       	else 
      	  daysinmonth1  = 31;
      		if(( day2 < 1 ) || (day2 > daysinmonth1)) 
  	      return 0;    
      	}else if(isWildcard(wildcard, startDWild) == 0) {
      	  return 0;
     	  }
    }
    return 1;      
  }//end verifyCalendar

/**
 * Returns 1 when both packed times have an hour of 0-23 and a minute of 0-59. For example,
 * 0x08001130 (08:00 to 17:48) passes, while 0x18000000 (hour 24) fails.
 */
public byte verifySchedule(int value)
{
  int hours1 =	 (value >> 24) & 0xff;
  int minutes1 =  (value >> 16) & 0xff;
  int time1 = hours1*100+minutes1;
  int hours2 = (value >> 8) & 0xff;
  int minutes2 = (value >> 0) & 0xff;
  int time2 = hours2*100 +minutes2;
 
  
  // time1/100 and time1%100 get back the hour and minute, because each byte is at most 255. An
  // hour of 2 and a minute of 60 gives 260, which fails the %100 > 59 test.
  if(((time1/100 > 23) || ( time1/100 <0)) || ( (time1 % 100 > 59 )|| (time1 % 100 <0) ))
    return 0;
  if(((time2/100 > 23) || ( time2/100 <0)) || ( (time2 % 100 > 59 )|| (time2 % 100 <0) ))
    return 0; 
  
  return 1;
}

public byte isWildcard(int wildcard, int slot)
{
	// Returns 1 only when every bit of the given mask is set in wildcard. With wildcard 0xA0 and
	// mask 32 the result is 1; with mask 64 it is 0.
	return ((wildcard & slot)!= slot)? (byte)0:(byte)1;
}

/*
* Writes the date to be edited in the input buffer for writing to the external module
* in the prescribed formats
* @param dateFormat: non-zero for day/month/year, zero for month/day/year
* @param buf: buffer to be published to the external module
* @param day:day to be edited
* @param month:month to be edited
* @param year: year to be edited
* @WildCard : prescribed wildcard to be invoked  in the function
*/

public void writebuffDate(byte dateFormat, teltaria.vm.sys.Buf buf,  int day,  int month,  int year,  int WildCard)
{
  // Each field is either the wildcard marker KitConst.str32 or a zero-padded number, and fields
  // are joined by KitConst.str33. Only the order changes between the two formats. Because editSlot
  // shifts the start flags down, the end masks are tested here for both dates.
  if(dateFormat != 0)     //Day/Month/Year format
  {
  	if(isWildcard(WildCard, this.endDWild) == 1)
  	  Util.writebuff(buf, KitConst.str32);
  	else
  	{
  	  paddingZero_Date(day, buf);
  	  Util.writebuff(buf, Sys_n.intStr(day,Sys.context));
  	}
	
    Util.writebuff(buf, KitConst.str33);
    if(isWildcard(WildCard, this.endMWild)==1)
      Util.writebuff(buf, KitConst.str32);
    else
    {
      paddingZero_Date(month, buf);
      Util.writebuff(buf, Sys_n.intStr(month,Sys.context));
    } 
    Util.writebuff(buf, KitConst.str33);
    if(isWildcard(WildCard, this.endYWild)==1)
      Util.writebuff(buf, KitConst.str32);
    else
    {
  	  paddingZero_Date(year, buf);
  	  Util.writebuff(buf, Sys_n.intStr(year,Sys.context));
    }
    
  }else  {                       // month/day/year format 
    if(isWildcard(WildCard, this.endMWild) == 1)
      Util.writebuff(buf, KitConst.str32);      
    else
	{ 
	  paddingZero_Date(month, buf);
	  Util.writebuff(buf, Sys_n.intStr(month,Sys.context));
	}  
    Util.writebuff(buf, KitConst.str33);
    
    if(isWildcard(WildCard, this.endDWild)== 1)
      Util.writebuff(buf, KitConst.str32);
    else
    {
      paddingZero_Date(day, buf);
      Util.writebuff(buf, Sys_n.intStr(day,Sys.context)); 
    }
    Util.writebuff(buf, KitConst.str33);
    if(isWildcard(WildCard, this.endYWild)==1)
      Util.writebuff(buf, KitConst.str32);			
    else
    {
      paddingZero_Date(year, buf);
      Util.writebuff(buf, Sys_n.intStr(year,Sys.context));
    }
	
  }    		
 
}// end writeBuff

/*
* Reads the boolean Schedules and writes the result to the output buffer which further is given to form the packet for external module
* @param schedule: the schedule to be published to the external module
* @param out  : output buffer where the result is written.
*/
 
public void readBooleanSchedule( teltaria.vm.easyioSchedule.Schedule schedule,BufOutStream out) 
{
   // Nine passes: 0-6 are the weekdays named by Schedule.daysInitial, and 7 and 8 are the two
   // extra entries keyed by KitConst.str36 and KitConst.str37. Each weekday pass writes 2 x 5
   // bytes. Passes 7 and 8 first add a 5-byte event-output record, giving 70 + 2*15 = 100 bytes in
   // total.
   for(int dayNo = 0 ; dayNo < 9; dayNo++)
   {
    if(dayNo == 7)
    {
      // The event-output record is a slot id byte, three blank bytes and a 0/1 flag, written
      // before that entry's two time ranges.
      out.write(((Component) schedule).type.findSlot(KitConst.str34).id & 0xff);
      FGUtil.writeEmptyBytes(3, out);
      out.write(schedule.eventOutput1 != 0 ? 1 : 0);
    }
    else if(dayNo == 8)
    {	
      out.write(((Component) schedule).type.findSlot(KitConst.str35).id & 0xff);
      FGUtil.writeEmptyBytes(3, out);
      out.write(schedule.eventOutput2 != 0 ? 1 : 0);
    } 
 
     for( int timenumber = 0; timenumber < 2; timenumber++)      
      {
        // setSlotBuf builds the slot name into schedule.slotBuf, which Util.getSlot then resolves
        // to a slot. The call must come first, or the previous name would be looked up again.
        if(dayNo < 7)
          schedule.setSlotBuf(Schedule.daysInitial[dayNo], timenumber); 
        else if(dayNo == 7)
        {
          schedule.setSlotBuf(KitConst.str36, timenumber);
        }
        else if(dayNo == 8)      
        {
          schedule.setSlotBuf(KitConst.str37, timenumber);
        }
        Slot slot = Util.getSlot(Buf_n.toStr(schedule.slotBuf,Sys.context), ((Component) schedule).type);
        StrRef rangeBuf = Buf_n.toStr((teltaria.vm.sys.Buf)Component_n.getBuf(schedule, slot, Sys.context),Sys.context);
      	out.write(slot.id & 0xff);
      	// A range whose text does not pass the time-format check is sent as four 255 bytes so the
      	// receiver can tell that no time is set.
      	if(Util.checkTimeFormat(rangeBuf) == 0)      	
      	{   
      	  out.write(255);
      	  out.write(255);
      	  out.write(255);
      	  out.write(255);
      	}
      	else 
      	{
          // The character positions assume text shaped as two 4-digit times with one separator
          // between them. Positions 0-1 and 2-3 hold the start hour and minute, and 5-6 and 7-8
          // hold the end hour and minute.
          out.write(Util.getNum2(Util.subStr(rangeBuf, 0, 1)));
          out.write(Util.getNum2(Util.subStr(rangeBuf, 2, 3)));
          out.write(Util.getNum2(Util.subStr(rangeBuf, 5, 6)));
          out.write(Util.getNum2(Util.subStr(rangeBuf, 7, 8)));

        }
      }               
    }
}


/**
* Reads the OSS Boolean Schedules and writes the result to the output buffer which further is given to form the packet for external module
* @param schedule: the schedule to be published to the external module
* @param out  : output buffer where the result is written.
*/

public void readOSSBooleanSchedule( OSSSchedule schedule, BufOutStream out) 
{
  // Same 100-byte layout as readBooleanSchedule, but slot lookup, format checks and parsing go
  // through the easyioEnergy Util and OSSSchedule.daysInitial.
  for(int dayNo = 0 ; dayNo < 9; dayNo++)
  {
    if(dayNo == 7)
    {
      out.write(((Component) schedule).type.findSlot(KitConst.str34).id & 0xff);
      FGUtil.writeEmptyBytes(3, out);
      out.write(schedule.eventOutput1 != 0 ? 1 : 0);
    }
    else if(dayNo == 8)
    {	
      out.write(((Component) schedule).type.findSlot(KitConst.str35).id & 0xff);
      FGUtil.writeEmptyBytes(3, out);
      out.write(schedule.eventOutput2 != 0 ? 1 : 0);
    } 
 
    for( int timenumber = 0; timenumber < 2; timenumber++)      
    {
      if(dayNo < 7)
        schedule.setSlotBuf(OSSSchedule.daysInitial[dayNo], timenumber); 
      else if(dayNo == 7)
      {
        schedule.setSlotBuf(KitConst.str36, timenumber);
      }
      else if(dayNo == 8)      
      {
        schedule.setSlotBuf(KitConst.str37, timenumber);
      }
      Slot slot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(schedule.slotBuf,Sys.context), ((Component) schedule).type);
      StrRef rangeBuf = Buf_n.toStr((teltaria.vm.sys.Buf)Component_n.getBuf(schedule, slot, Sys.context),Sys.context);
      out.write(slot.id & 0xff);
      if(teltaria.vm.easyioEnergy.Util.checkTimeFormat(rangeBuf) == 0)
      {   
        out.write(255);
        out.write(255);
        out.write(255);
        out.write(255);
      }
      else 
      {
        out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(rangeBuf, 0, 1)));
		out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(rangeBuf, 2, 3)));
		out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(rangeBuf, 5, 6)));
		out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(rangeBuf, 7, 8)));
      }
    }               
  } // end for dayNo
} // end readOSSBooleanSchedule


/**
* Reads the wildcard holiday calendars and writes the result to the output buffer which further is given to form the packet for external module
* @param holidayCalendar: the WildCardHolidayCalendar to be published to the external module
* @param out  : output buffer where the result is written.
*/

public void readCalendar( HolidayCalendar holidayCalendar,BufOutStream out)
{
   // Output is one date-format byte followed by 16 records of 6 bytes each: slot id, wildcard
   // mask, two bytes of start date and two bytes of end date, 97 bytes in all. The slot name is
   // built by overwriting characters of KitConst.str38 in place on every pass.
   StrRef buf = KitConst.str38;
   out.write(holidayCalendar.DateFormat != 0 ? 1 : 0);   
   for(int slotNum = 1; slotNum <= 16; slotNum++)
   {
    // 48 is the ASCII digit '0'. Slots 1-9 become one digit followed by a 0 terminator, and slots
    // 10-16 become '1' followed by the last digit.
    if(slotNum < 10){
      Str_n.set(buf,0, slotNum+48,Sys.context) ; 
        Str_n.set(buf,1,0,Sys.context); 
    }else {
      Str_n.set(buf,0,49,Sys.context);
      Str_n.set(buf, 1,(slotNum % 10 )+ 48,Sys.context);       
    }
    holidayCalendar.setSlotBuf(buf);
    Slot slot = Util.getSlot(Buf_n.toStr(holidayCalendar.slotBuf,Sys.context), ((Component) holidayCalendar).type) ;
    StrRef dateRange = Buf_n.toStr((teltaria.vm.sys.Buf)Component_n.getBuf(holidayCalendar, slot, Sys.context),Sys.context) ;
    out.write(slot.id & 0xff);
      // Text longer than 8 characters is treated as a range and checked as a range, while shorter
      // text is checked as a single date. Both checks use the calendar's DateFormat.
      boolean isvalid = ((	Str_n.length((dateRange),Sys.context) >8 ) ?				
      (holidayCalendar.checkDateRangeFormat(null,dateRange,holidayCalendar.DateFormat))	:
	  Util.checkDateFormat((dateRange),holidayCalendar.DateFormat)) != 0;
    if(isvalid)
    {
      int wildcard = 0;
      // Date text is read in two-character fields: 0-1, 3-4 and 6-7 for the start date, and 9-10,
      // 12-13 and 15-16 for the end date. The year is always the third field, while day and month
      // swap places with DateFormat. A field equal to the wildcard marker sets its mask bit.
      if(Str_n.equals(Util.subStr(dateRange, 6, 7), KitConst.str32,Sys.context) != 0)
        wildcard |= this.startYWild;
      if(holidayCalendar.DateFormat != 0)
      {          
        if(Str_n.equals(Util.subStr(dateRange, 3, 4), KitConst.str32,Sys.context) != 0)
          wildcard  |= this.startMWild;
        if(Str_n.equals(Util.subStr(dateRange, 0, 1), KitConst.str32,Sys.context) != 0)
          wildcard |= this.startDWild;
      }else {
        if(Str_n.equals( Util.subStr(dateRange, 0, 1), KitConst.str32,Sys.context) != 0)
          wildcard |= this.startMWild;
        if(Str_n.equals(Util.subStr(dateRange, 3, 4), KitConst.str32,Sys.context) != 0)
         wildcard |= this.startDWild;
      }    			 
    int startOneStop = 0;          
    int startStop =  0;
    int  year1 =  Util.getNum2(Util.subStr(dateRange,6,7));
    int  month1 =  (holidayCalendar.DateFormat != 0) ? 
  	  Util.getNum2(Util.subStr(dateRange,3,4)):Util.getNum2(Util.subStr(dateRange,0,1));
    int  day1 =  (holidayCalendar.DateFormat != 0) ? 
	  Util.getNum2(Util.subStr(dateRange,0,1)):Util.getNum2(Util.subStr(dateRange,3,4));
    // Despite its name, startStop holds the start date, packed as day<<11 | month<<7 | year. Day
    // 25, month 12, year 24 gives 52760, sent as bytes 0xCE, 0x18.
    startStop |=  ((day1  &0x1f)<<11) ;	
	 		  
    startStop |= ((month1 & 0xf)<<7) ;		
    startStop |= (year1 & 0x7f);	    
  
    if(Str_n.length((dateRange),Sys.context)>8 )
    {
      if(Str_n.equals(Util.subStr(dateRange, 15, 16), KitConst.str32,Sys.context) != 0)
        wildcard |= this.endYWild;
      if(holidayCalendar.DateFormat != 0) 
      {
         if(Str_n.equals(Util.subStr(dateRange, 12, 13), KitConst.str32,Sys.context) != 0)
          wildcard |= this.endMWild;
         if(Str_n.equals(Util.subStr(dateRange, 9, 10), KitConst.str32,Sys.context) != 0)
          wildcard |= this.endDWild;
      }else {
        if(Str_n.equals(Util.subStr(dateRange, 9, 10), KitConst.str32,Sys.context) != 0)
          wildcard |= this.endMWild;
        if(Str_n.equals(Util.subStr(dateRange, 12, 13),  KitConst.str32,Sys.context) != 0)
          wildcard |= this.endDWild;
      }   		
    	 year1 =  Util.getNum2(Util.subStr(dateRange,15,16));
    	 month1 =  (holidayCalendar.DateFormat != 0) ? 
		   Util.getNum2(Util.subStr(dateRange,12,13)):Util.getNum2(Util.subStr(dateRange,9,10));
    	 day1 =  (holidayCalendar.DateFormat != 0) ? 
		   Util.getNum2(Util.subStr(dateRange,9,10)):Util.getNum2(Util.subStr(dateRange,12,13));        
    	 // The end date uses the same packing; the & 0xffff keeps it within the two bytes that are
    	 // sent.
    	 startOneStop |= ((day1 & 0x1f)<<11  & 0xffff);
    	 startOneStop  |=  ((month1 &0xf)<<7  & 0xffff);
    	 startOneStop  |=  (year1 & 0x7f);
      
     }  else startOneStop = -1;
     out.write(wildcard & 0xff); // wildcard mask
     out.write((startStop >> 8) & 0xff);
     out.write(startStop & 0xff);
     out.write((startOneStop >> 8) & 0xff);
     out.write(startOneStop & 0xff);
    } else {
      // An invalid date string is sent as five 255 bytes in place of the mask and both dates; the
      // slot id is still written before it.
      out.write(255);
      out.write(255);
      out.write(255);
      out.write(255);
      out.write(255);
    }
  } // end reading Wildcard Holiday calendar slots
}// end readCalendar

  /**
 * Reads the OSS holiday calendars and writes the result to the output buffer which further is given to form the packet for external module
 * @param holidayCalendar: the OSSHolidayCalendar to be published to the external module
 * @param out  : output buffer where the result is written.
 */
  
  public void readOSSCalendar(OSSHolidayCalendar holidayCalendar,BufOutStream out)
  {
     // Same 97-byte layout and slot naming as readCalendar, but the lookups and parsing use the
     // easyioEnergy Util for OSS holiday calendars.
     StrRef buf = KitConst.str38;
     out.write(holidayCalendar.DateFormat != 0 ? 1 : 0);   
     for(int slotNum = 1; slotNum <= 16; slotNum++)
     {
      if(slotNum < 10){
        Str_n.set(buf,0, slotNum+48,Sys.context) ; 
          Str_n.set(buf,1,0,Sys.context); 
      }else {
        Str_n.set(buf,0,49,Sys.context);
        Str_n.set(buf, 1,(slotNum % 10 )+ 48,Sys.context);       
      }
      holidayCalendar.setSlotBuf(buf);
      Slot slot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(holidayCalendar.slotBuf,Sys.context), ((Component) holidayCalendar).type) ;
      StrRef dateRange = Buf_n.toStr((teltaria.vm.sys.Buf)Component_n.getBuf(holidayCalendar, slot, Sys.context),Sys.context) ;
      out.write(slot.id & 0xff);
      boolean isvalid = ((	Str_n.length((dateRange),Sys.context) >8 ) ?				
      (holidayCalendar.checkDateRangeFormat(null,dateRange,holidayCalendar.DateFormat))	:
      teltaria.vm.easyioEnergy.Util.checkDateFormat((dateRange),holidayCalendar.DateFormat)) != 0;
      if(isvalid)
      {
        int wildcard = 0;
        if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 6, 7), KitConst.str32,Sys.context) != 0)
          wildcard |= this.startYWild;
        if(holidayCalendar.DateFormat != 0)
        {          
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 3, 4), KitConst.str32,Sys.context) != 0)
            wildcard  |= this.startMWild;
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 0, 1), KitConst.str32,Sys.context) != 0)
            wildcard |= this.startDWild;
        }else {
          if(Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr(dateRange, 0, 1), KitConst.str32,Sys.context) != 0)
            wildcard |= this.startMWild;
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 3, 4), KitConst.str32,Sys.context) != 0)
           wildcard |= this.startDWild;
        }    			 
      int startOneStop = 0;          
      int startStop =  0;
      int  year1 =  teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,6,7));
      int  month1 =  (holidayCalendar.DateFormat != 0) ? 
    	  teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,3,4)):teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,0,1));
      int  day1 =  (holidayCalendar.DateFormat != 0) ? 
  	  teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,0,1)):teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,3,4));
      startStop |=  ((day1  &0x1f)<<11) ;	
  	 		  
      startStop |= ((month1 & 0xf)<<7) ;		
      startStop |= (year1 & 0x7f);	    
  
      if(Str_n.length((dateRange),Sys.context)>8 )
      {
        if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 15, 16), KitConst.str32,Sys.context) != 0)
          wildcard |= this.endYWild;
        if(holidayCalendar.DateFormat != 0) 
        {
           if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 12, 13), KitConst.str32,Sys.context) != 0)
            wildcard |= this.endMWild;
           if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 9, 10), KitConst.str32,Sys.context) != 0)
            wildcard |= this.endDWild;
        }else {
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 9, 10), KitConst.str32,Sys.context) != 0)
            wildcard |= this.endMWild;
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(dateRange, 12, 13),  KitConst.str32,Sys.context) != 0)
            wildcard |= this.endDWild;
        }   		
    	 year1 =  teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,15,16));
    	 month1 =  (holidayCalendar.DateFormat != 0) ? 
		   teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,12,13)):teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,9,10));
    	 day1 =  (holidayCalendar.DateFormat != 0) ? 
		   teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,9,10)):teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(dateRange,12,13));        
    	 startOneStop |= ((day1 & 0x1f)<<11  & 0xffff);
    	 startOneStop  |=  ((month1 &0xf)<<7  & 0xffff);
    	 startOneStop  |=  (year1 & 0x7f);
      
       }  else startOneStop = -1;
       out.write(wildcard & 0xff); // wildcard mask
       out.write((startStop >> 8) & 0xff);
       out.write(startStop & 0xff);
       out.write((startOneStop >> 8) & 0xff);
       out.write(startOneStop & 0xff);
      } else {
        out.write(255);
        out.write(255);
        out.write(255);
        out.write(255);
        out.write(255);
      }
    } // end reading OSS holiday calendar slots
  }// end readOSSCalendar


/*
*	Finds the schedule associated if any for this LcdSchedule component
**/
public Component getSchedule()
{
  // Walks the links coming into this component and, for the first link whose target slot is named
  // KitConst.str29, looks up the source component by id. If the lookup fails it keeps searching,
  // and it returns null when no link resolves.
  Component comp = null;
  Link link = ((Component) this).linksTo;
  while( link != null )
  {
    // Link fields are masked to unsigned values before they are used as a slot index and a
    // component id.
    Slot slot = ((Component) this).type.slot(link.toSlot& 0xff);
    if(  Str_n.equals(slot.name, KitConst.str29,Sys.context) != 0 )
    {
       comp = Sys.app.lookup(link.fromComp&0xffff);
      if(comp != null )  return comp;
    }
    link = link.nextTo;
  }
  return null;
}

  /**
   * Writes the padding string KitConst.str39 only for values below 10, so single-digit dates
   * become two characters.
   */
  public void paddingZero_Date( int day,  teltaria.vm.sys.Buf buf)
  {
    if(day < 10)
      // prefix a zero for single-digit values
      Util.writebuff(buf, KitConst.str39);
  
  }

  /**
   * Pads to four characters by writing one KitConst.str39 per missing character: "800" gets one
   * and "5" gets three. Text of four or more characters gets none.
   */
  public void paddingZero_Time( StrRef buf, teltaria.vm.sys.Buf timebuff)
  {
    int len = Str_n.length(buf,Sys.context);
  
    // left-pad the time to four digits
    for(int i = 0 ; i < 4-len ; i++ )
      Util.writebuff(timebuff, KitConst.str39);
  }


 public void _iInit()
 {
   super._iInit();
	((Component) this).type = KitConst.typeLcdSchedule;
	// Both labels start as 12-byte buffers filled from KitConst.str30, the width writePacket
	// sends.
	trueText._iInit(12);
	trueText.copyFromStr(KitConst.str30);
	falseText._iInit(12);
	falseText.copyFromStr(KitConst.str30);	
    // wildcard mask bits
    startDWild	= 128;
	startMWild = 64;
	startYWild = 32;
	endDWild	= 8;
	endMWild = 4;
	endYWild = 2;

}

 
}// end class LcdSchedule
