/*
 * Runs a single server network, recorded in the static net, which alone drives BACSvr start,
 * enable, local device settings and stop. A network that starts while another holds net is marked
 * faulted and leaves BACSvr alone. start copies version strings from BACSvr into buffer slots and
 * applies objectId and serverName, and changed later re-applies them or toggles the server.
 * execute calls updateStatus once per checkStateTimeout interval to derive status and faultCause
 * from enable, the BACnetService lookup and BACSvr's run and error state. setFaultStr turns a
 * numeric code into faultCause text.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerNetwork
  extends FgNetwork
{
  public static StrRef baudrateRange;
  public int objectId;
  public Buf serverName = new Buf();
  public Buf firmwareRevision = new Buf();
  public Buf protocolVersion = new Buf();
  public Buf applicationVersion = new Buf();
  public int ipServiceStatus;
  public int mstpServiceStatus;
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  public static int FAULT_SVC_OK;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_SVC_NET_EXIST;
  /**
   * Owner of BACSvr. It is set at the end of a start while empty and cleared by the owner's stop.
   */
  public static BACServerNetwork net;
  
  public void start()
  {
    super.start();
    // Another network already owns the server, so this one gets status 2 and fault -2 and never
    // starts BACSvr.
    if ((net != null) && (net != this))
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
      return;
    }
    BACSvr.start();
    
    this.firmwareRevision.copyFromStr(BACSvr.getFWRevision());
    this.protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
    this.applicationVersion.copyFromStr(BACSvr.getApplicationVersion());
    changed(KitConst.slotBACServerNetwork_firmwareRevision);
    changed(KitConst.slotBACServerNetwork_protocolVersion);
    changed(KitConst.slotBACServerNetwork_applicationVersion);
    
    BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName, Sys.context));
    
    // Starts the interval that execute measures.
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    if (this.enable != 0) {
      BACSvr.enableBacnetSvr((byte)1);
    }
    if (net == null)
    {
      net = this;
    }
    else
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
    }
  }
  
  public void stop()
  {
    // Only the owner disables and stops the server, so stopping a second network leaves BACSvr
    // untouched.
    if (net == this)
    {
      BACSvr.enableBacnetSvr((byte)0);
      
      BACSvr.stop();
    }
    super.stop();
    // net is cleared after super.stop, so the owner still counts as net while super.stop runs.
    if (net == this) {
      net = null;
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if ((slot.name == KitConst.str29) || (slot.name == KitConst.str30))
    {
      // Changes to str29 or str30 reach BACSvr only when objectId is not -1 and status is 0.
      if (this.objectId == -1) {
        return;
      }
      if (this.status == 0)
      {
        BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName, Sys.context));
        
        BACSvr.enableBacnetSvr((byte)1);
      }
    }
    else if ((slot.name == KitConst.str25) && (net == this))
    {
      // On a str25 change, the owner follows enable: 0 disables the server, otherwise the device
      // settings are re-sent before enabling. Status is then recomputed.
      if (this.enable == 0)
      {
        BACSvr.enableBacnetSvr((byte)0);
      }
      else
      {
        BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName, Sys.context));
        
        BACSvr.enableBacnetSvr((byte)1);
      }
      updateStatus();
    }
  }
  
  public void execute()
  {
    // The timeout is multiplied by 1,000,000,000 before the tick difference is compared. With the
    // default 5, a refresh happens once the difference exceeds 5,000,000,000.
    if (Sys_n.ticks(Sys.context) - this.checkStateCounter > this.checkStateTimeout * 1000000000L)
    {
      updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void updateStatus()
  {
    // Checks run in order: not the owner gives status 2 and fault -2, enable 0 gives status 3, and
    // a missing BACnetService gives status 2 and fault -1.
    if (net != this)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
      return;
    }
    if (this.enable == 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      setFaultStr(0);
      return;
    }
    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (service == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-1);
    }
    else
    {
      // A server error sets only faultCause, from params_server.i3, and leaves status unchanged. A
      // server that is not running gives status 1, and a running one gives 0.
      if (BACSvr.isServerError() != 0)
      {
        setFaultStr(BACSvr.params_server.i3);
      }
      else if (BACSvr.isServerRun() == 0)
      {
        setFaultStr(0);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
      }
      else
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
        setFaultStr(0);
      }
      // Both service statuses are copied whenever the service is found, whatever the server state.
      setInt(KitConst.slotBACServerNetwork_ipServiceStatus, service.ipStatus);
      setInt(KitConst.slotBACServerNetwork_mstpServiceStatus, service.mstpStatus);
    }
  }
  
  public void setFaultStr(int code)
  {
    switch (code)
    {
    case -2: 
      this.faultCause.copyFromStr(KitConst.str32);
      break;
    case -1: 
      this.faultCause.copyFromStr(KitConst.str1);
      break;
    case 0: 
      this.faultCause.copyFromStr(KitConst.str5);
      break;
    case 11: 
      this.faultCause.copyFromStr(KitConst.str33);
      break;
    case 12: 
      this.faultCause.copyFromStr(KitConst.str34);
      break;
    // Unlisted codes append the number to str31, so code 7 gives str31 followed by "7".
    default: 
      this.faultCause.copyFromStr(KitConst.str31);
      this.faultCause.concat(Sys_n.intStr(code, Sys.context));
    }
    // faultCause is signalled after every code, including 0.
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }
  
  public void _iInit()
  {
    super._iInit();
    
    this.type = KitConst.typeBACServerNetwork;
    
    // Defaults are objectId 11, serverName size 64, version buffers size 32, both service statuses
    // 3 and checkStateTimeout 5.
    this.objectId = 11;
    
    this.serverName._iInit(64);
    this.serverName.copyFromStr(KitConst.str35);
    
    this.firmwareRevision._iInit(32);
    this.protocolVersion._iInit(32);
    this.applicationVersion._iInit(32);
    
    this.ipServiceStatus = 3;
    this.mstpServiceStatus = 3;
    
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5;
  }
}
