/*
 * Reads one Modbus value with function code 4 and fans its low sixteen bits out to sixteen boolean
 * output slots. The point subscribes to its device with data type 0. Each read fetches the
 * exception code first and updates the bit outputs only when that code is zero. After every read,
 * a nonzero lastStatus is cleared and reported as ok.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class ModbusInputBit
        extends ModbusPoint
{
  public byte bit0Out;
  public byte bit1Out;
  public byte bit2Out;
  public byte bit3Out;
  public byte bit4Out;
  public byte bit5Out;
  public byte bit6Out;
  public byte bit7Out;
  public byte bit8Out;
  public byte bit9Out;
  public byte bit10Out;
  public byte bit11Out;
  public byte bit12Out;
  public byte bit13Out;
  public byte bit14Out;
  public byte bit15Out;
/*
//////////////////////////////////////////////////////////////
// Read Execute
//////////////////////////////////////////////////////////////  
*/

  public int getFunctionCode()
  {
    return 4;
  }

  /**
   * Passes data type 0 to the device, together with this point's own index, Modbus address and
   * policy.
   */
  public void subscribePoint()
  {
    dev.subscribePoint(dev.index, index, address, getFunctionCode(),
            0, policy);
  }

  public void executeRead()
  {
    setInt(KitConst.slotModbusPoint_readException, dev.getReadException(dev.index, index));
    // On a nonzero exception the bit outputs keep their previous values.
    if (readException == 0)
    {
      // The float the device returns is turned back into its int bit pattern; for example 0x0005
      // sets bit0Out and bit2Out to 1 and the other fourteen to 0, and bits 16 and up are ignored.
      int value = Sys_n.floatToBits(dev.getAnalogValue(dev.index, index), Sys.context);
      setBool(KitConst.slotModbusInputBit_bit0Out, (value & (1 << 0)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit1Out, (value & (1 << 1)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit2Out, (value & (1 << 2)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit3Out, (value & (1 << 3)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit4Out, (value & (1 << 4)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit5Out, (value & (1 << 5)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit6Out, (value & (1 << 6)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit7Out, (value & (1 << 7)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit8Out, (value & (1 << 8)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit9Out, (value & (1 << 9)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit10Out, (value & (1 << 10)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit11Out, (value & (1 << 11)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit12Out, (value & (1 << 12)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit13Out, (value & (1 << 13)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit14Out, (value & (1 << 14)) == 0 ? (byte)0 : (byte)1);
      setBool(KitConst.slotModbusInputBit_bit15Out, (value & (1 << 15)) == 0 ? (byte)0 : (byte)1);
    }

    // Runs whether or not the read failed, so setOk is called once per nonzero lastStatus and not
    // again until lastStatus becomes nonzero again.
    if (lastStatus != 0)
    {
      lastStatus = 0;
      setOk();
    }
  }

  public void  _iInit()
  {
    super._iInit();
    type = KitConst.typeModbusInputBit;
    bit0Out = (byte)0;
    bit1Out = (byte)0;
    bit2Out = (byte)0;
    bit3Out = (byte)0;
    bit4Out = (byte)0;
    bit5Out = (byte)0;
    bit6Out = (byte)0;
    bit7Out = (byte)0;
    bit8Out = (byte)0;
    bit9Out = (byte)0;
    bit10Out = (byte)0;
    bit11Out = (byte)0;
    bit12Out = (byte)0;
    bit13Out = (byte)0;
    bit14Out = (byte)0;
    bit15Out = (byte)0;
  }
}
