/*
 * Mirrors a BACnet multi-state value point (object type 19) on the parent device through the
 * native client. Reads and writes follow the same pattern as the output point. updatePresentValue
 * fills presentValue only on a successful read. writeIn sends the input whose slot name matches,
 * at the priority given by its number 1..16. updateWriteStatus derives writeFaultCause from the
 * result flags the client leaves in params_client after a write.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;

public class BACnetClientMSV extends BACnetClientPoint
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
      return  19;
    }

public int updatePresentValue()
{
  // A -1 status marks a failed read, leaving presentValue unchanged; any status is returned to the
  // caller.
  int status = BACnetClient.getMultiStateValue(((FgDevice)this.dev).index,((FgPoint)this).index);
  if(status != -1)
  {
    this.setInt(KitConst.slotBACnetClientMSV_presentValue, BACnetClient.params_client.res);
  }
  return status;
}

// writes the input named by the slot name at its priority (1..16)
public void writeIn(StrRef name)
{
  int value = 0;
  // An unmatched slot name leaves inId and value at 0, and that zero write is still sent.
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

  // Addressed by device index and point index, with inId as the priority slot.
  BACnetClient.setMultiStateValue(((FgDevice)this.dev).index,((FgPoint)this).index,inId,value);

}

public void updateWriteStatus()
{

  // Bit 0x02 of i3 flags a write error; bits 8..15 of i4 hold its code, e.g. i4 = 0x0205 gives
  // (0x0205 >> 8) & 0xFF = 2.
  if((BACnetClient.params_client.i3 & 0x02) == 0x02)
  {
    int code = (BACnetClient.params_client.i4>>8) & 0x00FF;
    this.setWriteFault(this.writeFaultCause, code);
    this.changed(KitConst.slotBACnetClientMSV_writeFaultCause);
  }
  else
  {
    // No error flag means code 0 is passed.
    this.setWriteFault(this.writeFaultCause, 0);
    // Notified in both branches so the shown text tracks each write result.
    this.changed(KitConst.slotBACnetClientMSV_writeFaultCause);
  }
}

public void resetInOut()
{
  // override to reset link values, such as "in" or "presentValue"
  this.setInt(KitConst.slotBACnetClientMSV_presentValue, 0);
  // The sixteen priority inputs are zeroed together with the present value.
  this.setInt(KitConst.slotBACnetClientMSV_in1, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in2, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in3, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in4, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in5, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in6, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in7, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in8, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in9, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in10, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in11, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in12, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in13, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in14, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in15, 0);
  this.setInt(KitConst.slotBACnetClientMSV_in16, 0);
}

 public void _iInit()
{
  super._iInit();
  this.type = KitConst.typeBACnetClientMSV;
  // Write fault text uses a 64-byte buffer initialised to str5.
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
