/*
 * Connects an LCD panel line to a Schedule or HolidayCalendar component, in either its
 * easyioSchedule or easyioEnergy form, found through a link into this component's slot named by
 * KitConst.str28. writePacket sends a header code and the line's texts and output state, and
 * writeSlotsPacket sends every time or date slot of the linked component as fixed-size binary
 * records. Edits come back as packed integers: verify range-checks them, and editSlot turns them
 * into text in the linked component's Buf slot and calls its changed. The wildcard masks set in
 * _iInit are shared by the encoders (readCalendar, readOSSCalendar) and the decoders
 * (verifyCalendar, editSlot, writebuffDate), so the panel and this code must agree on those bit
 * positions. getSchedule is called again by every entry point rather than cached, so relinking
 * takes effect on the next call.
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

// line extension of schedule

public class LcdSchedule
  extends line
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  // *** Attribute trueText ***
  public Buf trueText = new Buf();

  // *** Attribute falseText ***
  public Buf falseText = new Buf();

  // *** Attribute in ***
  public byte in;

  // *** Attribute out ***
  public byte out;

  // *** Attribute startDWild ***
  public int startDWild;

  // *** Attribute startMWild ***
  public int startMWild;

  // *** Attribute startYWild ***
  public int startYWild;

  // *** Attribute endDWild ***
  public int endDWild;

  // *** Attribute endMWild ***
  public int endMWild;

  // *** Attribute endYWild ***
  public int endYWild;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    // When the slot named by KitConst.str28 changes, the out slot is set from in, so out mirrors
    // the incoming value.
    if ((slot.name == KitConst.str28)) 
    {
      ((Component)this).setBool(KitConst.slotLcdSchedule_out, (in ));
    }
  }

  public void writePacket(BufOutStream out, byte menu)
  {
    Component comp;
    int sh;
    int sl;

    // Resolved on each packet; the component type then chooses the header code, and an unlinked or
    // unknown component gets a zero-filled packet of the same length.
    comp = getSchedule();

    if (( (comp != null)  &&  
       ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule) || 
       (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule)) ))
    {
      // 1040 is 0x0410, so the header is the two bytes 4 and 16, high byte first.
      sh = (1040 >> 8) & 0xff;
      sl = 1040 & 0xff;

      out.write(sh);
      out.write(sl);
    }
    else  if (( (comp != null)  &&  
       ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar) || 
       (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)) ))
    {
      // 1056 is 0x0420, so the header is the two bytes 4 and 32.
      sh = (1056 >> 8) & 0xff;
      sl = 1056 & 0xff;

      out.write(sh);
      out.write(sl);
    }
    else
    {
      // 62 is the 2-byte header plus the 56 menu bytes (16+6+12+12+10) plus the 4-byte state
      // field, and 6 is the header plus state alone, so the reply keeps its size when nothing is
      // linked.
      if ((menu != 0)) 
      {
        FGUtil.writeEmptyBytes(62, out);
      }
      else
      {
        FGUtil.writeEmptyBytes(6, out);
      }

      return;
    }

    if ((menu != 0)) 
    {
      // The fixed widths 16, 12 and 12 match the 12-byte trueText and falseText buffers allocated
      // in _iInit.
      out.writeBytes(title.bytes, 0, 16);
      FGUtil.writeEmptyBytes(6, out);
      out.writeBytes(trueText.bytes, 0, 12);
      out.writeBytes(falseText.bytes, 0, 12);
      FGUtil.writeEmptyBytes(10, out);
    }


    // out is sent as a three-way value: 2 is passed on as 2, any other nonzero as 1 and zero as 0.
    if ((this.out == 2)) 
    {
      FGUtil.intToByte4(2, out);
    }
    else
    {
      FGUtil.intToByte4(this.out != 0 ? 1 : 0, out);
    }

  }

  public byte editLine(int b)
  {
    // Returns 2 for every b; the argument is not read.
    return 2;
  }

  public void writeSlotsPacket(BufOutStream out, int subtype)
  {
    Component comp;

    // Only a matching pair of component kind and subtype gets real data: a schedule with 115 or a
    // calendar with 99; any other pairing falls through to the 255 fill.
    comp = getSchedule();

    if ((  (comp != null)  &&  
        ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule) || 
        (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule)) ) & 
        (subtype == 115) ) 
    {
      // The two header bytes plus the 100 bytes that readBooleanSchedule writes (9 days of 2 rows
      // of 5 bytes, plus two 5-byte event records) make 102 bytes.
      out.write(0);
      out.write(102);

      if ((comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule)) 
      {
        readOSSBooleanSchedule((OSSSchedule) comp, out);
      }
      else
      {
        readBooleanSchedule((Schedule) comp, out);
      };
    }
    else  if ((  (comp != null)  &&  
        ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar) || 
        (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)) ) & 
        (subtype == 99) ) 
    {
      // The two header bytes plus the 97 bytes that readCalendar writes (1 format byte plus 16
      // records of 6 bytes) make 99 bytes.
      out.write(0);
      out.write(99);

      if ((comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)) 
      {
        readOSSCalendar((OSSHolidayCalendar) comp, out);
      }
      else
      {
        readCalendar((HolidayCalendar) comp, out);
      };
    }
    else
    {
      if ((subtype == 115)) 
      {
        // Fill sizes match the lengths of the real replies above, so the panel always reads a
        // fixed-length block for each subtype.
        FGUtil.writeMultipleBytes(102, out, 255);
      };

      if ((subtype == 99)) 
      {
        FGUtil.writeMultipleBytes(99, out, 255);
      }
    };
  }

  public byte editSlot(int subtype, int index, int flag, int val)
  {
    Component comp;
    Component sched;
    Component holiday;
    byte dateFormat;
    Slot slot;

    Buf buf;
    int sh;
    int sl;
    int el;
    int em;
    int ed;
    int sy;
    int sm;
    int sd;

    // Returns 1 once a schedule edit with subtype 114 or a calendar edit with subtype 98 has been
    // handled, and 0 when nothing is linked, the kind is not supported or the subtype does not
    // match.
    comp = getSchedule();

    if ((comp == null))
    {
      return 0;
    }

    if ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule) | (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule))
    {
      if ((subtype == 114)) 
      {
        sched = comp;
        // index selects the slot directly in the linked component's type, so it must already be a
        // valid slot index; verify reads the same slot before this is called.
        slot = sched.type.slots[index];

        if ((slot.type == teltaria.vm.sys.KitConst.typeBuf)) 
        {
          buf = Component_n.getBuf(sched, slot, Sys.context);

          // val packs start hour, start minute, end hour and end minute in bytes from high to low;
          // 0x081E111E gives sh = 8*100+30 = 830 and el = 17*100+30 = 1730.
          sh = ((val >> 24) & (0xff));
          sh = sh * 100;
          sh += ((val >> 16) & (0xff));;

          el = ((val >> 8) & (0xff));
          el = el * 100;
          el = el + ((val ) & (0xff));



          // The text is cleared first, so a val of -1 leaves the slot empty, which is how a time
          // range is removed.
          Util.clearbuff(buf);
          buf.clear();

          if ((val != -1)) 
          {
            // Each time is left-padded to four characters, so 830 is written with one pad followed
            // by 830, and the two times are joined by KitConst.str31.
            paddingZero_Time(Sys_n.intStr(sh, Sys.context), buf);
            Util.writebuff(buf, Sys_n.intStr(sh, Sys.context));
            Util.writebuff(buf, KitConst.str31);
            paddingZero_Time(Sys_n.intStr(el, Sys.context), buf);
            Util.writebuff(buf, Sys_n.intStr(el, Sys.context));
          }



          // The schedule is told which slot changed so it can react to the new text.
          sched.changed(slot);
        }
        else  if ((slot.type == teltaria.vm.sys.KitConst.typebool)) 
        {
          Component_n.getBool(this, slot, Sys.context);
          sl = (val != 0) ? 1 : 0;
        }

      }
      else
      {
        return 0;
      };
    }
    else  if ((comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar) | (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar))
    {
      if ((subtype == 98)) 
      {
        holiday = comp;
        // The day and month order of the written text follows the calendar's own DateFormat, as
        // readCalendar does when it parses the text back.
        dateFormat = (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar)
          ? ((OSSHolidayCalendar) comp).DateFormat : ((HolidayCalendar) comp).DateFormat;
        slot = holiday.type.slots[index];

        if ((slot.type == teltaria.vm.sys.KitConst.typeBuf)) 
        {
          // Same bit layout that verifyCalendar checks: bits 31-27 day, 26-23 month and 22-16 year
          // of the first date, then bits 15-11, 10-7 and 6-0 for the second date.
          ed = ((val >> 27) & (0x1f));
          em = ((val >> 23) & (0xf));
          sy = ((val >> 16) & (0x7f));

          sd = ((val >> 11) & (0x1f));
          sm = ((val >> 7) & (0xf));
          sl = (val ) & (0x7f);

          buf = Component_n.getBuf(holiday, slot, Sys.context);

          Util.clearbuff(buf);
          buf.clear();

          if ((val != -1)) 
          {
            // flag holds start wildcards in its high nibble and end wildcards in its low nibble;
            // writebuffDate tests the end masks 8, 4 and 2, so the high nibble is shifted down
            // first, and 0xA0 (start day 128 plus start year 32) becomes 0xA, which marks day and
            // year as wildcards.
            writebuffDate(dateFormat, buf, ed, em, sy, ((flag >> 4) & (0xf)));
            // Low 16 bits all set means the entry has no second date, so only a single date is
            // written.
            if ((((val & (0xffff))) == (0xffff)) ) 
            {
            }
            else
            {
              Util.writebuff(buf, KitConst.str31);
              writebuffDate(dateFormat, buf, sd, sm, sl, flag & 0xf);
            }
          }

          // The calendar is notified of the changed slot after its text is rebuilt.
          holiday.changed(slot);
        }
        else  if ((slot.type == teltaria.vm.sys.KitConst.typebool)) 
        {
          Component_n.getBool(this, slot, Sys.context);
          sl = (val != 0) ? 1 : 0;
        }

      }
      else
      {
        return 0;
      }
    }
    else
    {
      return 0;
    };

    return 1;
  }

  public byte verify(int subtype, int index, int flag, int val)
  {
    Component comp;
    Slot setSlot;
    int sl;

    // Returns 1 to accept and 0 to reject; val -1 is always accepted for a matching subtype
    // because editSlot treats it as clearing the slot.
    comp = getSchedule();

    if( comp == null)
    {
      return 0;
    }

    if( (comp.type == teltaria.vm.easyioSchedule.KitConst.typeSchedule) | (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSSchedule) )
    {
      if ( subtype == 114 )
      {
        if( val == -1)
        {
        }
        else
        {
          setSlot = comp.type.slots[index];
          // Only Buf slots have their packed time range checked; other slot types of a schedule
          // are accepted as they are.
          if( setSlot.type == teltaria.vm.sys.KitConst.typeBuf && verifySchedule(val) == 0 )
          {
            return 0;
          }
        }
      }
      else
      {
        return 0;
      }
    }
    else  if( (comp.type == teltaria.vm.easyioSchedule.KitConst.typeHolidayCalendar) | (comp.type == teltaria.vm.easyioEnergy.KitConst.typeOSSHolidayCalendar) )
    {
      if ( subtype == 98 )
      {
        if( val == -1)
        {
        }
        else
        {
          setSlot = comp.type.slots[index];
          if( setSlot.type == teltaria.vm.sys.KitConst.typeBuf)
          {
            // The whole flag byte is passed on, with start wildcard bits 128, 64, 32 and end bits
            // 8, 4, 2.
            if( verifyCalendar(val, flag) == 0)
            {
              return 0;
            }
          }
          else  if( setSlot.type == teltaria.vm.sys.KitConst.typebool)
          {
            Component_n.getBool(this, setSlot, Sys.context);
            if( (val == 1))
            {
              sl = 1;
            }
            else  if( (val == 0))
            {
              sl = 0;
            }
          }


        }


      }
      else
      {
        return 0;
      }
    }
    else
    {
      return 0;
    };

    return 1;
  }

  public byte verifyCalendar(int val, int wildcardFlag)
  {
    int stime2;
    int sd;
    int sm;
    int sy;
    int ed;
    int em;
    int ey;
    int daysInMonth;

    stime2 = val;

    // Bits 31-27, 26-23 and 22-16 hold the start day, month and year, and the low 16 bits hold the
    // end date in the same 5/4/7 layout used by readCalendar.
    sd = ((val >> 27) & (0x1f));
    sm = ((val >> 23) & (0xf));
    sy = ((val >> 16) & (0x7f));

    ed = ((val >> 11) & (0x1f));
    em = ((val >> 7) & (0xf));
    ey = (val ) & (0x7f);

    // Each field is checked only when its wildcard bit is clear; a wildcarded field may hold any
    // value.
    if( isWildcard(wildcardFlag, startYWild) == 0 )
    {
      // Years are two digits, 0 to 99, although the 7-bit field could hold up to 127.
      if( sy < 0 || sy > 99 )
      {
        return 0;
      }
    }

    if( isWildcard(wildcardFlag, startMWild) == 0 )
    {
      if( sm < 1 || sm > 12 )
      {
        return 0;
      }
    }

    if( isWildcard(wildcardFlag, startDWild) == 0 )
    {

        daysInMonth = 0;
        // The month table decides the day limit, so it relies on sm having passed the month check
        // above or on the month being a wildcard.
        if( (sm == 1) || 
            (sm == 3) || 
            (sm == 5) ||
            (sm == 7) ||
            (sm == 8) ||
            (sm == 10) ||
            (sm == 12) ) 
        {
          daysInMonth = 31;
        }
        else  if( (sm == 4) || 
                 (sm == 6) ||
                 (sm == 9) ||
                 (sm == 11) )
        {
          daysInMonth = 30;
        }
        else  if( (sm == 2))
        {
          // Any year divisible by 4 counts as a leap year, including 0, and a wildcard year allows
          // 29 February; with year 23, day 29 of month 2 is rejected because 23 % 4 is 3.
          if( isWildcard(wildcardFlag, startYWild) != 0 ||
              (sy >= 0) && (sy % 4) == 0 )
          {
            daysInMonth = 29;
          }
          else
          {
            daysInMonth = 28;
          }
        }
        else
        {
          // Reached only when the month is a wildcard and holds a value outside 1 to 12, and then
          // any day up to 31 is allowed.
          daysInMonth = 31;
        }

        // Check that the day is between 1 and the max # of days of the month
        if( sd < 1 || sd > daysInMonth )
        {
          return 0;
        }

    }
   
    //check end date if there is one
    if( !((stime2 & (0xffff)) == (0xffff)) )
    {
      // The end date must wildcard exactly the same fields as the start date; each mismatch in
      // either direction rejects the whole value.
      if( isWildcard(wildcardFlag, endYWild) == 0 )
      {
        if( isWildcard(wildcardFlag, startYWild) != 0 )
        {
          //start use the wildcard but not end
          return 0;
        }
        if( ey < 0 || ey > 99 )
        {
          return 0;
        }
      }
      else if( isWildcard(wildcardFlag, startYWild) == 0 )
      {
        //end uses the wildcard but not start
        return 0;
      }
        
      if( isWildcard(wildcardFlag,  endMWild) == 0)
      {
        if( isWildcard(wildcardFlag, startMWild) != 0 )
        {
          //start use the wildcard but not end
          return 0;
        }
        if( em < 1 || em > 12 )
        {
          return 0;
        }
      }
      else if ( isWildcard(wildcardFlag, startMWild) == 0 )
      {
        //end uses the wildcard but not start
        return 0;
      }

      if( isWildcard(wildcardFlag, endDWild) == 0 )
      {
        if( isWildcard(wildcardFlag, startDWild) != 0 )
        {
          //start use the wildcard but not end
          return 0;
        }

          daysInMonth = 0;


        if( (em == 1) || 
            (em == 3) || 
            (em == 5) ||
            (em == 7) ||
            (em == 8) ||
            (em == 10) ||
            (em == 12) ) 
        {
          daysInMonth = 31;
        }
        else  if( (em == 4) || 
                 (em == 6) ||
                 (em == 9) ||
                 (em == 11) )
        {
          daysInMonth = 30;
        }
        else  if( (em == 2))
        {
          // Same leap rule as the start date, applied to the end year and the end-year wildcard.
          if( isWildcard(wildcardFlag, endYWild) != 0 ||
              (ey >= 0) && (ey % 4) == 0 )
          {
            daysInMonth = 29;
          }
          else
          {
            daysInMonth = 28;
          }
        }
        else
        {
          daysInMonth = 31;
        }

        // Check that the day is between 1 and the max # of days of the month
        if( ed < 1 || ed > daysInMonth )
        {
          return 0;
        }
      }
      else if( isWildcard(wildcardFlag, startDWild) == 0 )
      {
        //end uses the wildcard but not start
        return 0;
      }
    }

    return 1;
  }


  public byte verifySchedule(int scheduleTime)
  {
    int stime;
    int etime;

    // Stime and etime are in "military time" (i.e. 17:30 is 1730).
    // Each is packed as an hour byte followed by a minute byte.
    stime = ((scheduleTime >> 24) & (0xff));
    // Multiplying the hour byte by 100 and adding the minute byte gives a time such as 1730, which
    // the checks below split again with / and %.
    stime = stime * 100;
    stime = stime + ((scheduleTime >> 16) & (0xff));

    etime = ((scheduleTime >> 8) & (0xff));
    etime = etime * 100;
    etime = etime + ((scheduleTime ) & (0xff));


    // Hour must be 0 to 23 and minute 0 to 59 for both times; 0x18000000 has a start hour of 24
    // and is rejected.
    if ((stime / 100 > 23) || (stime / 100 < 0)) // hour
    {
      return 0;
    }
    if ((stime % 100 > 59) || (stime % 100 < 0)) // minute
    {
      return 0;
    }
    if ((etime / 100 > 23) || (etime / 100 < 0)) // hour
    {
      return 0;
    }
    if ((etime % 100 > 59) || (etime % 100 < 0)) // minute
    {
      return 0;
    }

    return 1;
  }

  public byte isWildcard(int wildcard, int flag)
  {
    // Returns 1 only if every bit of flag is set in wildcard; a flag of 0 therefore always counts
    // as a wildcard.
    if ((wildcard & flag) != flag)
    {
      return 0;
    }

    return 1;
  }

  // set the format of the date
  public void writebuffDate(byte dateFormat, Buf b, int day, int month, int year, int wildcard)
  {
    // A nonzero dateFormat writes day, month, year and zero writes month, day, year, each joined
    // by KitConst.str59; a wildcard field is written as KitConst.str58, and any other value is
    // padded to two digits.
    if ((dateFormat != 0)) 
    {
      // DD/MM/YY
      if (isWildcard(wildcard,  endDWild) != 0) 
      {
        Util.writebuff(b, KitConst.str58);
      }
      else
      {
        paddingZero_Date(day, b);
        Util.writebuff(b, Sys_n.intStr(day, Sys.context));
      }

      Util.writebuff(b, KitConst.str59);
      if (isWildcard(wildcard, endMWild) != 0) 
      {
        Util.writebuff(b, KitConst.str58);
      }
      else
      {
        paddingZero_Date(month, b);
        Util.writebuff(b, Sys_n.intStr(month, Sys.context));
      }

      Util.writebuff(b, KitConst.str59);
      if (isWildcard(wildcard, endYWild) != 0) 
      {
        Util.writebuff(b, KitConst.str58);
      }
      else
      {
        paddingZero_Date(year, b);
        Util.writebuff(b, Sys_n.intStr(year, Sys.context));
      }
    }
    else // MM/DD/YY
    {
      if (isWildcard(wildcard, endMWild) != 0) 
      {
        Util.writebuff(b, KitConst.str58);
      }
      else
      {
        paddingZero_Date(month, b);
        Util.writebuff(b, Sys_n.intStr(month, Sys.context));
      }

      Util.writebuff(b, KitConst.str59);
      if (isWildcard(wildcard, endDWild) != 0) 
      {
        Util.writebuff(b, KitConst.str58);
      }
      else
      {
        paddingZero_Date(day, b);
        Util.writebuff(b, Sys_n.intStr(day, Sys.context));
      }

      Util.writebuff(b, KitConst.str59);
      if (isWildcard(wildcard,  endYWild) != 0) 
      {
        Util.writebuff(b, KitConst.str58);
      }
      else
      {
        paddingZero_Date(year, b);
        Util.writebuff(b, Sys_n.intStr(year, Sys.context));
      }
    };
  }

  public void readBooleanSchedule(Schedule sch, BufOutStream out)
  {
    StrRef time;
    Slot slot;
    int row;
    int j;

    // Passes 0-6 cover the days named by daysInitial, and passes 7 and 8 cover two further row
    // sets; those two passes first write a 5-byte record for an event output flag before their two
    // time rows.
    for(j = 0; j < 9 ; j++)
    {
      if( j == 7 )
      {
        // Event record layout is slot id, three zero bytes, then 1 or 0 for the output, which
        // gives it the same 5-byte size as a time row.
        slot = sch.type.findSlot( KitConst.str60);
          out.write(slot.id & 0xff);
        FGUtil.writeEmptyBytes(3, out);
        if( sch.eventOutput1 != 0 )
        {
          out.write( 1 );
        }
        else
        {
          out.write(0);
        }
      }
      else if( j == 7+1)
      {
        slot = sch.type.findSlot( KitConst.str61);
          out.write(slot.id & 0xff);
        FGUtil.writeEmptyBytes(3, out);
        if( sch.eventOutput2 != 0 )
        {
          out.write( 1);
        }
        else
        {
          out.write(0);
        }
      }

      // Each pass writes two rows; setSlotBuf puts the row's slot name into slotBuf, and
      // Util.getSlot resolves that name to the slot to read.
      for(row=0 ; row < 2; row++)
      {
        if( j < 7)
        {
          sch.setSlotBuf(Schedule.daysInitial[j], row);
        }
        else if( j == 7)
        {
          sch.setSlotBuf(KitConst.str62, row);
        }
        else if( j == 7+1)
        {
          sch.setSlotBuf(KitConst.str63, row);
        }




        slot = Util.getSlot(Buf_n.toStr(sch.slotBuf, Sys.context ), sch.type);
        time = Buf_n.toStr(Component_n.getBuf(sch, slot, Sys.context), Sys.context );


        // Each row is the slot id byte followed by four bytes, so the panel can send edits back by
        // slot.
        out.write( slot.id & 0xff );
          // Two-digit numbers are read from text positions 0-1, 2-3, 5-6 and 7-8, matching the
          // four-digit, separator, four-digit text editSlot writes; 0830 and 1730 become the bytes
          // 8, 30, 17, 30.
          if( (Util.checkTimeFormat(time) != 0))
          {
            out.write( Util.getNum2( Util.subStr( time, 0, 1 )));
            out.write( Util.getNum2( Util.subStr( time, 2, 3 )));
            out.write( Util.getNum2( Util.subStr( time, 5, 6 )));
            out.write( Util.getNum2( Util.subStr( time, 7, 8 )));
          }
        else
        {
            // A slot whose text fails the time format check is sent as four 255 bytes.
            out.write( 255);
            out.write( 255);
            out.write( 255);
            out.write( 255);
          }
        }
      }
    }

    /**
     * Same 100-byte layout and order as readBooleanSchedule, but reading an OSSSchedule through
     * the easyioEnergy Util helpers.
     */
    public void readOSSBooleanSchedule(OSSSchedule sch, BufOutStream out)
    {
      StrRef time;
      Slot slot;
      int row;
      int j;

      for(j = 0; j < 9 ; j++)
      {
        if( j == 7 )
        {
          slot = sch.type.findSlot( KitConst.str60);
            out.write(slot.id & 0xff);
          FGUtil.writeEmptyBytes(3, out);
          if( sch.eventOutput1 != 0)
          {
            out.write( 1 );
          }
          else
          {
            out.write(0);
          }
        }
        else if( j == 7+1)
        {
          slot = sch.type.findSlot( KitConst.str61);
            out.write(slot.id & 0xff);
          FGUtil.writeEmptyBytes(3, out);
          if( sch.eventOutput2 != 0)
          {
            out.write( 1);
          }
          else
          {
            out.write(0);
          }
        }

        for(row=0 ; row < 2; row++)
        {
          if( j < 7)
          {
            sch.setSlotBuf(OSSSchedule.daysInitial[j], row);
          }
          else if( j == 7)
          {
            sch.setSlotBuf(KitConst.str62, row);
          }
          else if( j == 7+1)
          {
            sch.setSlotBuf(KitConst.str63, row);
          }




          slot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(sch.slotBuf, Sys.context ), sch.type);
          time = Buf_n.toStr(Component_n.getBuf(sch, slot, Sys.context), Sys.context );


          out.write( slot.id & 0xff );
        if( (teltaria.vm.easyioEnergy.Util.checkTimeFormat(time) != 0))
            {
              out.write( teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( time, 0, 1 )));
              out.write( teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( time, 2, 3 )));
              out.write( teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( time, 5, 6 )));
              out.write( teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( time, 7, 8 )));
            }
        else
        {
              out.write( 255);
              out.write( 255);
              out.write( 255);
              out.write( 255);
            }
          }
        }
      }

      public void readCalendar(HolidayCalendar holiday, BufOutStream out)
      {
        Buf buf;
        int i;
        int j;
        int stime;
        int etime;
        int sd;
        int sm;
        int sy;
        int ed;
        int em;
        int ey;
        // tempStr is the shared KitConst.str64 object, rewritten in place on each pass, so the
        // name it holds is valid only until the next pass.
        StrRef tempStr = KitConst.str64;
        Slot slot;

        // First byte tells the panel the calendar's date order, 1 for nonzero DateFormat and 0
        // otherwise, so it can read the records that follow.
        out.write( (holiday.DateFormat != 0) ? 1 : 0);
        // Sixteen entries are read, named by their number as text.
        for(i = 1; i <= 16; i++)
        {
          // build the slot number as ASCII digits
          if( i < 10 )
          {
            // For i below 10 the name is one ASCII digit followed by a 0 terminator; for 10 to 16
            // it is '1' and then the last digit, so i = 12 gives "12".
            Str_n.set(tempStr, 0, i + 48, Sys.context);
            Str_n.set(tempStr, 1, 0, Sys.context);
          }
          else
          {
            Str_n.set(tempStr, 0, 49, Sys.context);
            Str_n.set(tempStr, 1, (i % 10) + 48, Sys.context);
        }



        holiday.setSlotBuf(tempStr);

        slot = Util.getSlot(Buf_n.toStr(holiday.slotBuf, Sys.context), holiday.type);

        buf = Component_n.getBuf(holiday, slot, Sys.context);

        StrRef temp = Buf_n.toStr(buf, Sys.context);

        // Each entry record is 6 bytes: slot id, wildcard byte, start date high and low, end date
        // high and low; an invalid entry is the id plus five 255 bytes.
        out.write( slot.id & 0xff);
          // Text longer than 8 characters is checked as a date range, and shorter text as a single
          // date, both in the calendar's DateFormat.
          if( (((Str_n.length(temp, Sys.context) > 8) ? holiday.checkDateRangeFormat(null, temp, (holiday.DateFormat)) : Util.checkDateFormat(temp, (holiday.DateFormat))) != 0))
          {
            // j collects the wildcard bits (start 128, 64, 32 and end 8, 4, 2) that verifyCalendar
            // and editSlot expect in their flag.
            j = 0;
          // Dates sit at text positions 0-1, 3-4 and 6-7 and, for a range, 9-10, 12-13 and 15-16;
          // the year is always last, and day and month swap places with DateFormat.
          if( Str_n.equals( Util.subStr( temp, 6, 7), KitConst.str58, Sys.context) != 0 )
            {
              j = j | (startYWild);
            }

          if(( holiday.DateFormat != 0))
            {
            if( Str_n.equals( Util.subStr( temp, 3, 4), KitConst.str58, Sys.context) != 0 )
              {
                j = j | (startMWild);
              }

            if( Str_n.equals( Util.subStr( temp, 0, 1), KitConst.str58, Sys.context) != 0 )
              {
                j = j | (startDWild);
              }

            }
          else
          {
            if( Str_n.equals( Util.subStr( temp, 0, 1), KitConst.str58, Sys.context) != 0 )
              {
                j = j | (startMWild);
              }

            if( Str_n.equals( Util.subStr( temp, 3, 4), KitConst.str58, Sys.context) != 0 )
              {
                j = j | (startDWild);
              }

            }




            sy = Util.getNum2( Util.subStr( temp, 6, 7));

          if(( holiday.DateFormat != 0))
            {
              sm = Util.getNum2( Util.subStr( temp, 3, 4));
            }
          else
            sm = Util.getNum2( Util.subStr( temp, 0, 1));

          if(( holiday.DateFormat != 0))
            {
              sd = Util.getNum2( Util.subStr( temp, 0, 1));
            }
          else
            sd = Util.getNum2( Util.subStr( temp, 3, 4));





          // Packs day into bits 15-11, month into 10-7 and year into 6-0; day 25, month 12, year
          // 23 give 51200 + 1536 + 23 = 0xCE17, sent as 0xCE then 0x17.
          stime = ( (sd) << 11 & (0xf800)) + ( (sm) << 7 & (0x780)) + (sy  & (0x7f));







          // -1 stays for a single date, so the end is sent as 0xFF 0xFF, the all-ones low half
          // that verifyCalendar and editSlot read as no end date.
          etime = -1;
          if( Str_n.length(temp, Sys.context) > 8 )
            {

            if( Str_n.equals( Util.subStr( temp, 15, 16), KitConst.str58, Sys.context) != 0 )
                {
                  j = j | (endYWild);
                }

            if(( holiday.DateFormat != 0))
                {
                if( Str_n.equals( Util.subStr( temp, 12, 13), KitConst.str58, Sys.context) != 0 )
                  {
                    j = j | (endMWild);
                  }

                if( Str_n.equals( Util.subStr( temp, 9, 10), KitConst.str58, Sys.context) != 0 )
                  {
                    j = j | (endDWild);
                  }

                }
            else
            {
                if( Str_n.equals( Util.subStr( temp, 9, 10), KitConst.str58, Sys.context) != 0 )
                  {
                    j = j | (endMWild);
                  }

                if( Str_n.equals( Util.subStr( temp, 12, 13), KitConst.str58, Sys.context) != 0 )
                  {
                    j = j | (endDWild);
                  }

                }




                ey = Util.getNum2( Util.subStr( temp, 15, 16));

            if(( holiday.DateFormat != 0))
                {
                  em = Util.getNum2( Util.subStr( temp, 12, 13));
                }
            else
              em = Util.getNum2( Util.subStr( temp, 9, 10));

            if(( holiday.DateFormat != 0))
                {
                  ed = Util.getNum2( Util.subStr( temp, 9, 10));
                }
            else
              ed = Util.getNum2( Util.subStr( temp, 12, 13));





              etime = ( (ed) << 11 & (0xf800)) + ( (em) << 7  & (0x780)) + (ey  & (0x7f));



              }

              // j is sent before the dates so the panel knows which fields to show as wildcards.
              out.write( j & (0xff));
            out.write( (stime >> 8) & (0xff));
            out.write( stime & (0xff));

            out.write( (etime >> 8) & (0xff));
            out.write( etime & (0xff));
            }
          else
          {
            out.write( 255);
            out.write( 255);
            out.write( 255);
            out.write( 255);
            out.write( 255);
          }
        }
      }

      /**
       * Same 97-byte layout and order as readCalendar, but reading an OSSHolidayCalendar through
       * the easyioEnergy Util helpers.
       */
      public void readOSSCalendar(OSSHolidayCalendar holiday, BufOutStream out)
      {
        Buf buf;
        int i;
        int j;
        int stime;
        int etime;
        int sd;
        int sm;
        int sy;
        int ed;
        int em;
        int ey;
        StrRef tempStr = KitConst.str64;
        Slot slot;

        // Writes the same format byte as readCalendar, taken from the OSSHolidayCalendar's own
        // DateFormat.
        out.write( (holiday.DateFormat != 0) ? 1 : 0);
        for(i = 1; i <= 16; i++)
        {
          // build the slot number as ASCII digits
          if( i < 10 )
          {
            Str_n.set(tempStr, 0, i + 48, Sys.context);
            Str_n.set(tempStr, 1, 0, Sys.context);
          }
          else
          {
            Str_n.set(tempStr, 0, 49, Sys.context);
            Str_n.set(tempStr, 1, (i % 10) + 48, Sys.context);
        }



        holiday.setSlotBuf(tempStr);

        slot = teltaria.vm.easyioEnergy.Util.getSlot(Buf_n.toStr(holiday.slotBuf, Sys.context), holiday.type);

        buf = Component_n.getBuf(holiday, slot, Sys.context);

        StrRef temp = Buf_n.toStr(buf, Sys.context);

        out.write( slot.id & 0xff);
          if( (((Str_n.length(temp, Sys.context) > 8) ? holiday.checkDateRangeFormat(null, temp, (holiday.DateFormat)) : teltaria.vm.easyioEnergy.Util.checkDateFormat(temp, (holiday.DateFormat))) != 0))
            {
            j = 0;
          if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 6, 7), KitConst.str58, Sys.context) != 0 )
              {
                j = j | (startYWild);
              }

          if(( holiday.DateFormat != 0))
              {
            if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 3, 4), KitConst.str58, Sys.context) != 0 )
                {
                  j = j | (startMWild);
                }

              if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 0, 1), KitConst.str58, Sys.context) != 0 )
                {
                  j = j | (startDWild);
                }

              }
          else
          {
              if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 0, 1), KitConst.str58, Sys.context) != 0 )
                {
                  j = j | (startMWild);
                }

              if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 3, 4), KitConst.str58, Sys.context) != 0 )
                {
                  j = j | (startDWild);
                }

              }




              sy = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 6, 7));

          if(( holiday.DateFormat != 0))
              {
                sm = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 3, 4));
              }
          else
            sm = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 0, 1));

          if(( holiday.DateFormat != 0))
              {
              sd = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 0, 1));
            }
          else
            sd = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 3, 4));





            // Same 5/4/7-bit packing as readCalendar, so both calendar kinds send identical
            // records.
            stime = ( (sd) << 11 & (0xf800)) + ( (sm) << 7 & (0x780)) + (sy  & (0x7f));







            etime = -1;
          if( Str_n.length(temp, Sys.context) > 8 )
              {

              if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 15, 16), KitConst.str58, Sys.context) != 0 )
                  {
                    j = j | (endYWild);
                  }

              if(( holiday.DateFormat != 0))
                  {
                if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 12, 13), KitConst.str58, Sys.context) != 0 )
                    {
                      j = j | (endMWild);
                    }

                  if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 9, 10), KitConst.str58, Sys.context) != 0 )
                    {
                      j = j | (endDWild);
                    }

                  }
              else
              {
                  if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 9, 10), KitConst.str58, Sys.context) != 0 )
                    {
                      j = j | (endMWild);
                    }

                  if( Str_n.equals( teltaria.vm.easyioEnergy.Util.subStr( temp, 12, 13), KitConst.str58, Sys.context) != 0 )
                    {
                      j = j | (endDWild);
                    }

                  }




                  ey = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 15, 16));

              if(( holiday.DateFormat != 0))
                  {
                    em = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 12, 13));
                  }
              else
                em = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 9, 10));

              if(( holiday.DateFormat != 0))
                  {
                    ed = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 9, 10));
                  }
              else
                ed = teltaria.vm.easyioEnergy.Util.getNum2( teltaria.vm.easyioEnergy.Util.subStr( temp, 12, 13));





                etime = ( (ed) << 11 & (0xf800)) + ( (em) << 7  & (0x780)) + (ey  & (0x7f));



                }

                out.write( j & (0xff));
              out.write( (stime >> 8) & (0xff));
              out.write( stime & (0xff));

              out.write( (etime >> 8) & (0xff));
              out.write( etime & (0xff));
              }
          else
          {
              out.write( 255);
              out.write( 255);
              out.write( 255);
              out.write( 255);
              out.write( 255);
            }
          }
        }

        public Component getSchedule()
        {
          Link link;
          Component comp;

          // Walks the links that point into this component and returns the first source component
          // that still exists and is linked into the slot named by KitConst.str28, or null if
          // there is none.
          link = ((Component)this).linksTo;



          while ((link != null)) 
          {
            // The target slot index is kept to its low byte before the slot lookup, and the name
            // is compared by content with Str_n.equals.
            if ((Str_n.equals(((Component)this).type.slot((link.toSlot ) & (0xff)).name, KitConst.str28, Sys.context) != 0)) 
            {
              // fromComp is kept to 16 bits to form the component id; an id that no longer
              // resolves is skipped and the walk continues.
              comp = Sys.app.lookup((link.fromComp ) & (0xffff));
              if( (comp != null) ) 
              {
                return comp;
              }
            }
            link = link.nextTo;
          }

          return null;
        }

        public void paddingZero_Date(int d, Buf buf)
        {
          // A single pad is added only below 10, so 5 gets one and 12 none; values of 100 or more
          // get no pad and are wider.
          if ((d < 10 )) 
          {
            Util.writebuff(buf, KitConst.str30);
          }
        }

        public void paddingZero_Time(StrRef temp, Buf buf)
        {
          int i;
          // Writes the pad (4 - length) times, so "830" gets one pad and "5" gets three, while
          // text of four or more characters gets none.
          i = Str_n.length(temp, Sys.context);
          for (; (i < 4) ; ++i)
          {
            Util.writebuff(buf, KitConst.str30);
          }
        }

        public void _iInit()
        {
          // Runs the base initialisation before setting this type and the buffers, so these values
          // override anything it sets.
          super._iInit();
          ((Component)this).type = KitConst.typeLcdSchedule;
          // Both texts get 12-byte buffers, the width writePacket sends, and start from
          // KitConst.str29.
          trueText._iInit(12);
          trueText.copyFromStr(KitConst.str29);
          falseText._iInit(12);
          falseText.copyFromStr(KitConst.str29);
          // Start masks are the end masks shifted left by four bits (128/8, 64/4, 32/2), which
          // lets editSlot move start wildcards into the end positions with flag >> 4 before
          // calling writebuffDate.
          startDWild = 128;
          startMWild = 64;
          startYWild = 32;
          endDWild = 8;
          endMWild = 4;
          endYWild = 2;
        }

      }
