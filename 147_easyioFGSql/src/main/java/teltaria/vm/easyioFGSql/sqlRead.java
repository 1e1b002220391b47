/*
 * Periodically reads a database table over the sqlServ service and handles each returned row.
 * execute() raises requestFlag once the interval has elapsed since timer, and request() raises it
 * on demand; qInterface() then calls sendRequest(). sendRequest() opens the database, builds the
 * query text in the shared query buffer from column, table and a start/stop time range, and feeds
 * each row to processRow() and processColumn(). Subclasses can override these to consume the
 * values. changed() validates edits to the start and stop date/time against verifyDateTime(), and
 * setLastRead() records the time of each completed read.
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

/**
 * @class sqlRead
 */
public abstract class sqlRead
  extends sqlBase
{   
  public sqlRead() {} 
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////
                                        
  public void start()
  {
    super.start();
    // A missing sqlServ is reported as code -1, which setErr() maps to its own status text;
    // otherwise the status is set to ok.
    int err = (sqlServ != null)?0:-1;
    if (err < 0) setErr(err);
    else setStatusOk();
  }
  
  
////////////////////////////////////////////////////////////////
// Callbacks
//////////////////////////////////////////////////////////////// 
  //////////////////////////////////////////////////////////////////
  // changed
  //////////////////////////////////////////////////////////////////
  
  /**
   * Callback when a slot is changed.
   */
  public void changed(Slot p0)
  {
    super.changed(p0);
    if (p0 == KitConst.slotsqlBase_enable)
    {
      if (enable != 0)
      {
        // Enabling restarts the timer, so the first periodic read comes a full interval after
        // enabling rather than immediately.
        updateTimer();
      }
    }
    else if (Str_n.startsWith(p0.name, KitConst.str14, Sys.context) != 0)
    {
      // Any slot whose name starts with KitConst.str14 triggers a check of the startDate/startTime
      // pair together. An invalid pair is rolled back to the last accepted values, and a valid
      // pair becomes the new last accepted values. For example, startDate 20230229 fails because
      // 2023 is not a leap year.
      if (verifyDateTime(startDate,startTime) == 0)
      {
        // Revert startDate and startTime
        setInt(KitConst.slotsqlRead_startDate, lastStartDate);
        setInt(KitConst.slotsqlRead_startTime, lastStartTime);
      }
      else
      {
        // Set lastStartDate and lastStartTime to correct values
        setInt(KitConst.slotsqlRead_lastStartDate, startDate);
        setInt(KitConst.slotsqlRead_lastStartTime, startTime);
      }
    }
    else if (Str_n.startsWith(p0.name, KitConst.str15, Sys.context) != 0)
    {
      // The same revert-or-accept rule as above, applied to the stopDate/stopTime pair for slots
      // whose names start with KitConst.str15.
      if (verifyDateTime(stopDate,stopTime) == 0)
      {
        // Revert stopDate and stopTime
        setInt(KitConst.slotsqlRead_stopDate, lastStopDate);
        setInt(KitConst.slotsqlRead_stopTime, lastStopTime);
      }
      else
      {
        // Set lastStopDate and lastStopTime to correct values
        setInt(KitConst.slotsqlRead_lastStopDate, stopDate);
        setInt(KitConst.slotsqlRead_lastStopTime, stopTime);
      }
    }
  }

////////////////////////////////////////////////////////////////
// Execute
////////////////////////////////////////////////////////////////

  /**
   * Execute live.
   */
  public void execute()
  {
    // The elapsed ticks are compared against interval × 60 × 10^9, using long arithmetic so the
    // product cannot overflow int. With the default interval of 15, a request is raised once more
    // than 900,000,000,000 ticks have passed since timer.
    if ((enable != 0)&&((Sys_n.ticks(Sys.context) - timer) > (((long)interval)*(long)1_000_000_000*(long)60)))
    {
      requestFlag = 1;
      // Restarting the timer here schedules the next periodic request from this moment.
      updateTimer();
    }
  }

////////////////////////////////////////////////////////////////
// Receive
////////////////////////////////////////////////////////////////

  /**
   * Send a pending request.
   */
  public int qInterface()
  {
    // Sending happens here rather than in execute(), so requests from both execute() and request()
    // go through the same single path. The flag is cleared only after sendRequest() returns. This
    // method always returns -1.
    if (requestFlag != 0)
    {
      sendRequest();
      if (enable != 0)
      {
        // The timer is restarted after a send, so a manual request() also pushes back the next
        // periodic read.
        updateTimer();
      }
      requestFlag = 0;
    }
    return -1;
  }

////////////////////////////////////////////////////////////////
// Method
////////////////////////////////////////////////////////////////

  public void request()
  {
    requestFlag = 1;
  }
  
  public StrRef getQuery()
  {
    // The buffer is cleared first, so repeated calls rebuild the text rather than appending to the
    // previous query.
    Str_n.clear(query, Sys.context);
    Str_n.concat(query, KitConst.str16, Sys.context);
    Str_n.concat(query, getColumn(), Sys.context);
    Str_n.concat(query, KitConst.str17, Sys.context);
    Str_n.concat(query, Buf_n.toStr(tableName, Sys.context), Sys.context);
    // getTimeRangeQuery() appends its clause directly to the query field, so it must run between
    // the table name and the closing KitConst.str18.
    getTimeRangeQuery();
    Str_n.concat(query, KitConst.str18, Sys.context);
    return query;
  }
  
  public StrRef getColumn()
  {
    return Buf_n.toStr(columnName, Sys.context);
  }
  
  public void processRow(SQLITE3_ROWDATA rowdata)
  {
    // Visits columns in index order from 0 to numOfCol-1. Overriding processColumn() changes what
    // happens per value without changing this loop.
    int numOfCol = rowdata.numOfCol;
    for (int i = 0; i < numOfCol; i++)
    {
      processColumn(rowdata, i);
    }
  }
  
  public void processColumn(SQLITE3_ROWDATA rowdata, int index)
  {
    // Declared types are printed only when the row carries coltypeStr, since that array may be
    // null.
    if (rowdata.coltypeStr != null)
    {
      (Sys.out).print(KitConst.str19).print(rowdata.coltypeStr[index]).nl();
    }
    (Sys.out).print(rowdata.colname[index]).print(KitConst.str20).printInt(rowdata.coltype[index]).print(KitConst.str21);
    // A null value prints KitConst.str22 instead of the value.
    if (rowdata.colval[index] == null)
    {
      (Sys.out).print(KitConst.str22).nl();
    }
    else
    {
      (Sys.out).print(rowdata.colval[index]).nl();
    }
  }
  
  public void sendRequest()
  {
    // processFlag stays nonzero while rows are being read. A subclass can clear it inside
    // processRow() to stop the row loop early.
    processFlag = 1;
    if (debug != 0)
    {
      (Sys.out).print(KitConst.str23).print(getQuery()).nl();
    }
    
    // If opening fails (returns 0), the method returns before any query is built or run.
    byte ret = sqlServ.openDB(debug);
    if (ret == 0)
    {
      return;
    }
    
    // getQuery() returns the query field itself, so this local refers to the same buffer that was
    // rebuilt just now.
    StrRef query = getQuery();
    byte success = callQuery(sqlServ, query);
    if (success == 0)
    {
      // Call Error
      if (debug != 0)
      {
        (Sys.out).print(KitConst.str24).print(sqlServ.getErr()).nl();
      }
      // After a failed query the database is closed, and lastRead is left unchanged.
      sqlServ.closeDB(debug);
      return;
    } 

    // Rows are fetched, and finalise() called, only for query text starting with KitConst.str25 or
    // KitConst.str26. Other statements skip straight to closing.
    if ((Str_n.startsWith(query,KitConst.str25, Sys.context) != 0) || (Str_n.startsWith(query,KitConst.str26, Sys.context) != 0))
    {
      if (debug != 0)
      {
        (Sys.out).print(KitConst.str27).nl();
      }
      
      // The loop ends when no more data is available or processFlag has been cleared during
      // processing.
      while((sqlServ.nextDataAval(debug) != 0) && (processFlag != 0))
      {
        SQLITE3_ROWDATA rowdata = sqlServ.getData();
        processRow(rowdata);
      }
      sqlServ.finalise();
    }
    processFlag = 0;
    
    sqlServ.closeDB(debug);
    
    // lastRead is updated only after a query that succeeded and was closed on this path.
    setLastRead();
  }
  
  public float toFloat(SQLITE3_ROWDATA rowdata, int index)
  {
    return Str_n.parseFloat(rowdata.colval[index], Sys.context);
  }
  
  public int toInt(SQLITE3_ROWDATA rowdata, int index)
  {
    return Str_n.parseInteger(rowdata.colval[index], Sys.context);
  }
  
  public byte toBool(SQLITE3_ROWDATA rowdata, int index) // True, False, None
  {
    // Returns a tri-state: 1, 0, or 2 for neither. For coltype 1, the integer 1 gives 1, 0 gives
    // 0, and any other number such as 5 gives 2.
    if (rowdata.coltype[index] == 1)
    {
      int val = toInt(rowdata, index);
      return (val == 1) ? (byte)1 : ((val == 0) ? (byte)0 : (byte)2);
    }
    else if (rowdata.coltype[index] == 3)
    {
      // For coltype 3, the text is lowercased before comparison, so the match does not depend on
      // case. Text matching neither KitConst.str28 nor KitConst.str29 gives 2.
      StrRef s = Str_n.toLowerStr(rowdata.colval[index], Sys.context);
      return (Str_n.equals(s, KitConst.str28, Sys.context) != 0) ? (byte)1 : ((Str_n.equals(s, KitConst.str29, Sys.context) != 0) ? (byte)0 : (byte)2);
    }
    else
    {
      return (byte)2;
    }
  }
  
  public byte isBoolean(SQLITE3_ROWDATA rowdata, int index)
  {
    if (rowdata.coltypeStr != null)
    {
      // Only a declared type can mark a column as boolean. Without coltypeStr the result is always
      // 0.
      return Str_n.equals(Str_n.toLowerStr(rowdata.coltypeStr[index], Sys.context), KitConst.str12, Sys.context);
    }   
    return (byte)0;
  }
  
  public byte isInteger(SQLITE3_ROWDATA rowdata, int index)
  {
    if (rowdata.coltypeStr != null)
    {
      // When declared types exist, both the declared type (lowercased, compared with
      // KitConst.str30) and coltype 1 must agree. Otherwise coltype alone decides.
      return ( (Str_n.equals(Str_n.toLowerStr(rowdata.coltypeStr[index], Sys.context), KitConst.str30, Sys.context) != 0) && (rowdata.coltype[index] == 1)) ? (byte)1 : (byte)0;
    }   
    return rowdata.coltype[index] == (byte)1 ? (byte)1 : (byte)0;
  }
  
  public byte isFloat(SQLITE3_ROWDATA rowdata, int index)
  {
    if (rowdata.coltypeStr != null)
    {
      // Same rule as isInteger(), but with KitConst.str31 and coltype 2.
      return ( (Str_n.equals(Str_n.toLowerStr(rowdata.coltypeStr[index], Sys.context), KitConst.str31, Sys.context) != 0) && (rowdata.coltype[index] == 2)) ? (byte)1 : (byte)0;
    }
    return rowdata.coltype[index] == (byte)2 ? (byte)1 : (byte)0;
  }
  
  public int getDataType(SQLITE3_ROWDATA rowdata, int index)
  {
    return (int)rowdata.coltype[index];
  }
  
  public StrRef getDeclType(SQLITE3_ROWDATA rowdata, int index)
  {
    // Returns null when the row carries no declared types.
    StrRef declType = null;
    if (rowdata.coltypeStr != null)
    {
      declType = rowdata.coltypeStr[index];
    }
    return declType;
  }
  
  public void getTimeRangeQuery()
  {
    int Year = 0;
    int Month = 0;
    int Day = 0;
    int Hour = 0;
    int Min = 0;
    int Sec = 0;
    int utcOffset = 0;
    // The UTC offset comes from the date-time service when one is registered, otherwise 0. It is
    // attached to both bounds below.
    DateTimeServiceStd dtServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    dt.reset();
    if (dtServiceStd != null)
    {
      utcOffset = dtServiceStd.utcOffset;
    }
    
    // startDate is split as YYYYMMDD and startTime as HHMMSS by repeated division by 100. For
    // example, 20240315 gives day 15, month 3 and year 2024, and 93045 gives second 45, minute 30
    // and hour 9.
    Day = startDate;
    dt.day = (byte)(startDate % 100);
    Day = Day / 100;
    dt.month = (byte)(Day % 100);
    Day = Day / 100;
    dt.year = (short)Day;
    
    dt.second = (byte)(startTime % 100);
    Hour = startTime / 100;
    dt.minute = (byte)(Hour % 100);
    Hour = Hour / 100;
    dt.hour = (byte)Hour;
    
    dt.utcOffset = utcOffset;
    // The fields are passed through toNanos() and then read back by fromNanos() after a reset. The
    // values written to the query are therefore the ones DateTime produces from that instant, not
    // the raw slot digits.
    long nanos = dt.toNanos();

    dt.reset();
    dt.fromNanos(nanos);
    // Masking with 0xFFFF and 0xFF reads the signed short and byte fields as non-negative ints
    // before formatting.
    Year = (int)dt.year & (int)0xFFFF;
    Month = (int)dt.month & (int)0xFF;
    Day = (int)dt.day & (int)0xFF;
    Hour = (int)dt.hour & (int)0xFF;
    Min = (int)dt.minute & (int)0xFF;
    Sec = (int)dt.second & (int)0xFF;
    
    int Year2 = 0;
    int Month2 = 0;
    int Day2 = 0;
    int Hour2 = 0;
    int Min2 = 0;
    int Sec2 = 0;
    
    // The stop bound goes through the same split and round trip as the start bound, reusing the
    // shared dt after a reset.
    Day2 = stopDate;
    dt.reset();
    dt.utcOffset = utcOffset;

    dt.day = (byte)(stopDate % 100);
    Day2 = Day2 / 100;
    dt.month = (byte)(Day2 % 100);
    Day2 = Day2 / 100;
    dt.year = (short)Day2;
    
    dt.second = (byte)(stopTime % 100);
    Hour2 = stopTime / 100;
    dt.minute = (byte)(Hour2 % 100);
    Hour2 = Hour2 / 100;
    dt.hour = (byte)Hour2;
    
    long nanos2 = dt.toNanos();
    
    dt.reset();
    dt.fromNanos(nanos2);
    Year2 = (int)dt.year & (int)0xFFFF;
    Month2 = (int)dt.month & (int)0xFF;
    Day2 = (int)dt.day & (int)0xFF;
    Hour2 = (int)dt.hour & (int)0xFF;
    Min2 = (int)dt.minute & (int)0xFF;
    Sec2 = (int)dt.second & (int)0xFF;
    
    Str_n.concat(query, KitConst.str32, Sys.context);
    Str_n.concat(query, Sys_n.intStr(Year, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str33, Sys.context);
    // Each month, day, hour, minute and second below 10 is preceded by KitConst.str11. This keeps
    // both bounds in the same fixed layout.
    if (Month < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Month, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str33, Sys.context);
    if (Day < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Day, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str34, Sys.context);
    if (Hour < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Hour, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str35, Sys.context);
    if (Min < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Min, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str35, Sys.context);
    if (Sec < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Sec, Sys.context), Sys.context);
    
    // KitConst.str36 separates the start bound from the stop bound, and KitConst.str37 closes the
    // clause.
    Str_n.concat(query, KitConst.str36, Sys.context);
    
    Str_n.concat(query, Sys_n.intStr(Year2, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str33, Sys.context);
    if (Month2 < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Month2, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str33, Sys.context);
    if (Day2 < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Day2, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str34, Sys.context);
    if (Hour2 < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Hour2, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str35, Sys.context);
    if (Min2 < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Min2, Sys.context), Sys.context);
    Str_n.concat(query, KitConst.str35, Sys.context);
    if (Sec2 < 10)
    {
      Str_n.concat(query, KitConst.str11, Sys.context);
    }
    Str_n.concat(query, Sys_n.intStr(Sec2, Sys.context), Sys.context);
    
    Str_n.concat(query, KitConst.str37, Sys.context);
    
  }
  
  public byte verifyDateTime(int inpDate, int inpTime)
  {
    // Returns 0 as soon as any part fails, and 1 only when every check passes. Only years 2000 to
    // 2099 are accepted, and within that range year % 4 identifies leap years exactly.
    byte valid = 0;
    int Day = inpDate;
    int Month = inpDate;
    int Year = inpDate;
    Day = Day % 100;
    Month = Month / 100;
    Month = Month % 100;
    Year = Year / 100;
    Year = Year / 100;
    
    if ((Year < 2000) || (Year > 2099))
    {
      return valid;
    }
    if ((Month < 1) || (Month > 12))
    {
      return valid;
    }
    // Day limits depend on the month: 28 or 29 for February, 30 for April, June, September and
    // November, and 31 otherwise. Day 0 is always rejected.
    if (Month == 2) // Feb
    {
      if ((Year % 4) == 0)
      {
        if ((Day < 1) || (Day > 29))
        {
          return valid;
        }
      }
      else
      {
        if ((Day < 1) || (Day > 28))
        {
          return valid;
        }
      }
    }
    else if ((Month == 4) || (Month == 6) || (Month == 9) || (Month == 11)) // Apr, Jun, Sep, Nov
    {
      if ((Day < 1) || (Day > 30))
      {
        return valid;
      }
    }
    else
    {
      if ((Day < 1) || (Day > 31))
      {
        return valid;
      }
    }
    
    // inpTime is read as HHMMSS. Negative input leaves negative remainders, which the lower-bound
    // checks reject; for example, 235960 fails because the seconds part is 60.
    int Hour = inpTime;
    int Min = inpTime;
    int Sec = inpTime;
    Sec = Sec % 100;
    Min = Min / 100;
    Min = Min % 100;
    Hour = Hour / 100;
    Hour = Hour / 100;
    
    if ((Hour < 0) || (Hour > 23))
    {
      return valid;
    }
    if ((Min < 0) || (Min > 59))
    {
      return valid;
    }
    if ((Sec < 0) || (Sec > 59))
    {
      return valid;
    }
    
    valid = 1;
    return valid;
  }
  
  public void updateTimer()
  {
    timer = Sys_n.ticks(Sys.context);
  }
  
  public void setLastRead()
  {
    // When no date-time service is registered, nothing is written and no change is signalled.
    DateTimeServiceStd dtServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtServiceStd != null)
    {
      lastRead.clear();
      lastRead.concat(Sys_n.intStr(dtServiceStd.year, Sys.context));
      lastRead.concat(KitConst.str33);
      
      // The month, day, hour, minute and second fields are masked as unsigned, and values below 10
      // are preceded by KitConst.str11.
      if ((dtServiceStd.month & (int)0xFF) < 10)
      {
        lastRead.concat(KitConst.str11);
      }
      lastRead.concat(Sys_n.intStr(((int)dtServiceStd.month & (int)0xFF), Sys.context));
      lastRead.concat(KitConst.str33);
      if ((dtServiceStd.day & (int)0xFF) < 10)
      {
        lastRead.concat(KitConst.str11);
      }
      lastRead.concat(Sys_n.intStr(((int)dtServiceStd.day & (int)0xFF), Sys.context));
      lastRead.concat(KitConst.str34);
      if ((dtServiceStd.hour & (int)0xFF) < 10)
      {
        lastRead.concat(KitConst.str11);
      }
      lastRead.concat(Sys_n.intStr(((int)dtServiceStd.hour & (int)0xFF), Sys.context));
      lastRead.concat(KitConst.str35);
      if ((dtServiceStd.minute & (int)0xFF) < 10)
      {
        lastRead.concat(KitConst.str11);
      }
      lastRead.concat(Sys_n.intStr(((int)dtServiceStd.minute & (int)0xFF), Sys.context));
      lastRead.concat(KitConst.str35);
      if ((dtServiceStd.second & (int)0xFF) < 10)
      {
        lastRead.concat(KitConst.str11);
      }
      lastRead.concat(Sys_n.intStr(((int)dtServiceStd.second & (int)0xFF), Sys.context));
      
      // A whole-hour offset is written in hours followed by KitConst.str38; any other offset is
      // written as its raw value followed by KitConst.str39. For example, 7200 is written as 2,
      // while 19800 is written as 19800.
      if ((dtServiceStd.utcOffset%3600) == 0)
      {
        lastRead.concat(KitConst.str20).concat(Sys_n.intStr(((int)dtServiceStd.utcOffset/(int)3600), Sys.context)).concat(KitConst.str38);
      }
      else
      {
        lastRead.concat(KitConst.str20).concat(Sys_n.intStr(dtServiceStd.utcOffset, Sys.context)).concat(KitConst.str39);
      }
      
      changed(KitConst.slotsqlRead_lastRead); // Notify Change
    }
  }
  
  
  /** Set current error state */
  public void setErr(int err)
  {
    switch (err)
    {
      case -1: status.copyFromStr(KitConst.str40); break;
      // Every code other than -1 takes its text from getErrMsg(), which here always returns
      // KitConst.str1.
      default: status.copyFromStr(getErrMsg(err));
    }
    
    // notify changes
    changed(KitConst.slotsqlBase_status);
  }

  /** Get the static error message for the given code.  */
  public StrRef getErrMsg(int err)
  { 
    return KitConst.str1;
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlRead;
    tableName._iInit(32);
    columnName._iInit(32);
    lastRead._iInit(48);
    interval = 15;
    // The default ranges and the last accepted values span the widest pair that verifyDateTime()
    // accepts, 20000101 000000 to 20991231 235959, so a fresh instance starts valid.
    startDate = 20000101;
    startTime = 0;
    stopDate = 20991231;
    stopTime = 235959;
    lastStartDate = 20000101;
    lastStartTime = 0;
    lastStopDate = 20991231;
    lastStopTime = 235959;
    // 512 is the query buffer's capacity, matching its allocation in the field declaration. The
    // table and column names get 32 each and lastRead gets 48.
    Str_n._iInit(query, (int)512, Sys.context);
    timer = 0;
    processFlag = 0;
    requestFlag = 0;
    dt._iInit();
  }
  
////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public Buf tableName = new Buf();
  public Buf columnName = new Buf();
  public Buf lastRead = new Buf();
  public int interval;
  public int startDate;
  public int startTime;
  public int stopDate;
  public int stopTime;
  public int lastStartDate;
  public int lastStartTime;
  public int lastStopDate;
  public int lastStopTime;
  public StrRef query = StrRef.make(512);
  /**
   * Tick count at the last enable or send, used by execute() to measure the interval.
   */
  public long timer;
  public byte processFlag;
  /**
   * Set by execute() or request() and consumed by qInterface().
   */
  public byte requestFlag;
  /**
   * A scratch DateTime that getTimeRangeQuery() reuses for both bounds, resetting it each time.
   */
  public DateTime dt = new DateTime(); 
  public static int ERR_XSERVICE;
}
