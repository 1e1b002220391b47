package teltaria.vm.sys;

import teltaria.vm.StrRef;

//
// Log
//
public class Log 
{
  public static int NONE;
  public static int ERROR;
  public static int WARNING;
  public static int MESSAGE;
  public static int TRACE;

  /**
   * Stored as a signed short but always read as unsigned through & 0xffff. Ids above 32767
   * therefore still index Sys.logLevels with a positive value, e.g. (short)-1 gives 65535.
   */
  public short id;
  public StrRef qname;

//////////////////////////////////////////////////////////////////////////
// Logging
//////////////////////////////////////////////////////////////////////////

/**
 * level returns current log level.
 */
public int level()
{
  // The stored byte is read unsigned, giving 0 to 255. A stored (byte)200 reads as 200, not -56.
  return Sys.logLevels[id & 0xffff] & 0xff;
}

/**
 * setLevel changes the current log level.
 */
public void setLevel(int level)
{
  // Only the low 8 bits are kept, so levels above 255 wrap, e.g. 256 is stored as 0 and 257 as 1.
  Sys.logLevels[id & 0xffff] = (byte)level;
}

/**
 * Return if ERROR messages are being logged (level 1 or above).
 */
public byte isError()
{
  // Returns 0 or 1 as a byte rather than a boolean. Level 0 disables all four checks. Each higher
  // level enables one more check, up to TRACE at 4.
  return(Sys.logLevels[id & 0xffff] & 0xff) < 1 ? (byte)0 : (byte)1;
}

/**
 * Return if WARNING messages are being logged (level 2 or above).
 */
public byte isWarning()
{
  return(Sys.logLevels[id & 0xffff] & 0xff) < 2 ? (byte)0 : (byte)1;
}

/**
 * Return if MESSAGE messages are being logged (level 3 or above).
 */
public byte isMessage()
{
  return(Sys.logLevels[id & 0xffff] & 0xff) < 3 ? (byte)0 : (byte)1;
}

/**
 * Return if TRACE messages are being logged (level 4 or above).
 */
public byte isTrace()
{
  return(Sys.logLevels[id & 0xffff] & 0xff) < 4 ? (byte)0 : (byte)1;
}

/**
 * Log an error message and return the OutStream for
 * formatting the rest of the log message.
 */
public OutStream error(StrRef message)
{
  return log(KitConst.str125, message);
}

/**
 * Log a warning message and return the OutStream for
 * formatting the rest of the log message.
 */
public OutStream warning(StrRef message)
{
  return log(KitConst.str126, message);
}

/**
 * Log a message level message and return the OutStream for
 * formatting the rest of the log message.
 */
public OutStream message(StrRef message)
{
  return log(KitConst.str127, message);
}

/**
 * Log a trace message and return the OutStream for
 * formatting the rest of the log message.
 */
public OutStream trace(StrRef message)
{
  return log(KitConst.str128, message);
}

/**
 * Always prints, whatever the current level. Callers gate on isError, isWarning, isMessage or
 * isTrace before calling. Output looks like "-- ERROR [qname] message". It returns the stream from
 * the last print, so the caller can keep appending to the same line.
 */
public OutStream log(StrRef tag, StrRef message)
{
  return Sys.out.print(KitConst.str129).print(tag).print(KitConst.str130).print(qname).print(KitConst.str131).print(message);
}

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////

public void _iInit()
{
}

}
