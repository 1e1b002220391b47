/*
 * Declares static int codes for data kinds: plain, writable, one-shot and overwrite forms of bool,
 * int and float, plus schedule, calendar and datetime. The fields are neither final nor
 * initialized here, so each reads 0 until assigned, and _iInit does nothing.
 */
package teltaria.vm.easyioFGLcd;

public class FGLcdDataType
{
  public static int BOOL;
  public static int BOOLWRITABLE;
  public static int BOOLONESHOT;
  public static int BOOLOVERWRITE;

  public static int INT;
  public static int INTWRITABLE;

  public static int FLOAT;
  public static int FLOATWRITABLE;
  public static int FLOATONESHOT;
  public static int FLOATOVERWRITE;
  public static int FLOATOVERWRITE2A; // FloatOverwriteAuto
  public static int FLOATOVERWRITE2O; // FloatOverwriteOverwrite

  public static int SCHEDULE_BOOL;
  public static int CALENDAR;
  public static int DATETIME;

  public void _iInit()
  {}
}
