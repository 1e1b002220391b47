/*
 * Network settings service that mirrors the current and new IP address, subnet mask and gateway as
 * text buffers filled from native calls. When any slot other than status changes and all three new
 * values parse as addresses, it sends them to the native layer. verify writes its result message
 * into status through setStatus, which signals a status change in turn. The name check in changed
 * is what keeps that signal from starting another verify.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Network Settings
 **/
public class IPConfig extends Service
{
  public Buf status = new Buf();
  public Buf currentIpAddress = new Buf();
  public Buf currentSubnetMask = new Buf();
  public Buf currentGateway = new Buf();

  public Buf newIpAddress = new Buf();
  public Buf newSubnetMask = new Buf();
  public Buf newGateway = new Buf();

  public IpAddr hostIp = new IpAddr();

//////////////////////////////////////////////////////////////////////////
// Component Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
      // Each changed call made by either read method names a slot other than status, so each one
      // runs verify and may submit the new settings.
      this.readNowNetwork();
      this.readNewNetwork();
  }

  public void changed(Slot slot)
  {
      super.changed(slot);
      // Compares by reference against the str0 constant; setStatus reports the status slot, which
      // fails this test, so verify is not entered again.
      if((slot.name!=KitConst.str0)!=false) // any slot except status
      {
          if(this.verify()!=0)
          {
              // The byte code returned by submitEthSetting is not used here.
              this.submitEthSetting();
          }
      }
  }

  public byte submitEthSetting()
  {
      byte ret;
      // Each new buffer is converted to a string, and the native call receives them in the order
      // IP, subnet, gateway.
      ret = IPConfig_n.setEthSetting(Buf_n.toStr(this.newIpAddress,Sys.context), Buf_n.toStr(this.newSubnetMask,Sys.context), Buf_n.toStr(this.newGateway,Sys.context),Sys.context);
      return ret;
  }

  public void readNowNetwork()
  {
      this.currentIpAddress.copyFromStr(IPConfig_n.readNowIP(Sys.context));
      this.currentSubnetMask.copyFromStr(IPConfig_n.readNowSubnet(Sys.context));
      this.currentGateway.copyFromStr(IPConfig_n.readNowGateway(Sys.context));
      
      this.changed(KitConst.slotIPConfig_currentIpAddress);
      this.changed(KitConst.slotIPConfig_currentSubnetMask);
      this.changed(KitConst.slotIPConfig_currentGateway);
  }

  public void readNewNetwork()
  {
      this.newIpAddress.copyFromStr(IPConfig_n.readNewIP(Sys.context));
      this.newSubnetMask.copyFromStr(IPConfig_n.readNewSubnet(Sys.context));
      this.newGateway.copyFromStr(IPConfig_n.readNewGateway(Sys.context));              
      this.changed(KitConst.slotIPConfig_newIpAddress);
      this.changed(KitConst.slotIPConfig_newSubnetMask);
      this.changed(KitConst.slotIPConfig_newGateway);
  }

  public byte verify()
  {
      // parse returning 1 gives 1^1 = 0 and the check moves on; any other result, such as 0, gives
      // a nonzero value and reports this field. hostIp is reused as scratch for all three parses,
      // and checking stops at the first failure, so status names only the first bad field.
      if((((this.hostIp.parse(Buf_n.toStr(this.newIpAddress,Sys.context))^1)))!=0)
      {
          this.setStatus(KitConst.str1);
          return 0;
      }
      else if((((this.hostIp.parse(Buf_n.toStr(this.newSubnetMask,Sys.context))^1)))!=0)
      {
          this.setStatus(KitConst.str2);
          return 0;
      }
      else if((((this.hostIp.parse(Buf_n.toStr(this.newGateway,Sys.context))^1)))!=0)
      {
          this.setStatus(KitConst.str3);
          return 0;
      }
      else
      {
          // Only when all three values parse is status set to Ok and 1 returned, which lets
          // changed submit.
          this.setStatus(KitConst.str4);
          return 1;
      }
  }

  public void setStatus(StrRef status)
  {
      this.status.copyFromStr(status);
      // Signals the status slot, which changed ignores for verification.
      this.changed(KitConst.slotIPConfig_status);
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeIPConfig;

    // Status gets 64 bytes for its messages; each address buffer gets 16, enough for a
    // 15-character dotted quad such as 255.255.255.255.
    this.status._iInit(64);
    this.currentIpAddress._iInit(16);
    this.currentSubnetMask._iInit(16);
    this.currentGateway._iInit(16);

    this.newIpAddress._iInit(16);
    this.newSubnetMask._iInit(16);
    this.newGateway._iInit(16);
    

    this.hostIp._iInit();

  }

}
