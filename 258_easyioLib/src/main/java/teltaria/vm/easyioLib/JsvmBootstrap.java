package teltaria.vm.easyioLib;

/**
 * JsvmBootstrap.
 */
public class JsvmBootstrap
{

  /**
   * Bootstrap hook; this kit has nothing to set up.
   */
  public static void bootstrap()
  {
  }
}
