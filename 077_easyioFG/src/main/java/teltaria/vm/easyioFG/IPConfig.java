/*
 * Keeps the current and the pending network settings as text buffers. start reads the current IP,
 * subnet and gateway through CallFunc 10 to 12, and the pending ones through 13 to 15. Any slot
 * change runs verify, except one named by the str0 reference. verify parses each pending value
 * with hostIp and writes an error or "Ok" into status. Only when all three parse does
 * submitEthSetting pass the three strings to CallFunc 16. setStatus fires changed on status
 * itself, which is why that slot is excluded.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class IPConfig extends Service {

///////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////// 

  public Buf status  = new Buf();
  public Buf currentIpAddress    = new Buf();
  public Buf currentSubnetMask  = new Buf();
  public Buf currentGateway    = new Buf();
  public Buf newIpAddress  = new Buf();
  public Buf newSubnetMask  = new Buf();
  public Buf newGateway  = new Buf();
  public IpAddr hostIp = new IpAddr();

  public  Param__Str param1 = new Param__Str();
  public  Param_Strs_ param2 = new Param_Strs_();

//////////////////////////////////////////////////////////////////////////
// Service
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    // Each changed call inside these reads goes through the override below, so verify, and
    // possibly submitEthSetting, also runs during start. While readNowNetwork runs, the pending
    // buffers still hold their earlier contents.
    readNowNetwork();
    readNewNetwork();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // slot.name is compared with str0 by reference, not by content. verify runs first, and
    // submitEthSetting runs only if it returns nonzero.
    if (slot.name != KitConst.str0 && verify() != 0) submitEthSetting();
  }

///////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////// 
  public byte submitEthSetting()
  {
    param2.In1 = Buf_n.toStr(newIpAddress, Sys.context);
    param2.In2 = Buf_n.toStr(newSubnetMask, Sys.context);
    param2.In3 = Buf_n.toStr(newGateway, Sys.context);
    
    Lib_n.CallFunc(16, param2, Sys.context);
	
	// Returns 1 whatever CallFunc 16 did.
	return 1;
  }
	
  public void readNowNetwork()
  {
	Lib_n.CallFunc(10, param1, Sys.context);
	currentIpAddress.copyFromStr(param1.Out);

	Lib_n.CallFunc(11, param1, Sys.context);
	currentSubnetMask.copyFromStr(param1.Out);

	Lib_n.CallFunc(12, param1, Sys.context);
	currentGateway.copyFromStr(param1.Out);

	changed(KitConst.slotIPConfig_currentIpAddress);
	changed(KitConst.slotIPConfig_currentSubnetMask);
	changed(KitConst.slotIPConfig_currentGateway);


  }	

  public void readNewNetwork()
  {
	Lib_n.CallFunc(13, param1, Sys.context);
	newIpAddress.copyFromStr(param1.Out);

	Lib_n.CallFunc(14, param1, Sys.context);
	newSubnetMask.copyFromStr(param1.Out);

	Lib_n.CallFunc(15, param1, Sys.context);
	newGateway.copyFromStr(param1.Out);

	changed(KitConst.slotIPConfig_newIpAddress);
	changed(KitConst.slotIPConfig_newSubnetMask);
	changed(KitConst.slotIPConfig_newGateway);

  }

  public byte verify()
  {
    // The checks stop at the first failure, so only one message is shown. For example, a bad IP
    // together with a bad gateway reports only the IP error. hostIp serves as a scratch parser and
    // ends up holding the last value parsed.
    if (hostIp.parse(Buf_n.toStr(newIpAddress, Sys.context)) == 0)
    {
      setStatus(KitConst.str1);
      return 0;
    }
    if (hostIp.parse(Buf_n.toStr(newSubnetMask, Sys.context)) == 0)
    {
      setStatus(KitConst.str2);
      return 0;
    }
    if (hostIp.parse(Buf_n.toStr(newGateway, Sys.context)) == 0)
    {
      setStatus(KitConst.str3);
      return 0;
    }

    setStatus(KitConst.str4);
    return 1;
  }

  public void setStatus(StrRef newMessage)
  {
    status.copyFromStr(newMessage);
    changed(KitConst.slotIPConfig_status);
  }

///////////////////////////////////////////////////////////////
// vm init
////////////////////////////////////////////////////////////////   
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeIPConfig;

    // status gets 64 bytes. Each address buffer gets 16, room for the 15 characters of a full
    // dotted IPv4 address plus one.
    status._iInit(64);
	
    this.currentIpAddress._iInit(16);
    this.currentSubnetMask._iInit(16);
    this.currentGateway._iInit(16);
    this.newIpAddress._iInit(16);
    this.newSubnetMask._iInit(16);
    this.newGateway._iInit(16);

    this.hostIp._iInit();
    this.param1._iInit();
    this.param2._iInit();
    return;
  }

}
