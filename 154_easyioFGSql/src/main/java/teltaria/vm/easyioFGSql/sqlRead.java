/*
 * Periodically reads rows from the SQL service held by the base class and hands each row, column
 * by column, to overridable handlers. execute sets requestFlag once interval minutes have passed
 * since the timer was last reset, and qInterface later performs the read through sendRequest.
 * sendRequest builds the text with getQuery and getTimeRangeQuery, opens the database, walks the
 * result rows through processRow and processColumn, then closes it and stamps lastRead. Edits to
 * the start and stop date/time slots are checked in changed and rolled back to their last valid
 * copies when they fail verifyDateTime.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class sqlRead extends sqlBase
{

////////////////////////////////////////////////////////////////
// Static Declarations
////////////////////////////////////////////////////////////////
  public static int ERR_XSERVICE;

////////////////////////////////////////////////////////////////
// Configuration Properties
////////////////////////////////////////////////////////////////

  /** 
  * The table name to read data.
  */
  public Buf tableName = new Buf();

  /** 
  * The column name to read data.
  */
  public Buf columnName = new Buf();

  /** 
  * Last successful read date and time
  */
  public Buf lastRead = new Buf();

  /**
   * Reading interval in minutes.
   */
  public int interval;

  /** 
  * Read start date (yyyymmdd)
  */
  public int startDate;

  /** 
  * Read start time (hhmmss)
  */
  public int startTime;

  /** 
  * Read stop date (yyyymmdd)
  */
  public int stopDate;

  /** 
  * Read stop time (hhmmss)
  */
  public int stopTime;

  /** 
  * Previous valid read start date (yyyymmdd)
  */
  public int lastStartDate;

  /** 
  * Previous valid read start time (hhmmss)
  */
  public int lastStartTime;

  /** 
  * Previous valid read stop date (yyyymmdd)
  */
  public int lastStopDate;

  /** 
  * Previous valid read stop time (hhmmss)
  */
  public int lastStopTime;

////////////////////////////////////////////////////////////////
//////// Run-time Properties
////////////////////////////////////////////////////////////////

  /**
  * The query to send to the SQLite server
  */
  public StrRef query = StrRef.make(512);

  /**
  * SQL connector timer
  */
  public long timer;

  /**
  * Process data flag
  */
  public byte processFlag;

  /** 
  * If this component receives a true here,
  * it will request data from the SQl server.
  */
  public byte requestFlag;

////////////////////////////////////////////////////////////////
//////// Tempotary variables
////////////////////////////////////////////////////////////////
   public DateTime dt = new DateTime();

