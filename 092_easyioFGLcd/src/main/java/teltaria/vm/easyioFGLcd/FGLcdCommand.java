package teltaria.vm.easyioFGLcd;

/**
 * Request codes for the LCD protocol. None has an initializer here, so all read 0 and compare
 * equal until assigned.
 */
public class FGLcdCommand
{
  public static int REQUEST_DISCOVER; // Board discovery
  public static int REQUEST_FULLDATA; // Request all data
  public static int REQUEST_DATA; // Request changed data
  public static int REQUEST_WRITE; // Request a write operation
  public static int REQUEST_HOMEPAGE_FULL; // Request all data from homepage
  public static int REQUEST_HOMEPAGE_DATA; // Request data from homepage
  public static int REQUEST_CALENDAR; // Request a calendar configuration
  public static int REQUEST_WRITE_CALENDAR; // Write calendar configuration
  public static int REQUEST_SCHEDULE_BOOL; // Request a schedules bool
  public static int REQUEST_WRITE_SCHEDULE_BOOL; // Write a schedules bool
  public static int REQUEST_TIMESTAMP; // Request a datetime
  public static int REQUEST_WRITE_TIMESTAMP; // Write a datetime
  public static int REQUEST_ERROR; // Alternative answer to identify errors
  public static int REQUEST_WRITEEXT; // Request a write operation of an external value


  /**
   * Empty initializer that sets none of the static codes.
   */
  public void _iInit()
  {}
}
