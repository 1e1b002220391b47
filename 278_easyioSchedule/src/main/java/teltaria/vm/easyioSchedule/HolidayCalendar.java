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

public class HolidayCalendar extends Component
{

  /**
   * Slot:Status
   * Status of HolidayCalendar kit.
   */
  public Buf Status = new Buf();

  /**
   * Slot:out
   * Output on holiday.
   */
  public byte out;

  /**
   * Slot:DateFormat
   * Defines order of date items. If set to True, the order is DD:MM:YY, if set to False, the order is MM:DD:YY.
   */
  public byte DateFormat;

  /**
   * Slot:Date1
   * Define days  and/or date ranges defining the first holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date1 = new Buf();

  /**
   * Slot:Date2
   * Define days  and/or date ranges defining the second holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date2 = new Buf();

  /**
   * Slot:Date3
   * Define days  and/or date ranges defining the third holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date3 = new Buf();

  /**
   * Slot:Date4
   * Define days  and/or date ranges defining the 4th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date4 = new Buf();

  /**
   * Slot:Date5
   * Define days  and/or date ranges defining the 5th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date5 = new Buf();

  /**
   * Slot:Date6
   * Define days  and/or date ranges defining the 6th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date6 = new Buf();

  /**
   * Slot:Date7
   * Define days  and/or date ranges defining the 7th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date7 = new Buf();

  /**
   * Slot:Date8
   * Define days  and/or date ranges defining the 8th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date8 = new Buf();

  /**
   * Slot:Date9
   * Define days  and/or date ranges defining the 9th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date9 = new Buf();

  /**
   * Slot:Date10
   * Define days  and/or date ranges defining the 10th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date10 = new Buf();

  /**
   * Slot:Date11
   * Define days  and/or date ranges defining the 11th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date11 = new Buf();

  /**
   * Slot:Date12
   * Define days  and/or date ranges defining the 12th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date12 = new Buf();

  /**
   * Slot:Date13
   * Define days  and/or date ranges defining the 13th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date13 = new Buf();

  /**
   * Slot:Date14
   * Define days  and/or date ranges defining the 14th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date14 = new Buf();

  /**
   * Slot:Date15
   * Define days  and/or date ranges defining the 15th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date15 = new Buf();

  /**
   * Slot:Date16
   * Define days  and/or date ranges defining the 16th holiday with wildcard support. Leave empty if not needed.
   */
  public Buf Date16 = new Buf();

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

  public int delayOnStart;
  public byte firststart;
  public DateTimeServiceStd dtserv;
  public Buf slotBuf= new Buf();
  public byte error;

  public void start()
  {
    getDate();
    firststart = 1;
    // Counts ticks as nanoseconds, so this is the current second plus a five-second delay.
    delayOnStart = (int)(Sys_n.ticks(Sys.context)/1000000000L) + 5;
  }


  public void changed(Slot slot)
  {
    super.changed(slot);

    // Slot changes within five seconds of start skip validation. The first change after that
    // clears firststart and runs checkAll.
    if (firststart != 0) {
      // delay next checkAll until time is over
      if (((int)(Sys_n.ticks(Sys.context)/1000000000L) < this.delayOnStart)) {
        return;
      }

      this.firststart = 0;
      checkAll();
    }

    // setStatusOk and setStatusError call changed on Status, so this test also decides whether a
    // status write starts another checkAll.
    if ((slot.type.name == KitConst.str0) &&
        (slot.name != KitConst.str1)) {
      checkAll();
    } else if (slot.name == KitConst.str2) {
      checkAll();
    }
  }

  public void execute()
  {
    if (getDate() == 0) {
      return;
    }

    // Fault 4 leaves exactly KitConst.str3 in Status, because getDate clears Status first. Once
    // the date-time service is found, this re-validates and replaces that message.
    if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0) {
      checkAll();
    }

