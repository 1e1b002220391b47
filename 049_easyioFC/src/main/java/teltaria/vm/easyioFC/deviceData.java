/*
 * Record passed between fcService and fcAccess_n. It holds request flags, serial settings, status
 * values and the last action text.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.StrRef;

public class deviceData
  extends fcData
{
  public byte connected;
  public byte connect;
  public byte download;
  public byte disconnect;
  public byte commPort;
  public byte parity;
  public byte stopBit;
  public byte deviceId;
  public short availableBlocks;
  public short availableMemory;
  public int baudRate;
  public StrRef lastAction;
  
  public void _iInit()
  {
    super._iInit();
  }
}
