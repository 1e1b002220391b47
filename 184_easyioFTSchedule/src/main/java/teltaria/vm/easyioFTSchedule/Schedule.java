/*
 * Drives a weekly on/off output from per-day time windows read from the platform's date-time
 * service, with two holiday overrides and a fallback value. Each pass through checkAll validates
 * every window buffer with validateAll, which writes a status text, then zeros all outputs, lets
 * ScheduleOutput set the current day's or active holiday's slot, and finally lets setOut copy that
 * slot into out. The order matters because setOut reads the field that ScheduleOutput has just
 * written. execute starts a pass when the minute-level stamp changes, and changed starts one when
 * certain slots change, once the start-up delay has passed. When the service is missing or
 * validation fails, out takes fallBackOut instead.
 */
package teltaria.vm.easyioFTSchedule;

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

public class Schedule
  extends Component
{
  /**
   * Holds either str10, set when all windows are valid, or one message built by setStatusError;
   * changed and execute compare its text against str10 and str6.
   */
  public Buf Status = new Buf();
  /**
   * Names the source of the current output: str34 or str37 followed by the holiday or day output
   * slot name.
   */
  public Buf OutSource = new Buf();

  public byte out;

  /**
   * Each day has an output byte, which ScheduleOutput writes only for the current day, and two
   * window buffers whose slot names join the day's daysInitial prefix with a suffix from
   * setSlotBuf.
   */
  public byte Monday; public Buf MonSchedule1 = new Buf();
  public Buf MonSchedule2 = new Buf();

  public byte Tuesday; public Buf TuesSchedule1 = new Buf();
  public Buf TuesSchedule2 = new Buf();

  public byte Wednesday; public Buf WedSchedule1 = new Buf();
  public Buf WedSchedule2 = new Buf();

  public byte Thursday; public Buf ThurSchedule1 = new Buf();
  public Buf ThurSchedule2 = new Buf();

  public byte Friday; public Buf FriSchedule1 = new Buf();
  public Buf FriSchedule2 = new Buf();

  public byte Saturday; public Buf SatSchedule1 = new Buf();
  public Buf SatSchedule2 = new Buf();

  public byte Sunday; public Buf SunSchedule1 = new Buf();
  public Buf SunSchedule2 = new Buf();

  /**
   * Any non-zero Holiday1Enabled other than 2 overrides holiday 2 and the weekday. Holiday1 is its
   * output, and eventOutput1 passes the window result through when 1 and inverts it when 0.
   */
  public byte Holiday1Enabled; public byte Holiday1; public byte eventOutput1; public Buf Hol1Schedule1 = new Buf();
  public Buf Hol1Schedule2 = new Buf();

  public byte Holiday2Enabled; public byte Holiday2; public byte eventOutput2; public Buf Hol2Schedule1 = new Buf();
  public Buf Hol2Schedule2 = new Buf();

  /**
   * Drives out whenever the service is missing or validation fails.
   */
  public byte fallBackOut;
  public static StrRef nullOnStr;
  /**
   * A nullOn of 1 turns any result other than 1 into 2, a nullOn of 2 turns any non-zero result
   * into 2, and other values keep the result.
   */
  public int nullOn;

  /**
   * When set and both windows of the source are empty, the output becomes 2 whatever nullOn holds.
   */
  public byte undefinedNull;

  /**
   * Deadline in whole seconds of Sys ticks, compared in changed.
   */
  public int delayOnStart;

  public byte firststart;

  /**
   * dayOfWeek 1 selects index 0 and dayOfWeek 0 selects index 6. daysInitial gives the window slot
   * prefixes and daysStr the output slot names, so both arrays must keep the same order.
   */
  public static StrRef[] daysInitial = { KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63 };

  public static StrRef[] daysStr = { KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69, KitConst.str70 };

  /**
   * Replaced on every getDate call; null when the service is absent.
   */
  public DateTimeServiceStd dtserv;

  public byte error;

  /**
   * Scratch buffer holding the slot name composed by setSlotBuf.
   */
  public Buf slotBuf = new Buf();
  public static int ENDTIMESMALLER;
  public static int INVALID_INPUT;
  public static int OUTOFRANGE_START;
  public static int OUTOFRANGE_END;
  public static int DTSERV_MISSING;

  public static int NumOfSchedule;
  public static int NumOfDays;


  /**
   * Five-character scratch shared by setSchedule and checkScheduleRange. startH through endM are
   * filled by setSchedule and read straight away by compareSchedule.
   */
  public StrRef startStr = StrRef.make(5);
  public StrRef endStr = StrRef.make(5);
  /**
   * Last minute-level stamp seen by execute; 0 until the first pass.
   */
  public long time;
  public int startH; public int startM; public int endH; public int endM;

  /**
   * Looks the service up at once so a missing one shows in Status, then arms the start-up gate
   * used by changed.
   */
  public void start()
  {
    getDate();
    firststart=1;
    // evaluation is held off for five seconds after start
    delayOnStart = (int)(Sys_n.ticks(Sys.context) / 1000000000L) + 5;
  }

  /**
   * super.changed always runs; only the evaluation below depends on the slot and the start-up
   * gate.
   */
  public void changed(Slot slot) {
    super.changed(slot);

    // While firststart is set, changes before the deadline are ignored. The first change after it
    // clears the flag and runs a full pass, and the checks below may run a second pass for the
    // same call.
    if (firststart != 0) {
      if (((int)(Sys_n.ticks(Sys.context) / 1000000000L) >= delayOnStart ? 0 : 1) != 0) return;
      firststart=0;
      checkAll();
    }
    // The else branch re-evaluates for slots whose type name is str0 (except names str1 and str2)
    // and for slots named str5, str4, str29, str30, str71 or str72, with names compared by
    // reference. For any other slot, a change of str31 while Status is not str10 forces out back
    // to fallBackOut.
    if (((slot.type.name != KitConst.str0 ? 0 : 1) != 0 && (slot.name == KitConst.str1 ? 0 : 1) != 0 && (slot.name == KitConst.str2 ? 0 : 1) != 0 ? 1 : 0) == 0 && ((slot.name != KitConst.str5 ? 0 : 1) == 0) && ((slot.name != KitConst.str4 ? 0 : 1) == 0) && ((slot.name != KitConst.str29 ? 0 : 1) == 0) && ((slot.name != KitConst.str30 ? 0 : 1) == 0) && ((slot.name != KitConst.str71 ? 0 : 1) == 0) && ((slot.name != KitConst.str72 ? 0 : 1) == 0))
    {
      if (((slot.name != KitConst.str31 ? 0 : 1) != 0) && (Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str10, Sys.context) ^ 1) != 0) {
        setBool(KitConst.slotSchedule_out, this.fallBackOut);
      }
    }
    else checkAll();
  }

  /**
   * Returns at once when the service is missing, because getDate has already put out on the
   * fallback.
   */
  public void execute()
  {
    if ((getDate() ^ 1) != 0) return;

    // str6 is the text written when the service was missing, so outputs and Status are rebuilt as
    // soon as the service is found again.
    if (Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str6, Sys.context) != 0) checkAll();

    // The stamp packs two-digit year, month, day, hour and minute into decimal fields; for
    // example, hour 14 and minute 5 contribute 1405. A pass therefore runs only when that stamp
    // changes, not on every execute.
    if ((this.time == this.dtserv.year % 100 * 100000000 + (this.dtserv.month & 0xFF) * 1000000 + (this.dtserv.day & 0xFF) * 10000 + (this.dtserv.hour & 0xFF) * 100 + (this.dtserv.minute & 0xFF) ? 0 : 1) != 0)
    {
      this.time = (this.dtserv.year % 100 * 100000000 + (this.dtserv.month & 0xFF) * 1000000 + (this.dtserv.day & 0xFF) * 10000 + (this.dtserv.hour & 0xFF) * 100 + (this.dtserv.minute & 0xFF));
      checkAll();
    }
  }

  /**
   * error is 1 when validation fails; both branches reset the outputs first so that only values
   * written in this pass remain.
   */
  public void checkAll()
  {
    this.error = ((byte)(validateAll() ^ 1));

    if (((this.error ^ 1) != 0) && ((this.dtserv == null ? 0 : 1) != 0)) {
      resetOutput();
      ScheduleOutput();
      setOut();
    } else {
      resetOutput();
      setBool(KitConst.slotSchedule_out, this.fallBackOut);
    }
  }

  /**
   * Splits ref at the first '-' (char 45), copying at most five characters from each side into
   * startStr and endStr, then derives hours and minutes through Util for compareSchedule.
   */
  public void setSchedule(StrRef ref)
  {
    int i = Str_n.index(ref, 45, Sys.context);
    Str_n.copyFromStr(this.startStr, Util.subStr(ref, 0, i - 1), 5, Sys.context);
    Str_n.copyFromStr(this.endStr, Util.subStr(ref, i + 1, Str_n.length(ref, Sys.context) - 1), 5, Sys.context);

    this.startH = Util.getHour(this.startStr);
    this.startM = Util.getMin(this.startStr);
    this.endH = Util.getHour(this.endStr);
    this.endM = Util.getMin(this.endStr);
  }

  /**
   * Returns 1 when the current hour and minute lie from start to end inclusive, else 0; an end of
   * 0:00 means the end of the day. For example, window 8:00 to 17:30 gives 1 at 8:00 and 17:30 and
   * 0 at 7:59 and 17:31; start 22:00 with end 0:00 gives 1 at 23:59.
   */
  public byte compareSchedule(int startH, int startM, int endH, int endM)
  {
    // In the start hour, the minute decides whether the window has begun.
    if ((startH != (this.dtserv.hour & 0xFF) ? 0 : 1) != 0)
    {
      if (((this.dtserv.minute & 0xFF) < startM ? 0 : 1) != 0) {
        // Returns 0 only when the current time is past the end minute and the end is not 0:00.
        return ((((this.dtserv.hour & 0xFF) >= endH ? 0 : 1) == 0) && ((((this.dtserv.hour & 0xFF) != endH ? 0 : 1) != 0 && ((this.dtserv.minute & 0xFF) > endM ? 0 : 1) != 0 ? 1 : 0) == 0) && (((endH != 0 ? 0 : 1) != 0 && (endM != 0 ? 0 : 1) != 0 ? 1 : 0) == 0)) ? (byte)0 : (byte)1;
      }
      return 0;
    }
    // In a later hour only the end test applies; an earlier hour falls through to 0.
    if (((this.dtserv.hour & 0xFF) <= startH ? 0 : 1) != 0)
    {
      return ((((this.dtserv.hour & 0xFF) >= endH ? 0 : 1) == 0) && ((((this.dtserv.hour & 0xFF) != endH ? 0 : 1) != 0 && ((this.dtserv.minute & 0xFF) > endM ? 0 : 1) != 0 ? 1 : 0) == 0) && (((endH != 0 ? 0 : 1) != 0 && (endM != 0 ? 0 : 1) != 0 ? 1 : 0) == 0)) ? (byte)0 : (byte)1;
    }
    return 0;
  }

  /**
   * Picks holiday 1, else holiday 2, else today, and records it in OutSource. It ORs the results
   * of that source's two windows, applies holiday inversion and the undefinedNull and nullOn
   * rules, then writes 0, 1 or 2 into the source's output slot.
   */
  public void ScheduleOutput()
  {
    // allEmpty stays 1 only if both windows are empty; k collects the window results.
    int allEmpty = 1;
    int k = 0;
    StrRef schedule = KitConst.str8; StrRef day = KitConst.str8;
    StrRef dayStr = KitConst.str8;

    int evDate = this.dtserv.dayOfWeek & 0xFF;
    Slot slot = null;

    Util.clearbuff(this.OutSource);
    this.OutSource.clear();

    // A value of 2 counts as disabled, as in setOut; holiday 1 wins when both holidays are
    // enabled.
    if ((this.Holiday1Enabled != 0) && ((this.Holiday1Enabled == 2 ? 0 : 1) != 0))
    {
      schedule = KitConst.str32;
      day = KitConst.str33;
      Util.writebuff(this.OutSource, KitConst.str34);
      Util.writebuff(this.OutSource, day);

      // When both holiday windows are empty (equal to str8, null or zero length), the output comes
      // from eventOutput1 alone. The method then returns before notifying OutSource and before the
      // window loop.
      if (((Str_n.equals(Buf_n.toStr(this.Hol1Schedule1, Sys.context), KitConst.str8, Sys.context) == 0 && (Buf_n.toStr(this.Hol1Schedule1, Sys.context) != null ? 0 : 1) == 0 && (Str_n.length(Buf_n.toStr(this.Hol1Schedule1, Sys.context), Sys.context) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0) && ((Str_n.equals(Buf_n.toStr(this.Hol1Schedule2, Sys.context), KitConst.str8, Sys.context) == 0 && (Buf_n.toStr(this.Hol1Schedule2, Sys.context) != null ? 0 : 1) == 0 && (Str_n.length(Buf_n.toStr(this.Hol1Schedule2, Sys.context), Sys.context) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0))
      {
        if (this.undefinedNull != 0) { setBool(KitConst.slotSchedule_Holiday1, (byte)2); } else {
          // nullOn 1 maps any eventOutput1 other than 1 to 2, nullOn 2 maps any non-zero
          // eventOutput1 to 2, and other values copy it.
          switch (this.nullOn - 1) { case 0:
            if ((this.eventOutput1 ^ 1) != 0) { setBool(KitConst.slotSchedule_Holiday1, (byte)2);
            } else setBool(KitConst.slotSchedule_Holiday1, this.eventOutput1); break; case 1:
            if (this.eventOutput1 != 0) { setBool(KitConst.slotSchedule_Holiday1, (byte)2);
            } else setBool(KitConst.slotSchedule_Holiday1, this.eventOutput1); break;
          default:
            setBool(KitConst.slotSchedule_Holiday1, this.eventOutput1);
          }
        }

        return;
      }
    }
    else if ((this.Holiday2Enabled != 0) && ((this.Holiday2Enabled == 2 ? 0 : 1) != 0))
    {
      schedule = KitConst.str35;
      day = KitConst.str36;
      Util.writebuff(this.OutSource, KitConst.str34);
      Util.writebuff(this.OutSource, day);

      // Same empty-window rule as holiday 1, using eventOutput2.
      if (((Str_n.equals(Buf_n.toStr(this.Hol2Schedule1, Sys.context), KitConst.str8, Sys.context) == 0 && (Buf_n.toStr(this.Hol2Schedule1, Sys.context) != null ? 0 : 1) == 0 && (Str_n.length(Buf_n.toStr(this.Hol2Schedule1, Sys.context), Sys.context) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0) && ((Str_n.equals(Buf_n.toStr(this.Hol2Schedule2, Sys.context), KitConst.str8, Sys.context) == 0 && (Buf_n.toStr(this.Hol2Schedule2, Sys.context) != null ? 0 : 1) == 0 && (Str_n.length(Buf_n.toStr(this.Hol2Schedule2, Sys.context), Sys.context) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0))
      {
        if (this.undefinedNull != 0) { setBool(KitConst.slotSchedule_Holiday2, (byte)2); } else {
          switch (this.nullOn - 1) { case 0:
            if ((this.eventOutput2 ^ 1) != 0) { setBool(KitConst.slotSchedule_Holiday2, (byte)2);
            } else setBool(KitConst.slotSchedule_Holiday2, this.eventOutput2); break; case 1:
            if (this.eventOutput2 != 0) { setBool(KitConst.slotSchedule_Holiday2, (byte)2);
            } else setBool(KitConst.slotSchedule_Holiday2, this.eventOutput2); break;
          default:
            setBool(KitConst.slotSchedule_Holiday2, this.eventOutput2);
          }
        }

        return;
      }

    }
    else
    {
      int tmpDate;
      // dayOfWeek 0 maps to index 6 and n maps to n-1; for example, 3 gives index 2, matching
      // setOut, where 1 is Monday and 0 is Sunday.
      if ((evDate != 0 ? 0 : 1) != 0) tmpDate = 6; else {
        tmpDate = evDate - 1;
      }
      schedule = daysInitial[tmpDate];
      day = daysStr[tmpDate];
      Util.writebuff(this.OutSource, KitConst.str37);
      Util.writebuff(this.OutSource, day);
    }

    changed(KitConst.slotSchedule_OutSource);

    // Each pass builds a slot name from the prefix and a window suffix, reads that slot's buffer
    // and ORs in the compareSchedule result; an empty buffer leaves k unchanged.
    for (int i = 0; (i >= 2 ? 0 : 1) != 0; i++) {
      setSlotBuf(schedule, i);

      slot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type);
      dayStr = Buf_n.toStr((Buf)Component_n.getBuf(this, slot, Sys.context), Sys.context);

      if ((Str_n.equals(dayStr, KitConst.str8, Sys.context) == 0) && ((dayStr != null ? 0 : 1) == 0) && ((Str_n.length(dayStr, Sys.context) != 0 ? 0 : 1) == 0)) {
        setSchedule(dayStr);
        k |= compareSchedule(this.startH, this.startM, this.endH, this.endM);
        allEmpty &= 0;
      } else { k |= 0;
        allEmpty &= 1;
      }
    }

    // For a holiday, k ^ eventOutput ^ 1 keeps k when eventOutput is 1 and inverts it when it is
    // 0; for example, k 1 with eventOutput1 0 gives 0.
    if ((day != KitConst.str33 ? 0 : 1) != 0) k = k ^ this.eventOutput1 ^ 1;
    if ((day != KitConst.str36 ? 0 : 1) != 0) k = k ^ this.eventOutput2 ^ 1;

    // Both windows empty with undefinedNull set forces 2; otherwise nullOn 1 turns a 0 into 2 and
    // nullOn 2 turns a 1 into 2.
    if ((allEmpty != 0) && (this.undefinedNull != 0)) { k = 2; } else
      switch (this.nullOn - 1) {
      case 0:
        if ((k ^ 1) != 0) k = 2; break;
      case 1:
        if (k != 0) k = 2; break;
      }

      // The switch ends the else branch, so the write below always runs; a null slot from the
      // lookup skips it.
      slot = Util.getSlot(day, this.type);

      if ((slot == null ? 0 : 1) != 0)
        if ((k != 2 ? 0 : 1) != 0) setBool(slot, (byte)2); else
          setBool(slot, (byte)k);
  }

  /**
   * Copies the byte ScheduleOutput just set into out, with the same holiday precedence, so it must
   * follow ScheduleOutput in a pass.
   */
  public void setOut()
  {
    if ((this.Holiday1Enabled != 0) && ((this.Holiday1Enabled == 2 ? 0 : 1) != 0)) {
      setBool(KitConst.slotSchedule_out, this.Holiday1);
      return;
    }if ((this.Holiday2Enabled != 0) && ((this.Holiday2Enabled == 2 ? 0 : 1) != 0)) {
      setBool(KitConst.slotSchedule_out, this.Holiday2);
      return;
    }

    switch (this.dtserv.dayOfWeek & 0xFF) { case 0:
      setBool(KitConst.slotSchedule_out, (byte)((this.Sunday != 2 ? 0 : 1) != 0 ? 0 : this.Sunday));
      setBool(KitConst.slotSchedule_out, this.Sunday); break;
    case 1:
      setBool(KitConst.slotSchedule_out, this.Monday); break;
    case 2:
      setBool(KitConst.slotSchedule_out, this.Tuesday); break;
    case 3:
      setBool(KitConst.slotSchedule_out, this.Wednesday); break;
    case 4:
      setBool(KitConst.slotSchedule_out, this.Thursday); break;
    case 5:
      setBool(KitConst.slotSchedule_out, this.Friday); break;
    case 6:
      setBool(KitConst.slotSchedule_out, this.Saturday); break;
    // A dayOfWeek outside 0 to 6 gives 0.
    default:
      setBool(KitConst.slotSchedule_out, (byte)0);
    }
  }

  /**
   * Zeros the seven day outputs, both holiday outputs and out, so a previous day's value cannot
   * persist.
   */
  public void resetOutput()
  {
    for (int i = 0; (i >= 7 ? 0 : 1) != 0; i++) {
      setBool(Util.getSlot(daysStr[i], this.type), (byte)0);
    }
    setBool(KitConst.slotSchedule_Holiday1, (byte)0);
    setBool(KitConst.slotSchedule_Holiday2, (byte)0);
    setBool(KitConst.slotSchedule_out, (byte)0);
  }

  public void setStatusOk()
  {
    Util.clearbuff(this.Status);
    this.Status.clear();
    this.Status.copyFromStr(KitConst.str10);
    changed(KitConst.slotSchedule_Status);
  }

  /**
   * Appends to Status without clearing it, so callers clear it first. Codes 0 to 3 write the slot
   * name, str11 and a message: 0 for an end not after the start, 1 for a bad format, 2 for a bad
   * start, 3 for a bad end. Code 4 writes str6 only, and any other code appends nothing but still
   * notifies.
   */
  public void setStatusError(StrRef errorDay, int errorNum)
  {
    switch (errorNum) { case 0:
      Util.writebuff(this.Status, errorDay);
      Util.writebuff(this.Status, KitConst.str11);
      Util.writebuff(this.Status, KitConst.str73); break;
    case 1:
      Util.writebuff(this.Status, errorDay);
      Util.writebuff(this.Status, KitConst.str11);
      Util.writebuff(this.Status, KitConst.str38);
      Util.writebuff(this.Status, KitConst.str74);
      Util.writebuff(this.Status, KitConst.str75); break;
    case 2:
      Util.writebuff(this.Status, errorDay);
      Util.writebuff(this.Status, KitConst.str11);
      Util.writebuff(this.Status, KitConst.str76); break;
    case 3:
      Util.writebuff(this.Status, errorDay);
      Util.writebuff(this.Status, KitConst.str11);
      Util.writebuff(this.Status, KitConst.str77); break;
    case 4:
      Util.writebuff(this.Status, KitConst.str6);
    }

    changed(KitConst.slotSchedule_Status);
  }

  /**
   * Splits the window as setSchedule does and checks each half with Util.checkTime, then compares
   * the Util.getNum4 values; it writes the error and returns 0 on failure.
   */
  public byte checkScheduleRange(Slot slot, StrRef dayStr)
  {
    int i = Str_n.index(dayStr, 45, Sys.context);

    Str_n.copyFromStr(this.startStr, Util.subStr(dayStr, 0, i - 1), 5, Sys.context);
    Str_n.copyFromStr(this.endStr, Util.subStr(dayStr, i + 1, Str_n.length(dayStr, Sys.context) - 1), 5, Sys.context);

    if ((Util.checkTime(this.startStr) ^ 1) != 0) { setStatusError(slot.name, 2); return 0; }
    if ((Util.checkTime(this.endStr) ^ 1) != 0) { setStatusError(slot.name, 3); return 0; }

    int startnum = Util.getNum4(this.startStr);
    int endnum = Util.getNum4(this.endStr);

    // An end value of 0 is accepted with any start, matching the end-of-day rule in
    // compareSchedule. Otherwise the end must exceed the start: if getNum4 gives 1700 and 800,
    // then 800 <= 1700 raises error 0, and equal values are rejected too.
    if ((endnum != 0 ? 0 : 1) == 0) {
      if (((endnum > startnum ? 0 : 1) != 0) && ((endnum != 0 ? 0 : 1) == 0)) { setStatusError(slot.name, 0); return 0;
      }
    }
    return 1;
  }

  /**
   * Checks 18 window buffers (seven days and two holidays, two windows each), stopping at the
   * first error so Status holds one message. It returns 1 when every non-empty window passes, then
   * sets str10 through setStatusOk if Status is still empty.
   */
  public byte validateAll()
  {
    Util.clearbuff(this.Status);
    this.Status.clear();

    int k = 0;
    Slot slot = null;

    // k 0 to 6 selects the daysInitial prefixes, 7 selects str32 and 8 selects str35; each prefix
    // plus suffix must name a slot of this type.
    for (int l = 7 + 2; (k >= l ? 0 : 1) != 0; k++) {
      for (int i = 0; (i >= 2 ? 0 : 1) != 0; i++) {
        if ((k >= 7 ? 0 : 1) != 0)
          setSlotBuf(daysInitial[k], i);
        else if ((k != 7 ? 0 : 1) != 0)
          setSlotBuf(KitConst.str32, i);
        else if ((k != 7 + 1 ? 0 : 1) != 0) {
          setSlotBuf(KitConst.str35, i);
        }

        slot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type);
        StrRef scheduleDay = Buf_n.toStr((Buf)Component_n.getBuf(this, slot, Sys.context), Sys.context);

        if ((Str_n.equals(scheduleDay, KitConst.str8, Sys.context) == 0) && ((scheduleDay != null ? 0 : 1) == 0) && ((Str_n.length(scheduleDay, Sys.context) != 0 ? 0 : 1) == 0))
        {
          // The format check comes first, so checkScheduleRange only sees text that
          // Util.checkTimeFormat accepted.
          if ((Util.checkTimeFormat(scheduleDay) ^ 1) != 0) {
            setStatusError(slot.name, 1);
            return 0;
          }

          if ((checkScheduleRange(slot, scheduleDay) ^ 1) != 0) {
            return 0;
          }
        }
      }
    }

    if (((this.Status.size & 0xFFFF) != 0 ? 0 : 1) != 0) setStatusOk();
    return 1;
  }

  /**
   * Refreshes dtserv from the app's service lookup. When the service is absent, it zeros outputs,
   * sets Status to the code 4 text, drives out with fallBackOut and returns 0.
   */
  public byte getDate()
  {
    this.dtserv = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));

    if ((this.dtserv != null ? 0 : 1) != 0) {
      resetOutput();
      Util.clearbuff(this.Status);
      this.Status.clear();
      setStatusError(KitConst.str8, 4);
      setBool(KitConst.slotSchedule_out, this.fallBackOut);
      return 0;
    }

    return 1;
  }

  /**
   * Writes the prefix followed by str78 for window 0 or str79 for window 1; any other number
   * leaves the prefix alone.
   */
  public void setSlotBuf(StrRef day, int slotNum)
  {
    Util.clearbuff(this.slotBuf);
    this.slotBuf.clear();
    Util.writebuff(this.slotBuf, day);

    if ((slotNum != 0 ? 0 : 1) != 0) Util.writebuff(this.slotBuf, KitConst.str78);
    if ((slotNum != 1 ? 0 : 1) != 0) Util.writebuff(this.slotBuf, KitConst.str79);
  }

  /**
   * Sizes every buffer: Status 256, OutSource and slotBuf 50, each window 10, startStr and endStr
   * 5. firststart starts at 1 so that the first qualifying change runs a full pass.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSchedule;

    this.Status._iInit(256);
    this.Status.copyFromStr(KitConst.str10);
    this.OutSource._iInit(50);
    this.OutSource.copyFromStr(KitConst.str8);
    this.out = 0;

    this.Monday = 0;
    this.MonSchedule1._iInit(10);
    this.MonSchedule2._iInit(10);

    this.Tuesday = 0;
    this.TuesSchedule1._iInit(10);
    this.TuesSchedule2._iInit(10);

    this.Wednesday = 0;
    this.WedSchedule1._iInit(10);
    this.WedSchedule2._iInit(10);

    this.Thursday = 0;
    this.ThurSchedule1._iInit(10);
    this.ThurSchedule2._iInit(10);

    this.Friday = 0;
    this.FriSchedule1._iInit(10);
    this.FriSchedule2._iInit(10);

    this.Saturday = 0;
    this.SatSchedule1._iInit(10);
    this.SatSchedule2._iInit(10);

    this.Sunday = 0;
    this.SunSchedule1._iInit(10);
    this.SunSchedule2._iInit(10);

    this.Holiday1Enabled = 0;
    this.Holiday1 = 0;
    this.eventOutput1 = 0;
    this.Hol1Schedule1._iInit(10);
    this.Hol1Schedule2._iInit(10);

    this.Holiday2Enabled = 0;
    this.Holiday2 = 0;
    this.eventOutput2 = 0;
    this.Hol2Schedule1._iInit(10);
    this.Hol2Schedule2._iInit(10);

    this.fallBackOut = 0;
    this.nullOn = 0;
    this.undefinedNull = 0;
    this.delayOnStart = 0;
    this.firststart = 1;
    this.error = 0;

    this.slotBuf._iInit(50);

    Str_n._iInit(this.startStr, 5, Sys.context);
    Str_n._iInit(this.endStr, 5, Sys.context);
    this.time = 0L;
  }
}
