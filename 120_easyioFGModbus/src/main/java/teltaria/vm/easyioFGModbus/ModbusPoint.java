/*
 * Abstract base for a Modbus point that finds its enclosing network and device by climbing the
 * component parent chain, registers with that device once the device has finished starting, and
 * then runs periodic read and write passes. execute drives three tick timers. A 5000-tick
 * supervision pass calls initPoint exactly once, guarded by pointStarted, and otherwise mirrors
 * parent or configuration faults into status. Two 1000-tick passes call the executeRead and
 * executeWrite hooks, and only when configuration and device health allow it. net and dev are
 * resolved lazily by isParentOk and then reused; stop undoes the device registration.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public abstract class ModbusPoint
  extends FgPoint
{
  public static StrRef exceptionRange;
  public static StrRef tuningRange;
  public static long PNT_POLL_INTERVAL;
  public static long PNT_COMP_INTERVAL;
  public int address;
  public int policy;
  public int writeException;
  public int readException;
  public long updateCompTimer;
  public long updatePollTimer;
  public long updateWriteTimer;
  public ModbusNetwork net;
  public ModbusDevice dev;
  public byte bIsFirstTime;
  public byte fault;
  public byte pointStarted;
  public int lastStatus;
  
  /**
   * Climbs from the immediate parent, masking each parent id to 16 bits, and returns the first
   * ancestor of the Modbus network type; returns null as soon as a lookup yields null.
   */
  public ModbusNetwork getModbusNetwork()
  {
    App app = Sys.app;
    // walk up the parent chain until a Modbus network is found
    Component parent = app.lookup(this.parent & 0xffff);
    while (parent != null)
    {
      if (parent.type.is(KitConst.typeModbusNetwork) != 0) {
        return (ModbusNetwork)parent;
      }
      parent = app.lookup(parent.parent & 0xffff);
    }
    return null;
  }
  
  /**
   * Same climb as getModbusNetwork, but it stops at the first device-typed ancestor, so the
   * nearest device above the point is the one returned.
   */
  public ModbusDevice getDevice()
  {
    App app = Sys.app;
    
    // walk up the parent chain until a Modbus device is found
    Component parent = app.lookup(this.parent & 0xffff);
    while (parent != null)
    {
      if (parent.type.is(KitConst.typeModbusDevice) != 0) {
        return (ModbusDevice)parent;
      }
      parent = app.lookup(parent.parent & 0xffff);
    }
    return null;
  }
  
  /**
   * net and dev are looked up only while null; once found they are reused without another lookup.
   * Returns 1 only when both are present and the device holds a registered index other than -1.
   */
  public byte isParentOk()
  {
    if (net == null) {
      net = getModbusNetwork();
    }
    if (dev == null) {
      dev = getDevice();
    }
    if ((net != null) && (dev != null))
    {
      if (dev.index == -1) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  /**
   * Returns 0 in this class.
   */
  public int getFunctionCode()
  {
    return 0;
  }
  
  /**
   * Returns 1 when the point is disabled, has no address (-1) or has no device index (-1); execute
   * uses it to gate both polling and writing.
   */
  public byte isConfigFault()
  {
    if (enable == 0) {
      return 1;
    }
    if (address == -1) {
      return 1;
    }
    if (index == -1) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Empty here; it is called after registration and again on the slot changes handled in changed.
   */
  public void subscribePoint() {}
  
  /**
   * Status becomes 0 when enabled, 3 when disabled. The device's registerPoint result is stored as
   * index. A -1 index or an unset address records a fault instead, so subscription and enabling
   * happen only when both are valid.
   */
  public void initPoint()
  {
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, enable != 0 ? 0 : 3);
    
    byte isParentOk = isParentOk();
    if (isParentOk != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, dev.registerPoint(dev.index, id & 0xffff));
      if (index == -1)
      {
        setFault(KitConst.str1);
      }
      else if (address == -1)
      {
        setFault(KitConst.str2);
      }
      else
      {
        subscribePoint();
        dev.enablePoint(dev.index, index, enable);
      }
    }
    else
    {
      setFault(KitConst.str3);
    }
  }
  
  /**
   * With the tick at 10000, supervision first runs after 15000 and polling after 11000, but
   * polling still waits for pointStarted.
   */
  public void start()
  {
    super.start();
    updateCompTimer = (FgNetwork.getTick() + 5000L);
    updatePollTimer = (FgNetwork.getTick() + 1000L);
    updateWriteTimer = (FgNetwork.getTick() + 1000L);
  }
  
  public void stop()
  {
    // Registration is undone only if an index was obtained; the point is disabled on the device
    // before it is unregistered.
    if ((isParentOk() != 0) && (index != -1))
    {
      dev.enablePoint(dev.index, index, (byte) 0);
      dev.unregisterPoint(dev.index, index);
    }
    super.stop();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // When either of these two slots changes on a fully registered point, it re-subscribes and
    // re-enables. Status is then copied from the device if enabled, or set to 3 if not, and the
    // fault cause is reset.
    if ((slot.name == KitConst.str4) || (slot.name == KitConst.str5))
    {
      if ((isParentOk() != 0) && (index != -1) && (address != -1))
      {
        subscribePoint();
        dev.enablePoint(dev.index, index, enable);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, enable != 0 ? getDevice().status : 3);
        setFaultCause(KitConst.str0);
      }
    }
    else if (slot.name == KitConst.str6) {
      // Re-subscribing needs both a started point and a device that has completed its own start.
      if ((pointStarted != 0) && (isParentOk() != 0) && (dev.startComplete != 0)) {
        subscribePoint();
      }
    }
  }
  
  public void execute()
  {
    super.execute();
    // Until the point starts, this pass either initialises it, once the device reports
    // startComplete, or reflects the reason it cannot. Device status 3 is copied as 3. Otherwise a
    // missing index or address fault is set unless status is already 2.
    if (FgNetwork.getTick() > updateCompTimer)
    {
      updateCompTimer = (FgNetwork.getTick() + 5000L);
      if (pointStarted == 0) {
        if ((isParentOk() != 0) && (dev.startComplete != 0))
        {
          initPoint();
          pointStarted = 1;
        }
        else if (dev != null)
        {
          if (dev.status == 3)
          {
            if (status != 3) {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
            }
          }
          else if (status != 2)
          {
            if (index == -1) {
              setFault(KitConst.str1);
            } else if (address == -1) {
              setFault(KitConst.str2);
            }
          }
        }
        else if (status != 2)
        {
          setFault(KitConst.str3);
        }
      }
    }
    // Read and write passes are skipped entirely until initPoint has run.
    if (pointStarted == 0) {
      return;
    }
    if (FgNetwork.getTick() > updatePollTimer)
    {
      updatePollTimer = (FgNetwork.getTick() + 1000L);
      if ((isConfigFault() == 0) && (isParentOk() != 0)) {
        // On an unhealthy device the point copies the device status only when it differs from
        // lastStatus, so the slot is not rewritten every second.
        if (getDevice().isOk() != 0)
        {
          fault = 0;
          executeRead();
        }
        else
        {
          fault = 1;
          if (lastStatus != getDevice().status)
          {
            lastStatus = getDevice().status;
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, getDevice().status);
          }
        }
      } else {
        fault = 1;
      }
    }
    // Separate 1000-tick timer with the same gates as the read pass, plus device isOk; no status
    // is updated here.
    if (FgNetwork.getTick() > updateWriteTimer)
    {
      updateWriteTimer = (FgNetwork.getTick() + 1000L);
      if ((isConfigFault() == 0) && (isParentOk() != 0) && (getDevice().isOk() != 0)) {
        executeWrite();
      }
    }
  }
  
  public void executeRead() {}
  
  public void executeWrite() {}
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusPoint;
    readException = 0;
    writeException = 0;
    policy = 1;
    // address -1 keeps isConfigFault returning 1 until an address is configured; zeroed timers
    // fire on the first execute unless start resets them.
    address = -1;
    updateCompTimer = 0L;
    updatePollTimer = 0L;
    updateWriteTimer = 0L;
    bIsFirstTime = 0;
    pointStarted = 0;
  }
}
