/*
 * Declares static int request-code fields that nothing here assigns, plus an empty _iInit.
 */
package teltaria.vm.easyioFGLcd;

public class FGLcdCommand
{
  public void _iInit()
      {
      }

  public static int REQUEST_DISCOVER;
  public static int REQUEST_FULLDATA;
  public static int REQUEST_DATA;
  public static int REQUEST_WRITE;

  public static int REQUEST_ERROR;

}
