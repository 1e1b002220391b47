/*
 * Runs EasyIOPlatform's static setup, then MotorControl's, which resets its platform and firmware
 * statics.
 */
package teltaria.vm.easyioFW;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    EasyIOPlatform._sInit();
    MotorControl._sInit();
  }
}
