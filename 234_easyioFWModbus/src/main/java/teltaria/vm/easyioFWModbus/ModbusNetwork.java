/*
 * Extends the base Modbus network with trace and poll-interval settings and with a periodic
 * rewrite. Once maxWriteTime minutes have passed, commandRewrite asks each child device whose
 * status is 0 to rewrite its values. checkMaxWriteTime tests and rearms that timer, and changed()
 * restarts it whenever maxWriteTime is edited.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusDevice;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusNetwork
  extends teltaria.vm.easyioFGModbus.ModbusNetwork
{
  public byte trace;
  public int fastPollInterval;
  public int normalPollInterval;
  public int slowPollInterval;
  public int fastTimePerCycle;
  public int normalTimePerCycle;
  public int slowTimePerCycle;
  public long updateCompTimer;
  public byte networkRunning;
  public static long UPDATE_COMP_TIMER;

  public void resetMaxWriteTimer()
  {
    // maxWriteTime is given in minutes
    this.waitTimer = FwNetwork.getTick() + (long)this.maxWriteTime * 60000;
  }

  public byte isMaxWriteTimeTrigger()
  {
    // Returns 1 only after the tick passes waitTimer; a tick equal to waitTimer still counts as
    // not expired.
    return FwNetwork.getTick() <= this.waitTimer ? (byte)0 : (byte)1;
  }

  public void commandRewrite()
  {
    App app = Sys.app;
    // Walks the child list by id through Sys.app, masking each id to an unsigned 16-bit value.
    // Only ModbusDevice children with status 0 are rewritten.
    for (Component c = app.lookup(this.children & 0xFFFF); c != null; c = app.lookup(c.nextSibling & 0xFFFF)) {
      if (c.type.is(teltaria.vm.easyioFGModbus.KitConst.typeModbusDevice) != 0 && ((ModbusDevice)c).status == 0)
        ((ModbusDevice)c).rewriteValue();
    }
  }

  public void checkMaxWriteTime()
  {
    // A maxWriteTime of 0 or less turns the rewrite off. The timer is rearmed before the rewrite,
    // so the next period counts from now. For example, maxWriteTime 5 adds 5 * 60000 = 300000 to
    // the tick.
    if ((this.maxWriteTime > 0) && (isMaxWriteTimeTrigger() != 0)) {
      resetMaxWriteTimer();
      commandRewrite();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str8)
      resetMaxWriteTimer();
  }

  public byte isOk()
  {
    return super.status != 0 ? (byte)0 : (byte)1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusNetwork;
    this.version._iInit(32);
    this.version.copyFromStr(KitConst.str0);
    this.trace = 0;
    this.maxWriteTime = 0;
    this.writeOnStart = 1;
    this.writeOnUp = 1;
    this.pingFrequency = 1;
    this.retryCount = 2;
    this.fastPollInterval = 1000;
    this.normalPollInterval = 5000;
    this.slowPollInterval = 60000;
    this.fastTimePerCycle = 0;
    this.normalTimePerCycle = 0;
    this.slowTimePerCycle = 0;
    this.networkStarted = 0;
    this.updateCompTimer = 0L;
    this.networkRunning = 0;
  }
}
