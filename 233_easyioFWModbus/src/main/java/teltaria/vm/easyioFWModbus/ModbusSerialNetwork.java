/*
 * Drives a Modbus serial network component through MbSerial. start opens MbSerial, registers the
 * network, pushes timing, trace and port settings, and enables the network if enable is set. Only
 * then does networkStarted become 1, and stop, changed and execute all depend on that flag.
 * changed forwards each edited setting to MbSerial, and execute, once running, periodically
 * refreshes the status and cycle-time slots.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class ModbusSerialNetwork
  extends ModbusNetwork
{
  public static int CLOSE;
  public static int OPEN;
  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;
  /**
   * Defaults from _iInit are 50 and 500 for the two timing values, port 2, and codes 4, 3, 0 and 2
   * for baud, data bits, stop bits and parity.
   */
  public int interMessageDelay;
  public int requestTimeout;
  public int port;
  public int baudrate;
  public byte databits;
  public byte stopbits;
  public byte parity;

  public void start()
  {
    super.start();
    ((FwNetwork)this).setFaultCause(KitConst.str0);
    // Arms the first status refresh in execute 2000 ticks after start, even if start later fails.
    this.updateCompTimer = (FwNetwork.getTick() + 2000L);
    // A start failure returns before networkStarted is set, so stop, changed and execute all stay
    // inactive.
    if (MbSerial.start() == -1)
    {
      ((FwNetwork)this).setFault(KitConst.str14);
      return;
    }
    this.version.copyFromStr(MbSerial.getVersion());
    // Masks id to its low 16 bits (id 0x12345 registers as 0x2345) and stores the returned handle
    // in the inherited index slot.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbSerial.registerNetwork(id & 0xFFFF));
    ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, ((FwNetwork)this).enable != 0 ? 0 : 3);
    MbSerial.setNetworkParameter(this.pingFrequency, this.retryCount, this.requestTimeout, this.interMessageDelay, this.fastPollInterval, this.normalPollInterval, this.slowPollInterval);
    MbSerial.setTrace(this.trace);
    // The byte fields are masked with 0xFF so that (byte)0x80, for example, reaches MbSerial as
    // 128, not -128.
    MbSerial.setCommPort(this.baudrate, this.databits & 0xFF, this.stopbits & 0xFF, this.parity & 0xFF);
    this.networkStarted = 1;
    if (((FwNetwork)this).enable != 0)
    {
      // Each negative code selects its own fault text and returns with networkRunning still 0, so
      // execute keeps skipping updates; any other result counts as success.
      int enableResult = MbSerial.enableNetwork(1);
      if (enableResult == -1)
      {
        ((FwNetwork)this).setFault(KitConst.str15);
        return;
      }
      if (enableResult == -2)
      {
        ((FwNetwork)this).setFault(KitConst.str16);
        return;
      }
      if (enableResult == -3)
      {
        ((FwNetwork)this).setFault(KitConst.str17);
        return;
      }
      if (enableResult == -4)
      {
        ((FwNetwork)this).setFault(KitConst.str18);
        return;
      }
      this.networkRunning = 1;
      ((FwNetwork)this).setOk();
      ((ModbusNetwork)this).resetMaxWriteTimer();
    }
  }

  public void stop()
  {
    // Nothing is released unless start got past MbSerial.start; super.stop is skipped in that case
    // too.
    if (this.networkStarted != 1)
      return;
    MbSerial.stop();
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Settings edited before a successful start are not forwarded here; start pushes the current
    // values itself.
    if (this.networkStarted != 1)
      return;
    // Re-enabling repeats start's result-code handling but does not reset the max-write timer.
    if (slot.name == KitConst.str4)
    {
      if (((FwNetwork)this).enable != 0)
      {
        int enableResult = MbSerial.enableNetwork(1);
        if (enableResult == -1)
        {
          ((FwNetwork)this).setFault(KitConst.str15);
          return;
        }
        if (enableResult == -2)
        {
          ((FwNetwork)this).setFault(KitConst.str16);
          return;
        }
        if (enableResult == -3)
        {
          ((FwNetwork)this).setFault(KitConst.str17);
          return;
        }
        if (enableResult == -4)
        {
          ((FwNetwork)this).setFault(KitConst.str18);
          return;
        }
        this.networkRunning = 1;
        ((FwNetwork)this).setOk();
      }
      else
      {
        ((FwNetwork)this).setFault(KitConst.str0);
        // networkRunning is not cleared on disable; execute is held off by its own enable check
        // instead.
        MbSerial.enableNetwork(0);
        ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
      }
    }
    else if (slot.name == KitConst.str19 || slot.name == KitConst.str20 || slot.name == KitConst.str21
        || slot.name == KitConst.str22 || slot.name == KitConst.str23 || slot.name == KitConst.str24
        || slot.name == KitConst.str25)
    {
      // A change to any one of the seven timing fields resends all seven together.
      MbSerial.setNetworkParameter(this.pingFrequency, this.retryCount, this.requestTimeout, this.interMessageDelay, this.fastPollInterval, this.normalPollInterval, this.slowPollInterval);
    }
    else if (slot.name == KitConst.str26 || slot.name == KitConst.str27 || slot.name == KitConst.str28
        || slot.name == KitConst.str29)
    {
      MbSerial.setCommPort(this.baudrate, this.databits & 0xFF, this.stopbits & 0xFF, this.parity & 0xFF);
    }
    else if (slot.name == KitConst.str30)
    {
      MbSerial.setTrace(this.trace);
    }
  }

  public void execute()
  {
    // All four guards must pass: enable exactly 1, started, running, and the refresh timer
    // expired.
    if (((FwNetwork)this).enable != 1)
      return;
    if (this.networkStarted != 1)
      return;
    if (this.networkRunning != 1)
      return;
    if (FwNetwork.getTick() <= this.updateCompTimer)
      return;
    // Refresh the status and cycle times every two seconds
    this.updateCompTimer = (FwNetwork.getTick() + 2000L);
    // A comm status of 1 sets slot status 0; any other value sets 1.
    if (MbSerial.getCommStatus() == 1)
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
    }
    else
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
    }
    // Fills MbSerial.params; its i0, i1 and i2 are then read as the fast, normal and slow cycle
    // times.
    MbSerial.getTimePerCycle();
    ((Component)this).setInt(KitConst.slotModbusNetwork_fastTimePerCycle, MbSerial.params.i0);
    ((Component)this).setInt(KitConst.slotModbusNetwork_normalTimePerCycle, MbSerial.params.i1);
    ((Component)this).setInt(KitConst.slotModbusNetwork_slowTimePerCycle, MbSerial.params.i2);
    // Max-write checking runs only while the network reports ok.
    if (((ModbusNetwork)this).isOk() != 0)
      ((ModbusNetwork)this).checkMaxWriteTime();
  }

  /**
   * Runs the parent's initialization first, then tags the component with the serial network type
   * and sets the field defaults.
   */
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeModbusSerialNetwork;
    this.interMessageDelay = 50;
    this.requestTimeout = 500;
    this.port = 2;
    this.baudrate = 4;
    this.databits = 3;
    this.stopbits = 0;
    this.parity = 2;
  }
}
