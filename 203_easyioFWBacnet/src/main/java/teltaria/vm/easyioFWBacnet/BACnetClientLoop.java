/*
 * A loop point, type 12, that reads its present value as a float from params_client.f0 after
 * getLoopPoint is called with the device and point indexes; reset sets NaN.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Component;

public class BACnetClientLoop
  extends BACnetClientPoint
{
    public float presentValue;
    public int getBacPointType() {return 12;}
    public int updatePresentValue() {
      // The status is returned to the caller either way, but the value is written only when it is
      // not -1.
      int status = BACnetClient.getLoopPoint(((FwDevice)super.dev).index, ((FwPoint)this).index);
      if ( status != -1 ) {
        setFloat(KitConst.slotBACnetClientLoop_presentValue, BACnetClient.params_client.f0);
      }
      return status;
    }
    public void resetInOut() {
      setFloat(teltaria.vm.easyioFWBacnet.KitConst.slotBACnetClientLoop_presentValue, 0F/0F);  // Float.NaN
    }
public void _iInit()
{
  super._iInit();
  ((Component)this).type = KitConst.typeBACnetClientLoop;
  presentValue = 0F/0F;  // Float.NaN
}

}