////////////////////////////////////////////////////////////////
// kit
////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    // Base handling runs first; the slot is then matched against the enable slot and two name
    // prefixes, so at most one branch runs per call.
    super.changed(slot);
    boolean isSame = slot == KitConst.slotsqlBase_enable;
    if (isSame) 
    {
      // Re-enabling restarts the timer, so the first periodic read comes a full interval later
      // rather than straight away from a stale timer value.
      if (super.enable != 0) updateTimer();
    }
    else if (Str_n.startsWith(slot.name, KitConst.str218, Sys.context) != 0)
    {
      // A date and time pair that fails verifyDateTime is restored from
      // lastStartDate/lastStartTime, and the return skips overwriting those copies. For example,
      // startDate 20230230 fails because February allows at most 28 days in 2023.
      if (verifyDateTime(this.startDate, this.startTime) != 1)
      {
        this.setInt(KitConst.slotsqlRead_startDate, this.lastStartDate);
        this.setInt(KitConst.slotsqlRead_startTime, this.lastStartTime);
        return;
      }

      // A valid pair is copied so that a later invalid edit has a value to revert to.
      this.setInt(KitConst.slotsqlRead_lastStartDate, this.startDate);
      this.setInt(KitConst.slotsqlRead_lastStartTime, this.startTime);
    }    
    else if (Str_n.startsWith(slot.name, KitConst.str219, Sys.context) != 0)
    {
      // Same check and rollback as the start pair, using the last stop copies.
      if (verifyDateTime(this.stopDate, this.stopTime) != 1)
      {
        this.setInt(KitConst.slotsqlRead_stopDate, this.lastStopDate);
        this.setInt(KitConst.slotsqlRead_stopTime, this.lastStopTime);
        return;
      }

      this.setInt(KitConst.slotsqlRead_lastStopDate, this.stopDate);
      this.setInt(KitConst.slotsqlRead_lastStopTime, this.stopTime);
    }
  }

  public void execute()
  {
    // Nothing runs, not even init, until the app reports that it is running.
    if (Sys.app.isRunning() == 0) return;

    // init runs exactly once, on the first running cycle, before the timer is checked.
    if (super.firstStart != 0) 
    {
      init();
      super.firstStart = 0;
    }

    if (super.enable != 0)
    {
      // The constant 60,000,000,000 is one minute in nanoseconds, so ticks are treated as
      // nanoseconds here. With interval 15 the limit is 900,000,000,000. The long literal promotes
      // the product, so it cannot overflow int. With interval 0, any positive delta triggers a
      // read.
      long delta = Sys_n.ticks(Sys.context) - timer;
      if ( delta > interval * 60_000_000_000L )
      {
        // execute only raises the flag; the read itself happens in qInterface. Resetting the timer
        // here starts the next interval.
        requestFlag = 1;
        updateTimer();
      }
    }
  }

  // Sends a pending request to the SQL server.
  public int qInterface()
  {
    // Request data from the SQL server.
    if (requestFlag != 0)
    {
      // The read runs synchronously inside this call.
      this.sendRequest();
      // update time
      if (super.enable != 0)
        updateTimer();
      // The flag is cleared whether or not sendRequest reached the database. A read that returned
      // early is only tried again on the next interval or request() call.
      requestFlag = 0;
    }

    // Returns -1 whether or not a request was sent.
    return -1;
  }

