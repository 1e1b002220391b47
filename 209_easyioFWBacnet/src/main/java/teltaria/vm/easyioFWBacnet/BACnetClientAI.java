/*
 * Reads a remote analog input through BACnetClient, addressed by the device's index and this
 * point's index. When the call succeeds, updatePresentValue copies the float the native call left
 * in params_client.f0 into presentValue.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Component;

public class BACnetClientAI extends BACnetClientPoint {
   public float presentValue;

   /**
    * 0 is the BACnet object type number for analog-input.
    */
   public int getBacPointType() {
      return 0;
   }

   public int updatePresentValue() {
      // The result code is returned unchanged, so the caller sees the same failure value of -1.
      int res = BACnetClient.getAnalogInput(((FwDevice)super.dev).index, ((FwPoint)this).index);
      // A failed read, -1, keeps the last present value.
      if (res != -1) {
         ((Component)this).setFloat(KitConst.slotBACnetClientAI_presentValue, BACnetClient.params_client.f0);
      }

      return res;
   }

   /**
    * NaN is the same as the initial state set in _iInit.
    */
   public void resetInOut() {
      ((Component)this).setFloat(KitConst.slotBACnetClientAI_presentValue, Float.NaN);
   }

   public int getPropDataType() {
      return 4;
   }

   public void _iInit() {
      super._iInit();
      ((Component)this).type = KitConst.typeBACnetClientAI;
      this.presentValue = Float.NaN;
   }
}
