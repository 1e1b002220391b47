/*
 * A multi-state input point, type 13, whose present value is the integer params_client.res after
 * getMultiStateInput is called with the device and point indexes; reset sets it to 0.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Component;

public class BACnetClientMSI
  extends BACnetClientPoint
{  
  public int presentValue;
  public int getBacPointType() {return 13;}
  public int updatePresentValue() {
    int status = BACnetClient.getMultiStateInput(((FwDevice)super.dev).index, ((FwPoint)this).index);
    // On -1 the previous value is kept, and the status is still returned.
    if ( status != -1 ) {
      setInt(KitConst.slotBACnetClientMSI_presentValue, BACnetClient.params_client.res );
    }
    return status;
  }
  public void resetInOut() {
    setInt(teltaria.vm.easyioFWBacnet.KitConst.slotBACnetClientMSI_presentValue, 0);
  }
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeBACnetClientMSI;
    presentValue = 0;
  }
}
