/*
 * A persistent boolean point stored as a byte, with 2 as the null marker set at init. writePoint
 * captures in and writes it to the point's channel, updateOut then copies that captured value to
 * out, and updateValue decodes the first byte of persStruct.data into out. registerType claims the
 * channel in the shared boolList table.
 */
package teltaria.vm.easyioFGPersistent;

public class persBool extends persistentPoint {
  public byte out;
  public byte in;
  public byte lastSuccessWrite;
  public byte currentWrite;
  public int writePoint()
  {
    // Captured before the write so updateOut publishes the value that was sent, even if in changes
    // afterwards.
    currentWrite = in;
    return writeBool(channel, in);
  }
  public int readPoint()
  {
    return readBool(channel);
  }
  public void updateOut()
  {
    lastSuccessWrite = currentWrite;
    setBool(KitConst.slotpersBool_out, lastSuccessWrite);
  }
  public void updateValue()
  {
    int status = persStruct.data[0] & 0xFF;
    // stored values 255 and 2 map to null (2), 1 to true, anything else to false
    if (status == 255 
        || status == 2)
      setBool(KitConst.slotpersBool_out, (byte)2);
    else if (status == 1)
      setBool(KitConst.slotpersBool_out, (byte)1);
    else 
      setBool(KitConst.slotpersBool_out, (byte)0);
  }
  public void registerType()
  {
    // boolList maps each channel to the low 16 bits of its owning point's id, with 0 meaning free;
    // a free channel is claimed after releasing this point's previous one.
    if (boolList[channel] == 0)
      {
        if (boolList[lastChannel] == (id & 0xFFFF))
          boolList[lastChannel] = 0;
        boolList[channel] = id & 0xFFFF;
        lastChannel = channel;
        isRegistered = 1;
        setStatus(0);
      }
    else
      {
        // channel already taken by another point
        if (boolList[lastChannel] == (id & 0xFFFF))
          boolList[lastChannel] = 0;
        isRegistered = 0;
        setStatus(-2);
      }
  }
  public void unRegisterType()
  {
    if (boolList[channel] == (id & 0xFFFF))
      boolList[channel] = 0;
  }

  public void _iInit() 
  {
    super._iInit();
    type = KitConst.typepersBool;
    in =(byte)2;
  }
}

// *
// ** EOF persBool.java
// *
