/*
 * Shows a linked schedule or holiday calendar as one LCD line and lets the display read and edit
 * it. getSchedule finds the source component through an incoming link, and every other method
 * dispatches on that component's type and a numeric tag. writePacket and writeSlotsPacket stream
 * fixed-length records; the read* helpers parse the target's text slots into packed bytes. verify
 * range-checks packed values and editSlot turns them back into text. The wildcard masks set in
 * _iInit are shared by packing, checking and formatting, so they must be set before any calendar
 * traffic.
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
   * Label texts sent in writePacket. Each is sized to 12 bytes in _iInit, matching the 12 bytes
   * streamed for it.
   */
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte in;
  /**
   * Copied from in by changed. writePacket sends the value 2 unchanged and folds any other nonzero
   * value to 1.
   */
  public byte out;
  /**
   * Bit masks for the calendar wildcard byte. Start flags sit four bits above their end
   * counterparts: 128/64/32 for start versus 8/4/2 for end.
   */
  public int startDWild;
  public int startMWild;
  public int startYWild;
  public int endDWild;
  public int endMWild;
  public int endYWild;
  
  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
    // The name test uses reference equality against the same constant getSchedule matches by
    // content, so only a slot whose name is that constant object triggers the copy.
    if(paramSlot.name == KitConst.str28) setBool(KitConst.slotLcdSchedule_out, in);
  }
  
  /**
   * paramByte selects the long form (header, title, texts, state) or the short form (header and
   * state). Both fillers keep the packet length equal to a real one: 2 + 56 + 4 = 62 bytes, or 2 +
   * 4 = 6 bytes.
   */
  public void writePacket(BufOutStream paramBufOutStream, byte paramByte)
  {
    Component localComponent = getSchedule();
    
    // Plain and OSS schedules share header 0x410 and both calendar kinds share 0x420. It is
    // written as two bytes, high byte first (0x04, 0x10).
    if(localComponent != null && (localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule || localComponent.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule))
    {
      paramBufOutStream.write(0x410 >> 8 &0xff);
      paramBufOutStream.write(0x410 &0xff);
    }
    else if(localComponent != null && (localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar || localComponent.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))
    {
      paramBufOutStream.write(0x420 >> 8 &0xff);
      paramBufOutStream.write(0x420&0xff);
    }
    else
    {
      // No linked schedule or calendar, so a zero-filled record of the same size stands in for the
      // header and fields.
      if(paramByte != 0) FGUtil.writeEmptyBytes(62, paramBufOutStream);
      else FGUtil.writeEmptyBytes(6, paramBufOutStream);
      return;
    }
    if(paramByte != 0)
    {
      // 16 title bytes + 6 gap + 12 + 12 + 10 gap = 56 bytes of fixed-width text between the
      // header and the state.
      paramBufOutStream.writeBytes(super.title.bytes, 0, 16);
      FGUtil.writeEmptyBytes(6, paramBufOutStream);
      paramBufOutStream.writeBytes(trueText.bytes, 0, 12);
      paramBufOutStream.writeBytes(falseText.bytes, 0, 12);
      FGUtil.writeEmptyBytes(10, paramBufOutStream);
    }
    if(out == 2) FGUtil.intToByte4(2, paramBufOutStream);
    else FGUtil.intToByte4(out != 0?1:0, paramBufOutStream);
  }
  
  /**
   * Always reports the value 2, whatever line index is passed.
   */
  public byte editLine(int paramInt)
  {
    return 2;
  }
  
  /**
   * paramInt is the slot-block tag: 115 asks for schedule times, 99 for calendar dates. A tag that
   * does not match the linked component's kind gets a block of 0xFF bytes of the same length. An
   * unknown tag writes nothing.
   */
  public void writeSlotsPacket(BufOutStream paramBufOutStream, int paramInt)
  {
    Component localComponent = getSchedule();
    
    if(localComponent != null && (localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule || localComponent.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule) && paramInt == 115)
    {
      paramBufOutStream.write(0);
      // Length marker 0, 102: 2 marker bytes + 9 rows × 2 slots × 5 bytes + 2 event records × 5
      // bytes = 102.
      paramBufOutStream.write(102);
      if(localComponent.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule) readOSSBooleanSchedule((OSSSchedule) localComponent, paramBufOutStream);
      else readBooleanSchedule((Schedule) localComponent, paramBufOutStream);
    }
    else if(localComponent != null && (localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar 
        || localComponent.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar) && paramInt == 99)
    {
      paramBufOutStream.write(0);
      // Length marker 0, 99: 2 marker bytes + 1 date-format byte + 16 slots × 6 bytes = 99.
      paramBufOutStream.write(99);
      if(localComponent.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar) readOSSCalendar((OSSHolidayCalendar) localComponent, paramBufOutStream);
      else readCalendar((HolidayCalendar) localComponent, paramBufOutStream);
    }
    else
    {
      if(paramInt == 115) FGUtil.writeMultipleBytes(102, paramBufOutStream, 255);
      if(paramInt == 99) FGUtil.writeMultipleBytes(99, paramBufOutStream, 255);
    }
  }
  
  /**
   * Writes one packed value into a slot of the linked component as text and returns 1, or 0 when
   * there is no component, the slot index is out of range, or the tag does not fit the component
   * kind. It does no range checking of its own; those checks are in verify.
   */
  public byte editSlot(int tag, int slotIndex, int wildcards, int value)
  {
    Component localComponent = getSchedule();
    
    if(localComponent == null) return 0;
    if(slotIndex < 0 || slotIndex >= localComponent.type.slots.length) return 0;
    // Tag 114 edits a schedule time slot. The value's four bytes are start hour, start minute, end
    // hour and end minute.
    if((localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule || localComponent.type ==teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule) && tag == 114)
    {
      Schedule localSchedule = (Schedule) localComponent;
      Slot localSlot = localSchedule.type.slots[slotIndex];
      if(localSlot.type == teltaria.vm.sys.KitConst.typeBuf)
      {
        Buf localBuf = (Buf)Component_n.getBuf(localSchedule, localSlot, Sys.context);
        // Each pair becomes hour*100+minute. For example, 0x081E1100 gives start 8*100+30 = 830
        // and end 17*100+0 = 1700.
        int startTime = ((value >> 24) &0xff)*100 + ((value >> 16) &0xff);
        int endTime = ((value >> 8) &0xff)*100 + (value &0xff);
        // The buffer is emptied before writing, so an all-ones value leaves the slot blank and
        // clears that time entry.
        Util.clearbuff(localBuf);
        localBuf.clear();
        if(value != 0xFFFFFFFF) {
          // Each time is padded to four digits and joined by str31, giving the layout that
          // readBooleanSchedule parses back at offsets 0-1, 2-3, 5-6 and 7-8.
          paddingZero_Time(Sys_n.intStr(startTime, Sys.context), localBuf);
          Util.writebuff(localBuf, Sys_n.intStr(startTime, Sys.context)); 
          Util.writebuff(localBuf, KitConst.str31); 
          paddingZero_Time(Sys_n.intStr(endTime, Sys.context), localBuf);  
          Util.writebuff(localBuf, Sys_n.intStr(endTime, Sys.context)); 
        }
        // Notifies the schedule so it re-reads the edited slot.
        localSchedule.changed(localSlot);
      }
      else if(localSlot.type == teltaria.vm.sys.KitConst.typebool)
      {
        Component_n.getBool(this, localSlot, Sys.context);
        boolean bool = !(value == 0);
      }
    }
    else if((localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar || localComponent.type ==teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar) 
             && tag == 98)
    {
      HolidayCalendar localHolidayCalendar = (HolidayCalendar) localComponent;
      Slot localSlot = localHolidayCalendar.type.slots[slotIndex];
      if(localSlot.type == teltaria.vm.sys.KitConst.typeBuf)
      {
        // Example: day 25, month 12, year 24 packs to 0xCE18. In the high half this decodes back
        // to 25, 12 and 24.
        int startDay = (value >> 27) & 0x1F;
        int startMonth = (value >> 23) & 0xF;
        int startYear = (value >> 16) & 0x7F;
        int endDay = (value >> 11) & 0x1F;
        int endMonth = (value >> 7) & 0xF;
        int endYear = value &0x7F;
        Buf localBuf = (Buf)Component_n.getBuf(localHolidayCalendar, localSlot, Sys.context);
        Util.clearbuff(localBuf);
        localBuf.clear();
        if(value != 0xFFFFFFFF) 
        {
          // start wildcards sit in the high nibble, end wildcards in the low nibble
          writebuffDate(localHolidayCalendar.DateFormat, localBuf, startDay, startMonth, startYear, (wildcards >> 4) & 0xF);
          // The end date and separator are written only when the low half is not 0xFFFF, so a
          // single-day entry stays a short date.
          if((value&0x0FFFF) != 0xFFFF)
          {
            Util.writebuff(localBuf, KitConst.str31); 
            writebuffDate(localHolidayCalendar.DateFormat, localBuf, endDay, endMonth, endYear, wildcards & 0x0F);
          }
        }
        // Notifies the calendar so it re-reads the edited slot.
        localHolidayCalendar.changed(localSlot);
      }
      else if(localSlot.type == teltaria.vm.sys.KitConst.typebool)
      {
        Component_n.getBool(this, localSlot, Sys.context);
        boolean bool = !(value == 0);
      }
      }
    else return 0;
    return 1;
  }
  
  /**
   * Checks a packed value before it is applied, using the same tags as editSlot. It returns 1 to
   * accept and 0 to reject, including when there is no linked component or the tag does not fit
   * it.
   */
  public byte verify(int tag, int slotIndex, int wildcards, int value)
  {
    Component localComponent = getSchedule();
    
    if(localComponent == null) return 0;
    if((localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule || localComponent.type ==teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule) 
        && tag == 114)
    {
      // All ones always passes, because editSlot treats it as clearing the slot.
      if(value == 0xFFFFFFFF) return 1; 
      else
      {
        if(slotIndex < 0 || slotIndex >= localComponent.type.slots.length) return 0;
        Slot localSlot = localComponent.type.slots[slotIndex];
        // Only buffer slots are range-checked. Other slot types pass as long as the index is in
        // range.
        if(localSlot.type == teltaria.vm.sys.KitConst.typeBuf && verifySchedule(value) == 0) return 0;
        else return 1; 
      }
    }
    else if((localComponent.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar || localComponent.type ==teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar) 
             && tag == 98)
    {
      boolean bool;
      if(value == 0xFFFFFFFF) return 1; 
      else
      {
        if(slotIndex < 0 || slotIndex >= localComponent.type.slots.length) return 0;
        Slot localSlot = localComponent.type.slots[slotIndex];
        // Calendar buffer slots are checked together with the wildcard byte, so wildcarded fields
        // skip their range tests.
        if(localSlot.type == teltaria.vm.sys.KitConst.typeBuf && verifyCalendar(value, wildcards) == 0) return 0;
        else if(localSlot.type == teltaria.vm.sys.KitConst.typebool)
        {
          Component_n.getBool(this, localSlot, Sys.context);
          if(value == 1) bool = true;
          else if(value == 0) bool = false;
        }
        return 1;
      }
    }
    // Reached when the tag does not belong to the linked component's kind.
    return 0;
  }
  
  /**
   * Returns 1 when each non-wildcard field of the packed start and end dates is in range and the
   * end's wildcards line up with the start's, otherwise 0. The wildcard byte uses the full masks
   * from _iInit, not the shifted nibbles used by writebuffDate.
   */
  public byte verifyCalendar(int value, int wildcards)
  {
    // value packs start day/month/year in the high 16 bits and end day/month/year in the low 16 bits
    int startDay = (value >> 27) & 0x1F;
    int startMonth = (value >> 23) & 0xF;
    int startYear = (value >> 16) & 0x7F;
    int endDay = (value >> 11) & 0x1F;
    int endMonth = (value >> 7) & 0xF;
    int endYear = value &0x7F;
    
    // Years are two-digit, 0 to 99. The 7-bit field can hold up to 127, so 100-127 are rejected
    // here.
    if(isWildcard(wildcards, startYWild) == 0 && (startYear < 0 || startYear > 99)) return 0;
    if(isWildcard(wildcards, startMWild) == 0 && (startMonth < 1 || startMonth > 12)) return 0;
    
    if(isWildcard(wildcards, startDWild) == 0)
    {
      int daysInMonth;
      // Month-length table. A month outside 1-12 can only reach it when the month is a wildcard,
      // and then the else branch allows up to 31 days.
      if(startMonth ==1 || startMonth ==3 || startMonth ==5 || startMonth ==7 || startMonth ==8 || startMonth ==10 || startMonth ==12)
        daysInMonth =31;
      else if(startMonth ==4 || startMonth ==6 || startMonth ==9 || startMonth ==11)
        daysInMonth =30;
      else if(startMonth ==2)
      {
        // February allows 29 days when the year is a wildcard or divisible by 4. For example, year
        // 24 allows day 29, while year 23 rejects it.
        if(isWildcard(wildcards, startYWild) != 0 ||
            startYear >=0 && startYear % 4 == 0) daysInMonth =29;
        else daysInMonth =28;
      }
      else
      {
        daysInMonth =31;
      }
      if(startDay < 1 || startDay > daysInMonth) return 0;
    }
    // low 16 bits all set means there is no end date
    if((value&0x0FFFF) != 0xFFFF)
    {
      if(isWildcard(wildcards, endYWild) == 0)
      {
        if(isWildcard(wildcards, startYWild) != 0) return 0;
        if(endYear < 0 || endYear > 99) return 0;
      }
      else if(isWildcard(wildcards, startYWild) == 0) return 0;
      
      if(isWildcard(wildcards, endMWild) == 0)
      {
        if(isWildcard(wildcards, startMWild) != 0) return 0;
        if(endMonth < 1 || endMonth > 12) return 0;
      }
      else if(isWildcard(wildcards, startMWild) == 0) return 0;
      
      // End days use the same month table, keyed on the end month and end year.
      if(isWildcard(wildcards, endDWild) == 0)
      {
        if(isWildcard(wildcards, startDWild) != 0) return 0;
        int daysInMonth;
        if(endMonth ==1 || endMonth ==3 || endMonth ==5 || endMonth ==7 || endMonth ==8 || endMonth ==10 || endMonth ==12)
          daysInMonth =31;
        else if(endMonth ==4 || endMonth ==6 || endMonth ==9 || endMonth ==11)
          daysInMonth =30;
        else if(endMonth ==2)
        {
          if(isWildcard(wildcards, endYWild) != 0 ||
              endYear >=0 && endYear % 4 == 0) daysInMonth =29;
          else daysInMonth =28;
        }
        else
        {
          daysInMonth =31;
        }
        if(endDay < 1 || endDay > daysInMonth) return 0;
      }
      else if(isWildcard(wildcards, startDWild) == 0) return 0;
    }
    return 1; 
  }
  
  /**
   * Returns 1 when both packed times have hours 0-23 and minutes 0-59 after being combined as
   * hour*100+minute, otherwise 0.
   */
  public byte verifySchedule(int value)
  {
    int start = ((value >> 24) & 0xFF)*100 + ((value >> 16) & 0xFF);
    int end = ((value >> 8) & 0xFF)*100 + (value &0xFF);
    
    // The checks read hours and minutes back from the combined number with /100 and %100, not from
    // the raw bytes.
    if(start/100 > 23 || start/100 <0) return 0;
    if(start%100 > 59 || start%100 <0) return 0;
    if(end/100 > 23 || end/100 <0) return 0;
    if(end%100 > 59 || end%100 <0) return 0;
    return 1; 
  }
  
  /**
   * Returns 1 only when every bit of mask is set in flags, otherwise 0.
   */
  public byte isWildcard(int flags, int mask)
  {
    byte b;
    if((flags&mask) == mask) b = 1;
    else b = 0;
    return b;
  }
  
  /**
   * Appends one date to the buffer. A nonzero dateFormat gives day, month, year order; zero gives
   * month, day, year. Fields are joined by str39. flags is tested against the end masks (8/4/2),
   * so callers pass start wildcards shifted down by four bits.
   */
  public void writebuffDate(byte dateFormat, Buf paramBuf, int day, int month, int year, int flags)
  {
    if(dateFormat != 0)
    {
      // A wildcarded field is written as str38, the same marker readCalendar looks for when it
      // rebuilds the wildcard byte.
      if(isWildcard(flags, endDWild) != 0) Util.writebuff(paramBuf, KitConst.str38); 
      else
      {
        // Numbers below 10 get the padding prefix, keeping each field at the fixed offsets
        // readCalendar reads.
        paddingZero_Date(day, paramBuf);
        Util.writebuff(paramBuf, Sys_n.intStr(day, Sys.context)); 
      }
      Util.writebuff(paramBuf, KitConst.str39); 
      if(isWildcard(flags, endMWild) != 0) Util.writebuff(paramBuf, KitConst.str38); 
      else
      {
        paddingZero_Date(month, paramBuf);
        Util.writebuff(paramBuf, Sys_n.intStr(month, Sys.context)); 
      }
      Util.writebuff(paramBuf, KitConst.str39); 
      if(isWildcard(flags, endYWild) != 0) Util.writebuff(paramBuf, KitConst.str38); 
      else
      {
        paddingZero_Date(year, paramBuf);
        Util.writebuff(paramBuf, Sys_n.intStr(year, Sys.context)); 
      }
    }
    else
    {
      if(isWildcard(flags, endMWild) != 0) Util.writebuff(paramBuf, KitConst.str38); 
      else
      {
        paddingZero_Date(month, paramBuf);
        Util.writebuff(paramBuf, Sys_n.intStr(month, Sys.context)); 
      }
      Util.writebuff(paramBuf, KitConst.str39); 
      if(isWildcard(flags, endDWild) != 0) Util.writebuff(paramBuf, KitConst.str38); 
      else
      {
        paddingZero_Date(day, paramBuf);
        Util.writebuff(paramBuf, Sys_n.intStr(day, Sys.context)); 
      }
      Util.writebuff(paramBuf, KitConst.str39); 
      if(isWildcard(flags, endYWild) != 0) Util.writebuff(paramBuf, KitConst.str38); 
      else
      {
        paddingZero_Date(year, paramBuf);
        Util.writebuff(paramBuf, Sys_n.intStr(year, Sys.context));
      }
    }
  }

  /**
   * Streams the schedule's times as 9 rows of two slots. Rows 0-6 are looked up through
   * Schedule.daysInitial, and rows 7 and 8 through the str42 and str43 names. Each slot record is
   * the slot id followed by four bytes: start hour, start minute, end hour, end minute.
   */
  public void readBooleanSchedule(Schedule paramSchedule, BufOutStream paramBufOutStream)
  {

    for(int i = 0; i < 9; i++)
    {
      // Rows 7 and 8 are each preceded by a 5-byte record for an event output slot: its id, three
      // zero bytes and a 0/1 flag. This keeps every record 5 bytes long.
      if(i == 7)
      {
        paramBufOutStream.write((int)(paramSchedule.type.findSlot(KitConst.str40).id&0xff));
        FGUtil.writeEmptyBytes(3, paramBufOutStream);
        paramBufOutStream.write(paramSchedule.eventOutput1 != 0?1:0);
      }
      else if(i == (7 + 1))
      {
        paramBufOutStream.write((int)(paramSchedule.type.findSlot(KitConst.str41).id&0xff));
        FGUtil.writeEmptyBytes(3, paramBufOutStream);
        paramBufOutStream.write(paramSchedule.eventOutput2 != 0?1:0);
      }
      for(int j = 0; j < 2; j++)
      {
        // setSlotBuf builds the slot name into slotBuf from the row name and index j. The slot is
        // then resolved from that text.
        if(i < 7) paramSchedule.setSlotBuf(Schedule.daysInitial[i], j);
        else if(i == 7) paramSchedule.setSlotBuf(KitConst.str42, j);
        else if(i == (7+1)) paramSchedule.setSlotBuf(KitConst.str43, j);
       
        Slot localSlot = Util.getSlot(Buf_n.toStr(paramSchedule.slotBuf, Sys.context), paramSchedule.type);
        Buf localBuf = (Buf)Component_n.getBuf(paramSchedule, localSlot, Sys.context);
        StrRef text = Buf_n.toStr(localBuf, Sys.context);
        paramBufOutStream.write((int)(localSlot.id&0xff));
        // Only text that passes checkTimeFormat is split into numbers. Anything else, including an
        // empty slot, is sent as four 0xFF bytes, the all-ones value editSlot and verify treat as
        // cleared.
        if(Util.checkTimeFormat(text) != 0)
        {
          paramBufOutStream.write(Util.getNum2(Util.subStr(text, 0, 1)));
          paramBufOutStream.write(Util.getNum2(Util.subStr(text, 2, 3)));
          paramBufOutStream.write(Util.getNum2(Util.subStr(text, 5, 6)));
          paramBufOutStream.write(Util.getNum2(Util.subStr(text, 7, 8)));
        }
        else
        {
          paramBufOutStream.write(255);
          paramBufOutStream.write(255);
          paramBufOutStream.write(255);
          paramBufOutStream.write(255);
        }
      }
    }
  }
  
  /**
   * Same 100-byte layout as readBooleanSchedule, but for an OSS schedule. It uses the easyioEnergy
   * helpers for slot lookup and time parsing.
   */
  public void readOSSBooleanSchedule(OSSSchedule paramOSSSchedule, BufOutStream paramBufOutStream)
  {

    for(int i = 0; i < 9; i++)
    {
      if(i == 7)
      {
        paramBufOutStream.write((int)(paramOSSSchedule.type.findSlot(KitConst.str40).id&0xff));
        FGUtil.writeEmptyBytes(3, paramBufOutStream);
        paramBufOutStream.write(paramOSSSchedule.eventOutput1 != 0?1:0);
      }
      else if(i == (7 + 1))
      {
        paramBufOutStream.write((int)(paramOSSSchedule.type.findSlot(KitConst.str41).id&0xff));
        FGUtil.writeEmptyBytes(3, paramBufOutStream);
        paramBufOutStream.write(paramOSSSchedule.eventOutput2 != 0?1:0);
      }
      for(int j = 0; j < 2; j++)
      {
        if(i < 7) paramOSSSchedule.setSlotBuf(OSSSchedule.daysInitial[i], j);
        else if(i == 7) paramOSSSchedule.setSlotBuf(KitConst.str42, j);
        else if(i == (7+1)) paramOSSSchedule.setSlotBuf(KitConst.str43, j);
       
        Slot localSlot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(paramOSSSchedule.slotBuf, Sys.context), paramOSSSchedule.type);
        Buf localBuf = (Buf)Component_n.getBuf(paramOSSSchedule, localSlot, Sys.context);
        StrRef text = Buf_n.toStr(localBuf, Sys.context);
        paramBufOutStream.write((int)(localSlot.id&0xff));
        if(teltaria.vm.easyioEnergy.Util.checkTimeFormat(text) != 0)
        {
          paramBufOutStream.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(text, 0, 1)));
          paramBufOutStream.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(text, 2, 3)));
          paramBufOutStream.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(text, 5, 6)));
          paramBufOutStream.write(teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(text, 7, 8)));
        }
        else
        {
          paramBufOutStream.write(255);
          paramBufOutStream.write(255);
          paramBufOutStream.write(255);
          paramBufOutStream.write(255);
        }
      }
    }
  }

  /**
   * Streams the date-format flag, then 16 records, each a slot id plus five bytes: wildcard byte,
   * start date high/low, end date high/low. The dates use the day<<11 | month<<7 | year packing
   * that editSlot and verifyCalendar decode.
   */
  public void readCalendar(HolidayCalendar paramHolidayCalendar, BufOutStream paramBufOutStream)
  {
    StrRef slotName = KitConst.str44;
    int wildcards = 0;
    paramBufOutStream.write(paramHolidayCalendar.DateFormat != 0?1:0);
    for(int j = 1; j <= 16; j++)
    {
      int endDate;
      int startDate;
      int valid;
      // The two-character slot suffix is written in place into the storage of the constant str44.
      // Each pass overwrites the previous name. For example, j=3 gives digit '3' followed by a
      // terminator, and j=12 gives '1','2'.
      if(j < 10)
      {
        Str_n.set(slotName, 0, j + 48, Sys.context);
        Str_n.set(slotName, 1, 0, Sys.context);
      }
      else
      {
        Str_n.set(slotName, 0, 49, Sys.context);
        Str_n.set(slotName, 1, j % 10 + 48, Sys.context);
      }
      paramHolidayCalendar.setSlotBuf(slotName);
      Slot localSlot = Util.getSlot(Buf_n.toStr(paramHolidayCalendar.slotBuf, Sys.context), paramHolidayCalendar.type);
      Buf localBuf = (Buf)Component_n.getBuf(paramHolidayCalendar, localSlot, Sys.context);
      StrRef text = Buf_n.toStr(localBuf, Sys.context);
      paramBufOutStream.write((int)(localSlot.id&0xff));
      // Text longer than 8 characters is treated as a date range and checked with the calendar's
      // own range check. Shorter text is checked as a single date.
      if(Str_n.length(text, Sys.context) > 8) valid = paramHolidayCalendar.checkDateRangeFormat(null, text, paramHolidayCalendar.DateFormat);
      else valid = Util.checkDateFormat(text, paramHolidayCalendar.DateFormat);
      if(valid != 0)
      {
        wildcards = 0;
        // Field offsets are fixed: start at 0-1, 3-4 and 6-7; end at 9-10, 12-13 and 15-16. Which
        // pair is day and which is month depends on DateFormat, mirroring writebuffDate.
        if(Str_n.equals(Util.subStr(text, 6, 7), KitConst.str38, Sys.context) != 0) wildcards |= startYWild;
        if(paramHolidayCalendar.DateFormat != 0)
        {
          if(Str_n.equals(Util.subStr(text, 3, 4), KitConst.str38, Sys.context) != 0) wildcards |= startMWild;
          if(Str_n.equals(Util.subStr(text, 0, 1), KitConst.str38, Sys.context) != 0) wildcards |= startDWild;
        }
        else
        {
          if(Str_n.equals(Util.subStr(text, 0, 1), KitConst.str38, Sys.context) != 0) wildcards |= startMWild;
          if(Str_n.equals(Util.subStr(text, 3, 4), KitConst.str38, Sys.context) != 0) wildcards |= startDWild;
        }
        int year = Util.getNum2(Util.subStr(text, 6, 7));
        int month = Util.getNum2(paramHolidayCalendar.DateFormat != 0?Util.subStr(text, 3, 4):Util.subStr(text, 0, 1));
        
        // Example: day 25, month 12, year 24 gives (12<<7 | 24) = 1560, then (25<<11) | 1560 =
        // 52760 = 0xCE18.
        startDate = (month&0x0f)<<7|year&0x7F;
        startDate = ((Util.getNum2(paramHolidayCalendar.DateFormat != 0?Util.subStr(text, 0, 1):Util.subStr(text, 3, 4))&0x1f)<<11|startDate);
        if(Str_n.length(text, Sys.context) > 8)
        {
          if(Str_n.equals(Util.subStr(text, 15, 16), KitConst.str38, Sys.context) != 0) wildcards |= endYWild;
          if(paramHolidayCalendar.DateFormat != 0)
          {
            if(Str_n.equals(Util.subStr(text, 12, 13), KitConst.str38, Sys.context) != 0) wildcards |= endMWild;
            if(Str_n.equals(Util.subStr(text, 9, 10), KitConst.str38, Sys.context) != 0) wildcards |= endDWild;
          }
          else
          {
            if(Str_n.equals(Util.subStr(text, 9, 10), KitConst.str38, Sys.context) != 0) wildcards |= endMWild;
            if(Str_n.equals(Util.subStr(text, 12, 13), KitConst.str38, Sys.context) != 0) wildcards |= endDWild;
          }
          int endYear = Util.getNum2(Util.subStr(text, 15, 16));
          int endMonth = Util.getNum2(paramHolidayCalendar.DateFormat != 0?Util.subStr(text, 12, 13):Util.subStr(text, 9, 10));
          
          endDate = (endMonth&0x0f)<<7|endYear&0x7F;
          endDate = ((Util.getNum2(paramHolidayCalendar.DateFormat != 0?Util.subStr(text, 9, 10):Util.subStr(text, 12, 13))&0x1f)<<11|endDate);
        }
        else
        {
          // No end date is sent as 0xFFFF, which editSlot and verifyCalendar read as a single-day
          // entry.
          endDate = 0xFFFFFFFF;
        }
        // Only the low 16 bits of each date are streamed, high byte first, behind the wildcard
        // byte.
        paramBufOutStream.write(wildcards&255);
        paramBufOutStream.write((startDate>>8)&255);
        paramBufOutStream.write(startDate&255);
        paramBufOutStream.write((endDate>>8)&255);
        paramBufOutStream.write(endDate&255);
      }
      else
      {
        // An invalid or empty slot sends five 0xFF bytes, so the record keeps its 6-byte length.
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
      }
    }
  }
  
  /**
   * Same 97-byte calendar layout as readCalendar, but for an OSS holiday calendar. It uses the
   * easyioEnergy helpers and the same shared slot-name buffer.
   */
  public void readOSSCalendar(OSSHolidayCalendar paramOSSHolidayCalendar, BufOutStream paramBufOutStream)
  {
    StrRef slotName = KitConst.str44;
    int wildcards = 0;
    paramBufOutStream.write(paramOSSHolidayCalendar.DateFormat != 0?1:0);
    for(int j = 1; j <= 16; j++)
    {
      int endDate;
      int startDate;
      int valid;
      if(j < 10)
      {
        Str_n.set(slotName, 0, j + 48, Sys.context);
        Str_n.set(slotName, 1, 0, Sys.context);
      }
      else
      {
        Str_n.set(slotName, 0, 49, Sys.context);
        Str_n.set(slotName, 1, j % 10 + 48, Sys.context);
      }
      paramOSSHolidayCalendar.setSlotBuf(slotName);
      Slot localSlot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(paramOSSHolidayCalendar.slotBuf, Sys.context), paramOSSHolidayCalendar.type);
      Buf localBuf = (Buf)Component_n.getBuf(paramOSSHolidayCalendar, localSlot, Sys.context);
      StrRef text = Buf_n.toStr(localBuf, Sys.context);
      paramBufOutStream.write((int)(localSlot.id&0xff));
      if(Str_n.length(text, Sys.context) > 8) valid = paramOSSHolidayCalendar.checkDateRangeFormat(null, text, paramOSSHolidayCalendar.DateFormat);
      else valid = teltaria.vm.easyioEnergy.Util.checkDateFormat(text, paramOSSHolidayCalendar.DateFormat);
      if(valid != 0)
      {
        wildcards = 0;
        if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 6, 7), KitConst.str38, Sys.context) != 0) wildcards |= startYWild;
        if(paramOSSHolidayCalendar.DateFormat != 0)
        {
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 3, 4), KitConst.str38, Sys.context) != 0) wildcards |= startMWild;
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 0, 1), KitConst.str38, Sys.context) != 0) wildcards |= startDWild;
        }
        else
        {
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 0, 1), KitConst.str38, Sys.context) != 0) wildcards |= startMWild;
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 3, 4), KitConst.str38, Sys.context) != 0) wildcards |= startDWild;
        }
        int year = teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(text, 6, 7));
        int month = teltaria.vm.easyioEnergy.Util.getNum2(paramOSSHolidayCalendar.DateFormat != 0?teltaria.vm.easyioEnergy.Util.subStr(text, 3, 4):teltaria.vm.easyioEnergy.Util.subStr(text, 0, 1));
        
        startDate = (month&0x0f)<<7|year&0x7F;
        startDate = ((teltaria.vm.easyioEnergy.Util.getNum2(paramOSSHolidayCalendar.DateFormat != 0?teltaria.vm.easyioEnergy.Util.subStr(text, 0, 1):teltaria.vm.easyioEnergy.Util.subStr(text, 3, 4))&0x1f)<<11|startDate);
        if(Str_n.length(text, Sys.context) > 8)
        {
          if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 15, 16), KitConst.str38, Sys.context) != 0) wildcards |= endYWild;
          if(paramOSSHolidayCalendar.DateFormat != 0)
          {
            if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 12, 13), KitConst.str38, Sys.context) != 0) wildcards |= endMWild;
            if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 9, 10), KitConst.str38, Sys.context) != 0) wildcards |= endDWild;
          }
          else
          {
            if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 9, 10), KitConst.str38, Sys.context) != 0) wildcards |= endMWild;
            if(Str_n.equals(teltaria.vm.easyioEnergy.Util.subStr(text, 12, 13), KitConst.str38, Sys.context) != 0) wildcards |= endDWild;
          }
          int endYear = teltaria.vm.easyioEnergy.Util.getNum2(teltaria.vm.easyioEnergy.Util.subStr(text, 15, 16));
          int endMonth = teltaria.vm.easyioEnergy.Util.getNum2(paramOSSHolidayCalendar.DateFormat != 0?teltaria.vm.easyioEnergy.Util.subStr(text, 12, 13):teltaria.vm.easyioEnergy.Util.subStr(text, 9, 10));
          
          endDate = (endMonth&0x0f)<<7|endYear&0x7F;
          endDate = ((teltaria.vm.easyioEnergy.Util.getNum2(paramOSSHolidayCalendar.DateFormat != 0?teltaria.vm.easyioEnergy.Util.subStr(text, 9, 10):teltaria.vm.easyioEnergy.Util.subStr(text, 12, 13))&0x1f)<<11|endDate);
        }
        else
        {
          endDate = 0xFFFFFFFF;
        }
        paramBufOutStream.write(wildcards&255);
        paramBufOutStream.write((startDate>>8)&255);
        paramBufOutStream.write(startDate&255);
        paramBufOutStream.write((endDate>>8)&255);
        paramBufOutStream.write(endDate&255);
      }
      else
      {
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
        paramBufOutStream.write(255);
      }
    }
  }
  
  /**
   * Walks the incoming links and returns the first component that resolves from a link ending on
   * the slot named by str28, or null when none is found. Every packet and edit method calls this
   * first, so relinking takes effect on the next call.
   */
  public Component getSchedule()
  {
    Link localLink1;
    for(localLink1 = linksTo; localLink1 != null; localLink1 = localLink1.nextTo)
    {
      if(Str_n.equals(type.slot((int)(localLink1.toSlot&0xff)).name, KitConst.str28, Sys.context) != 0)
      {
        // The source component id is taken from the low 16 bits. If a lookup returns null, the
        // walk continues to later links.
        Component localComponent = Sys.app.lookup((int)(localLink1.fromComp&0xffff));
        if(localComponent != null) return localComponent;
      }
    }
    return null;
  }
  
  /**
   * Adds one padding prefix before values below 10, giving two-character date fields.
   */
  public void paddingZero_Date(int paramInt, Buf paramBuf)
  {
    if(paramInt < 10) Util.writebuff(paramBuf, KitConst.str30); 
  }
  
  /**
   * Adds one padding prefix for each character the time text is short of four. For example, 830
   * gets one and 0 gets three, so the text always lines up with the fixed offsets used by the time
   * parsers.
   */
  public void paddingZero_Time(StrRef ref, Buf paramBuf)
  {
    int i = Str_n.length(ref, Sys.context);
    for(int j = 0; j < 4 - i; j++)
    {
      Util.writebuff(paramBuf, KitConst.str30); 
    }
  }
  /**
   * Sets the component type, sizes both label buffers to 12 and fills them from str29. It also
   * sets the wildcard masks that the calendar methods depend on.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLcdSchedule;
    trueText._iInit(12);
    trueText.copyFromStr(KitConst.str29);
    falseText._iInit(12);
    falseText.copyFromStr(KitConst.str29);
    // Start masks are the end masks shifted left by four bits. This is what lets editSlot pass
    // (wildcards >> 4) & 0xF to writebuffDate for the start date.
    startDWild = 128;
    startMWild = 64;
    startYWild = 32;
    endDWild = 8;
    endMWild = 4;
    endYWild = 2;
  }
}
