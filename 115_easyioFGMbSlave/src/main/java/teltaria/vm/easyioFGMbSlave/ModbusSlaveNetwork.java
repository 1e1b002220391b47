/*
 * Base for the serial and TCP Modbus slave networks, holding their shared settings and a one-time
 * restart after startup. start records the tick count in startupTimer, and execute waits, while
 * startup is still 1, until more than 5,000,000,000 ticks have passed. It then clears startup and,
 * if the network is enabled, toggles the FwNetwork enable slot off and on. _iInit sets the
 * defaults, including startup = 1, which arms that restart.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
// ModbusSlaveNetwork class
////////////////////////////////////////////////////////////////

/**
 *  ModbusSlaveNetwork is base class of serial and tcp modbus network
 */

public abstract class ModbusSlaveNetwork
  extends FwNetwork
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public Buf version = new Buf();
  public byte debugMode;
  public byte longByteOrder3210;
  public byte floatByteOrder3210;
  public byte useLastValueOnStart;
  public byte commLostState;
  public int commLostInterval;

////////////////////////////////////////////////////////////////
// start
////////////////////////////////////////////////////////////////

  public void start()
  {
    super.start();
    // The delay in execute is measured from this reading; if start never runs, startupTimer keeps
    // the 0 from _iInit and the delay counts from tick zero.
    startupTimer = Sys_n.ticks(Sys.context);
  }

////////////////////////////////////////////////////////////////
// execute
////////////////////////////////////////////////////////////////

  public void execute()
  {
    super.execute();

    // startup timer
    if (startup != 0)
    {
      // once 5 seconds have passed since start, re-enable an enabled network
      if (Sys_n.ticks(Sys.context) - startupTimer > 5000000000L)
      {
        // Cleared before the toggle so the restart happens only once per run.
        startup = 0;
        if (enable != 0)
        {
          // Writing 0 then 1 through setBool takes the enable slot through a real off-to-on change
          // instead of leaving it at 1.
          setBool(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_enable, (byte) 0);
          setBool(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_enable, (byte) 1);
        }
      }
    }
  }

////////////////////////////////////////////////////////////////
// iInit
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeModbusSlaveNetwork;
    version._iInit(32);
    debugMode = 0;
    longByteOrder3210 = 1;
    floatByteOrder3210 = 1;
    useLastValueOnStart = 1;
    commLostState = 1;
    commLostInterval = 60;
    startup = 1;
    startupTimer = 0L;
  }

  public byte startup;
  public long startupTimer;
  public  static long startupDelay;
}
