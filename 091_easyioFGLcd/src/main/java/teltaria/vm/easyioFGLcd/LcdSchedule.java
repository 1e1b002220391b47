/*
 * Connects a schedule or holiday calendar component, linked into this component's input slot, to a
 * byte-packet protocol. getSchedule finds that component by walking the links, and every packet
 * method branches on its type. writePacket sends a header, and writeSlotsPacket serialises the
 * schedule's time ranges or the calendar's date entries. verify checks an edited value, and
 * editSlot writes it back as text into the component's slot. Times travel as four bytes and dates
 * as a 16-bit day/month/year word plus a wildcard flag byte, in the same layouts in both
 * directions. The wildcard masks set in _iInit are shared by the encoder, the decoder and the
 * validator.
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

public class LcdSchedule extends line
{ 

    /**
     * Label texts sent after the title in writePacket, 12 bytes each; _iInit sizes both to 12 and
     * fills them from KitConst.str29.
     */
    public Buf trueText = new Buf();
    public Buf falseText = new Buf();
    /**
     * in is mirrored onto out by changed(). out is reported as the 4-byte state at the end of
     * writePacket: 2 passes through, and any other nonzero value becomes 1.
     */
    public byte in;
    public byte out;
    
  public void changed(Slot slot)
  {                          
    super.changed(slot);
    // Only a change of the slot named KitConst.str28 drives the output; getSchedule follows links
    // into a slot with this same name. Here the name is compared by reference to the constant.
    boolean changed_in = (slot.name == KitConst.str28);
    if(changed_in) setBool(KitConst.slotLcdSchedule_out, in);                   
  }         
    
    //////////////////////////////////////////////////////////////////////
    //Pack the data
    //////////////////////////////////////////////////////////////////////
  public void writePacket(BufOutStream out,byte op)
    {            
     // Resolved again on every call, so a relinked component is picked up by the next packet.
     Component comp = getSchedule();       
      // The 2-byte packet type, high byte first, depends on what is linked: 0x410 for either
      // schedule type, 0x420 for either calendar type.
      if((comp != null)&&((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule)))
        {
         // schedule packet type
         out.write((0x410 >> 8) & 0xff);
         out.write(0x410 & 0xff);
        }
        else if((comp != null)&&((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)))
        {
            // calendar packet type
            out.write((0x420 >> 8) & 0xff);
            out.write(0x420 & 0xff);
        }        
        else
        {
          // With nothing usable linked, an all-empty packet of the full length is still sent: 62
          // bytes when op is nonzero, 6 otherwise.
          if(op != 0)
           {             
            FGUtil.writeEmptyBytes(62,out);
            }
          else
          {
            FGUtil.writeEmptyBytes(6,out);
          }
          return;
        }
        
        if(op != 0)
        {
        // Full form is 16 title bytes, 6 empty, 12 true text, 12 false text and 10 empty, which is
        // 56 bytes. With the 2-byte type and the 4-byte state this gives 62, the same size as the
        // empty fill above.
        out.writeBytes(super.title.bytes,0,16);     
        FGUtil.writeEmptyBytes(6,out);
        out.writeBytes(trueText.bytes,0,12);
        out.writeBytes(falseText.bytes,0,12);
        FGUtil.writeEmptyBytes(10,out);
        }
        
        // The state is always the last 4 bytes, so the op == 0 form is just type plus state (2 + 4
        // = 6 bytes).
        if(this.out == 2)
          FGUtil.intToByte4(2,out);
        else
          FGUtil.intToByte4((this.out!=0)?1:0,out);          
    }
    
    public byte editLine(int type)
    {
      return 2;
    }
  public void writeSlotsPacket(BufOutStream out,int packetIndex)
    {           
      // A page is answered from the component only when the linked type matches the requested
      // index: 115 for a schedule, 99 for a calendar.
      Component comp = getSchedule();        
      if((comp != null)&&((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule))&&(packetIndex == 115))
        {
          // schedule pages packet
          out.write(0);
        // The second prefix byte equals the packet's total size. The schedule payload is 9 pages
        // of two 5-byte entries (90) plus two 5-byte event-state records (10), which is 100 bytes,
        // or 102 with this prefix.
        out.write(102);  
        if(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule)
        {
          // OSSSchedule goes through its own reader, which uses the easyioEnergy helpers but
          // produces the same byte layout.
          readOSSBooleanSchedule((OSSSchedule)comp,out);
        }
        else
        {
      readBooleanSchedule((Schedule)comp,out);      
        }
        }
      else if((comp != null)&&((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))&&(packetIndex == 99))
        {
          // calendar pages packet
          out.write(0);
        // 1 date-format byte plus 16 entries of 6 bytes is 97, which becomes 99 with the 2-byte
        // prefix.
        out.write(99);  
      if(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)
      {
        readOSSCalendar((OSSHolidayCalendar)comp,out);
      }
        else
      {
        readCalendar((HolidayCalendar)comp,out);
      }
        }
      else
      {
        // With no matching component, the requested page is filled with the value 255 at the size
        // of a real page (102 or 99). Any other index writes nothing.
        if(packetIndex == 115)
        FGUtil.writeMultipleBytes(102,out,255);
        if(packetIndex == 99)
        FGUtil.writeMultipleBytes(99,out,255);                                
      }                
    }
  /**
   * Writes an edited value back into the linked component's slot at position index. packetType 114
   * targets a schedule and 98 a calendar. Returns 1 when the type matches the linked component and
   * the index is in range, 0 otherwise.
   */
  public byte editSlot(int packetType,int index,int exFlag,int value)
    {           
      Component comp = getSchedule();         
      if(comp == null) return 0;
      if(((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule))&&(packetType == 114))
        {           
         Schedule schedule = (Schedule)comp;         
         // index selects from the linked component type's slot array; anything outside it is
         // refused before a slot is touched.
         if((index < 0)||(index >= ((Component)schedule).type.slots.length)) return 0;
         Slot slot = ((Component)schedule).type.slots[index];
        if(slot.type == teltaria.vm.sys.KitConst.typeBuf)
        {
          Buf temp = (Buf)Component_n.getBuf(schedule,slot,Sys.context);                          
          // value packs start hour, start minute, end hour and end minute, one per byte from the
          // top. Each pair becomes hour*100 + minute: for example, 0x081E1100 gives start 830 and
          // end 1700.
          int startTime = ((int)((value >> 24)&0xff))*100 + (int)((value >> 16)&0xff);
          int endTime = ((int)((value >> 8)&0xff))*100 + (int)((value)&0xff);          
          
          // The slot text is wiped first. A value of -1 (all bytes 0xFF) therefore leaves the slot
          // empty.
          Util.clearbuff(temp);
          temp.clear();
          if(value != -1)
          {
          // Each time is padded to four characters with KitConst.str38 and joined by the separator
          // KitConst.str30. 830 gets one pad and 1700 none, giving the 9-character form that
          // readBooleanSchedule reads at characters 0-3 and 5-8.
          paddingZero_Time(Sys_n.intStr(startTime, Sys.context),temp);
          Util.writebuff(temp,Sys_n.intStr(startTime, Sys.context));
          Util.writebuff(temp,KitConst.str30);
          paddingZero_Time(Sys_n.intStr(endTime, Sys.context),temp);
          Util.writebuff(temp,Sys_n.intStr(endTime, Sys.context));
          }
          // Reports the slot change to the schedule component after its text buffer has been
          // rewritten.
          schedule.changed(slot);          
        }
        else if(slot.type == teltaria.vm.sys.KitConst.typebool)
        {
          Component_n.getBool(this,slot,Sys.context);
          int writeValue = (value != 0)?1:0;
          
        }
        }            
      else if(((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))&&(packetType == 98))
        {          
         HolidayCalendar calendar = (HolidayCalendar)comp;         
         if((index < 0)||(index >= ((Component)calendar).type.slots.length)) return 0;
         Slot slot = ((Component)calendar).type.slots[index];
        if(slot.type == teltaria.vm.sys.KitConst.typeBuf)
        {
          // The start date sits in the top 16 bits and the end date in the bottom 16. Each is
          // day<<11 | month<<7 | year, using 5, 4 and 7 bits: for example, day 25, month 12, year
          // 23 packs to 0xCE17.
          int startDay = (int)((byte)((value >> 27)&0x1f)),startMonth = (int)((byte)((value >> 23)&0xf)),startYear = (int)((byte)((value >> 16)&0x7f));
          int endDay = (int)((byte)((value >> 11)&0x1f)),endMonth = (int)((byte)((value >> 7)&0xf)),endYear = (int)((byte)((value)&0x7f));
          Buf temp = (Buf)Component_n.getBuf(calendar,slot,Sys.context);                 
      
          Util.clearbuff(temp);
          temp.clear();
          if(value != -1)
          {   
            // exFlag's high nibble holds the start wildcard bits and its low nibble the end bits.
            // Shifting the high nibble down lines the start bits up with the end masks that
            // writebuffDate tests.
            writebuffDate(calendar.DateFormat,temp,startDay,startMonth,startYear,(byte)((exFlag >> 4)&0xf));        
            // A low half of 0xFFFF means a single date, so no separator and no end date are
            // written.
            if(((value)&0xffff) != 0xffff)
            {
            Util.writebuff(temp,KitConst.str30);
            writebuffDate(calendar.DateFormat,temp,endDay,endMonth,endYear,(byte)((exFlag)&0xf));                
          }          
          }
          // Reports the slot change to the calendar component once the new date text is in place.
          calendar.changed(slot);
        }        
        else if(slot.type == teltaria.vm.sys.KitConst.typebool)
        {
          Component_n.getBool(this,slot,Sys.context);
          int writeValue = (value != 0)?1:0;
          
        }                      
      }
      else return 0;
      
      return 1;
    }
    
    ///////////////////////////////////////////////////////////////////
    //Verify packets
    ////////////////////////////////////////////////////////////////////
    public byte verify(int packetType,int index,int exFlag,int value)
    {           
      // Uses the same packet types and index rules as editSlot but changes nothing. Returns 1 to
      // accept and 0 to refuse; with no linked component, everything is refused.
      Component comp = getSchedule();        
      if(comp == null) return 0;
      if(((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule))&&(packetType == 114))
        {           
         // -1 is the clear request that editSlot handles, so it is accepted before the index is
         // checked.
         if(value == -1) return 1;         
         if((index < 0)||(index >= comp.type.slots.length)) return 0;
         Slot slot = comp.type.slots[index];
        if(slot.type == teltaria.vm.sys.KitConst.typeBuf)
        {        
          // Only text slots are range-checked; a schedule slot of any other type in range is
          // accepted.
          if(verifySchedule(value) == 0) return 0;
        }                          
        }            
      else if(((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar)||(comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))&&(packetType == 98))
        {    
          if(value == -1) return 1;
          if((index < 0)||(index >= comp.type.slots.length)) return 0;
          Slot slot = comp.type.slots[index];
        if(slot.type == teltaria.vm.sys.KitConst.typeBuf)
        {     
            if(verifyCalendar(value,exFlag) == 0) return 0;                
        }        
        else if(slot.type == teltaria.vm.sys.KitConst.typebool)
        {          
          Component_n.getBool(this,slot,Sys.context);
          boolean currBool = false;
          if(value == 1)
            currBool = true;
          else if(value == 0)
            currBool = false;
          // Boolean calendar slots are accepted whatever the value.
          return 1;
        }                      
      }
      else return 0;
      
      return 1;
    }
    
    ////////////////////////////////////////////////////////////////
    //Verify calendar
    ////////////////////////////////////////////////////////////////
