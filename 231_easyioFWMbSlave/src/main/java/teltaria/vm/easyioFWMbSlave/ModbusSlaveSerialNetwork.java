/*
 * Serial Modbus slave network. start registers it with the native layer, keeps the returned index,
 * sends byte order, line settings, serial id, debug mode and comm-lost interval, then enables the
 * port if enable is set. changed resends only the setting whose slot was edited, execute copies
 * the native comm-lost state into commLostState each cycle, and stop disables and unregisters.
 * When registration failed (index -1), stop, changed and execute make no native calls.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;

/**
 * ModbusSlaveSerialNetwork
 * 
 */
public class ModbusSlaveSerialNetwork extends ModbusSlaveNetwork
{

  ////////////////////////////////////////////////////////
  // nv
  ////////////////////////////////////////////////////////

  public static StrRef baudRange;
  public static StrRef dataBitRange;
  public static StrRef stopBitRange;
  public static StrRef parityRange;
  /** port */
  public int port;

  /** baudrate */
  public int baudrate;

  /** databits */
  public byte databits;

  /** stopbits */
  public byte stopbits;

  /** parity */
  public byte parity;

  /** serialId */
  public int serialId;

  ////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////

  public void start()
  {
    super.start();
    setFaultCause(KitConst.str0);
    // The native registration result becomes index through the index slot; id is masked to its low
    // 16 bits.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_index, MbSlave.registerSerialNetwork(id & 0xffff));
    if ( !(index != -1) )
    {
      setFault(KitConst.str3);
      return;
    }

    version.copyFromStr(MbSlave.getVersion());
    // Sets status 0 when enabled and 3 when disabled; the enable attempt below may then replace it
    // with a fault or with setOk.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, enable != 0 ? 0 : 3);
    // Flags are reduced to 0 or 1. Bytes are masked with 0xff, so a byte holding 0x80 is sent as
    // 128 rather than -128.
    MbSlave.setByteOrder(index, longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
    MbSlave.setCommPort(index, baudrate, databits & 0xff, stopbits & 0xff, parity & 0xff);
    MbSlave.setSerialId(index, serialId);
    MbSlave.setSerialDebugMode(debugMode != 0 ? 1 : 0);
    MbSlave.setCommLostInterval(commLostInterval);
    if ( enable != 0 )
    {
      int res = MbSlave.enableSerial(index, 1);
      // -2 and -3 map to distinct faults; any other result is treated as success.
      if ( (res == -2) )
      {
        setFault(KitConst.str4);
        return;
      }
      if ( (res == -3) )
      {
        setFault(KitConst.str5);
        return;
      }

      setOk();
    }

  }

  public void stop()
  {
    // Keeps a network whose registration failed from making native calls with -1.
    if ( (index != -1) )
    {
      MbSlave.enableSerial(index, 0);
      MbSlave.unregisterSerialNetwork(index);
    }

    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if ( (index != -1) )
    {
      // The name is compared by reference against the KitConst constants, and each match picks one
      // native setter.
      if ( (slot.name == KitConst.str6) )
      {
        if ( enable != 0 )
        {
          int res = MbSlave.enableSerial(index, 1);
          if ( (res == -2) )
          {
            setFault(KitConst.str4);
            return;
          }
          if ( (res == -3) )
          {
            setFault(KitConst.str5);
            return;
          }

          setOk();
        }
        else
        {
          // Disabling ignores the enableSerial result and sets status 3 directly.
          MbSlave.enableSerial(index, 0);
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
        }
      }
      else
      {
        // Baudrate, databits, stopbits and parity all fall through to the final else and resend
        // the whole line setting. Other names are checked for serialId, debugMode and
        // commLostInterval, and any remaining slot sends nothing.
        if ( ((slot.name == KitConst.str7) ||
              (slot.name == KitConst.str8)) )
          MbSlave.setByteOrder(index, longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
        else if ( !((slot.name == KitConst.str9) ||
                   (slot.name == KitConst.str10) ||
                   (slot.name == KitConst.str11) ||
                   (slot.name == KitConst.str12)) )
        {
          if ( (slot.name == KitConst.str13) )
            MbSlave.setSerialId(index, serialId);
          else if ( (slot.name == KitConst.str14) )
            MbSlave.setSerialDebugMode(debugMode != 0 ? 1 : 0);
          else if ( (slot.name == KitConst.str15) )
            MbSlave.setCommLostInterval(commLostInterval);
        }
        else
          MbSlave.setCommPort(index, baudrate, databits & 0xff, stopbits & 0xff, parity & 0xff);
      }
    }
  }


  public void execute()
  {
    super.execute();

    if ( (index != -1) )
    {
      // Any nonzero native state becomes 1.
      setBool(KitConst.slotModbusSlaveNetwork_commLostState, MbSlave.getSerialCommLostState() == 0 ? (byte)0x0 : (byte)0x1);
    }
  }


  ////////////////////////////////////////////////////////
// Static Initialization
  ////////////////////////////////////////////////////////

  public static int CLOSE;
  public static int OPEN;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusSlaveSerialNetwork;
    // These defaults reach setCommPort unchanged (bytes masked with 0xff); for example, baudrate 4
    // is sent as 4 and is not converted here.
    port = 2;
    baudrate = 4;
    databits = 1;
    stopbits = 0;
    parity = 2;
    serialId = 1;
  }

}
