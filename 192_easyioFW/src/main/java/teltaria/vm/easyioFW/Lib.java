/*
 * Groups integer fields named after platform operations such as reading the serial number, setting
 * outputs and motor control. None of them is assigned in this class, so each reads 0 unless other
 * code sets it.
 */
package teltaria.vm.easyioFW;

public class Lib
{
  /**
   * Instance setup hook; it does nothing here.
   */
  public void _iInit() {}
  /**
   * Static int, which Java sets to 0 when the class loads.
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
  public static int GETMOTORCONTROL;
}
