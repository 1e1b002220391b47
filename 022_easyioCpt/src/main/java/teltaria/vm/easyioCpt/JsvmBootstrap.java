/*
 * Gives a static bootstrap entry point whose body takes no action.
 */
package teltaria.vm.easyioCpt;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }

}