public byte verifyCalendar(int value,int exFlag)
        {          
          // Decodes value exactly as editSlot does. Each start field is then checked unless its
          // wildcard bit is set in exFlag: year 0..99, month 1..12, and day from 1 to the days in
          // that month.
          int startDay = (int)(byte)((value >> 27)&0x1f),startMonth = (int)(byte)((value >> 23)&0xf),startYear = (int)(byte)((value >> 16)&0x7f);
          int endDay = (int)(byte)((value >> 11)&0x1f),endMonth = (int)(byte)((value >> 7)&0xf),endYear = (int)(byte)((value)&0x7f);
            int maxDay = 0;
            
       if(isWildcard(exFlag,this.startYWild) == 0)
       {
         if((startYear< 0)||(startYear > 99))
           return 0;
       }
       if(isWildcard(exFlag,this.startMWild) == 0)
       {
         if((startMonth < 1)||(startMonth > 12))
           return 0;
       }
        if(isWildcard(exFlag,this.startDWild) == 0)
        {
       // February allows 29 days when the year is wildcarded or divisible by 4: year 24 gives 29
       // and year 23 gives 28, so day 29 of month 2 in year 23 is refused. The final else is
       // reached only with a wildcarded month and allows 31.
       if((startMonth == 1)||(startMonth == 3)||(startMonth == 5)||(startMonth == 7)||(startMonth == 8)||(startMonth == 10)||(startMonth == 12))
         maxDay = 31;
       else if((startMonth == 4)||(startMonth == 6)||(startMonth == 9)||(startMonth == 11))
         maxDay = 30;
       else if(startMonth == 2)
       {
         if((isWildcard(exFlag,this.startYWild) != 0)||((startYear >= 0)&&(startYear%4 == 0)))
           maxDay = 29;
           else
           maxDay = 28;
       }
       else
         maxDay = 31;
       if((startDay < 1)||(startDay > maxDay))
         return 0;
        }
       // The end date is checked only for a range. Each end field must be wildcarded exactly when
       // the matching start field is, so a fixed start year with a wildcard end year is refused,
       // and so is the reverse.
       if(((value)&0xffff) != 0xffff)
       {
         if(isWildcard(exFlag,this.endYWild) == 0)
       {
           if(isWildcard(exFlag,this.startYWild) != 0)
           {
             return 0;
           }
         else if((endYear< 0)||(endYear > 99))
           return 0;
       }
        else
        {
          if(isWildcard(exFlag,this.startYWild) == 0)
          return 0;
        }
       if(isWildcard(exFlag,this.endMWild) == 0)
       {
           if(isWildcard(exFlag,this.startMWild) != 0)
           {
             return 0;
           }
         else if((endMonth < 1)||(endMonth > 12))
           return 0;
       }
       else
       {
          if(isWildcard(exFlag,this.startMWild) == 0)
          return 0;
       }
        // The end day is bounded by the end month with the same rules as the start day; the
        // February leap test uses the end year and its wildcard bit.
        if(isWildcard(exFlag,this.endDWild) == 0)
        {
           if(isWildcard(exFlag,this.startDWild) != 0)
           {
             return 0;
           }
       if((endMonth == 1)||(endMonth == 3)||(endMonth == 5)||(endMonth == 7)||(endMonth == 8)||(endMonth == 10)||(endMonth == 12))
         maxDay = 31;
       else if((endMonth == 4)||(endMonth == 6)||(endMonth == 9)||(endMonth == 11))
         maxDay = 30;
       else if(endMonth == 2)
       {
         if((isWildcard(exFlag,this.endYWild) != 0)||((endYear >= 0)&&(endYear%4 == 0)))
           maxDay = 29;
           else
           maxDay = 28;
       }
       else
         maxDay = 31;
       
       if((endDay < 1)||(endDay > maxDay))
         return 0;
        }
        else
        {
          if(isWildcard(exFlag,this.startDWild) == 0)
          return 0;
        }
       }
                   
       return 1;
        }
    
        ///////////////////////////////////////////////////////////////
        //Verify the schedule data
        ///////////////////////////////////////////////////////////////
        public byte verifySchedule(int value)
        {                    
         // Unpacks the four bytes as editSlot does and accepts only hours 0..23 and minutes 0..59.
         // Because each time is hour*100 + minute, a minute byte of 75 gives 875, which the
         // remainder test refuses.
         int startTime = (int)((value >> 24)&0xff)*100 + (int)((value >> 16)&0xff);
         int endTime = (int)((value >> 8)&0xff)*100 + (int)((value)&0xff);         
         if(((startTime/100 > 23)||(startTime/100 < 0))||(((startTime%100) > 59)||(startTime%100 < 0)))
             return 0;
         if(((endTime/100 > 23)||(endTime/100 < 0))||(((endTime%100) > 59)||(endTime%100 < 0)))
           return 0;
         return 1;
        }
        
        /////////////////////////////////////////////////////////////////
        //Check wildcard
        /////////////////////////////////////////////////////////////////
        public byte isWildcard(int flag, int bit)
    {
        // Returns 1 only when every bit of bit is set in flag; with the single-bit masks from
        // _iInit this is a plain bit test.
        return ((flag & bit) == bit)?(byte)1:(byte)0;
    }   
        
        ///////////////////////////////////////////////////////////////
        //Generate date in buff with slash separators
        //////////////////////////////////////////////////////////////
        public void writebuffDate(byte mydateFormat,Buf data,int day,int month,int year,int exFlag)
        {
           // Appends one date to data: day/month/year when mydateFormat is nonzero, month/day/year
           // otherwise, separated by KitConst.str32. A wildcarded field is written as
           // KitConst.str31, and any other field as its number with one KitConst.str38 in front
           // when it is below 10. exFlag must already be aligned to the end masks, which is why
           // editSlot shifts the start nibble down.
           if(mydateFormat != 0)
            {
              if(isWildcard(exFlag,this.endDWild) != 0)
              {
                Util.writebuff(data,KitConst.str31);
              }
              else
              {
              paddingZero_Date(day,data);
            Util.writebuff(data,Sys_n.intStr(day, Sys.context));
              }
            Util.writebuff(data,KitConst.str32);
            if(isWildcard(exFlag,this.endMWild) != 0)
              {
                Util.writebuff(data,KitConst.str31);
              }
              else
              {
              paddingZero_Date(month,data);
            Util.writebuff(data,Sys_n.intStr(month, Sys.context));
              }
            Util.writebuff(data,KitConst.str32);
            if(isWildcard(exFlag,this.endYWild) != 0)
              {
                Util.writebuff(data,KitConst.str31);
              }
              else
              {
              paddingZero_Date(year,data);
            Util.writebuff(data,Sys_n.intStr(year, Sys.context));   
              }
            }
            else
            {
              if(isWildcard(exFlag,this.endMWild) != 0)
              {
                Util.writebuff(data,KitConst.str31);
              }
              else
              {
              paddingZero_Date(month,data);
            Util.writebuff(data,Sys_n.intStr(month, Sys.context));            
              }
            Util.writebuff(data,KitConst.str32);
              if(isWildcard(exFlag,this.endDWild) != 0)
              {
                Util.writebuff(data,KitConst.str31);
              }
              else
              {
              paddingZero_Date(day,data);
            Util.writebuff(data,Sys_n.intStr(day, Sys.context));
              }
            Util.writebuff(data,KitConst.str32);
            if(isWildcard(exFlag,this.endYWild) != 0)
              {
                Util.writebuff(data,KitConst.str31);
              }
              else
              {
              paddingZero_Date(year,data);
            Util.writebuff(data,Sys_n.intStr(year, Sys.context));   
              }
            }
        }
        
   /////////////////////////////////////////////////////////////////////////////////////////
   //Read boolean schedule data from the schedule component
   ////////////////////////////////////////////////////////////////////////////////////////
    public void readBooleanSchedule(Schedule schedule,BufOutStream out)
    {      
      // Emits 9 pages: the seven day pages named by Schedule.daysInitial, then two event pages
      // named by KitConst.str35 and str36. Each page has two time-range entries of 5 bytes: slot
      // id, then start hour, start minute, end hour and end minute.
      for(int i = 0;i < 9;i++)
      {
      // Event pages also carry the event output state
        if(i == 7)
        {
          // Each event page is preceded by a 5-byte record: the slot id of its output slot, 3
          // empty bytes, then the output state as 0 or 1.
          Slot slot_ref = ((Component)schedule).type.findSlot(KitConst.str33);
            out.write(slot_ref.id&0xff);
            FGUtil.writeEmptyBytes(3,out);
           if(schedule.eventOutput1 != 0)
             out.write(1);
           else
             out.write(0);
        }
        else if(i== 8)
        {
           Slot slot_ref = ((Component)schedule).type.findSlot(KitConst.str34);
            out.write(slot_ref.id&0xff);
            FGUtil.writeEmptyBytes(3,out);
           if(schedule.eventOutput2 != 0)
             out.write(1);
           else
             out.write(0);
        }
        for(int j = 0;j < 2;j++)
        {
          if(i < 7)
          {
            // setSlotBuf fills schedule.slotBuf with the name for this page and range j, which
            // getSlot below then resolves to a slot.
            schedule.setSlotBuf(Schedule.daysInitial[i],j);
          }
          else if(i == 7)
          {
            schedule.setSlotBuf(KitConst.str35,j);
          }
          else if(i == 8)
          {
           schedule.setSlotBuf(KitConst.str36,j); 
          }
          Slot slot = Util.getSlot(Buf_n.toStr(schedule.slotBuf,Sys.context),((Component)schedule).type);          
          StrRef data = Buf_n.toStr((Buf)Component_n.getBuf(schedule,slot,Sys.context),Sys.context);
          out.write(slot.id&0xff);
          if(Util.checkTimeFormat(data) != 0)
          {
            // Reads back the text editSlot writes: characters 0-1 and 2-3 are the start hour and
            // minute, and 5-6 and 7-8 the end hour and minute. The separator at 4 is skipped.
            out.write(Util.getNum2(Util.subStr(data,0,1)));
             out.write(Util.getNum2(Util.subStr(data,2,3)));
              out.write(Util.getNum2(Util.subStr(data,5,6)));
               out.write(Util.getNum2(Util.subStr(data,7,8)));
          }
          else
          {
             // Text that fails the time check is sent as four 255 bytes, so every entry stays 5
             // bytes long.
             out.write(255);
            out.write(255);
             out.write(255);
              out.write(255);
          }
        }
      }
    } 
    
    /**
     * Produces the same byte layout as readBooleanSchedule for an OSSSchedule, using
     * OSSSchedule.daysInitial and the easyioEnergy Util helpers.
     */
    public void readOSSBooleanSchedule(OSSSchedule schedule,BufOutStream out)
    {      
      for(int i = 0;i < 9;i++)
      {
      // Event pages also carry the event output state
        if(i == 7)
        {
          Slot slot_ref = ((Component)schedule).type.findSlot(KitConst.str33);
            out.write(slot_ref.id&0xff);
            FGUtil.writeEmptyBytes(3,out);
           if(schedule.eventOutput1 != 0)
             out.write(1);
           else
             out.write(0);
        }
        else if(i== 8)
        {
           Slot slot_ref = ((Component)schedule).type.findSlot(KitConst.str34);
            out.write(slot_ref.id&0xff);
            FGUtil.writeEmptyBytes(3,out);
           if(schedule.eventOutput2 != 0)
             out.write(1);
           else
             out.write(0);
        }
        for(int j = 0;j < 2;j++)
        {
          if(i < 7)
          {
            schedule.setSlotBuf(OSSSchedule.daysInitial[i],j);
          }
          else if(i == 7)
          {
            schedule.setSlotBuf(KitConst.str35,j);
          }
          else if(i == 8)
          {
           schedule.setSlotBuf(KitConst.str36,j); 
          }
          Slot slot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(schedule.slotBuf,Sys.context),((Component)schedule).type);          
          StrRef data = Buf_n.toStr((Buf)Component_n.getBuf(schedule,slot,Sys.context),Sys.context);
          out.write(slot.id&0xff);
          if(teltaria.vm.easyioEnergy.Util.checkTimeFormat(data) != 0)
          {
            out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(data,0,1)));
             out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(data,2,3)));
              out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(data,5,6)));
               out.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(data,7,8)));
          }
          else
          {
             out.write(255);
            out.write(255);
             out.write(255);
              out.write(255);
          }
        }
      }
    } 
    
   /////////////////////////////////////////////////////////////////////////////////////////
   //Read calendar data from the calendar component
   ////////////////////////////////////////////////////////////////////////////////////////
    public void readCalendar(HolidayCalendar calendar,BufOutStream out)
    {    
      // Writes the calendar's date-format flag, then 16 entries of 6 bytes. Each entry is the slot
      // id, a wildcard flag byte laid out like editSlot's exFlag, a start date word and an end
      // date word, each word high byte first.
      StrRef dateKey_temp = KitConst.str37;
      out.write((calendar.DateFormat != 0)?1:0);
      int startTempValue = 0;
       for(int j = 1;j <= 16;j++)
        {
          if(j < 10)
          {
            // The entry key is built inside the characters of the shared KitConst.str37. j from 1
            // to 9 gives one digit followed by a zero byte. j from 10 to 16 gives 1 and then the
            // last digit, so 12 becomes 1 and 2.
            Str_n.set(dateKey_temp,0,j+48, Sys.context);
            Str_n.set(dateKey_temp,1,0, Sys.context);
          }
         else
        {
          Str_n.set(dateKey_temp,0,'1', Sys.context);
            Str_n.set(dateKey_temp,1,(byte)((j%10)+48), Sys.context);
        }   
          calendar.setSlotBuf(dateKey_temp);
          Slot slot = Util.getSlot(Buf_n.toStr(calendar.slotBuf,Sys.context),((Component)calendar).type);          
          StrRef data = Buf_n.toStr((Buf)Component_n.getBuf(calendar,slot,Sys.context),Sys.context);
          out.write(slot.id&0xff);
          // Text of 8 characters or fewer is checked as one date, and longer text as a start-end
          // range.
          if(((Str_n.length(data, Sys.context) <= 8)?Util.checkDateFormat(data,calendar.DateFormat):calendar.checkDateRangeFormat(null,data,calendar.DateFormat)) != 0)
          {
            int tempStartYWild = 0;
            
            // The year is at characters 6-7, while day and month swap between 0-1 and 3-4 with
            // DateFormat, matching writebuffDate's order. A field equal to the wildcard text
            // KitConst.str31 sets its start bit.
            if(Str_n.equals(Util.subStr(data,6,7),KitConst.str31, Sys.context) != 0)      
             tempStartYWild |= this.startYWild;            
            if(calendar.DateFormat!= 0)
            {
              if(Str_n.equals(Util.subStr(data,3,4),KitConst.str31, Sys.context) != 0)      
             tempStartYWild |= this.startMWild;  
               if(Str_n.equals(Util.subStr(data,0,1),KitConst.str31, Sys.context) != 0)              
             tempStartYWild |= this.startDWild; 
            }
            else
            {
              if(Str_n.equals(Util.subStr(data,0,1),KitConst.str31, Sys.context) != 0)      
              tempStartYWild |= this.startMWild;  
               if(Str_n.equals(Util.subStr(data,3,4),KitConst.str31, Sys.context) != 0)       
               tempStartYWild |= this.startDWild; 
            }
           int startYearValue = (byte)Util.getNum2(Util.subStr(data,6,7));
           int startMonthValue = (byte)Util.getNum2((calendar.DateFormat!= 0)?Util.subStr(data,3,4):Util.subStr(data,0,1));
           int startDayValue = (byte)Util.getNum2((calendar.DateFormat!= 0)?Util.subStr(data,0,1):Util.subStr(data,3,4));
          // Packed as day<<11 | month<<7 | year, the layout editSlot decodes. Wildcard fields keep
          // whatever getNum2 returned, masked to the field's bit width.
          int startValue = (int)((((int)startDayValue)&0x1f)<<11)|(int)((((int)startMonthValue)&0xf)<<7)| (int)((((int)startYearValue))&0x7f); 
          int endValue = 0;
          // End fields follow the separator at character 8: day and month are at 9-10 and 12-13 in
          // the same swapped order, and the year is at 15-16.
          if(Str_n.length(data, Sys.context) > 8)
          {
         int tempEndYWild = 0; 
          if(Str_n.equals(Util.subStr(data,15,16),KitConst.str31, Sys.context) != 0)      
             tempEndYWild |= this.endYWild;            
            if(calendar.DateFormat!= 0)
            {
              if(Str_n.equals(Util.subStr(data,12,13),KitConst.str31, Sys.context) != 0)      
             tempEndYWild |= this.endMWild;  
               if(Str_n.equals(Util.subStr(data,9,10),KitConst.str31, Sys.context) != 0)              
             tempEndYWild |= this.endDWild; 
            }
            else
            {
              if(Str_n.equals(Util.subStr(data,9,10),KitConst.str31,Sys.context) != 0)      
              tempEndYWild |= this.endMWild;  
               if(Str_n.equals(Util.subStr(data,12,13),KitConst.str31, Sys.context) != 0)               
               tempEndYWild |= this.endDWild; 
            }
            int endYearValue = (byte)Util.getNum2(Util.subStr(data,15,16));
           int endMonthValue = (byte)Util.getNum2((calendar.DateFormat!= 0)?Util.subStr(data,12,13):Util.subStr(data,9,10));
           int endDayValue = (byte)Util.getNum2((calendar.DateFormat!= 0)?Util.subStr(data,9,10):Util.subStr(data,12,13));
          endValue = (int)((((int)endDayValue)&0x1f)<<11)|(int)((((int)endMonthValue)&0xf)<<7)| (int)((((int)endYearValue))&0x7f); 
          
          // One flag byte carries both halves: start wildcards in the high nibble and end
          // wildcards in the low nibble.
          startTempValue = tempStartYWild|tempEndYWild;
          }
          else
          {
            startTempValue = tempStartYWild;
            // -1 sends 0xFF 0xFF as the end word, the value that editSlot and verifyCalendar treat
            // as no end date.
            endValue = -1;            
          }
          
          out.write(startTempValue&0xff);
          out.write((startValue >> 8)&0xff);
          out.write((startValue)&0xff);
          out.write((endValue >> 8)&0xff);
          out.write((endValue)&0xff);
        }
        else
          {
            // An unreadable entry sends five 255 bytes after the slot id, keeping every entry 6
            // bytes long.
            out.write(255);
            out.write(255);
             out.write(255);
              out.write(255);
              out.write(255);
          }
        }
    } 
    
    /**
     * Produces the same output as readCalendar for an OSSHolidayCalendar, using the easyioEnergy
     * Util helpers; it also rewrites KitConst.str37 for each key.
     */
    public void readOSSCalendar(OSSHolidayCalendar calendar,BufOutStream out)
    {    
      int startTempValue = 0;
      StrRef dateKey_temp = KitConst.str37;
      out.write((calendar.DateFormat != 0)?1:0);
       for(int j = 1;j <= 16;j++)
        {
          if(j < 10)
          {
            Str_n.set(dateKey_temp,0,j+48, Sys.context);
            Str_n.set(dateKey_temp,1,0, Sys.context);
          }
         else
        {
          Str_n.set(dateKey_temp,0,'1', Sys.context);
            Str_n.set(dateKey_temp,1,(byte)((j%10)+48), Sys.context);
        }   
          calendar.setSlotBuf(dateKey_temp);
          Slot slot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(calendar.slotBuf,Sys.context),((Component)calendar).type);          
          StrRef data = Buf_n.toStr((Buf)Component_n.getBuf(calendar,slot,Sys.context),Sys.context);
          out.write(slot.id&0xff);
          if(((Str_n.length(data, Sys.context) <= 8)?teltaria.vm.easyioEnergy.Util.checkDateFormat(data,calendar.DateFormat):calendar.checkDateRangeFormat(null,data,calendar.DateFormat)) != 0)
          {
            int tempStartYWild = 0;
            
            if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,6,7),KitConst.str31, Sys.context) != 0)      
             tempStartYWild |= this.startYWild;            
            if(calendar.DateFormat!= 0)
            {
              if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,3,4),KitConst.str31, Sys.context) != 0)      
             tempStartYWild |= this.startMWild;  
               if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,0,1),KitConst.str31, Sys.context) != 0)              
             tempStartYWild |= this.startDWild; 
            }
            else
            {
              if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,0,1),KitConst.str31, Sys.context) != 0)      
              tempStartYWild |= this.startMWild;  
               if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,3,4),KitConst.str31, Sys.context) != 0)       
               tempStartYWild |= this.startDWild; 
            }
           int startYearValue = (byte)teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(data,6,7));
           int startMonthValue = (byte)teltaria.vm.easyioEnergy.Util.getNum2((calendar.DateFormat!= 0)?teltaria.vm.easyioEnergy.Util.subStr(data,3,4):teltaria.vm.easyioEnergy.Util.subStr(data,0,1));
           int startDayValue = (byte)teltaria.vm.easyioEnergy.Util.getNum2((calendar.DateFormat!= 0)?teltaria.vm.easyioEnergy.Util.subStr(data,0,1):teltaria.vm.easyioEnergy.Util.subStr(data,3,4));
          int startValue = (int)((((int)startDayValue)&0x1f)<<11)|(int)((((int)startMonthValue)&0xf)<<7)| (int)((((int)startYearValue))&0x7f); 
          int endValue = 0;
          if(Str_n.length(data, Sys.context) > 8)
          {
         int tempEndYWild = 0; 
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,15,16),KitConst.str31, Sys.context) != 0)      
             tempEndYWild |= this.endYWild;            
            if(calendar.DateFormat!= 0)
            {
              if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,12,13),KitConst.str31, Sys.context) != 0)      
             tempEndYWild |= this.endMWild;  
               if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,9,10),KitConst.str31, Sys.context) != 0)              
             tempEndYWild |= this.endDWild; 
            }
            else
            {
              if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,9,10),KitConst.str31,Sys.context) != 0)      
              tempEndYWild |= this.endMWild;  
               if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(data,12,13),KitConst.str31, Sys.context) != 0)               
               tempEndYWild |= this.endDWild; 
            }
            int endYearValue = (byte)teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(data,15,16));
           int endMonthValue = (byte)teltaria.vm.easyioEnergy.Util.getNum2((calendar.DateFormat!= 0)?teltaria.vm.easyioEnergy.Util.subStr(data,12,13):teltaria.vm.easyioEnergy.Util.subStr(data,9,10));
           int endDayValue = (byte)teltaria.vm.easyioEnergy.Util.getNum2((calendar.DateFormat!= 0)?teltaria.vm.easyioEnergy.Util.subStr(data,9,10):teltaria.vm.easyioEnergy.Util.subStr(data,12,13));
          endValue = (int)((((int)endDayValue)&0x1f)<<11)|(int)((((int)endMonthValue)&0xf)<<7)| (int)((((int)endYearValue))&0x7f); 
          
          startTempValue = tempStartYWild|tempEndYWild;
          }
          else
          {
            startTempValue = tempStartYWild;
            endValue = -1;            
          }
          
          out.write(startTempValue&0xff);
          out.write((startValue >> 8)&0xff);
          out.write((startValue)&0xff);
          out.write((endValue >> 8)&0xff);
          out.write((endValue)&0xff);
        }
        else
          {
            out.write(255);
            out.write(255);
             out.write(255);
              out.write(255);
              out.write(255);
          }
        }
    } 
    
    /**
     * Walks this component's linksTo list and returns the source component of the first link into
     * the slot named KitConst.str28 that Sys.app.lookup resolves. Returns null when there is none,
     * and the packet methods treat null as nothing linked.
     */
    public Component getSchedule()
    {           
      Link link = linksTo;
      while(link != null)
      {
        if(Str_n.equals(((Component)this).type.slot(link.toSlot&0xff).name, KitConst.str28, Sys.context) != 0)
          {
            // fromComp is masked to 16 bits so it is used as an unsigned component id.
            Component comp = (Component)Sys.app.lookup(link.fromComp&0xffff);           
           if(comp != null)
             {
              return comp;
                }
          }
          link = link.nextTo;
      }
      return null;
    }
    
   ///////////////////////////////////////////////////////////////////////////
   //Generate padding zeros for date and time
   ///////////////////////////////////////////////////////////////////////////
    public void paddingZero_Date(int currValue, Buf buffer)
{
    // Writes one KitConst.str38 for values below 10, so 5 is sent as two characters and 12 as it
    // is.
    if (currValue < 10)
     Util.writebuff(buffer,KitConst.str38);
}

    /**
     * Pads a time string to four characters with KitConst.str38, one for each missing digit: 830
     * gets one and 5 gets three, while strings of four or more characters get none.
     */
    public void paddingZero_Time(StrRef currValue,Buf buffer)
    {
         int length = Str_n.length(currValue, Sys.context);                  
        for(int i = 0;i < 4 - length;i++)
      {
        Util.writebuff(buffer,KitConst.str38);
      }
    }
    
  /**
   * Sets the component type, sizes both label buffers to 12 bytes and fills them from
   * KitConst.str29, and defines the wildcard masks.
   */
  public void _iInit()
  {    
    super._iInit();
    type = KitConst.typeLcdSchedule;
    trueText._iInit(12);
    trueText.copyFromStr(KitConst.str29);
    falseText._iInit(12);
    falseText.copyFromStr(KitConst.str29);
    // Start masks use bits 7, 6 and 5 and end masks bits 3, 2 and 1. Each start mask shifted right
    // by 4 therefore equals the matching end mask, which editSlot and writebuffDate rely on.
    startDWild = (1 << 7);
    startMWild = (1 << 6);
    startYWild = (1 << 5);
    endDWild = (1 << 3);
    endMWild = (1 << 2);
    endYWild = (1 << 1);   
  }
    
    /**
     * Wildcard bit masks, assigned in _iInit and shared by readCalendar, editSlot, writebuffDate
     * and verifyCalendar.
     */
    public int startDWild;
    
    public int startMWild;
    
    public int startYWild;
    
    public int endDWild;
    
    public int endMWild;
    
    public int endYWild;
}
