/*
 * Runs the static initializer of each listed class at startup, before use.
 */
package teltaria.vm.easyioFGBacnet;

public class JsvmBootstrap {
  public static void bootstrap() {
    BACSvr._sInit();
    BACnetClient._sInit();
    BACnetIpAddress._sInit();
    BACnetService._sInit();
  }
}
