/*
 * Declares public static int fields with upper-case names, grouped by blank lines, and an empty
 * _iInit. Nothing in this class assigns any of them a value.
 */
package teltaria.vm.easyioFG;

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

  public static int BACKUPDONE;
  
  public void _iInit()
  {
  }
}
