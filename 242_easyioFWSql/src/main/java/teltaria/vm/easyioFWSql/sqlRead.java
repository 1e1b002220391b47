/*
 * Reads rows from a SQLite database through the sqlServ service held by sqlBase, either every
 * interval minutes while enabled or on demand. execute only raises requestFlag when the interval
 * has passed; qInterface later sends the query, but only while isReady is 1. sendRequest opens the
 * database, builds the query from the column, the table and the time range, feeds each result row
 * to processRow, then closes the database and stamps lastRead. The range comes from four text
 * slots that updateRange parses and checks, and isReady shows whether that parse succeeded with a
 * service present.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Abstract reader that periodically queries one column of one table over a configured start/stop
 * range. Rows go through processRow and processColumn, which print each column by default.
 *
 * easyioFGSql's sqlRead (the built 154 copy), ported to this kit: its texts mapped by text to this
 * kit's KitConst, its range given by the text slots startDateStr/startTimeStr/stopDateStr/stopTimeStr
 * (dd/mm/yy and hhmm, the form FuncStartStop writes) instead of the FG kit's int slots, which stay
 * as members. queryType, timeRange and weekStartDay are slots that nothing here reads.
 */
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

  /** 1 while the block is under a sqlite3Service and its range is good. */
  public byte isReady;

  /** A read is requested on the rising edge of trigger. */
  public byte trigger;
  /**
   * The trigger value seen at the previous trigger change, compared with the new one to detect a
   * rising edge.
   */
  public byte lastTrigger;

  /** 0 while a read runs, 1 once one finished. */
  public byte finishedRead;

  public byte queryType;
  public int timeRange;
  public int weekStartDay;

  /** The range as text: dd/mm/yy and hhmm. */
  public Buf startDateStr = new Buf();
  public Buf startTimeStr = new Buf();
  public Buf stopDateStr = new Buf();
  public Buf stopTimeStr = new Buf();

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

  /** The column expression that getColumn builds (sqlFunc wraps the name in its function). */
  public StrRef col = StrRef.make(64);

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
    // The base class sees every slot change first; this override then only handles enable and the
    // date/time slots.
    super.changed(slot);
    // enable is matched by its Slot object, while the branches below match by the reference of the
    // slot's name.
    boolean isSame = slot == KitConst.slotsqlBase_enable;
    // Turning enable off does nothing here; execute simply stops raising requests while enable is
    // 0.
    if (isSame) 
    {
      // Turning enable on restarts the timer, so the first periodic read comes one full interval
      // later.
      if (super.enable != 0) updateTimer();
    }
    else if (slot.name == KitConst.str3 || slot.name == KitConst.str4 || slot.name == KitConst.str5 || slot.name == KitConst.str6)
    {
      // updateRange runs before the null check, so the range fields are updated even without a
      // service. A failed parse already clears isReady inside updateRange, while a good range with
      // no service leaves isReady and status as they were.
      if (updateRange() != 0 && super.sqlServ != null)
      {
        setStatusOk();
        setBool(KitConst.slotsqlRead_isReady, (byte)1);
      }
    }
    else if (slot.name == KitConst.str85)
    {
      // A read on the rising edge of trigger only, as sqlTable records on it.
      if (lastTrigger == 0 && trigger != 0) request();
      // lastTrigger is stored on every trigger change, so 0 to 1 requests a read, 1 to 1 and 1 to
      // 0 do not, and the input must return to 0 before the next read.
      lastTrigger = trigger;
    }
  }

  /**
   * Called repeatedly by the app; it does nothing until the app reports running, and runs init
   * only on the first such call.
   */
  public void execute()
  {
    if (Sys.app.isRunning() == 0) return;

    // firstStart is cleared even when init reports an error, so init is not retried on later
    // cycles.
    if (super.firstStart != 0) 
    {
      init();
      super.firstStart = 0;
    }

    if (super.enable != 0)
    {
      // The factor below implies ticks in nanoseconds. For example, interval 15 gives
      // 900,000,000,000.
      long delta = Sys_n.ticks(Sys.context) - timer;
      // The long literal promotes interval to long, so large intervals cannot overflow int.
      if ( delta > interval * 60_000_000_000L )
      {
        // This only raises the flag; the query itself is sent from qInterface.
        requestFlag = 1;
        // Restarting the timer here makes the next check a full interval later, even if qInterface
        // cannot send yet because isReady is 0.
        updateTimer();
      }
    }
  }

  // Sends a pending request to the SQL server.
  public int qInterface()
  {
    // Request data from the SQL server.
    if (requestFlag != 0 && isReady != 0)
    {
      // Restarting the timer after any send, including a manual request(), makes the next periodic
      // read wait a full interval from now.
      this.sendRequest();
      // update time
      if (super.enable != 0)
        updateTimer();
      // Cleared only inside this branch, so a request made while isReady is 0 stays pending and
      // goes out once the range becomes ready. It is also cleared when sendRequest returned early
      // on a failed open or query, so that read is not retried until the next interval or trigger.
      requestFlag = 0;
    }

    // The return value is always -1.
    return -1;
  }

