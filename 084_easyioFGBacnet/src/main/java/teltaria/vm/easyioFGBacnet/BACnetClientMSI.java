/*
 * Reads a BACnet multi-state input point (object type 13) through the native client, updating
 * presentValue only when the read succeeds.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;

public class BACnetClientMSI extends BACnetClientPoint
{
    public int presentValue;

public int getBacPointType()
{
  return  13;
}

public int updatePresentValue()
{
  // The device's index and this point's index select the point; a -1 status means the read failed
  // and is returned unchanged.
  int status = BACnetClient.getMultiStateInput(((FgDevice)this.dev).index,((FgPoint)this).index);
if(status != -1)
  {
    this.setInt(KitConst.slotBACnetClientMSI_presentValue, BACnetClient.params_client.res);
  }

  return status;
}

public void resetInOut()
{
  // override to reset link values, such as "in" or "presentValue"
  this.setInt(KitConst.slotBACnetClientMSI_presentValue, 0);
}

public void _iInit()
{
  super._iInit();
  this.type = KitConst.typeBACnetClientMSI;
  this.presentValue =0;
}

}
