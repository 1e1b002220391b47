/*
 * Holds one Buf, sized to 160 bytes by _iInit, the same capacity as BoolAlarm's msg.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.sys.Buf;

public class BufStack 
{


  public Buf msg = new Buf();  
  
 
  
 
  
  
  
  public void _iInit()
  {
   
    msg._iInit ( 160 );
  }
}
