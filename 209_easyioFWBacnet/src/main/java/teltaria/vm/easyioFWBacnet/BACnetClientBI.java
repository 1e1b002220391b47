/*
 * Binary-input point read through the BACnet client. updatePresentValue asks BACnetClient for this
 * point's device and point indexes, stores the result in the presentValue slot and returns the
 * read code. resetInOut and _iInit set the value to 2, outside the 0/1 pair, until a read
 * succeeds.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Component;

public class BACnetClientBI extends BACnetClientPoint {
   public byte presentValue;

   /**
    * 3 is the BACnet object type number for binary-input.
    */
   public int getBacPointType() {
      return 3;
   }

   public int updatePresentValue() {
      // The code is returned unchanged, so callers can still see -1; the stored bool is taken from
      // BACnetClient.params_client.res.
      int res = BACnetClient.getBinaryInput(((FwDevice)super.dev).index, ((FwPoint)this).index);
      // Any nonzero res becomes true; -1 keeps the last value.
      if (res != -1) {
         ((Component)this).setBool(KitConst.slotBACnetClientBI_presentValue, BACnetClient.params_client.res != 0 ? (byte)1 : 0);
      }

      return res;
   }

   /**
    * 2 is neither 0 nor 1 and matches the initial value set in _iInit.
    */
   public void resetInOut() {
      ((Component)this).setBool(KitConst.slotBACnetClientBI_presentValue, (byte)2);
   }

   public int getPropDataType() {
      return 1;
   }

   public void _iInit() {
      super._iInit();
      ((Component)this).type = KitConst.typeBACnetClientBI;
      this.presentValue = 2;
   }
}
