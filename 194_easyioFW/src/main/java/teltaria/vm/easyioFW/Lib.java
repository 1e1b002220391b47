/*
 * Declares named int fields whose names match operations the components request through
 * Lib_n.CallFunc, such as reading the tick, setting or reading a digital output, or getting the
 * differential pressure. None of these fields is assigned here, so each keeps its default of zero
 * unless set elsewhere. The components shown pass literal numbers to CallFunc rather than reading
 * these fields, and _iInit does nothing.
 */
package teltaria.vm.easyioFW;

public class Lib
{
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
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
  
  public static int SETDO;    // force Digital Output
  
  public static int GETDO;    // return current Digital Output
  
  public static int GETUI;
  
  public static int GETUIDIGITAL;
  
  public static int SETUO;
  
  public static int GETUO;

  public static int RESETUIPULSE;    // reset UI pulse count
  
  public static int GETDIFFPRESSURE;    // get Diff Pressure
  
////////////////////////////////////////////////////////////////
// Object Methods
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
  }
}
