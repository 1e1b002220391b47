/*
 * Drives a boolean output from weekly time windows. Each weekday and each of two holiday groups
 * holds up to two window strings split at '-', and the active group's windows are compared with
 * the current hour and minute from a looked-up date-time service. execute and changed both lead
 * into checkAll. checkAll validates every window string, writing the first failure into Status,
 * then clears all outputs, evaluates the active group in ScheduleOutput and copies its result to
 * out in setOut. An enabled Holiday1 overrides Holiday2, which overrides the weekday. startStr,
 * endStr, slotBuf and the parsed start/end fields are scratch state shared by validation and
 * evaluation.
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

public class Schedule extends Component
{
  public Buf Status = new Buf();
  public Buf OutSource = new Buf();


  /**
   * Sets the start-up grace deadline that changed waits for before it reacts to slot edits.
   */
  public void start()
  {
    getDate();
    this.firststart = ((byte)1);

    // Computed as the tick count divided by 1,000,000,000, plus 5; changed compares against the
    // same scale.
    this.delayOnStart = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) + 5);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    byte checkfirst;
    // During the grace period, slot changes are dropped after super.changed. The first change at
    // or after delayOnStart clears firststart, runs one checkAll and then falls through to the
    // normal checks below.
    if (this.firststart != 0)
    {
      checkfirst = (byte)(((int)(Sys_n.ticks(Sys.context) / 1000000000L) >= this.delayOnStart)? 0 : 1);
      if (checkfirst != 0)
      {
        return;
      }

      this.firststart = ((byte)0);
      checkAll();
    }

    // Changes to slots whose type name matches str0, apart from the names str1 and str2,
    // re-evaluate everything; names are compared by reference.
    checkfirst = (((slot.type.name == KitConst.str0)? 1 : 0) != 0) && (((slot.name == KitConst.str1)? 0 : 1) != 0) && (((slot.name == KitConst.str2)? 0 : 1) != 0) ? (byte)1 : (byte)0;
    if (checkfirst != 0)
    {
      checkAll();
      return;
    }

    // Only reached when the type test above fails; these four names also trigger a re-evaluation.
    if ((slot.name == KitConst.str27) || (slot.name == KitConst.str28) || (slot.name == KitConst.str68) || (slot.name == KitConst.str69))
    {
      checkAll();
    }
  }

  public void execute()
  { if ((getDate() ^ 1) != 0)
    {
      return;
    }
    // getDate writes str4 as the whole Status when the service is missing. While Status still
    // reads str4, this runs checkAll every cycle, so once the service returns, Status and outputs
    // recover without waiting for the minute to change.
    if (Str_n.equals(Buf_n.toStr(this.Status, Sys.context), KitConst.str4, Sys.context) != 0)
    {
      checkAll();
    }
    // re-evaluate whenever the current minute changes
    if (this.time != this.dtserv.year % 100 * 100000000 + (this.dtserv.month & 0xFF) * 1000000 + (this.dtserv.day & 0xFF) * 10000 + (this.dtserv.hour & 0xFF) * 100 + (this.dtserv.minute & 0xFF))
    {
      // time starts at 0 from _iInit, so the first cycle with a service normally evaluates at
      // once.
      this.time = (this.dtserv.year % 100 * 100000000 + (this.dtserv.month & 0xFF) * 1000000 + (this.dtserv.day & 0xFF) * 10000 + (this.dtserv.hour & 0xFF) * 100 + (this.dtserv.minute & 0xFF));

      checkAll();
    }
  }

  /**
   * validateAll returns 1 on success, so error is 1 when any window string is bad, and outputs are
   * then only cleared. On success every output is zeroed before ScheduleOutput sets the active
   * one, so a group active earlier does not stay on. setOut runs last because it reads the day and
   * holiday byte fields.
   */
  public void checkAll() {
    this.error = ((byte)(validateAll() ^ 1));
    if (((this.error ^ 1) != 0) && ((this.dtserv == null)? 0 : 1) != 0) {
      resetOutput();
      ScheduleOutput();
      setOut();
    }
    else
      resetOutput();
  }

  /**
   * Splits a window string at '-' into startStr and endStr, at most 5 characters each, and parses
   * the hour and minute fields that compareSchedule reads. It overwrites the same startStr and
   * endStr that checkScheduleRange uses.
   */
  public void setSchedule(StrRef schedule)
  {
    int n = Str_n.index(schedule, '-', Sys.context);
    Str_n.copyFromStr(this.startStr, Util.subStr(schedule, 0, n - 1), 5, Sys.context);
    Str_n.copyFromStr(this.endStr, Util.subStr(schedule, n + 1, Str_n.length(schedule, Sys.context) - 1), 5, Sys.context);
    this.startH = Util.getHour(this.startStr);
    this.startM = Util.getMin(this.startStr);
    this.endH = Util.getHour(this.endStr);
    this.endM = Util.getMin(this.endStr);
  }

  /**
   * Returns 1 when the current time lies in the window, with both the start and the end minute
   * inclusive. Example: 08:30-17:00 gives 1 at 08:45 (same hour, 45 >= 30, 8 < 17) and at 17:00
   * (17 == endH, 0 <= 0), but 0 at 17:01 and at 08:29. Any hour before startH gives 0.
   */
  public byte compareSchedule(int startH, int startM, int endH, int endM)
  {
    byte output = 0;
    if (startH == (this.dtserv.hour & 0xFF))
    {
      if ((this.dtserv.minute & 0xFF) >= startM)
      {
        if ((this.dtserv.hour & 0xFF) < endH) {
          output = 1;
        }
        if (((this.dtserv.hour & 0xFF) == endH) && ((this.dtserv.minute & 0xFF) <= endM)) {
          output = 1;
        }
        // an end time of 00:00 runs to the end of the day
        if ((endH == 0) && (endM == 0))
        {
          output = 1;
        }
      }
    }
    else if ((this.dtserv.hour & 0xFF) > startH)
    {
      if ((this.dtserv.hour & 0xFF) < endH) {
        output = 1;
      }
      if (((this.dtserv.hour & 0xFF) == endH) && ((this.dtserv.minute & 0xFF) <= endM)) {
        output = 1;
      }
      if ((endH == 0) && (endM == 0)) {
        output = 1;
      }
    }
    return (byte)output;
  }

  /**
   * Records prefix plus output slot name in OutSource, ORs compareSchedule over the active group's
   * two windows and writes the result to that group's output slot. input is the name prefix of the
   * group's window slots, and output is the name of the slot to set.
   */
  public void ScheduleOutput() {
    StrRef output = KitConst.str6;
    StrRef oneSchedule = KitConst.str6;
    StrRef input = KitConst.str6;
    Util.clearbuff(this.OutSource);
    this.OutSource.clear();

    // Tested first, so an enabled Holiday1 wins over Holiday2 and over the weekday; enable values
    // 0 and 2 count as off.
    if ((this.Holiday1Enabled != 0) && (this.Holiday1Enabled != 2)) {
      input = KitConst.str29;
      int check = 0;
      output = KitConst.str30;
      Util.writebuff(this.OutSource, KitConst.str31);
      Util.writebuff(this.OutSource, output);
      // check counts empty holiday windows, where empty means equal to str6, null or of zero
      // length.
      if ((Str_n.equals(Buf_n.toStr(this.Hol1Schedule1, Sys.context), KitConst.str6, Sys.context) != 0) || (Buf_n.toStr(this.Hol1Schedule1, Sys.context) == null) || (Str_n.length(Buf_n.toStr(this.Hol1Schedule1, Sys.context), Sys.context) == 0))
        check++;
      if ((Str_n.equals(Buf_n.toStr(this.Hol1Schedule2, Sys.context), KitConst.str6, Sys.context) != 0) || (Buf_n.toStr(this.Hol1Schedule2, Sys.context) == null) || (Str_n.length(Buf_n.toStr(this.Hol1Schedule2, Sys.context), Sys.context) == 0)) {
        check++;
      }
      // with no holiday schedule set, the holiday output follows its event output directly
      if (check == 2) {
        setBool(KitConst.slotSchedule_Holiday1, this.eventOutput1);
        // Returning here skips the OutSource change notification below, although OutSource has
        // already been rewritten.
        return;
      }
    } else if ((this.Holiday2Enabled != 0) && (this.Holiday2Enabled != 2)) {
      input = KitConst.str32;
      int check = 0;
      output = KitConst.str33;
      Util.writebuff(this.OutSource, KitConst.str31);
      Util.writebuff(this.OutSource, output);
      if ((Str_n.equals(Buf_n.toStr(this.Hol2Schedule1, Sys.context), KitConst.str6, Sys.context) != 0) || (Buf_n.toStr(this.Hol2Schedule1, Sys.context) == null) || (Str_n.length(Buf_n.toStr(this.Hol2Schedule1, Sys.context), Sys.context) == 0)) {
        check++;
      }
      if ((Str_n.equals(Buf_n.toStr(this.Hol2Schedule2, Sys.context), KitConst.str6, Sys.context) != 0) || (Buf_n.toStr(this.Hol2Schedule2, Sys.context) == null) || (Str_n.length(Buf_n.toStr(this.Hol2Schedule2, Sys.context), Sys.context) == 0)) {
        check++;
      }
      if (check == 2) {
        setBool(KitConst.slotSchedule_Holiday2, this.eventOutput2);
        return;
      }
    }
    else
    {
      // dayOfWeek 0 is Sunday, the last entry of the day tables
      int a;
      if ((this.dtserv.dayOfWeek & 0xFF) == 0)
        a = 6;
      else {
        a = (this.dtserv.dayOfWeek & 0xFF) - 1;
      }
      // Both day tables are indexed from Monday at 0.
      input = daysInitial[a];
      output = daysStr[a];

      Util.writebuff(this.OutSource, KitConst.str34);
      Util.writebuff(this.OutSource, output);
    }

    changed(KitConst.slotSchedule_OutSource);
    StrRef slotNum = KitConst.str6;
    byte result = 0;
    // Empty windows leave result unchanged, so a group with no filled window yields 0.
    for (int i = 0; i < 2; i++) {
      setSlotBuf(input, i);
      slotNum = Buf_n.toStr((Buf)Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type), Sys.context), Sys.context);
      if ((Str_n.equals(slotNum, KitConst.str6, Sys.context) == 0) && (slotNum != null) && (Str_n.length(slotNum, Sys.context) != 0))
      {
        setSchedule(slotNum);
        int status = compareSchedule(this.startH, this.startM, this.endH, this.endM);
        result = (byte)(result | status);
      }
      else {
        result = result;
      }
    }
    // For holidays, result is XORed with eventOutput ^ 1: an eventOutput of 1 keeps result, and 0
    // inverts it. For example, inside a window with eventOutput1 = 0 this gives 1 ^ 0 ^ 1 = 0.
    // Reference comparison works because output is assigned these constants directly.
    if ((output == KitConst.str30 ? 1 : 0) != 0)
    {
      result = (byte)(result ^ this.eventOutput1 ^ 0x1);
    }
    if ((output == KitConst.str33 ? 1 : 0) != 0)
    {
      result = (byte)(result ^ this.eventOutput2 ^ 0x1);
    }
    // In the weekday path output is a daysStr name; the slot is found by name, and nothing is
    // written if the lookup returns null.
    Slot slotOutput = Util.getSlot(output, this.type);
    if (slotOutput != null) {
      setBool(slotOutput, result);
    }
  }

  public static int ENDTIMESMALLER; public static int INVALID_INPUT; public static int OUTOFRANGE_START; public static int OUTOFRANGE_END; public static int DTSERV_MISSING;
  public static int NumOfSchedule;

  public static int NumOfDays;
  /**
   * Scratch holders of up to 5 characters for the two halves of one window.
   */
  public StrRef startStr = StrRef.make(5);
  public StrRef endStr = StrRef.make(5);

  /**
   * Copies the active group's byte to out, using the same Holiday1, Holiday2, weekday precedence
   * as ScheduleOutput. A stored 2 is written as 0, and a dayOfWeek outside 0 to 6 gives 0.
   */
  public void setOut()
  {
    if ((this.Holiday1Enabled != 0) && (this.Holiday1Enabled != 2)) {
      setBool(KitConst.slotSchedule_out, (this.Holiday1 == 2)? (byte)0 : this.Holiday1);
      return;
    }
    if ((this.Holiday2Enabled != 0) && (this.Holiday2Enabled != 2)) {
      setBool(KitConst.slotSchedule_out, (this.Holiday2 == 2)? (byte)0 : this.Holiday2);
      return;
    }
    switch (this.dtserv.dayOfWeek & 0xFF) {
    case 0:
      setBool(KitConst.slotSchedule_out, (this.Sunday == 2)? (byte)0 : this.Sunday);
      break;
    case 1:
      setBool(KitConst.slotSchedule_out, (this.Monday == 2)? (byte)0 : this.Monday);
      break;
    case 2:
      setBool(KitConst.slotSchedule_out, (this.Tuesday == 2)? (byte)0 : this.Tuesday);
      break;
    case 3:
      setBool(KitConst.slotSchedule_out, (this.Wednesday == 2)? (byte)0 : this.Wednesday);
      break;
    case 4:
      setBool(KitConst.slotSchedule_out, (this.Thursday == 2)? (byte)0 : this.Thursday);
      break;
    case 5:
      setBool(KitConst.slotSchedule_out, (this.Friday == 2)? (byte)0 : this.Friday);
      break;
    case 6:
      setBool(KitConst.slotSchedule_out, (this.Saturday == 2)? (byte)0 : this.Saturday);
      break;
    default:
      setBool(KitConst.slotSchedule_out, (byte)0);
    }
  }

  /**
   * Zeroes all seven weekday output slots, both holiday outputs and out. getDate and checkAll call
   * it so nothing stays on when the date is unknown or a window string is invalid.
   */
  public void resetOutput()
  {
    for (int i = 0; i < 7; i++) {
      setBool(Util.getSlot(daysStr[i], this.type), (byte)0);
    }

    setBool(KitConst.slotSchedule_Holiday1, (byte)0);
    setBool(KitConst.slotSchedule_Holiday2, (byte)0);

    setBool(KitConst.slotSchedule_out, (byte)0);
  }

  /**
   * Name prefixes of the weekday window slots, Monday to Sunday; setSlotBuf appends the str75 or
   * str76 suffix.
   */
  public static StrRef[] daysInitial = { KitConst.str54, KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60 };

  /**
   * Names of the weekday output slots, in the same order as daysInitial.
   */
  public static StrRef[] daysStr = { KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67 };

  public void setStatusOk()
  {
    Util.clearbuff(this.Status);
    this.Status.clear();
    this.Status.copyFromStr(KitConst.str8);
    changed(KitConst.slotSchedule_Status);
  }

  /**
   * Refreshed by every getDate call; null when the service lookup fails.
   */
  public DateTimeServiceStd dtserv = null;

  /**
   * Appends a message to Status and reports the change. Callers clear Status first, and
   * validateAll stops at the first error, so Status holds one message. From the callers: 0 means
   * the end is not after the start, 1 a bad format, 2 a bad start time, 3 a bad end time, and 4
   * writes str4 alone for a missing service.
   */
  public void setStatusError(StrRef slotname, int status)
  {
    switch (status) {
    case 0:
      Util.writebuff(this.Status, slotname);
      Util.writebuff(this.Status, KitConst.str9);
      Util.writebuff(this.Status, KitConst.str70);
      break;
    case 1:
      Util.writebuff(this.Status, slotname);
      Util.writebuff(this.Status, KitConst.str9);
      Util.writebuff(this.Status, KitConst.str35);
      Util.writebuff(this.Status, KitConst.str71);
      Util.writebuff(this.Status, KitConst.str72);
      break;
    case 2:
      Util.writebuff(this.Status, slotname);
      Util.writebuff(this.Status, KitConst.str9);
      Util.writebuff(this.Status, KitConst.str73);

      break;
    case 3:
      Util.writebuff(this.Status, slotname);
      Util.writebuff(this.Status, KitConst.str9);
      Util.writebuff(this.Status, KitConst.str74);

      break;
    case 4:
      Util.writebuff(this.Status, KitConst.str4);
    }

    changed(KitConst.slotSchedule_Status);
  }

  /**
   * Returns 1 when both halves pass Util.checkTime and the end value is greater than the start.
   * Otherwise it writes the matching error for the slot old and returns 0.
   */
  public byte checkScheduleRange(Slot old, StrRef oneSchedule)
  {
    int dash = Str_n.index(oneSchedule, '-', Sys.context);

    Str_n.copyFromStr(this.startStr, Util.subStr(oneSchedule, 0, dash - 1), 5, Sys.context);

    Str_n.copyFromStr(this.endStr, Util.subStr(oneSchedule, dash + 1, Str_n.length(oneSchedule, Sys.context) - 1), 5, Sys.context);

    if ((Util.checkTime(this.startStr) ^ 1) != 0) {
      setStatusError(old.name, 2);
      return 0;
    }

    if ((Util.checkTime(this.endStr) ^ 1) != 0) {
      setStatusError(old.name, 3);
      return 0;
    }

    int startn = Util.getNum4(this.startStr);
    int endn = Util.getNum4(this.endStr);
    // An end value of 0 is exempt from the ordering test.
    if (((endn == 0)? 0 : 1) != 0) {
      if (endn <= startn) {
        setStatusError(old.name, 0);
        return 0;
      }
    }
    return 1;
  }

  /**
   * Checks every non-empty window slot of all nine groups, format first and then range. The first
   * failure writes Status and returns 0 without checking the rest. Status is cleared up front, so
   * an empty Status at the end means no error and is replaced by the ok text.
   */
  public byte validateAll()
  {
    StrRef value = KitConst.str6;
    Util.clearbuff(this.Status);
    this.Status.clear();

    // seven weekdays followed by the two holidays
    for (int i = 0; i < 7 + 2; i++)
    {
      for (int j = 0; j < 2; j++)
      {
        if (i < 7)
          setSlotBuf(daysInitial[i], j);
        else if (i == 7)
          setSlotBuf(KitConst.str29, j);
        else if (i == 7 + 1)
          setSlotBuf(KitConst.str32, j);
        // The slot is looked up from the name built in slotBuf, such as a day prefix plus the
        // window suffix.
        Slot slot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type);
        value = Buf_n.toStr((Buf)Component_n.getBuf(this, slot, Sys.context), Sys.context);

        if ((Str_n.equals(value, KitConst.str6, Sys.context) == 0) && (value != null) && (Str_n.length(value, Sys.context) != 0))
        {
          if ((Util.checkTimeFormat(value) ^ 1) != 0) {
            setStatusError(slot.name, 1);
            return 0;
          }

          if ((checkScheduleRange(slot, value) ^ 1) != 0) {
            return 0;
          }
        }
      }
    }

    if (((this.Status.size == 0)? 1 : 0) != 0)
    {
      setStatusOk();
    }

    return 1;
  }

  /**
   * Looks up the date-time service on every call. On failure it zeroes all outputs and sets Status
   * to the service-missing error, then returns 0 so execute stops for this cycle.
   */
  public byte getDate()
  {
    this.dtserv = ((DateTimeServiceStd)(Object)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));

    if (this.dtserv != null) {
      return 1;
    }
    resetOutput();

    Util.clearbuff(this.Status);
    this.Status.clear();
    setStatusError(KitConst.str6, 4);
    return 0;
  }

  /**
   * Holds the slot name built by setSlotBuf; validateAll and ScheduleOutput both reuse it.
   */
  public Buf slotBuf = new Buf();

  /**
   * Builds the name of window t of a group: the prefix plus str75 for t 0 or str76 for t 1; any
   * other t leaves only the prefix.
   */
  public void setSlotBuf(StrRef str, int t)
  {
    Util.clearbuff(this.slotBuf);
    this.slotBuf.clear();
    Util.writebuff(this.slotBuf, str);
    if ((t == 0 ? 1 : 0) != 0) {
      Util.writebuff(this.slotBuf, KitConst.str75);
    }
    if ((t == 1 ? 1 : 0) != 0)
      Util.writebuff(this.slotBuf, KitConst.str76);
  }

  /**
   * Sizes the buffers: Status 256, OutSource and slotBuf 50, and each window slot 10. firststart
   * starts at 1, but delayOnStart stays 0 until start sets it.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSchedule;

    this.Status._iInit(256);
    this.Status.copyFromStr(KitConst.str8);

    this.OutSource._iInit(50);
    this.OutSource.copyFromStr(KitConst.str6);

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

    this.delayOnStart = 0;
    this.firststart = ((byte)1);
    this.error = 0;

    this.slotBuf._iInit(50);

    Str_n._iInit(this.startStr, 5, Sys.context);
    Str_n._iInit(this.endStr, 5, Sys.context);
    this.time = 0L;
  }

  public byte out;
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
   * Values 0 and 2 count as disabled; any other value makes Holiday1 the active group.
   */
  public byte Holiday1Enabled;
  public byte Holiday1;
  /**
   * Polarity of the Holiday1 output: 1 passes the window result through and 0 inverts it. When
   * both holiday windows are empty, it becomes the output itself.
   */
  public byte eventOutput1;
  public Buf Hol1Schedule1 = new Buf();

  public Buf Hol1Schedule2 = new Buf();

  public byte Holiday2Enabled;
  public byte Holiday2;
  public byte eventOutput2;
  public Buf Hol2Schedule1 = new Buf();

  public Buf Hol2Schedule2 = new Buf();

  /**
   * Deadline for the start-up grace period, on the tick scale used by start and changed.
   */
  public int delayOnStart;
  public byte firststart;
  public byte error;
  /**
   * Combined year, month, day, hour and minute value from the last evaluation in execute.
   */
  public long time;
  /**
   * Parsed window bounds written by setSchedule and read by compareSchedule.
   */
  public int startH;
  public int startM;
  public int endH;
  public int endM;
}
