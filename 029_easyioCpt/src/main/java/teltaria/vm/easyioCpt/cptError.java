/*
 * Declares integer error codes as static fields, plus an empty constructor and _iInit. The shown
 * code never assigns these codes, so each one reads as zero.
 */
package teltaria.vm.easyioCpt;

public class cptError
{
  public static int XPATH;
  public static int XCOMP;
  public static int XSLOT;
  public static int XCUSTOM;
  public static int XURLSCHEMA;
  public static int XCUSTOMCOMP;
  public static int XSLOTTYPE;
  public static int XSLOTPROP;
  public static int XSLOTACT;
  public static int VERSION;
  public static int CHECKSUM;
  public static int COMMAND;
  
  public cptError()
  {
  }
  
  public void _iInit()
  {
  }
}
