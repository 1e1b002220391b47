/*
 * bootstrap has an empty body, so calling it does nothing.
 */
package teltaria.vm.easyioFC20Regs;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
