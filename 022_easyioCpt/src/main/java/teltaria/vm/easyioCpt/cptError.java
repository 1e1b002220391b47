/*
 * Static int error codes for path, component, slot, custom, URL-schema, value-type, version,
 * checksum and command failures; _iInit assigns none.
 */
package teltaria.vm.easyioCpt;

public class cptError
{
  static public int XPATH;
  static public int XCOMP; 
  static public int XSLOT; 
  static public int XCUSTOM; 
  static public int XURLSCHEMA;
  static public int XCUSTOMCOMP;
  static public int XSLOTTYPE;
  static public int XSLOTPROP;
  static public int XSLOTACT;
  
  static public int XVALUETYPE;
  

  static public int ERROR;
  static public int VERSION;
  
  static public int CHECKSUM;
  static public int COMMAND;

  
  public void _iInit()
  {
  }
}
