/*
 * Holds network-wide Modbus settings that points and devices read, such as writeOnStart. It also
 * runs an optional periodic rewrite. resetMaxWriteTimer sets a deadline maxWriteTime minutes
 * ahead. checkMaxWriteTime starts the rewrite once that deadline has passed and then resets it.
 * The rewrite walks the direct child components and asks each Modbus device with status 0 to
 * rewrite its values. Changing the slot named by KitConst.str6 restarts the deadline.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// ModbusNetwork
//

public class ModbusNetwork 
  extends FwNetwork 
{

  public Buf version = new Buf();

  public byte debugMode; // = false;

  /**
   * Counted in minutes; 0 turns off the periodic rewrite.
   */
  public int maxWriteTime; // = mins

  public byte writeOnStart; // = true;

  public byte writeOnUp; // = true;

  public int pingFrequency; // = 1;

  public int retryCount; // = 2;

  public long waitTimer; // = time stamp

  public byte networkStarted; // = false;

  public static long getTick()
  {
    // Teltaria ticks are nanoseconds, so this returns milliseconds.
    return Sys_n.ticks(Sys.context) / 1000000L;
  }

  public void resetMaxWriteTimer()
  {
    // Example: maxWriteTime 5 puts the deadline 5 * 60000 = 300000 milliseconds after now. The
    // long cast keeps the product from overflowing int.
    waitTimer = (getTick() + ((long) maxWriteTime * 60000));
  }

  public byte isMaxWriteTimeTrigger()
  {
    // Stays 0 until the current tick has passed the deadline, and returns 0 at the deadline
    // itself.
    return (byte)((getTick() <= waitTimer) ? (0) : (1));
  }

  public void commandRewrite()
  {
    App app = Sys.app;
    // children and nextSibling hold component ids in their low 16 bits, and a lookup that returns
    // null ends the walk.
    Component comp = app.lookup(children & 0xffff);
    while ((comp != null )) {
      boolean tmp_0 = (comp.type.is(KitConst.typeModbusDevice) != 0);
      boolean tmp_1 = tmp_0;
      if (tmp_1) {
        tmp_0 = !((((ModbusDevice)comp).status != 0));
      }
      if (tmp_0) {
        ((ModbusDevice)comp).rewriteValue();
      }
      comp = app.lookup(comp.nextSibling & 0xffff);
    }
  }

  public void checkMaxWriteTime()
  {
    boolean tmp_0 = (maxWriteTime > 0);
    if (tmp_0) {
      tmp_0 = (isMaxWriteTimeTrigger() != 0);
    }
    if (tmp_0) {
      // The timer is reset before the rewrite, so the next deadline counts from the moment the
      // rewrite starts.
      resetMaxWriteTimer();
      this.commandRewrite();
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean tmp_0 = (slot.name==KitConst.str6);
    if (tmp_0) {
      this.resetMaxWriteTimer();
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusNetwork;
    version._iInit(32);
    debugMode = ((byte)(0));
    maxWriteTime = (0);
    writeOnStart = ((byte)(1));
    writeOnUp = ((byte)(1));
    pingFrequency = 1;
    retryCount = 2;
    networkStarted = ((byte)(0));
  }

}
