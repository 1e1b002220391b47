package teltaria.vm.easyioFGPersistent;

import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * A persistent float point whose in starts as NaN. writePoint captures in and writes it to the
 * channel, updateOut publishes the captured value to out, and updateValue rebuilds out from four
 * stored bytes. registerType claims the channel in the shared floatList table and releases this
 * point's earlier channel.
 */
public class persFloat extends persistentPoint {
  public float out;
  public float in;
  public float lastSuccessWrite;
  public float currentWrite;
  public int writePoint()
  {
    currentWrite = in;
    return writeFloat(channel, in);
  }
  public int readPoint()
  {
    return readFloat(channel);
  }
  public void updateOut()
  {
    lastSuccessWrite = currentWrite;
    setFloat(KitConst.slotpersFloat_out, lastSuccessWrite);
  }

  public void updateValue()
  {
    // Bytes are assembled high byte first: 3F 80 00 00 gives the int 0x3F800000, and that bit
    // pattern is then converted to a float.
    int value = ((persStruct.data[0] & 0xFF) & 0xFF) << 24
      | ((persStruct.data[1] & 0xFF) & 0xFF) << 16
      | ((persStruct.data[2] & 0xFF) & 0xFF) << 8
      | persStruct.data[3] & 0xFF & 0xFF;
    setFloat(KitConst.slotpersFloat_out, Sys_n.bitsToFloat(value, Sys.context));
  }
  public void registerType()
  {
    if (floatList[channel] == 0)
      {
        if (floatList[lastChannel] == (id & 0xFFFF))
          floatList[lastChannel] = 0;
        floatList[channel] = id & 0xFFFF;
        lastChannel = channel;
        isRegistered = 1;
        setStatus(0);
      }
    else
      {
        // channel already taken by another point
        if (floatList[lastChannel] == (id & 0xFFFF))
          floatList[lastChannel] = 0;
        isRegistered = 0;
        setStatus(-2);
      }
  }
  public void unRegisterType()
  {
    if (floatList[channel] == (id & 0xFFFF))
      floatList[channel] = 0;
  }


  public void _iInit() 
  {
    super._iInit();
    type = KitConst.typepersFloat;
    in = Float.NaN;
  }
}


// *
// ** EOF persFloat.java
// *
