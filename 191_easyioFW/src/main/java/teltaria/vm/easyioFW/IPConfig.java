/*
 * Reads the current IP address and subnet mask from the firmware into two buffers at start. While
 * the address still holds the str5 text, execute retries the read every updateDelay ticks
 * (30000000000 by default), announcing both slots once it changes.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class IPConfig
  extends Service
{
  public Buf IpAddress = new Buf();
  public Buf SubnetMask = new Buf();
  public IpAddr hostIp = new IpAddr();
  public Param__Str param1 = new Param__Str();
  public Param_Strs_ param2 = new Param_Strs_();
  public long updateCounter;
  public long updateDelay;

  public void start()
  {
	this.readNowNetwork();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public void execute(){
    //retry reading the network while the address read failed
    if(Str_n.equals(Buf_n.toStr(this.IpAddress,Sys.context),KitConst.str5,Sys.context)!=0){
    	if(Sys_n.ticks( Sys.context )-updateCounter>=updateDelay){
    		this. readNowNetwork();
    		// Change notices go out only on the retry that first replaces the str5 text.
    		if(Str_n.equals(Buf_n.toStr(this.IpAddress,Sys.context),KitConst.str5,Sys.context)==0){
    			changed(KitConst.slotIPConfig_IpAddress);
    			changed(KitConst.slotIPConfig_SubnetMask);
    		}
    	}
    }
  }
  
  public void readNowNetwork(){
  	// param1.Out carries the str6 interface name into each call and comes back holding the result,
  	// so it is reset before the second read.
  	this.param1.Out=KitConst.str6;
    Lib_n.CallFunc(10,this.param1,Sys.context);
    this.IpAddress.copyFromStr(this.param1.Out);
    this.param1.Out=KitConst.str6;
    Lib_n.CallFunc(11,this.param1,Sys.context);
    this.SubnetMask.copyFromStr(this.param1.Out);
	updateCounter=Sys_n.ticks( Sys.context );
  }

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeIPConfig;
    this.IpAddress._iInit(16);
    this.SubnetMask._iInit(16);
    this.hostIp._iInit();
    this.param1._iInit();
    this.param2._iInit();
    this.updateCounter=0;
    this.updateDelay=30000000000L;

  }
}
