/*
 * Holds the FGLcd data type codes as public static int fields; _iInit does nothing.
 */
package teltaria.vm.easyioFGLcd;

/**
 *         Codes of the FGLcd data types
 */
public class FGLcdDataType
{
  public void _iInit()
  {
  }

  /**
   * With no initializers, every code starts at 0, the static int default.
   */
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
  public static int SCHEDULE_BOOL;
  public static int CALENDAR;
  public static int DATETIME;
}
