package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFGBacnet.BACnetIpAddress;

/**
 * JsvmBootstrap forces the Teltaria static initializers to run for all the JS Vm classes we use.
 */
public class JsvmBootstrap
{
  /**
   * BACnetService._sInit sets params_svc up, so this must run before any service method makes a
   * native call.
   */
  public static void bootstrap()
  {
    BACServerNetwork._sInit();
    BACSvr._sInit();
    BACSvrScheduleClass._sInit();
    BACnetClient._sInit();
    BACnetIpAddress._sInit();
    BACnetService._sInit();
  }
}
