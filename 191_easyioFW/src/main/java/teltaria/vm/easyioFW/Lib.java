package teltaria.vm.easyioFW;

/**
 * Named firmware call numbers. They have no initializers here, so each is 0; the shown calls pass
 * literal numbers to Lib_n.CallFunc instead.
 */
public class Lib{
  public static int GETPLATID;
	public static int GETSN; //serial number
  public static int GETMAC; //MAC address
  public static int GETHOSTID;
  public static int GETVERSION;

  public static int RESTART;
  public static int REBOOT;
  public static int GETPWRFAIL;
  public static int GETMEM;
  public static int GETTICK;
  
  //get/set IP configuration
  public static int GETNOWIP; //get now ip address
  public static int GETNOWSUBNET; //get now subnet mask
  public static int GETNOWGW; //get now default gateway
  public static int GETNEWIP; //get next ip address
  public static int GETNEWSUBNET; //get next subnet mask
  public static int GETNEWGW; //get next default gateway
  public static int SETETH; //set Ethernet with few inputs
  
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

public void _iInit(){
}

}
