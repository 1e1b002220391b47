/*
 * Static command code slots; nothing here assigns them, so they stay 0 unless set elsewhere.
 */
package teltaria.vm.easyioFGLcd;

public class FGLcdCommand
  {
    public static int REQUEST_DISCOVER;
    public static int REQUEST_FULLDATA;
    public static int REQUEST_DATA;
    public static int REQUEST_WRITE;
    public static int REQUEST_HOMEPAGE_FULL;
    public static int REQUEST_HOMEPAGE_DATA;
    public static int REQUEST_ERROR;

    public void _iInit() {}
  }
