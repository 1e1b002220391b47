/*
 * Models a Modbus TCP gateway network backed by the native MbGateway library. On start it
 * registers with the library, starts it, then pushes version, timing parameters, debug mode and
 * the IP address/port. The library index, stored in the index slot, stays -1 on failed
 * registration and gates every later library call. changed re-sends only the settings tied to the
 * changed slot. execute, while enabled with a parseable address, sets status to 0 or 1 from the
 * library's connection status and checks write timing while online.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusTCPGateway extends ModbusNetwork
{

  public void start()
  {
    super.start();

    this.setFaultCause(KitConst.str3);
    this.resetMaxWriteTimer();

    // Only the low 16 bits of id are passed; for example, id 0x12345 registers as 0x2345.
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbGateway.registerNetwork(this.id & 0xffff));
    if (this.index == -1)
    {
      this.setFault(KitConst.str32);
      return;
    }

    // On a failed registration or start, networkStarted stays 0, so ModbusTCPDevice never leaves
    // its waiting state.
    if (MbGateway.start(this.index) == -1)
    {
      this.setFault(KitConst.str33);
      return;
    }

    this.version.copyFromStr(MbGateway.getVersion());

    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, this.enable != 0 ? 0 : 3);

    MbGateway.setNetworkParameter(this.index, this.pingFrequency, this.retryCount, this.requestTimeout, this.interMessageDelay);
    MbGateway.setDebugMode(this.debugMode);

    // start the network with ip address
    if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
    {
      MbGateway.setIpAddress(this.index, ipAddr, port);
      MbGateway.enableNetwork(this.index, this.enable != 0 ? 1 : 0);
    }
    else
    {
      MbGateway.enableNetwork(this.index, 0);
      this.setFault(KitConst.str34);
    }

    // Set even when the address failed to parse, so devices can still register against a disabled
    // network.
    this.networkStarted = 1;
  }

  public void stop()
  {
    if (this.index != -1)
    {
      // The gateway is stopped before it is unregistered, and only if registration had succeeded.
      MbGateway.stop(this.index);
      MbGateway.unregisterNetwork(this.index);
    }

    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (this.index == -1) return;

    if (slot.name == KitConst.str1)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, this.enable != 0 ? 0 : 3);

      if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
      {
        MbGateway.enableNetwork(this.index, this.enable != 0 ? 1 : 0);

        // The enable slot only switches the network on when the address parses; otherwise it is
        // forced off and faulted.
        if (this.enable != 0) this.setOk();
        else this.setFaultCause(KitConst.str3);
      }
      else
      {
        MbGateway.enableNetwork(this.index, 0);
        this.setFault(KitConst.str34);
      }
    }

    // re-apply ip address
    else if (slot.name == KitConst.str28 || slot.name == KitConst.str29)
    {
      if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) != 0)
      {
        MbGateway.setIpAddress(this.index, ipAddr, port);
        MbGateway.enableNetwork(this.index, this.enable != 0 ? 1 : 0);
        this.setOk();
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, this.enable != 0 ? 0 : 3);
      }
      else
      {
        this.setFault(KitConst.str34);
        // Disabling is sent only if the network was enabled, since a disabled one is already off
        // in the library.
        if (this.enable != 0) MbGateway.enableNetwork(this.index, 0);
      }
    }

    // update threading and timing
    else if (slot.name == KitConst.str18 || slot.name == KitConst.str35 || slot.name == KitConst.str20 || slot.name == KitConst.str21)
    {
      // All four timing values are re-sent whichever one changed.
      MbGateway.setNetworkParameter(this.index, this.pingFrequency, this.retryCount, this.requestTimeout, this.interMessageDelay);
    }

    else if (slot.name == KitConst.str26) MbGateway.setDebugMode(this.debugMode);
  }

  public void ping()
  {
    if (this.index != -1) MbGateway.pingNetwork(this.index);
  }

  public void execute()
  {
    super.execute();

    // check if net is enabled
    if (this.enable == 0) return;

    if (this.index == -1) return;

    // With an unparseable address, the status is left untouched, so the fault set by start or
    // changed stays visible.
    if (ipAddr.parse(Buf_n.toStr(ipAddress, Sys.context)) == 0) return;

    // check status of the gateway connection
    if (MbGateway.getNetworkStatus(this.index) != 1) this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
    else this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);

    // check write timing while online
    if (this.status == 0) this.checkMaxWriteTime();
  }

  public void _iInit() {
    super._iInit();

    type = KitConst.typeModbusTCPGateway;
    // Timing defaults are 100 for inter-message delay and 2000 for request timeout, in whatever
    // units the library expects.
    interMessageDelay = 100;
    requestTimeout = 2000;

    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str31);
    port = 502;
    ipAddr._iInit();
  }

  public int interMessageDelay;
  public int requestTimeout;
  public Buf ipAddress = new Buf();

  public int port;
  public ModbusIpAddr ipAddr = new ModbusIpAddr();
}
