package teltaria.vm.easyioPersistentControl;

/**
 * Provides a static bootstrap entry point whose body is empty.
 */
public class JsvmBootstrap 
{
  public static void bootstrap()
  {
  }
}
