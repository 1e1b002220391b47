/*
 * Runs EasyIOPlatform's static initialiser _sInit to bootstrap the VM.
 */
package teltaria.vm.easyioFG;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    EasyIOPlatform._sInit();
  }
}
