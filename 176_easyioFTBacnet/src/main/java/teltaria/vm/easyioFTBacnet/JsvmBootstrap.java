/*
 * Calls the static _sInit hooks, including BACnetService's, which initializes params_svc.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.easyioFGBacnet.BACnetIpAddress;

public class JsvmBootstrap {

  public static void bootstrap() {
    BACSvr._sInit();
    BACnetIpAddress._sInit();
    BACnetService._sInit();
  }

}
