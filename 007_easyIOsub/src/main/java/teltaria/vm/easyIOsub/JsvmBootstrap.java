/*
 * Exposes a static bootstrap entry point whose body is empty, so calling it has no effect.
 */
package teltaria.vm.easyIOsub;

public class JsvmBootstrap
{  
  public static void bootstrap()
  {
  }
}
