/*
 * Binary value client point that reads a remote value through BACnetClient and writes one of
 * sixteen inputs picked by property name. Each call is addressed by the owning device's index and
 * this point's own index. Results and write errors come back through the shared static
 * BACnetClient.params_client record, so each field must be read right after the call that fills
 * it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.Buf;

public class BACnetClientBV
  extends BACnetClientPoint
{

public static final int BAC_POINT_TYPE = 5;

public Buf writeFaultCause = new Buf();

public byte presentValue;
public byte in1;
public byte in2;
public byte in3;
public byte in4;
public byte in5;
public byte in6;
public byte in7;
public byte in8;
public byte in9;
public byte in10;
public byte in11;
public byte in12;
public byte in13;
public byte in14;
public byte in15;
public byte in16;

public byte lastIn1;
public byte lastIn8;
public byte lastIn16;

public int getBacPointType() { return BAC_POINT_TYPE; }

public int updatePresentValue()
{
  int re = BACnetClient.getBinaryValue(((FgDevice)dev).index, index);
  // A return of -1 leaves presentValue untouched; otherwise res 0 stores 0 and any other res, such
  // as 5, stores 1.
  if (re != -1) setBool(KitConst.slotBACnetClientBV_presentValue, BACnetClient.params_client.res == 0 ? (byte)0 : (byte)1);
  return re;
}

public void writeIn(StrRef prop)
{
  // index is the number of the written input (1..16), 0 if none matched
  int index = 0;
  byte val = 0;
  // Names are compared by reference, so prop must be the same KitConst string object; an unmatched
  // name reaches setBinaryValue with value 0.
  if (prop == KitConst.str8) { index = 1; val = in1; }
  if (prop == KitConst.str9) { index = 2; val = in2; }
  if (prop == KitConst.str10) { index = 3; val = in3; }
  if (prop == KitConst.str11) { index = 4; val = in4; }
  if (prop == KitConst.str12) { index = 5; val = in5; }
  if (prop == KitConst.str13) { index = 6; val = in6; }
  if (prop == KitConst.str14) { index = 7; val = in7; }
  if (prop == KitConst.str15) { index = 8; val = in8; }
  if (prop == KitConst.str16) { index = 9; val = in9; }
  if (prop == KitConst.str17) { index = 10; val = in10; }
  if (prop == KitConst.str18) { index = 11; val = in11; }
  if (prop == KitConst.str19) { index = 12; val = in12; }
  if (prop == KitConst.str20) { index = 13; val = in13; }
  if (prop == KitConst.str21) { index = 14; val = in14; }
  if (prop == KitConst.str22) { index = 15; val = in15; }
  if (prop == KitConst.str23) { index = 16; val = in16; }
  
  // The local index shadows the field, so the point's own number has to be passed as this.index.
  BACnetClient.setBinaryValue(((FgDevice)dev).index, this.index, index, val);
}

public void updateWriteStatus()
{
  // Ошибка записи
  boolean conWErr = (BACnetClient.params_client.i3 & 2) == 2;
  // The fault is raised only when bit value 2 of params_client.i3 is set, with the cause taken
  // from params_client.i4; otherwise writeFaultCause keeps its last text.
  if (conWErr)
  {
    setWriteFault(writeFaultCause, BACnetClient.params_client.i4);
    changed(KitConst.slotBACnetClientBV_writeFaultCause);
  }
}

public void _iInit()
{
  super._iInit();
  type = KitConst.typeBACnetClientBV;
  
  writeFaultCause._iInit(64);
  writeFaultCause.copyFromStr(KitConst.str5);
  // Every byte value starts at 2, which differs from the 0 and 1 that updatePresentValue stores.
  presentValue = 2;
  in1 = 2;
  in2 = 2;
  in3 = 2;
  in4 = 2;
  in5 = 2;
  in6 = 2;
  in7 = 2;
  in8 = 2;
  in9 = 2;
  in10 = 2;
  in11 = 2;
  in12 = 2;
  in13 = 2;
  in14 = 2;
  in15 = 2;
  in16 = 2;
  lastIn1 = 2;
  lastIn8 = 2;
  lastIn16 = 2;
}
}