    // day starts at 0, so the first execute with a service runs checkAll; after that, checkAll
    // runs once per day change.
    if ((day != (dtserv.day & 255))) {
      day = (dtserv.day & 255);
      checkAll();
    }
  }

  public void checkAll()
  {
    // error is 1 when any Date slot fails. out is forced to 0 in that case, and also when there is
    // no service.
    this.error = ((this.validateAll() != 0) ? (byte)0 : (byte)1);
    if ((this.error == 0) && (this.dtserv != null)) {
      this.setBool(KitConst.slotHolidayCalendar_out, this.isHoliday(this.DateFormat));
    } else {
      this.setBool(KitConst.slotHolidayCalendar_out, (byte)0);
    }
  }

  public byte isHoliday(byte dateFormat)
  {
    // The slot suffix is written in place into the shared KitConst.str4. For i below 10 it is the
    // digit followed by a terminator; for 10-16 it is '1' and i%10, so i=13 gives "13". setSlotBuf
    // then prepends KitConst.str24.
    for (int i=1; (i<=16); i++)
    {
      Slot daySlot;
      StrRef slotname = KitConst.str4;
      byte foundHoliday = 1;
      if ((i < 10))
      {
         Str_n.set(slotname, 0, (i) + 48, Sys.context);
         Str_n.set(slotname, 1, 0, Sys.context);
      }
      else
      {
         Str_n.set(slotname, 0, 49, Sys.context);
         Str_n.set(slotname, 1, ((i) % 10) + 48, Sys.context);
      }
               
      this.setSlotBuf(slotname);
      daySlot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type);
      
      StrRef daySlotVal = Buf_n.toStr((Buf)Component_n.getBuf(this, daySlot, Sys.context), Sys.context);
      if ((daySlotVal == KitConst.str5) || (daySlotVal == null) || (Str_n.length(daySlotVal, Sys.context) == 0))
      {
        continue;
      }
      // Length 8 is a single date and length 17 is a range of two dates.
      if (Str_n.length(daySlotVal, Sys.context) == 8)
      {
        foundHoliday = this.dateHoliday(daySlotVal, dateFormat);
      }
      else if (Str_n.length(daySlotVal, Sys.context) == 17)
      {
        foundHoliday = this.dateRangeHoliday(daySlotVal, dateFormat);
      }
      if (foundHoliday != 0)
      {
        return 1;
      }        
    }
    
    return 0;
  }

  /**
   * A part that is a wildcard is not compared. If dateFormat is nonzero, characters 0-1 are the
   * day and 3-4 the month, otherwise the reverse; 6-7 are always the year. The year is compared
   * with year%100, so "24" matches both 2024 and 2124. The & 255 reads the byte fields unsigned.
   */
  public byte dateHoliday(StrRef dateVec, byte dateFormat)
  {
    byte holiday = 1;
    StrRef strItem;
    int numItem;

    if (dateFormat != 0)
    {
      strItem = Util.subStr(dateVec, 0, 1);
    }
    else
    {
      strItem = Util.subStr(dateVec, 3, 4);
    }
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      numItem = Util.getNum2(strItem);
      holiday &= (((dtserv.day & 255) == numItem) ? 1 : 0);
    }

    if (dateFormat != 0)
    {
      strItem = Util.subStr(dateVec, 3, 4);
    }
    else
    {
      strItem = Util.subStr(dateVec, 0, 1);
    }
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      numItem = Util.getNum2(strItem);
      holiday &= (((dtserv.month & 255) == numItem) ? 1 : 0);
    }


    strItem = Util.subStr(dateVec, 6, 7);
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      numItem = Util.getNum2(strItem);
      holiday &= (((dtserv.year % 100) == numItem) ? 1 : 0);
    }

    return holiday;
  }

  /**
   * Compares dates as YYMMDD integers (year*10000 + month*100 + day). A wildcard month or year
   * adds nothing on either side. With DD:MM:YY, the range 24:12:** to 26:12:** gives 1224..1226,
   * and 25 December of any year gives 25 + 1200 = 1225, so it matches. Only the start date's
   * wildcards are read here; validation already requires the end date to use the same wildcards.
   */
  public byte dateRangeHoliday(StrRef dateVec, byte dateFormat)
  {
    byte rangeholiday = 1;
    int currentTime;
    int startTime;
    int endTime;

    // startDate and endDate are shared scratch buffers, also overwritten by checkDateRange and
    // checkDateRangeFormat.
    Str_n.copyFromStr(startDate, Util.subStr(dateVec, 0, 7), 10, Sys.context);
    Str_n.copyFromStr(endDate, Util.subStr(dateVec, 9, 16), 10, Sys.context);
    startTime = dateToInt(startDate, dateFormat);
    endTime = dateToInt(endDate, dateFormat);

    currentTime = (dtserv.day & 255);
    // Month and year join currentTime only when the range gives them, mirroring dateToInt, which
    // leaves a wildcard part at 0 (42 is '*').
    if (dateFormat != 0) {
      if (((Str_n.get(dateVec, 3, Sys.context) != 42) || (Str_n.get(dateVec, 4, Sys.context) != 42))) {
        currentTime = (currentTime + ((dtserv.month & 255) * 100));
      }
    } else {
      if (((Str_n.get(dateVec, 0, Sys.context) != 42) || (Str_n.get(dateVec, 1, Sys.context) != 42))) {
        currentTime = (currentTime + ((dtserv.month & 255) * 100));
      }
    }
    if (((Str_n.get(dateVec, 6, Sys.context) != 42) || (Str_n.get(dateVec, 7, Sys.context) != 42))) {
      currentTime = (currentTime + ((dtserv.year % 100) * 10000));
    }

    // set holiday true if current time between both dates
    rangeholiday &= ((currentTime >= startTime) ? 1 : 0);
    rangeholiday &= ((currentTime <= endTime) ? 1 : 0);

    return rangeholiday;
  }

  public void setStatusOk()
  {
    Util.clearbuff(this.Status);
    this.Status.clear();
    this.Status.copyFromStr(KitConst.str7);
    this.changed(KitConst.slotHolidayCalendar_Status);
  }

  /**
   * Appends to Status without clearing it. validateAll and getDate clear Status first, so it holds
   * one message. Fault 4 ignores slotName.
   */
  public void setStatusError(StrRef slotName, int faultID)
  {
    //0 Day out of range
    //1 Month out of range
    //2 Year out of range
    //3 illegal character
    //4 Missing DateTimeServ
    //5 Illegal DateRange
    //6 Illegal DateRange
    //7 Illegal Wildcard


    switch (faultID) {
    case 0: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str9);
      break;
    case 1: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str10);
      break;
    case 2: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str11);
      break;
    case 3: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str12);
      if (this.DateFormat != 0) {
        Util.writebuff(this.Status, KitConst.str13);
      } else {
        Util.writebuff(this.Status, KitConst.str14);
      }
      Util.writebuff(this.Status, KitConst.str15);
      Util.writebuff(this.Status, KitConst.str16);
      break;
    case 4: 
      Util.writebuff(this.Status, KitConst.str3);
      break;
    case 5: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str17);
      if (this.DateFormat != 0) {
        Util.writebuff(this.Status, KitConst.str18);
      } else {
        Util.writebuff(this.Status, KitConst.str19);
      }
      Util.writebuff(this.Status, KitConst.str15);
      Util.writebuff(this.Status, KitConst.str20);
      break;
    case 6: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str21);
      break;
    case 7: 
      Util.writebuff(this.Status, slotName);
      Util.writebuff(this.Status, KitConst.str8);
      Util.writebuff(this.Status, KitConst.str22);
      Util.writebuff(this.Status, KitConst.str23);
    }
    this.changed(KitConst.slotHolidayCalendar_Status);
  }

  /**
   * Checks year, then month, then day, and returns 0 after writing the first fault to Status.
   * yearVal -1 marks a wildcard year, and monthVal 0 marks a wildcard month, which allows up to 31
   * days. February allows 29 days with a wildcard year or a two-digit year divisible by 4, so 00
   * counts as a leap year.
   */
  public byte checkDate(Slot daySlot, StrRef dateVec, byte dateFormat)
  {
    StrRef strItem;
    int yearVal;
    int monthVal;
    int dayVal;

    yearVal = -1;
    strItem = Util.subStr(dateVec, 6, 7);
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      yearVal = Util.getNum2(strItem);
      if ((yearVal < 0) || (yearVal > 99))
      {
        setStatusError(daySlot.name, 2);
        return 0;
      }        
    }

    monthVal = 0;
    if (dateFormat != 0)
    {
      strItem = Util.subStr(dateVec, 3, 4);
    }
    else
    {
      strItem = Util.subStr(dateVec, 0, 1);
    }
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      monthVal = Util.getNum2(strItem);
      if ((monthVal < 1) || (monthVal > 12))
      {
        setStatusError(daySlot.name, 1);
        return 0;
      }        
    }

    dayVal = 0;
    if (dateFormat != 0)
    {
      strItem = Util.subStr(dateVec, 0, 1);
    }
    else
    {
      strItem = Util.subStr(dateVec, 3, 4);
    }
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      int dayVec = 0;
      dayVal = Util.getNum2(strItem);

      // currentVec: 1:31,3:31,5:31,7:31,8:31,10:31,12:31
      if ((monthVal == 1) ||
          (monthVal == 3) ||
          (monthVal == 5) ||
          (monthVal == 7) ||
          (monthVal == 8) ||
          (monthVal == 10) ||
          (monthVal == 12))
      {
        dayVec = 31;
      }
      // currentVec: 4:30,6:30,9:30,11:30
      else if ((monthVal == 4) ||
          (monthVal == 6) ||
          (monthVal == 9) ||
          (monthVal == 11))
      {
        dayVec = 30;
      }
      // currentVec: 2:
      else if (monthVal == 2)
      {
        // currentVec: 2:29 in leap year or with year wildcard
        if ((yearVal == -1) ||
            ((yearVal >= 0) && ((yearVal % 4) == 0)))
        {
          dayVec = 29;
        }
        // currentVec: 2:28 default
        else
        {
          dayVec = 28;
        }
      }
      // currentVec: 0:31, default
      else
      {
        dayVec = 31;
      }
      if ((dayVal < 1) || (dayVal > dayVec))
      {
        setStatusError(daySlot.name, 0);
        return 0;
      }
    }

    return 1;
  }

  public byte checkDateRange(Slot daySlot, StrRef daysVec, byte dateFormat)
  {
    int intStart;
    int intEnd;

    Str_n.copyFromStr(this.startDate, Util.subStr(daysVec, 0, 7), 10, Sys.context);
    Str_n.copyFromStr(this.endDate, Util.subStr(daysVec, 9, 16), 10, Sys.context);
    if (this.checkDate(daySlot, this.startDate, dateFormat) == 0)
    {
      return 0;
    }
    if (this.checkDate(daySlot, this.endDate, dateFormat) == 0)
    {
      return 0;
    }
    intStart = dateToInt(this.startDate, dateFormat);
    intEnd = dateToInt(this.endDate, dateFormat);
    // A range that crosses the year end, such as 20:12:** to 05:01:**, gives 1220 > 105 and is
    // rejected as fault 6.
    if (intEnd < intStart)
    {
      this.setStatusError(daySlot.name, 6);
      return 0;
    }
    return 1;
  }

  /**
   * Returns 1 when both halves are usable, 0 on a bad format or a day wildcard, and 2 when month
   * or year is a wildcard in only one half. validateOne maps 2 to fault 7 and 0 to fault 5.
   * Characters 0-7 hold the start date and 9-16 the end date; character 8 is not checked here.
   */
  public byte checkDateRangeFormat(Slot daySlot, StrRef daysVec, byte dateFormat)
  {
    Str_n.copyFromStr(this.startDate, Util.subStr(daysVec, 0, 7), 10, Sys.context);
    Str_n.copyFromStr(this.endDate, Util.subStr(daysVec, 9, 16), 10, Sys.context);

    if (Util.checkDateFormat(this.startDate, dateFormat) == 0)
    {
      return 0;
    }
    if (Util.checkDateFormat(this.endDate, dateFormat) == 0)
    {
      return 0;
    }

    boolean monthWildcardStart = false;
    boolean monthWildcardEnd = false;
    boolean dayWildcardStart = false;
    boolean dayWildcardEnd = false;

    if (dateFormat != 0) {
      if (((Str_n.get(daysVec, 3, Sys.context) == 42) && (Str_n.get(daysVec, 4, Sys.context) == 42))) {
        monthWildcardStart = true;
      }
      if (((Str_n.get(daysVec, 12, Sys.context) == 42) && (Str_n.get(daysVec, 13, Sys.context) == 42))) {
        monthWildcardEnd = true;
      }
      if (((Str_n.get(daysVec, 0, Sys.context) == 42) && (Str_n.get(daysVec, 1, Sys.context) == 42))) {
        dayWildcardStart = true;
      }
      if (((Str_n.get(daysVec, 9, Sys.context) == 42) && (Str_n.get(daysVec, 10, Sys.context) == 42))) {
        dayWildcardEnd = true;
      }
    } else {
      if (((Str_n.get(daysVec, 0, Sys.context) == 42) && (Str_n.get(daysVec, 1, Sys.context) == 42))) {
        monthWildcardStart = true;
      }
      if (((Str_n.get(daysVec, 9, Sys.context) == 42) && (Str_n.get(daysVec, 10, Sys.context) == 42))) {
        monthWildcardEnd = true;
      }
      if (((Str_n.get(daysVec, 3, Sys.context) == 42) && (Str_n.get(daysVec, 4, Sys.context) == 42))) {
        dayWildcardStart = true;
      }
      if (((Str_n.get(daysVec, 12, Sys.context) == 42) && (Str_n.get(daysVec, 13, Sys.context) == 42))) {
        dayWildcardEnd = true;
      }
    }
    // conditions:
    // the month must be a wildcard in both dates or in neither
    // days in a date range may not be wildcards
    // the year must be a wildcard in both dates or in neither


    if (monthWildcardStart ^ monthWildcardEnd)
    {
      return 2;
    }
    if (dayWildcardStart || dayWildcardEnd)
    {        
      return 0;
    }

    boolean yearWildcardStart = false;
    boolean yearWildcardEnd = false;

    if (((Str_n.get(daysVec, 6, Sys.context) == 42) && (Str_n.get(daysVec, 7, Sys.context) == 42))) {
      yearWildcardStart = true;
    }
    if (((Str_n.get(daysVec, 15, Sys.context) == 42) && (Str_n.get(daysVec, 16, Sys.context) == 42))) {
      yearWildcardEnd = true;
    }
 
    if (yearWildcardStart ^ yearWildcardEnd)
    {        
      return 2;
    }

    return 1;
  }

  /**
   * Builds yy*10000 + mm*100 + dd, with a wildcard year or month counted as 0. The day is always
   * parsed, because checkDateRangeFormat rejects day wildcards in ranges.
   */
  public int dateToInt(StrRef dates, byte dateFormat)
  {
    int iStart;
    int iEnd;
    int intResult = 0;
    StrRef strItem;

    iStart = 0;
    iEnd = 0;
    strItem = dates;
    // The year counts as a wildcard only when both characters are '*'.
    if (((Str_n.get(dates, 6, Sys.context) != 42) || (Str_n.get(dates, 7, Sys.context) != 42))) {
      iStart = Util.getNum2(Util.subStr(strItem, 6, 7));
    }
    strItem = dates;
    if (dateFormat != 0)
    {
      strItem = Util.subStr(strItem, 3, 4);
    }
    else
    {
      strItem = Util.subStr(strItem, 0, 1);
    }
    if (Str_n.equals(strItem, KitConst.str6, Sys.context) == 0)
    {
      iEnd = Util.getNum2(strItem);
    }
    intResult = (intResult + (iStart * 10000));
    intResult = (intResult + (iEnd * 100));
    strItem = dates;
    if (dateFormat != 0) {
      strItem = Util.subStr(strItem, 0, 1);
    } else {
      strItem = Util.subStr(strItem, 3, 4);
    }
    intResult = (intResult + Util.getNum2(strItem));
    return intResult;
  }

  /**
   * An empty slot is valid and ignored. Lengths up to 8 are single dates, 9 to 17 are ranges, and
   * anything longer is fault 5.
   */
  public byte validateOne(Slot daySlot)
  {
    byte formatErrorCode;
    StrRef daysVec = Buf_n.toStr((Buf)Component_n.getBuf(this, daySlot, Sys.context), Sys.context);
    if ((daysVec == KitConst.str5) || (daysVec == null) || (Str_n.length(daysVec, Sys.context) == 0))
    {
      return 1;
    }

    if (Str_n.length(daysVec, Sys.context) <= 8)
    {
      if (Util.checkDateFormat(daysVec, this.DateFormat) == 0)
      {
        this.setStatusError(daySlot.name, 3);
        return 0;
      }
      if (this.checkDate(daySlot, daysVec, this.DateFormat) == 0)
      {
        return 0;
      }
    }
    else if (Str_n.length(daysVec, Sys.context) <= 17)
    {
      formatErrorCode = this.checkDateRangeFormat(daySlot, daysVec, this.DateFormat);
      if (formatErrorCode == 2)
      {
        this.setStatusError(daySlot.name, 7);
        return 0;
      }
      else if (formatErrorCode == 0)
      {
        this.setStatusError(daySlot.name, 5);
        return 0;
      }
      if (this.checkDateRange(daySlot, daysVec, this.DateFormat) == 0)
      {
        return 0;
      }
    }
    else
    {
      this.setStatusError(daySlot.name, 5);
      return 0;
    }
    return 1;
  }

  public byte validateAll()
  {
    int run;
    Slot daySlot;
    StrRef slotname = KitConst.str4;
    Util.clearbuff(this.Status);
    this.Status.clear();

    // Stops at the first invalid slot, so Status shows only that fault and later slots are left
    // unchecked.
    for (run=1; (run<=16); run++)
    {
      if (run < 10)
      {
         Str_n.set(slotname, 0, (run) + 48, Sys.context);
         Str_n.set(slotname, 1, 0, Sys.context);
      }
      else
      {
         Str_n.set(slotname, 0, 49, Sys.context);
         Str_n.set(slotname, 1, ((run) % 10) + 48, Sys.context);
      }
               
      this.setSlotBuf(slotname);
      daySlot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), this.type);

      if (this.validateOne(daySlot) == 0)
      {
        return 0;
      }        
    }

    // An empty Status means no fault was written, so the OK text fills the cleared buffer.
    if (this.Status.size == 0) {
      this.setStatusOk();
    }
        
    return 1;
  }

  /**
   * start and execute both call this, so a service added later is still found. On failure, Status
   * holds only fault 4 and out goes to 0.
   */
  public byte getDate()
  {
    this.dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (this.dtserv == null)
    {
      Util.clearbuff(this.Status);
      this.Status.clear();
      this.setStatusError(KitConst.str5, 4);
      this.setBool(KitConst.slotHolidayCalendar_out, (byte)0);
      return 0;
    }
    return 1;
  }

  public void setSlotBuf(StrRef strPositionSlot)
  {
    Util.clearbuff(this.slotBuf);
    this.slotBuf.clear();
    Util.writebuff(this.slotBuf, KitConst.str24);
    Util.writebuff(this.slotBuf, strPositionSlot);
  }

