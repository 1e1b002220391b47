/*
 * Runs the kit's static setup, which fills MQTTService's shared directory buffer.
 */
package teltaria.vm.easyioFSMQTT;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    MQTTService._sInit();
  }
}
