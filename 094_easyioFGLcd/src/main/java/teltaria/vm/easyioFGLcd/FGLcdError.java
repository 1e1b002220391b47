/*
 * Holds the FGLcd error codes as public static int fields; _iInit is empty.
 */
package teltaria.vm.easyioFGLcd;

/**
 *         Codes of the FGLcd Errors returned
 */
public class FGLcdError
{
  public void _iInit()
  {
  }

  public static int DISABLED;
  public static int NO_DATA;
  public static int VERSION;
  public static int CHECKSUM;
  public static int COMMAND;
  public static int DATETIME_OUTOFRANGE;
}
