/*
 * Base for Modbus slave networks. It adds the shared settings kept on FwNetwork subclasses here
 * (byte order, debug mode, comm-lost interval and state, version text) and restarts the network
 * once after startup. start records the tick count. On the first execute cycle where more than
 * 5000000000 ticks have passed and startup is still set, execute clears startup and, if the
 * network is enabled, writes enable to 0 and then 1.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * ModbusSlaveNetwork
 *
 */
public abstract class ModbusSlaveNetwork extends FwNetwork
{


////////////////////////////////////////////////////////
// nv
////////////////////////////////////////////////////////

  public Buf version = new Buf();
  /** debugMode */
  public byte debugMode;

  /** longByteOrder3210 */
  public byte longByteOrder3210;

  /** floatByteOrder3210 */
  public byte floatByteOrder3210;

  /** useLastValueOnStart */
  public byte useLastValueOnStart;

  /** commLostState */
  public byte commLostState;

  /** commLostInterval */
  public int commLostInterval;

////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////


  public void start()
  {
    super.start();
    // Baseline for the delayed toggle in execute; startup itself was set to 1 in _iInit.
    startupTimer = Sys_n.ticks(Sys.context);

  }


  public void execute()
  {
    super.execute();

    // once 5 seconds after start, toggle enable to restart the network
    if ( startup != 0 )
    {
      if ( Sys_n.ticks(Sys.context)-startupTimer > 5000000000L )
      {
        // Cleared before the enable test, so the delay is used up once even on a disabled network,
        // where no toggle happens.
        startup = 0;

        if ( super.enable != 0 )
        {
          // The order 0 then 1 matters: writing only 1 to a network that is already enabled would
          // not first turn it off.
          setBool(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_enable, (byte)0);
          setBool(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_enable, (byte)1);
        }
      }
    }
  }


////////////////////////////////////////////////////////
// Static Initialization
////////////////////////////////////////////////////////

  public static  long startupDelay;

  public byte startup;
  public long startupTimer;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlaveNetwork;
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

}