////////////////////////////////////////////////////////////////
// Control
////////////////////////////////////////////////////////////////

  public void request()
  {
    // Only raises the flag; the read itself happens at the next qInterface call, and only if
    // isReady is 1.
    this.requestFlag = 1;
  }

  /**
   * Builds str28, the column expression, str30, the table name, the time range clause and str32 in
   * that order. The returned StrRef is the query field itself, so a later call overwrites the text
   * an earlier caller still holds.
   */
  public StrRef getQuery()
  {
    // The query is rebuilt from scratch on every call. A debug print and the send therefore each
    // rebuild it from the same slots.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str28, Sys.context);
    Str_n.concat(query, getColumn(), Sys.context);
    Str_n.concat(query, KitConst.str30, Sys.context);
    Str_n.concat(query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
    // The time range clause goes between the table name and the closing text, so this call must
    // keep its place.
    getTimeRangeQuery();
    Str_n.concat(query, KitConst.str32, Sys.context);
    return query;
  }

  /**
   * Returns columnName as text unchanged; getQuery inserts whatever this returns, so an override
   * changes the selected expression.
   */
  public StrRef getColumn()
  {
    return Buf_n.toStr(columnName, Sys.context);
  }

  /**
   * Hands columns 0 to numOfCol-1 to processColumn in order; a row with numOfCol 0 produces no
   * output.
   */
  public void processRow(SQLITE3_ROWDATA row)
  {
    for (int c = 0, nCol = row.numOfCol; c < nCol; c++)
      processColumn(row, c);
  }

  /**
   * Default handler: prints the declared type when the row has one, then the column name, its
   * storage type number and its value, with str36 printed in place of a null value.
   */
  public void processColumn(SQLITE3_ROWDATA row, int index)
  {
    StrRef colName = row.colname[index];
    int colType = row.coltype[index];
    StrRef colVal = row.colval[index];

    if (row.coltypeStr != null)
      Sys.out.print(KitConst.str33).print(row.coltypeStr[index]).nl();
    
    Sys.out.print(colName).print(KitConst.str34).printInt(colType).print(KitConst.str35);
    if (colVal == null)
      Sys.out.print(KitConst.str36).nl();
    else
      Sys.out.print(colVal).nl();
  }

  /**
   * Precondition: sqlServ is set. qInterface calls this only while isReady is 1, and this class
   * sets isReady to 1 only when sqlServ is non-null.
   */
  public void sendRequest()
  {
    // The row loop below runs only while processFlag stays non-zero, so clearing it during
    // processRow stops reading further rows.
    this.processFlag = 1;
    // finishedRead returns to 1 only at the end of a successful read, so a failed open or query
    // leaves it at 0.
    setBool(KitConst.slotsqlRead_finishedRead, (byte)0);
    // each read starts its result afresh (sqlFunc's range mode takes its first row anew)
    initResp();
    // The debug print comes before openDB, so the query is shown even when the open fails.
    if (super.debug != 0) Sys.out.print(KitConst.str235).print(getQuery()).nl();
    // Anything but 1 from openDB ends the read here: finishedRead stays 0, lastRead is unchanged
    // and closeDB is not called on this path.
    if (super.sqlServ.openDB(super.debug) != 1) return;

    // qry is the query field, rebuilt from the current slots, and the same text decides below
    // whether rows are read.
    StrRef qry = getQuery();
    // On a failed query the statement is finalised only for the same query prefixes that produce
    // rows. The database is closed and lastRead is not updated.
    if (callQuery(super.sqlServ, qry) != 1)
    {
      if (Str_n.startsWith(qry, KitConst.str39, Sys.context) != 0 || Str_n.startsWith(qry, KitConst.str40, Sys.context) != 0)
        super.sqlServ.finalise();
      super.sqlServ.closeDB(super.debug);
      return;
    }

    // Rows are read only for queries beginning with str39 or str40; any other successful statement
    // goes straight to closing.
    if (Str_n.startsWith(qry, KitConst.str39, Sys.context) != 0 || Str_n.startsWith(qry, KitConst.str40, Sys.context) != 0)
    {
      if (super.debug != 0) Sys.out.print(KitConst.str41).nl();
      while (super.sqlServ.nextDataAval(super.debug) != 0 && processFlag != 0) processRow(super.sqlServ.getData());

      // finalise runs whether the loop ended because rows ran out or because processFlag was
      // cleared.
      super.sqlServ.finalise();
    }
    // Only this path sets processFlag back to 0; the early returns above leave it at 1.
    this.processFlag = 0;
    super.sqlServ.closeDB(super.debug);
    // lastRead changes only after a query that succeeded.
    this.setLastRead();
    // lastRead is updated before finishedRead rises to 1.
    setBool(KitConst.slotsqlRead_finishedRead, (byte)1);
  }

  /** Called before each read; a reader that keeps state across rows resets it here. */
  public void initResp()
  {
  }

  /**
   * Parses the column's value text whatever its storage type; colval[index] is passed on as it is,
   * and processColumn shows it can be null.
   */
  public float toFloat(SQLITE3_ROWDATA row, int index)
  {
    return Str_n.parseFloat(row.colval[index], Sys.context);
  }

  /**
   * Parses the value text as an integer without checking the storage type first.
   */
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
      // Integer values other than 0 and 1 give 2, not true.
      int val = toInt(row, index);
      if (val == 1) return 1;
      if (val == 0) return 0;
      return 2;
    }

    // text column
    if (row.coltype[index] == 3)
    {
      // The text is lowercased first, so the match ignores case.
      StrRef str = Str_n.toLowerStr(row.colval[index], Sys.context);
      // The match is on the exact lowercased text, so str42 gives 1, str43 gives 0 and any other
      // text gives 2.
      if (Str_n.equals(str, KitConst.str42, Sys.context) != 0) return 1;
      if (Str_n.equals(str, KitConst.str43, Sys.context) != 0) return 0;
      return 2;
    }

    // Any other storage type, for example 2 (float), also gives 2.
    return 2;
  }

  // Checks the declared column type.
  public byte isBoolean(SQLITE3_ROWDATA row, int index)
  {
    // Only the declared type counts here: with no declared types, or none for this column, the
    // result is 0 whatever the storage type.
    if (row.coltypeStr != null)
      if (row.coltypeStr[index] != null)
        return Str_n.equals(Str_n.toLowerStr(row.coltypeStr[index], Sys.context), KitConst.str25, Sys.context);

    return 0;
  }

  // Checks the declared column type and the integer data type (1).
  public byte isInteger(SQLITE3_ROWDATA row, int index)
  {
    // Both must agree, so a column declared as str44 whose stored value is a float (type 2) gives
    // 0.
    if (row.coltypeStr != null)
      if (row.coltypeStr[index] != null)
        return Str_n.equals(Str_n.toLowerStr(row.coltypeStr[index], Sys.context), KitConst.str44, Sys.context) != 0 && row.coltype[index] == 1 ? (byte)1 : (byte)0;

    // Without a declared type only the storage type decides.
    return row.coltype[index] == 1 ? (byte)1 : (byte)0;
  }

  // Checks the declared column type and the float data type (2).
  public byte isFloat(SQLITE3_ROWDATA row, int index)
  {
    // A column declared as str45 gives 1 only when its stored value has storage type 2; an integer
    // (type 1) in it gives 0.
    if (row.coltypeStr != null)
      if (row.coltypeStr[index] != null)
        return Str_n.equals(Str_n.toLowerStr(row.coltypeStr[index], Sys.context), KitConst.str45, Sys.context) != 0 && row.coltype[index] == 2 ? (byte)1 : (byte)0;

    return row.coltype[index] == 2 ? (byte)1 : (byte)0;
  }

  /**
   * Returns the raw storage type number, which the checks above read as 1 integer, 2 float and 3
   * text; other numbers pass through unchanged.
   */
  public int getDataType(SQLITE3_ROWDATA row, int index)
  {
    return row.coltype[index];
  }

  /**
   * Returns null both when the row carries no declared types and when this column's entry is null.
   */
  public StrRef getDeclType(SQLITE3_ROWDATA row, int index)
  {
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
    // If the date/time service is missing, utcOffset stays 0.
    DateTimeServiceStd kit = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Converts the stored start and stop values through nanoseconds, shifted by the service's
    // utcOffset inside toNanos, and appends both to query as zero-padded date-time texts.
    int start_Year = 0, start_Month = 0, start_Day = 0, start_Hour = 0, start_Minute = 0, start_Second = 0;
    int stop_Year = 0, stop_Month = 0, stop_Day = 0, stop_Hour = 0, stop_Minute = 0, stop_Second = 0;
    int utcOffset = 0;
    long nanos;
    // dt is a shared member, so it is reset before the start fields are set to keep nothing from
    // an earlier call.
    dt.reset();

    if (kit != null) utcOffset = kit.utcOffset;
    // For example, 20240315 splits into day 15, month 3, year 2024. A time of 93005 splits into
    // second 5, minute 30, hour 9.
    int temp = this.startDate;
    dt.day = (byte)(temp % 100); temp /= 100;
    dt.month = (byte)(temp % 100); temp /= 100;
    dt.year = (short)temp; temp = this.startTime;
    dt.second = (byte)(temp % 100); temp /= 100;
    dt.minute = (byte)(temp % 100); temp /= 100;
    // hour takes whatever is left after two divisions; updateRange keeps startTime within 0 to
    // 235959, so it stays at 23 or below.
    dt.hour = (byte)temp;
    dt.utcOffset = utcOffset;
    // Only toNanos sees the utcOffset. dt is reset before fromNanos, so the fields read back do
    // not get that offset set again.
    nanos = dt.toNanos();
    dt.reset();
    dt.fromNanos(nanos);
      // The fields are bytes and a short, so they are masked to read them as unsigned.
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

    // dt must be reset and given the offset again because fromNanos overwrote it with the start
    // values.
    temp = this.stopDate;
    dt.reset();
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

    // The clause is str46, then the start as year str47 month str47 day str48 hour str49 minute
    // str49 second.
    Str_n.concat(query, KitConst.str46, Sys.context);

    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Year, Sys.context), Sys.context), KitConst.str47, Sys.context);
    // Months, days, hours, minutes and seconds below 10 are prefixed with KitConst.str7. Years
    // are not.
    if (start_Month < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    // For example, month 3 is written as str7 followed by 3, while month 12 is written as 12
    // alone.
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Month, Sys.context), Sys.context), KitConst.str47, Sys.context);
    if (start_Day < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(start_Day, Sys.context), Sys.context);

    Str_n.concat(query, KitConst.str48, Sys.context);
    if (start_Hour < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Hour, Sys.context), Sys.context), KitConst.str49, Sys.context);
    if (start_Minute < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(start_Minute, Sys.context), Sys.context), KitConst.str49, Sys.context);
    if (start_Second < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(start_Second, Sys.context), Sys.context);

    // str50 separates the start from the stop, which repeats the same layout.
    Str_n.concat(query, KitConst.str50, Sys.context);

    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Year, Sys.context), Sys.context), KitConst.str47, Sys.context);
    if (stop_Month < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Month, Sys.context), Sys.context), KitConst.str47, Sys.context);
    if (stop_Day < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(stop_Day, Sys.context), Sys.context);

    Str_n.concat(query, KitConst.str48, Sys.context);
    if (stop_Hour < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Hour, Sys.context), Sys.context), KitConst.str49, Sys.context);
    if (stop_Minute < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(Str_n.concat(query, Sys_n.intStr(stop_Minute, Sys.context), Sys.context), KitConst.str49, Sys.context);
    if (stop_Second < 10) Str_n.concat(query, KitConst.str7, Sys.context);
    Str_n.concat(query, Sys_n.intStr(stop_Second, Sys.context), Sys.context);
      
    // str51 closes the clause, and getQuery appends str32 after it.
    Str_n.concat(query, KitConst.str51, Sys.context);
  }

  /**
   * Runs once from execute on the first running cycle. With no service it reports error -1 through
   * setErr; otherwise a good range sets status ok and isReady, and a bad range is already reported
   * by updateRange.
   */
  public void init()
  {
    super.init();
    if (super.sqlServ == null)
      setErr(-1);
    else if (updateRange() != 0)
    {
      setStatusOk();
      setBool(KitConst.slotsqlRead_isReady, (byte)1);
    }
  }

  /**
   * Takes the range from its text slots into startDate/startTime/stopDate/stopTime; a stop time
   * takes second 59 ("31/12/99" "2359" is 20991231 235959). A text that is no valid date or time,
   * or a start after the stop, is reported in status, clears isReady and keeps the last good range.
   */
  public byte updateRange()
  {
    int sd = parseDate(startDateStr), st = parseTime(startTimeStr, 0);
    int ed = parseDate(stopDateStr), et = parseTime(stopTimeStr, 59);
    // The first failing check picks the message, in the order start date, start time, stop date,
    // stop time, then the order of start and stop. For example, 01/05/24 1200 to 01/05/24 1159
    // fails on the last check because 120000 is greater than 115959.
    StrRef err = sd < 0 ? KitConst.str52 : st < 0 ? KitConst.str53 : ed < 0 ? KitConst.str54 : et < 0 ? KitConst.str55
      : (sd > ed || (sd == ed && st > et)) ? KitConst.str56 : null;
    if (err != null)
    {
      // status is edited in place, so the status slot's change is signalled by hand.
      this.status.copyFromStr(err);
      changed(KitConst.slotsqlBase_status);
      setBool(KitConst.slotsqlRead_isReady, (byte)0);
      return 0;
    }
    // The four fields are replaced together only after every check passed, so a bad edit never
    // leaves a mix of old and new values.
    startDate = sd; startTime = st; stopDate = ed; stopTime = et;
    return 1;
  }

  /** dd/mm/yy as yyyymmdd (years 2000-2099), or -1. */
  public int parseDate(Buf b)
  {
    // Exactly 8 characters with slashes at indexes 2 and 5 are required, so 1/5/24 fails while
    // 01/05/24 passes the layout check.
    if (Str_n.length(Buf_n.toStr(b, Sys.context), Sys.context) != 8 || b.get(2) != '/' || b.get(5) != '/') return -1;
    int d = digits(b, 0), m = digits(b, 3), y = digits(b, 6);
    if (d < 0 || m < 0 || y < 0) return -1;
    // Two-digit years always map into 2000-2099: 31/12/99 gives (2000+99)*10000 + 12*100 + 31 =
    // 20991231.
    int date = (2000 + y) * 10000 + m * 100 + d;
    // Time 0 is always valid, so only the date decides here.
    return verifyDateTime(date, 0) == 1 ? date : -1;
  }

  /** hhmm as hhmmss with the given second, or -1. */
  public int parseTime(Buf b, int sec)
  {
    // Exactly four characters are needed, so 930 fails while 0930 with sec 0 gives 9*10000 +
    // 30*100 + 0 = 93000.
    if (Str_n.length(Buf_n.toStr(b, Sys.context), Sys.context) != 4) return -1;
    int h = digits(b, 0), m = digits(b, 2);
    if (h < 0 || m < 0) return -1;
    int time = h * 10000 + m * 100 + sec;
    // A fixed valid date is passed so only the time is judged; for example 2460 fails on the
    // minute and 2400 on the hour.
    return verifyDateTime(20000101, time) == 1 ? time : -1;
  }

  /** The two decimal digits at i, or -1. */
  static int digits(Buf b, int i)
  {
    // Subtracting '0' puts any character outside 0-9 outside the range 0 to 9, which the next line
    // catches; '0' and '7' give 7.
    int a = b.get(i) - '0', c = b.get(i + 1) - '0';
    return a < 0 || a > 9 || c < 0 || c > 9 ? -1 : a * 10 + c;
  }

  /**
  * Verify dates and time values.
  */
  public byte verifyDateTime(int date, int time)
  {
    // Splits yyyymmdd and hhmmss integers by repeated % 100 and / 100 and checks every field
    // against its range.
    byte valid = 1;
    int temp = date;
    int day = temp % 100; temp /= 100;
    int month = temp % 100; temp /= 100;
    // The time value is split further down, after the date checks.
    int year = temp; temp = time;

    // year should be between 2000 and 2099
    if (year < 2000 || year > 2099) valid = 0;

    // month should be between 1 and 12
    if (month < 1 || month > 12) valid = 0;

    // day should be correct
    if (month == 2)
    {
      // Every year divisible by 4 counts as a leap year, which matches the calendar for 2000-2099;
      // 20240229 passes and 20230229 fails.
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
    int min = temp % 100; temp /= 100;
    // hour is what remains, so 240000 gives hour 24 and fails below.
    int hour = temp;

    if (hour < 0 || hour > 23) valid = 0;
    if (min < 0 || min > 59) valid = 0;
    if (sec < 0 || sec > 59) valid = 0;

    // Every check runs, and any failure leaves 0. Callers treat anything but 1 as invalid.
    return valid;
  }

  /**
   * Stores the current tick count; execute measures the interval from this point.
   */
  public void updateTimer()
  {
    timer = Sys_n.ticks(Sys.context);
  }

  /**
   * Writes the service's current date and time as year str47 month str47 day str48 hour str49
   * minute str49 second, zero-padding every field but the year, then appends the offset.
   */
  public void setLastRead()
  {
    // lastRead holds the service's current time when the read finished, not the queried range.
    // Nothing changes if the service is missing.
    DateTimeServiceStd kit = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (kit != null)
    {
      this.lastRead.clear();
      this.lastRead.concat(Sys_n.intStr(kit.year, Sys.context));
      this.lastRead.concat(KitConst.str47);
      if ((kit.month & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.month & 0xff, Sys.context));
      this.lastRead.concat(KitConst.str47);
      if ((kit.day & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.day & 0xff, Sys.context));

      this.lastRead.concat(KitConst.str48);
      if ((kit.hour & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.hour & 0xff, Sys.context));
      this.lastRead.concat(KitConst.str49);
      if ((kit.minute & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.minute & 0xff, Sys.context));
      this.lastRead.concat(KitConst.str49);
      if ((kit.second & 0xff) < 10) this.lastRead.concat(KitConst.str7);
      this.lastRead.concat(Sys_n.intStr(kit.second & 0xff, Sys.context));

      // utcOffset is in seconds: whole-hour offsets are shown in hours,
      // all others in seconds.
      int hr = (kit.utcOffset) / 3600;
      // In Java, % keeps the sign of the dividend. So -18000 shows as hours (-5), while 19800 and
      // -19800 leave a remainder and show as seconds.
      if (kit.utcOffset % 3600 == 0)
        this.lastRead.concat(KitConst.str34).concat(Sys_n.intStr(hr, Sys.context)).concat(KitConst.str57);
      else
        this.lastRead.concat(KitConst.str34).concat(Sys_n.intStr(kit.utcOffset, Sys.context)).concat(KitConst.str58);
      
      // lastRead is edited in place, so the change must be signalled explicitly.
      changed(KitConst.slotsqlRead_lastRead);
    }
  }

  /**
   * Writes the message for errType into status and signals the status slot; -1 has its own text,
   * and every other code goes through getErrMsg.
   */
  public void setErr(int errType)
  {
    switch (errType)
    {
      // -1 is used by init when no sqlServ is set.
      case -1: this.status.copyFromStr(KitConst.str59); break;
      default: this.status.copyFromStr(getErrMsg(errType)); break;
    }
    changed(KitConst.slotsqlBase_status);
  }

  /**
   * setErr uses this for every code but -1; a subclass can override it to give per-code texts.
   */
  public StrRef getErrMsg(int errType)
  {
    // Every error code gets the same message.
    return KitConst.str14;
  }

  // Sets the type and the default slot values.
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typesqlRead;
    // Each Buf is sized with _iInit before anything is copied into it.
    tableName._iInit(32);
    columnName._iInit(32);
    lastRead._iInit(48);
    startDateStr._iInit(9);
    // The text defaults str9 to str12 have to parse, or the first updateRange reports an error and
    // isReady stays 0.
    startDateStr.copyFromStr(KitConst.str9);
    startTimeStr._iInit(5);
    startTimeStr.copyFromStr(KitConst.str10);
    stopDateStr._iInit(9);
    stopDateStr.copyFromStr(KitConst.str11);
    stopTimeStr._iInit(5);
    stopTimeStr.copyFromStr(KitConst.str12);
    Str_n._iInit(col, 64, Sys.context);
    // With interval 15, execute raises a request once more than 15 minutes of ticks have passed
    // since timer.
    interval = 15;
    // The defaults span exactly the range verifyDateTime accepts. The last* copies match them, so
    // a first invalid edit falls back to this full range.
    startDate = 20000101;
    startTime = 0;
    stopDate = 20991231;
    stopTime = 235959;
    lastStartDate = 20000101;
    lastStartTime = 0;
    lastStopDate = 20991231;
    lastStopTime = 235959;
    Str_n._iInit(query, 512, Sys.context);
    // With timer 0, if enable is already on without a change to it, the first check in execute
    // measures all ticks since 0 and may raise a request at once.
    timer = 0L;
    processFlag = 0;
    requestFlag = 0;
    dt._iInit();
  }

}
