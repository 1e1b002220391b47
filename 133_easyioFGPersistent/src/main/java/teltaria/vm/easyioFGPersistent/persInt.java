package teltaria.vm.easyioFGPersistent;

/**
 * A persistent int point whose in starts at -1. Its write, publish, decode and
 * channel-registration steps mirror the boolean and float points, with intList as the channel
 * table.
 */
public class persInt extends persistentPoint {
  public int out;
  public int in;
  public int lastSuccessWrite;
  public int currentWrite;
  public int writePoint()
  {
    currentWrite = in;
    return writeInt(channel, in);
  }
  public int readPoint()
  {
    return readInt(channel);
  }
  public void updateOut()
  {
    lastSuccessWrite = currentWrite;
    setInt(KitConst.slotpersInt_out, lastSuccessWrite);
  }
  public void updateValue()
  {
    // Bytes are taken high byte first: 00 00 01 02 becomes 258, and FF FF FF FF becomes -1 because
    // the top byte fills the sign bit.
    setInt(KitConst.slotpersInt_out, 
        ((persStruct.data[0] & 0xFF) & 0xFF) << 24
        | ((persStruct.data[1] & 0xFF) & 0xFF) << 16
        | ((persStruct.data[2] & 0xFF) & 0xFF) << 8
        | (persStruct.data[3] & 0xFF & 0xFF));
  }
  public void registerType()
  {
    // A channel outside intList's bounds throws ArrayIndexOutOfBoundsException here; on a conflict
    // the point ends unregistered with status -2.
    if (intList[channel] == 0) 
      {
        if (intList[lastChannel] == (id & 0xFFFF))
          intList[lastChannel] = 0;
        intList[channel] = id & 0xFFFF;
        lastChannel = channel;
        isRegistered = 1;
        setStatus(0);
      }
    else 
      {
        // channel already taken by another point
        if (intList[lastChannel] == (id & 0xFFFF))
          intList[lastChannel] = 0;
        isRegistered = 0;
        setStatus(-2);
      }
  }
  public void unRegisterType()
  {
    if (intList[channel] == (id & 0xFFFF)) 
      intList[channel] = 0;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typepersInt;
    in = -1;
  }
}


// *
// ** EOF persInt.java
// *