////////////////////////////////////////////////////////////////
// Control
////////////////////////////////////////////////////////////////

  public void request()
  {
    // Only raises the flag; the read runs at the next qInterface call.
    this.requestFlag = 1;
  }

  public StrRef getQuery()
  {
    // query is one shared buffer of capacity 512 that is cleared on every call, so the returned
    // StrRef is overwritten by the next getQuery. The text is assembled as: constant, column text,
    // constant, table name, range clause, closing constant.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str29, Sys.context);
    Str_n.concat(query, getColumn(), Sys.context);
    Str_n.concat(query, KitConst.str31, Sys.context);
    Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
    // getTimeRangeQuery appends straight into query, so it must run after the table name and
    // before the closing constant.
    getTimeRangeQuery();
    Str_n.concat(query, KitConst.str33, Sys.context);
    return query;
  }

  /**
   * Hook for the column text; by default it is the columnName slot.
   */
  public StrRef getColumn()
  {
    return Buf_n.toStr(columnName, Sys.context);
  }

  public void processRow(SQLITE3_ROWDATA row)
  {
    // The column count is read once, and processColumn gets every index from 0 to nCol-1 in order.
    for (int c = 0, nCol = row.numOfCol; c < nCol; c++)
      processColumn(row, c);
  }

  /**
   * The default handler only prints. It prints the declared type when the row carries one, then
   * the name, the numeric data type, and the value, or str37 when the value is null.
   */
  public void processColumn(SQLITE3_ROWDATA row, int index)
  {
    StrRef colName = row.colname[index];
    int colType = row.coltype[index];
    StrRef colVal = row.colval[index];

    if (row.coltypeStr != null)
      Sys.out.print(KitConst.str34).print(row.coltypeStr[index]).nl();
    
    Sys.out.print(colName).print(KitConst.str35).printInt(colType).print(KitConst.str36);
    if (colVal == null)
      Sys.out.print(KitConst.str37).nl();
    else
      Sys.out.print(colVal).nl();
  }

  public void sendRequest()
  {
    // A raised processFlag lets the row loop run. Clearing it while rows are being handled stops
    // the remaining rows from being read.
    this.processFlag = 1;
    // each read starts its result afresh (sqlFunc's range mode takes its first row anew)
    initResp();
    // In debug mode the query is built here just to print it, and built again below.
    if (super.debug != 0) Sys.out.print(KitConst.str220).print(getQuery()).nl();
    // If the database does not open, the read stops before any query runs and lastRead is left
    // unchanged.
    if (super.sqlServ.openDB(super.debug) != 1) return;

    StrRef qry = getQuery();
    // On failure, finalise is called only for queries starting with str38 or str39. The database
    // is then closed and lastRead is not updated.
    if (callQuery(super.sqlServ, qry) != 1)
    {
      if (Str_n.startsWith(qry, KitConst.str38, Sys.context) != 0 || Str_n.startsWith(qry, KitConst.str39, Sys.context) != 0)
        super.sqlServ.finalise();
      super.sqlServ.closeDB(super.debug);
      return;
    }

    // Only queries starting with one of these prefixes are stepped through row by row. Rows are
    // fetched until nextDataAval reports none or processFlag is cleared.
    if (Str_n.startsWith(qry, KitConst.str38, Sys.context) != 0 || Str_n.startsWith(qry, KitConst.str39, Sys.context) != 0)
    {
      if (super.debug != 0) Sys.out.print(KitConst.str40).nl();
      while (super.sqlServ.nextDataAval(super.debug) != 0 && processFlag != 0) processRow(super.sqlServ.getData());

      super.sqlServ.finalise();
    }
    // On this path the flag is reset, the database closed, and only then is lastRead stamped as a
    // successful read.
    this.processFlag = 0;
    super.sqlServ.closeDB(super.debug);
    this.setLastRead();
  }

  /** Called before each read; a reader that keeps state across rows resets it here. */
  public void initResp()
  {
  }

  public float toFloat(SQLITE3_ROWDATA row, int index)
  {
    // Parses the column's text value; the column's type code is not checked.
    return Str_n.parseFloat(row.colval[index], Sys.context);
  }

  public int toInt(SQLITE3_ROWDATA row, int index)
  {
    return Str_n.parseInteger(row.colval[index], Sys.context);
  }

  // Returns 1 (true), 0 (false) or 2 (null bool).
  public byte toBool(SQLITE3_ROWDATA row, int index)
  {
    // integer column
    if (row.coltype[index] == 1)
    {
      // Data type 1 is treated as integer here, and only exactly 1 or 0 map to a boolean. For
      // example, 5 gives 2.
      int val = toInt(row, index);
      if (val == 1) return 1;
      if (val == 0) return 0;
      return 2;
    }

    // text column
    if (row.coltype[index] == 3)
    {
      // Data type 3 is treated as text. It is lower-cased, so letter case does not matter. Any
      // other text gives 2, and any other data type falls through to 2 below.
      StrRef str = Str_n.toLowerStr(row.colval[index], Sys.context);
      if (Str_n.equals(str, KitConst.str41, Sys.context) != 0) return 1;
      if (Str_n.equals(str, KitConst.str42, Sys.context) != 0) return 0;
      return 2;
    }

    return 2;
  }

  // Checks the declared column type.
  public byte isBoolean(SQLITE3_ROWDATA row, int index)
  {
    // Returns the result of Str_n.equals directly, or 0 when the row has no declared type for this
    // column.
    if (row.coltypeStr != null)
      if (row.coltypeStr[index] != null)
        return Str_n.equals(Str_n.toLowerStr(row.coltypeStr[index], Sys.context), KitConst.str24, Sys.context);

    return 0;
  }

  // Checks the declared column type and the integer data type (1).
  public byte isInteger(SQLITE3_ROWDATA row, int index)
  {
    // With a declared type, both the declared name (str43) and data type 1 must match. For
    // example, a matching declaration holding a text value (3) gives 0. Without a declared type,
    // data type 1 alone decides.
    if (row.coltypeStr != null)
      if (row.coltypeStr[index] != null)
        return Str_n.equals(Str_n.toLowerStr(row.coltypeStr[index], Sys.context), KitConst.str43, Sys.context) != 0 && row.coltype[index] == 1 ? (byte)1 : (byte)0;

    return row.coltype[index] == 1 ? (byte)1 : (byte)0;
  }

  // Checks the declared column type and the float data type (2).
  public byte isFloat(SQLITE3_ROWDATA row, int index)
  {
    // Same rule as isInteger, using str44 and data type 2.
    if (row.coltypeStr != null)
      if (row.coltypeStr[index] != null)
        return Str_n.equals(Str_n.toLowerStr(row.coltypeStr[index], Sys.context), KitConst.str44, Sys.context) != 0 && row.coltype[index] == 2 ? (byte)1 : (byte)0;

    return row.coltype[index] == 2 ? (byte)1 : (byte)0;
  }

  public int getDataType(SQLITE3_ROWDATA row, int index)
  {
    // Returns the raw numeric type code; toBool and the is* helpers read 1, 2 and 3 as integer,
    // float and text.
    return row.coltype[index];
  }

  public StrRef getDeclType(SQLITE3_ROWDATA row, int index)
  {
    // Returns null when the row carries no declared types at all.
    if (row.coltypeStr != null)
      return row.coltypeStr[index];
    else
      return null;
  }

