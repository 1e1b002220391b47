/*
 * Declares static int fields named after native operations and an empty _iInit. The callers in
 * this package pass literal numbers to Lib_n.CallFunc rather than reading these fields.
 */
package teltaria.vm.easyioFW;

public class Lib
{
  public static int GETPLATID;
  public static int GETSN;
  public static int GETMAC;
  public static int GETHOSTID;
  public static int GETVERSION;
  public static int RESTART;
  public static int REBOOT;
  public static int GETPWRFAIL;
  public static int GETMEM;
  public static int GETTICK;
  public static int GETNOWIP;
  public static int GETNOWSUBNET;
  public static int GETNOWGW;
  public static int GETNEWIP;
  public static int GETNEWSUBNET;
  public static int GETNEWGW;
  public static int SETETH;
  public static int SETDO;
  public static int GETDO;
  public static int GETUI;
  public static int GETUIDIGITAL;
  public static int SETUO;
  public static int GETUO;
  public static int RESETUIPULSE;
  public static int GETDIFFPRESSURE;
  public static int SET_UTCOFFSET;

  public void _iInit()
  {
  }
}
