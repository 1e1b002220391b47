/*
 * Runs the Modbus TCP gateway through the static MbGateway driver, so the component itself holds
 * only settings and the parsed address. start launches the driver, copies its version, sends
 * timing and trace settings, then applies the address. networkStarted is set only at the end of
 * start. It gates stop, changed, ping and execute, so a failed driver start leaves every later
 * callback a no-op. execute polls every 2000 ms to copy link status and per-cycle poll times into
 * slots.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;

public class ModbusTCPGateway extends ModbusNetwork
{

  //////////////////////////////////////////////////////////////////
// Component Properties
//////////////////////////////////////////////////////////////////

  public int interMessageDelay;
  public int requestTimeout;

  public Buf ipAddress = new Buf();
  public int port;


//////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////

  public teltaria.vm.easyioFGModbus.ModbusIpAddr ipAddr = new teltaria.vm.easyioFGModbus.ModbusIpAddr();

//////////////////////////////////////////////////////////////////
// Component Callbacks
//////////////////////////////////////////////////////////////////

  public void start()
  {
    super.start();

    setFaultCause(KitConst.str0);

    // set update component timer to 2000 ms
    super.updateCompTimer = FgNetwork.getTick() + 2000;

    // A -1 result returns before networkStarted is set, so stop will not call MbGateway.stop for a
    // driver that never started.
    if (MbGateway.start() == -1)
    {
      setFault(KitConst.str34);
      return;
    }


    version.copyFromStr(MbGateway.getVersion());

    // Status is set from enable before the address is checked; a bad address then adds the fault
    // below.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);
    MbGateway.setNetworkParameter(super.pingFrequency, super.retryCount, requestTimeout, interMessageDelay, super.fastPollInterval, super.normalPollInterval, super.slowPollInterval);
    MbGateway.setTrace(super.trace);

    // set new interface address
    if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
    {
      // Address and port go to the driver only after a successful parse. On failure the network is
      // disabled, yet networkStarted still becomes 1, so a later address edit in changed can
      // recover it.
      MbGateway.setIpAddress(ipAddr, port);
      MbGateway.enableNetwork(enable != 0 ? 1 : 0);
      setOk();
    }
    else
    {
      MbGateway.enableNetwork(0);
      setFault(KitConst.str35);
    }

    super.networkStarted = 1;
  }

  public void stop()
  {
    if (super.networkStarted == 0) return;

    MbGateway.stop();

    super.stop();
  }

//////////////////////////////////////////////////////////////////
// Message Handling
//////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    if (super.networkStarted == 0) return;

    // =====================================================================
    if (slot.name == KitConst.str4)
    {
      // This branch only re-enables the network and does not resend the parsed address; the branch
      // for str31 and str32 does both.
      if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
      {
        MbGateway.enableNetwork(enable != 0 ? 1 : 0);
        setFault(KitConst.str0);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);
      }
      else
      {
        setFault(KitConst.str35);
        MbGateway.enableNetwork(0);
      }
    }
    // =====================================================================
    else if (slot.name == KitConst.str31 || slot.name == KitConst.str32)
    {
      if (ipAddr.parse(teltaria.vm.sys.Buf_n.toStr(ipAddress, teltaria.vm.sys.Sys.context)) != 0)
      {
        MbGateway.setIpAddress(ipAddr, port);
        MbGateway.enableNetwork(enable != 0 ? 1 : 0);
        setFault(KitConst.str0);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);
      }
      else
      {
        MbGateway.enableNetwork(0);
        // A bad address faults the gateway only when it is enabled.
        if (enable != 0) setFault(KitConst.str35);
      }
    }
    // =====================================================================
    else if (slot.name == KitConst.str18 ||
             slot.name == KitConst.str19 ||
             slot.name == KitConst.str20 ||
             slot.name == KitConst.str21 ||
             slot.name == KitConst.str22 ||
             slot.name == KitConst.str23 ||
             slot.name == KitConst.str24)
    {
      // A change to any one of these seven slots resends the full parameter set, since the driver
      // takes them together.
      MbGateway.setNetworkParameter(super.pingFrequency, super.retryCount, requestTimeout, interMessageDelay, super.fastPollInterval, super.normalPollInterval, super.slowPollInterval);
    }
    // =====================================================================
    else if (slot.name == KitConst.str29)
    {
      MbGateway.setTrace(super.trace);
    }
  }

//////////////////////////////////////////////////////////////////
// Public Methods
//////////////////////////////////////////////////////////////////


  public void ping()
  {
    if (super.networkStarted == 0) return;   // preliminary initialization not done yet

    MbGateway.pingNetwork();
  }

  public void execute()
  {
    // While disabled, status and cycle-time slots stop updating and keep their last values.
    if (enable == 0 || super.networkStarted == 0) return;

    // update the component state once the timer has expired
    if (FgNetwork.getTick() > super.updateCompTimer)
    {
      // set update component timer to 2000 ms
      super.updateCompTimer = FgNetwork.getTick() + 2000;

      // Driver status 1 maps to slot value 0; anything else maps to 1.
      if (MbGateway.getNetworkStatus() == 1)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
      }
      else
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
      }

      // Fills MbGateway.params, so i0, i1 and i2 (fast, normal, slow) must be read after this
      // call.
      MbGateway.getTimePerCycle();
      setInt(KitConst.slotModbusNetwork_fastTimePerCycle, MbGateway.params.i0);
      setInt(KitConst.slotModbusNetwork_normalTimePerCycle, MbGateway.params.i1);
      setInt(KitConst.slotModbusNetwork_slowTimePerCycle, MbGateway.params.i2);

      if (isOk() != 0) checkMaxWriteTime();
    }
  }

//////////////////////////////////////////////////////////////////
// Initialization
//////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusTCPGateway;

    // default slot values
    interMessageDelay = 100;
    // Defaults for the values sent through setNetworkParameter at start.
    requestTimeout = 2000;
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str33);
    port = 502;
    ipAddr._iInit();
  }

}