////////////////////////////////////////////////////////////////
// Utilities
////////////////////////////////////////////////////////////////

  public void getTimeRangeQuery()
  {
    // Without the date-time service, utcOffset stays 0.
    DateTimeServiceStd kit = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int start_Year = 0, start_Month = 0, start_Day = 0, start_Hour = 0, start_Minute = 0, start_Second = 0;
    int stop_Year = 0, stop_Month = 0, stop_Day = 0, stop_Hour = 0, stop_Minute = 0, stop_Second = 0;
    int utcOffset = 0;
    long nanos;
    dt.reset();

    if (kit != null) utcOffset = kit.utcOffset;
    // startDate is yyyymmdd and startTime is hhmmss. For example, 20240315 gives day 15, month 3,
    // year 2024, and 93005 gives 5 seconds, 30 minutes, hour 9.
    int temp = this.startDate;
    dt.day = (byte)(temp % 100); temp /= 100;
    dt.month = (byte)(temp % 100); temp /= 100;
    dt.year = (short)temp; temp = this.startTime;
    dt.second = (byte)(temp % 100); temp /= 100;
    dt.minute = (byte)(temp % 100); temp /= 100;
    dt.hour = (byte)temp;
    dt.utcOffset = utcOffset;
    // The fields are converted to nanoseconds and back, so the digits written into the query are
    // those fromNanos produces rather than the raw slot digits.
    nanos = dt.toNanos();
    dt.reset();
    dt.fromNanos(nanos);
      // Masking turns the signed short and byte fields into non-negative ints; a byte holding -1
      // would read as 255.
      temp = dt.year & 0xffff;
      start_Year = temp;
      temp = dt.month & 0xff;
      start_Month = temp;
      temp = dt.day & 0xff;
      start_Day = temp;
      temp = dt.hour & 0xff;
      start_Hour = temp;
      temp = dt.minute & 0xff;
      start_Minute = temp;
      temp = dt.second & 0xff;
      start_Second = temp;

    temp = this.stopDate;
    dt.reset();
    // The stop block sets utcOffset before the digits rather than after; both come before toNanos,
    // so the conversion sees the same offset.
    dt.utcOffset = utcOffset;
    dt.day = (byte)(temp % 100); temp /= 100;
    dt.month = (byte)(temp % 100); temp /= 100;
    dt.year = (short)temp; temp = this.stopTime;
    dt.second = (byte)(temp % 100); temp /= 100;
    dt.minute = (byte)(temp % 100); temp /= 100;
    dt.hour = (byte)temp;
    nanos = dt.toNanos();
    dt.reset();
    dt.fromNanos(nanos);
      temp = dt.year & 0xffff;
      stop_Year = temp;
      temp = dt.month & 0xff;
      stop_Month = temp;
      temp = dt.day & 0xff;
      stop_Day = temp;
      temp = dt.hour & 0xff;
      stop_Hour = temp;
      temp = dt.minute & 0xff;
      stop_Minute = temp;
      temp = dt.second & 0xff;
      stop_Second = temp;

    // The clause is str221, then the start timestamp, str49, the stop timestamp, and str50. Each
    // timestamp is year, str46, month, str46, day, str47, hour, str48, minute, str48, second.
    Str_n.concat(query, KitConst.str221, Sys.context);

    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Year, Sys.context), Sys.context), KitConst.str46, Sys.context);
    // Months, days, hours, minutes and seconds below 10 are prefixed with KitConst.str7. Years
    // are not.
    if (start_Month < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Month, Sys.context), Sys.context), KitConst.str46, Sys.context);
    if (start_Day < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(start_Day, Sys.context), Sys.context);

    Str_n.concat(query, KitConst.str47, Sys.context);
    if (start_Hour < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Hour, Sys.context), Sys.context), KitConst.str48, Sys.context);
    if (start_Minute < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Minute, Sys.context), Sys.context), KitConst.str48, Sys.context);
    if (start_Second < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(start_Second, Sys.context), Sys.context);

    Str_n.concat(query, KitConst.str49, Sys.context);

    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Year, Sys.context), Sys.context), KitConst.str46, Sys.context);
    if (stop_Month < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Month, Sys.context), Sys.context), KitConst.str46, Sys.context);
    if (stop_Day < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(stop_Day, Sys.context), Sys.context);

    Str_n.concat(query, KitConst.str47, Sys.context);
    if (stop_Hour < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Hour, Sys.context), Sys.context), KitConst.str48, Sys.context);
    if (stop_Minute < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Minute, Sys.context), Sys.context), KitConst.str48, Sys.context);
    if (stop_Second < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(stop_Second, Sys.context), Sys.context);
      
    Str_n.concat(query, KitConst.str50, Sys.context);
  }

  public void init()
  {
    // Base init runs first; without a SQL service the status is set to the -1 error, otherwise to
    // OK.
    super.init();
    if (super.sqlServ == null)
      setErr(-1);
    else
      setStatusOk();
  }

  /**
  * Verify dates and time values.
  */
  public byte verifyDateTime(int date, int time)
  {
    // valid starts at 1, and every failing check clears it; all checks run even after one fails.
    byte valid = 1;
    int temp = date;
    // For example, 20240229 gives day 29, month 2, year 2024, which passes because 2024 % 4 == 0.
    // 20230229 fails. Within 2000–2099 the divisible-by-4 rule matches the Gregorian calendar,
    // since 2000 is a leap year.
    int day = temp % 100; temp /= 100;
    int month = temp % 100; temp /= 100;
    int year = temp; temp = time;

    // year should be between 2000 and 2099
    if (year < 2000 || year > 2099) valid = 0;

    // month should be between 1 and 12
    if (month < 1 || month > 12) valid = 0;

    // day should be correct
    if (month == 2)
    {
      if (year % 4 == 0)
      {
        if (day < 1 || day > 29) valid = 0;
      }
      else
      {
        if (day < 1 || day > 28) valid = 0;
      }
    }
    else if (month == 4  || month == 6 || month == 9 || month == 11)
    {
      if (day < 1 || day > 30) valid = 0;
    }
    else
    {
      if (day < 1 || day > 31) valid = 0;
    }

    // time
    int sec = temp % 100; temp /= 100;
    // For example, 235959 gives 59 seconds, 59 minutes, hour 23. A negative time fails because %
    // keeps the sign.
    int min = temp % 100; temp /= 100;
    int hour = temp;

    if (hour < 0 || hour > 23) valid = 0;
    if (min < 0 || min > 59) valid = 0;
    if (sec < 0 || sec > 59) valid = 0;

    return valid;
  }

  public void updateTimer()
  {
    // execute measures elapsed ticks from the value stored here.
    timer = Sys_n.ticks(Sys.context);
  }

  public void setLastRead()
  {
    // Without the date-time service, lastRead is left as it was and no change is signalled.
    DateTimeServiceStd kit = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (kit != null)
    {
      // The text is built from the service's clock fields in the same layout as the query
      // timestamps, with str7 before single-digit month, day, hour, minute and second values.
      this.lastRead.clear();
      this.lastRead.concat(Sys_n.intStr(kit.year, Sys.context));
      this.lastRead.concat(KitConst.str46);
      if ((kit.month & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.month & 0xff, Sys.context));
      this.lastRead.concat(KitConst.str46);
      if ((kit.day & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.day & 0xff, Sys.context));

      this.lastRead.concat(KitConst.str47);
      if ((kit.hour & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.hour & 0xff, Sys.context));
      this.lastRead.concat(KitConst.str48);
      if ((kit.minute & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.minute & 0xff, Sys.context));
      this.lastRead.concat(KitConst.str48);
      if ((kit.second & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.second & 0xff, Sys.context));

      // utcOffset is in seconds: whole-hour offsets are shown in hours,
      // all others in seconds.
      int hr = (kit.utcOffset) / 3600;
      // For example, -18000 gives -5 with str56, and 19800 leaves 1800 after % 3600, so 19800 is
      // printed with str57.
      if (kit.utcOffset % 3600 == 0)
        this.lastRead.concat(KitConst.str35).concat(Sys_n.intStr(hr, Sys.context)).concat(KitConst.str56);
      else
        this.lastRead.concat(KitConst.str35).concat(Sys_n.intStr(kit.utcOffset, Sys.context)).concat(KitConst.str57);
      
      // Runs this class's changed handling for the lastRead slot, which starts with the base
      // handling.
      changed(KitConst.slotsqlRead_lastRead);
    }
  }

  public void setErr(int errType)
  {
    // -1 is the code init uses when no SQL service exists. Every other code takes getErrMsg's
    // text, which is str14 unless a subclass overrides getErrMsg.
    switch (errType)
    {
      case -1: this.status.copyFromStr(KitConst.str58); break;
      default: this.status.copyFromStr(getErrMsg(errType)); break;
    }
    changed(KitConst.slotsqlBase_status);
  }

  public StrRef getErrMsg(int errType)
  {
    return KitConst.str14;
  }

  // Sets the type and the default slot values.
  public void _iInit()
  {
    // Base defaults are set first, then this class's type and slot defaults.
    super._iInit();
    this.type = KitConst.typesqlRead;
    // Capacities are 32 for the table and column names and 48 for the lastRead text.
    tableName._iInit(32);
    columnName._iInit(32);
    lastRead._iInit(48);
    interval = 15;
    // The defaults span the whole range verifyDateTime accepts, 2000-01-01 00:00:00 to 2099-12-31
    // 23:59:59. The last* copies start equal to them, so the first invalid edit reverts to these
    // values.
    startDate = 20000101;
    startTime = 0;
    stopDate = 20991231;
    stopTime = 235959;
    lastStartDate = 20000101;
    lastStartTime = 0;
    lastStopDate = 20991231;
    lastStopTime = 235959;
    // Capacity 512, the same as the StrRef.make size in the field initializer.
    Str_n._iInit(query, 512, Sys.context);
    timer = 0L;
    processFlag = 0;
    requestFlag = 0;
    dt._iInit();
  }

}
