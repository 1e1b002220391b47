/*
 * Base network component for the Modbus kit that holds the polling, retry and write settings and
 * tracks a periodic rewrite deadline. When maxWriteTime is above zero, checkMaxWriteTime compares
 * getTick with waitTimer. When the deadline has passed, it moves the deadline forward and asks
 * every direct child device whose status is 0 to rewrite its values. A change to the maxWriteTime
 * slot restarts the deadline.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ModbusNetwork extends FgNetwork
{
  public Buf version = new Buf();
  public byte trace;
  public int maxWriteTime;
  public byte writeOnStart;
  public byte writeOnUp;
  public int pingFrequency;
  public int retryCount;
  public int fastPollInterval;
  public int normalPollInterval;
  public int slowPollInterval;
  public int fastTimePerCycle;
  public int normalTimePerCycle;
  public int slowTimePerCycle;
  public long waitTimer;
  public byte networkStarted;
  public long updateCompTimer;
  public static long UPDATE_COMP_TIMER;

  public void resetMaxWriteTimer()
  {
    // The slot value is scaled by 60000 ticks per unit. With maxWriteTime 5 and a tick of 1000,
    // waitTimer is 301000. The long cast comes before the multiply so the product cannot overflow
    // int.
    this.waitTimer = (getTick() + (long)this.maxWriteTime * 60000);
  }

  public byte isMaxWriteTimeTrigger() {
    return getTick() > this.waitTimer ? (byte)1 : (byte)0;
  }

  /**
   * Only direct children are visited, following nextSibling links, and a device is skipped unless
   * it is a ModbusDevice with status 0.
   */
  public void commandRewrite() {
    for (Component com = Sys.app.lookup(super.children & 0xFFFF); com != null; com = Sys.app.lookup(com.nextSibling & 0xFFFF))
    {
      if ((com.type.is(KitConst.typeModbusDevice) != 0) && (((ModbusDevice)com).status == 0))
        ((ModbusDevice)com).rewriteValue();
    }
  }

  public void checkMaxWriteTime() {
    // A maxWriteTime of 0, the default, turns periodic rewrites off completely.
    if ((this.maxWriteTime > 0) && (isMaxWriteTimeTrigger() != 0)) {
      resetMaxWriteTimer();
      commandRewrite();
    }
  }

  public void changed(Slot slot) {
    super.changed(slot);

    // Identity comparison with KitConst.str10, the maxWriteTime slot name. It restarts the
    // countdown from the current tick.
    if (slot.name == KitConst.str10) {
      resetMaxWriteTimer();
    }

  }

  public byte isOk()
  {
    // Returns 1 only when the inherited status is 0.
    return super.status == 0 ? (byte)1 : (byte)0;
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeModbusNetwork;

    // The version buffer is given a 32-byte capacity before any text is copied into it.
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
  }
}
