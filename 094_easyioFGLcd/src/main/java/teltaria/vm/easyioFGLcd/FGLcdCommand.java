/*
 * Holds the FGLcd command codes as public static int fields that callers read by name; the
 * instance hook _iInit does nothing.
 */
package teltaria.vm.easyioFGLcd;

/**
 *         Codes of the FGLcd commands
 */
public class FGLcdCommand
{
  public void _iInit()
  {
  }

  /**
   * None of these has an initializer, so each reads 0, the int default, until assigned.
   */
  public static int REQUEST_DISCOVER;
  public static int REQUEST_FULLDATA;
  public static int REQUEST_DATA;
  public static int REQUEST_WRITE;
  public static int REQUEST_HOMEPAGE_FULL;
  public static int REQUEST_HOMEPAGE_DATA;
  public static int REQUEST_CALENDAR;
  public static int REQUEST_WRITE_CALENDAR;
  public static int REQUEST_SCHEDULE_BOOL;
  public static int REQUEST_WRITE_SCHEDULE_BOOL;
  public static int REQUEST_TIMESTAMP;
  public static int REQUEST_WRITE_TIMESTAMP;
  public static int REQUEST_ERROR;
}
