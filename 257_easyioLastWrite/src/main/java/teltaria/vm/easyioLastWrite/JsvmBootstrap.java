/*
 * Offers a static bootstrap hook whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioLastWrite;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
