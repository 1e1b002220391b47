/*
 * Drives a BACnet client network component through two phases. On the first execute after the
 * BACnet service reports it has started, it loads the client shared memory and sets the status and
 * fault slots. After that it recalls updateStatus every checkStateTimeout seconds. Every
 * enableNetwork call is made only while shareMemLoaded is set, and an ipNetNum equal to mstpNetNum
 * forces the value 0. stop disables the network, unloads the memory and clears networkStarted, so
 * the next execute repeats the startup phase.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientNETwork extends FgNetwork {
  
  public int ipNetNum;
  public int mstpNetNum;
  public int ipServiceStatus;
  public int mstpServiceStatus;
  public byte writeOnStart;
  public byte writeOnUp;
  public int pingInterval;

  public BACnetIpAddress ipAddr = new BACnetIpAddress();

  /**
   * 0 sends execute down the one-time startup path, and 1 sends it to the periodic status check.
   */
  public byte networkStarted;
  /**
   * Set to 1 only after loadShareMemory succeeds here; it guards every enableNetwork call and the
   * unload in stop.
   */
  public byte shareMemLoaded;
  
  public static int FAULT_OK;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_CONFLICT_NET_NUM;
  public static int FAULT_SERVICE_SHARE_MEM;
  
  public long checkStateCounter;
  /**
   * Seconds between status checks, compared against tick differences scaled by 1000000000, so
   * ticks are treated as nanoseconds.
   */
  public long checkStateTimeout;
  
  public void _iInit() {
    super._iInit();
    type = KitConst.typeBACnetClientNETwork;
    ipNetNum = 1;
    mstpNetNum = 2;
    ipServiceStatus = 3;
    mstpServiceStatus = 3;
    writeOnStart = 0;
    writeOnUp = 0;
    pingInterval = 300;
    ipAddr._iInit();
    networkStarted = 0;
    shareMemLoaded = 0;
    checkStateCounter = 0;
    checkStateTimeout = 5;
  }

  public IPConfig getIPConfig() {
    return (IPConfig)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
  }
  
  public void start() {
    super.start();
  }
  
  public void stop() {
    super.stop();
    // Shared memory is released only if this network loaded it; the next start loads it again.
    if (shareMemLoaded != 0) {
      // The network is disabled before its shared memory is unloaded.
      BACnetClient.enableNetwork((byte)0, pingInterval);
      BACnetClient.unloadShareMemory();
      shareMemLoaded = 0;
    }
    networkStarted = 0;
  }
  
  public void changed(Slot slot) {
    super.changed(slot);
    if ((slot == teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_enable) || (slot == KitConst.slotBACnetClientNETwork_pingInterval)) {
      if (shareMemLoaded != 0) {
        // Equal net numbers pass 0, keeping the network disabled even when enable is set.
        BACnetClient.enableNetwork(ipNetNum == mstpNetNum ? (byte)0 : super.enable, pingInterval);
      }
      updateStatus();
    } else {
      if ((slot == KitConst.slotBACnetClientNETwork_ipNetNum) || (slot == KitConst.slotBACnetClientNETwork_mstpNetNum)) {
        if (ipNetNum == mstpNetNum) {
          setFaultStr(-3);
          if (shareMemLoaded != 0) {
            BACnetClient.enableNetwork((byte)0, pingInterval);
          }
        } else {
          // Only distinct, positive numbers re-enable; a zero or negative number makes no call,
          // leaving the previous enable state in place.
          if ((ipNetNum > 0) && (mstpNetNum > 0) && (shareMemLoaded != 0)) {
            BACnetClient.enableNetwork(super.enable, pingInterval);
          }
        }
      }
    }
  }
  
  public void execute() {
    if (networkStarted == 0) {
      BACnetService bacnetSvc = getService();
      if (bacnetSvc == null) {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 4);
        setFaultStr(-2);
        return;
      }

      // While the service has not started, networkStarted stays 0, so the startup path is retried
      // on each execute.
      if (BACnetService.serviceStarted != 0) {
        if (BACnetService.shareMemLoaded != 0) {
          int shmem = BACnetClient.loadShareMemory();
          // A return of -1 means the load failed: status 2 with fault -1.
          if (shmem == -1) {
            shareMemLoaded = 0;
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
            setFaultStr(-1);
          } else {
            shareMemLoaded = 1;
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
            setFaultStr(0);
          }
          // The conflict and enable checks run only after a successful load, and they overwrite
          // the status just set.
          if (shmem != -1) {
            if (ipNetNum == mstpNetNum) {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
              setFaultStr(-3);
            } else if (super.enable != 0) {
              if (shareMemLoaded != 0) {
                BACnetClient.enableNetwork((byte)1, pingInterval);
              }
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
              setFaultStr(0);
            } else {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
              setFaultStr(0);
            }
          }
        } else {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
          setFaultStr(-4);
        }
        // Set even after a failed load or missing service memory, so the load is not retried;
        // later checks keep reporting fault -1 until stop clears this.
        networkStarted = 1;
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    } else {
      long thisTime = Sys_n.ticks(Sys.context);
      // With the default timeout of 5, a recheck happens once 5000000000 ticks have passed.
      if ((thisTime - checkStateCounter) >= (checkStateTimeout * 1000000000L)) {
        updateStatus();
        // Ticks are read again rather than reusing thisTime, so the next interval starts after
        // updateStatus finishes.
        checkStateCounter = Sys_n.ticks(Sys.context);
      }
    }
  }
  
  public BACnetService getService() {
    Component comp = (Component)Sys.app.lookupService(KitConst.typeBACnetService);
    if ((comp != null) && (comp.type.is(KitConst.typeBACnetService) != 0)) {
      return (BACnetService)comp;
    }
    return null;
  }
  
  public void updateStatus() {
    // Checked in order: no shared memory, then conflicting numbers, then disabled. Each returns
    // before the service lookup, so the two service status slots keep their previous values.
    if (shareMemLoaded == 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-1);
      return;
    } else if (ipNetNum == mstpNetNum) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-3);
      return;
    } else if (super.enable == 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      setFaultStr(0);
      return;
    }

    BACnetService bacnetSvc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (bacnetSvc == null) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-2);
    } else {
      if (BACnetClient.isClientError() != 0) {
        // The client's fault code comes from getparams.i4. A code outside -4..0 falls to the
        // default branch and is shown as str55 followed by the number.
        setFaultStr(BACnetClient.getparams.i4);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      } else if (BACnetClient.isClientRun() == 0) {
        setFaultStr(0);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
      } else {
        // This branch leaves faultCause unchanged.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
      }
      setInt(KitConst.slotBACnetClientNETwork_ipServiceStatus, bacnetSvc.ipStatus);
      setInt(KitConst.slotBACnetClientNETwork_mstpServiceStatus, bacnetSvc.mstpStatus);
    }
  }

  // Fault codes: 0 ok, -1 shared memory, -2 service not found,
  // -3 conflicting net numbers, -4 service shared memory
  public void setFaultStr(int errorCode) {
    switch (errorCode) {
    case -4:
      super.faultCause.copyFromStr(KitConst.str162);
      break;
    case -3:
      super.faultCause.copyFromStr(KitConst.str161);
      break;
    case -2:
      super.faultCause.copyFromStr(KitConst.str1);
      break;
    case -1:
      super.faultCause.copyFromStr(KitConst.str132);
      break;
    case 0:
      super.faultCause.copyFromStr(KitConst.str5);
      break;
    default:
      super.faultCause.clear();
      super.faultCause.concat(KitConst.str55);
      super.faultCause.concat(Sys_n.intStr(errorCode, Sys.context));
      break;
    }
    // The faultCause slot matches none of this class's branches in changed, so only super.changed
    // acts on it.
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }
}
