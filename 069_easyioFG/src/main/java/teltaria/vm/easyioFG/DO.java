/*
 * Drives the out slot from the in slot after a startup delay. start() reads param2.Out through one
 * library call and sets delayStart 300 beyond it. Each execute() returns early while
 * EasyIOPlatform.sqlStartup is nonzero, until a fresh param2 reading reaches delayStart, or while
 * channel is 0. Otherwise it passes channel and in through two library calls on param1 and sets
 * out from param1.Out.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class DO
  extends Component
{

  public static StrRef channelRange;

/*+ ------------------------------------------------------------------------ +*/
/*+                                 slots                                    +*/
/*+ ------------------------------------------------------------------------ +*/

// out
  public byte out;

// channel
  public byte channel;

// in
  public byte in;
  
  public Param_Ints_Int param1 = new Param_Ints_Int();
  public Param__Long    param2 = new Param__Long();
  
  public long delayStart;

/*+ ------------------------------------------------------------------------ +*/
/*+                                 methods                                  +*/
/*+ ------------------------------------------------------------------------ +*/

public void start()
{

Lib_n.CallFunc((1 * 8) + 1, param2, Sys.context);
 
// A reading of 1000 gives delayStart 1300, so execute waits until a later reading reaches 1300.
delayStart = param2.Out + 300L ;

}

public void execute()
{

if((EasyIOPlatform.sqlStartup) ==   0)
{	

// wait until the startup delay has passed
if(!(param2.Out >=  delayStart ))
{	
  Lib_n.CallFunc((1 * 8) + 1, param2, Sys.context);
  if(!(param2.Out >=  delayStart ))
  {
	return ;
  }
}
 
// Masking with 255 reads the byte as unsigned, so -1 becomes channel 255; only channel 0 skips.
if((channel & 255) ==  0)
{
  return ;
}

  param1.In1 = (channel& 255) ;
  // Any nonzero in is passed as 1, so the library always sees 0 or 1.
  param1.In2 = (in ==  0) ? 0 : 1 ;

   Lib_n.CallFunc((2 * 8) + 1, param1, Sys.context);
 
  Lib_n.CallFunc((2 * 8) + 2, param1, Sys.context);
  
  // Any nonzero Out sets out to 1, and zero sets it to 0.
  if(((param1.Out ==  0) ? 0 : 1)==0 ){
  	setBool(KitConst.slotDO_out,  (byte) 0 );
  }else{
  	setBool(KitConst.slotDO_out,  (byte) 1 );
  }
  
}

}



  public void _iInit()
  {
    super._iInit();
    
    super.type  = KitConst.typeDO;

in = 0 ;
    
    param1._iInit();
	param2._iInit();
	delayStart =   0L;

  }
  
}
