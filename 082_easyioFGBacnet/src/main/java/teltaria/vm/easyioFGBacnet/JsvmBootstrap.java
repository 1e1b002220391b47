package teltaria.vm.easyioFGBacnet;

/**
 * JsvmBootstrap - runs the static initializers of this kit's classes.
 */
public class JsvmBootstrap
{
  public static void bootstrap()
  {
    BACSvr._sInit();

    BACSvrScheduleClass._sInit();

    BACnetClient._sInit();

    BACnetIpAddress._sInit();

    // Must run before any BACnetService native call, because it initializes the shared params_svc.
    BACnetService._sInit();
  }
}
