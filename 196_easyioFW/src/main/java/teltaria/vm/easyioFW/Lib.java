/*
 * Holds a flat set of public static int fields, shared by every caller through the class itself,
 * plus an instance _iInit whose body is empty.
 */
package teltaria.vm.easyioFW;

public class Lib
{

  public void _iInit()
  {
  }

  /**
   * None of these fields has an initializer, so each reads as 0 under Java rules until assigned;
   * being static and non-final, one assignment is seen by every user of Lib.
   */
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

  public static int SETRECOVERYMODE;

  public static int LASTGOODBACKUP;

  public static int GETSIGNALSTRENGTH;

  public static int RESETUOREGISTER;

  public static int GETSTPALARMCOUNT;

  public static int SETSTPALARMCOUNT;

  public static int GETSTPALARMCHANGES;

  public static int SETSTPALARMCHANGES;

  public static int SETMOTORCONTROL;

} // Lib
