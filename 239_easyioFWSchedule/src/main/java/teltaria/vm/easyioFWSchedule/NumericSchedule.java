/*
 * Computes a numeric set point from a weekly schedule: each of seven weekdays and two holiday
 * profiles has four start-time text buffers, and the current profile takes the set point of the
 * latest start already reached. execute runs each cycle, fetches the date-time service and reruns
 * checkAll when the minute changes or the status shows a missing service; changed reruns it when
 * matching configuration slots change, once a startup delay has passed. checkAll validates all 36
 * start buffers, resets every output to setPointDefault, writes the active profile's value to its
 * own slot through ScheduleOutput, then copies that slot to out through setOut. On a validation
 * failure or missing service, out gets fallBackOut instead. Status, OutSource, slotBuf, the cached
 * dtserv and the packed time are shared between these methods.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.easyioFTSchedule.Util;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class NumericSchedule
    extends Component
{

  public NumericSchedule() {}

  public void start()
  {
    getDate();
    firststart = (byte)1;
    // The deadline is the tick count divided by 10^9, plus 5; changed ignores notifications until
    // the same measure reaches it.
    delayOnStart = (int)(Sys_n.ticks(Sys.context) / 1000000000L) + 5;
  }

  public void changed(Slot c)
  {
    super.changed(c);
    // While the startup gate is armed, every notification after super.changed is dropped; the
    // first one past the deadline clears the gate and runs a full check before the usual slot
    // tests.
    if (firststart != 0)
    {
      if ((int)(Sys_n.ticks(Sys.context) / 1000000000L) < delayOnStart)
        return;
      firststart = 0;
      checkAll();
    }

    // A type name equal to KitConst.str6 (except two slot names), a name starting with
    // KitConst.str91, or either of two named slots forces a full check; otherwise, a
    // KitConst.str15 change while Status is not KitConst.str16 forces out to fallBackOut.
    if ((c.type.name == KitConst.str6 && c.name != KitConst.str7 && c.name != KitConst.str8) || Str_n.startsWith(c.name, KitConst.str91, Sys.context) != 0 || c.name == KitConst.str11 || c.name == KitConst.str12)
    {
      checkAll();
    }
    else if (c.name == KitConst.str15 && (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str16, Sys.context) ^ 1) != 0)
      setFloat(KitConst.slotNumericSchedule_out, fallBackOut);
  }

  public void execute()
  {
    // Without the service, getDate has already reset the outputs and set out to fallBackOut, so
    // nothing more runs this cycle.
    if ((getDate() ^ 1) != 0)
      return;
    // KitConst.str17 is the status that getDate writes for a missing service, so the first cycle
    // after the service returns rebuilds the outputs.
    if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str17, Sys.context) != 0)
      checkAll();
    // Time is packed as hour*100+minute, so 14:05 gives 1405; the full check then runs once per
    // minute change rather than every cycle.
    if (time != (((DateTimeService)dtserv).hour & 0xff) * 100 + (((DateTimeService)dtserv).minute & 0xff))
    {
      time = (((DateTimeService)dtserv).hour & 0xff) * 100 + (((DateTimeService)dtserv).minute & 0xff);
      checkAll();
    }
  }

  public void checkAll()
  {
    error = (byte)(validateAll() ^ 1);
    // setOut must follow ScheduleOutput because it copies the day field that ScheduleOutput just
    // wrote; resetOutput first clears every other day to setPointDefault.
    if ((error ^ 1) != 0 && dtserv != null)
    {
      resetOutput();
      ScheduleOutput();
      setOut();
    }
    else
    {
      resetOutput();
      // This overrides the setPointDefault that resetOutput just wrote to out.
      setFloat(KitConst.slotNumericSchedule_out, fallBackOut);
    }
  }

  // Returns 1 when the current time has reached h:m
  public byte compareSchedule(int h, int m)
  {
    // Example: at 08:15, h=8 m=15 or h=7 m=50 gives 1, while h=8 m=16 gives 0; hour and minute are
    // read as unsigned bytes.
    if ((((DateTimeService)dtserv).hour & 0xff) > h || ((((DateTimeService)dtserv).hour & 0xff) == h && (((DateTimeService)dtserv).minute & 0xff) >= m))
      return (byte)1;
    else
      return (byte)0;
  }

  public void ScheduleOutput()
  {
    // This stays in effect when start points are defined but none has been reached yet.
    float currSchedule = setPointDefault;
    int latestStart = 0;
    StrRef day = null;
    StrRef destSlot = null;
    StrRef value = null;
    int pointer = 0;
    boolean dontSet = true;

    Util.clearbuff(OutSource);
    OutSource.clear();
    // Holiday 1 takes priority over holiday 2, and either one over the weekday; OutSource records
    // a prefix plus the name of the slot being driven.
    if (Holiday1Enabled != 0)
    {
      day = KitConst.str19;
      destSlot = KitConst.str20;
      Util.writebuff(OutSource, KitConst.str21);
      Util.writebuff(OutSource, destSlot);
    }
    else if (Holiday2Enabled != 0)
    {
      day = KitConst.str22;
      destSlot = KitConst.str23;
      Util.writebuff(OutSource, KitConst.str21);
      Util.writebuff(OutSource, destSlot);
    }
    else
    {
      pointer = ((DateTimeService)dtserv).dayOfWeek & 0xff;
      // dayOfWeek 0 maps to index 6 and n to n-1, matching setOut, where 1 is Monday and 0 is
      // Sunday; for example, dayOfWeek 3 uses index 2.
      day = pointer == 0 ? daysInitial[6] : daysInitial[(pointer - 1)];
      destSlot = pointer == 0 ? daysStr[6] : daysStr[(pointer - 1)];
      Util.writebuff(OutSource, KitConst.str24);
      Util.writebuff(OutSource, destSlot);
    }
    changed(KitConst.slotNumericSchedule_OutSource);
    // The latest start point already reached wins
    pointer = 0;
    while (pointer < 4)
    {
      setSlotBuf(day, pointer);
      // setSlotBuf builds the start-point slot name in slotBuf; that name is resolved on this
      // component's type and its buffer is read as text.
      value = Buf_n.toStr(Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type), Sys.context), Sys.context);
      startH = Util.getHour(value);
      startM = Util.getMin(value);
      // Blank buffers, and those equal to KitConst.str18, count as undefined and leave dontSet
      // untouched.
      if (Str_n.equals(value, KitConst.str18, Sys.context) == 0 && value != null && Str_n.length(value, Sys.context) != 0)
      {
        dontSet = false;
        if (compareSchedule(startH, startM) != 0)
        {
          int num4 = Util.getNum4(value);
          // Among reached points, the one with the largest Util.getNum4 value wins; >= lets a
          // higher-numbered point win a tie, and latestStart starting at 0 lets any reached point
          // with a value of 0 or more qualify.
          if (num4 >= latestStart)
          {
            switch (pointer)
            {
            case 0:
              currSchedule = setPoint1;
              break;
            case 1:
              currSchedule = setPoint2;
              break;
            case 2:
              currSchedule = setPoint3;
              break;
            case 3:
              currSchedule = setPoint4;
              break;
            }
            latestStart = num4;
          }
        }
      }
      pointer++;
    }
    // With no defined start point, undefinedNull chooses NaN over setPointDefault; with defined
    // points, a result outside nullMin..nullMax becomes NaN, so with the defaults 0 and 100, a set
    // point of 120 gives NaN.
    if (dontSet)
    {
      if (undefinedNull != 0)
        currSchedule = (0.0F / 0.0F);
    }
    else if (currSchedule > nullMax || currSchedule < nullMin)
      currSchedule = (0.0F / 0.0F);
    // Only the active profile's slot is written here; setOut reads it next.
    Slot slot = Util.getSlot(destSlot, type);
    if (slot != null)
      setFloat(slot, currSchedule);
  }

  public void setOut()
  {
    // This uses the same priority as ScheduleOutput, so out mirrors the slot just computed; a
    // dayOfWeek outside 0..6 gives setPointDefault.
    if (Holiday1Enabled != 0)
      setFloat(KitConst.slotNumericSchedule_out, Holiday1);
    else if (Holiday2Enabled != 0)
    {
      setFloat(KitConst.slotNumericSchedule_out, Holiday2);
    }
    else
    {
      switch (((DateTimeService)dtserv).dayOfWeek & 0xff)
      {
      case 1:
        setFloat(KitConst.slotNumericSchedule_out, Monday);
        break;
      case 2:
        setFloat(KitConst.slotNumericSchedule_out, Tuesday);
        break;
      case 3:
        setFloat(KitConst.slotNumericSchedule_out, Wednesday);
        break;
      case 4:
        setFloat(KitConst.slotNumericSchedule_out, Thursday);
        break;
      case 5:
        setFloat(KitConst.slotNumericSchedule_out, Friday);
        break;
      case 6:
        setFloat(KitConst.slotNumericSchedule_out, Saturday);
        break;
      case 0:
        setFloat(KitConst.slotNumericSchedule_out, Sunday);
        break;
      default:
        setFloat(KitConst.slotNumericSchedule_out, setPointDefault);
      }
    }
  }

  public void resetOutput()
  {
    int cnt = 0;
    Slot c = null;
    // Runs at the start of every check and whenever the service is missing, so no day slot keeps a
    // value from an earlier day.
    while (cnt < 7)
    {
      c = Util.getSlot(daysStr[cnt], type);
      setFloat(c, setPointDefault);
      cnt++;
    }
    setFloat(KitConst.slotNumericSchedule_Holiday1, setPointDefault);
    setFloat(KitConst.slotNumericSchedule_Holiday2, setPointDefault);
    setFloat(KitConst.slotNumericSchedule_out, setPointDefault);
    OutSource.copyFromStr(KitConst.str18);
    changed(KitConst.slotNumericSchedule_OutSource);
  }

  public void setStatusOk()
  {
    // Status is replaced here rather than appended to.
    Util.clearbuff(Status);
    Status.clear();
    Status.copyFromStr(KitConst.str16);
    changed(KitConst.slotNumericSchedule_Status);
  }

  public void setStatusError(StrRef error, int errorId)
  {
    // This appends, so callers clear Status first. Id 0 reports a length or format failure and id
    // 1 a checkTime failure, each after the slot name; id 3 marks a missing service, and any other
    // id only sends the notification.
    switch (errorId)
    {
    case 0:
      Util.writebuff(Status, error);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str35);
      Util.writebuff(Status, KitConst.str92);
      break;
    case 1:
      Util.writebuff(Status, error);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str93);
      break;
    case 3:
      Util.writebuff(Status, KitConst.str17);
      break;
    }
    changed(KitConst.slotNumericSchedule_Status);
  }

  public byte validateAll()
  {
    StrRef error = null;
    int dayIdx = 0;
    int point = 0;
    Slot slot = null;

    Util.clearbuff(Status);
    Status.clear();
    // Scans 9 profiles (7 days and 2 holidays) times 4 points, 36 buffers in all, and stops at the
    // first bad one, leaving its message in Status.
    while (dayIdx < 7 + 2)
    {
      point = 0;
      while (point < 4)
      {
        if (dayIdx < 7)
          setSlotBuf(daysInitial[dayIdx], point);
        else if (dayIdx == 7)
          setSlotBuf(KitConst.str19, point);
        else if (dayIdx == 7 + 1)
          setSlotBuf(KitConst.str22, point);
        error = Buf_n.toStr(slotBuf, Sys.context);
        slot = Util.getSlot(error, type);
        error = Buf_n.toStr(Component_n.getBuf(this, slot, Sys.context), Sys.context);
        if (Str_n.equals(error, KitConst.str18, Sys.context) == 0 && error != null && Str_n.length(error, Sys.context) != 0)
        {
          // A defined value must be exactly 4 characters and pass both Util checks; the format
          // check comes first, so a malformed value never reaches checkTime.
          if (Str_n.length(error, Sys.context) != 4 || (Util.checkTimeFormatSingle(error) ^ 1) != 0)
          {
            setStatusError(slot.name, 0);
            return (byte)0;
          }
          if ((Util.checkTime(error) ^ 1) != 0)
          {
            setStatusError(slot.name, 1);
            return (byte)0;
          }
        }
        point++;
      }
      dayIdx++;
    }
    // Status is still empty only when no error was written, and it then takes the OK text.
    if ((Status.size & 0xffff) == 0)
      setStatusOk();
    return (byte)1;
  }

  public byte getDate()
  {
    // The lookup runs on every call, so dtserv follows the service appearing or disappearing
    // between cycles.
    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtserv == null)
    {
      // Here out ends at fallBackOut, overriding resetOutput's setPointDefault, and Status holds
      // only the id 3 text.
      resetOutput();
      Util.clearbuff(Status);
      Status.clear();
      setStatusError(KitConst.str18, 3);
      setFloat(KitConst.slotNumericSchedule_out, fallBackOut);
      return (byte)0;
    }
    return (byte)1;
  }

  /**
   * Writes the profile prefix, then one of four suffixes, into the shared slotBuf; a point outside
   * 0..3 leaves only the prefix, and each call overwrites the previous name.
   */
  public void setSlotBuf(StrRef start, int point)
  {
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf, start);
    switch (point)
    {
    case 0:
      Util.writebuff(slotBuf, KitConst.str94);
      break;
    case 1:
      Util.writebuff(slotBuf, KitConst.str95);
      break;
    case 2:
      Util.writebuff(slotBuf, KitConst.str96);
      break;
    case 3:
      Util.writebuff(slotBuf, KitConst.str97);
    }
  }

  public StrRef concatStr(StrRef str1, StrRef str2)
  {
    // concatBuf gets a capacity of 10 in _iInit, and both parts are written into it in order.
    Util.clearbuff(concatBuf);
    concatBuf.clear();
    Util.writebuff(concatBuf, str1);
    Util.writebuff(concatBuf, str2);
    return Buf_n.toStr(concatBuf, Sys.context);
  }

  static
  {
    month = new StrRef[] { KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54, KitConst.str55, KitConst.str56 };

    // Both weekday arrays place dayOfWeek 1 at index 0 and dayOfWeek 0 at index 6; resetOutput
    // walks all seven entries of daysStr.
    daysInitial = new StrRef[] { KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63 };

    daysStr = new StrRef[] { KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69, KitConst.str70 };
  }

  public void _iInit()
  {
    // Sets buffer capacities (128 for Status, 50 for OutSource and slotBuf, 5 for each start
    // point) and the defaults, including nullMax 100 and the armed startup gate firststart = 1.
    super._iInit();type = KitConst.typeNumericSchedule;Status._iInit(128);Status.copyFromStr(KitConst.str16);OutSource._iInit(50);OutSource.copyFromStr(KitConst.str18);MonStartPoint1._iInit(5);MonStartPoint2._iInit(5);MonStartPoint3._iInit(5);MonStartPoint4._iInit(5);TuesStartPoint1._iInit(5);TuesStartPoint2._iInit(5);TuesStartPoint3._iInit(5);TuesStartPoint4._iInit(5);WedStartPoint1._iInit(5);WedStartPoint2._iInit(5);WedStartPoint3._iInit(5);WedStartPoint4._iInit(5);ThurStartPoint1._iInit(5);ThurStartPoint2._iInit(5);ThurStartPoint3._iInit(5);ThurStartPoint4._iInit(5);FriStartPoint1._iInit(5);FriStartPoint2._iInit(5);FriStartPoint3._iInit(5);FriStartPoint4._iInit(5);SatStartPoint1._iInit(5);SatStartPoint2._iInit(5);SatStartPoint3._iInit(5);SatStartPoint4._iInit(5);SunStartPoint1._iInit(5);SunStartPoint2._iInit(5);SunStartPoint3._iInit(5);SunStartPoint4._iInit(5);Hol1StartPoint1._iInit(5);Hol1StartPoint2._iInit(5);Hol1StartPoint3._iInit(5);Hol1StartPoint4._iInit(5);Hol2StartPoint1._iInit(5);Hol2StartPoint2._iInit(5);Hol2StartPoint3._iInit(5);Hol2StartPoint4._iInit(5);fallBackOut = 0.0F;nullMin = 0.0F;nullMax = 100;undefinedNull = 0;delayOnStart = 0;firststart = 1;concatBuf._iInit(10);error = 0;slotBuf._iInit(50);Str_n._iInit(startStr, 5, Sys.context);Str_n._iInit(endStr, 5, Sys.context);time = 0;tempTime._iInit(5);dt._iInit();
  }

  public static StrRef[] month;

  public teltaria.vm.sys.Buf Status = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf OutSource = new teltaria.vm.sys.Buf();
  public float out;
  public float setPoint1;
  public float setPoint2;
  public float setPoint3;
  public float setPoint4;
  public float setPointDefault;
  public float Monday;
  public teltaria.vm.sys.Buf MonStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf MonStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf MonStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf MonStartPoint4 = new teltaria.vm.sys.Buf();
  public float Tuesday;
  public teltaria.vm.sys.Buf TuesStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf TuesStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf TuesStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf TuesStartPoint4 = new teltaria.vm.sys.Buf();
  public float Wednesday;
  public teltaria.vm.sys.Buf WedStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf WedStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf WedStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf WedStartPoint4 = new teltaria.vm.sys.Buf();
  public float Thursday;
  public teltaria.vm.sys.Buf ThurStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf ThurStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf ThurStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf ThurStartPoint4 = new teltaria.vm.sys.Buf();
  public float Friday;
  public teltaria.vm.sys.Buf FriStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf FriStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf FriStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf FriStartPoint4 = new teltaria.vm.sys.Buf();
  public float Saturday;
  public teltaria.vm.sys.Buf SatStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf SatStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf SatStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf SatStartPoint4 = new teltaria.vm.sys.Buf();
  public float Sunday;
  public teltaria.vm.sys.Buf SunStartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf SunStartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf SunStartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf SunStartPoint4 = new teltaria.vm.sys.Buf();
  public byte Holiday1Enabled;
  public float Holiday1;
  public teltaria.vm.sys.Buf Hol1StartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Hol1StartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Hol1StartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Hol1StartPoint4 = new teltaria.vm.sys.Buf();
  public byte Holiday2Enabled;
  public float Holiday2;
  public teltaria.vm.sys.Buf Hol2StartPoint1 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Hol2StartPoint2 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Hol2StartPoint3 = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Hol2StartPoint4 = new teltaria.vm.sys.Buf();
  /**
   * This value goes to out whenever validation fails or the date-time service is missing.
   */
  public float fallBackOut;
  public float nullMin;
  public float nullMax;
  public byte undefinedNull;
  public int delayOnStart;

  /**
   * Nonzero until the first change notification after the startup deadline.
   */
  public byte firststart;

  public Buf concatBuf = new Buf();

  public static StrRef[] daysInitial;

  public static StrRef[] daysStr;

  public DateTimeServiceStd dtserv;

  /**
   * Set to 1 when validateAll fails and to 0 when it passes.
   */
  public byte error;

  public Buf slotBuf = new Buf();

  public static int INVALID_INPUT;
  public static int OUTOFRANGE;
  public static int DTSERV_MISSING;
  public static int NumOfSchedule;
  public static int NumOfDays;

  public StrRef startStr = StrRef.make(5);
  public StrRef endStr = StrRef.make(5);
  /**
   * The last hour*100+minute seen by execute, with 0 before the first cycle.
   */
  public int time;
  /**
   * Parsed from the most recent start buffer in ScheduleOutput, then passed to compareSchedule.
   */
  public int startH;
  public int startM;
  public int endH;
  public int endM;
  public Buf tempTime = new Buf();
  public DateTime dt = new DateTime();

}