////////////////////////////////////////////////////////////////
// Code Injection
////////////////////////////////////////////////////////////////

  public StrRef startDate = StrRef.make(10);
  public StrRef endDate = StrRef.make(10);
  public int day;

  public static int OUTOFRANGE_DAY;
  public static int OUTOFRANGE_MONTH;
  public static int OUTOFRANGE_YEAR;
  public static int INVALID_INPUT;
  public static int DTSERV_MISSING;
  public static int INVALID_INPUT_RANGE;
  public static int INVALID_DATE_RANGE;
  public static int INVALID_DATE_RANGE_WILDCARD;

  public void _iInit()
  {
        super._iInit();
    super.type=KitConst.typeHolidayCalendar;

  // Attribute Status
    this.Status._iInit(200);
    // Date buffers are 18 bytes: a 17-character range plus the terminator. DateFormat defaults to
    // 1, day first.
    this.Status.copyFromStr(KitConst.str7);

  // Attribute out
    this.out = 0;

  // Attribute DateFormat
    this.DateFormat = 1;

  // Attribute Date1
    this.Date1._iInit(18);

  // Attribute Date2
    this.Date2._iInit(18);

  // Attribute Date3
    this.Date3._iInit(18);

  // Attribute Date4
    this.Date4._iInit(18);

  // Attribute Date5
    this.Date5._iInit(18);

  // Attribute Date6
    this.Date6._iInit(18);

  // Attribute Date7
    this.Date7._iInit(18);

  // Attribute Date8
    this.Date8._iInit(18);

  // Attribute Date9
    this.Date9._iInit(18);

  // Attribute Date10
    this.Date10._iInit(18);

  // Attribute Date11
    this.Date11._iInit(18);

  // Attribute Date12
    this.Date12._iInit(18);

  // Attribute Date13
    this.Date13._iInit(18);

  // Attribute Date14
    this.Date14._iInit(18);

  // Attribute Date15
    this.Date15._iInit(18);

  // Attribute Date16
    this.Date16._iInit(18);

////////////////////////////////////////////////////////////////
// Code Injection
////////////////////////////////////////////////////////////////

            this.delayOnStart =0;
                        this.firststart =(true)?(byte)1:(byte)0;

            this.slotBuf._iInit(50);
            this.error =0;
            this.day =0;
    // The 10-character scratch strings hold one 8-character date half.
    Str_n._iInit(this.startDate, 10, Sys.context);
    Str_n._iInit(this.endDate, 10, Sys.context);
  }


}
