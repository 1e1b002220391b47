/*
 * Mirrors a BACnet multi-state output point (object type 14) on the parent device through the
 * native client. updatePresentValue reads the point and copies the result into presentValue only
 * when the read succeeds. Each of the sixteen inputs in1..in16 stands for one write priority.
 * writeIn picks the input whose slot name matches and sends its value at that priority.
 * updateWriteStatus then reads the write result left in params_client and turns it into
 * writeFaultCause text.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;

public class BACnetClientMSO extends BACnetClientPoint
{
    public Buf writeFaultCause = new Buf();
    public int presentValue;
    public int in1;
    public int in2;
    public int in3;
    public int in4;
    public int in5;
    public int in6;
    public int in7;
    public int in8;
    public int in9;
    public int in10;
    public int in11;
    public int in12;
    public int in13;
    public int in14;
    public int in15;
    public int in16;

    public int getBacPointType()
    {
      return  14;
    }

public int updatePresentValue()
{
  // -1 means the read failed; presentValue then keeps its old value and the status is still
  // returned.
  int status = BACnetClient.getMultiStateOutput(((FgDevice)this.dev).index,((FgPoint)this).index);
  if(status != -1)
  {
    this.setInt(KitConst.slotBACnetClientMSO_presentValue, BACnetClient.params_client.res);
  }
  return status;
}

// writes the input named by the slot name at its priority (1..16)
public void writeIn(StrRef name)
{
  // If the name matches none of the sixteen input slots, inId and value stay 0 and the write is
  // still sent with those zeros.
  int value = 0;
  int inId =0;
  if(name == KitConst.str8)
  {
    inId = 1;
    value = this.in1;
  }
  else if (name == KitConst.str9)
  {
    inId =2;
    value = this.in2;
  }
  else if (name == KitConst.str10)
  {
    inId =3;
    value = this.in3;
  }
  else if (name == KitConst.str11)
  {
    inId =4;
    value = this.in4;
  }
  else if (name == KitConst.str12)
  {
    inId =5;
    value = this.in5;
  }
  else if (name == KitConst.str13)
  {
    inId =6;
    value = this.in6;
  }
  else if (name == KitConst.str14)
  {
    inId =7;
    value = this.in7;
  }
  else if (name == KitConst.str15)
  {
    inId =8;
    value = this.in8;
  }
  else if (name == KitConst.str16)
  {
    inId =9;
    value = this.in9;
  }
  else if (name == KitConst.str17)
  {
    inId =10;
    value = this.in10;
  }
  else if (name == KitConst.str18)
  {
    inId =11;
    value = this.in11;
  }
  else if (name == KitConst.str19)
  {
    inId =12;
    value = this.in12;
  }
  else if (name == KitConst.str20)
  {
    inId =13;
    value = this.in13;
  }
  else if (name == KitConst.str21)
  {
    inId =14;
    value = this.in14;
  }
  else if (name == KitConst.str22)
  {
    inId =15;
    value = this.in15;
  }
  else if (name == KitConst.str23)
  {
    inId =16;
    value = this.in16;
  }

  // The device index and this point's index address the point; inId is the priority slot written.
  BACnetClient.setMultiStateOutput(((FgDevice)this.dev).index,((FgPoint)this).index,inId,value);

}

public void updateWriteStatus()
{

  // Bit 0x02 of i3 flags a failed write; the error code sits in bits 8..15 of i4, e.g. i4 = 0x1F05
  // gives (0x1F05 >> 8) & 0xFF = 0x1F = 31.
  if((BACnetClient.params_client.i3 & 0x02) == 0x02)
  {
    int code = (BACnetClient.params_client.i4>>8) & 0x00FF;
    this.setWriteFault(this.writeFaultCause, code);
    this.changed(KitConst.slotBACnetClientMSO_writeFaultCause);
  }
  else
  {
    // Without the flag, code 0 is passed.
    this.setWriteFault(this.writeFaultCause, 0);
    // The changed notification fires in both branches so the text shown always follows the latest
    // write.
    this.changed(KitConst.slotBACnetClientMSO_writeFaultCause);
  }
}

public void resetInOut()
{
  // override to reset link values, such as "in" or "presentValue"
  this.setInt(KitConst.slotBACnetClientMSO_presentValue, 0);
  // All sixteen priority inputs are zeroed along with the present value.
  this.setInt(KitConst.slotBACnetClientMSO_in1, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in2, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in3, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in4, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in5, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in6, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in7, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in8, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in9, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in10, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in11, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in12, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in13, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in14, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in15, 0);
  this.setInt(KitConst.slotBACnetClientMSO_in16, 0);

}

public void _iInit()
{
  super._iInit();
  this.type = KitConst.typeBACnetClientMSO;
  // Write fault text lives in a 64-byte buffer, starting as str5 like the device's text buffers.
  this.writeFaultCause._iInit(64);
  this.writeFaultCause.copyFromStr(KitConst.str5);
  this.presentValue =0;
  this.in1 =0;
  this.in2 =0;
  this.in3 =0;
  this.in4 =0;
  this.in5 =0;
  this.in6 =0;
  this.in7 =0;
  this.in8 =0;
  this.in9 =0;
  this.in10 =0;
  this.in11 =0;
  this.in12 =0;
  this.in13 =0;
  this.in14 =0;
  this.in15 =0;
  this.in16 =0;
}

}
